/*
 * Base presenter that holds a model and a view and itself implements IView by forwarding each UI
 * call to the view, so subclasses can call showToast or hideDialog directly. The model comes from
 * the subclass through initModel.
 */
package com.soldador.sdk.overseas.base.presenter;

import com.soldador.sdk.overseas.base.model.BaseModel;
import com.soldador.sdk.overseas.base.model.IModel;
import com.soldador.sdk.overseas.base.view.IView;
import com.soldador.sdk.supper.client.Plugins;

public abstract class BasePresenter<M extends IModel, V extends IView> implements IPresenter, IView {

    private static final String TAG = BasePresenter.class.getSimpleName();
    protected M model;
    protected V view;

    private BaseModel newInitModel;

    protected abstract M initModel();

    /**
     * 创建model 与 view 的连接
     *
     * @param view
     */
    public BasePresenter(V view) {
        this.view = view;
        // initModel runs inside this constructor, before the subclass's own field initializers and
        // constructor body, so an override must not rely on subclass fields.
        this.model = initModel();
    }

    /**
     * 网络是否可用
     *
     * @return
     */
    public boolean isNetworkAvaiable() {
        // Hides the loading dialog when offline, then asks the network utility again for the value
        // it returns.
        if (!Plugins.getUtils().getNetworkUtils().isAvailable()) {
            hideDialog();
        }
        return Plugins.getUtils().getNetworkUtils().isAvailable();
    }



    /**
     * 通知UI显示message 内容
     *
     * @param message
     */
    @Override
    public void showToast(String message) {
        view.showToast(message);
    }

    @Override
    public void showErrorInfo(int errorCode) {
        view.showErrorInfo(errorCode);
    }

    /**
     * 通知UI显示加载框
     */
    @Override
    public void showDialog() {
        view.showDialog();
    }

    /**
     * 通知UI隐藏加载框
     */
    @Override
    public void hideDialog() {
        view.hideDialog();
    }

}
