/*
 * Base fragment for screens hosted in MainActivity: it builds a loading dialog on attach, takes
 * MainActivity's fragment manager for replaceFragment, and registers a network receiver once the
 * activity exists. The receiver's callback hides the dialog when the network is lost, and
 * onDestroy dismisses the dialog and unregisters the receiver. As an IView it turns presenter
 * messages into toasts, keeps shared username and password length filters, and hands a non-empty
 * access token to the global login callback in loginSuccess.
 */
package com.soldador.sdk.overseas.base.view.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.soldador.sdk.dialog.widget.progress.UIProgressDialog;
import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.base.net.NetWorkChangReceiver;
import com.soldador.sdk.overseas.base.presenter.IPresenter;
import com.soldador.sdk.overseas.base.view.IView;
import com.soldador.sdk.overseas.common.__SDK_COMMON_DATA__;
import com.soldador.sdk.overseas.internationalization.SoldaDorErrToastUtils;
import com.soldador.sdk.overseas.view.activity.ActivityManager;
import com.soldador.sdk.overseas.view.activity.MainActivity;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.utils.ExceptionUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class BaseFragment<P extends IPresenter> extends IBaseFragment implements IView {
    private static final String TAG = BaseFragment.class.getSimpleName();
    /**
     * Static, so it is shared by every BaseFragment. Each fragment registers its own receiver in
     * onActivityCreated; the flag is set on register and cleared when one of them unregisters.
     */
    public static boolean REGISTERED_NETWORK_CHANGE_BROADCAST = false;
    /**
     * Per-instance receiver that stays null until onActivityCreated registers it; onDestroy
     * unregisters it only when it is non-null.
     */
    private NetWorkChangReceiver netWorkChangReceiver;
    /**
     * FragmentManager控制层销毁机制
     */
    private FragmentManager supportFragmentManager;
    /**
     * 初始化presenter
     */
    protected P presenter = initPresenter();
    private UIProgressDialog uiProgressDialog;
    protected InputFilter lengthfilter20 = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // dest is the text already in the field. If it is longer than 20 characters, its first
            // 20 characters become the replacement for the inserted text; otherwise null keeps the
            // edit as typed.
            String disAllowedAmount = dest.toString();
            if (disAllowedAmount != null && disAllowedAmount.length() > PASSWORD_MAXLENGTH) {
                return disAllowedAmount.substring(0, PASSWORD_MAXLENGTH);
            }
            return null;
        }
    };
    protected InputFilter lengthfilter50 = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Same rule as lengthfilter20, with a 50-character limit.
            String disAllowedAmount = dest.toString();
            if (disAllowedAmount != null && disAllowedAmount.length() > USERNAME_MAXLENGTH) {
                return disAllowedAmount.substring(0, USERNAME_MAXLENGTH);
            }
            return null;
        }
    };
    /**
     * Filters run in array order: the custom filter first, then LengthFilter, which caps the total
     * length at 50 for usernames.
     */
    protected InputFilter[] userNameAndPasswordInputFilter = new InputFilter[]{lengthfilter50, new InputFilter.LengthFilter(USERNAME_MAXLENGTH)};
    /**
     * Same pairing for passwords, capped at 20.
     */
    protected InputFilter[] passwordAndPasswordInputFilter = new InputFilter[]{lengthfilter20, new InputFilter.LengthFilter(PASSWORD_MAXLENGTH)};

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        uiProgressDialog = new UIProgressDialog.WeBoBuilder(getActivity()).setMessage(R.string.soldador_sdk_string_jzz).create();
        uiProgressDialog.setCancelable(false);
        uiProgressDialog.setCanceledOnTouchOutside(false);
        // The manager comes from MainActivity, found through ActivityManager, not from this
        // fragment's host; if MainActivity is not registered, the field stays null.
        FragmentActivity soldaDorMainActivity = (FragmentActivity) ActivityManager.getActivity(MainActivity.class);
        if (soldaDorMainActivity != null) {
            supportFragmentManager = soldaDorMainActivity.getSupportFragmentManager();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void replaceFragment(Fragment fragment) {
        // Does nothing while MainActivity.ISSAVEINSTANCE is true, and otherwise needs the
        // supportFragmentManager set in onAttach to be non-null.
        if (!MainActivity.ISSAVEINSTANCE) {
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.soldador_in_lefttoright, R.anim.soldador_out_righttoleft);
            fragmentTransaction.replace(MainActivity.SOLDADOR_FRAMELAYOUT, fragment);
            Activity activity = ActivityManager.getActivity(MainActivity.class);
            // The transaction is committed only while MainActivity is registered and not
            // finishing; commitAllowingStateLoss avoids the exception a plain commit throws after
            // state has been saved.
            if (activity != null && !activity.isFinishing()) {
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }


    /**
     * 检测网络是否可用
     *
     * @return
     */
    public boolean isNetworkAvaiable() {
        return Plugins.getUtils().getNetworkUtils().isAvailable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog whether or not it is showing.
        if (uiProgressDialog != null) {
            uiProgressDialog.dismiss();
        }
        // Any exception from unregistering is logged rather than thrown, so the rest of
        // destruction is not interrupted.
        try {
            if (netWorkChangReceiver != null) {
                getContext().unregisterReceiver(netWorkChangReceiver);
                REGISTERED_NETWORK_CHANGE_BROADCAST = false;
            }
        } catch (Exception e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Registers once per fragment instance, so each fragment gets its own network callbacks.
            if (netWorkChangReceiver == null) {
                netWorkChangReceiver = new NetWorkChangReceiver();
                netWorkChangReceiver.setNetWorkChange(netWorkChange);
                IntentFilter intentFilter = new IntentFilter();
                // The receiver's onReceive acts only on WIFI_STATE_CHANGED_ACTION and
                // CONNECTIVITY_ACTION; NETWORK_STATE_CHANGED_ACTION broadcasts reach it and are
                // ignored.
                intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                getContext().registerReceiver(netWorkChangReceiver, intentFilter);
                REGISTERED_NETWORK_CHANGE_BROADCAST = true;
            }
        } catch (Exception e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }
    }

    private NetWorkChangReceiver.NetWorkChange netWorkChange = new NetWorkChangReceiver.NetWorkChange() {
        @Override
        public void netWorkChange(NetWorkChangReceiver.NETTYPE nettype, boolean isNetWorkAviable) {
            Plugins.getLog().d(TAG, "NETWORK TYPE : " + nettype.name() + "  " + isNetWorkAviable);
            // Only a loss is acted on, by hiding the loading dialog; a regained network is just
            // logged.
            if (!isNetWorkAviable) {
                hideDialog();
            }
        }
    };


    @Override
    public void showToast(String message) {
        // A null message is ignored. A numeric message is treated as an error code: "1001" goes to
        // SoldaDorErrToastUtils.showToast(1001), while "Timeout" is shown as plain text.
        if (message != null) {
            // The dialog is hidden before either kind of toast is shown.
            hideDialog();
            try {
                SoldaDorErrToastUtils.showToast(Integer.parseInt(message));
            } catch (NumberFormatException e) {
                Plugins.getUtils().getToastUtils().show(message);
            }
        }
    }

    /**
     * Ignores the code, so nothing is shown.
     */
    @Override
    public void showErrorInfo(int errorCode) {
    }

    @Override
    public void showDialog() {
        if (uiProgressDialog != null && !uiProgressDialog.isShowing()) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                uiProgressDialog.show();
            }
        }
    }

    @Override
    public void hideDialog() {
        // Dismisses after a 50 ms delay, on the main thread. If the fragment is not RESUMED when
        // the timer fires, for example because it was paused, nothing happens and the dialog stays
        // visible.
        Observable.timer(50, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {//如果在前台
                    if (uiProgressDialog != null && uiProgressDialog.isShowing()) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            uiProgressDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化presenter
     *
     * @return
     */
    protected P initPresenter() {
        // Returns null by default. It is called from this class's field initializer, before
        // subclass fields and constructor bodies run, so an override cannot use subclass fields.
        return null;
    }

    /**
     * 登录成功回调
     */
    protected void loginSuccess() {
        // Finishes MainActivity first, then reports to the global LOGINCALLBACK if one is set.
        Plugins.getLog().d(TAG, "loginSuccess");
        ActivityManager.finishActivity(MainActivity.class);
        if (__SDK_COMMON_DATA__.LOGINCALLBACK != null) {
            String xSoldadorAccessToken = Plugins.getData().getUserXSoldaDorAccessToken();
            // A null or empty token is passed to onFailure as is; any other token goes to
            // onSuccess.
            if (xSoldadorAccessToken != null && !"".equals(xSoldadorAccessToken)) {
                __SDK_COMMON_DATA__.LOGINCALLBACK.onSuccess(xSoldadorAccessToken);
            } else {
                __SDK_COMMON_DATA__.LOGINCALLBACK.onFailure(xSoldadorAccessToken);
            }
        }
    }

    public static final int USERNAME_MAXLENGTH = 50;
    public static final int PASSWORD_MAXLENGTH = 20;

    protected static <T extends BaseFragment> T newInstance() {
        return null;
    }

    /**
     * 初始化组件
     */
    @Override
    protected void initView() {
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
