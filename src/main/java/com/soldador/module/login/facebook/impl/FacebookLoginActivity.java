/*
 * Runs the Facebook sign-in as its own screen and reports the outcome to the ICallBack held by
 * FacebookLoginImpl. onCreate sizes a spacer view to the system status bar height. It then either
 * reports a cached, unexpired access token at once or starts a login that asks for public_profile.
 * A fresh login's result returns through onActivityResult into the CallbackManager, which
 * dispatches to the registered FacebookCallback. Success, cancel and error each notify the
 * callback if one is set and then close the activity. A success payload is a JSON string with
 * token, userId and applicationId.
 */
package com.soldador.module.login.facebook.impl;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.soldador.module.login.impl.R;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.utils.ExceptionUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookLoginActivity extends Activity {
    private static final String TAG = "FacebookLoginActivity";
    /**
     * Created in onCreate and fed only by onActivityResult; the FacebookCallback registered below
     * hears results only through it.
     */
    private CallbackManager callbackManager;

    /**
     * Used only to log whether the Facebook app is installed; the login proceeds either way.
     */
    private static final String FACEBOOKPKGNAME = "com.facebook.katana";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook_login);
        // The cast requires this view's parent to be a LinearLayout; its height becomes the status
        // bar height, so content sits below the bar.
        View rlLogin = findViewById(R.id.status_bar_height);
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)rlLogin.getLayoutParams();
        params.height =getStatusBarHeight();
        rlLogin.setLayoutParams(params);

        callbackManager = CallbackManager.Factory.create();
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        // 判断是不是已经登录了
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();

        //检查是否有安装 facebook
        boolean isFacebookExist = checkFacebookExist();

        if (isFacebookExist) {
            Plugins.getLog().d(TAG, "有安装 FACEBOOK  ");
        } else {
            Plugins.getLog().d(TAG, "没有安装 FACEBOOK ");
        }

        // An unexpired cached token skips the login UI, and its fields are reported exactly as the
        // SDK holds them.
        if (isLoggedIn) {
            Plugins.getLog().d(TAG, "FACEBOOK 登录过，直接登录");
            final String token = accessToken.getToken();
            final String applicationId = accessToken.getApplicationId();
            final String userId = accessToken.getUserId();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("token", token);
                jsonObject.put("userId", userId);
                jsonObject.put("applicationId", applicationId);
            } catch (JSONException e) {
                Plugins.getLog().e(TAG,"Facebook AccessToken 创建失败");
            }
            // With no callback set, the result is dropped, but the activity still finishes.
            if (FacebookLoginImpl.getInstance().getCallBack() != null) {
                FacebookLoginImpl.getInstance().getCallBack().onSuccess(jsonObject.toString());
            }
            finish();
        } else {
            Plugins.getLog().d(TAG, "facebook 没有登录过，直接登录");
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
        }

        // Results reach this callback only when onActivityResult runs, which is after onCreate
        // returns, so registering here still catches the login started above.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Plugins.getLog().d(TAG, "onSuccess");
                        AccessToken accessToken = loginResult.getAccessToken();
                        String token = accessToken.getToken();
                        String applicationId = accessToken.getApplicationId();
                        String userId = accessToken.getUserId();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("token", token);
                            jsonObject.put("userId", userId);
                            jsonObject.put("applicationId", applicationId);
                        } catch (JSONException e) {
                            Plugins.getLog().e(TAG,"Facebook AccessToken 创建失败");
                        }
                        if (FacebookLoginImpl.getInstance().getCallBack() != null) {
                            FacebookLoginImpl.getInstance().getCallBack().onSuccess(jsonObject.toString());
                        }
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        Plugins.getLog().d(TAG, "onCancel");
                        if (FacebookLoginImpl.getInstance().getCallBack() != null) {
                            // A cancel is reported with an empty message, and an error passes the
                            // SDK exception through unchanged.
                            FacebookLoginImpl.getInstance().getCallBack().onCancel("");
                        }
                        finish();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Plugins.getLog().d(TAG, "onError:" + exception.toString());
                        if (FacebookLoginImpl.getInstance().getCallBack() != null) {
                            FacebookLoginImpl.getInstance().getCallBack().onException(exception);
                        }
                        finish();
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reapplies the chosen language each time the screen becomes visible, not just on
        // creation.
        Plugins.getUtils().getLanguageUtils().changeTo(this);
    }

    private int getStatusBarHeight() {
        Resources resources = getResources();
        // If the platform dimension were missing, the id would be 0 and getDimensionPixelSize
        // would throw Resources.NotFoundException.
        int dqnId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resources.getDimensionPixelSize(dqnId);
        Plugins.getLog().d("dbw", "Status height:" + statusBarHeight);
        return statusBarHeight;
    }


    /**
     * 检查 有没有 安装 facebook
     */
    private boolean checkFacebookExist() {
        ApplicationInfo applicationInfo = null;
        try {
            // With GET_UNINSTALLED_PACKAGES, the lookup also matches an app removed with its data
            // kept; NameNotFoundException is logged and treated as not installed.
            applicationInfo = getPackageManager().getApplicationInfo(FACEBOOKPKGNAME, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }
        return applicationInfo != null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This forwarding is what fires the FacebookCallback registered in onCreate; without it a
        // fresh login never reports back.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
