/*
 * View contract for changing the password: the screen submits three fields and is told when the
 * change succeeded.
 */
package com.soldador.sdk.overseas.view.fragment.iview;

/**
 * Change password screen.
 */
public interface IChangePasswordFragment {

    void onChangePassword(String currentPassword, String newPassword, String passwordConfirmation);

    void onChangePasswordCallBack();
}
