/*
 * Robolectric tests that reach each SDK screen the way a player does. Each test starts from a
 * freshly launched game with the backend up, presses the game's buttons and follows the activity
 * that opens. It then waits for each fragment with LoginUi.page, and views checks that the page's
 * layout has the ids the code looks up. The private steps hold shared sequences: opening the login
 * page from a reset state, finishing a login on the welcome page, and checking and closing the
 * agreement or fan page activity. Methods run in name order so that initWarningScreen comes first.
 */
package com.soldador.sdk.overseas;

import static com.soldador.sdk.overseas.LoginUi.clickOn;
import static com.soldador.sdk.overseas.LoginUi.page;
import static com.soldador.sdk.overseas.LoginUi.text;
import static com.soldador.sdk.overseas.LoginUi.type;
import static com.soldador.sdk.overseas.LoginUi.view;
import static com.dradatra.tgswm.gp.AppDriver.click;
import static com.dradatra.tgswm.gp.AppDriver.result;
import static com.dradatra.tgswm.gp.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dradatra.tgswm.gp.AppDriver;
import com.dradatra.tgswm.gp.GameActivity;
import com.soldador.module.login.facebook.impl.FacebookLoginActivity;
import com.soldador.sdk.dialog.widget.progress.UIProgressDialog;
import com.soldador.sdk.overseas.status.INITSTATE;
import com.soldador.sdk.overseas.view.activity.ActivityManager;
import com.soldador.sdk.overseas.view.activity.MainActivity;
import com.soldador.sdk.overseas.view.activity.ProtocalActivity;
import com.soldador.sdk.overseas.view.fragment.ChangePasswordFragment;
import com.soldador.sdk.overseas.view.fragment.FindPasswordHintFragment;
import com.soldador.sdk.overseas.view.fragment.FindPasswordInputEmailFragment;
import com.soldador.sdk.overseas.view.fragment.InitWarningFragment;
import com.soldador.sdk.overseas.view.fragment.MainFragment;
import com.soldador.sdk.overseas.view.fragment.PersonalCenterFragment;
import com.soldador.sdk.overseas.view.fragment.RegisteredFragment;
import com.soldador.sdk.overseas.view.fragment.TouristsLandingFragment;
import com.soldador.sdk.overseas.view.fragment.UpgradeAccountFragment;
import com.soldador.sdk.overseas.view.fragment.WelcomeLoginFragment;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;

