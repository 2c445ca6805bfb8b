/*
 * Fetches the personal-center profile through PersonalCenterFragmentModel when the network is
 * available; otherwise it shows the network toast and hides the dialog. The loaded
 * PersonalCenterBean is passed to the view unchanged through onMeCallBack.
 */
package com.soldador.sdk.overseas.presenter;

import com.soldador.sdk.bean.chujianuser.PersonalCenterBean;
import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.base.presenter.BasePresenter;
import com.soldador.sdk.overseas.model.PersonalCenterFragmentModel;
import com.soldador.sdk.overseas.view.fragment.PersonalCenterFragment;
import com.soldador.sdk.overseas.view.fragment.iview.IPersonalCenterFragment;

public class PersonalCenterFragmentPresenter extends BasePresenter<PersonalCenterFragmentModel, PersonalCenterFragment>
        implements IPersonalCenterFragment {
    private PersonalCenterFragment fragment;

    public PersonalCenterFragmentPresenter(PersonalCenterFragment view) {
        super(view);
        fragment = view;
    }

    @Override
    protected PersonalCenterFragmentModel initModel() {
        return new PersonalCenterFragmentModel(this);
    }

    @Override
    public void onMe() {
        // Only connectivity is checked, since this call takes no inputs.
        if (isNetworkAvaiable()){
            model.onMe();
        }else{
            showToast(fragment.getResources().getString(R.string.soldador_sdk_string_wlqqycqshcs));
            hideDialog();
        }
    }

    @Override
    public void onMeCallBack(PersonalCenterBean bean) {
        view.onMeCallBack(bean);
    }
}
