package com.soldador.sdk.overseas.view.fragment.iview;

/**
 * Find password by email screen.
 */
public interface IFindPasswordInputEmailFragment {

    void onFindPassword(String email);

    void onFindPasswordCallBack();
}
