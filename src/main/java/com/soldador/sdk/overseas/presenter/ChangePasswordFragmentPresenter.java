/*
 * Checks the change-password form before anything is sent. The current, new and confirmation
 * passwords must each be 6 to 50 characters and not flagged by isContainChinese; the new password
 * must equal the confirmation, and the network must be available. Each failed check shows a
 * localized toast, hides the dialog and stops. Only a form that passes every check reaches
 * ChangePasswordFragmentModel, and its completion returns to the view through
 * onChangePasswordCallBack.
 */
package com.soldador.sdk.overseas.presenter;

import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.base.presenter.BasePresenter;
import com.soldador.sdk.overseas.model.ChangePasswordFragmentModel;
import com.soldador.sdk.overseas.view.fragment.ChangePasswordFragment;
import com.soldador.sdk.overseas.view.fragment.iview.IChangePasswordFragment;
import com.soldador.sdk.supper.client.Plugins;

public class ChangePasswordFragmentPresenter extends
        BasePresenter<ChangePasswordFragmentModel, ChangePasswordFragment> implements IChangePasswordFragment {

    /**
     * This is the same object as the base class's view, kept with its concrete fragment type for
     * string resource lookups.
     */
    private ChangePasswordFragment fragment;
    public ChangePasswordFragmentPresenter(ChangePasswordFragment view) {
        super(view);
        this.fragment = view;
    }

    @Override
    protected ChangePasswordFragmentModel initModel() {
        return new ChangePasswordFragmentModel(this);
    }

    @Override
    public void onChangePassword(String currentPassword, String newPassword, String passwordConfirmation) {
        // Bounds are inclusive: a 6-character password passes, while 5 or 51 characters fail, and
        // null fails too. The pass branch is empty, and all handling sits in the else.
        if (currentPassword != null && currentPassword.length() >= 6 && currentPassword.length() <= 50
                && !Plugins.getUtils().getRegexUtils().isContainChinese(currentPassword)) {

        } else {
            String msg = fragment.getString(R.string.soldador_sdk_string_mmgsbzqxw6_20wzmhsz);
            view.showToast(msg);
            hideDialog();
            return;
        }


        if (newPassword != null && newPassword.length() >= 6 && newPassword.length() <= 50
                && !Plugins.getUtils().getRegexUtils().isContainChinese(newPassword)) {

        } else {
            String msg = fragment.getString(R.string.soldador_sdk_string_mmgsbzqxw6_20wzmhsz);
            view.showToast(msg);
            hideDialog();
            return;
        }


        if (passwordConfirmation != null && passwordConfirmation.length() >= 6 && passwordConfirmation.length() <= 50
                && !Plugins.getUtils().getRegexUtils().isContainChinese(passwordConfirmation)) {

        } else {
            String msg = fragment.getString(R.string.soldador_sdk_string_mmgsbzqxw6_20wzmhsz);
            view.showToast(msg);
            hideDialog();
            return;
        }


        // Cannot throw on null, because the checks above already returned for null values;
        // String.equals is case-sensitive, so "Secret1" and "secret1" do not match.
        if (!newPassword.equals(passwordConfirmation)) {
            String msg = fragment.getString(R.string.soldador_sdk_string_lcmmsrbtyqcxsr);
            view.showToast(msg);
            hideDialog();
            return;
        }
        // The network test comes last, so an offline user still sees format errors first.
        if (isNetworkAvaiable()) {
            model.onChangePassword(currentPassword, newPassword, passwordConfirmation);
        } else {
            String msg = fragment.getResources().getString(R.string.soldador_sdk_string_wlqqycqshcs);
            view.showToast(msg);
            hideDialog();
        }
    }

    @Override
    public void onChangePasswordCallBack() {
        view.onChangePasswordCallBack();
    }
}
