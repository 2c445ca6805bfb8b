/*
 * Validates the upgrade-account form and passes the email and passwords to
 * UpgradeAccountFragmentModel only when every check passes. The model is built with this presenter
 * as its callback, so its completion comes back through onUpdateAccountCallBack and is forwarded
 * to the view. Checks run in order: agreement, email format, both password formats, match, then
 * network. The first failure shows one toast and stops, so the user sees a single message per
 * attempt.
 */
package com.soldador.sdk.overseas.presenter;

import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.base.presenter.BasePresenter;
import com.soldador.sdk.overseas.model.UpgradeAccountFragmentModel;
import com.soldador.sdk.overseas.view.fragment.UpgradeAccountFragment;
import com.soldador.sdk.overseas.view.fragment.iview.IUpgradeAccountFragment;
import com.soldador.sdk.supper.client.Plugins;

/**
 * 升级账号页面
 */
public class UpgradeAccountFragmentPresenter extends BasePresenter<UpgradeAccountFragmentModel, UpgradeAccountFragment> implements IUpgradeAccountFragment {


    /**
     * Kept alongside the view given to super so that string resources can be read from the
     * fragment.
     */
    private UpgradeAccountFragment fragment;

    public UpgradeAccountFragmentPresenter(UpgradeAccountFragment upgradeAccountFragment) {
        super(upgradeAccountFragment);
        this.fragment = upgradeAccountFragment;
    }

    @Override
    protected UpgradeAccountFragmentModel initModel() {
        return new UpgradeAccountFragmentModel(this);
    }

    @Override
    public void onUpdateAccount(String mEmail, String mPassword, String mPasswordAgain, boolean agree) {
        String msg=null;
        if (!agree) {
            msg = fragment.getString(R.string.soldador_sdk_string_qydbtyyhxy);
            view.showToast(msg);
            return;
        }
        if (!(mEmail != null && Plugins.getUtils().getRegexUtils().isEmail(mEmail))) {
            msg = fragment.getString(R.string.soldador_sdk_string_yxgsbzq);
            view.showToast(msg);
            return;
        }
        // Length counts UTF-16 chars and must be 6 to 20 inclusive, so "abc12" (5) fails and
        // "abc123" (6) passes; any Chinese character also rejects the password.
        if (!(mPassword != null && mPassword.length() >= 6 && mPassword.length()<=20 && !Plugins.getUtils().getRegexUtils().isContainChinese(mPassword))) {
            msg = fragment.getString(R.string.soldador_sdk_string_mmgsbzqxw6_20wzmhsz);
            view.showToast(msg);
            return;
        }
        if (!(mPasswordAgain != null && mPasswordAgain.length() >= 6 && mPasswordAgain.length()<=20 && !Plugins.getUtils().getRegexUtils().isContainChinese(mPasswordAgain) )) {
            msg = fragment.getString(R.string.soldador_sdk_string_mmgsbzqxw6_20wzmhsz);
            view.showToast(msg);
            return;
        }
        // Both passwords are known to be non-null here because the two checks above return on
        // null.
        if (!mPassword.equals(mPasswordAgain)) {
            msg = fragment.getString(R.string.soldador_sdk_string_lcmmsrbtyqcxsr);
            view.showToast(msg);
            return;
        }
        if (!isNetworkAvaiable()) {
            msg = fragment.getResources().getString(R.string.soldador_sdk_string_wlqqycqshcs);
            view.showToast(msg);
            return;
        }
        model.onUpdateAccount(mEmail, mPassword, mPasswordAgain, agree);
    }

    @Override
    public void onUpdateAccountCallBack() {
        view.onUpdateAccountCallBack();
    }


}
