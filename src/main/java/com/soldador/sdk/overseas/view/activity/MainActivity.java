/*
 * Hosts the SDK's account screens in one fragment container and decides, when it is created, which
 * one to show. onCreate picks a branch from shared status flags: switch account, personal center,
 * an init warning, or loginInit, which either shows MainFragment or starts auto-login. Auto-login
 * reads the last stored user, waits for the API base URL, checks the access token, refreshes it if
 * it has expired, and calls onMe to copy profile data; most failures along this chain fall back to
 * loadMainFragment. Requests run on io threads and deliver results on the main thread. The chain's
 * subscriptions and the event-bus subscription are held until onDestroy.
 */
package com.soldador.sdk.overseas.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.OrientationEventListener;

import com.soldador.sdk.bean.chujianuser.CheckTokenBean;
import com.soldador.sdk.bean.chujianuser.PersonalCenterBean;
import com.soldador.sdk.bean.chujianuser.RefreshTokenBean;
import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.base.model.BaseModel;
import com.soldador.sdk.overseas.base.view.activity.BaseActivity;
import com.soldador.sdk.overseas.common.__DATA_COMMON_STATUS__;
import com.soldador.sdk.overseas.common.__SDK_COMMON_DATA__;
import com.soldador.sdk.overseas.common.status.SDK_OPEN_PERSONAL_CENTER;
import com.soldador.sdk.overseas.common.status.SDK_SWITCH;
import com.soldador.sdk.overseas.db.User;
import com.soldador.sdk.overseas.db.opt.Injection;
import com.soldador.sdk.overseas.http.request.UserCenterRequestFactory;
import com.soldador.sdk.overseas.status.FIRSTLOGIN;
import com.soldador.sdk.overseas.status.INITSTATE;
import com.soldador.sdk.overseas.status.PAGESTATUS;
import com.soldador.sdk.overseas.utils.RxBus2;
import com.soldador.sdk.overseas.view.fragment.InitWarningFragment;
import com.soldador.sdk.overseas.view.fragment.MainFragment;
import com.soldador.sdk.overseas.view.fragment.PersonalCenterFragment;
import com.soldador.sdk.overseas.view.fragment.WelcomeLoginFragment;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.log.Ilog;
import com.soldador.sdk.supper.inter.ups.server.refresh.RefreshToken;
import com.soldador.sdk.utils.ExceptionUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.Callable;

import retrofit2.Response;

public class MainActivity extends BaseActivity {


    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Set to R.id.soldadorFrameLayout in onCreate; every replace() in this class targets this id.
     */
    public static int SOLDADOR_FRAMELAYOUT; //存放fragment的容器
    /**
     * Static flag, set true in onSaveInstanceState and cleared in onCreate, onPostResume,
     * onResumeFragments and onRestoreInstanceState. loadMainFragment, the personal-center branch
     * and the active-token path in checkToekn test it before touching fragments.
     */
    public static boolean ISSAVEINSTANCE = false; //是否执行了onSaveInstance

    /**
     * Shared by the nested observers, which add their Disposable from onSubscribe or when they
     * subscribe.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Created in onCreate, enabled in onResume and disabled in onStop.
     */
    public SreenOrientationListener mSreenOrientationListener;


    /**
     * Shows a fresh MainFragment, the fragment used for a normal login. It does nothing if state
     * has been saved or the activity is finishing, so the fallbacks in the auto-login chain can
     * call it at any time.
     */
    public void loadMainFragment(){
        if (!ISSAVEINSTANCE&&!isFinishing()) {
            MainFragment f = MainFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(SOLDADOR_FRAMELAYOUT, f).commitAllowingStateLoss();
        }
    }


