/*
 * Runs the account registration screen. It has username, password and confirm fields, each with an
 * input filter and a clear icon that shows while the field holds non-blank text, plus a user
 * agreement checkbox and link. Three text watchers and the checkbox listener share the INPUT flag
 * and together pick one of two background colors for the enter button. A tap on the button reads
 * the raw field texts and the checkbox state and passes them to the presenter. onRegisterCallBack
 * then swaps in the welcome fragment using the locally stored username.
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
import com.soldador.sdk.mta.MTAUtils;
import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.base.view.fragment.base.BaseFragment;
import com.soldador.sdk.overseas.common.__SDK_COMMON_DATA__;
import com.soldador.sdk.overseas.presenter.RegisteredFragmentPresenter;
import com.soldador.sdk.overseas.status.INITSTATE;
import com.soldador.sdk.overseas.status.PAGESTATUS;
import com.soldador.sdk.overseas.view.activity.ProtocalActivity;
import com.soldador.sdk.overseas.view.fragment.iview.IRegisteredFragment;
import com.soldador.sdk.rxview.RxView;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.utils.ExceptionUtils;

/**
 * 注册
 */
public class RegisteredFragment extends BaseFragment<RegisteredFragmentPresenter> implements IRegisteredFragment, RxView.Action1<View> {

    private static final String TAG = "RegisteredFragment";
    /**
     * The three fields are read as raw text at submit time, without the trim that the watchers use
     * for their visibility checks.
     */
    private EditText soldadorEditTextUsername;/*用户名*/
    private EditText soldadorEditTextPassword;/*密码*/
    private EditText soldadorEditTextPasswordConfirm;/*确认密码*/
    private ImageView soldadorImageViewClearUsername;
    private ImageView soldadorImageViewClearPassword;
    private ImageView soldadorImageViewClearPasswordConfirm;
    private CheckBox soldadorCheckBoxAgreeToTheUserAgreement;
    private TextView soldadorTextAgreeToTheUserAgreement;
    private ImageView soldadorImageViewBack;
    private Button soldadorButtonEnterTheGame;
    private ImageView soldadorImageViewLogo;
    /**
     * Set true by any field that gains non-blank text. Only the username watcher sets it back to
     * false, so clearing a password field leaves it true.
     */
    private boolean INPUT = false;

    @Override
    protected int getLayout() {
        return R.layout.soldador_sdk_fragment_registered;
    }//getLayout()

    @Override
    protected RegisteredFragmentPresenter initPresenter() {
        return new RegisteredFragmentPresenter(this);
    }//initPresenter()

