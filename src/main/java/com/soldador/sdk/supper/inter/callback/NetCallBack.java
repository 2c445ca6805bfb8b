package com.soldador.sdk.supper.inter.callback;

import com.soldador.sdk.supper.inter.net.Response;

/**
 * Callback of an HTTP request: every HTTP reply arrives in onSuccess with its status code, a
 * transport failure in onFailure with the error message (after onException with the exception).
 */
public abstract class NetCallBack extends CallBack<Response, String, Object, Object, Object, Object> {

    @Override
    public abstract void onSuccess(Response response);

}
