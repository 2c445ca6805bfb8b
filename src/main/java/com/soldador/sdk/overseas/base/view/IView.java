/*
 * UI callbacks a presenter drives: plain messages, numeric error codes, and showing or hiding a
 * loading dialog; BasePresenter and BaseFragment implement it.
 */
package com.soldador.sdk.overseas.base.view;

import com.soldador.sdk.overseas.base.inter.ISupperInterface;

/**
 * view 接口
 */
public interface IView extends ISupperInterface {


    /**
     * 显示提示消息
     *
     * @param message
     */
    void showToast(String message);

    void showErrorInfo(int errorCode);

    /**
     * 显示加载框
     */
    void showDialog();

    /**
     * 隐藏加载框
     */
    void hideDialog();
}
