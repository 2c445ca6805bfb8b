package com.soldador.sdk.overseas.view.fragment.iview;

import com.soldador.sdk.bean.chujianuser.PersonalCenterBean;

/**
 * Personal center screen: reads the current user from the server.
 */
public interface IPersonalCenterFragment {

    void onMe();

    void onMeCallBack(PersonalCenterBean personalCenterBean);
}
