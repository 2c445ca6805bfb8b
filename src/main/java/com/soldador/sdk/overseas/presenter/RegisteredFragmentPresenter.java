/*
 * Validates the registration form in a fixed order and stops at the first failure with a toast and
 * a hidden dialog. The checks are terms agreement, isEmail on the address, password and
 * confirmation each 6 to 20 characters and not flagged by isContainChinese, equality of the two,
 * then network availability. A form that passes every check goes to RegisteredFragmentModel, and
 * completion returns to the view through onRegisterCallBack.
 */
package com.soldador.sdk.overseas.presenter;

import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.base.presenter.BasePresenter;
import com.soldador.sdk.overseas.model.RegisteredFragmentModel;
import com.soldador.sdk.overseas.view.fragment.RegisteredFragment;
import com.soldador.sdk.overseas.view.fragment.iview.IRegisteredFragment;
import com.soldador.sdk.supper.client.Plugins;

public class RegisteredFragmentPresenter extends BasePresenter<RegisteredFragmentModel, RegisteredFragment>
        implements IRegisteredFragment {
    private RegisteredFragment fragment;

    public RegisteredFragmentPresenter(RegisteredFragment view) {
        super(view);
        this.fragment = view;
    }

    @Override
    protected RegisteredFragmentModel initModel() {
        return new RegisteredFragmentModel(this);
    }

    @Override
    public void onRegister(String email, String password, String passwordConfirmation, boolean agree) {
        // Agreement is checked first, so a user who has not agreed sees only that message, even if
        // every other field is wrong.
        if (agree) {

        } else {
            String msg = fragment.getString(R.string.soldador_sdk_string_qydbtyyhxy);
            view.showToast(msg);
            hideDialog();
            return;
        }

        if (email != null && Plugins.getUtils().getRegexUtils().isEmail(email)) {

        } else {
            String msg = fragment.getString(R.string.soldador_sdk_string_yxgsbzq);
            view.showToast(msg);
            hideDialog();
            return;
        }

        // The range is inclusive at 6 to 20 characters: "abc123" (6) passes, and a 21-character
        // password fails.
        if (password != null && password.length() >= 6 && password.length() <= 20
                && !Plugins.getUtils().getRegexUtils().isContainChinese(password)) {

        } else {
            String msg = fragment.getString(R.string.soldador_sdk_string_mmgsbzqxw6_20wzmhsz);
            view.showToast(msg);
            hideDialog();
            return;
        }

        if (passwordConfirmation != null && passwordConfirmation.length() >= 6 && passwordConfirmation.length() <= 20
                && !Plugins.getUtils().getRegexUtils().isContainChinese(passwordConfirmation)) {

        } else {
            String msg = fragment.getString(R.string.soldador_sdk_string_mmgsbzqxw6_20wzmhsz);
            view.showToast(msg);
            hideDialog();
            return;
        }

        // Reached only with non-null values, since null already failed above; the match is
        // case-sensitive.
        if (!password.equals(passwordConfirmation)) {
            String msg = fragment.getString(R.string.soldador_sdk_string_lcmmsrbtyqcxsr);
            view.showToast(msg);
            hideDialog();
            return;
        }

        if (isNetworkAvaiable()) {
            // agree is always true here, because a false value already returned at the first
            // check.
            model.onRegister(email, password, passwordConfirmation, agree);
        } else {
            String msg = fragment.getResources().getString(R.string.soldador_sdk_string_wlqqycqshcs);
            view.showToast(msg);
            hideDialog();
        }
    }

    @Override
    public void onRegisterCallBack() {
        view.onRegisterCallBack();
    }
}
