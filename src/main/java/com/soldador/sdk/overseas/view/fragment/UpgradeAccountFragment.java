/*
 * Collects an email, a password and a confirmation and submits them, with the agreement checkbox
 * state, to the presenter to upgrade the current account. The shared FIRSTLOGIN state tells
 * whether the screen was opened straight after login (LOGIN_NO_FIRST) or from the personal center.
 * That state decides whether the back or the close icon shows and where back and a successful
 * upgrade lead. Text watchers show each field's clear icon and recolor the submit button. In the
 * post-login flow, closing or a successful upgrade finishes MainActivity and passes the stored
 * access token to the shared login callback if one is registered.
 */
package com.soldador.sdk.overseas.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldador.sdk.mta.LogUtils;
import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.base.view.fragment.base.BaseFragment;
import com.soldador.sdk.overseas.common.__SDK_COMMON_DATA__;
import com.soldador.sdk.overseas.presenter.UpgradeAccountFragmentPresenter;
import com.soldador.sdk.overseas.status.FIRSTLOGIN;
import com.soldador.sdk.overseas.status.PAGESTATUS;
import com.soldador.sdk.overseas.view.activity.ActivityManager;
import com.soldador.sdk.overseas.view.activity.MainActivity;
import com.soldador.sdk.overseas.view.activity.ProtocalActivity;
import com.soldador.sdk.overseas.view.fragment.iview.IUpgradeAccountFragment;
import com.soldador.sdk.supper.client.Plugins;

public class UpgradeAccountFragment extends BaseFragment<UpgradeAccountFragmentPresenter> implements View.OnClickListener, IUpgradeAccountFragment {

    private static final String TAG = UpgradeAccountFragment.class.getSimpleName();

    private ImageView soldadorImageViewBack;
    private EditText soldadorEditTextEmail;
    private ImageView soldadorImageViewClearEmail;
    private EditText soldadorEditTextPassword;
    private ImageView soldadorImageViewClearPassword;
    private EditText soldadorEditTextConfirmPassword;
    private ImageView soldadorImageViewClearConfirmPassword;
    private CheckBox soldadorCheckBoxAgreeToTheUserAgreement;
    private Button soldadorButtonUpdateCompleted;
    private TextView soldadorTextViewHintText1;
    private ImageView soldadorImageViewClose;
    private TextView soldadorTextViewHint;
    private ImageView soldadorImageViewLogo;
    /**
     * Tracks whether any field has text. The watchers only ever set it true; only the checkbox
     * listener recomputes it from all three fields.
     */
    private boolean INPUT = false;

    @Override
    protected int getLayout() {
        return R.layout.soldador_sdk_fragment_upgradeofficialaccount;
    }

