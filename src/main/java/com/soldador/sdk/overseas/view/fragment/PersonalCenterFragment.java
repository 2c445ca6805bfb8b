/*
 * Shows the account center for the signed-in user: a logo, a close icon and four rows for change
 * password, upgrade account, fan page and switch account. When the activity is created it records
 * the page state and styles the rows from the locally stored account. onMe hands the work to the
 * presenter, and onMeCallBack later restyles the same views from the server's PersonalCenterBean,
 * so the later call sets the final state. Both paths set ISUPDATEACCOUNT, which onClick reads to
 * decide whether change password may open. Switching account sets two global flags, closes
 * MainActivity, and then fires the registered switch-account callback on the main thread.
 */
package com.soldador.sdk.overseas.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldador.sdk.bean.chujianuser.PersonalCenterBean;
import com.soldador.sdk.mta.LogUtils;
import com.soldador.sdk.mta.MTAUtils;
import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.base.view.fragment.base.BaseFragment;
import com.soldador.sdk.overseas.common.__DATA_COMMON_STATUS__;
import com.soldador.sdk.overseas.common.__SDK_COMMON_DATA__;
import com.soldador.sdk.overseas.common.status.SDK_SWITCH;
import com.soldador.sdk.overseas.presenter.PersonalCenterFragmentPresenter;
import com.soldador.sdk.overseas.status.FIRSTLOGIN;
import com.soldador.sdk.overseas.status.PAGESTATUS;
import com.soldador.sdk.overseas.view.activity.ActivityManager;
import com.soldador.sdk.overseas.view.activity.MainActivity;
import com.soldador.sdk.overseas.view.activity.ProtocalActivity;
import com.soldador.sdk.overseas.view.fragment.iview.IPersonalCenterFragment;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.utils.ExceptionUtils;

/**
 * Acts as its own click listener for the close icon and the four row layouts, and as the view side
 * of PersonalCenterFragmentPresenter.
 */
public class PersonalCenterFragment extends BaseFragment<PersonalCenterFragmentPresenter> implements View.OnClickListener, IPersonalCenterFragment {

    private static final String TAG = "PersonalCenterFragment";
    private ImageView soldadorImageViewClose;
    private ImageView soldadorImageViewLogo;
    private TextView soldadorTextViewHintUpgradeAccount;
    private TextView soldadorTextViewUsername;
    private TextView soldadorTextViewChangePassword;
    private ImageView soldadorImageViewEnterChangePassword;
    private ImageView soldadorImageViewChangePassword;
    private ImageView soldadorImageViewUpgradeAccount;
    private TextView soldadorTextViewUpgradeAccount;
    private ImageView soldadorImageViewEnterUpgradeAccount;
    private ImageView soldadorImageViewFacebookFanPage/*facebook主页*/;
    private TextView soldadorTextViewFacebookFanPage/*facebook主页*/;
    private ImageView soldadorImageViewEnterFacebookFanPage/*facebook主页*/;
    private ImageView soldadorImageViewSwitchAccount/*切换账号*/;
    private TextView soldadorTextViewSwitchAccount/*切换账号*/;
    private ImageView soldadorImageViewEnterSwitchAccount/*切换账号*/;
    private RelativeLayout soldadorRelativeLayoutChangePassword;
    private RelativeLayout soldadorRelativeLayoutUpgradeAccount;
    private RelativeLayout soldadorRelativeLayoutFacebookFanPage;
    private RelativeLayout soldadorRelativeLayoutSwitchAccount;
    /**
     * Written only when the fan page row is tapped and read right away to build the intent, so it
     * holds the value from the last tap.
     */
    private String facebookFanPage/*Facebook主页*/;
    /**
     * True means the account is not yet official. It stays false until onActivityCreated or
     * onMeCallBack sets it, so a change-password tap before either has run is let through.
     */
    private boolean ISUPDATEACCOUNT/*是否还未升级正式账号*/ = false;

    @Override
    protected int getLayout() {
        return R.layout.soldador_sdk_fragment_personalcenter;
    }//getLayout()

