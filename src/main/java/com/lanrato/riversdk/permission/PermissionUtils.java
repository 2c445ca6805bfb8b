package com.lanrato.riversdk.permission;

import java.util.List;

/**
 * Runtime permission requests for PermissionHelper, done by utilcode's PermissionUtils
 * (com.blankj.utilcode.util), which asks from its own transparent activity on top of the app.
 * PermissionHelper names permission groups the Android way ("android.permission-group.STORAGE");
 * utilcode expects the bare group name ("STORAGE") and expands it to the group's permissions
 * declared in the manifest. Single permissions ("android.permission.CAMERA") pass unchanged.
 */
public class PermissionUtils {

    private static final String GROUP_PREFIX = "android.permission-group.";

    private final com.blankj.utilcode.util.PermissionUtils request;

    private PermissionUtils(com.blankj.utilcode.util.PermissionUtils request) {
        this.request = request;
    }

    public static PermissionUtils permission(String... permissions) {
        String[] names = new String[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            names[i] = permissions[i].startsWith(GROUP_PREFIX)
                    ? permissions[i].substring(GROUP_PREFIX.length()) : permissions[i];
        }
        return new PermissionUtils(com.blankj.utilcode.util.PermissionUtils.permission(names));
    }

    public PermissionUtils callback(final FullCallback callback) {
        request.callback(new com.blankj.utilcode.util.PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                callback.onGranted(granted);
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                callback.onDenied(deniedForever, denied);
            }
        });
        return this;
    }

    public void request() {
        request.request();
    }

    /**
     * Opens this app's details page in the system settings, where the user can grant permissions
     * denied forever.
     */
    public static void openAppSettings() {
        com.blankj.utilcode.util.PermissionUtils.launchAppDetailsSettings();
    }

    public interface FullCallback {
        void onGranted(List<String> granted);

        void onDenied(List<String> deniedForever, List<String> denied);
    }
}
