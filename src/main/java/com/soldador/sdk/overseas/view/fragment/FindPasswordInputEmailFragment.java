/*
 * Password-recovery screen where the user types an email and confirms. The confirm button starts
 * unclickable, and a text watcher enables it, with the darker colour and a clear icon, only while
 * the trimmed email is non-empty. Confirm passes the raw text to the presenter. When the presenter
 * calls onFindPasswordCallBack, the screen is replaced by FindPasswordHintFragment, which is given
 * the same email to display.
 */
package com.soldador.sdk.overseas.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.soldador.sdk.mta.LogUtils;
import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.base.view.fragment.base.BaseFragment;
import com.soldador.sdk.overseas.presenter.FindPasswordInputEmailFragmentPresenter;
import com.soldador.sdk.overseas.view.fragment.iview.IFindPasswordInputEmailFragment;
import com.soldador.sdk.rxview.RxView;
import com.soldador.sdk.supper.client.Plugins;

/**
 * 找回密码输入邮箱
 */
public class FindPasswordInputEmailFragment extends BaseFragment<FindPasswordInputEmailFragmentPresenter> implements IFindPasswordInputEmailFragment, RxView.Action1<View> {
    private static final String TAG = FindPasswordInputEmailFragment.class.getSimpleName();
    /* ************************* view ***************/
    private Button soldadorButtonConfirm;
    private ImageView soldadorImageViewBack;
    private EditText soldadorEditTextEmail;
    private ImageView soldadorImageViewClearEmail;
    private ImageView soldadorImageViewLogo;

    @Override
    protected int getLayout() {
        return R.layout.soldador_sdk_fragment_findpasswordinputemail;
    }

    @Override
    protected FindPasswordInputEmailFragmentPresenter initPresenter() {
        // The presenter holds this fragment as its view and reports back through
        // onFindPasswordCallBack.
        return new FindPasswordInputEmailFragmentPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        LogUtils.event("VIEW", "FindPasswordInputEmailFragment");
        soldadorButtonConfirm = (Button) findViewById(R.id.soldadorButtonConfirm);
        soldadorImageViewBack = (ImageView) findViewById(R.id.soldadorImageViewBack);
        soldadorEditTextEmail = (EditText) findViewById(R.id.soldadorEditTextEmail);
        soldadorImageViewClearEmail = (ImageView) findViewById(R.id.soldadorImageViewClearEmail);
        soldadorImageViewLogo = (ImageView) findViewById(R.id.soldadorImageViewLogo);

        // Confirm, back and clear all route to this fragment's onClick, told apart by view id.
        RxView.setOnClickListeners(this, soldadorButtonConfirm, soldadorImageViewBack, soldadorImageViewClearEmail);

        // Disabled after the listeners are attached, since attaching a click listener can make a
        // view clickable again; a non-empty initial text leaves it enabled.
        if(TextUtils.isEmpty(soldadorEditTextEmail.getText())) {
            soldadorButtonConfirm.setClickable(false);
        }

        //设置邮箱输入框监听
        soldadorEditTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so the button is disabled and the clear
                // icon hidden.
                String mEditable = s.toString().trim();
                if(mEditable!=null && mEditable.length()>0) {
                    soldadorButtonConfirm.setBackgroundColor(Color.parseColor("#22b260"));
                    soldadorButtonConfirm.setClickable(true);
                    soldadorImageViewClearEmail.setVisibility(View.VISIBLE);
                } else {
                    soldadorButtonConfirm.setBackgroundColor(Color.parseColor("#90d8ae"));
                    soldadorButtonConfirm.setClickable(false);
                    soldadorImageViewClearEmail.setVisibility(View.GONE);
                }
            }
        });

        // Glide fills the logo from the sdk_logo setting only if the layout provides that view.
        if(soldadorImageViewLogo != null) {
            Glide.with(this).load(Plugins.getSettingsConfig().getValues("sdk_logo")).into(soldadorImageViewLogo);
        }
    }

    public static FindPasswordInputEmailFragment newInstance() {
        Bundle args = new Bundle();
        FindPasswordInputEmailFragment fragment = new FindPasswordInputEmailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.soldadorButtonConfirm) {
            //按下找回密码按钮
            onFindPassword(soldadorEditTextEmail.getText().toString());
        } else if (id == R.id.soldadorImageViewBack) {
            //按下返回按钮
            replaceFragment(MainFragment.newInstance());
        } else if (id == R.id.soldadorImageViewClearEmail) {
            //按下清除邮箱按钮
            soldadorEditTextEmail.getText().clear();
        }
    }

    @Override
    public void onFindPassword(String email) {
        // No progress dialog is shown here, unlike the change-password screen.
        presenter.onFindPassword(email);
    }

    @Override
    public void onFindPasswordCallBack() {
        Plugins.getData().getUserName();
        //跳出找回密码邮件发送到邮箱页面
        FindPasswordHintFragment findPasswordHintFragment = FindPasswordHintFragment.newInstance();
        // The hint fragment reads the email in initView, so the setter below must take effect
        // before that fragment's view is built.
        replaceFragment(findPasswordHintFragment);
        // The email is read from the field again at callback time, so it is whatever the field
        // holds when the presenter reports back.
        findPasswordHintFragment.setmEmail(soldadorEditTextEmail.getText().toString());
    }
}
