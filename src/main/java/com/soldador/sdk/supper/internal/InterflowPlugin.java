/*
 * Supplies IInterflow by loading an implementation class by name and caching the result. If the
 * class is missing, can't be built or isn't an IInterflow, an IinterflowAdapter is cached instead,
 * so the load is attempted only once.
 */
package com.soldador.sdk.supper.internal;

import com.soldador.sdk.supper.inter.interflow.IInterflow;
import com.soldador.sdk.supper.inter.interflow.IinterflowAdapter;
import com.soldador.sdk.supper.inter.plugin.Plugin;

public class InterflowPlugin extends Plugin {

    private static final String LOGIN_IMPL_CLASS_PATH = "com.soldador.module.interflow.InterflowImpl";
    private IInterflow iInit;

    @Override
    public IInterflow get() {
        if(iInit ==null) {
            try {
                Class<?> temCLASS = Class.forName(LOGIN_IMPL_CLASS_PATH);
                Object o = temCLASS.newInstance();
                if (o instanceof IInterflow)
                    iInit = (IInterflow) o;
                else
                    iInit = new IinterflowAdapter();
            } catch (Exception e) {
                iInit= new IinterflowAdapter();
            }
        }
        return iInit;
    }

    @Override
    public String name() {
        return getClass().getSimpleName();
    }

}
