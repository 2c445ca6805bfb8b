package com.soldador.sdk.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.soldador.sdk.supper.inter.callback.ICallBack;
import com.soldador.sdk.supper.inter.permission.IPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runtime permission requests. When every permission is already granted the callback gets
 * onSuccess at once; otherwise a headless fragment added to the activity asks the user, then
 * calls onSuccess (all granted) or onCancel (with the refused ones) and removes itself.
 */
public class PermissionImpl implements IPermission {

    private static final String TAG = "soldador_permission_request";

    @Override
    public void request(FragmentActivity activity, ICallBack callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onSuccess(permissions);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * Asks for its permissions once it is created and answers the callback with the result.
     */
    public static class RequestFragment extends Fragment {

        private String[] permissions;
        private ICallBack callback;

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        List<String> refused = new ArrayList<>();
                        for (String permission : permissions) {
                            if (!Boolean.TRUE.equals(result.get(permission))) {
                                refused.add(permission);
                            }
                        }
                        if (refused.isEmpty()) {
                            callback.onSuccess(permissions);
                        } else {
                            callback.onCancel(refused.toArray(new String[0]));
                        }
                        getParentFragmentManager().beginTransaction().remove(RequestFragment.this).commitAllowingStateLoss();
                    }
                });

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // After a re-creation the request and its callback are gone; only the first instance
            // asks.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(permissions);
        }
    }
}
