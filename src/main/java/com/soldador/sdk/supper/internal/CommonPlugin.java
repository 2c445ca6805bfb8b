/*
 * Plugin that supplies ICommon by creating a new CommonImpl on every get() call; name() returns
 * the simple class name "CommonPlugin".
 */
package com.soldador.sdk.supper.internal;

import com.soldador.sdk.common.CommonImpl;
import com.soldador.sdk.supper.inter.common.ICommon;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class CommonPlugin extends Plugin {

    @Override
    public ICommon get() {
        return new CommonImpl();
    }

    @Override
    public String name() {
        return getClass().getSimpleName();
    }

}
