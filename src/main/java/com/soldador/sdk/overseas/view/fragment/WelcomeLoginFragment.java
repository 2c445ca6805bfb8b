package com.soldador.sdk.overseas.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldador.sdk.mta.LogUtils;
import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.base.view.fragment.base.BaseFragment;
import com.soldador.sdk.overseas.common.__SDK_COMMON_DATA__;
import com.soldador.sdk.overseas.status.FIRSTLOGIN;
import com.soldador.sdk.overseas.status.PAGESTATUS;
import com.soldador.sdk.supper.client.Plugins;

/**
 * 欢迎登录界面
 * Every successful login ends here: the page greets the account for a moment, then loginSuccess()
 * closes MainActivity and hands the user token to the game's login callback.
 * Callers commit this fragment and call setUsernameAccount / welcomeLoginSuccess at once, before
 * its view exists, so both are kept in fields and applied when the view is built.
 */
public class WelcomeLoginFragment extends BaseFragment {

    private static final String TAG = WelcomeLoginFragment.class.getSimpleName();
    /**
     * How long the welcome page stays before the login callback runs.
     */
    private static final long WELCOME_TIME = 1500L;

    private TextView soldadorTextViewWelcomeUsername;
    private ImageView soldadorImageViewLogo;
    private String usernameAccount;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loginSuccessRunnable = new Runnable() {
        @Override
        public void run() {
            // The login flow ends here: like the close button of UpgradeAccountFragment, mark it
            // finished, so an upgrade page opened later from the personal center goes back there
            // instead of completing a login again.
            if (__SDK_COMMON_DATA__.CHUJIANSDKFIRSTLOGIN == FIRSTLOGIN.LOGIN_NO_FIRST) {
                __SDK_COMMON_DATA__.CHUJIANSDKFIRSTLOGIN = FIRSTLOGIN.LOGIN_NO_FIRST_FINISH;
            }
            loginSuccess();
        }
    };

    public static WelcomeLoginFragment newInstance() {
        Bundle args = new Bundle();
        WelcomeLoginFragment fragment = new WelcomeLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.soldador_sdk_fragment_welcomelogin;
    }

    @Override
    protected void initView() {
        super.initView();
        LogUtils.event("VIEW", "WelcomeLoginFragment");
        soldadorTextViewWelcomeUsername = (TextView) findViewById(R.id.soldadorTextViewWelcomeUsername);
        soldadorImageViewLogo = (ImageView) findViewById(R.id.soldadorImageViewLogo);
        showUsernameAccount();
        Glide.with(this).load(Plugins.getSettingsConfig().getValues("sdk_logo")).into(soldadorImageViewLogo);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        __SDK_COMMON_DATA__.MPAGESTATUS = PAGESTATUS.WELCOME;
    }

    /**
     * 设置欢迎的账号名（可能带 FB/HW 前缀）
     */
    public void setUsernameAccount(String usernameAccount) {
        this.usernameAccount = usernameAccount;
        showUsernameAccount();
    }

    private void showUsernameAccount() {
        if (soldadorTextViewWelcomeUsername != null && usernameAccount != null) {
            soldadorTextViewWelcomeUsername.setText(getString(R.string.soldador_sdk_string_hyhl, usernameAccount));
        }
    }

    /**
     * 登录成功：欢迎页停留片刻后回调游戏
     */
    public void welcomeLoginSuccess() {
        Plugins.getLog().d(TAG, "welcomeLoginSuccess : " + usernameAccount);
        handler.removeCallbacks(loginSuccessRunnable);
        handler.postDelayed(loginSuccessRunnable, WELCOME_TIME);
    }

    @Override
    public void onDestroy() {
        // Replaced by another page while MainActivity stays (e.g. the login page after a failed
        // token check): the pending success is dropped. When MainActivity itself closes, the login
        // has still succeeded and the callback still runs.
        if (getActivity() != null && !getActivity().isFinishing()) {
            handler.removeCallbacks(loginSuccessRunnable);
        }
        super.onDestroy();
    }
}
