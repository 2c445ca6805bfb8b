/*
 * Registers an email account and then signs it in. onRegister posts the account; on a 201 reply it
 * records analytics and passes the username and password returned by the server to onLogin.
 * onLogin exchanges them for a password-grant token, falling back to the visitor token endpoint
 * when the first login error code is 1007, and hands any token it gets to onMe. onMe fetches the
 * profile with that access token, writes the tokens and profile flags into Plugins.getData(),
 * persists a User row and, for the "soldador" source, notifies the presenter through
 * onRegisterCallBack. Every request runs on an IO scheduler and delivers its result on the Android
 * main thread.
 */
package com.soldador.sdk.overseas.model;

import com.soldador.sdk.bean.chujianuser.PersonalAccountLoginBean;
import com.soldador.sdk.bean.chujianuser.PersonalCenterBean;
import com.soldador.sdk.bean.chujianuser.RegisterBean;
import com.soldador.sdk.bean.error.SoldaDorErrorsBean;
import com.soldador.sdk.gson.GsonUtils;
import com.soldador.sdk.mta.MTAUtils;
import com.soldador.sdk.overseas.base.model.BaseModel;
import com.soldador.sdk.overseas.db.User;
import com.soldador.sdk.overseas.db.opt.Injection;
import com.soldador.sdk.overseas.http.request.SoldaDorUserRequestFactory;
import com.soldador.sdk.overseas.http.request.TouristRequestFactory;
import com.soldador.sdk.overseas.http.request.UserCenterRequestFactory;
import com.soldador.sdk.overseas.presenter.RegisteredFragmentPresenter;
import com.soldador.sdk.overseas.view.fragment.iview.IRegisteredFragment;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.CallBack;
import com.soldador.sdk.supper.inter.ups.server.refresh.RefreshToken;
import com.soldador.sdk.utils.ExceptionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

/**
 * Model side of the registration screen. The interface methods keep no state of their own and
 * forward to the presenter handed to the constructor, which BaseModel holds as the inherited
 * presenter field.
 */
public class RegisteredFragmentModel extends BaseModel<RegisteredFragmentPresenter> implements IRegisteredFragment{

    /**
     * Log tag for every Plugins.getLog() call in this class.
     */
    private static final String TAG = "RegisteredFragmentModel";

    public RegisteredFragmentModel(RegisteredFragmentPresenter presenter) {
        super(presenter);
    }

    /**
     * Only account and password reach the request; vCode and addUpdate are not used here. The
     * email registration call also carries the TTG value and the app access token supplied by
     * BaseModel, and the progress dialog is shown before it starts.
     */
    @Override
    public void onRegister(String account, String password, String vCode, boolean addUpdate) {
        showDialog();
        SoldaDorUserRequestFactory.registration_email(getTTG(), getAppXSoldaDorAccessToken(), account, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetRequestBaseSingleObserverAdapter<Response<RegisterBean>>() {
                    @Override
                    public void onSuccess(Response<RegisterBean> registerBeanResponse) {
                        // dealWithonSuccess is told to expect 201, the status for a created
                        // account, and only a non-null bean lets the flow continue to login.
                        RegisterBean registerBean = dealWithonSuccess(registerBeanResponse, 201);
                        if (registerBean != null) {
                            String username = registerBean.getUsername();
                            // This local shadows the method's password parameter, so login uses
                            // the credentials echoed back in the registration reply, not the ones
                            // the user typed.
                            String password = registerBean.getPassword();

                            // Both registration analytics events fire before login is attempted,
                            // so the registration is counted even if the following login fails.
                            MTAUtils.onRegisteredEvent(registerBean.getUser_id(), registerBean.getUser_source());
                            MTAUtils.onRegister(registerBean.getUser_id());
                            onLogin(username, password);
                        }
                    }
                });
    }

