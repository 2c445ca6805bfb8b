/*
 * Launches the game's entry Activity named in the local configuration and removes itself from the
 * task. onCreate calls start, which reads the fully qualified class name stored under the key
 * com.soldador.sdk.main.launcher.activity, logs it, and passes it to goSplash. goSplash resolves
 * the class with Class.forName, starts it with an explicit Intent and finishes this Activity. When
 * the key is missing or empty, or goSplash throws, start shows a dialog instead, and the process
 * ends when its button is pressed.
 */
package com.soldador.sdk.framework.impl.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.soldador.sdk.overseas.base.view.activity.BaseActivity;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.CallBack;
import com.soldador.sdk.utils.ExceptionUtils;

public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // start runs straight from onCreate with no layout set, so on the success path this screen
        // is visible only until finish() runs.
        start();
        
    }

    /**
     * 进行权限检查
     */
    private void checkPermission() {
        Plugins.getPermission().request(this, new CallBack() {
            @Override
            public void onSuccess(Object data) {
                start();
                finish();
            }

            @Override
            public void onCancel(Object data) {
                start();
                finish();
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
    * 设置全屏，无状态栏等
    */
    private void setFull() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final View decorView = getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(flags);
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(flags);
                }
            }
        });
    }

    /**
     * 设置横竖屏
     */
    private void setScreen() {
        String name = Plugins.getLocalConfig().getValues("com.soldador.sdk.main.launcher.activity");
        if (name != null && !"".equals(name) && name.equals("vertical")) {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                //不是Android 8.0的情况下才限制横竖屏
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        } else {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                //不是Android 8.0的情况下才限制横竖屏
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        }
    }

    /**
     * 启动
     */
    private void start() {
        // The value has to be a class name that Class.forName can load, such as
        // com.example.game.MainActivity. It is read afresh each time start runs, because nothing
        // is cached here.
        String launcherName = Plugins.getLocalConfig().getValues("com.soldador.sdk.main.launcher.activity");
        Plugins.getLog().i(TAG, "LauncherActivity : " + launcherName);
        // Null and the empty string both count as not configured. In that case goSplash is never
        // reached and this Activity stays open behind the dialog.
        if (launcherName == null || "".equals(launcherName)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            builder.setMessage("未配置启动的Activity,无法运行程序！");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // System.exit(0) ends the whole process, not just this Activity, so the app
                    // cannot go on without a launcher class.
                    System.exit(0);
                }
            });
            builder.show();
        } else {
            // Any failure in goSplash, such as a ClassNotFoundException for a wrong name, is
            // logged, and a dialog whose only button exits the process is shown.
            try {
                goSplash(launcherName);
            } catch (Exception e) {
                Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                builder.setMessage("启动的Activity无法加载,无法运行程序！");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        System.exit(0);
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * 跳转游戏启动页
     */
    private void goSplash(String pkgClass) throws Exception {
        Plugins.getLog().i(TAG, "PackageName : " + Plugins.getUtils().getApkUtils().getPackageName());
        Intent intent = new Intent();
        // The class comes from the config string alone, and startActivity throws if the loaded
        // class is not an Activity declared for the app. That exception reaches start the same way
        // a load failure does.
        intent.setClass(SplashActivity.this, Class.forName(pkgClass));
        startActivity(intent);
        // finish() follows startActivity so that pressing back in the launched Activity does not
        // return to this splash screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