    /**
     * Unlike loadMainFragment, this commits without checking ISSAVEINSTANCE or isFinishing. It
     * returns the new fragment so autoLogin can set the account label and later call
     * welcomeLoginSuccess on it.
     */
    public WelcomeLoginFragment loadWelcomeLoginFragment(){
        WelcomeLoginFragment fragment = WelcomeLoginFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(SOLDADOR_FRAMELAYOUT, fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Plugins.getLog().d("SDK MainActivity", "onCreate");
        // Created before super.onCreate, because onResume calls enable() on it.
        mSreenOrientationListener = new SreenOrientationListener(this);
        // The field is static, so a true value left by an earlier instance is cleared here before
        // the commits below check it.
        ISSAVEINSTANCE = false;
        super.onCreate(savedInstanceState);

        // Reacts to any bus event, whatever its payload, and moves the work to the UI thread.
        Disposable it =  RxBus2.getInstance().toObservable().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // autoLogin sets isAutoLoginINIT only when the network was up, so events
                        // that arrive before that retry loginInit. Later events reapply the
                        // language and read the stored user.
                        if (!__SDK_COMMON_DATA__.isAutoLoginINIT) {
                            Plugins.getLog().d(TAG, "loginInit 通知");
                            loginInit();
                        } else {
                            //多语言初始化
                            Plugins.getUtils().getLanguageUtils().changeTo(MainActivity.this);
                            // Only the error path acts: if reading the last user fails, the login
                            // fragment is shown; a successful read is ignored.
                            Injection.provideUserDataSource().getLastUser()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new SingleObserver<User>() {
                                        @Override
                                        public void onSubscribe(Disposable disposable) {

                                        }

                                        @Override
                                        public void onSuccess(User user) {

                                        }

                                        @Override
                                        public void onError(Throwable throwable) {

                                            Plugins.getLog().d(TAG, "getLastUser onError.");
                                            loadMainFragment();
                                        }
                                    });
                        }

                    }

                });

            }
        });

        compositeDisposable.add(it);

        // Assigned after the bus subscription but before any fragment commit in this method.
        SOLDADOR_FRAMELAYOUT = R.id.soldadorFrameLayout;

        // Switch-account request: go straight to MainFragment, then reset the flag so the next
        // creation does not repeat it.
        if (__DATA_COMMON_STATUS__.SDK_SWITCH_STATUS == SDK_SWITCH.SWITCH_YES) { // 切换账号到登陆界面
            loadMainFragment();
            __DATA_COMMON_STATUS__.SDK_SWITCH_STATUS = SDK_SWITCH.SWITCH_NO;
        } else {

            // Personal-center request: replace the container with PersonalCenterFragment. The flag
            // is reset below even when the commit was skipped.
            if (__DATA_COMMON_STATUS__.SDK_OPEN_PERSONAL_CENTER_STATUS == SDK_OPEN_PERSONAL_CENTER.PERSONAL_CENTER_START) { // 打开个人中心

                PersonalCenterFragment f = PersonalCenterFragment.newInstance();
                if (!ISSAVEINSTANCE&&!isFinishing()) {
                    getSupportFragmentManager().beginTransaction().replace(SOLDADOR_FRAMELAYOUT, f).commitAllowingStateLoss();
                }
                __DATA_COMMON_STATUS__.SDK_OPEN_PERSONAL_CENTER_STATUS = SDK_OPEN_PERSONAL_CENTER.PERSONAL_CENTER_NO;
            } else {
                // 正常打开登陆界面

                // SDK没有初始化成功
                if (isSdkInit()) {
                    //打个警告的fragment
                    InitWarningFragment f = InitWarningFragment.newInstance();
                    // Reached when isSdkInit returns true, that is, first initialization has
                    // finished but INITSTATE.isInit is false. The warning fragment is shown
                    // instead of starting a login.
                    getSupportFragmentManager().beginTransaction().replace(SOLDADOR_FRAMELAYOUT, f).commitAllowingStateLoss();

                } else {

                    loginInit();

                }
            }


        }
    }

    /**
     * AUTO_LOGIN chooses between the auto-login chain and the plain login fragment. It is called
     * from onCreate and from bus events until auto-login has started with a working network.
     */
    private void loginInit() {
        if (__SDK_COMMON_DATA__.AUTO_LOGIN) { // 开启了自动登陆

            Plugins.getLog().d(TAG, " 自动登录状态: ON ");
            autoLogin();
        } else {
            loadMainFragment();
        }
    }






    @Override
    protected int getLayout() {

        // The config value is compared without regard to case. Any value other than "portrait",
        // including a missing one, gives sensor landscape.
        String values = Plugins.getLocalConfig().getValues("com.soldador.sdk.main.launcher.activity.screen");
        boolean b = false;
        if (!TextUtils.isEmpty(values)&&values.equalsIgnoreCase("portrait")){
            b = true;//竖屏
        }
        // The orientation request is skipped only when SDK_INT equals Build.VERSION_CODES.O (API
        // 26). Any exception from setRequestedOrientation is printed and ignored.
        if (Build.VERSION.SDK_INT!= Build.VERSION_CODES.O) {
            try {
                if (b){
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

                }else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return R.layout.soldador_sdk_activity_main;

    }

    /**
     * With no network, isAutoLoginINIT stays false, so a later bus event runs loginInit again. The
     * one-element array lets the anonymous observer replace the fragment reference that the
     * enclosing method created.
     */
    private synchronized void autoLogin() {


        Plugins.getLog().d(TAG, "自动登录");
        if (networkIsWork())
            __SDK_COMMON_DATA__.isAutoLoginINIT = true;

        __SDK_COMMON_DATA__.CHUJIANSDKFIRSTLOGIN = FIRSTLOGIN.LOGIN_NO_FIRST;
        final WelcomeLoginFragment[] welcomeLoginFragment = {null};
        // Any stored FirstWelcome value shows the welcome screen at once. Otherwise it appears
        // only after a stored user is found, and the key is written then, so later launches show
        // it immediately.
        if (Plugins.getMmkv().get("FirstWelcome")!=null){
            welcomeLoginFragment[0] = loadWelcomeLoginFragment();
        }
        Injection.provideUserDataSource().getLastUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<User>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);

                    }

                    @Override
                    public void onSuccess(final User user) {
                        // With no stored user there is nothing to check, so the login fragment
                        // replaces any welcome screen already shown.
                        if (user == null) { // 当前没有账户登陆过
                            Plugins.getLog().d(TAG, "user==null");
                            loadMainFragment();
                        } else {
                            Plugins.getLog().d(TAG, "user!=null checkToken ");



                            if (welcomeLoginFragment[0]==null) {
                                welcomeLoginFragment[0] = loadWelcomeLoginFragment();
                                Plugins.getMmkv().put("FirstWelcome","true");
                            }

                            String user_source = user.getUser_source();
                            boolean isUpdate = user.isNeed_upgrade();
                            Plugins.getLog().d(TAG, " isUpdate " + isUpdate);


                            // A two-letter source prefix is added only for the two listed
                            // user_source values, and only while need_upgrade is false. Any other
                            // source, or an upgraded account, shows the bare username.
                            if (!TextUtils.isEmpty(user_source)&&user_source.equalsIgnoreCase("facebook")&&isUpdate==false){
                                welcomeLoginFragment[0].setUsernameAccount("FB"+user.getUsername());
                            }else if (!TextUtils.isEmpty(user_source)&&user_source.equalsIgnoreCase("huaweioversea")&&isUpdate==false){
                                welcomeLoginFragment[0].setUsernameAccount("HW"+user.getUsername());
                            }else {
                                welcomeLoginFragment[0].setUsernameAccount(user.getUsername());
                            }


                            // These sleeps run on an io thread. The base URL is checked before
                            // each of at most four waits of 500, 400, 300 and 200 ms, up to 1400 ms
                            // in total.
                            final WelcomeLoginFragment fragment = welcomeLoginFragment[0];
                            compositeDisposable.add(Single.fromCallable(new Callable<Integer>() {
                                @Override
                                public Integer call() {
                                    int index = 0;
                                    while (TextUtils.isEmpty(Plugins.getApi().getBaseUrl())) { // 等待apiurl有值
                                        switch (index){
                                            case 0:
                                                SystemClock.sleep(500);
                                                break;
                                            case 1:
                                                SystemClock.sleep(400);
                                                break;
                                            case 2:
                                                SystemClock.sleep(300);
                                                break;
                                            case 3:
                                                SystemClock.sleep(200);
                                                break;
                                        }
                                        index ++;
                                        // Example: if the URL appears during the second wait, the
                                        // next check exits the loop with index 2 and checkToekn
                                        // runs. If it stays empty, index reaches 4 after the
                                        // fourth wait and the loop breaks without checking again.
                                        if (index>3){
                                            break;
                                        }
                                    }
                                    return index;
                                }
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer index) {
                                            // 4 means all four waits ran; any smaller value means
                                            // the base URL was found.
                                            if (index>3){
                                                loadMainFragment();
                                                return;
                                            }
                                            checkToekn(user, fragment);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) {
                                            loadMainFragment();
                                        }
                                    }));

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadMainFragment();
                    }
                });


    }

    /**
     * Both checks must pass; if either is false, autoLogin leaves isAutoLoginINIT unchanged.
     */
    private boolean networkIsWork() {
        boolean available = Plugins.getUtils().getNetworkUtils().isAvailable();
        boolean connected = Plugins.getUtils().getNetworkUtils().isConnected();
        return available && connected;
    }

    /**
     * Returns the body only when the status equals trueCode. Every other status returns null,
     * which callers treat as failure. Example with trueCode 200: 401 marks RefreshToken
     * unavailable and starts a refresh; 404 logs the error body and hides the loading view; 503
     * only hides it.
     */
    protected <T> T dealWithonSuccess(Response<T> response, int trueCode) {

        T object = null;

        int code = response.code();
        if (code == trueCode) { // 200

            object = response.body();

        } else if (code == 401) { // oauth认证失败

            RefreshToken.isAvailable = false;
            RefreshToken.getInstance().refresh(); // 去刷新token

        } else if (code < 500) { // 客户端问题

            // If reading the error body throws IOException, the stack trace is logged and hide()
            // is not reached.
            try {
                String s = response.errorBody().string();
                Plugins.getLog().e(s);
                hide();
            } catch (IOException e) {

                Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            }
        } else {


            hide();

        }

        return object;
    }

    /**
     * As soon as any response arrives, and before its status is examined, the user's tokens are
     * stored and onMe is started. The token state then decides between finishing the welcome flow,
     * refreshing, or falling back to login.
     */
    private void checkToekn(final User user, final WelcomeLoginFragment welcomeLoginFragment) {

        UserCenterRequestFactory.checkToken(user.getAccess_token())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<CheckTokenBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);

                    }

                    @Override
                    public void onSuccess(Response<CheckTokenBean> response) {

                        int code = response.code();

                        Plugins.getData().setUserXSoldaDorAccessToken(user.getAccess_token());
                        Plugins.getData().setRefreshAccessToken(user.getRefresh_token());
                        onMe(user);

                        CheckTokenBean checkTokenBean = dealWithonSuccess(response, 200);

                        if (checkTokenBean != null) {

                            // Active token: finish the welcome flow, unless state has been saved
                            // or the activity is finishing.
                            if (checkTokenBean.isActive()) { // 没有过期
                                if (!ISSAVEINSTANCE&&!isFinishing())
                                    welcomeLoginFragment.welcomeLoginSuccess();
                            } else {// token 过期或被禁用


                                String reason = checkTokenBean.getReason();

                                // Only "expired" and "disabled" are handled; any other reason
                                // leaves the welcome fragment showing.
                                if ("expired".equals(reason)) {// token 过期时请求refreshToken

                                    Plugins.getLog().d(TAG, "token 过期");
                                    String refresh_token = user.getRefresh_token();
                                    refreshToken(refresh_token, user, welcomeLoginFragment);

                                } else if ("disabled".equals(reason)) {//token被禁用

                                    //打开登录界面
                                    Plugins.getLog().d(TAG, "失效");
                                    loadMainFragment();

                                }

                            }
                        } else {

                            loadMainFragment();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors from the check show the login fragment.
                        loadMainFragment();
                    }
                });
    }

    /**
     * Exchanges the stored refresh token, using the literal grant type "refresh_token". On success
     * the user gets the new tokens, expiry, type and a fresh login_time, is written back, and onMe
     * syncs profile data before the welcome flow completes.
     */
    private void refreshToken(String refresh_token, final User user, final WelcomeLoginFragment welcomeLoginFragment) {
        UserCenterRequestFactory.refresgToken("refresh_token", refresh_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<RefreshTokenBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);

                    }

                    @Override
                    public void onSuccess(Response<RefreshTokenBean> response) {
                        int code = response.code();
                        RefreshTokenBean refreshTokenBean = dealWithonSuccess(response, 200);


                        if (refreshTokenBean != null) {
                            String accessToken = refreshTokenBean.getAccess_token();
                            int expiresIn = refreshTokenBean.getExpires_in();
                            String refresh = refreshTokenBean.getRefresh_token();
                            String token_type_refresh = refreshTokenBean.getToken_type();
                            user.setAccess_token(accessToken);
                            user.setExpires_in(expiresIn);
                            user.setRefresh_token(refresh);
                            user.setToken_type(token_type_refresh);
                            user.setLogin_time(System.currentTimeMillis());
                            //重新赋值
                            Plugins.getData().setUserXSoldaDorAccessToken(accessToken);
                            Plugins.getData().setRefreshAccessToken(refresh);
                            // Written before onMe, which later writes the same user again with the
                            // profile fields added.
                            Injection.provideUserDataSource().update(user);
                            onMe(user);
                            // The label here is the bare username, without the source prefix that
                            // autoLogin may add.
                            welcomeLoginFragment.setUsernameAccount(user.getUsername());
                            welcomeLoginFragment.welcomeLoginSuccess();
                        } else {
                            //打开登录界面
                            loadMainFragment();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        //打开登录界面
                        loadMainFragment();
                    }
                });
    }

    /**
     * 请求用户信息并保存登录状态
     *
     * @param user
     */
    public void onMe(final User user) {
        // Copies the profile flags and user id into Plugins.getData and onto the user, stamps
        // login_time, and inserts or updates the stored user. The empty onError means a failed
        // request changes nothing here.
        UserCenterRequestFactory.me(user.getAccess_token())
                .subscribeOn(BaseModel.getIoScheduler())
                .observeOn(BaseModel.getAndroidMainScheduler())
                .subscribe(new SingleObserver<Response<PersonalCenterBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<PersonalCenterBean> response) {


                        // A 401 here also starts a token refresh through dealWithonSuccess.
                        PersonalCenterBean personalCenterBean = dealWithonSuccess(response, 200);
                        if (personalCenterBean != null) {

                            String userId = personalCenterBean.getUser_id();
                            String userSource = personalCenterBean.getUser_source();

                            boolean mobile_bound = personalCenterBean.isMobile_bound();
                            boolean upgraded = personalCenterBean.isUpgraded();
                            boolean real_name_authenticated = personalCenterBean.isReal_name_authenticated();


                            Plugins.getData().setUserName(user.getUsername());
                            Plugins.getData().setUserXSoldaDorAccessToken(user.getAccess_token());
                            Plugins.getData().setUserName(user.getUsername());
                            Plugins.getData().setRealNameAuthenticated(real_name_authenticated);
                            Plugins.getData().setOfficialAccount(upgraded);
                            Plugins.getData().setMobileBound(mobile_bound);
                            Plugins.getData().setUserId(userId);
                            Plugins.getData().setUserSource(userSource);

                            StringBuilder sb = new StringBuilder();
                            sb.append("----------------------------------------");
                            sb.append("是否绑定手机 : " + mobile_bound).append("\n");
                            sb.append("是否是正式账号 : " + upgraded).append("\n");
                            sb.append("是否实名认证 : " + real_name_authenticated).append("\n");
                            sb.append("----------------------------------------");



                            // need_upgrade takes the server's upgraded flag; autoLogin reads it on
                            // a later launch to decide the account prefix.
                            user.setNeed_upgrade(upgraded);
                            user.setMobilebound(mobile_bound);
                            user.setRealname_authenticated(real_name_authenticated);
                            user.setUserid(userId);
                            user.setUser_source(userSource);
                            user.setLogin_time(System.currentTimeMillis());

                            Injection.provideUserDataSource().insertOrUpdateUser(user);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {


                    }
                });
    }


    @Override
    protected void onPostResume() {
        // Clearing the flag here and in onResumeFragments lets the guarded fragment commits run
        // again once the activity is active.
        ISSAVEINSTANCE = false;
        super.onPostResume();
    }

    @Override
    protected void onResumeFragments() {
        ISSAVEINSTANCE = false;
        super.onResumeFragments();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Set before super, so any guarded commit attempted after state is saved is skipped.
        ISSAVEINSTANCE = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        ISSAVEINSTANCE = false;
        super.onRestoreInstanceState(savedInstanceState);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);


        Ilog log = Plugins.getLog();
        log.d(TAG, "requestCode : " + requestCode);
        Plugins.getLog().d(TAG, "resultCode : " + resultCode);
    }


    @Override
    public int getChangingConfigurations() {
        return super.getChangingConfigurations();
    }


    @Override
    public int getRequestedOrientation() {
        return super.getRequestedOrientation();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape only: while MPAGESTATUS is LOGIN, the container gets a fresh MainFragment. A
        // change to portrait does nothing here.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
            if (__SDK_COMMON_DATA__.MPAGESTATUS== PAGESTATUS.LOGIN){
                // 正常打开登陆界面
                MainFragment f = MainFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(SOLDADOR_FRAMELAYOUT, f).commitAllowingStateLoss();
            }
        }

    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }




    @Override
    protected void onStart() {
        super.onStart();
        // Passes this activity to Plugins.getCommon() each time it becomes visible again.
        Plugins.getCommon().setContext(this);
    }




    /**
     * Returns true only when INITSTATE.isInit is false and isFirstInitFinish is true; onCreate
     * shows InitWarningFragment in that case.
     */
    private boolean isSdkInit() {

        if (INITSTATE.isInit || !INITSTATE.isFirstInitFinish) { // 已初始化或首次初始化未完成
            return false;

        }

        return true;

    }




    @Override
    protected void onResume() {
        super.onResume();
        // Paired with disable() in onStop, so orientation-driven language changes happen only
        // between resume and stop.
        mSreenOrientationListener.enable();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mSreenOrientationListener.disable();

    }

    @Override
    protected void onDestroy() {

        // The bus subscription and the auto-login requests are held in this container.
        compositeDisposable.dispose();
        super.onDestroy();
        Plugins.getLog().d("SDK MainActivity", "onDestroy");
    }


    //屏幕旋转监听
    class SreenOrientationListener extends OrientationEventListener {

        public SreenOrientationListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // ORIENTATION_UNKNOWN (-1) would match none of the ranges below; it is rejected first.
            if (orientation==OrientationEventListener.ORIENTATION_UNKNOWN){
                return;  //手机平放时，检测不到有效的角度
            }
            //只在接近90度或270度时切换语言
            if (orientation >= 75 && orientation <= 87 || orientation >= 93 && orientation <= 105
                    || orientation >= 255 && orientation <= 267 || orientation >= 273 && orientation <= 285) {
                // Fires within 3 to 15 degrees either side of 90 or 270. For example, 80 and 100
                // reapply the language, but 90, 91 and 0 do not.
                Plugins.getUtils().getLanguageUtils().changeTo(MainActivity.this);
            }
        }

    }
}
