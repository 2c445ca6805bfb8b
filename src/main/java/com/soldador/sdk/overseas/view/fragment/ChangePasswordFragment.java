/*
 * Change-password screen: three password fields, each with a clear icon, plus a confirm button.
 * Text watchers keep each clear icon visible only while its field holds non-blank text, and the
 * old-password field alone drives the confirm button's colour. Pressing confirm shows the progress
 * dialog and hands the three raw strings to the presenter created in initPresenter. When the
 * presenter calls onChangePasswordCallBack, the screen is replaced by the personal center, as it
 * is on back.
 */
package com.soldador.sdk.overseas.view.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.soldador.sdk.mta.LogUtils;
import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.base.view.fragment.base.BaseFragment;
import com.soldador.sdk.overseas.presenter.ChangePasswordFragmentPresenter;
import com.soldador.sdk.overseas.view.fragment.iview.IChangePasswordFragment;
import com.soldador.sdk.supper.client.Plugins;

/**
 * 修改密码
 */
public class ChangePasswordFragment extends BaseFragment<ChangePasswordFragmentPresenter> implements View.OnClickListener, IChangePasswordFragment {
    private static final String TAG = ChangePasswordFragment.class.getSimpleName();
    /* ************************* view ***************/
    private ImageView soldadorImageViewBack;
    private EditText soldadorEditTextOldPassword;
    private EditText soldadorEditTextPassword;
    private EditText soldadorEditTextConfirmPassword;
    private ImageView soldadorImageViewOldPasswordClear;
    private ImageView soldadorImageViewPasswordClear;
    private ImageView soldadorImageViewConfirmPasswordClear;
    private Button soldadorButtonConfirm;
    private ImageView soldadorImageViewLogo;

    @Override
    protected int getLayout() {
        return R.layout.soldador_sdk_fragment_changepassword;
    }

    @Override
    protected ChangePasswordFragmentPresenter initPresenter() {
        // The presenter is given this fragment, which implements the view interface it reports
        // back through.
        return new ChangePasswordFragmentPresenter(this);
    }

    @Override
    protected void initView() {
        // The base class runs first; findViewById and the presenter field used below come from it.
        super.initView();
        LogUtils.event("VIEW", "ChangePasswordFragment");
        soldadorImageViewBack = (ImageView) findViewById(R.id.soldadorImageViewBack);
        soldadorEditTextOldPassword = (EditText) findViewById(R.id.soldadorEditTextOldPassword);
        soldadorEditTextOldPassword.setTypeface(Typeface.DEFAULT);
        soldadorEditTextPassword = (EditText) findViewById(R.id.soldadorEditTextPassword);
        soldadorEditTextPassword.setTypeface(Typeface.DEFAULT);
        soldadorEditTextConfirmPassword = (EditText) findViewById(R.id.soldadorEditTextConfirmPassword);
        soldadorEditTextConfirmPassword.setTypeface(Typeface.DEFAULT);
        soldadorButtonConfirm = (Button) findViewById(R.id.soldadorButtonConfirm);
        soldadorImageViewOldPasswordClear = (ImageView) findViewById(R.id.soldadorImageViewOldPasswordClear);
        soldadorImageViewPasswordClear = (ImageView) findViewById(R.id.soldadorImageViewPasswordClear);
        soldadorImageViewConfirmPasswordClear = (ImageView) findViewById(R.id.soldadorImageViewConfirmPasswordClear);
        soldadorImageViewLogo = (ImageView) findViewById(R.id.soldadorImageViewLogo);

        // All five clickable views share this fragment's onClick, which tells them apart by id.
        soldadorImageViewBack.setOnClickListener(this);
        soldadorImageViewOldPasswordClear.setOnClickListener(this);
        soldadorImageViewPasswordClear.setOnClickListener(this);
        soldadorImageViewConfirmPasswordClear.setOnClickListener(this);
        soldadorButtonConfirm.setOnClickListener(this);

        // The same inherited filter array restricts what can be typed into all three fields.
        soldadorEditTextOldPassword.setFilters(passwordAndPasswordInputFilter);
        soldadorEditTextPassword.setFilters(passwordAndPasswordInputFilter);
        soldadorEditTextConfirmPassword.setFilters(passwordAndPasswordInputFilter);

        //设置旧密码输入框监听
        soldadorEditTextOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed first, so a field of spaces alone counts as empty: the icon hides and
                // the button turns the lighter colour.
                String string = s.toString().trim();
                if(string!=null && string.length()>0) {
                    soldadorImageViewOldPasswordClear.setVisibility(View.VISIBLE);
                    // Only the colour changes here; the button keeps its click listener whatever
                    // the text.
                    soldadorButtonConfirm.setBackgroundColor(Color.parseColor("#22b260"));
                } else {
                    soldadorButtonConfirm.setBackgroundColor(Color.parseColor("#90d8ae"));
                    soldadorImageViewOldPasswordClear.setVisibility(View.GONE);
                }
            }
        });
        //设置密码输入框监听
        soldadorEditTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the old-password watcher, this one leaves the confirm button's colour
                // alone.
                String string = s.toString().trim();
                if(string!=null && string.length()>0) {
                    soldadorImageViewPasswordClear.setVisibility(View.VISIBLE);
                } else {
                    soldadorImageViewPasswordClear.setVisibility(View.GONE);
                }
            }
        });
        //设置确认密码输入框监听
        soldadorEditTextConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString().trim();
                if(string!=null && string.length()>0) {
                    soldadorImageViewConfirmPasswordClear.setVisibility(View.VISIBLE);
                } else {
                    soldadorImageViewConfirmPasswordClear.setVisibility(View.GONE);
                }
            }
        });

        // Glide fills the logo from the sdk_logo setting only if the layout provides that view.
        if(soldadorImageViewLogo != null) {
            Glide.with(this).load(Plugins.getSettingsConfig().getValues("sdk_logo")).into(soldadorImageViewLogo);
        }
    }

    /**
     * Arguments are set to an empty Bundle; nothing is passed in.
     */
    public static ChangePasswordFragment newInstance() {
        Bundle args = new Bundle();
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the confirm branch passes the fields' text untrimmed, unlike the
        // watchers' checks.
        int id = v.getId();
        if (id == R.id.soldadorImageViewBack) {
            //按下返回按钮
            replaceFragment(PersonalCenterFragment.newInstance());
        } else if (id == R.id.soldadorImageViewOldPasswordClear) {
            //按下旧密码清除按钮
            soldadorEditTextOldPassword.getText().clear();
        } else if (id == R.id.soldadorImageViewPasswordClear) {
            //按下密码清除按钮
            soldadorEditTextPassword.getText().clear();
        } else if (id == R.id.soldadorImageViewConfirmPasswordClear) {
            //按下确认密码清除按钮
            soldadorEditTextConfirmPassword.getText().clear();
        } else if (id == R.id.soldadorButtonConfirm) {
            //按下修改密码按钮
            onChangePassword(soldadorEditTextOldPassword.getText().toString(), soldadorEditTextPassword.getText().toString(), soldadorEditTextConfirmPassword.getText().toString());
        }
    }

    @Override
    public void onChangePassword(String oldPassword, String password, String confirmPassword) {
        // The dialog is shown before the request so it covers the presenter's work; nothing in
        // this class hides it.
        showDialog();
        presenter.onChangePassword(oldPassword, password, confirmPassword);
    }

    @Override
    public void onChangePasswordCallBack() {
        // Called by the presenter; it leads to the same personal center screen as the back button.
        replaceFragment(PersonalCenterFragment.newInstance());
    }
}
