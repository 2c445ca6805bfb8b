/*
 * Runs the account flows end to end: each test launches and inits the example game, opens the
 * SDK's login UI through the game's buttons, then checks the page shown, the toasts, the game's
 * result text and the locally saved user rows. Accounts are created directly on the test backend
 * over HTTP with emails made unique by nanoTime, so tests never share them. Helpers build on each
 * other: loginPage switches account and opens the login activity, passwordLogin fills and submits
 * its form, and welcome waits for the greeting and the game's login callback, then returns the
 * access token that saved() compares with the stored row. Some tests shorten the token lifetimes,
 * and after every test they are set back.
 */
package com.soldador.sdk.overseas;

import static com.soldador.sdk.overseas.LoginUi.clickOn;
import static com.soldador.sdk.overseas.LoginUi.current;
import static com.soldador.sdk.overseas.LoginUi.page;
import static com.soldador.sdk.overseas.LoginUi.text;
import static com.soldador.sdk.overseas.LoginUi.type;
import static com.soldador.sdk.overseas.LoginUi.view;
import static com.dradatra.tgswm.gp.AppDriver.click;
import static com.dradatra.tgswm.gp.AppDriver.result;
import static com.dradatra.tgswm.gp.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.room.EmptyResultSetException;

import com.dradatra.tgswm.gp.AppDriver;
import com.dradatra.tgswm.gp.GameActivity;
import com.facebook.AccessToken;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldador.module.login.facebook.impl.FacebookLoginActivity;
import com.soldador.sdk.overseas.db.User;
import com.soldador.sdk.overseas.db.opt.Injection;
import com.soldador.sdk.overseas.view.activity.ActivityManager;
import com.soldador.sdk.overseas.view.activity.MainActivity;
import com.soldador.sdk.overseas.view.activity.ProtocalActivity;
import com.soldador.sdk.overseas.view.fragment.ChangePasswordFragment;
import com.soldador.sdk.overseas.view.fragment.FindPasswordHintFragment;
import com.soldador.sdk.overseas.view.fragment.FindPasswordInputEmailFragment;
import com.soldador.sdk.overseas.view.fragment.MainFragment;
import com.soldador.sdk.overseas.view.fragment.PersonalCenterFragment;
import com.soldador.sdk.overseas.view.fragment.RegisteredFragment;
import com.soldador.sdk.overseas.view.fragment.TouristsLandingFragment;
import com.soldador.sdk.overseas.view.fragment.UpgradeAccountFragment;
import com.soldador.sdk.overseas.view.fragment.WelcomeLoginFragment;
import com.soldador.sdk.supper.client.Plugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import io.reactivex.schedulers.Schedulers;

