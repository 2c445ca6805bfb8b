/*
 * Keeps six fully qualified class names as plain strings in one public constant array, so those
 * classes are named without any compile-time reference to them.
 */
package com.soldador.sdk.mta.firmware;

/**
* 渠道类路径汇总
*/
public class __CHANNEL__CLASSPATH__ {

    public static final String[] _CLASSPATHS_ = {

                "com.soldador.mta.impl.channel.APPSFLYER_MTA_Impl",
                
                "com.soldador.mta.impl.channel.FIREBASE_MTA_Impl",
                
                "com.soldador.sdk.action.gdt.GDTActionImpl",
                
                "com.soldador.sdk.action.toutiao.ToutiaoActionImpl",
                
                "com.soldador.sdk.action.ks.KSActionImpl",
                
                "com.soldador.sdk.action.bd.BdActionImpl",
        
    };

}
