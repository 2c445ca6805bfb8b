/*
 * Upgrades the current account by email, then signs in with the credentials the server returns and
 * saves the resulting session. onUpdateAccount sends the upgrade request with the stored access
 * token. A 200 response hands the returned username and password to onLogin, which asks for a
 * password-grant token; if the server answers with error code 1007, onLogin retries through the
 * visitor token endpoint. Either successful token response goes to onMe, which loads the profile,
 * writes tokens and account flags into Plugins.getData(), saves a User row and only then reports
 * completion to the presenter. Each request chain subscribes on an IO scheduler and observes on
 * the Android main thread.
 */
package com.soldador.sdk.overseas.model;

import com.soldador.sdk.bean.chujianuser.PersonalAccountLoginBean;
import com.soldador.sdk.bean.chujianuser.PersonalCenterBean;
import com.soldador.sdk.bean.chujianuser.UpgradeByEmailBean;
import com.soldador.sdk.bean.error.SoldaDorErrorsBean;
import com.soldador.sdk.gson.GsonUtils;
import com.soldador.sdk.mta.MTAUtils;
import com.soldador.sdk.overseas.base.model.BaseModel;
import com.soldador.sdk.overseas.db.User;
import com.soldador.sdk.overseas.db.opt.Injection;
import com.soldador.sdk.overseas.http.request.SoldaDorUserRequestFactory;
import com.soldador.sdk.overseas.http.request.TouristRequestFactory;
import com.soldador.sdk.overseas.http.request.UserCenterRequestFactory;
import com.soldador.sdk.overseas.internationalization.SoldaDorErrToastUtils;
import com.soldador.sdk.overseas.presenter.UpgradeAccountFragmentPresenter;
import com.soldador.sdk.overseas.view.fragment.iview.IUpgradeAccountFragment;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.CallBack;
import com.soldador.sdk.supper.inter.ups.server.refresh.RefreshToken;
import com.soldador.sdk.utils.ExceptionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class UpgradeAccountFragmentModel extends BaseModel<UpgradeAccountFragmentPresenter> implements IUpgradeAccountFragment  {

    private static final String TAG = "UpgradeAccountFragmentModel";

    public UpgradeAccountFragmentModel(UpgradeAccountFragmentPresenter presenter) {
        super(presenter);
    }

    @Override
    public void onUpdateAccount(String currentPassword, String email, String passwordConfirmation, boolean agree) {
        // The request carries getTTG(), the saved access token, the email and the current
        // password, in that argument order.
        SoldaDorUserRequestFactory.account_upgradebyemail(
                getTTG(),
                getUserXSoldaDorAccessToken(), email, currentPassword)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetRequestBaseSingleObserverAdapter<Response<UpgradeByEmailBean>>() {
                    @Override
                    public void onSuccess(Response<UpgradeByEmailBean> upgradeByEmailBeanResponse) {
                        int code = upgradeByEmailBeanResponse.code();
                        // Only HTTP 200 counts as success; any other status, including other 2xx
                        // codes, takes the error branch.
                        if(code == 200){
                            UpgradeByEmailBean upgradeByEmailBean = dealWithonSuccess(upgradeByEmailBeanResponse, 200);
                            // The dialog is not hidden on this path: onLogin shows it again and
                            // its own branches decide when it closes.
                            onLogin(upgradeByEmailBean.getUsername(), upgradeByEmailBean.getPassword());
                        } else {
                            try {
                                // The error body is read once as a string; an IOException while
                                // reading is logged, and the dialog is still hidden below.
                                String errorsBody = upgradeByEmailBeanResponse.errorBody().string();
                                SoldaDorErrorsBean soldadorErrorsBean = GsonUtils.fromJson(errorsBody, SoldaDorErrorsBean.class);
                                // A body that parses to null, or has a null or empty errors list,
                                // shows no toast; otherwise only the first error's code becomes a
                                // localized toast.
                                List<SoldaDorErrorsBean.ErrorsBean> errors = soldadorErrorsBean == null ? null : soldadorErrorsBean.getErrors();
                                if (errors != null && !errors.isEmpty()) {
                                    int code1 = errors.get(0).getCode();
                                    SoldaDorErrToastUtils.showToast(code1);
                                }

                            } catch (IOException e) {
                                Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                            }
                            // Runs on every non-200 response, so the dialog closes on a failed
                            // upgrade whether or not a toast appeared.
                            hideDialog();
                        }

                    }
                });
    }

    /**
     * The view-interface methods below each forward to the presenter unchanged; onMe reaches the
     * presenter through onUpdateAccountCallBack after the user is saved.
     */
    @Override
    public void onUpdateAccountCallBack() {
        presenter.onUpdateAccountCallBack();
    }

    @Override
    public void showToast(String msg) {
        presenter.showToast(msg);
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
     * Exchanges username and password for tokens with the "password" grant plus client id and
     * secret. The result splits three ways by status: 200 goes to onMe as a "soldador" login, any
     * other status below 500 parses the error body, and 500 or above only hides the dialog and
     * records a failed login event.
     */
    public void onLogin(String username, String password){
        presenter.showDialog();
        SoldaDorUserRequestFactory.personalAccountLogin(
                getTTG(),
                username, password,
                "password", getClientId(), getClientSecret())
                .subscribeOn(getIoScheduler())
                .observeOn(getAndroidMainScheduler())
                .subscribe(new NetRequestBaseSingleObserverAdapter<Response<PersonalAccountLoginBean>>() {
                    @Override
                    public void onSuccess(Response<PersonalAccountLoginBean> personalAccountLoginBeanResponse) {
                        final int code = personalAccountLoginBeanResponse.code();
                        if (code == 200){
                            Plugins.getLog().d(TAG, "用户登录");
                            PersonalAccountLoginBean personalAccountLoginBean = personalAccountLoginBeanResponse.body();
                            // Tokens come from the response body; onMe uses them to fetch the
                            // profile and tags the eventual success event with source "soldador".
                            onMe(username, password, personalAccountLoginBean, "soldador");

                        }else if(code < 500) {

                            // The failure event is recorded before the body is inspected, so a
                            // 1007 response counts as a failed "soldador" login even when the
                            // visitor fallback later succeeds.
                            MTAUtils.onLoggedinEvent("soldador", "fail");

                            // Hidden before parsing, so the early returns below leave no dialog
                            // open; the visitor fallback does not show it again.
                            presenter.hideDialog();
                            try {
                                String msg = personalAccountLoginBeanResponse.errorBody().string();
                                Plugins.getLog().e(TAG, "err : " + msg);

                                SoldaDorErrorsBean soldaDorErrorsBean = GsonUtils.fromJson(msg, SoldaDorErrorsBean.class);

                                // An unparseable error body, or one without an errors list, ends
                                // here with no toast.
                                if (soldaDorErrorsBean == null) {
                                    return;
                                }
                                List<SoldaDorErrorsBean.ErrorsBean> errors = soldaDorErrorsBean.getErrors();
                                if (errors == null) {
                                    return;
                                }
                                if (errors.size() > 0){
                                    // Only the first error is used; for example errors with codes
                                    // 1003 then 1005 give codeErrors 1003.
                                    int codeErrors = soldaDorErrorsBean.getErrors().get(0).getCode();
                                    Plugins.getLog().e(TAG, " code " + codeErrors);
                                    String message = soldaDorErrorsBean.getErrors().get(0).getMessage();
                                    // 1007: fall back to visitor login
                                    if(codeErrors == 1007) {
                                        Plugins.getLog().d(TAG, "游客登录");
                                        // Retries with the same username and password against the
                                        // visitor token endpoint; a usable response goes through
                                        // onMe like a password login but is recorded with source
                                        // "visitor".
                                        TouristRequestFactory.token4visitor(
                                                getClientId(),
                                                getClientSecret(),
                                                getTTG(), username, password)
                                                .subscribeOn(getIoScheduler())
                                                .observeOn(getAndroidMainScheduler())
                                                .subscribe(new NetRequestBaseSingleObserverAdapter<Response<PersonalAccountLoginBean>>() {
                                                    @Override
                                                    public void onSuccess(Response<PersonalAccountLoginBean> personalAccountLoginBeanResponse) {
                                                        // When dealWithonSuccess yields null, only a failed
                                                        // "visitor" event is recorded; no toast is shown
                                                        // here.
                                                        PersonalAccountLoginBean loginBean = dealWithonSuccess(personalAccountLoginBeanResponse, 200);
                                                        if (loginBean != null) {
                                                            onMe(username, password, loginBean, "visitor");
                                                        }else{
                                                            MTAUtils.onLoggedinEvent("visitor", "fail");
                                                        }
                                                    }
                                                });
                                    } else {
                                        // Any other code is shown as its bare number string; for
                                        // example code 1002 shows the toast "1002".
                                        presenter.showToast(String.valueOf(codeErrors));
                                    }
                                }
                            } catch (IOException e) {
                                Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                            }

                        }else{
                            // For status 500 and above the user sees no message; the dialog closes
                            // and the failure is recorded.
                            presenter.hideDialog();

                            MTAUtils.onLoggedinEvent("soldador", "fail");

                        }
                    }
                });
    }

    /**
     * Loads the profile with the given login tokens and, on success, commits the session. Tokens
     * and flags go to Plugins.getData(), a User row with the password passed in and the current
     * time is saved, the presenter is told the upgrade finished, and a success event is sent under
     * userSource. Token fields come from the login bean, not from the profile response.
     */
    public void onMe(final String username, final String password, final PersonalAccountLoginBean personalAccountLoginBean, final String userSource){
        Plugins.getLog().d(TAG, "onMe");
        // Captured as finals because the profile callback below runs later and reads them.
        final String access_token = personalAccountLoginBean.getAccess_token();
        final String refresh_token = personalAccountLoginBean.getRefresh_token();
        final String token_type = personalAccountLoginBean.getToken_type();
        final int expires_in = personalAccountLoginBean.getExpires_in();

        UserCenterRequestFactory.me(access_token)
                .subscribeOn(getIoScheduler())
                .observeOn(getAndroidMainScheduler())
                .subscribe(new NetRequestBaseSingleObserverAdapter<Response<PersonalCenterBean>>() {
                    @Override
                    public void onSuccess(Response<PersonalCenterBean> personalCenterBeanResponse) {
                        // On 401 a token refresh starts and, when it succeeds, onMe runs again
                        // with the refreshed response body parsed as a PersonalAccountLoginBean.
                        // The method does not return after starting the refresh, so the 401
                        // response also reaches dealWithonSuccess below.
                        if(personalCenterBeanResponse.code() == 401){
                            RefreshToken.getInstance().refresh(new CallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    onMe(username, password, GsonUtils.fromJson(((com.soldador.sdk.supper.inter.net.Response) data).body, PersonalAccountLoginBean.class), userSource);
                                }

                            });
                        }

                        // Profile data is stored only when dealWithonSuccess returns a bean for
                        // the expected 200 status.
                        PersonalCenterBean personalCenterBean = dealWithonSuccess(personalCenterBeanResponse, 200);

                        if (personalCenterBean != null) {

                            Plugins.getData().setUserXSoldaDorAccessToken(access_token);

                            Plugins.getData().setRefreshAccessToken(refresh_token);

                            Plugins.getData().setRealNameAuthenticated(personalCenterBean.isReal_name_authenticated());

                            Plugins.getData().setOfficialAccount(personalCenterBean.isUpgraded());

                            Plugins.getData().setMobileBound(personalCenterBean.isMobile_bound());

                            Plugins.getData().setUserName(personalCenterBean.getUsername());

                            Plugins.getData().setUserId(personalCenterBean.getUser_id());

                            Plugins.getData().setUserSource(personalCenterBean.getUser_source());

                            Plugins.getLog().d(TAG, "是否绑定手机 : " + personalCenterBean.isMobile_bound());
                            Plugins.getLog().d(TAG, "是否是正式账号 : " + personalCenterBean.isUpgraded());
                            Plugins.getLog().d(TAG, "是否实名认证 : " + personalCenterBean.isReal_name_authenticated());

                            // The saved User combines the login bean's tokens and expiry, the
                            // password passed into onMe, and the profile's flags; user id and user
                            // source come from the profile, not from userSource.
                            User user = new User();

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

                            // Login time is wall-clock milliseconds at the moment the profile
                            // response is handled.
                            user.setLogin_time(System.currentTimeMillis());

                            // Saved before the presenter callback, so the stored account already
                            // exists when the UI reacts.
                            Injection.provideUserDataSource().insertOrUpdateUser(user);

                            onUpdateAccountCallBack();

                            // userSource is "soldador" or "visitor", depending on which login path
                            // produced the tokens; a retry after a token refresh keeps the
                            // original source.
                            MTAUtils.onLoggedinEvent(userSource, "succ");

                        }
                    }

                });
    }

}
