/*
 * Base IPlugin whose name and capability are both null, plus a reflective helper that builds an
 * object from a class name and logs any failure.
 */
package com.soldador.sdk.supper.inter.plugin;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.supper.ISupper;
import com.soldador.sdk.utils.ExceptionUtils;

public class Plugin implements IPlugin {

    @Override
    public String name() {
        return null;
    }

    @Override
    public ISupper get() {
        return null;
    }

    /**
     * Returns null on any failure; t only fixes T, and the unchecked cast means a wrong type fails
     * later at the caller.
     */
    public static <T> T forName(T t, String classString) {
        Class<?> c = null;
        try {
            c = Class.forName(classString);
        } catch (ClassNotFoundException e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }
        try {
            // If the class was not found, c is null here, so this throws and the catch below logs
            // it before returning null.
            return (T) c.newInstance();
        } catch (Exception e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }
        return null;
    }
}
