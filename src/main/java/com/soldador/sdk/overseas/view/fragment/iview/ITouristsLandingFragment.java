package com.soldador.sdk.overseas.view.fragment.iview;

/**
 * Guest account screen: keeps a screenshot of the credentials, then logs in with them.
 */
public interface ITouristsLandingFragment {

    void saveScreenShotAndLogin(String username, String password);

    void loginSuccess();
}
