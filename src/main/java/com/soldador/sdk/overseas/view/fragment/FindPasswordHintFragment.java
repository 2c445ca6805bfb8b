/*
 * Shows a confirmation screen with the email a password reset was sent to, plus a back button
 * leading to the main screen. The email must be handed in through setmEmail before the view is
 * built, because initView copies it into the text view only once.
 */
package com.soldador.sdk.overseas.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldador.sdk.mta.LogUtils;
import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.base.view.fragment.base.BaseFragment;
import com.soldador.sdk.rxview.RxView;
import com.soldador.sdk.supper.client.Plugins;

/**
 * 找回密码提示
 */
public class FindPasswordHintFragment extends BaseFragment implements RxView.Action1<View> {
    private static final String TAG = FindPasswordHintFragment.class.getSimpleName();
    /* ************************* view ***************/
    private ImageView soldadorImageViewBack;
    private TextView soldadorTextViewEmail;
    private ImageView soldadorImageViewLogo;

    private String mEmail;

    @Override
    protected int getLayout() {
        return R.layout.soldador_sdk_fragment_findpasswordhint;
    }

    @Override
    protected void initView() {
        super.initView();
        LogUtils.event("VIEW", "FindPasswordHintFragment");
        soldadorImageViewBack = (ImageView) findViewById(R.id.soldadorImageViewBack);
        soldadorTextViewEmail = (TextView) findViewById(R.id.soldadorTextViewEmail);
        soldadorImageViewLogo = (ImageView) findViewById(R.id.soldadorImageViewLogo);

        // Back button clicks are routed through RxView to this fragment's onClick.
        RxView.setOnClickListeners(this, soldadorImageViewBack);
        soldadorTextViewEmail.setFilters(userNameAndPasswordInputFilter);

        // Read only here, so a later setmEmail call won't update the displayed text; a null email
        // shows as empty text.
        soldadorTextViewEmail.setText(mEmail);

        if(soldadorImageViewLogo != null) {
            Glide.with(this).load(Plugins.getSettingsConfig().getValues("sdk_logo")).into(soldadorImageViewLogo);
        }
    }

    public void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    /**
     * Created with empty arguments, so the email travels through setmEmail rather than the Bundle.
     */
    public static FindPasswordHintFragment newInstance() {
        Bundle args = new Bundle();
        FindPasswordHintFragment fragment = new FindPasswordHintFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Back returns to a fresh MainFragment rather than the email input screen.
        if (v.getId() == R.id.soldadorImageViewBack) {
            //按下返回按钮
            replaceFragment(MainFragment.newInstance());
        }
    }
}
