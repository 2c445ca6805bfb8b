/*
 * Carries any failure raised inside LogInterceptor as an IOException, keeping the original cause.
 */
package com.soldador.sdk.okhttp.interceptor;

import java.io.IOException;

public class IOExceptionWrapper extends IOException {
    public IOExceptionWrapper(String message, Throwable cause) {
        super(message,cause);
    }
}
