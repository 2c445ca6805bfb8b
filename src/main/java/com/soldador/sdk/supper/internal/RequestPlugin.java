/*
 * Plugin that supplies IRequest by building a new RequestImpl on every get() call; name() returns
 * the simple class name "RequestPlugin".
 */
package com.soldador.sdk.supper.internal;

import com.soldador.sdk.request.RequestImpl;
import com.soldador.sdk.supper.inter.net.IRequest;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class RequestPlugin extends Plugin {

    @Override
    public IRequest get() {
        return new RequestImpl();
    }

    @Override
    public String name() {
        return getClass().getSimpleName();
    }

}