/**
 * Account jobs: login, auto-login, saved accounts, guest, Facebook, register, find
 * password, logout and token refresh, personal center, change password, upgrade, switch account,
 * driven from the example game's buttons through the SDK's login UI.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Password for accounts made by account(); the login and register forms accept it.
     */
    private static final String PASSWORD = "abc12345";

    private BackendServer backend;
    private GameActivity game;

    @Before
    public void start() throws Exception {
        backend = AppDriver.backend();
        ActivityManager.finishAllActivity();
        game = AppDriver.launch();
        // Every test starts from an inited game, so the Login button goes straight to the UI.
        AppDriver.inited(game);
        // Drops toasts from launch and init, so toast() sees only this test's.
        ShadowToast.reset();
    }

    @After
    public void defaultTokenLifetimes() {
        // Restores lifetimes in seconds: 30 days (2,592,000) for access tokens, 90 days
        // (7,776,000) for refresh tokens, after tests that shorten them.
        backend.setTokenLifetimes(30L * 24 * 3600, 90L * 24 * 3600);
    }

    // ---------------------------------------------------------------- account + password login

    @Test
    public void accountAndPasswordLogin() throws Exception {
        String email = account();
        MainFragment main = loginPage();
        type(main, R.id.soldadorEditTextUsername, email);
        type(main, R.id.soldadorEditTextPassword, PASSWORD);
        clickOn(main, R.id.soldadorButtonLogin);
        String token = welcome(email);

        assertEquals(email, Plugins.getData().getUserName());
        assertEquals("soldador", Plugins.getData().getUserSource());
        // The saved row gets its password asynchronously, hence the wait.
        assertTrue(waitFor(() -> password(email, PASSWORD)));
        assertEquals(token, saved(email).getAccess_token());
    }

    @Test
    public void loginChecksInputAndShowsServerCodes() throws Exception {
        MainFragment main = loginPage();
        // "abc" is not an email, so the form refuses it before any request.
        type(main, R.id.soldadorEditTextUsername, "abc");
        type(main, R.id.soldadorEditTextPassword, PASSWORD);
        clickOn(main, R.id.soldadorButtonLogin);
        toast(R.string.soldador_sdk_string_qsrzqgsdzh);

        type(main, R.id.soldadorEditTextUsername, account());
        // A valid email with a three-character password is also refused on the client side.
        type(main, R.id.soldadorEditTextPassword, "abc");
        clickOn(main, R.id.soldadorButtonLogin);
        toast(R.string.soldador_sdk_string_mmgsbzqxw6_20wzmhsz);

        // A well-formed but wrong password reaches the server and shows code 1002's message; the
        // login page stays.
        type(main, R.id.soldadorEditTextPassword, "wrong1234");
        clickOn(main, R.id.soldadorButtonLogin);
        toast(R.string.soldador_sdk_string_server_1002);
        assertTrue(current() instanceof MainFragment);

        // A guest's name and password typed on this page: the server answers 1007 (no toast),
        // and the SDK logs in with a visitor token instead.
        JsonObject guest = post("usercenter/registration", Plugins.getData().getAppXSoldaDorAccessToken(), "");
        ShadowToast.reset();
        type(main, R.id.soldadorEditTextUsername, guest.get("vs_user_name").getAsString());
        type(main, R.id.soldadorEditTextPassword, guest.get("vs_password").getAsString());
        clickOn(main, R.id.soldadorButtonLogin);
        welcome(guest.get("vs_user_name").getAsString());
        assertEquals("visitor", Plugins.getData().getUserSource());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    // ---------------------------------------------------------------- auto-login

    @Test
    public void autoLoginWithTheLastAccount() throws Exception {
        String email = account();
        String first = passwordLogin(email);

        // With a session saved, Login skips the form and the welcome page hands back the same
        // token.
        openLogin();
        assertEquals(first, welcome(email));

        // An expired access token is refreshed; the new session is the one kept.
        backend.setTokenLifetimes(3, 3600);
        String shortLived = passwordLogin(email);
        waitFor(() -> false, 3200);
        openLogin();
        String renewed = welcome(email);
        assertNotEquals(shortLived, renewed);
        // The saved row's token changes asynchronously to the renewed one.
        assertTrue(waitFor(() -> saved(email) != null && renewed.equals(saved(email).getAccess_token())));
    }

    /** The account auto-login picks keeps its own refresh token, not the last account's. */
    @Test
    public void autoLoginKeepsItsAccountsRefreshToken() throws Exception {
        String marta = account();
        // The second account has its own password, so a password change only succeeds for the
        // account that is really signed in.
        String jonas = account("jonas1234");
        backend.setTokenLifetimes(3, 3600);
        passwordLogin(marta);
        passwordLogin(jonas, "jonas1234");
        // Row 0 is the account logged in last; deleting it leaves the first account as the only
        // saved one.
        ListView list = unfold(loginPage());
        ((View) row(list, 0).getParent()).findViewById(R.id.soldadorImageViewDelete).performClick();
        assertTrue(waitFor(() -> saved(jonas) == null));
        ActivityManager.finishActivity(MainActivity.class); // the user closes the login page
        // Auto-login now picks the remaining account.
        openLogin();
        welcome(marta);

        // Marta's token has expired: the refresh on its 401 keeps her signed in, so her
        // password is the one the server checks.
        waitFor(() -> false, 3200);
        // Reaching the personal center again means the server accepted the first account's old
        // password.
        changePassword(PASSWORD, "abc54321", "abc54321");
        page(PersonalCenterFragment.class);
    }

    // ---------------------------------------------------------------- saved accounts

    @Test
    public void savedAccountsDropDown() throws Exception {
        String one = account();
        String two = account();
        passwordLogin(one);
        passwordLogin(two);

        MainFragment main = loginPage();
        // The form is prefilled with the account logged in last.
        assertTrue(waitFor(() -> two.equals(text(main, R.id.soldadorEditTextUsername))));
        ListView list = unfold(main);
        // Rows run from newest to oldest login.
        assertEquals(two, row(list, 0).getText().toString());
        assertEquals(one, row(list, 1).getText().toString());

        // Pick: the name and its saved password fill the form.
        list.performItemClick(list, 1, 0);
        assertTrue(waitFor(() -> PASSWORD.equals(text(main, R.id.soldadorEditTextPassword))));
        assertEquals(one, text(main, R.id.soldadorEditTextUsername));

        // Delete: the account leaves the list and the database, and the form is cleared.
        list = unfold(main);
        View oneRow = (View) row(list, 1).getParent();
        oneRow.findViewById(R.id.soldadorImageViewDelete).performClick();
        assertTrue(waitFor(() -> saved(one) == null));
        // Deleting the account whose name is in the form also clears the form.
        assertEquals("", text(main, R.id.soldadorEditTextUsername));
    }

    // ---------------------------------------------------------------- guest

    @Test
    public void guestLogin() throws Exception {
        clickOn(loginPage(), R.id.soldadorImageViewTouristsLanding);
        TouristsLandingFragment guest = page(TouristsLandingFragment.class);
        String name = text(guest, R.id.soldadorEditTextUsername);
        String password = text(guest, R.id.soldadorEditTextPassword);
        // Guest names begin with "vs".
        assertTrue(name, name.startsWith("vs"));

        // Entering the game without ticking the agreement only shows a toast.
        clickOn(guest, R.id.soldadorButtonEnterTheGame);
        toast(R.string.soldador_sdk_string_qydbtyyhxy);

        // The user agreement opens in ProtocalActivity.
        clickOn(guest, R.id.soldadorTextAgreeToTheUserAgreement);
        ProtocalActivity agreement = (ProtocalActivity) AppDriver.follow();
        // The agreement page is the backend's static terms.html.
        assertEquals(backend.baseUrl() + "static/terms.html",
                shadowOf((WebView) agreement.findViewById(R.id.soldadorWebViewProtocal)).getLastLoadedUrl());
        agreement.findViewById(R.id.soldadorImageViewClose).performClick();

        ((CheckBox) view(guest, R.id.soldadorCheckBoxAgreeToTheUserAgreement)).setChecked(true);
        clickOn(guest, R.id.soldadorButtonEnterTheGame);
        welcome(name);
        assertEquals("visitor", Plugins.getData().getUserSource());
        // A screenshot is written under the external files folder SoldaDorSEA; its first file must
        // not be empty.
        File[] shots = new File(game.getExternalFilesDir(null), "SoldaDorSEA").listFiles();
        assertTrue("screenshot saved", shots != null && shots.length > 0 && shots[0].length() > 0);
        // The saved row keeps the guest's generated password.
        assertTrue(waitFor(() -> password(name, password)));
    }

    // ---------------------------------------------------------------- Facebook

    @Test
    public void facebookLogin() throws Exception {
        // A unique Facebook user id, so every run logs in a new user.
        String fbUser = "fb" + System.nanoTime();
        // A current token, valid for one hour (3,600,000 ms), is in place before the Facebook
        // button is clicked.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-" + fbUser, "fb-app", fbUser,
                new Date(System.currentTimeMillis() + 3600_000)));
        try {
            clickOn(loginPage(), R.id.soldadorImageViewFacebookLogin);
            Activity facebook = AppDriver.follow();
            assertTrue(String.valueOf(facebook), facebook instanceof FacebookLoginActivity);
            // The welcome page greets "FB" plus the Facebook id, while getUserName gives the bare
            // id.
            welcome("FB" + fbUser);
            assertEquals("facebook", Plugins.getData().getUserSource());
            assertEquals(fbUser, Plugins.getData().getUserName());
        } finally {
            // Cleared so later tests see no Facebook session.
            AccessToken.setCurrentAccessToken(null);
        }
    }

    // ---------------------------------------------------------------- register

    @Test
    public void registerByEmail() {
        clickOn(loginPage(), R.id.soldadorButtonRegistered);
        RegisteredFragment register = page(RegisteredFragment.class);
        // nanoTime keeps the new address unregistered.
        String email = "new" + System.nanoTime() + "@example.com";
        type(register, R.id.soldadorEditTextUsername, email);
        type(register, R.id.soldadorEditTextPassword, PASSWORD);
        type(register, R.id.soldadorEditTextPasswordConfirm, PASSWORD);
        ((CheckBox) view(register, R.id.soldadorCheckBoxAgreeToTheUserAgreement)).setChecked(true);
        clickOn(register, R.id.soldadorButtonEnterTheGame);
        welcome(email);
        assertEquals(email, Plugins.getData().getUserName());
    }

    @Test
    public void registerChecksInputAndServerCodes() throws Exception {
        clickOn(loginPage(), R.id.soldadorButtonRegistered);
        RegisteredFragment register = page(RegisteredFragment.class);
        CheckBox agree = (CheckBox) view(register, R.id.soldadorCheckBoxAgreeToTheUserAgreement);
        type(register, R.id.soldadorEditTextUsername, "new" + System.nanoTime() + "@example.com");
        type(register, R.id.soldadorEditTextPassword, PASSWORD);
        type(register, R.id.soldadorEditTextPasswordConfirm, PASSWORD);
        // The agreement is still unticked, so only its toast appears.
        clickOn(register, R.id.soldadorButtonEnterTheGame);
        toast(R.string.soldador_sdk_string_qydbtyyhxy);

        // Clicks on the same button within a second are dropped, so each retry waits first.
        throttle();
        agree.setChecked(true);
        type(register, R.id.soldadorEditTextUsername, "not-an-email");
        clickOn(register, R.id.soldadorButtonEnterTheGame);
        toast(R.string.soldador_sdk_string_yxgsbzq);

        throttle();
        type(register, R.id.soldadorEditTextUsername, account());
        // An existing account, with a confirmation that differs from the password.
        type(register, R.id.soldadorEditTextPasswordConfirm, "abc123456");
        clickOn(register, R.id.soldadorButtonEnterTheGame);
        toast(R.string.soldador_sdk_string_lcmmsrbtyqcxsr);

        throttle();
        type(register, R.id.soldadorEditTextPasswordConfirm, PASSWORD);
        // The passwords match now, so the request reaches the server, which answers 1003 for the
        // existing email; the page stays.
        clickOn(register, R.id.soldadorButtonEnterTheGame);
        toast(R.string.soldador_sdk_string_server_1003);
        assertTrue(current() instanceof RegisteredFragment);
    }

    // ---------------------------------------------------------------- find password

    @Test
    public void findPasswordByEmail() throws Exception {
        String email = account();
        clickOn(loginPage(), R.id.soldadorTextViewRetrievePassword);
        FindPasswordInputEmailFragment input = page(FindPasswordInputEmailFragment.class);
        // An address no account has gets code 1001's message.
        type(input, R.id.soldadorEditTextEmail, "nobody" + System.nanoTime() + "@example.com");
        clickOn(input, R.id.soldadorButtonConfirm);
        toast(R.string.soldador_sdk_string_server_1001);

        throttle();
        type(input, R.id.soldadorEditTextEmail, email);
        clickOn(input, R.id.soldadorButtonConfirm);
        FindPasswordHintFragment hint = page(FindPasswordHintFragment.class);
        assertEquals(email, text(hint, R.id.soldadorTextViewEmail));
        // The backend's outbox records sent mail; the last message went to this email.
        List<Map<String, String>> outbox = backend.outbox();
        assertEquals(email, outbox.get(outbox.size() - 1).get("to"));
    }

    // ---------------------------------------------------------------- logout and refresh

    @Test
    public void logoutAndTokenRefresh() throws Exception {
        click(game, "Logout");
        // The game hears a manual logout.
        assertEquals("logout: manual logout", result(game));

        // When the refresh token has expired too, the game is told the user is logged out.
        backend.setTokenLifetimes(3, 3);
        passwordLogin(account());
        waitFor(() -> false, 3200);
        openLogin();
        // Auto-login fails and the login form is shown instead of the welcome page.
        page(MainFragment.class);
        // The game gets a logout with an empty reason.
        assertTrue(waitFor(() -> result(game).equals("logout: ")));
    }

    // ---------------------------------------------------------------- personal center

    @Test
    public void personalCenterPages() throws Exception {
        String guestName = LoginUi.logInAsGuest(game);
        PersonalCenterFragment center = personalCenter();
        assertEquals(guestName, text(center, R.id.soldadorTextViewUsername));
        // A guest sees the hint to upgrade the account.
        assertEquals(View.VISIBLE, view(center, R.id.soldadorTextViewHintUpgradeAccount).getVisibility());

        // Change password is closed to a guest.
        clickOn(center, R.id.soldadorRelativeLayoutChangePassword);
        toast(R.string.soldador_sdk_string_qxsjptzh);
        assertTrue(current() instanceof PersonalCenterFragment);

        clickOn(center, R.id.soldadorRelativeLayoutFacebookFanPage);
        ProtocalActivity fanPage = (ProtocalActivity) AppDriver.follow();
        assertEquals(backend.baseUrl() + "static/fanpage.html",
                shadowOf((WebView) fanPage.findViewById(R.id.soldadorWebViewProtocal)).getLastLoadedUrl());
        fanPage.findViewById(R.id.soldadorImageViewClose).performClick();
        // The close button finishes the fan-page activity.
        assertTrue(fanPage.isFinishing());

        // Closing the personal center finishes or removes the login UI activity.
        clickOn(center, R.id.soldadorImageViewClose);
        assertTrue(ActivityManager.getActivity(MainActivity.class) == null
                || ActivityManager.getActivity(MainActivity.class).isFinishing());
    }

    // ---------------------------------------------------------------- change password

    @Test
    public void changePassword() throws Exception {
        String email = account();
        passwordLogin(email);
        // A confirmation that differs from the new password shows a toast before any request.
        ChangePasswordFragment change = changePassword(PASSWORD, "abc54321", "abc12121");
        toast(R.string.soldador_sdk_string_lcmmsrbtyqcxsr);

        type(change, R.id.soldadorEditTextOldPassword, "wrong1234");
        type(change, R.id.soldadorEditTextConfirmPassword, "abc54321");
        clickOn(change, R.id.soldadorButtonConfirm);
        // A wrong old password gets code 1008's message.
        toast(R.string.soldador_sdk_string_server_1008);

        type(change, R.id.soldadorEditTextOldPassword, PASSWORD);
        clickOn(change, R.id.soldadorButtonConfirm);
        page(PersonalCenterFragment.class);
        // The saved row takes the new password asynchronously.
        assertTrue(waitFor(() -> password(email, "abc54321")));
        // The server takes the new password.
        assertNotNull(passwordLogin(email, "abc54321"));
    }

    // ---------------------------------------------------------------- upgrade

    @Test
    public void upgradeGuestToEmail() throws Exception {
        // The guest comes back by auto-login; the login is complete when the upgrade page opens
        // from the personal center, so that page goes back there (back arrow, no close button).
        String name = LoginUi.logInAsGuest(game);
        // Reopening makes the guest come back by auto-login.
        openLogin();
        welcome(name);
        clickOn(personalCenter(), R.id.soldadorRelativeLayoutUpgradeAccount);
        UpgradeAccountFragment upgrade = page(UpgradeAccountFragment.class);
        // Opened from the personal center, the upgrade page has a back arrow and no close button.
        assertEquals(View.VISIBLE, view(upgrade, R.id.soldadorImageViewBack).getVisibility());
        assertEquals(View.GONE, view(upgrade, R.id.soldadorImageViewClose).getVisibility());
        // The game's result before the upgrade; the check below shows the upgrade sends the game
        // no new callback.
        String before = result(game);
        String email = "up" + System.nanoTime() + "@example.com";
        type(upgrade, R.id.soldadorEditTextEmail, email);
        type(upgrade, R.id.soldadorEditTextPassword, PASSWORD);
        type(upgrade, R.id.soldadorEditTextConfirmPassword, PASSWORD);
        ((CheckBox) view(upgrade, R.id.soldadorCheckBoxAgreeToTheUserAgreement)).setChecked(true);
        clickOn(upgrade, R.id.soldadorButtonUpdateCompleted);
        PersonalCenterFragment center = page(PersonalCenterFragment.class);
        toast(R.string.soldador_sdk_string_sjcg);
        assertEquals(email, text(center, R.id.soldadorTextViewUsername));
        assertEquals(View.GONE, view(center, R.id.soldadorTextViewHintUpgradeAccount).getVisibility());
        // After the upgrade, the user counts as an official account.
        assertTrue(Plugins.getData().isOfficialAccount());
        assertEquals(before, result(game));
        // The upgraded email now logs in with the password given on the upgrade page.
        assertNotNull(passwordLogin(email));
    }

    // ---------------------------------------------------------------- switch account

    @Test
    public void switchAccount() throws Exception {
        passwordLogin(account());
        click(game, "Switch account");
        // The manual switch tells the game right away, with an empty reason.
        assertTrue(waitFor(() -> result(game).equals("switch account: ")));
        openLogin();
        page(MainFragment.class);

        // Auto: the game listens, the user switches from the personal center.
        passwordLogin(account());
        click(game, "Switch account (auto)");
        // In auto mode the switch happens only when the user picks it in the personal center.
        clickOn(personalCenter(), R.id.soldadorRelativeLayoutSwitchAccount);
        assertTrue(waitFor(() -> result(game).equals("switch account: ")));
        openLogin();
        page(MainFragment.class);
    }

    // ---------------------------------------------------------------- steps

    /** A new email account on the server. */
    private String account() throws Exception {
        return account(PASSWORD);
    }

    private String account(String password) throws Exception {
        // nanoTime makes each address unused on the backend.
        String email = "user" + System.nanoTime() + "@example.com";
        // Posted with the app's access token; the JSON is built by joining strings, so the email
        // and password must hold no quotes.
        post("usercenter/user/registration/email", Plugins.getData().getAppXSoldaDorAccessToken(),
                "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}");
        return email;
    }

    private String passwordLogin(String email) {
        return passwordLogin(email, PASSWORD);
    }

    /** Logs in on the login page; returns the token the game got. */
    private String passwordLogin(String email, String password) {
        MainFragment main = loginPage();
        type(main, R.id.soldadorEditTextUsername, email);
        type(main, R.id.soldadorEditTextPassword, password);
        clickOn(main, R.id.soldadorButtonLogin);
        // The returned token is the one welcome read from the game's login callback.
        return welcome(email);
    }

    /** Switch account (manual), then Login: the login page. */
    private MainFragment loginPage() {
        // Cleared so the startsWith check below cannot match a result left over from before.
        AppDriver.clearResult(game);
        // Switching account ends any saved session, so the next Login opens the form rather than
        // auto-login.
        click(game, "Switch account");
        assertTrue(waitFor(() -> result(game).startsWith("switch account")));
        openLogin();
        return page(MainFragment.class);
    }

    /** The game's Login button: the login UI opens. */
    private void openLogin() {
        AppDriver.clearResult(game);
        click(game, "Login");
        // follow moves to the activity just started, which must be the login UI's MainActivity.
        Activity main = AppDriver.follow();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
    }

    /** Clicks on one view are taken at most once a second (RxView). */
    private static void throttle() {
        // 1.1 s is just over the one-second window.
        waitFor(() -> false, 1100);
    }

    private PersonalCenterFragment personalCenter() {
        click(game, "Personal center");
        // The personal center opens in a new activity, which follow moves to.
        AppDriver.follow();
        return page(PersonalCenterFragment.class);
    }

    /** From the personal center, the change-password page filled in and confirmed. */
    private ChangePasswordFragment changePassword(String oldPassword, String password, String confirmation) {
        clickOn(personalCenter(), R.id.soldadorRelativeLayoutChangePassword);
        // All three fields are typed each time, so callers can pass a mismatched confirmation.
        ChangePasswordFragment change = page(ChangePasswordFragment.class);
        type(change, R.id.soldadorEditTextOldPassword, oldPassword);
        type(change, R.id.soldadorEditTextPassword, password);
        type(change, R.id.soldadorEditTextConfirmPassword, confirmation);
        clickOn(change, R.id.soldadorButtonConfirm);
        return change;
    }

    /** The welcome page greets the account, then the game gets the login; returns the token. */
    private String welcome(String account) {
        WelcomeLoginFragment welcome = page(WelcomeLoginFragment.class);
        // The expected greeting is the string resource formatted with the account name.
        String greeting = RuntimeEnvironment.getApplication().getString(R.string.soldador_sdk_string_hyhl, account);
        assertTrue("welcome " + account, waitFor(() -> greeting.equals(text(welcome, R.id.soldadorTextViewWelcomeUsername))));
        // Advances the main looper by 1.5 s of simulated time; the game's login callback is
        // awaited only after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue("login callback: " + result(game), waitFor(() -> result(game).startsWith("login success")));
        // The result reads "login success: <token>;…", so the token is the text between the prefix
        // and the first semicolon.
        String token = result(game).substring("login success: ".length(), result(game).indexOf(';'));
        // The SDK's stored user token must equal the one the game received.
        assertEquals(token, Plugins.getData().getUserXSoldaDorAccessToken());
        return token;
    }

    private static void toast(int text) {
        String expected = RuntimeEnvironment.getApplication().getString(text);
        assertTrue("toast " + expected + ", shown " + ShadowToast.getTextOfLatestToast(),
                waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast())));
        // Reset so that the next call waits for a new toast; without it, the same text shown twice
        // would pass at once.
        ShadowToast.reset();
    }

    private static User saved(String username) {
        // Runs the Room query on the io scheduler and blocks until it answers; an
        // EmptyResultSetException means no row, returned as null.
        try {
            return Injection.provideUserDataSource().queryUsername2User(username)
                    .subscribeOn(Schedulers.io()).blockingGet();
        } catch (EmptyResultSetException e) {
            return null;
        }
    }

    private static boolean password(String username, String password) {
        User user = saved(username);
        // False both when no row is saved and when the saved password differs.
        return user != null && password.equals(user.getPassword());
    }

    /** Opens the saved-accounts drop-down; its list once filled (at least two names here). */
    private static ListView unfold(MainFragment main) {
        // The popup shown before the click, so the wait can tell when a new one has appeared.
        PopupWindow before = popup();
        clickOn(main, R.id.soldadorImageViewUnfold);
        // Waits for a new popup whose list holds at least two rows.
        assertTrue(waitFor(() -> popup() != before
                && ((ListView) popup().getContentView()).getAdapter().getCount() >= 2));
        return (ListView) popup().getContentView();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static TextView row(ListView list, int position) {
        // Builds the row view straight from the adapter, with no view to reuse, instead of reading
        // the views on screen.
        View row = list.getAdapter().getView(position, null, list);
        return row.findViewById(R.id.soldadorTextViewUsername);
    }

    private JsonObject post(String path, String token, String json) throws Exception {
        // Bypasses the SDK and calls the backend directly, to set up accounts and guests.
        HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        // Requests are made with the token the caller passes, here the app's access token.
        http.setRequestProperty("X-Soldador-Access-Token", token);
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Any status of 300 or above fails the test, with the path and code in the message.
        assertTrue(path + " -> " + http.getResponseCode(), http.getResponseCode() < 300);
        try (InputStream in = http.getInputStream()) {
            // The whole body is parsed as one JSON object.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
