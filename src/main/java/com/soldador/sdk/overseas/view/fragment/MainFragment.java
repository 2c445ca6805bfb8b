/*
 * The SDK's login screen. initView binds the views, adds input filters and listeners, pre-fills
 * the most recent saved account name, and auto-fills the saved password whenever the name changes.
 * onClick sends each tap to account login, registration, password recovery, the saved-account
 * drop-down, guest login, or Facebook/Huawei login. Login work goes to MainFragmentPresenter, and
 * the IMainFragment …CallBack methods replace this fragment with the next screen. Local user-store
 * queries run on the io scheduler, and their results are applied on the main thread.
 */
package com.soldador.sdk.overseas.view.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldador.sdk.gson.GsonUtils;
import com.soldador.sdk.mta.LogUtils;
import com.soldador.sdk.mta.MTAUtils;
import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.base.view.fragment.base.BaseFragment;
import com.soldador.sdk.overseas.common.__SDK_COMMON_DATA__;
import com.soldador.sdk.overseas.db.User;
import com.soldador.sdk.overseas.db.opt.Injection;
import com.soldador.sdk.overseas.presenter.MainFragmentPresenter;
import com.soldador.sdk.overseas.status.FIRSTLOGIN;
import com.soldador.sdk.overseas.status.INITSTATE;
import com.soldador.sdk.overseas.status.PAGESTATUS;
import com.soldador.sdk.overseas.utils.AccessTokenAnalysis;
import com.soldador.sdk.overseas.view.customize.view.DropDownBoxPopupWindow;
import com.soldador.sdk.overseas.view.fragment.iview.IMainFragment;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.CallBack;
import com.soldador.sdk.supper.inter.log.Ilog;
import com.soldador.sdk.utils.AdCodeUtils;
import com.soldador.sdk.utils.ExceptionUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
@SuppressWarnings("ALL")
public class MainFragment extends BaseFragment<MainFragmentPresenter> implements View.OnClickListener, IMainFragment {
  private static final String TAG = "MainFragment";
  private ImageView soldadorImageViewFacebookLogin;
  private EditText soldadorEditTextUsername;
  private EditText soldadorEditTextPassword;
  private Button soldadorButtonLogin;
  private Button soldadorButtonRegistered;
  private TextView soldadorTextViewRetrievePassword;
  private ImageView soldadorImageViewUnfold;
  private DropDownBoxPopupWindow dropDownBoxPopupWindow;
  private LinearLayout soldadorLinearLayoutUsername;
  private ImageView soldadorImageViewClearPassword;
  private Button           soldadorImageViewTouristsLanding;
  private ImageView        soldadorImageViewLogo;
  private ImageView huaweiLogin;
  /**
   * Account name taken from the newest saved user during the preload in initView; it stays empty
   * when no user qualifies.
   */
  private       String mUsername = "";
  @Override
  protected void initView() {
    super.initView();
    LogUtils.event("VIEW", "MainFragment");
    soldadorImageViewFacebookLogin = (ImageView) findViewById(R.id.soldadorImageViewFacebookLogin);
    huaweiLogin = (ImageView)findViewById(R.id.huaweiLogin);
    huaweiLogin.setOnClickListener(this);
    soldadorEditTextUsername = (EditText) findViewById(R.id.soldadorEditTextUsername);
    soldadorEditTextPassword = (EditText) findViewById(R.id.soldadorEditTextPassword);
    // Resets the password field to the default typeface, whatever face the layout or input type
    // would otherwise give it.
    soldadorEditTextPassword.setTypeface(Typeface.DEFAULT);
    soldadorButtonLogin = (Button) findViewById(R.id.soldadorButtonLogin);
    soldadorButtonRegistered = (Button) findViewById(R.id.soldadorButtonRegistered);
    soldadorTextViewRetrievePassword = (TextView) findViewById(R.id.soldadorTextViewRetrievePassword);
    soldadorImageViewUnfold = (ImageView) findViewById(R.id.soldadorImageViewUnfold);
    soldadorLinearLayoutUsername = (LinearLayout) findViewById(R.id.soldadorLinearLayoutUsername);
    soldadorImageViewClearPassword = (ImageView) findViewById(R.id.soldadorImageViewClearPassword);
    soldadorImageViewTouristsLanding = (Button) findViewById(R.id.soldadorImageViewTouristsLanding);
    soldadorImageViewLogo = (ImageView) findViewById(R.id.soldadorImageViewLogo);
    //设置用户名的输入过滤
    soldadorEditTextUsername.setFilters(userNameAndPasswordInputFilter);
    //设置密码的输入过滤
    soldadorEditTextPassword.setFilters(passwordAndPasswordInputFilter);
    // One-element arrays let the anonymous click listener below change these counters, since
    // captured locals must be final; both counters live as long as the listener.
    final int[]flag={0};
    final int []flaglog = {0};
    //连续点击 logo 显示 SDK 版本和 AdCode
    soldadorImageViewLogo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        flag[0]++;
        flaglog[0]++;
        // flag resets after each toast, so the version and AdCode toast appears on clicks 10, 20,
        // 30 and so on.
        if (flag[0]==10){
          Plugins.getUtils().getToastUtils().show(Plugins.getData().getSdkVersion()+";AdCode:"+AdCodeUtils.getAdCode(getContext()));
          flag[0]=0;
        }
        // flaglog never resets. Clicks 1 to 20 show nothing here; click 40, 60 and so on show
        // "OUT"; every other click above 20 (21 to 39, 41 to 59) shows "NO OUT". Click 30
        // therefore shows both the version toast and "NO OUT".
        if (flaglog[0] % 20 == 0){
          if (flaglog[0]>20){
            Plugins.getUtils().getToastUtils().show("OUT"+";AdCode:"+AdCodeUtils.getAdCode(getContext()));
          }
        }else {
          if (flaglog[0]>20){
            Plugins.getUtils().getToastUtils().show("NO OUT"+";AdCode:"+AdCodeUtils.getAdCode(getContext()));
          }
        }
      }
    });
    soldadorImageViewFacebookLogin.setOnClickListener(this);
    soldadorButtonLogin.setOnClickListener(this);
    soldadorTextViewRetrievePassword.setOnClickListener(this);
    soldadorButtonRegistered.setOnClickListener(this);
    soldadorImageViewUnfold.setOnClickListener(this);
    soldadorImageViewClearPassword.setOnClickListener(this);
    soldadorImageViewTouristsLanding.setOnClickListener(this);
    //获取上一个已经登录成功的用户，设置到草匣中
    Injection
        .provideUserDataSource()
        .getUsersByLoginTimeDESC()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<List<User>>() {
          @Override
          public void onSubscribe(Disposable d) {
          }

          // Runs on the main thread after the io-thread query. Setting the username text here also
          // fires the username watcher below, which then looks up and fills the saved password.
          @Override
          public void onSuccess(List<User> users) {

            //如果用户存在，则只设置上个用户的草匣
            Iterator<User> iterator = users.iterator();
            // Only the first user in the list is examined; an empty list leaves the username field
            // untouched.
            if (iterator.hasNext()) {
              User user = iterator.next();
              //解析access_token，取出用户来源
              String analysisToken = AccessTokenAnalysis.analysisToken(user.getAccess_token());

              // Stays empty if the decoded token is not JSON or has no "usrc" key, which sends the
              // user to the else branch and fills the name.
              String usrc = "";
              try {
                usrc = new JSONObject(analysisToken).getString("usrc");
              } catch (JSONException e) {
                Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
              }
              // Facebook and Huawei accounts are pre-filled only if they are flagged need_upgrade
              // and also have a saved password. Any other source is always pre-filled.
              if ("facebook".equals(usrc)||"huaweioversea".equals(usrc)) {
                boolean need_upgrade = user.isNeed_upgrade();
                boolean empty = TextUtils.isEmpty(user.getPassword());
                if (need_upgrade && !empty) {
                  mUsername = user.getUsername();
                  soldadorEditTextUsername.setText(mUsername);
                }
              }//只设置最后登录的一个用户
              else {
                mUsername = user.getUsername();
                soldadorEditTextUsername.setText(mUsername);
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));

          }
        });
    // Keeps the password field in step with the typed name: each edit first wipes the password,
    // then queries the store for that exact name.
    soldadorEditTextUsername.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
          // Runs before afterTextChanged, so a stale password is never left next to a different
          // name; a match found below puts the correct one back.
          soldadorEditTextPassword.getText().clear();

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // A query is started on every change, including each keystroke and programmatic setText
        // calls.
        String username = editable.toString();
        //查询该用户名对应的已保存用户，并填充密码
        Injection
            .provideUserDataSource()
            .queryUsername2User(username)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleObserver<User>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onSuccess(User user) {
                // Fills the saved password for the matching user; when the query errors, only a
                // log is written and the field stays cleared.
                soldadorEditTextPassword.setText((user.getPassword()));
              }

              @Override
              public void onError(Throwable e) {
                Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
              }
            });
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
        // Trimmed first, so whitespace-only input such as "   " counts as empty and hides the
        // clear icon.
        String s = editable.toString().trim();
        if (s != null && !s.equals("") && s.length() > 0) {
          soldadorImageViewClearPassword.setVisibility(View.VISIBLE);
        } else {
          soldadorImageViewClearPassword.setVisibility(View.GONE);
        }
      }
    });


  }

  @Override
  protected MainFragmentPresenter initPresenter() {
    // Gives the presenter this fragment as its IMainFragment view, which its results are reported
    // back through.
    return new MainFragmentPresenter(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Creates the fragment with an empty arguments bundle.
   */
  public static MainFragment newInstance() {
    Bundle     args     = new Bundle();
    MainFragment fragment = new MainFragment();
    fragment.setArguments(args);
    return fragment;
  }
  @Override
  public void onStart() {
    super.onStart();
    // Reloads the logo on every start, from the settings value "sdk_logo".
    Glide.with(this).load(Plugins.getSettingsConfig().getValues("sdk_logo")).into(soldadorImageViewLogo);
    // The display-requested event is recorded only once SDK initialisation has succeeded.
    if(INITSTATE.isInit){
      MTAUtils.onLoginPageDisplayRequestedEvent();
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Marks the shared page status as LOGIN each time the host activity is created.
    __SDK_COMMON_DATA__.MPAGESTATUS = PAGESTATUS.LOGIN;
    if (INITSTATE.isInit) {
      MTAUtils.onLoginPageDisplayedEvent("succ");
    }
  }

  @Override
  protected int getLayout() {
                    
    // Uses the Huawei variant of the layout when Huawei support is integrated, and the plain
    // layout otherwise.
    if(Plugins.getHuaweiInit().isIntegrated()){
      return R.layout.soldador_sdk_fragment_main_huawei;
    }
    return R.layout.soldador_sdk_fragment_main;
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View v) {
    // Dispatches on view id; ids that match no branch are ignored.
    int viewId = v.getId();
    if (viewId == R.id.soldadorImageViewFacebookLogin) {
      // Facebook login is refused with a toast until SDK initialisation has succeeded.
      if (!INITSTATE.isInit) {
        showToast(getResources().getString(R.string.soldador_sdk_string_wlqqycqshcs));
        return;
      }
      Plugins.getFacebookLogin().onLogin(getActivity(), "", new CallBack() {

        @Override
        public void onStart(Object data) {
        }

        @Override
        public void onSuccess(Object data) {
          if (data != null) {
            // The progress dialog is shown before parsing; it is hidden here only when parsing
            // fails.
            showDialog();
            String accessToken = null;
            String applicationId = null;
            String userId = null;
            try {
              JSONObject jsonObject = new JSONObject(data.toString());
              // All three keys "token", "applicationId" and "userId" are required. A missing key
              // throws, skips the register event and stops this login.
              accessToken = jsonObject.getString("token");
              applicationId = jsonObject.getString("applicationId");
              userId = jsonObject.getString("userId");
              /**
               *  调用mta 接口，统计Facebook注册产生的用户
               */
              MTAUtils.onRegister(userId);
            } catch (JSONException e) {
              Plugins.getLog().d(TAG,e.getLocalizedMessage());
              hideDialog();
              return;
            }
            // When the presenter completes its check callback, the returned user is ignored and
            // the account-upgrade screen replaces this one.
            onFacebookLogin(accessToken, userId, applicationId, new com.soldador.sdk.overseas.base.inter.CallBack<User>() {
              @Override
              public void Result(User user) {
                UpgradeAccountFragment fragment = UpgradeAccountFragment.newInstance();
                replaceFragment(fragment);
              }
            });
          } else {
            showToast(getResources().getString(R.string.soldador_sdk_string_facebookdlcw));
          }
        }

        @Override
        public void onFailure(Object data) {
          showToast(getResources().getString(R.string.soldador_sdk_string_facebookdlcw));
        }

        @Override
        public void onCancel(Object data) {

        }

        @Override
        public void onException(Object data) {
          Plugins.getLog().d(TAG, "onCancel : " + GsonUtils.toJson(data));
          // Switches the activity language back through the language utility before the error
          // string is read for the toast.
          Plugins.getUtils().getLanguageUtils().changeTo(getActivity());
          showToast(getResources().getString(R.string.soldador_sdk_string_facebookdlcw));
        }

        @Override
        public void onUnknown(Object data) {

        }
      });
    } else if (viewId == R.id.soldadorButtonLogin) {
      loginNow();
    } else if (viewId == R.id.soldadorButtonRegistered) {
      registered();
    } else if (viewId == R.id.soldadorTextViewRetrievePassword) {
      findPassword();
    } else if (viewId == R.id.soldadorImageViewUnfold) {
      accountDropDownList();
    } else if (viewId == R.id.soldadorImageViewClearPassword) {
      soldadorEditTextPassword.getText().clear();
    } else if (viewId == R.id.soldadorImageViewTouristsLanding) {
      if (INITSTATE.isInit) {
        onTouristsLanding();
      } else {
        showToast(getResources().getString(R.string.soldador_sdk_string_wlqqycqshcs));
      }
    }else if(viewId == R.id.huaweiLogin){
      // The dialog is shown before the Huawei flow starts. It is hidden on failure, on cancel, or
      // on a JSON parse error.
      showDialog();
      Plugins.getHuaweiLogin().onLogin(getActivity(), "", new CallBack() {
        @Override
        public void onSuccess(Object data) {
          if (data != null) {

            String playerId ;
            String playerLevel ;
            String ts ;
            String playerSign;
          try {
            JSONObject object = new JSONObject(data.toString());
            // All four keys "hw_player_id", "hw_player_level", "hw_ts" and "hw_player_s_sign" must
            // be present; otherwise the flow stops before the register event.
            playerId = object.getString("hw_player_id");
            playerLevel = object.getString("hw_player_level");
            ts = object.getString("hw_ts");
             playerSign = object.getString("hw_player_s_sign");
            /**
             *  调用mta 接口，统计Huawei注册产生的用户
             */
            MTAUtils.onRegister(playerId);
          } catch (JSONException e) {
            Plugins.getLog().d(TAG,e.getLocalizedMessage());
            hideDialog();
            return;
          }
          // The check callback here does nothing; the screen change comes from
          // onHuaweiLoginCallBack.
          onHuaweiLogin(playerId, playerLevel, ts, playerSign, new com.soldador.sdk.overseas.base.inter.CallBack<User>() {
              @Override
              public void Result(User user) {
              }
            });
          } else {
            showToast(getResources().getString(R.string.soldador_sdk_string_facebookdlcw));
          }
        }

        @Override
        public void onFailure(Object data) {
          hideDialog();
          // Hides the dialog, then defers to the base CallBack behaviour.
          super.onFailure(data);
        }

        @Override
        public void onCancel(Object data) { hideDialog(); super.onCancel(data); }
      });

    }


  }

  /**
   * Loads all saved users and opens a drop-down of account names under the username row. It only
   * opens when at least one user's token source is "soldador" or "visitor".
   */
  private void accountDropDownList() {
    //弹出草匣
    Injection
        .provideUserDataSource()
        .getUsers()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<List<User>>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onSuccess(List<User> users) {

            // A null or empty user list opens nothing.
            if (users == null) {
              return;
            }
            if (users.size() == 0) {
              return;
            }
            /**
             * 仅当存在本平台账号或游客账号时才展开草匣
             */
            boolean                    isUsersExists = true;
            // isUsersExists starts true and becomes false at the first "soldador" or "visitor"
            // user. Example: [facebook, visitor] opens the list, while [facebook] alone returns
            // without opening it. A token that fails to parse counts as neither.
            Iterator<User> iterator      = users.iterator();
            while (iterator.hasNext()) {
              //             判断用户
              User next = iterator.next();
              String accessToken = AccessTokenAnalysis.analysisToken(next.getAccess_token());
              String             usrc        = "";
              try {
                usrc = new JSONObject(accessToken).getString("usrc");
              } catch (JSONException e) {
                Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
              }
              if ("soldador".equals(usrc) || "visitor".equals(usrc)) {
                isUsersExists = false;
                break;
              }
            }
            if (isUsersExists) {
              return;
            }
            soldadorImageViewUnfold.setImageResource(R.drawable.soldador_sdk_image_up);
            // The popup takes the username row's current width and height, so the row must already
            // be laid out.
            dropDownBoxPopupWindow = new DropDownBoxPopupWindow(getActivity(), soldadorLinearLayoutUsername.getWidth(), soldadorLinearLayoutUsername.getHeight(), new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                //填充输入框
                if (dropDownBoxPopupWindow != null) dropDownBoxPopupWindow.dismiss();
                // Reads the name from the popup's static users list by the clicked position;
                // setting it triggers the password auto-fill watcher.
                String username = DropDownBoxPopupWindow.users.get(position);
                soldadorEditTextUsername.setText(username);
              }
            }, new DropDownBoxPopupWindow.DeleteListener() {
              @Override
              public void delete(String phone, int sum) {
                  // The popup is dismissed when the delete listener reports a sum of 1.
                  if (sum == 1) {
                    dropDownBoxPopupWindow.dismiss();
                  }
                  //如果删除的是对应的用户，则清空输入
                  if (soldadorEditTextUsername.getText().toString().equals(phone)) {
                    soldadorEditTextUsername.getText().clear();
                  }

              }
            });
            // A non-focusable popup leaves keyboard focus with the fragment's input fields.
            dropDownBoxPopupWindow.setFocusable(false);
            dropDownBoxPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
              @Override
              public void onDismiss() {
                // The arrow is re-enabled 300 ms after dismissal, and the icon flips back to the
                // down arrow at once.
                soldadorImageViewUnfold.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                    soldadorImageViewUnfold.setClickable(true);
                  }
                }, 300);
                soldadorImageViewUnfold.setImageResource(R.drawable.soldador_sdk_image_down);
              }
            });
            if (Build.VERSION.SDK_INT >= 4) {
              //软键盘弹出时调整布局大小
              dropDownBoxPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            // Below API 24 the popup is anchored with showAsDropDown. From 24 on, it is placed at
            // absolute screen coordinates under the row: a row at (40, 600) with height 120 puts
            // the popup at (40, 720).
            if (Build.VERSION.SDK_INT < 24) {
              dropDownBoxPopupWindow.showAsDropDown(soldadorLinearLayoutUsername);
            } else {
              int[] location = new int[2];
              soldadorLinearLayoutUsername.getLocationOnScreen(location);
              dropDownBoxPopupWindow.showAtLocation(soldadorLinearLayoutUsername, Gravity.NO_GRAVITY,
                  location[0], location[1] + soldadorLinearLayoutUsername.getHeight());
            }
            // Disabled while the popup is open, so repeated taps cannot stack popups; the dismiss
            // listener re-enables it.
            soldadorImageViewUnfold.setClickable(false);
          }

          @Override
          public void onError(Throwable e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
          }
        });
  }

  //忘记密码的方法
  private void findPassword() {
    // Swaps in the email-entry step of password recovery.
    replaceFragment(FindPasswordInputEmailFragment.newInstance());
  }

  //注册按钮的链接
  private void registered() {
    replaceFragment(RegisteredFragment.newInstance());
    // The register-page event is recorded only once SDK initialisation has succeeded.
    if (INITSTATE.isInit) {

      MTAUtils.onRegisterPageDisplayRequestedEvent();
    }
  }

  //登录
  private void loginNow() {
    Plugins.getLog().d(TAG, "[INFO] LOGIN");
    // Both values go to the presenter untrimmed. Unlike onLogin, no progress dialog is shown here.
    String usernameNoTrim = soldadorEditTextUsername.getText().toString();
    String passwordNoTrim = soldadorEditTextPassword.getText().toString();
    presenter.onLogin(usernameNoTrim, passwordNoTrim);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }


  @Override
  public void onFacebookLogin(String accessToken, String userId, String applicationId, com.soldador.sdk.overseas.base.inter.CallBack<User> check) {
    // Passes straight to the presenter, which decides when to call check and
    // onFacebookLoginCallBack.
    presenter.onFacebookLogin(accessToken, userId, applicationId, check);
  }

  @Override
  public void onFacebookLoginCallBack() {
    Plugins.getLog().d(TAG, "facebook 登录回调");
    // The welcome fragment is added first, then given its name and told login succeeded.
    WelcomeLoginFragment fragment = WelcomeLoginFragment.newInstance();
    replaceFragment(fragment);
    boolean officialAccount = Plugins.getData().isOfficialAccount();
    Ilog       log  = Plugins.getLog();
    log.d(TAG," 正式账号 : " + officialAccount);

    String userName = Plugins.getData().getUserName();
    log.i(TAG," 用户名 :  " + userName);
    // Non-official accounts are shown with an "FB" prefix: a user name "12345" becomes "FB12345".
    if(officialAccount){
      fragment.setUsernameAccount(userName);
    }else{
      //为了区分是FB登陆过来的，在userName前加FB
      fragment.setUsernameAccount("FB" + userName);
    }
    fragment.welcomeLoginSuccess();

  }

  @Override
  public void onTouristsLanding() {
    // Passes to the presenter, whose result reaches onTouristsLandingCallBack.
    presenter.onTouristsLanding();
  }

  @Override
  public void onTouristsLandingCallBack(String username, String password, String userId) {
    // Sends the guest credentials to the guest screen as arguments under the keys "username",
    // "password" and "userId".
    TouristsLandingFragment fragment = TouristsLandingFragment.newInstance();
    Bundle bundle = new Bundle();
    bundle.putString("username", username);
    bundle.putString("password", password);
    bundle.putString("userId", userId);
    fragment.setArguments(bundle);
    replaceFragment(fragment);
  }

  @Override
  public void onLogin(String username, String password) {
    // Shows the progress dialog and then starts the same presenter login that loginNow uses.
    showDialog();
    presenter.onLogin(username, password);
  }

  @Override
  public void onLoginCallBack() {
      String userName = Plugins.getData().getUserName();

	    // A null user name leaves this screen in place. The two branches differ only in the
	    // first-login flag they store in the shared data.
	    if (userName != null) {
		    if(Plugins.getData().isOfficialAccount()){
			    __SDK_COMMON_DATA__.CHUJIANSDKFIRSTLOGIN = FIRSTLOGIN.LOGIN_FINISH_FIRST;
			    WelcomeLoginFragment fragmentOne = WelcomeLoginFragment.newInstance();
			    replaceFragment(fragmentOne); //加载新的碎片
			    fragmentOne.setUsernameAccount(userName); //写入用户名
			    fragmentOne.welcomeLoginSuccess(); //回调成功
		    }else {
			    // 非正式账号
			    __SDK_COMMON_DATA__.CHUJIANSDKFIRSTLOGIN = FIRSTLOGIN.LOGIN_NO_FIRST;
			    // 跳转到欢迎登录
			    WelcomeLoginFragment fragmentOne = WelcomeLoginFragment.newInstance();
			    replaceFragment(fragmentOne);
			    fragmentOne.setUsernameAccount(userName);
			    fragmentOne.welcomeLoginSuccess();
		    }
	    }
  }

  @Override
  public void onHuaweiLogin(String playerId, String playerLevel, String ts, String playerSign, com.soldador.sdk.overseas.base.inter.CallBack<User> check) {
    // Passes straight to the presenter, which handles the check callback and
    // onHuaweiLoginCallBack.
    presenter.onHuaweiLogin(playerId, playerLevel, ts, playerSign, check);
  }

  @Override
  public void onHuaweiLoginCallBack() {
    Plugins.getLog().d(TAG, "huawei 登录回调");
    WelcomeLoginFragment fragment = WelcomeLoginFragment.newInstance();
    replaceFragment(fragment);
    boolean officialAccount = Plugins.getData().isOfficialAccount();
    Ilog       log  = Plugins.getLog();
    log.i(TAG," 正式账号 : " + officialAccount);

    String userName = Plugins.getData().getUserName();
    log.d(TAG," 用户名 :  " + userName);
    // Non-official accounts are shown with an "HW" prefix, so "12345" is displayed as "HW12345".
    if(officialAccount){
      fragment.setUsernameAccount(userName);
    }else{
      //为了区分是HW登陆过来的，在userName前加HW
      fragment.setUsernameAccount("HW" + userName);
    }
    fragment.welcomeLoginSuccess();
  }



}
