/*
 * Provides a no-op client: every Response-returning method gives null, and every callback method
 * returns without touching the callback. Callers of the first form must therefore handle null, and
 * callers of the second form never hear back.
 */
package com.soldador.sdk.supper.inter.net;

import com.soldador.sdk.supper.inter.callback.ICallBack;

import java.util.Map;

public class IRequestAdapter implements IRequest {

    @Override
    public Response get(Map<String, String> header, String url) {
        return null;
    }

    @Override
    public Response post(Map<String, String> header, String url, Map<String, String> params) {
        return null;
    }

    @Override
    public Response requestBody(Map<String, String> header, String url, String body) {
        return null;
    }

    @Override
    public void get(Map<String, String> header, String url, ICallBack back) {

    }

    @Override
    public void post(Map<String, String> header, String url, Map<String, String> params, ICallBack back) {

    }

    @Override
    public void requestBody(Map<String, String> header, String url, String body, ICallBack back) {

    }
}
