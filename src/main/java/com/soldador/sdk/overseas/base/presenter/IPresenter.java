package com.soldador.sdk.overseas.base.presenter;

import com.soldador.sdk.overseas.base.inter.ISupperInterface;

/**
 * Presenter 基类
 */
public interface IPresenter extends ISupperInterface {
}
