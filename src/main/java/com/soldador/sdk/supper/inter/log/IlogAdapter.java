/*
 * Implements every Ilog method with an empty body, so an instance can stand wherever an Ilog is
 * needed and all logging calls, setDebug included, are silently dropped. The class is not final,
 * so a subclass can override just the methods it needs.
 */
package com.soldador.sdk.supper.inter.log;

public class IlogAdapter implements Ilog {

    @Override
    public void d(String tag, String msg) {

    }

    @Override
    public void d(String tag, String msg, Object... e) {

    }

    @Override
    public void d(String tag, Object... e) {

    }

    @Override
    public void e(String tag, String msg) {

    }

    @Override
    public void e(String tag, String msg, Object... e) {

    }

    @Override
    public void e(String tag, Object... e) {

    }

    @Override
    public void i(String tag, String msg) {

    }

    @Override
    public void i(String tag, String msg, Object... e) {

    }

    @Override
    public void i(String tag, Object... e) {

    }

    /**
     * Ignores the flag and stores nothing, so later calls behave the same whatever is passed.
     */
    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public void v(String tag, String msg) {

    }

    @Override
    public void v(String tag, String msg, Object... e) {

    }

    @Override
    public void v(String tag, Object... e) {

    }

    @Override
    public void w(String tag, String msg) {

    }

    @Override
    public void w(String tag, String msg, Object... e) {

    }

    @Override
    public void w(String tag, Object... e) {

    }
}
