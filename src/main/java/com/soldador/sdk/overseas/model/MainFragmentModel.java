/*
 * Signs a user in from the main screen in one of four ways: visitor registration, username and
 * password, a "facebook" token, or a "huaweioversea" token. Each way is an RxJava single that runs
 * on the IO scheduler and reports on the Android main thread. Every successful token exchange
 * funnels into onMe, which fetches the profile with the new access token, copies its flags and
 * tokens into the shared Plugins data, picks the presenter callback by the userSource string and
 * saves a User row through Injection. Visitor registration instead hands its generated credentials
 * to the presenter. Dialog, toast and error calls only forward to the presenter.
 */
package com.soldador.sdk.overseas.model;

import android.text.TextUtils;

import com.soldador.sdk.bean.chujianuser.PersonalAccountLoginBean;
import com.soldador.sdk.bean.chujianuser.PersonalCenterBean;
import com.soldador.sdk.bean.error.SoldaDorErrorsBean;
import com.soldador.sdk.bean.visitor.TouristRegistrationBean;
import com.soldador.sdk.gson.GsonUtils;
import com.soldador.sdk.mta.MTAUtils;
import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.base.inter.CallBack;
import com.soldador.sdk.overseas.base.model.BaseModel;
import com.soldador.sdk.overseas.db.User;
import com.soldador.sdk.overseas.db.opt.Injection;
import com.soldador.sdk.overseas.http.request.SoldaDorUserRequestFactory;
import com.soldador.sdk.overseas.http.request.FacebookUserRequestFactory;
import com.soldador.sdk.overseas.http.request.HuaweiUserRequestFactory;
import com.soldador.sdk.overseas.http.request.TouristRequestFactory;
import com.soldador.sdk.overseas.http.request.UserCenterRequestFactory;
import com.soldador.sdk.overseas.presenter.MainFragmentPresenter;
import com.soldador.sdk.overseas.status.INITSTATE;
import com.soldador.sdk.overseas.view.fragment.MainFragment;
import com.soldador.sdk.overseas.view.fragment.iview.IMainFragment;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.ups.server.refresh.RefreshToken;
import com.soldador.sdk.utils.ExceptionUtils;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

/**
 * Implements IMainFragment by issuing the network requests itself and reporting outcomes to the
 * presenter held by BaseModel.
 */
public class MainFragmentModel extends BaseModel<MainFragmentPresenter> implements IMainFragment {

    private MainFragment fragment;


    public MainFragmentModel(MainFragmentPresenter presenter,MainFragment fragment){
        super(presenter);
        this.fragment = fragment;
    }

    /**
     * Log tag used by every Plugins.getLog() call in this class.
     */
    private static  final  String TAG  = MainFragmentModel.class.getSimpleName();


    /**
     * Facebook login
     */
    @Override
    public void onFacebookLogin(String access_token , String fb_user_id, String extra, final CallBack<User> back) {
        // The dialog opens before the request. This method does not close it on a null result.
        showDialog();
        // Exchanges the Facebook access token and user id, plus the extra string, for this SDK's
        // own tokens, authenticated with the client id and secret.
        FacebookUserRequestFactory.token4facebook(getTTG(),access_token,fb_user_id,extra,getClientId(),getClientSecret()).subscribeOn(getIoScheduler())
        .observeOn(getAndroidMainScheduler()).subscribe(new NetRequestBaseSingleObserverAdapter<Response<PersonalAccountLoginBean>>() {
            @Override
            public void onSuccess(Response<PersonalAccountLoginBean> personalAccountLoginBeanResponse) {
                // 200 is the status dealWithonSuccess is told to expect. A null result ends this
                // flow with nothing further done here.
                PersonalAccountLoginBean personalAccountBean = dealWithonSuccess(personalAccountLoginBeanResponse,200);
                if (personalAccountBean!=null) {
                    // A registration event keyed by the Facebook user id is sent before the
                    // profile lookup, so it fires even if onMe later fails.
                    if (personalAccountBean.isRegistered()) {
                        MTAUtils.onRegisteredEvent(fb_user_id,"facebook");
                    }
                    // Username and password are null for this source, so the User row saved in
                    // onMe has a null password.
                    onMe(null, null, personalAccountBean,"facebook");
                }
            }
        });
    }

