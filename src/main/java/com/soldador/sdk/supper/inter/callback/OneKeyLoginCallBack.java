/*
 * Fixes CallBack payloads to Object and empties five single-argument outcome methods; subclasses
 * must supply the int-and-message onEvent, onSuccess, onFailure and onRightClick.
 */
package com.soldador.sdk.supper.inter.callback;

public abstract class OneKeyLoginCallBack extends CallBack<Object, Object, Object, Object, Object, Object> {

    public abstract void onEvent(int code, String message);

    /**
     * Overload: onSuccess(0, "ok") lands here, while onSuccess(obj) reaches the empty override
     * below.
     */
    public abstract void onSuccess(int code, String message);

    public abstract void onFailure(int icCode, String message);

    @Override
    public void onException(Object message) {

    }

    @Override
    public void onFailure(Object message) {

    }

    @Override
    public void onStart(Object message) {

    }

    @Override
    public void onSuccess(Object message) {

    }

    @Override
    public void onUnknown(Object message) {

    }

    /**
     * 提供 左按钮 逻辑，扩展
     */
    public void onLeftClick() {

    }

    /**
     * 提供 监听右按钮 ，扩展
     */
    public abstract void onRightClick();
}