    @Override
    protected PersonalCenterFragmentPresenter initPresenter() {
        return new PersonalCenterFragmentPresenter(this);
    }//initPresenter()

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        super.initView();
        LogUtils.event("VIEW", "PersonalCenterFragment");
        // Every view is looked up from the layout returned by getLayout. A missing id gives null,
        // and the setOnClickListener calls below would then throw.
        soldadorImageViewClose = (ImageView) findViewById(R.id.soldadorImageViewClose);
        soldadorTextViewHintUpgradeAccount = (TextView) findViewById(R.id.soldadorTextViewHintUpgradeAccount);
        soldadorTextViewUsername = (TextView) findViewById(R.id.soldadorTextViewUsername);
        soldadorImageViewChangePassword = (ImageView) findViewById(R.id.soldadorImageViewChangePassword);
        soldadorTextViewChangePassword = (TextView) findViewById(R.id.soldadorTextViewChangePassword);
        soldadorImageViewEnterChangePassword = (ImageView) findViewById(R.id.soldadorImageViewEnterChangePassword);
        soldadorImageViewUpgradeAccount = (ImageView) findViewById(R.id.soldadorImageViewUpgradeAccount);
        soldadorTextViewUpgradeAccount = (TextView) findViewById(R.id.soldadorTextViewUpgradeAccount);
        soldadorImageViewEnterUpgradeAccount = (ImageView) findViewById(R.id.soldadorImageViewEnterUpgradeAccount);
        soldadorImageViewFacebookFanPage = (ImageView) findViewById(R.id.soldadorImageViewFacebookFanPage);
        soldadorTextViewFacebookFanPage = (TextView) findViewById(R.id.soldadorTextViewFacebookFanPage);
        soldadorImageViewEnterFacebookFanPage = (ImageView) findViewById(R.id.soldadorImageViewEnterFacebookFanPage);
        soldadorImageViewLogo = (ImageView) findViewById(R.id.soldadorImageViewLogo);
        soldadorImageViewSwitchAccount = (ImageView) findViewById(R.id.soldadorImageViewSwitchAccount);
        soldadorTextViewSwitchAccount = (TextView) findViewById(R.id.soldadorTextViewSwitchAccount);
        soldadorImageViewEnterSwitchAccount = (ImageView) findViewById(R.id.soldadorImageViewEnterSwitchAccount);
        soldadorRelativeLayoutChangePassword = (RelativeLayout) findViewById(R.id.soldadorRelativeLayoutChangePassword);
        soldadorRelativeLayoutUpgradeAccount = (RelativeLayout) findViewById(R.id.soldadorRelativeLayoutUpgradeAccount);
        soldadorRelativeLayoutFacebookFanPage = (RelativeLayout) findViewById(R.id.soldadorRelativeLayoutFacebookFanPage);
        soldadorRelativeLayoutSwitchAccount = (RelativeLayout) findViewById(R.id.soldadorRelativeLayoutSwitchAccount);

        // Listeners go on the RelativeLayout rows rather than on their icons, which is why onClick
        // matches the row ids.
        soldadorImageViewClose.setOnClickListener(this);
        soldadorRelativeLayoutChangePassword.setOnClickListener(this);
        soldadorRelativeLayoutUpgradeAccount.setOnClickListener(this);
        soldadorRelativeLayoutFacebookFanPage.setOnClickListener(this);
        soldadorRelativeLayoutSwitchAccount.setOnClickListener(this);