    @Override
    protected UpgradeAccountFragmentPresenter initPresenter() {
        return new UpgradeAccountFragmentPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        LogUtils.event("VIEW", "UserAgreementFragment");
        soldadorImageViewBack = (ImageView) findViewById(R.id.soldadorImageViewBack);
        soldadorEditTextEmail = (EditText) findViewById(R.id.soldadorEditTextEmail);
        soldadorImageViewClearEmail = (ImageView) findViewById(R.id.soldadorImageViewClearEmail);
        soldadorEditTextPassword = (EditText) findViewById(R.id.soldadorEditTextPassword);
        // A password input type can change the font, so the default typeface keeps both password
        // fields matching the email field.
        soldadorEditTextPassword.setTypeface(Typeface.DEFAULT);
        soldadorImageViewClearPassword = (ImageView) findViewById(R.id.soldadorImageViewClearPassword);
        soldadorEditTextConfirmPassword = (EditText) findViewById(R.id.soldadorEditTextConfirmPassword);
        soldadorEditTextConfirmPassword.setTypeface(Typeface.DEFAULT);
        soldadorImageViewClearConfirmPassword = (ImageView) findViewById(R.id.soldadorImageViewClearConfirmPassword);
        soldadorCheckBoxAgreeToTheUserAgreement = (CheckBox) findViewById(R.id.soldadorCheckBoxAgreeToTheUserAgreement);
        soldadorButtonUpdateCompleted = (Button) findViewById(R.id.soldadorButtonUpdateCompleted);
        soldadorTextViewHintText1 = (TextView) findViewById(R.id.soldadorTextViewHintText1);
        soldadorImageViewClose = (ImageView) findViewById(R.id.soldadorImageViewClose);
        soldadorTextViewHint = (TextView) findViewById(R.id.soldadorTextViewHint);
        soldadorImageViewLogo = (ImageView) findViewById(R.id.soldadorImageViewLogo);

        soldadorImageViewBack.setOnClickListener(this);
        soldadorImageViewClearEmail.setOnClickListener(this);
        soldadorImageViewClearPassword.setOnClickListener(this);
        soldadorImageViewClearConfirmPassword.setOnClickListener(this);
        soldadorButtonUpdateCompleted.setOnClickListener(this);
        soldadorTextViewHintText1.setOnClickListener(this);
        soldadorImageViewClose.setOnClickListener(this);


        //设置限制用户名输入的类型
        soldadorEditTextEmail.setFilters(userNameAndPasswordInputFilter);
        // The input filters are not declared here and come from the base fragment; the two
        // password fields share one filter.
        soldadorEditTextConfirmPassword.setFilters(passwordAndPasswordInputFilter);
        soldadorEditTextPassword.setFilters(passwordAndPasswordInputFilter);


        soldadorEditTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming makes a spaces-only entry count as empty. Unlike the password watchers,
                // this one also recolors the button from the checkbox state.
                String userName = editable.toString().trim();
                if(userName!=null && userName.length() > 0){
                    INPUT = true;
                    soldadorImageViewClearEmail.setVisibility(View.VISIBLE);
                    if (soldadorCheckBoxAgreeToTheUserAgreement.isChecked()){
                        soldadorButtonUpdateCompleted.setBackgroundColor(Color.parseColor("#22b260"));
                    }else {
                        soldadorButtonUpdateCompleted.setBackgroundColor(Color.parseColor("#90d8ae"));
                    }
                }else {
                    // An empty email reverts the button color even when the password fields still
                    // hold text.
                    soldadorButtonUpdateCompleted.setBackgroundColor(Color.parseColor("#90d8ae"));
                    soldadorImageViewClearEmail.setVisibility(View.GONE);
                }
            }
        });

        soldadorEditTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String password = editable.toString().trim();
                if(password!=null && password.length() > 0){
                    INPUT = true;
                    soldadorImageViewClearPassword.setVisibility(View.VISIBLE);
                }else {
                    soldadorImageViewClearPassword.setVisibility(View.GONE);
                }
            }
        });

        soldadorEditTextConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String confirmPassword = editable.toString().trim();
                if(confirmPassword!=null && confirmPassword.length() > 0){
                    INPUT = true;
                    soldadorImageViewClearConfirmPassword.setVisibility(View.VISIBLE);
                }else {
                    soldadorImageViewClearConfirmPassword.setVisibility(View.GONE);
                }
            }
        });

        soldadorCheckBoxAgreeToTheUserAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Recomputed from the current text so that cleared fields turn it back to false.
                // Example: email empty, password "abc", box checked gives INPUT true and the first
                // color; with all three fields blank the second color is used whatever the box
                // state.
                INPUT = soldadorEditTextEmail.getText().toString().trim().length() > 0 || soldadorEditTextPassword.getText().toString().trim().length() > 0 || soldadorEditTextConfirmPassword.getText().toString().trim().length() > 0;
                if (b && INPUT){
                    soldadorButtonUpdateCompleted.setBackgroundColor(Color.parseColor("#22b260"));
                }else {
                    soldadorButtonUpdateCompleted.setBackgroundColor(Color.parseColor("#90d8ae"));
                }
            }
        });



        if (soldadorImageViewLogo != null) {
            Glide.with(this).load(Plugins.getSettingsConfig().getValues("sdk_logo")).into(soldadorImageViewLogo);
        }
    }

    public static UpgradeAccountFragment newInstance() {
        Bundle args = new Bundle();
        UpgradeAccountFragment fragment = new UpgradeAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.soldadorImageViewBack){
            // In the post-login flow this hands off to loginSuccess, though onActivityCreated
            // hides the back icon in that flow; otherwise it returns to the personal center.
            if(__SDK_COMMON_DATA__.CHUJIANSDKFIRSTLOGIN == FIRSTLOGIN.LOGIN_NO_FIRST){
                loginSuccess();
            }else{
                replaceFragment(PersonalCenterFragment.newInstance());
            }
        }else if (viewId == R.id.soldadorImageViewClearEmail){
            // Clearing fires the field's watcher, which hides this clear icon again.
            soldadorEditTextEmail.getText().clear();
        }else if (viewId == R.id.soldadorImageViewClearPassword){
            soldadorEditTextPassword.getText().clear();
        }else if (viewId == R.id.soldadorImageViewClearConfirmPassword){
            soldadorEditTextConfirmPassword.getText().clear();
        }else if (viewId == R.id.soldadorTextViewHintText1){
            Intent intent = new Intent(getActivity(), ProtocalActivity.class);
            //需要传入地址
            intent.putExtra("SOLDADOR_USER_PROTOCAL", Plugins.getSettingsConfig().getValues("sdk_protocol_terms"));
            startActivity(intent);
        }else if (viewId == R.id.soldadorButtonUpdateCompleted){
            // Passes the raw, untrimmed text and the checkbox state; all validation, including
            // agreement and password match, is left to the presenter.
            onUpdateAccount(soldadorEditTextEmail.getText().toString(), soldadorEditTextPassword.getText().toString(), soldadorEditTextConfirmPassword.getText().toString(), soldadorCheckBoxAgreeToTheUserAgreement.isChecked());
        }else if (viewId == R.id.soldadorImageViewClose){
            // Leaves the upgrade without submitting. The state is set to LOGIN_NO_FIRST_FINISH
            // before the callback runs, so the callback already sees the finished state.
            ActivityManager.finishActivity(MainActivity.class);
            __SDK_COMMON_DATA__.CHUJIANSDKFIRSTLOGIN = FIRSTLOGIN.LOGIN_NO_FIRST_FINISH;

            if (__SDK_COMMON_DATA__.LOGINCALLBACK != null){
                String accessToken = Plugins.getData().getUserXSoldaDorAccessToken();
                __SDK_COMMON_DATA__.LOGINCALLBACK.onSuccess(accessToken);
            }
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records this screen as the current page in shared state.
        __SDK_COMMON_DATA__.MPAGESTATUS = PAGESTATUS.UPGRADEACCOUNT;
        // Only one of back or close is visible at a time, chosen by how the screen was reached.
        if(__SDK_COMMON_DATA__.CHUJIANSDKFIRSTLOGIN == FIRSTLOGIN.LOGIN_NO_FIRST){
            soldadorImageViewBack.setVisibility(View.GONE);
            soldadorImageViewClose.setVisibility(View.VISIBLE);
        }else{
            soldadorImageViewBack.setVisibility(View.VISIBLE);
            soldadorImageViewClose.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUpdateAccount(String userName, String password, String confirmPassword, boolean isAgreeToTheUserAgreement) {
        // Shows the dialog before delegating to the presenter.
        showDialog();
        presenter.onUpdateAccount(userName, password, confirmPassword, isAgreeToTheUserAgreement);
    }

    @Override
    public void onUpdateAccountCallBack() {
        showToast(getResources().getString(R.string.soldador_sdk_string_sjcg));
        // The post-login flow ends the SDK activity and reports the token to the game; the
        // personal-center flow returns to that screen.
        if (__SDK_COMMON_DATA__.CHUJIANSDKFIRSTLOGIN == FIRSTLOGIN.LOGIN_NO_FIRST) {
            Plugins.getLog().d(TAG,

                    "非个人中心进入");
            ActivityManager.finishActivity(MainActivity.class);
            if (__SDK_COMMON_DATA__.LOGINCALLBACK != null){
                String accessToken = Plugins.getData().getUserXSoldaDorAccessToken();
                __SDK_COMMON_DATA__.LOGINCALLBACK.onSuccess(accessToken);
            }
        } else {
            Plugins.getLog().d(TAG, "个人中心进入");
            replaceFragment(PersonalCenterFragment.newInstance());
        }
    }
}
