/*
 * Supplies the logger: get() creates one LogImpl on its first call and returns that same object
 * from this plugin afterwards.
 */
package com.soldador.sdk.supper.internal;

import com.soldador.sdk.logger.LogImpl;
import com.soldador.sdk.supper.inter.log.Ilog;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class LogPlugin extends Plugin {

    private Ilog ilog;
    @Override
    public Ilog get() {
        if (ilog==null){
            ilog=new LogImpl();
        }
        return ilog;
    }

    @Override
    public String name() {
        return getClass().getSimpleName();
    }

}
