/*
 * Entry point for Facebook login. onLogin keeps the caller's ICallBack and launches
 * FacebookLoginActivity, which reaches this object through the static instance to report results.
 * The instance is the object constructed last, so the activity sees a callback only after onLogin
 * succeeds on that object. Debug builds also log the app's signing key hashes and turn on verbose
 * SDK logging.
 */
package com.soldador.module.login.facebook.impl;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.login.IFacebookLogin;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import java.security.MessageDigest;

public class FacebookLoginImpl implements IFacebookLogin {
    private static final String TAG = "FacebookLoginImpl";
    private ICallBack callBack;

    public static FacebookLoginImpl getInstance() {
        return instance;
    }

    private static FacebookLoginImpl instance;

    public FacebookLoginImpl()  {
        // Each construction replaces the shared instance, and getInstance returns null until one
        // exists.
        instance = this;
    }

    @Override
    public void onLogin(Activity activity, Object data, ICallBack callBack) {
        if (Plugins.getUtils().getApkUtils().isDebug()) {
            facebookHashKey();
            //只有在Debug模式下才启动打印Facebook 更详细的异常
            FacebookSdk.setIsDebugEnabled(true);
            //登录的令牌代码更详细
            FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
        }

        // The debug setup above runs even when these checks reject the call; a null activity or
        // callback only logs and returns.
        if (activity == null) {
            Plugins.getLog().e(TAG, "login: Activity 未设置");
            return;
        }

        if (callBack == null) {
            Plugins.getLog().e(TAG, "login: 登录回调未设置");
            return;
        }
        // Stored before the activity starts, so the activity can find it when it reports.
        this.callBack = callBack;
        Intent intent = new Intent(activity,FacebookLoginActivity.class);
        activity.startActivity(intent);
    }

    public ICallBack getCallBack(){
        return this.callBack;
    }

    /**
     * 输出 facebook 需要 的 KeyHash
     */
    private void facebookHashKey(){
        try {
            PackageInfo info = Plugins.getData().getApplication().getPackageManager().getPackageInfo(
                    Plugins.getData().getApplication().getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Logs one hash per signature: the SHA digest of its bytes, Base64-encoded with flags
            // 0, which adds a trailing line break.
            for (Signature signature : info.signatures) {
                MessageDigest md;
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String something = Base64.encodeToString(md.digest(), 0);
                //Facebook 登录需要用到输入下面的key hash
                Plugins.getLog().d("KeyHash:", something);
            }
        } catch (Exception e) {
        }
    }
}