        // The logo source comes from the settings config key "sdk_logo" each time the view is
        // built. Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(Plugins.getSettingsConfig().getValues("sdk_logo")).into(soldadorImageViewLogo);

    }//initView()

    /**
     * 获取fragmnet实例
     */
    public static PersonalCenterFragment newInstance() {
        // The bundle is empty and nothing in this class reads arguments, so every instance starts
        // the same.
        Bundle args = new Bundle();

        PersonalCenterFragment fragment = new PersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }//newInstance()

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.soldadorImageViewClose) {
            // Closing goes through ActivityManager, which finishes MainActivity as a whole rather
            // than just popping this fragment.
            ActivityManager.finishActivity(MainActivity.class);
        } else if (id == R.id.soldadorRelativeLayoutChangePassword/*修改密码*/) {
            // The network check comes first. Offline, the user gets the same toast resource as the
            // other offline branches, and the upgrade state is not consulted.
            if (isNetworkAvaiable()) {
                // Non-official accounts are stopped here with a toast. This matches the gray
                // styling that the change-password row gets when ISUPDATEACCOUNT is true.
                if (ISUPDATEACCOUNT) {
                    Plugins.getUtils().getToastUtils().show(getResources().getString(R.string.soldador_sdk_string_qxsjptzh));
                } else {
                    replaceFragment(ChangePasswordFragment.newInstance());
                }//if
            } else {
                Plugins.getUtils().getToastUtils().show(getResources().getString(R.string.soldador_sdk_string_wlqqycqshcs));
            }//if
        } else if (id == R.id.soldadorRelativeLayoutUpgradeAccount/*升级正式账号*/) {
            if (isNetworkAvaiable()) {
                replaceFragment(UpgradeAccountFragment.newInstance());
            } else {
                Plugins.getUtils().getToastUtils().show(getResources().getString(R.string.soldador_sdk_string_wlqqycqshcs));
            }//if
        } else if (id == R.id.soldadorRelativeLayoutFacebookFanPage/*facebook主页*/) {
            if (isNetworkAvaiable()) {
                try {
                    // The URL is read from config on every tap and sent to ProtocalActivity under
                    // the same extra key that RegisteredFragment uses for the terms page.
                    facebookFanPage = Plugins.getSettingsConfig().getValues("facebook_home_url");
                    Intent intent = new Intent(getActivity(), ProtocalActivity.class);
                    intent.putExtra("SOLDADOR_USER_PROTOCAL", facebookFanPage);
                    startActivity(intent);
                } catch (Exception e) {
                    Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                }//try-catch
            } else {
                Plugins.getUtils().getToastUtils().show(getResources().getString(R.string.soldador_sdk_string_wlqqycqshcs));
            }//if
        } else if (id == R.id.soldadorRelativeLayoutSwitchAccount/*切换账号*/) {
            // Both global flags are set before MainActivity is finished, so code that runs during
            // teardown or in the callback already sees the switch state.
            __DATA_COMMON_STATUS__.SDK_SWITCH_STATUS = SDK_SWITCH.SWITCH_YES;
            __SDK_COMMON_DATA__.CHUJIANSDKFIRSTLOGIN = FIRSTLOGIN.LOGIN_NO_FIRST;
            ActivityManager.finishActivity(MainActivity.class);
            // The worker thread sleeps 100 ms and then posts back to the main thread. The callback
            // therefore runs at least 100 ms after finishActivity returns, and it runs on the UI
            // thread.
            Plugins.getUtils().getThreadPoolUtils().runSubThread(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(100L);
                    Plugins.getUtils().getThreadPoolUtils().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // When no callback is registered, nothing more happens: no logout
                            // event is sent and login data is not cleared, but the flags are set
                            // and the activity is closed. Otherwise the order is event, clear,
                            // then callback with an empty string.
                            if (null != __SDK_COMMON_DATA__.SWITCHACCOUNTCALLBACK) {
                                MTAUtils.onAccountLogoutEvent();
                                Plugins.getData().clearLogin();
                                __SDK_COMMON_DATA__.SWITCHACCOUNTCALLBACK.onSwitchAccount("");
                            }//if
                        }
                    });
                }
            });
        }
    }//onClick(View)

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The super call must come first. The page status is then set globally so other SDK code
        // can tell which screen is showing.
        super.onActivityCreated(savedInstanceState);
        //修改当前页面的状态
        __SDK_COMMON_DATA__.MPAGESTATUS = PAGESTATUS.PERSONALCENTER;
        //处理本地的账号名称
        checkWhatAccount(Plugins.getData().getUserName(), Plugins.getData().getUserSource());
        // This first pass uses only local data. For an official account, the upgrade row is
        // disabled with an ok icon and change password is drawn in black; otherwise the hint
        // shows, the row stays enabled and change password turns gray (#c6c6c6).
        if (Plugins.getData().isOfficialAccount()) {
            soldadorTextViewHintUpgradeAccount.setVisibility(View.GONE);
            soldadorImageViewEnterUpgradeAccount.setImageResource(R.drawable.soldador_sdk_image_ok);
            soldadorRelativeLayoutUpgradeAccount.setEnabled(false);
            soldadorImageViewChangePassword.setImageResource(R.drawable.soldador_sdk_image_change_password);
            soldadorTextViewChangePassword.setTextColor(Color.parseColor("#000000"));
            soldadorImageViewEnterChangePassword.setImageResource(R.drawable.soldador_sdk_image_enter);
            ISUPDATEACCOUNT = false;
        } else {
            soldadorTextViewHintUpgradeAccount.setVisibility(View.VISIBLE);
            soldadorImageViewEnterUpgradeAccount.setImageResource(R.drawable.soldador_sdk_image_enter);
            soldadorRelativeLayoutUpgradeAccount.setEnabled(true);
            soldadorImageViewChangePassword.setImageResource(R.drawable.soldador_sdk_image_change_password_gray);
            soldadorTextViewChangePassword.setTextColor(Color.parseColor("#c6c6c6"));
            soldadorImageViewEnterChangePassword.setImageResource(R.drawable.soldador_sdk_image_enter_gray);
            ISUPDATEACCOUNT = true;
        }
    }//onActivityCreated(Bundle)

    /**
     * 个人中心逻辑
     */
    @Override
    public void onMe() {
        // Only forwards to the presenter. Its result is expected back through onMeCallBack.
        presenter.onMe();
    }//onMe()

    /**
     * 检测是什么账号，并进行处理
     *
     * @param accountName 账号名字
     * @param sourceType  账号来源
     */
    private void checkWhatAccount(final String accountName, final String sourceType) {
        // sourceType must not be null, since equals is called on it. Facebook and huaweioversea
        // accounts that are not official get a prefix, e.g. "12345" becomes "FB12345" or
        // "HW12345". Visitor and soldador names show as-is. Any other source leaves the text view
        // unchanged. The official check always reads Plugins.getData(), even when the name comes
        // from the server bean.
        if (sourceType.equals("facebook")) {
            if (Plugins.getData().isOfficialAccount()) {
                soldadorTextViewUsername.setText(accountName);
            } else {
                soldadorTextViewUsername.setText("FB" + accountName);
            }
        } else {
            if (sourceType.equals("visitor")) {
                soldadorTextViewUsername.setText(accountName);
            } else if (sourceType.equals("soldador")) {
                soldadorTextViewUsername.setText(accountName);
            } else if (sourceType.equals("huaweioversea")) {
                if (Plugins.getData().isOfficialAccount()) {
                    soldadorTextViewUsername.setText(accountName);
                } else {
                    soldadorTextViewUsername.setText("HW" + accountName);
                }
            }//if
        }//if
    }//checkWhatAccount(String, String)

    /**
     * 获取到用户的信息之后，更新升级状态和账号名称的显示
     *
     * @param personalCenterBean 用户信息
     */
    @Override
    public void onMeCallBack(PersonalCenterBean personalCenterBean) {
        // A null bean is treated like a failed request: the same toast used for offline is shown
        // and the host activity is finished, so nothing below runs.
        if (null != personalCenterBean) {
            //根据是否升级了正式账号更新界面
            if (!personalCenterBean.isUpgraded()) {
                soldadorTextViewHintUpgradeAccount.setVisibility(View.VISIBLE);
                soldadorImageViewEnterUpgradeAccount.setImageResource(R.drawable.soldador_sdk_image_enter);
                soldadorRelativeLayoutUpgradeAccount.setEnabled(true);
                soldadorImageViewChangePassword.setImageResource(R.drawable.soldador_sdk_image_change_password_gray);
                soldadorTextViewChangePassword.setTextColor(Color.parseColor("#c6c6c6"));
                soldadorImageViewEnterChangePassword.setImageResource(R.drawable.soldador_sdk_image_enter_gray);
                ISUPDATEACCOUNT = true;
            } else {
                soldadorImageViewChangePassword.setImageResource(R.drawable.soldador_sdk_image_change_password);
                soldadorTextViewChangePassword.setTextColor(Color.parseColor("#000000"));
                soldadorImageViewEnterChangePassword.setImageResource(R.drawable.soldador_sdk_image_enter);
                soldadorTextViewHintUpgradeAccount.setVisibility(View.GONE);
                soldadorImageViewEnterUpgradeAccount.setImageResource(R.drawable.soldador_sdk_image_ok);
                soldadorRelativeLayoutUpgradeAccount.setEnabled(false);
                ISUPDATEACCOUNT = false;
            }//if
            // The name and source now come from the server bean. Since checkWhatAccount calls
            // equals on the source, a null user_source here would throw.
            String sourceType = personalCenterBean.getUser_source();
            String accountName = personalCenterBean.getUsername();
            //处理账号类型标记
            checkWhatAccount(accountName, sourceType);
            // The dialog is hidden only on this success path. The null path finishes the activity
            // instead.
            hideDialog();
        } else {
            Plugins.getUtils().getToastUtils().show(getResources().getString(R.string.soldador_sdk_string_wlqqycqshcs));
            getActivity().finish();
        }//if
    }//onMeCallBack()

}//PersonalCenterFragment
