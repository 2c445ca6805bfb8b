/*
 * Runs the SDK's start and lifecycle jobs under Robolectric against a local backend that is
 * started once for the class. Each test goes through AppDriver, which launches the splash, clicks
 * the example game's buttons and pumps the main looper while network threads answer. The SDK keeps
 * its state in statics, so each test clears the init flag first. Tests that change process-wide
 * values, such as the client secret or the static OkHttp client, restore them in finally blocks so
 * later tests see the real ones.
 */
package com.dradatra.tgswm.gp;

import static com.dradatra.tgswm.gp.AppDriver.click;
import static com.dradatra.tgswm.gp.AppDriver.result;
import static com.dradatra.tgswm.gp.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.soldador.sdk.data.USource;
import com.soldador.sdk.data.UType;
import com.soldador.sdk.framework.base.CJActivityLifeManager;
import com.soldador.sdk.framework.base.IActivityCallback;
import com.soldador.sdk.framework.callback.ExpansionCallBack;
import com.soldador.sdk.framework.client.CJSDK;
import com.soldador.sdk.framework.client.ClientType;
import com.soldador.sdk.framework.impl.view.SplashActivity;
import com.soldador.sdk.framework.parameter.ExpansionParams;
import com.soldador.sdk.okhttp.OkHttpUtils;
import com.soldador.sdk.overseas.status.INITSTATE;
import com.soldador.sdk.supper.client.Plugins;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;

import okhttp3.OkHttpClient;

