/*
 * Base activity that sets up a full-screen, immersive window, applies the chosen language,
 * registers itself with ActivityManager and creates a loading dialog that cannot be cancelled.
 * onCreate runs these steps before inflating the layout from getLayout and then calls initView,
 * which subclasses override. show and hide toggle the dialog, focus changes reapply the hidden
 * system bars, and onDestroy dismisses the dialog and removes the activity from ActivityManager.
 */
package com.soldador.sdk.overseas.base.view.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.soldador.sdk.dialog.widget.progress.UIProgressDialog;
import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.view.activity.ActivityManager;
import com.soldador.sdk.supper.client.Plugins;

/**
 * 所有Activity 的基类
 */
public class BaseActivity extends FragmentActivity {

    protected UIProgressDialog soldaDorLoadingDailog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags and the language are set before super.onCreate and before setContentView,
        // so the layout is inflated into a window that is already configured.
        setFull();
        Plugins.getUtils().getLanguageUtils().changeTo(this);
        //设置 activity管理器
        ActivityManager.push(this);
        soldaDorLoadingDailog = new UIProgressDialog.WeBoBuilder(this).setMessage(R.string.soldador_sdk_string_jzz).create();
        soldaDorLoadingDailog.setCancelable(false);
        soldaDorLoadingDailog.setCanceledOnTouchOutside(false);
        // setSystemUiVisibility replaces the whole flag set, so this call overrides the flags set
        // in setFull; on API 19 and above the result is hidden navigation, fullscreen and
        // IMMERSIVE_STICKY, without the LAYOUT_* flags.
        hideBottomUIMenu();
        super.onCreate(savedInstanceState);
        // A layout id of 0, the default, skips setContentView; initView still runs.
        if (getLayout() != 0){
            setContentView(getLayout());
        }
        initView();
    }

    /**
     * 添加初始化View的方法
     */
    protected void initView() {

    }

    /**
     * 当语言发生变化时
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //重新刷新界面上的语言
        Plugins.getUtils().getLanguageUtils().changeTo(this);
    }

    /**
     * 隐藏Activity下面的虚拟按键
     */
    @SuppressLint("NewApi")
    public void hideBottomUIMenu() {
        //隐藏虚拟按键, 并且全屏
        if (Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            //for new api versions.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, while the activity it belongs to is
        // still alive.
        if (soldaDorLoadingDailog != null && soldaDorLoadingDailog.isShowing())
            soldaDorLoadingDailog.dismiss();
        super.onDestroy();
        // Removal from ActivityManager comes last, so lookups through ActivityManager still find
        // this activity during super.onDestroy.
        ActivityManager.remove(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 获得焦点时隐藏虚拟按键
     *
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window regains focus the full flag set is applied again, so the system
        // bars hidden on create stay hidden after focus returns.
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION /*隐藏虚拟按键*/
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); /*隐藏虚拟按键*/
        }
    }

    private void setFull() {
        // On API 28 and above, content may extend into the display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
        );
    }

    protected String getXSoldadorTTG() {
        return Plugins.getData().getTtg();
    }

    public void show() {
        // Shows the dialog only when it is not already showing and the activity is not finishing,
        // so repeated calls do not stack dialogs.
        if (soldaDorLoadingDailog != null && !soldaDorLoadingDailog.isShowing() && !BaseActivity.this.isFinishing())
            soldaDorLoadingDailog.show();
    }

    public void hide() {
        if (soldaDorLoadingDailog != null && soldaDorLoadingDailog.isShowing() && !BaseActivity.this.isFinishing())
            soldaDorLoadingDailog.dismiss();
    }

    public void hintNetWorkExceptionShowToast() {
        // Posts the toast through the main-thread runner, so callers on background threads can use
        // it.
        Plugins.getUtils().getThreadPoolUtils().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Plugins.getUtils().getToastUtils().show(getResources().getString(R.string.soldador_sdk_string_wlqqycqshcs));
            }
        });
    }
    protected int getLayout() {
        return 0;
    }
}
