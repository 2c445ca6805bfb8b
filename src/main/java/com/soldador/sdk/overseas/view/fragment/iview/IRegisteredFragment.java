/*
 * View contract for email registration: the screen submits its fields and agreement, and is told
 * on success.
 */
package com.soldador.sdk.overseas.view.fragment.iview;

/**
 * Register by email screen.
 */
public interface IRegisteredFragment {

    void onRegister(String email, String password, String passwordConfirmation, boolean agree);

    void onRegisterCallBack();
}