    @Override
    public void onFacebookLoginCallBack() {
        presenter.onFacebookLoginCallBack();
    }

    /**
     * 1st  游客登陆
     */

    @Override
    public void onTouristsLanding() {
        Plugins.getLog().d(TAG,"onTouristsLanding");
        showDialog();
        // Registers a new visitor with the ttg from Plugins data and the app access token. The
        // response is checked against status 201 rather than 200.
        TouristRequestFactory.registration_visitor(Plugins.getData().getTtg(),getAppXSoldaDorAccessToken())
                .subscribeOn(getIoScheduler())
                .observeOn(getAndroidMainScheduler())
                .subscribe(new NetRequestBaseSingleObserverAdapter<Response<TouristRegistrationBean>>() {
                    @Override
                    public void onSuccess(Response<TouristRegistrationBean> touristRegistrationBeanResponse) {
                        TouristRegistrationBean touristRegistrationBean
                                = dealWithonSuccess(touristRegistrationBeanResponse,201);
                        if(null != touristRegistrationBean){
                            // Passes the generated visitor name, password and user id to the
                            // presenter, which decides how to sign in with them.
                            onTouristsLandingCallBack(
                                    touristRegistrationBean.getVs_user_name(),
                                    touristRegistrationBean.getVs_password(),
                                    touristRegistrationBean.getUser_id());
                        } else {
                            // Closes the dialog because no callback will follow when the body is
                            // rejected.
                            hideDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the dialog opened at the start
                        // of this flow is closed.
                        super.onError(e);
                        hideDialog();
                    }
                });
    }

    @Override
    public void onTouristsLandingCallBack(String userName, String password, String userId) {
        Plugins.getLog().d(TAG,"onTouristsLandingCallBack");
        presenter.onTouristsLandingCallBack(userName,password, userId);
    }

    /**
     * 2nd      会员登录
     */
    @Override
    public void onLogin(final String username, final String password) {

        Plugins.getLog().d(TAG,"onLogin");

        // With no base URL configured, a toast is shown and the method returns before the dialog
        // opens or any request is sent.
        if (TextUtils.isEmpty(Plugins.getApi().getBaseUrl())){
            Plugins.getUtils().getToastUtils().show(Plugins.getCommon().getContext().getResources().getString(R.string.soldador_sdk_string_wlqqycqshcs));
            return;
        }
        showDialog();

        // Password grant: sends username, password and grant type "password" with the client
        // credentials.
        SoldaDorUserRequestFactory.personalAccountLogin(getTTG(),username,password,"password",getClientId(),getClientSecret()).subscribeOn(getIoScheduler())
                .observeOn(getAndroidMainScheduler()).subscribe(new NetRequestBaseSingleObserverAdapter<Response<PersonalAccountLoginBean>>(false) {
            @Override
            public void onSuccess(Response<PersonalAccountLoginBean> personalAccountLoginBeanResponse) {

                // The status code splits three ways: 2xx goes to onMe, 300–499 parses the error
                // body, and 500 or above only closes the dialog. For example, 401 takes the middle
                // branch and 503 the last.
                int code = personalAccountLoginBeanResponse.code();
                if (code >= 200 && code < 300) {//成功
                    PersonalAccountLoginBean personalAccountLoginBean = personalAccountLoginBeanResponse.body();

                    onMe(username,password,personalAccountLoginBean,"soldador");
                } else if (code < 500) {
                    // The failure event is only sent once INITSTATE.isInit is set.
                    if (INITSTATE.isInit) {
                        MTAUtils.onLoggedinEvent("soldador","fail");
                    }//失败
                    presenter.hideDialog();
                    try {
                        // Reading the error body can throw IOException, which is caught below and
                        // logged. In that case the dialog is already hidden and nothing else
                        // happens.
                        String err = personalAccountLoginBeanResponse.errorBody().string();
                        Plugins.getLog().e(TAG,"err : "+err);
                        SoldaDorErrorsBean soldaDorErrorsBean = GsonUtils.fromJson(err,SoldaDorErrorsBean.class);
                        // A body that does not parse, or that has no errors list, ends the flow
                        // silently after the dialog has already been hidden.
                        if(null == soldaDorErrorsBean)
                            return;

                        List<SoldaDorErrorsBean.ErrorsBean> list = soldaDorErrorsBean.getErrors();

                        if(null == list)
                            return;

                        if(list.size()>0) {

                            // Only the first entry of the errors list decides the outcome.
                            int c  = soldaDorErrorsBean.getErrors().get(0).getCode();

                            Plugins.getLog().e(TAG," code "+c);

                            soldaDorErrorsBean.getErrors().get(0).getMessage();


                            if (c == 1007){//游客必须登录
                                // For this code, the same username and password are retried
                                // against the visitor token endpoint.
                                TouristRequestFactory.token4visitor(
                                        getClientId(),
                                        getClientSecret(),
                                        getTTG(),
                                        username,
                                        password)
                                        .subscribeOn(getIoScheduler())
                                        .observeOn(getAndroidMainScheduler())
                                        .subscribe(new NetRequestBaseSingleObserverAdapter<Response<PersonalAccountLoginBean>>(false) {
                                            @Override
                                            public void onSuccess(Response<PersonalAccountLoginBean> personalAccountLoginBeanResponse) {
                                                // The visitor token response is expected with status
                                                // 200.
                                                PersonalAccountLoginBean  personalAccountLoginBean = dealWithonSuccess(personalAccountLoginBeanResponse,200);
                                                if(personalAccountLoginBean!=null){
                                                    // A successful visitor token still uses source
                                                    // "soldador", so onMe ends in onLoginCallBack just
                                                    // as a normal password login would.
                                                    onMe(username,password,personalAccountLoginBean,"soldador");
                                                }else{
                                                    // The failure event uses source "visitor". Unlike
                                                    // the outer branch, it is not gated on
                                                    // INITSTATE.isInit.
                                                    MTAUtils.onLoggedinEvent("visitor","fail");
                                                }
                                            }
                                        });
                            }else {
                                // Any other first error code is shown to the user as its plain
                                // number text.
                                presenter.showToast(String.valueOf(c));
                            }
                        }
                    } catch (IOException e) {
                        Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                    }
                } else {
                    presenter.hideDialog();
                    if (INITSTATE.isInit) {
                        MTAUtils.onLoggedinEvent("soldador","fail");
                    }
                }
            }
        });
    }

    @Override
    public void onLoginCallBack() {
        Plugins.getLog().d(TAG,"onLoginCallBack");
        presenter.onLoginCallBack();
    }

    /**
     * 3rd   华为登陆
     */

    @Override
    public void onHuaweiLogin(String hw_player_id, String token, String user_name,String icon_uri,final CallBack<User> back) {
        showDialog();
        // Exchanges the Huawei player id and token, with display name and icon URI, for this SDK's
        // tokens.
        HuaweiUserRequestFactory.token4HuaweiOversea(getTTG(),hw_player_id,token,user_name,icon_uri,getClientId(),getClientSecret()).subscribeOn(getIoScheduler())
        .observeOn(getAndroidMainScheduler()).subscribe(new NetRequestBaseSingleObserverAdapter<Response<PersonalAccountLoginBean>>() {
            @Override
            public void onSuccess(Response<PersonalAccountLoginBean> personalAccountLoginBeanResponse) {
                PersonalAccountLoginBean personalAccountLoginBean  = dealWithonSuccess(personalAccountLoginBeanResponse,200);
                if(personalAccountLoginBean!=null){
                    if (personalAccountLoginBean.isRegistered()) {
                        // Registration event keyed by the Huawei player id, sent before the
                        // profile lookup.
                        MTAUtils.onRegisteredEvent(hw_player_id,"huaweioversea");

                    }
                    onMe(null,null,personalAccountLoginBean,"huaweioversea");
                }
            }

        });
    }

    @Override
    public void onHuaweiLoginCallBack() {
        Plugins.getLog().d(TAG,"onHuaweiLoginCallBack");
        presenter.onHuaweiLoginCallBack();
    }

    @Override
    public void showToast(String text) {
        presenter.showToast(text);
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

    /** Queries or updates user information.
     *
     */
    public void onMe(final String username, final String password, PersonalAccountLoginBean personalAccountLoginBean,final String userSource) {

        // Shared final step for every token exchange. The bean must be non-null because its token
        // fields are read immediately.
        Plugins.getLog().d(TAG,"onMe");

        // Token fields are copied into finals before the async call so the inner observer can
        // store them after the profile arrives.
        final String access_token = personalAccountLoginBean.getAccess_token();
        final String refresh_token = personalAccountLoginBean.getRefresh_token();
        final String token_type = personalAccountLoginBean.getToken_type();
        final int expires_in = personalAccountLoginBean.getExpires_in();

        // The profile is fetched with the access token that was just issued, not the one already
        // held in Plugins data.
        UserCenterRequestFactory.me(access_token).subscribeOn(getIoScheduler())
                .observeOn(getAndroidMainScheduler()).subscribe(new NetRequestBaseSingleObserverAdapter<Response<PersonalCenterBean>>(false) {
            @Override
            public void onSuccess(Response<PersonalCenterBean> response) {

                // On 401, the token is refreshed and onMe runs again with the refresh response
                // body parsed as a login bean, keeping the same username, password and source.
                if (response.code() ==401){
                    RefreshToken.getInstance().refresh(new com.soldador.sdk.supper.inter.callback.CallBack() {
                        @Override
                        public void onSuccess(Object o) {
                            onMe(username,password,GsonUtils.fromJson(((com.soldador.sdk.supper.inter.net.Response) o).body,PersonalAccountLoginBean.class),userSource);

                        }
                    });
                }

                // The code continues after the 401 branch. Only a response accepted as status 200
                // proceeds.
                PersonalCenterBean  personalCenterBean = dealWithonSuccess(response,200);
                if(personalCenterBean!=null){

                    // Tokens and account flags go into the shared Plugins data, where other code
                    // reads the signed-in user.
                    Plugins.getData().setUserXSoldaDorAccessToken(access_token);
                    Plugins.getData().setRefreshAccessToken(refresh_token);
                    Plugins.getData().setRealNameAuthenticated(personalCenterBean.isReal_name_authenticated());
                    Plugins.getData().setOfficialAccount(personalCenterBean.isUpgraded());
                    Plugins.getData().setMobileBound(personalCenterBean.isMobile_bound());
                    Plugins.getData().setUserName(personalCenterBean.getUsername());
                    Plugins.getData().setUserId(personalCenterBean.getUser_id());
                    Plugins.getData().setUserSource(personalCenterBean.getUser_source());
                    // The source string picks the presenter callback. Any source other than these
                    // three triggers no callback but still logs the success event.
                    if("soldador".equals(userSource)){
                        onLoginCallBack();
                    }else if("facebook".equals(userSource)){
                        onFacebookLoginCallBack();
                    }else if("huaweioversea".equals(userSource)){
                        onHuaweiLoginCallBack();
                    }

                    MTAUtils.onLoggedinEvent(userSource,"succ");

                    Plugins.getLog().d(TAG,"是否绑定手机 : "+personalCenterBean.isMobile_bound());
                    Plugins.getLog().d(TAG,"是否是正式账号 : "+personalCenterBean.isUpgraded());
                    Plugins.getLog().d(TAG,"是否实名认证 : "+personalCenterBean.isReal_name_authenticated());




                    // Builds the persisted record from the profile plus the tokens captured above.
                    // The password is whatever was passed in, which is null for third-party
                    // sources.
                    User user  =new User();

                    user.setUsername(personalCenterBean.getUsername());
                    user.setPassword(password);
                    user.setAccess_token(access_token);
                    user.setExpires_in(expires_in);
                    user.setRefresh_token(refresh_token);
                    user.setToken_type(token_type);
                    user.setNeed_upgrade(personalCenterBean.isUpgraded());
                    user.setMobilebound(personalCenterBean.isMobile_bound());
                    user.setRealname_authenticated(personalCenterBean.isReal_name_authenticated());
                    user.setUserid(personalCenterBean.getUser_id());
                    user.setUser_source(personalCenterBean.getUser_source());
                    // Login time is stored as epoch milliseconds from System.currentTimeMillis.
                    user.setLogin_time(System.currentTimeMillis());

                    // Saves the record through the user data source supplied by Injection, using
                    // insertOrUpdateUser.
                    Injection.provideUserDataSource().insertOrUpdateUser(user);



                }
            }
        });


    }
}
