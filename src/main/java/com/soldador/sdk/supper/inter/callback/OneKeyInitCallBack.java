/*
 * Fixes every ICallBack payload to String and gives onCancel, onStart, onUnknown and onException
 * empty bodies, so subclasses must still implement onSuccess and onFailure.
 */
package com.soldador.sdk.supper.inter.callback;

public abstract class OneKeyInitCallBack implements ICallBack<String, String, String, String, String, String> {

    @Override
    public void onCancel(String message) {

    }

    @Override
    public void onStart(String message) {

    }

    @Override
    public void onUnknown(String message) {

    }

    @Override
    public void onException(String message) {

    }
}
