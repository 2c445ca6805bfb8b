/*
 * Runs the change-password flow for a signed-in user, then refreshes and stores that user's
 * profile. onChangePassword sends the old and new passwords with the user access token on an IO
 * thread and observes the reply on the main thread. Only a 204 reply with a null result counts as
 * success; it notifies the presenter and chains into onMe with the new password. onMe fetches the
 * profile, retries itself after a token refresh on 401, copies profile flags into the shared
 * Plugins data and saves a User row holding the new password. The view-facing methods forward to
 * the presenter.
 */
package com.soldador.sdk.overseas.model;

import com.soldador.sdk.bean.chujianuser.ChangePasswordBean;
import com.soldador.sdk.bean.chujianuser.PersonalCenterBean;
import com.soldador.sdk.overseas.base.model.BaseModel;
import com.soldador.sdk.overseas.db.User;
import com.soldador.sdk.overseas.db.opt.Injection;
import com.soldador.sdk.overseas.http.request.SoldaDorUserRequestFactory;
import com.soldador.sdk.overseas.http.request.UserCenterRequestFactory;
import com.soldador.sdk.overseas.presenter.ChangePasswordFragmentPresenter;
import com.soldador.sdk.overseas.view.fragment.iview.IChangePasswordFragment;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.CallBack;
import com.soldador.sdk.supper.inter.ups.server.refresh.RefreshToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ChangePasswordFragmentModel extends BaseModel<ChangePasswordFragmentPresenter> implements IChangePasswordFragment {
     private static final String TAG = "ChangePasswordFragmentModel";

     public ChangePasswordFragmentModel(ChangePasswordFragmentPresenter presenter) {
          super(presenter);
     }

     @Override
     public void    onChangePassword(String oldPassword, String newPassword, String confirmPassword) {
          showDialog();
          // The network call is subscribed on Schedulers.io and observed on the Android main
          // thread, so onSuccess can call the presenter and the view directly.
          SoldaDorUserRequestFactory.change_user_password(getTTG(), getUserXSoldaDorAccessToken(), oldPassword, newPassword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetRequestBaseSingleObserverAdapter<Response<ChangePasswordBean>>() {

               @Override
               public void onSuccess(Response<ChangePasswordBean> response) {
                    int code = response.code();
                    // dealWithonSuccess is given 204 as the expected status. Success needs both
                    // the 204 status and a null result, so any other outcome neither notifies the
                    // presenter nor refreshes the profile.
                    ChangePasswordBean data = dealWithonSuccess(response, 204);
                    if (code == 204 && data == null) {
                         // The presenter is told first and onMe runs after it, so the view reacts
                         // before the profile request is even sent. onMe receives newPassword so
                         // that the locally saved credentials match what the server now holds.
                         onChangePasswordCallBack();
                         onMe(newPassword);
                    }
               }
          });

     }

     @Override
     public void onChangePasswordCallBack() {
          presenter.onChangePasswordCallBack();
     }

     @Override
     public void showToast(String message) {
          presenter.showToast(message);
     }

     @Override
     public void showErrorInfo(int errorCode) {
          presenter.showErrorInfo(errorCode);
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
      * password is only carried through to the saved User and is not part of the profile request.
      * On a 401 the same password is passed into the retried call, so the retry stores the same
      * value.
      */
     public void onMe(final String password) {
          showDialog();
          UserCenterRequestFactory.me(getUserXSoldaDorAccessToken()).subscribeOn(getIoScheduler()).observeOn(getAndroidMainScheduler()).subscribe(new NetRequestBaseSingleObserverAdapter<Response<PersonalCenterBean>>() {
               @Override
               public void onSuccess(Response<PersonalCenterBean> response) {
                    int code = response.code();
                    // On 401 the token is refreshed, and once the refresh reports success onMe
                    // runs again with a new request. The current 401 response still continues to
                    // the dealWithonSuccess call below, which is given 200 as the expected status.
                    if (code == 401) {
                         RefreshToken.getInstance().refresh(new CallBack() {
                              @Override
                              public void onSuccess(Object result) {
                                   onMe(password);
                              }
                         });
                    }
                    PersonalCenterBean data = dealWithonSuccess(response, 200);
                    if (data != null) {
                         // Profile flags are copied into the process-wide Plugins data before the
                         // local save. Code that reads Plugins therefore sees the new values even
                         // if the database write below throws.
                         Plugins.getData().setRealNameAuthenticated(data.isReal_name_authenticated());
                         Plugins.getData().setOfficialAccount(data.isUpgraded());
                         Plugins.getData().setMobileBound(data.isMobile_bound());
                         Plugins.getData().setUserName(data.getUsername());
                         Plugins.getData().setUserId(data.getUser_id());
                         Plugins.getData().setUserSource(data.getUser_source());

                         Plugins.getLog().d(TAG, "是否绑定手机 : " + data.isMobile_bound());
                         Plugins.getLog().d(TAG, "是否是正式账号 : " + data.isUpgraded());
                         Plugins.getLog().d(TAG, "是否实名认证 : " + data.isReal_name_authenticated());
                         //保存用户数据到本地
                         User user = new User();
                         user.setUsername(data.getUsername());
                         user.setPassword(password);
                         user.setNeed_upgrade(data.isUpgraded());
                         user.setMobilebound(data.isMobile_bound());
                         user.setRealname_authenticated(data.isReal_name_authenticated());
                         user.setUserid(data.getUser_id());
                         user.setUser_source(data.getUser_source());
                         // Login time is taken from the local clock when the profile reply
                         // arrives, in milliseconds since the epoch.
                         user.setLogin_time(System.currentTimeMillis());

                         // insertOrUpdateUser writes the row built above. That row carries the
                         // password that onChangePassword has just set on the server.
                         Injection.provideUserDataSource().insertOrUpdateUser(user);
                    }
               }
          });
     }
}