/**
 * Shows each SDK screen through the code that opens it, from the example game's buttons, and checks
 * that the views the code looks up are in its layout.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ScreensTest {

    /**
     * Replaced in initWarningScreen after the server is stopped and started again, so later steps
     * read the running server's base URL.
     */
    private BackendServer backend;
    private GameActivity game;

    /** Backend up, the game open from the launcher. */
    @Before
    public void start() throws Exception {
        backend = AppDriver.backend();
        ActivityManager.finishAllActivity(); // SDK activities left by an earlier test of this process
        game = AppDriver.launch();
    }

    /** Runs first (name order): the warning needs a process whose init has not yet succeeded. */
    @Test
    public void initWarningScreen() throws Exception {
        // Init with the backend down fails; the login UI then shows the warning.
        BackendServer.stop();
        // With the server stopped, the game's Init call is expected to report a failure, which the
        // next assert waits for.
        click(game, "Init");
        assertTrue("init failure: " + result(game), waitFor(() -> result(game).startsWith("init failure")));
        click(game, "Login");
        follow(MainActivity.class);
        InitWarningFragment warning = page(InitWarningFragment.class);
        // The warning page is only checked for its Retry button; its label must equal the app's
        // soldador_sdk_string_cs resource.
        views(warning, R.id.soldadorButtonRetry);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.soldador_sdk_string_cs),
                text(warning, R.id.soldadorButtonRetry));
        // Backend back: Retry initialises, and the login UI goes on to the login page.
        backend = AppDriver.backend();
        // Retry only succeeds because the backend was started again just before; the test then
        // polls INITSTATE.isInit rather than the game's result text.
        clickOn(warning, R.id.soldadorButtonRetry);
        assertTrue("init after Retry", waitFor(() -> INITSTATE.isInit));
        page(MainFragment.class);
    }

    @Test
    public void loginScreens() {
        AppDriver.inited(game);
        MainFragment main = openLoginPage();

        // Forgot password -> email page -> back.
        clickOn(main, R.id.soldadorTextViewRetrievePassword);
        FindPasswordInputEmailFragment email = page(FindPasswordInputEmailFragment.class);
        // Only the ids are checked here; the back arrow is then pressed, and page(MainFragment)
        // below waits for the login page to return.
        views(email, R.id.soldadorButtonConfirm, R.id.soldadorImageViewBack, R.id.soldadorEditTextEmail,
                R.id.soldadorImageViewClearEmail, R.id.soldadorImageViewLogo);
        clickOn(email, R.id.soldadorImageViewBack);

        // Register -> user agreement (ProtocalActivity with its loading dialog) -> register -> welcome.
        clickOn(page(MainFragment.class), R.id.soldadorButtonRegistered);
        RegisteredFragment register = page(RegisteredFragment.class);
        views(register, R.id.soldadorImageViewBack, R.id.soldadorEditTextUsername, R.id.soldadorImageViewClearUsername,
                R.id.soldadorEditTextPassword, R.id.soldadorImageViewClearPassword, R.id.soldadorEditTextPasswordConfirm,
                R.id.soldadorImageViewClearPasswordConfirm, R.id.soldadorCheckBoxAgreeToTheUserAgreement,
                R.id.soldadorTextAgreeToTheUserAgreement, R.id.soldadorButtonEnterTheGame, R.id.soldadorImageViewLogo);
        // Tapping the agreement text opens ProtocalActivity over the register page; protocolPage
        // closes it again before the fields are filled.
        clickOn(register, R.id.soldadorTextAgreeToTheUserAgreement);
        // The expected URL matches the backend's sdk_protocol_terms setting, whose {base} becomes
        // the address the client reached.
        protocolPage(backend.baseUrl() + "static/terms.html");

        // nanoTime keeps the email new on each run, because the backend keeps its users in memory
        // and rejects an email already registered.
        String account = "screens" + System.nanoTime() + "@example.com";
        type(register, R.id.soldadorEditTextUsername, account);
        // abc12345 fits the backend's password rule of 6 to 20 letters or digits, and the same
        // value goes into the confirm field.
        type(register, R.id.soldadorEditTextPassword, "abc12345");
        type(register, R.id.soldadorEditTextPasswordConfirm, "abc12345");
        ((CheckBox) view(register, R.id.soldadorCheckBoxAgreeToTheUserAgreement)).setChecked(true);
        clickOn(register, R.id.soldadorButtonEnterTheGame);
        // Registering is checked through the welcome page and the game's login callback, not
        // through the backend's user list.
        welcomePage(account);

        // Login page again (switch account), forgot password for the new account -> hint page -> back.
        main = openLoginPage();
        clickOn(main, R.id.soldadorTextViewRetrievePassword);
        email = page(FindPasswordInputEmailFragment.class);
        // The backend's forgot-password call needs an existing account with this email, so the
        // account registered above is used.
        type(email, R.id.soldadorEditTextEmail, account);
        clickOn(email, R.id.soldadorButtonConfirm);
        FindPasswordHintFragment hint = page(FindPasswordHintFragment.class);
        views(hint, R.id.soldadorImageViewBack, R.id.soldadorTextViewEmail, R.id.soldadorImageViewLogo);
        // The hint page shows the address the mail was sent to, which must be the typed account.
        assertEquals(account, text(hint, R.id.soldadorTextViewEmail));
        clickOn(hint, R.id.soldadorImageViewBack);
        page(MainFragment.class);
    }

    @Test
    public void userCenterScreens() {
        AppDriver.inited(game);
        // Guest login: credentials page -> welcome.
        clickOn(openLoginPage(), R.id.soldadorImageViewTouristsLanding);
        TouristsLandingFragment guest = page(TouristsLandingFragment.class);
        views(guest, R.id.soldadorImageViewBack, R.id.soldadorEditTextUsername, R.id.soldadorEditTextPassword,
                R.id.soldadorButtonEnterTheGame, R.id.soldadorCheckBoxAgreeToTheUserAgreement,
                R.id.soldadorTextAgreeToTheUserAgreement, R.id.soldadorImageViewLogo);
        String visitor = text(guest, R.id.soldadorEditTextUsername);
        // The backend names visitor accounts "vs" followed by eight digits, so the prefix proves
        // the name came from its registration reply.
        assertTrue("guest name: " + visitor, visitor.startsWith("vs"));
        // The page fills the password as well as the name, so a player can enter without typing
        // anything.
        assertFalse("guest password shown", text(guest, R.id.soldadorEditTextPassword).isEmpty());
        ((CheckBox) view(guest, R.id.soldadorCheckBoxAgreeToTheUserAgreement)).setChecked(true);
        clickOn(guest, R.id.soldadorButtonEnterTheGame);
        welcomePage(visitor);

        // Personal center of the guest.
        click(game, "Personal center");
        follow(MainActivity.class);
        PersonalCenterFragment center = page(PersonalCenterFragment.class);
        personalCenterViews(center);
        // The username row shows the guest name that the welcome page greeted.
        assertEquals(visitor, text(center, R.id.soldadorTextViewUsername));

        // Fan page row -> ProtocalActivity.
        clickOn(center, R.id.soldadorRelativeLayoutFacebookFanPage);
        // The fan page row loads the backend's facebook_home_url setting through the same
        // ProtocalActivity as the terms.
        protocolPage(backend.baseUrl() + "static/fanpage.html");

        // Upgrade row -> upgrade page; upgrading by email returns to the personal center.
        clickOn(center, R.id.soldadorRelativeLayoutUpgradeAccount);
        UpgradeAccountFragment upgrade = page(UpgradeAccountFragment.class);
        views(upgrade, R.id.soldadorImageViewBack, R.id.soldadorEditTextEmail, R.id.soldadorImageViewClearEmail,
                R.id.soldadorEditTextPassword, R.id.soldadorImageViewClearPassword, R.id.soldadorEditTextConfirmPassword,
                R.id.soldadorImageViewClearConfirmPassword, R.id.soldadorCheckBoxAgreeToTheUserAgreement,
                R.id.soldadorButtonUpdateCompleted, R.id.soldadorTextViewHintText1, R.id.soldadorImageViewClose,
                R.id.soldadorTextViewHint, R.id.soldadorImageViewLogo);
        String account = "upgraded" + System.nanoTime() + "@example.com";
        type(upgrade, R.id.soldadorEditTextEmail, account);
        type(upgrade, R.id.soldadorEditTextPassword, "abc12345");
        type(upgrade, R.id.soldadorEditTextConfirmPassword, "abc12345");
        ((CheckBox) view(upgrade, R.id.soldadorCheckBoxAgreeToTheUserAgreement)).setChecked(true);
        // After the upgrade the backend renames the visitor to the email, and the page goes back
        // to the personal center instead of the welcome page.
        clickOn(upgrade, R.id.soldadorButtonUpdateCompleted);
        center = page(PersonalCenterFragment.class);

        // Change password row (open now the account is upgraded) -> change password page -> back.
        clickOn(center, R.id.soldadorRelativeLayoutChangePassword);
        ChangePasswordFragment change = page(ChangePasswordFragment.class);
        views(change, R.id.soldadorImageViewBack, R.id.soldadorEditTextOldPassword, R.id.soldadorEditTextPassword,
                R.id.soldadorEditTextConfirmPassword, R.id.soldadorButtonConfirm, R.id.soldadorImageViewOldPasswordClear,
                R.id.soldadorImageViewPasswordClear, R.id.soldadorImageViewConfirmPasswordClear, R.id.soldadorImageViewLogo);
        clickOn(change, R.id.soldadorImageViewBack);
        // Back from the change password page reaches the personal center again, which is checked
        // with its full set of ids.
        personalCenterViews(page(PersonalCenterFragment.class));
    }

    @Test
    public void moduleScreens() {
        AppDriver.inited(game);
        // Facebook button of the login page -> FacebookLoginActivity (its sign-in stand-in cancels).
        clickOn(openLoginPage(), R.id.soldadorImageViewFacebookLogin);
        FacebookLoginActivity facebook = follow(FacebookLoginActivity.class);
        // This id belongs to the Facebook login module's own resources, so it is taken from that
        // module's R class.
        assertNotNull(facebook.findViewById(com.soldador.module.login.impl.R.id.status_bar_height));
        // The test polls until the activity finishes on its own after the sign-in is cancelled,
        // then expects the login page to be shown again.
        assertTrue("cancelled sign-in closes it", waitFor(facebook::isFinishing));
        page(MainFragment.class);
    }

    // ---------------------------------------------------------------- steps

    /** Switch account (manual), then Login: the login page whatever account was saved before. */
    private MainFragment openLoginPage() {
        // Clearing first keeps the wait below from matching an earlier "switch account" result
        // left by a previous step.
        AppDriver.clearResult(game);
        click(game, "Switch account");
        // Unlike LoginUi.logInAsGuest, the outcome of this wait is not asserted; Login is pressed
        // either way.
        waitFor(() -> result(game).startsWith("switch account"));
        click(game, "Login");
        follow(MainActivity.class);
        MainFragment main = page(MainFragment.class);
        views(main, R.id.soldadorImageViewFacebookLogin, R.id.huaweiLogin, R.id.soldadorEditTextUsername,
                R.id.soldadorEditTextPassword, R.id.soldadorButtonLogin, R.id.soldadorButtonRegistered,
                R.id.soldadorTextViewRetrievePassword, R.id.soldadorImageViewUnfold, R.id.soldadorLinearLayoutUsername,
                R.id.soldadorImageViewClearPassword, R.id.soldadorImageViewTouristsLanding, R.id.soldadorImageViewLogo);
        return main;
    }

    private void welcomePage(String account) {
        WelcomeLoginFragment welcome = page(WelcomeLoginFragment.class);
        views(welcome, R.id.soldadorTextViewWelcomeUsername, R.id.soldadorImageViewLogo);
        // The greeting is the soldador_sdk_string_hyhl resource formatted with the account name,
        // so the check follows the resource text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.soldador_sdk_string_hyhl, account),
                text(welcome, R.id.soldadorTextViewWelcomeUsername));
        // The page stays 1.5 s (a delayed post: the looper's clock has to move) before the callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue("login callback: " + result(game), waitFor(() -> result(game).startsWith("login success")));
    }

    private void personalCenterViews(PersonalCenterFragment center) {
        views(center, R.id.soldadorImageViewClose, R.id.soldadorTextViewHintUpgradeAccount, R.id.soldadorTextViewUsername,
                R.id.soldadorImageViewChangePassword, R.id.soldadorTextViewChangePassword,
                R.id.soldadorImageViewEnterChangePassword, R.id.soldadorImageViewUpgradeAccount,
                R.id.soldadorTextViewUpgradeAccount, R.id.soldadorImageViewEnterUpgradeAccount,
                R.id.soldadorImageViewFacebookFanPage, R.id.soldadorTextViewFacebookFanPage,
                R.id.soldadorImageViewEnterFacebookFanPage, R.id.soldadorImageViewLogo,
                R.id.soldadorImageViewSwitchAccount, R.id.soldadorTextViewSwitchAccount,
                R.id.soldadorImageViewEnterSwitchAccount, R.id.soldadorRelativeLayoutChangePassword,
                R.id.soldadorRelativeLayoutUpgradeAccount, R.id.soldadorRelativeLayoutFacebookFanPage,
                R.id.soldadorRelativeLayoutSwitchAccount);
    }

    /** The ProtocalActivity just started: web page asked for, loading dialog up, close button closes it. */
    private void protocolPage(String url) {
        ProtocalActivity protocol = follow(ProtocalActivity.class);
        WebView web = protocol.findViewById(R.id.soldadorWebViewProtocal);
        assertNotNull(web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The most recent dialog Robolectric saw; it has to be the progress dialog that
        // ProtocalActivity shows while the page loads.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue("loading dialog", loading instanceof UIProgressDialog && loading.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.soldador.sdk.R.string.soldador_sdk_string_jzz),
                ((TextView) loading.findViewById(com.soldador.sdk.R.id.soldadorTextViewLoadingMessage)).getText().toString());
        protocol.findViewById(R.id.soldadorImageViewClose).performClick();
        // This is checked without idling the looper, because finish() marks the activity as
        // finishing as soon as it is called.
        assertTrue(protocol.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static <T extends Activity> T follow(Class<T> type) {
        // AppDriver.follow returns the activity that was just started; the cast is only made once
        // the type check has passed.
        Activity activity = AppDriver.follow();
        assertTrue("expected " + type.getSimpleName() + ", got " + activity, type.isInstance(activity));
        return type.cast(activity);
    }

    private static void views(Fragment page, int... ids) {
        for (int id : ids) {
            // getResourceEntryName turns the missing id into its resource name for the failure
            // message; getView() needs page() to have returned first.
            assertNotNull(page.getClass().getSimpleName() + " lacks "
                    + page.getResources().getResourceEntryName(id), page.getView().findViewById(id));
        }
    }
}
