/*
 * Plugin for the user center: get() returns a new UserCenterImpl per call, and name() reports the
 * runtime class's simple name.
 */
package com.soldador.sdk.supper.internal.ups;

import com.soldador.sdk.center.user.UserCenterImpl;
import com.soldador.sdk.supper.inter.plugin.Plugin;
import com.soldador.sdk.supper.inter.ups.server.user.IUserCenter;

public class UserCenterPlugin extends Plugin {



    @Override
    public IUserCenter get() {
        return new UserCenterImpl();
    }

    @Override
    public String name() {
        return getClass().getSimpleName();
    }
}
