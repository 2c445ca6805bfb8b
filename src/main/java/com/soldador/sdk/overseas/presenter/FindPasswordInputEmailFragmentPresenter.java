/*
 * Validates the address for a password-reset request. If it passes isEmail and the network is up,
 * the address goes to FindPasswordInputEmailFragmentModel; otherwise the presenter shows a toast
 * and hides the dialog. The model reports back through onFindPasswordCallBack, which is forwarded
 * to the view.
 */
package com.soldador.sdk.overseas.presenter;

import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.base.presenter.BasePresenter;
import com.soldador.sdk.overseas.model.FindPasswordInputEmailFragmentModel;
import com.soldador.sdk.overseas.view.fragment.FindPasswordInputEmailFragment;
import com.soldador.sdk.overseas.view.fragment.iview.IFindPasswordInputEmailFragment;
import com.soldador.sdk.supper.client.Plugins;

public class FindPasswordInputEmailFragmentPresenter extends
        BasePresenter<FindPasswordInputEmailFragmentModel, FindPasswordInputEmailFragment>
        implements IFindPasswordInputEmailFragment {

    private FindPasswordInputEmailFragment fragment;
    public FindPasswordInputEmailFragmentPresenter(FindPasswordInputEmailFragment view) {
        super(view);
        this.fragment = view;
    }

    @Override
    protected FindPasswordInputEmailFragmentModel initModel() {
        return new FindPasswordInputEmailFragmentModel(this);
    }

    @Override
    public void onFindPassword(String email) {
        // Null is rejected before isEmail is called, and the address is passed on exactly as
        // given, with no trimming.
        if (email != null && Plugins.getUtils().getRegexUtils().isEmail(email)) {

        }else{
            String msg = fragment.getString(R.string.soldador_sdk_string_yxgsbzq);
            view.showToast(msg);
            hideDialog();
            return;
        }

        if(isNetworkAvaiable()) {
            model.onFindPassword(email);
        }else{
            String msg = fragment.getResources().getString(R.string.soldador_sdk_string_wlqqycqshcs);
            view.showToast(msg);
            hideDialog();
        }
    }

    @Override
    public void onFindPasswordCallBack() {
        view.onFindPasswordCallBack();
    }
}
