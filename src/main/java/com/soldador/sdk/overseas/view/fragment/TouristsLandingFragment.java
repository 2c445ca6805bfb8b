/*
 * Shows a guest account's username and password, passed in as fragment arguments, in read-only
 * fields and lets the player enter the game only once the agreement checkbox is ticked. Pressing
 * enter saves a PNG of the current window to the app's external files directory, sets a preference
 * flag and then hands both values to the presenter. loginSuccess marks the session as a guest
 * login and swaps in the welcome fragment with the stored user name. onActivityCreated fills the
 * fields that initView looks up, so it relies on initView having bound them first.
 */
package com.soldador.sdk.overseas.view.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.soldador.sdk.overseas.presenter.TouristsLandingFragmentPresenter;
import com.soldador.sdk.overseas.status.FIRSTLOGIN;
import com.soldador.sdk.overseas.status.PAGESTATUS;
import com.soldador.sdk.overseas.view.activity.ProtocalActivity;
import com.soldador.sdk.overseas.view.fragment.iview.ITouristsLandingFragment;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.utils.ExceptionUtils;

import java.io.File;
import java.io.FileOutputStream;

public class TouristsLandingFragment extends BaseFragment<TouristsLandingFragmentPresenter> implements View.OnClickListener, ITouristsLandingFragment {

    private static final String TAG = TouristsLandingFragment.class.getSimpleName();

    private ImageView soldadorImageViewBack;
    private EditText soldadorEditTextUsername;
    private EditText soldadorEditTextPassword;
    private Button soldadorButtonEnterTheGame;
    private CheckBox soldadorCheckBoxAgreeToTheUserAgreement;
    private TextView soldadorTextAgreeToTheUserAgreement;
    private ImageView soldadorImageViewLogo;
    /**
     * Holds the "SoldadorSDKPermisssion" preferences; it stays null until initView runs and is
     * written in saveScreenShotAndLogin.
     */
    private SharedPreferences sharedPreferences;