    @Override
    public void onRegisterCallBack() {
        presenter.onRegisterCallBack();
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
     * 登录获取token
     */
    public void onLogin(final String username, final String password) {
        showDialog();
        presenter.showDialog();
        // Password-grant login with the app's client id and secret. The response status is read
        // directly instead of through dealWithonSuccess, so the error body can be inspected below.
        SoldaDorUserRequestFactory.personalAccountLogin(getTTG(), username, password, "password", getClientId(), getClientSecret())
                .subscribeOn(getIoScheduler())
                .observeOn(getAndroidMainScheduler())
                .subscribe(new NetRequestBaseSingleObserverAdapter<Response<PersonalAccountLoginBean>>() {
                    @Override
                    public void onSuccess(Response<PersonalAccountLoginBean> personalAccountLoginBeanResponse) {

                        int code = personalAccountLoginBeanResponse.code();
                        // A 200 sends the token bean to onMe with source "soldador". Any other
                        // status below 500 is parsed as a JSON error list, while 500 and above
                        // only hides the dialog and records a failed login.
                        if (code == 200) {
                            PersonalAccountLoginBean personalAccountLoginBean = personalAccountLoginBeanResponse.body();
                            onMe(username, password, personalAccountLoginBean, "soldador");
                        }else if (code < 500) {
                            MTAUtils.onLoggedinEvent("soldador", "fail");
                            presenter.hideDialog();
                            try {
                                // The error body is read once as a string. If Gson yields no bean
                                // or the errors list is null, handling stops here; the dialog has
                                // already been hidden and nothing is shown to the user.
                                String errsString = personalAccountLoginBeanResponse.errorBody().string();
                                Plugins.getLog().e(TAG, "err : " + errsString);
                                SoldaDorErrorsBean soldaDorErrorsBean = GsonUtils.fromJson(errsString, SoldaDorErrorsBean.class);
                                if (soldaDorErrorsBean == null) return;
                                List<SoldaDorErrorsBean.ErrorsBean> errors = soldaDorErrorsBean.getErrors();
                                if (errors == null) return;
                                // Only the first error entry decides the outcome. A first code of
                                // 1007 triggers the visitor fallback, and any other first code is
                                // shown as a toast containing just the number, for example "1003".
                                if (errors.size() > 0){
                                    int code1 = soldaDorErrorsBean.getErrors().get(0).getCode();
                                    Plugins.getLog().e(TAG, " code " + code1);
                                    String message1 = soldaDorErrorsBean.getErrors().get(0).getMessage();
                                    // The fallback retries the same username and password against
                                    // the visitor token endpoint. A token obtained this way still
                                    // goes to onMe as source "soldador", so success ends in
                                    // onRegisterCallBack; a failed fallback is logged under
                                    // "visitor".
                                    if (code1 == 1007){
                                        //自动用户登录
                                        TouristRequestFactory.token4visitor(getClientId(), getClientSecret(), getTTG(), username, password)
                                                .subscribeOn(BaseModel.getIoScheduler())
                                                .observeOn(BaseModel.getAndroidMainScheduler())
                                                .subscribe(new NetRequestBaseSingleObserverAdapter<Response<PersonalAccountLoginBean>>() {
                                                    @Override
                                                    public void onSuccess(Response<PersonalAccountLoginBean> personalAccountLoginBeanResponse) {
                                                        PersonalAccountLoginBean bean = dealWithonSuccess(personalAccountLoginBeanResponse , 200);
                                                        if (bean != null){
                                                            //获取个人信息
                                                            onMe(username, password, bean, "soldador");
                                                        }else {
                                                            MTAUtils.onLoggedinEvent("visitor", "fail");
                                                        }
                                                    }
                                                });


                                    }else {
                                        presenter.showToast(String.valueOf(code1));
                                    }
                                }
                            } catch (IOException e) {
                                // An IOException while reading the error body is only logged, and
                                // no toast follows.
                                Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                            }
                        }else {
                            presenter.hideDialog();
                            MTAUtils.onLoggedinEvent("soldador", "fail");
                        }
                    }
                });
    }

    /**
     * Loads the profile for a newly issued token and, on success, makes that token the active
     * session. token_type and expires_in are captured up front because they are stored only in the
     * User row, not in Plugins.getData().
     */
    public void onMe(final String username, final String password, final PersonalAccountLoginBean personalAccountLoginBean, final String userSource){
        Plugins.getLog().e(TAG, "onMe");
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
                        // On 401, the shared RefreshToken helper is asked for a new token. Its
                        // callback parses the body of the refresh reply as a
                        // PersonalAccountLoginBean and calls onMe again with the same username,
                        // password and source. The current 401 response is still passed to
                        // dealWithonSuccess below.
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
                            // In-memory session state is set before the database write. The stored
                            // user name is the caller's username, not a field from the profile
                            // reply.
                            Plugins.getData().setUserXSoldaDorAccessToken(access_token);
                            Plugins.getData().setRefreshAccessToken(refresh_token);
                            Plugins.getData().setRealNameAuthenticated(bean.isReal_name_authenticated());
                            Plugins.getData().setOfficialAccount(bean.isUpgraded());
                            Plugins.getData().setMobileBound(bean.isMobile_bound());
                            Plugins.getData().setUserName(username);
                            Plugins.getData().setUserId(bean.getUser_id());
                            Plugins.getData().setUserSource(bean.getUser_source());
                            Plugins.getLog().e(TAG, "----------------------------------------");
                            Plugins.getLog().e(TAG, "是否绑定手机 : " + bean.isMobile_bound());
                            Plugins.getLog().e(TAG, "是否是正式账号 : " + bean.isUpgraded());
                            Plugins.getLog().e(TAG, "是否实名认证 : " + bean.isReal_name_authenticated());
                            Plugins.getLog().e(TAG, "----------------------------------------");
                            // The persisted User row combines the caller's credentials, the token
                            // fields captured above and the three profile flags, stamped with the
                            // login time in epoch milliseconds.
                            User user = new User();
                            user.setUsername(username);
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

                            // The success event is tagged with the caller's source. Only
                            // "soldador" leads to onRegisterCallBack and through it to the
                            // presenter.
                            MTAUtils.onLoggedinEvent(userSource, "succ");
                            if ("soldador".equals(userSource)){
                                onRegisterCallBack();
                            }else if ("visitor".equals(userSource)){

                            }


                        }
                    }
                });
    }


}
