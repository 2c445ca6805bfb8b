/*
 * Declares a request client with get, parameter-map post and raw-body calls, each in two forms:
 * one returns a Response directly, and the other takes an ICallBack and returns nothing.
 */
package com.soldador.sdk.supper.inter.net;

import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.supper.ISupper;

import java.util.Map;

public interface IRequest extends ISupper {

    Response get(Map<String, String> header, String url);

    Response post(Map<String, String> header, String url, Map<String, String> params);

    Response requestBody(Map<String, String> header, String url, String body);

    void get(Map<String, String> header, String url, ICallBack back);

    void post(Map<String, String> header, String url, Map<String, String> params, ICallBack back);

    void requestBody(Map<String, String> header, String url, String body, ICallBack back);
}
