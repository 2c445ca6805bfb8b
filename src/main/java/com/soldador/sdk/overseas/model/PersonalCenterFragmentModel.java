/*
 * Reloads the signed-in user's profile for the personal-center screen, using the access token
 * already held by BaseModel, and retries after a token refresh when the server answers 401. A
 * profile accepted with status 200 is passed to the presenter first. Its flags are then copied
 * into the shared Plugins data and a User row is saved. Unlike MainFragmentModel.onMe, this row
 * carries no tokens or password. Dialog, toast and error calls only forward to the presenter.
 */
package com.soldador.sdk.overseas.model;

import com.soldador.sdk.bean.chujianuser.PersonalCenterBean;
import com.soldador.sdk.overseas.base.model.BaseModel;
import com.soldador.sdk.overseas.db.User;
import com.soldador.sdk.overseas.db.opt.Injection;
import com.soldador.sdk.overseas.http.request.UserCenterRequestFactory;
import com.soldador.sdk.overseas.presenter.PersonalCenterFragmentPresenter;
import com.soldador.sdk.overseas.view.fragment.iview.IPersonalCenterFragment;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.CallBack;
import com.soldador.sdk.supper.inter.ups.server.refresh.RefreshToken;

import retrofit2.Response;

public class PersonalCenterFragmentModel extends BaseModel<PersonalCenterFragmentPresenter> implements IPersonalCenterFragment {
    private static final String TAG = PersonalCenterFragmentModel.class.getSimpleName();
    public PersonalCenterFragmentModel(PersonalCenterFragmentPresenter presenter) {
        super(presenter);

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

    /** Queries or updates user information.*/
    @Override
    public void onMe() {
        // The dialog opens before the request. Closing it is not handled in this method.
        showDialog();
        // Uses the stored user access token from BaseModel, not a freshly issued one.
        UserCenterRequestFactory.me(getUserXSoldaDorAccessToken())
                .subscribeOn(getIoScheduler())
                .observeOn(getAndroidMainScheduler())
                .subscribe(new NetRequestBaseSingleObserverAdapter<Response<PersonalCenterBean>>() {
                    @Override
                    public void onSuccess(Response<PersonalCenterBean> response) {
                        // On 401, the token is refreshed and onMe is called again with no
                        // arguments, so the retry reads the token from getUserXSoldaDorAccessToken
                        // once more.
                        if (response.code() ==401){
                            RefreshToken.getInstance().refresh(new CallBack() {
                                @Override
                                public void onSuccess(Object o) {
                                    onMe();
                                }
                            });
                        }
                        // Runs whether or not the 401 branch fired. Only a response accepted as
                        // status 200 continues.
                        PersonalCenterBean personalCenterBean = dealWithonSuccess(response,200);
                        if (personalCenterBean != null) {
                            // The presenter receives the bean before the shared Plugins data is
                            // updated from it.
                            onMeCallBack(personalCenterBean);
                            // Same flag fields as the login path, but the access and refresh
                            // tokens are left as they are.
                            Plugins.getData().setRealNameAuthenticated(personalCenterBean.isReal_name_authenticated());
                            Plugins.getData().setOfficialAccount(personalCenterBean.isUpgraded());
                            Plugins.getData().setMobileBound(personalCenterBean.isMobile_bound());
                            Plugins.getData().setUserName(personalCenterBean.getUsername());
                            Plugins.getData().setUserId(personalCenterBean.getUser_id());
                            Plugins.getData().setUserSource(personalCenterBean.getUser_source());

                            Plugins.getLog().d(TAG,"是否绑定手机 : "+personalCenterBean.isMobile_bound());
                            Plugins.getLog().d(TAG,"是否是正式账号 : "+personalCenterBean.isUpgraded());
                            Plugins.getLog().d(TAG,"是否实名认证 : "+personalCenterBean.isReal_name_authenticated());

                            // The record holds profile fields only. Its token, expiry and password
                            // fields are not set here before insertOrUpdateUser.
                            User user  =new User();

                            user.setUsername(personalCenterBean.getUsername());

                            user.setNeed_upgrade(personalCenterBean.isUpgraded());
                            user.setMobilebound(personalCenterBean.isMobile_bound());
                            user.setRealname_authenticated(personalCenterBean.isReal_name_authenticated());
                            user.setUserid(personalCenterBean.getUser_id());
                            user.setUser_source(personalCenterBean.getUser_source());
                            // The refresh time is recorded as the login time, in epoch
                            // milliseconds.
                            user.setLogin_time(System.currentTimeMillis());

                            Injection.provideUserDataSource().insertOrUpdateUser(user);
                        }
                    }
                });
    }

    @Override
    public void onMeCallBack(PersonalCenterBean personalCenterBean) {
        presenter.onMeCallBack(personalCenterBean);
    }
}