/** Start and lifecycle jobs, run from the launcher as the program runs them. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    /**
     * Static so that every test method can read the events the backend has recorded.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppDriver.backend();
    }

    /**
     * Each test runs its own Init, so none depends on an earlier test having initialised the SDK.
     */
    @Before
    public void freshProcess() {
        // Clearing this static flag makes AppDriver.inited and Init clicks treat the SDK as not
        // yet initialised.
        INITSTATE.isInit = false;
    }

    @Test
    public void launcherOpensTheConfiguredGameOrShowsItsDialog() throws Exception {
        // With the manifest's own meta-data, launch follows the splash to GameActivity, whose
        // result line should read "Game started".
        assertEquals("Game started", result(AppDriver.launch()));

        // Edits the installed package's meta-data in place, so the next SplashActivity reads the
        // changed launcher entry without the app being rebuilt.
        Bundle meta = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData;
        // An empty launcher name should give a dialog and start no activity.
        meta.putString("com.soldador.sdk.main.launcher.activity", "");
        Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A name that does not load: its own dialog, not a blank splash.
        meta.putString("com.soldador.sdk.main.launcher.activity", "com.dradatra.tgswm.gp.NoSuchActivity");
        Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog notLoaded = ShadowAlertDialog.getLatestAlertDialog();
        // Checking that this is a different dialog shows that the bad class name raised its own
        // dialog, not the one left over from the empty name.
        assertTrue(notLoaded != dialog && notLoaded.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void initGetsAppTokenAndSettingsFromTheServer() {
        GameActivity game = AppDriver.launch();
        click(game, "Init");
        // Waiting on the bare "init" prefix ends on either success or failure, so the exact
        // message can be checked on the next line.
        assertTrue(waitFor(() -> result(game).startsWith("init")));

        assertEquals("init success; client OVERSEAS, real name NONE", result(game));
        // The app access token is expected to be three dot-separated parts.
        assertEquals(3, Plugins.getData().getAppXSoldaDorAccessToken().split("\\.").length);
        // This value must come from the settings the local backend serves.
        assertEquals("local-questionnaire-key", Plugins.getSettingsConfig().getValues("realname_app_key"));
    }

    /** Its answer aside (a second init in the process gives none): the language the game set. */
    @Test
    public void initSetsTheGamesLanguageOnScreensAndEvents() {
        GameActivity game = AppDriver.launch();
        click(game, "Init");
        // The language is set as soon as the button is clicked, before any network answer arrives.
        assertEquals("en_GB", Plugins.getUtils().getLanguageUtils().getLocalLanguage());
        // Events are sent from network threads, so the test waits until the backend has recorded
        // an SDKLoadedEvent that carries the same "en_GB" as lang.
        assertTrue(waitFor(() -> backend.events().stream().anyMatch(e -> "SDKLoadedEvent".equals(
                e.get("ctgr").getAsString()) && "en_GB".equals(e.get("lang").getAsString()))));

        click(game, "Login");
        Activity login = AppDriver.follow();
        // The SDK's login screen should show in the UK locale that matches en_GB.
        assertEquals(Locale.UK, login.getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void initFailsWhenTheServerRefuses() {
        // Saved before the change so that the finally block can put it back; the secret lives in
        // shared Plugins data.
        String secret = Plugins.getData().getClientSecret();
        try {
            GameActivity game = AppDriver.launch();
            // Changed after launch but before Init, so the server refuses this init's credentials.
            Plugins.getData().setClientSecret("not-the-secret");
            click(game, "Init");
            assertTrue(waitFor(() -> result(game).startsWith("init failure")));
        } finally {
            Plugins.getData().setClientSecret(secret);
        }

        // Settings lost at the network while it is up: asked once more, then init fails.
        int[] settingsFetches = {0};
        OkHttpClient client = OkHttpUtils.getInstance();
        // Swaps OkHttpUtils' static client for a copy whose interceptor fails each settings GET
        // with an IOException, as a dropped connection would; all other requests pass through
        // unchanged.
        ReflectionHelpers.setStaticField(OkHttpUtils.class, "client", client.newBuilder().addInterceptor(chain -> {
            if ("GET".equals(chain.request().method())
                    && chain.request().url().encodedPath().contains("/sdksettings/sdksettings/")) {
                settingsFetches[0]++;
                throw new IOException("connection reset");
            }
            return chain.proceed(chain.request());
        }).build());
        try {
            GameActivity game = AppDriver.launch();
            click(game, "Init");
            assertTrue(waitFor(() -> result(game).startsWith("init failure")));
            // Two fetches means the first failure was retried once and the second failure ended
            // init: fetch, reset, fetch, reset, then "init failure".
            assertEquals(2, settingsFetches[0]);
        } finally {
            // Puts the original client back, so later tests can reach the settings again.
            ReflectionHelpers.setStaticField(OkHttpUtils.class, "client", client);
        }
    }

    @Test
    public void queriesAnswerForTheOverseasBuild() {
        assertEquals(ClientType.OVERSEAS, CJSDK.getInstance().clientType());
        // Clears the logged-in user, so the real-name query, the source query and cpd_pi give
        // their empty answers.
        Plugins.getData().clearLogin();
        assertEquals(UType.NONE, CJSDK.getInstance().realNameInfo());
        assertEquals(USource.NONE, CJSDK.getInstance().userSourceInfo());
        assertEquals("", CJSDK.getInstance().getUserExtraInfo().getCpd_pi());
    }

    @Test
    public void expansionAndActivityLifecycleReachTheGame() {
        // A dynamic proxy whose every method returns null; the test only checks that the same
        // object comes back.
        ExpansionCallBack expansion = (ExpansionCallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ExpansionCallBack.class}, (proxy, method, args) -> null);
        CJSDK.Builder.bulider().setExpansionParams(ExpansionParams.Builder.bulider()
                .setExpansionCallBack(expansion).build()).build();
        assertSame(expansion, CJSDK.getInstance().getExpansion());

        List<String> calls = new ArrayList<>();
        // The proxy records the name of each callback method, in the order the calls arrive.
        CJActivityLifeManager.getInstance().setActivityCallBack((IActivityCallback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IActivityCallback.class},
                (proxy, method, args) -> calls.add(method.getName())));
        Activity game = AppDriver.launch();
        CJActivityLifeManager.getInstance().onCreate(game);
        CJActivityLifeManager.getInstance().onResume(game);
        CJActivityLifeManager.getInstance().onRequestPermissionResult(1, new String[0], new int[0]);
        // Expects exactly three calls, so launching the activity itself must add none; only the
        // three direct calls below reach the callback.
        assertEquals(3, calls.size());
        assertEquals("onCreate", calls.get(0));
    }
}