    /**
     * 初始化布局
     */
    @Override
    protected void initView() {
        super.initView();
        LogUtils.event("VIEW", "RegisteredFragment");
        soldadorImageViewBack = (ImageView) findViewById(R.id.soldadorImageViewBack);
        soldadorEditTextUsername = (EditText) findViewById(R.id.soldadorEditTextUsername);
        soldadorImageViewClearUsername = (ImageView) findViewById(R.id.soldadorImageViewClearUsername);
        soldadorEditTextPassword = (EditText) findViewById(R.id.soldadorEditTextPassword);
        // Forces the default typeface on both password fields so they match the username field
        // instead of using the typeface that the password input type can apply.
        soldadorEditTextPassword.setTypeface(Typeface.DEFAULT);
        soldadorImageViewClearPassword = (ImageView) findViewById(R.id.soldadorImageViewClearPassword);
        soldadorEditTextPasswordConfirm = (EditText) findViewById(R.id.soldadorEditTextPasswordConfirm);
        soldadorEditTextPasswordConfirm.setTypeface(Typeface.DEFAULT);
        soldadorImageViewClearPasswordConfirm = (ImageView) findViewById(R.id.soldadorImageViewClearPasswordConfirm);
        soldadorCheckBoxAgreeToTheUserAgreement = (CheckBox) findViewById(R.id.soldadorCheckBoxAgreeToTheUserAgreement);
        soldadorTextAgreeToTheUserAgreement = (TextView) findViewById(R.id.soldadorTextAgreeToTheUserAgreement);
        soldadorButtonEnterTheGame = (Button) findViewById(R.id.soldadorButtonEnterTheGame);
        soldadorImageViewLogo = (ImageView) findViewById(R.id.soldadorImageViewLogo);

        // Username uses one filter array and both password fields share another. The arrays
        // themselves are not declared in this class.
        soldadorEditTextUsername.setFilters(userNameAndPasswordInputFilter);
        soldadorEditTextPassword.setFilters(passwordAndPasswordInputFilter);
        soldadorEditTextPasswordConfirm.setFilters(passwordAndPasswordInputFilter);

        // All six views send taps to onClick below, through the RxView.Action1 that this class
        // implements.
        RxView.setOnClickListeners(this,
                soldadorImageViewBack,
                soldadorImageViewClearUsername,
                soldadorImageViewClearPassword,
                soldadorImageViewClearPasswordConfirm,
                soldadorButtonEnterTheGame,
                soldadorTextAgreeToTheUserAgreement);

        soldadorEditTextUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means input of only spaces counts as empty. For example, "  " hides the
                // clear icon and sets INPUT to false.
                String value = s.toString().trim();
                if (null != value && value.length() > 0) {
                    soldadorImageViewClearUsername.setVisibility(View.VISIBLE);
                    INPUT = true;
                    // The button color follows the checkbox only when the username has text. An
                    // empty username always gives the lighter color, whatever the checkbox says.
                    if (soldadorCheckBoxAgreeToTheUserAgreement.isChecked()) {
                        soldadorButtonEnterTheGame.setBackgroundColor(Color.parseColor("#22b260"));
                    } else {
                        soldadorButtonEnterTheGame.setBackgroundColor(Color.parseColor("#90d8ae"));
                    }//if
                } else {
                    soldadorButtonEnterTheGame.setBackgroundColor(Color.parseColor("#90d8ae"));
                    INPUT = false;
                    soldadorImageViewClearUsername.setVisibility(View.GONE);
                }//if
            }
        });

        soldadorEditTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString().trim();
                if (null != value && value.length() > 0) {
                    // The password watchers set INPUT but never recolor the button. For example,
                    // typing "a" in the password field with an empty username leaves the color as
                    // it was, and a later check of the box turns it #22b260.
                    INPUT = true;
                    soldadorImageViewClearPassword.setVisibility(View.VISIBLE);
                } else {
                    soldadorImageViewClearPassword.setVisibility(View.GONE);
                }//if
            }
        });

        soldadorEditTextPasswordConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString().trim();
                if (null != value && value.length() > 0) {
                    INPUT = true;
                    soldadorImageViewClearPasswordConfirm.setVisibility(View.VISIBLE);
                } else {
                    soldadorImageViewClearPasswordConfirm.setVisibility(View.GONE);
                }//if
            }
        });

        soldadorCheckBoxAgreeToTheUserAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both conditions are needed for the darker color. Unchecking always falls back to
                // #90d8ae, even with text in every field.
                if (isChecked && INPUT) {
                    soldadorButtonEnterTheGame.setBackgroundColor(Color.parseColor("#22b260"));
                } else {
                    soldadorButtonEnterTheGame.setBackgroundColor(Color.parseColor("#90d8ae"));
                }//if
            }
        });

        // The null check lets a layout without the logo view skip the Glide load instead of
        // failing.
        if (null != soldadorImageViewLogo) {
            Glide.with(this).load(Plugins.getSettingsConfig().getValues("sdk_logo")).into(soldadorImageViewLogo);
        }//if
    }//initView()

    /**
     * 获取fragment实例
     */
    public static RegisteredFragment newInstance() {
        Bundle args = new Bundle();

        RegisteredFragment fragment = new RegisteredFragment();
        fragment.setArguments(args);
        return fragment;
    }//newInstance()

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records the registration page in the global page status. The display event is sent only
        // once INITSTATE.isInit is true.
        __SDK_COMMON_DATA__.MPAGESTATUS = PAGESTATUS.REGISTERED;
        //mta事件
        if (INITSTATE.isInit) {
            MTAUtils.onRegisterPageDisplayedEvent("succ");
        }
    }//onActivityCreated(Bundle)

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.soldadorImageViewBack) {
            // Back always replaces this screen with a new MainFragment and keeps none of the typed
            // text.
            replaceFragment(MainFragment.newInstance());
        } else if (id == R.id.soldadorImageViewClearUsername) {
            soldadorEditTextUsername.getText().clear();
        } else if (id == R.id.soldadorImageViewClearPassword) {
            soldadorEditTextPassword.getText().clear();
        } else if (id == R.id.soldadorImageViewClearPasswordConfirm) {
            soldadorEditTextPasswordConfirm.getText().clear();
        } else if (id == R.id.soldadorButtonEnterTheGame) {
            registered();
        } else if (id == R.id.soldadorTextAgreeToTheUserAgreement) {
            // Opens the terms page from the config key "sdk_protocol_terms". Any failure is only
            // logged.
            try {
                Intent intent = new Intent(getActivity(), ProtocalActivity.class);
                intent.putExtra("SOLDADOR_USER_PROTOCAL", Plugins.getSettingsConfig().getValues("sdk_protocol_terms"));
                startActivity(intent);
            } catch (Exception e) {
                Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            }//try-catch
        }//if
    }//onClick(View)

    /**
     * 注册游戏
     */
    private void registered() {
        // The button color never disables the tap, so every press gets here and passes the
        // checkbox state on to the presenter.
        boolean checked = soldadorCheckBoxAgreeToTheUserAgreement.isChecked();
        onRegister(soldadorEditTextUsername.getText().toString(), soldadorEditTextPassword.getText().toString(), soldadorEditTextPasswordConfirm.getText().toString(), checked);
    }//registered()

    /**
     * 注册逻辑
     *
     * @param username        用户名
     * @param password        密码
     * @param passwordConfirm 确认密码
     * @param checked         是否同意用户协议
     */
    @Override
    public void onRegister(String username, String password, String passwordConfirm, boolean checked) {
        presenter.onRegister(username, password, passwordConfirm, checked);
    }//onRegister(String, String, String, boolean)

    /**
     * 注册请求完成之后，跳转到欢迎页
     */
    @Override
    public void onRegisterCallBack() {
        // The welcome name is read from Plugins.getData() rather than the form, so it is whatever
        // the stored data holds after registration. The two setup calls are made on the new
        // fragment instance after it has been passed to replaceFragment.
        String accountName = Plugins.getData().getUserName();
        WelcomeLoginFragment welcomeLoginFragment = WelcomeLoginFragment.newInstance();
        replaceFragment(welcomeLoginFragment);
        welcomeLoginFragment.setUsernameAccount(accountName);
        welcomeLoginFragment.welcomeLoginSuccess();
    }//onRegisterCallBack()

}//RegisteredFragment
