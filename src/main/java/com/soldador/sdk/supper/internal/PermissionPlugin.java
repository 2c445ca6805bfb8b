/*
 * Plugin that supplies IPermission: each get() call builds a new PermissionImpl, and name()
 * returns the simple class name "PermissionPlugin".
 */
package com.soldador.sdk.supper.internal;

import com.soldador.sdk.permission.PermissionImpl;
import com.soldador.sdk.supper.inter.permission.IPermission;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class PermissionPlugin extends Plugin {

    @Override
    public IPermission get() {
        return new PermissionImpl();
    }

    @Override
    public String name() {
        return getClass().getSimpleName();
    }

}
