/*
 * Walks the user through Android runtime permission requests using non-cancelable dialogs shown on
 * whatever activity ActivityUtils reports as top. A public request method opens a rationale
 * dialog, and its confirm button calls request, which asks PermissionUtils for the permissions. On
 * denial, request reports to the denied listener and then either loops back through a retry dialog
 * or, when some permission was denied forever, offers the app settings screen. Dialog texts come
 * from a PermissionLang looked up for one permission or group name. Each dialog step returns
 * silently when no top activity exists, so neither listener is called in that case.
 */
package com.lanrato.riversdk.permission;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

public class PermissionHelper {

    /**
     * Runs the enforced flow, so the retry dialog offers exiting the game instead of giving up;
     * the denial listener given here ignores every callback.
     */
    public static void requestStorage(final OnPermissionGrantedListener grantedListener) {
        showRationaleDialog(true, grantedListener, new OnPermissionDeniedListener() {
            @Override
            public void onPermissionDenied(boolean fromDialog) {
            }
        }, Manifest.permission_group.STORAGE);
    }

    /**
     * Runs the same enforced storage flow, but denials reach deniedListener, which may be called
     * more than once per request, for example from onDenied and again when the user heads to app
     * settings.
     */
    public static void requestStorage(final OnPermissionGrantedListener grantedListener, OnPermissionDeniedListener deniedListener) {
        showRationaleDialog(true, grantedListener, deniedListener, Manifest.permission_group.STORAGE);
    }

    /**
     * The enforce flag decides whether the retry dialog's negative button exits the process or
     * just dismisses the dialog and reports the denial.
     */
    public static void requestCamera(boolean enforce, final OnPermissionGrantedListener grantedListener, OnPermissionDeniedListener deniedListener) {
        showRationaleDialog(enforce, grantedListener, deniedListener, Manifest.permission_group.CAMERA);
    }

    public static void requestMicroPhone(boolean enforce, final OnPermissionGrantedListener grantedListener, OnPermissionDeniedListener deniedListener) {
        showRationaleDialog(enforce, grantedListener, deniedListener, Manifest.permission_group.MICROPHONE);
    }

    /**
     * Below API 23 (M) the grant is reported at once without any check; from 23 on,
     * Settings.System.canWrite decides between calling back now and showing the settings dialog,
     * and that dialog path is not given the listener.
     */
    public static void requestWriteSetting(OnPermissionGrantedListener grantedListener) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(activity)) {
                PermissionHelper.requestWriteSetting(activity);
            } else {
                grantedListener.onPermissionGranted();
            }
        } else {
            grantedListener.onPermissionGranted();
        }
    }

    /**
     * The dialog has only a confirm button and cannot be cancelled, so it is left only by opening
     * the system write-settings screen; the package URI points that screen at this app's own
     * entry.
     */
    private static void requestWriteSetting(final Activity activity) {
        PermissionLang lang = PermissionLang.getInstance(activity, Manifest.permission.WRITE_SETTINGS);
        new AlertDialog.Builder(activity)
                .setTitle(lang.getTitleText())
                .setMessage(lang.getRationaleMsg())
                .setPositiveButton(lang.getConfirmText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * A denial first calls the listener with true and then picks the follow-up dialog. Any entry
     * in deniedForeverList means the system will not prompt again, so only app settings can help;
     * otherwise the retry dialog calls request again, a loop that ends on a grant, on exit, or on
     * dismissal.
     */
    private static void request(final boolean enforce, final PermissionLang lang, final OnPermissionGrantedListener grantedListener, final OnPermissionDeniedListener onPermissionDeniedListener, final String... permissions) {
        //权限请求
        PermissionUtils.permission(permissions)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        grantedListener.onPermissionGranted();
                    }

                    @Override
                    public void onDenied(List<String> deniedForeverList, List<String> deniedList) {
                        onPermissionDeniedListener.onPermissionDenied(true);
                        if (!deniedForeverList.isEmpty()) {
                            showOpenAppSettingDialog(lang, onPermissionDeniedListener);
                        } else {
                            showDeniedDialog(enforce, lang, grantedListener, onPermissionDeniedListener, permissions);
                        }
                    }
                })
                .request();
    }

    /**
     * The positive button re-runs request with the same arguments, so one flow may cycle through
     * denial, this dialog and the system prompt many times. Without enforce, the negative button
     * reports the denial a second time after the report already made in onDenied.
     */
    public static void showDeniedDialog(final boolean enforce, final PermissionLang lang,
                                        final OnPermissionGrantedListener grantedListener,
                                        final OnPermissionDeniedListener onPermissionDeniedListener,
                                        final String... permissions) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(lang.getTitleText())
                .setMessage(lang.getDeniedMsg())
                .setPositiveButton(lang.getPermissionRequestText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        request(enforce, lang, grantedListener, onPermissionDeniedListener, permissions);
                    }
                })
                .setCancelable(false);
        if (enforce) {
            //强制权限
            builder.setNegativeButton(lang.getExitGameText(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    System.exit(0);
                }
            });
        } else {
            builder.setNegativeButton(lang.getConfirmText(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    onPermissionDeniedListener.onPermissionDenied(true);
                }
            });
        }
        builder.create().show();
    }

    public static void showRationaleDialog(boolean enforce, final OnPermissionGrantedListener grantedListener,
                                           final OnPermissionDeniedListener onPermissionDeniedListener,
                                           final String... permissions) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        // Only the first entry selects the texts, and an empty permissions array would throw
        // ArrayIndexOutOfBoundsException here.
        PermissionLang lang = PermissionLang.getInstance(activity, permissions[0]);
        new AlertDialog.Builder(activity)
                .setTitle(lang.getTitleText())
                .setMessage(lang.getRationaleMsg())
                .setPositiveButton(lang.getConfirmText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        request(enforce, lang, grantedListener, onPermissionDeniedListener, permissions);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Choosing settings reports the denial with fromDialog false before leaving; nothing here
     * checks the outcome, so the caller must check again when the user returns. The exit button
     * ends the process with System.exit(0).
     */
    public static void showOpenAppSettingDialog(final PermissionLang lang, final OnPermissionDeniedListener onPermissionDeniedListener) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(lang.getTitleText())
                .setMessage(lang.getDeniedForeverMsg())
                .setPositiveButton(lang.getSettingText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onPermissionDeniedListener.onPermissionDenied(false);
                        PermissionUtils.openAppSettings();
                    }
                })
                .setNegativeButton(lang.getExitGameText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //系统退出
                        System.exit(0);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * 权限授权结果监听器
     */
    public interface OnPermissionDeniedListener {
        /**
         * fromDialog is true from the denial callback and from the retry dialog's dismiss, and
         * false only when the user goes to app settings.
         */
        void onPermissionDenied(boolean fromDialog);
    }

    /**
     * 权限授权结果监听器
     */
    public interface OnPermissionGrantedListener {
        /**
         * Called from the PermissionUtils onGranted callback, or directly from requestWriteSetting
         * when no prompt is needed.
         */
        void onPermissionGranted();
    }
}
