/*
 * Static entry points for the host app. login stores its callback in __SDK_COMMON_DATA__ and only
 * then launches MainActivity. openPersonalCenter sets the personal-center status to
 * PERSONAL_CENTER_START and launches the same activity with an extra. setAutomaticLogin and
 * listenerSwitchAccount just record values in shared static fields, and init and exit have empty
 * bodies.
 */
package com.soldador.sdk.overseas.client;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.soldador.sdk.framework.callback.LogInCallBack;
import com.soldador.sdk.framework.callback.SwitchAccountCallBack;
import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.common.__DATA_COMMON_STATUS__;
import com.soldador.sdk.overseas.common.__SDK_COMMON_DATA__;
import com.soldador.sdk.overseas.common.status.SDK_OPEN_PERSONAL_CENTER;
import com.soldador.sdk.overseas.view.activity.MainActivity;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.utils.ExceptionUtils;

public final class SoldaDorSDK {
    public static void init(final Application application) {
    }

    public static void setAutomaticLogin(boolean automaticLogin) {
        __SDK_COMMON_DATA__.AUTO_LOGIN = automaticLogin;
    }

    public static void login(Context context, LogInCallBack<String, String, String> logInCallBack) {
        try {
            __SDK_COMMON_DATA__.LOGINCALLBACK = logInCallBack;
            Intent intent = new Intent(context, MainActivity.class);
            // Starting from a non-Activity context, such as the Application, needs
            // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.soldador_sdk_anim_in_lefttoright, R.anim.soldador_sdk_anim_activity_stay);
            }
        } catch (Exception e) {
            // Launch errors are logged and swallowed, and the callback stored above stays in
            // place.
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }
    }

    /**
     * Unlike login, this has no try/catch, so a failed start throws to the caller and the status
     * set here is left as PERSONAL_CENTER_START.
     */
    public static void openPersonalCenter(Activity activity) {
        __DATA_COMMON_STATUS__.SDK_OPEN_PERSONAL_CENTER_STATUS = SDK_OPEN_PERSONAL_CENTER.PERSONAL_CENTER_START;
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("OPENPERSONALCENTER", "OPENPERSONALCENTER");
        activity.startActivity(intent);
    }

    public static void exit() {
    }

    public static void listenerSwitchAccount(SwitchAccountCallBack switchAccountCallBack) {
        __SDK_COMMON_DATA__.SWITCHACCOUNTCALLBACK = switchAccountCallBack;
    }
}
