package com.soldador.sdk.overseas.view.fragment.iview;

/**
 * Upgrade a guest or third-party account to an email account.
 */
public interface IUpgradeAccountFragment {

    void onUpdateAccount(String email, String password, String passwordConfirmation, boolean agree);

    void onUpdateAccountCallBack();
}