    @Override
    protected TouristsLandingFragmentPresenter initPresenter() {
        return new TouristsLandingFragmentPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        LogUtils.event("VIEW", "TouristsLandingFragment");
        soldadorImageViewBack = (ImageView) findViewById(R.id.soldadorImageViewBack);
        soldadorEditTextUsername = (EditText) findViewById(R.id.soldadorEditTextUsername);
        soldadorEditTextPassword = (EditText) findViewById(R.id.soldadorEditTextPassword);
        soldadorButtonEnterTheGame = (Button) findViewById(R.id.soldadorButtonEnterTheGame);
        soldadorCheckBoxAgreeToTheUserAgreement = (CheckBox) findViewById(R.id.soldadorCheckBoxAgreeToTheUserAgreement);
        soldadorTextAgreeToTheUserAgreement = (TextView) findViewById(R.id.soldadorTextAgreeToTheUserAgreement);
        soldadorImageViewLogo = (ImageView) findViewById(R.id.soldadorImageViewLogo);

        // The fields only display the guest credentials taken from the arguments, so editing is
        // turned off.
        soldadorEditTextUsername.setEnabled(false);
        soldadorEditTextPassword.setEnabled(false);

        soldadorImageViewBack.setOnClickListener(this);
        soldadorButtonEnterTheGame.setOnClickListener(this);
        soldadorTextAgreeToTheUserAgreement.setOnClickListener(this);

        // The listener only switches the button between two background colors; the real gate is
        // the isChecked test in onClick, so the button stays clickable either way.
        soldadorCheckBoxAgreeToTheUserAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    soldadorButtonEnterTheGame.setBackgroundColor(Color.parseColor("#22b260"));
                }else {
                    soldadorButtonEnterTheGame.setBackgroundColor(Color.parseColor("#90d8ae"));
                }
            }
        });

        // Skips the logo load when the layout has no view with this id.
        if (soldadorImageViewLogo != null) {
            Glide.with(this).load(Plugins.getSettingsConfig().getValues("sdk_logo")).into(soldadorImageViewLogo);
        }
        // The preferences handle is created once and reused if initView runs again on the same
        // instance.
        if (sharedPreferences == null){
            sharedPreferences = Plugins.getSharedpreferences().create("SoldadorSDKPermisssion");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.soldador_sdk_fragment_touristslanding;
    }

    public static TouristsLandingFragment newInstance() {
        return new TouristsLandingFragment();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if(viewId == R.id.soldadorButtonEnterTheGame){
            // The dialog is shown before the checkbox test, so it appears on both branches.
            showDialog();
            if (soldadorCheckBoxAgreeToTheUserAgreement.isChecked()){
                saveScreenShotAndLogin(soldadorEditTextUsername.getText().toString(), soldadorEditTextPassword.getText().toString());
            }else {
                showToast(getResources().getString(R.string.soldador_sdk_string_qydbtyyhxy));
            }
        }else if (viewId == R.id.soldadorImageViewBack){
            replaceFragment(MainFragment.newInstance());
        }else if (viewId == R.id.soldadorTextAgreeToTheUserAgreement){
            Intent intent = new Intent(getActivity(), ProtocalActivity.class);
            // The protocol screen receives whatever the settings config holds under
            // "sdk_protocol_terms".
            intent.putExtra("SOLDADOR_USER_PROTOCAL", Plugins.getSettingsConfig().getValues("sdk_protocol_terms"));
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void saveScreenShotAndLogin(String userName, String password) {
        // The capture runs first, while the credentials are still on screen. The preference write
        // needs sharedPreferences, so initView must have run before this call.
        screenshot();
        sharedPreferences.edit().putBoolean("isFirstRequest", true).apply();
        presenter.saveScreenShotAndLogin(userName, password);
    }

    @Override
    public void loginSuccess() {
        // The guest-login marker is shared static state that other screens read. The user name is
        // set on the new fragment right after it replaces this one.
        __SDK_COMMON_DATA__.CHUJIANSDKFIRSTLOGIN = FIRSTLOGIN.GUEST_LOGIN;
        WelcomeLoginFragment fragment = WelcomeLoginFragment.newInstance();
        replaceFragment(fragment);
        fragment.setUsernameAccount(Plugins.getData().getUserName());
        fragment.welcomeLoginSuccess();
    }

    /**
     * 登录界面截图到手机
     */
    private void screenshot() {
        // Turns on the decor view's drawing cache to get a bitmap of the whole window. If no
        // bitmap is produced, nothing is written.
        View decorview = getActivity().getWindow().getDecorView();
        decorview.setDrawingCacheEnabled(true);
        decorview.buildDrawingCache();
        Bitmap bitmap = decorview.getDrawingCache();
        if (bitmap != null) {
            try {
                // If getExternalFilesDir returns null, the NullPointerException lands in the catch
                // below and is only logged.
                String filePath = getActivity().getExternalFilesDir(null).getAbsolutePath();
                File file = new File(filePath + File.separator + "SoldaDorSEA");
                if(!file.exists()){
                    file.mkdirs();
                }
                // file.getName() is "SoldaDorSEA", so the result is <files
                // dir>/SoldaDorSEA/soldador<currentTimeMillis>.png, and clicks in different
                // milliseconds create separate files.
                filePath = filePath + File.separator + file.getName() + File.separator + "soldador" + System.currentTimeMillis() + ".png";

                File pictureFile = new File(filePath);
                FileOutputStream os = new FileOutputStream(pictureFile);
                // The finally block closes the stream even when compress or flush throws.
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                    os.flush();
                } finally {
                    os.close();
                }

                // Asks the media scanner to index the new file so gallery apps can list it.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(filePath)));
                getContext().sendBroadcast(intent);
            } catch (Exception e) {
                Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                Plugins.getLog().d(TAG, "截图保存失败");
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        __SDK_COMMON_DATA__.MPAGESTATUS = PAGESTATUS.TOURISTSLANDING;
        // A caller must set an argument Bundle holding "username", "password" and "userId";
        // newInstance sets none.
        Bundle arguments = getArguments();
        String username = arguments.getString("username");
        String password =arguments.getString("password");
        String userId = arguments.getString("userId");
        soldadorEditTextUsername.setText(username);
        soldadorEditTextPassword.setText(password);

        // Registration analytics fire only when both credentials are non-empty; userId is passed
        // as-is and may be null.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)){
            MTAUtils.onRegisteredEvent(userId, "visitor");
            MTAUtils.onRegister(userId);
        }
    }
}
