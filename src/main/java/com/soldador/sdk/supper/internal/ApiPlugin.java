/*
 * Plugin that supplies IAPI: get() builds a new ApiImpl on each call, so callers never share one
 * instance, and name() gives "ApiPlugin".
 */
package com.soldador.sdk.supper.internal;

import com.soldador.sdk.api.ApiImpl;
import com.soldador.sdk.supper.inter.api.IAPI;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class ApiPlugin extends Plugin {

    @Override
    public IAPI get() {
        return new ApiImpl();
    }

    @Override
    public String name() {
        return getClass().getSimpleName();
    }
}
