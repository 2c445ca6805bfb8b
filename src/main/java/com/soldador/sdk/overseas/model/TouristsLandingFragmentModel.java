/*
 * Signs a visitor in with a username and password. saveScreenShotAndLogin requests a visitor token
 * and passes it to onMe, which fetches the profile, writes the tokens and profile flags into
 * Plugins.getData(), tells the presenter through loginSuccess, records the analytics event and
 * persists a User row. Requests run on the IO scheduler and deliver their results on the Android
 * main thread, and the other interface methods forward straight to the presenter.
 */
package com.soldador.sdk.overseas.model;

import com.soldador.sdk.bean.chujianuser.PersonalAccountLoginBean;
import com.soldador.sdk.bean.chujianuser.PersonalCenterBean;
import com.soldador.sdk.gson.GsonUtils;
import com.soldador.sdk.mta.MTAUtils;
import com.soldador.sdk.overseas.base.model.BaseModel;
import com.soldador.sdk.overseas.db.User;
import com.soldador.sdk.overseas.db.opt.Injection;
import com.soldador.sdk.overseas.http.request.TouristRequestFactory;
import com.soldador.sdk.overseas.http.request.UserCenterRequestFactory;
import com.soldador.sdk.overseas.presenter.TouristsLandingFragmentPresenter;
import com.soldador.sdk.overseas.view.fragment.iview.ITouristsLandingFragment;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.CallBack;
import com.soldador.sdk.supper.inter.ups.server.refresh.RefreshToken;

import retrofit2.Response;

public class TouristsLandingFragmentModel extends BaseModel<TouristsLandingFragmentPresenter> implements ITouristsLandingFragment {

    public TouristsLandingFragmentModel(TouristsLandingFragmentPresenter presenter) {
        super(presenter);
    }

    @Override
    public void showToast(String message) {
        presenter.showToast(message);
    }

    @Override
    public void showErrorInfo(int code) {
        presenter.showErrorInfo(code);
    }

    @Override
    public void showDialog() {
        presenter.showDialog();
    }

    @Override
    public void hideDialog() {
        presenter.hideDialog();
    }

    /**
     * Only the token request happens here, and no progress dialog is shown. When dealWithonSuccess
     * yields no bean for the expected 200, the only effect is a failed "visitor" login event.
     */
    @Override
    public void saveScreenShotAndLogin(final String username, final String password) {
        TouristRequestFactory.token4visitor(getClientId(), getClientSecret(), getTTG(), username, password)
                .subscribeOn(getIoScheduler())
                .observeOn(getAndroidMainScheduler())
                .subscribe(new NetRequestBaseSingleObserverAdapter<Response<PersonalAccountLoginBean>>() {
                    @Override
                    public void onSuccess(Response<PersonalAccountLoginBean> personalAccountLoginBeanResponse) {
                        PersonalAccountLoginBean bean = dealWithonSuccess(personalAccountLoginBeanResponse , 200);
                        if (bean != null){
                            //获取个人信息
                            onMe(username, password, bean, "visitor");
                        }else {
                            MTAUtils.onLoggedinEvent("visitor", "fail");
                        }
                    }
                });
    }

    @Override
    public void loginSuccess() {
        presenter.loginSuccess();
    }


    /**
     * Follows the same profile-then-persist sequence as the registration model, with two
     * differences: the user name comes from the profile reply rather than the caller, and the
     * presenter is notified before the analytics event and the database write.
     */
    public void onMe(final String username, final String password, final PersonalAccountLoginBean personalAccountLoginBean, final String userSource){
        final String access_token = personalAccountLoginBean.getAccess_token();
        final String refresh_token = personalAccountLoginBean.getRefresh_token();
        String token_type = personalAccountLoginBean.getToken_type();
        int expires_in = personalAccountLoginBean.getExpires_in();
        UserCenterRequestFactory.me(access_token)
                .subscribeOn(getIoScheduler())
                .observeOn(getAndroidMainScheduler())
                .subscribe(new NetRequestBaseSingleObserverAdapter<Response<PersonalCenterBean>>() {
                    @Override
                    public void onSuccess(Response<PersonalCenterBean> personalCenterBeanResponse) {
                        // On 401 the shared RefreshToken helper fetches a new token, and its
                        // callback parses the refresh reply body and calls onMe again with the
                        // same arguments. The 401 response itself continues into dealWithonSuccess
                        // below.
                        if (personalCenterBeanResponse.code() == 401){
                            RefreshToken.getInstance().refresh(new CallBack() {
                                @Override
                                public void onSuccess(Object o) {
                                    onMe(username, password, GsonUtils.fromJson(((com.soldador.sdk.supper.inter.net.Response) o).body, PersonalAccountLoginBean.class), userSource);
                                }
                            });
                        }
                        final PersonalCenterBean bean = dealWithonSuccess(personalCenterBeanResponse, 200);
                        if (bean != null){
                            Plugins.getData().setUserXSoldaDorAccessToken(access_token);
                            Plugins.getData().setRefreshAccessToken(refresh_token);
                            Plugins.getData().setRealNameAuthenticated(bean.isReal_name_authenticated());
                            Plugins.getData().setOfficialAccount(bean.isUpgraded());
                            Plugins.getData().setMobileBound(bean.isMobile_bound());
                            // bean.getUsername() is used, so the stored name is whatever the
                            // server reports for the visitor account, not the username passed in.
                            Plugins.getData().setUserName(bean.getUsername());
                            Plugins.getData().setUserId(bean.getUser_id());
                            Plugins.getData().setUserSource(bean.getUser_source());
                            // The presenter learns of success here, after the in-memory session is
                            // set but before the User row is saved.
                            loginSuccess();

                            MTAUtils.onLoggedinEvent(userSource, "succ");


                            // The saved row keeps the server's user name together with the
                            // password the caller supplied, the token fields captured at the start
                            // of onMe, the profile flags and the login time in epoch milliseconds.
                            User user = new User();
                            user.setUsername(bean.getUsername());
                            user.setPassword(password);
                            user.setAccess_token(access_token);
                            user.setExpires_in(expires_in);
                            user.setRefresh_token(refresh_token);
                            user.setToken_type(token_type);
                            user.setNeed_upgrade(bean.isUpgraded());
                            user.setMobilebound(bean.isMobile_bound());
                            user.setRealname_authenticated(bean.isReal_name_authenticated());
                            user.setUserid(bean.getUser_id());
                            user.setUser_source(bean.getUser_source());
                            user.setLogin_time(System.currentTimeMillis());
                            Injection.provideUserDataSource().insertOrUpdateUser(user);
                        }
                    }
                });
    }
}
