/*
 * Declares a logger with five method names, each overloaded for a tag with a message, a message
 * plus extra arguments, or arguments only, along with a debug switch.
 */
package com.soldador.sdk.supper.inter.log;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface Ilog extends ISupper {

    void d(String tag, String msg);

    void d(String tag, String msg, Object... e);

    /**
     * A call with a tag and exactly one String picks the two-String overload, not this one.
     */
    void d(String tag, Object... e);

    void e(String tag, String msg);

    void e(String tag, String msg, Object... e);

    void e(String tag, Object... e);

    void i(String tag, String msg);

    void i(String tag, String msg, Object... e);

    void i(String tag, Object... e);

    void setDebug(boolean isDebug);

    void v(String tag, String msg);

    void v(String tag, String msg, Object... e);

    void v(String tag, Object... e);

    void w(String tag, String msg);

    void w(String tag, String msg, Object... e);

    void w(String tag, Object... e);
}
