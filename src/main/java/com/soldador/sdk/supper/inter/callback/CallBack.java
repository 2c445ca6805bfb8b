package com.soldador.sdk.supper.inter.callback;

/**
 * Base of the SDK's callbacks: every outcome has an empty default, so a subclass overrides only
 * the outcomes it handles and may still call super for the rest.
 */
public abstract class CallBack<SUCCESS, FAILURE, CANCEL, START, UNKNOWN, EXCEPTION>
        implements ICallBack<SUCCESS, FAILURE, CANCEL, START, UNKNOWN, EXCEPTION> {

    @Override
    public void onSuccess(SUCCESS value) {

    }

    @Override
    public void onFailure(FAILURE value) {

    }

    @Override
    public void onCancel(CANCEL value) {

    }

    @Override
    public void onStart(START value) {

    }

    @Override
    public void onUnknown(UNKNOWN value) {

    }

    @Override
    public void onException(EXCEPTION value) {

    }
}
