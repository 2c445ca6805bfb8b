package com.soldador.sdk.ah;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.ah.Iah;
import com.soldador.sdk.supper.inter.callback.ICallBack;

/**
 * The login (l) and pay (p) switches of this package, asked from the settings server's
 * sdkswitch endpoints; the reply JSON carries "switch_on". The mode is not sent: the switches
 * are per package name.
 */
public class AhImpl implements Iah {

    @Override
    public void l(String mode, ICallBack callback) {
        Plugins.getSettingsCenterPlugin().sdkSwitchL(callback);
    }

    @Override
    public void p(String mode, ICallBack callback) {
        Plugins.getSettingsCenterPlugin().sdkSwitchP(callback);
    }
}
