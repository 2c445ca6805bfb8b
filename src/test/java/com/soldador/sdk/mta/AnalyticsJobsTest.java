/*
 * Drives the example game under Robolectric and checks where analytics events end up: on the test
 * backend, in the AppsFlyer and Firebase event logs kept in this process, and in the local MTA
 * database. Before each test the backend gets fixed rules, leftover activities are closed and the
 * game is launched again. Uploads and forwarding happen off the test thread, so the helpers poll:
 * serverEvent waits for a backend event matched by category and one field, while sent counts what
 * has arrived so far. af and fb filter the channel logs by event name, and stored and storedWith
 * scan up to 1000 stored rows.
 */
package com.soldador.sdk.mta;

import static com.dradatra.tgswm.gp.AppDriver.click;
import static com.dradatra.tgswm.gp.AppDriver.result;
import static com.dradatra.tgswm.gp.AppDriver.waitFor;
import static com.soldador.sdk.overseas.LoginUi.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.android.billingclient.api.LocalPlayStore;
import com.appsflyer.AppsFlyerLib;
import com.dradatra.tgswm.gp.AppDriver;
import com.dradatra.tgswm.gp.GameActivity;
import com.dradatra.tgswm.gp.ShadowLocalBillingClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.soldador.sdk.db.mta.MTADBHelper;
import com.soldador.sdk.mta.client.CJMTA;
import com.soldador.sdk.okhttp.OkHttpUtils;
import com.soldador.sdk.overseas.LoginUi;
import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.view.activity.ActivityManager;
import com.soldador.sdk.overseas.view.fragment.InitWarningFragment;
import com.soldador.sdk.overseas.view.fragment.MainFragment;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.mta.IMtaData;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import backend.BackendServer;

/**
 * Analytics jobs: game and SDK events go to AppsFlyer and Firebase per the server's
 * channel rules, and every event is stored and uploaded to the analytics server. The SDK inits
 * once per process (its rules are fetched once), so the tests run in name order: the first ones
 * see the process before a successful init, the last one takes the backend down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocalBillingClient.class, instrumentedPackages = "com.android.billingclient.api")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AnalyticsJobsTest {

    /** The backend's rules, plus one "N" rule per channel. */
    private static final String RULES = "{\"APPSFLYER\":["
            + "{\"event\":\"RoleLogoutEvent\",\"result\":\"N\",\"condition\":[]},"
            + "{\"event\":\"GameLevelChangedEvent\",\"result\":\"Y\",\"condition\":"
            + "[{\"k\":\"lvl\",\"v\":[{\"lvl\":\"LV10\"},{\"lvl\":\"LV20\"}]}]}],"
            + "\"FIREBASE\":[{\"event\":\"GameLevelChangedEvent\",\"result\":\"N\",\"condition\":[]}]}";

    /**
     * Set before each test from AppDriver.backend(); it holds the rules and the list of events
     * posted to it, which keeps growing over the process, so tests match on unique values or
     * compare counts.
     */
    private BackendServer backend;
    private GameActivity game;

    @Before
    public void start() throws Exception {
        // uploadFailureKeepsTheEventStored calls this same method in its finally block, after
        // BackendServer.stop().
        backend = AppDriver.backend();
        // Every test sets the same rules, because the SDK fetches them only once per process and
        // any test may be the one whose init fetches them.
        backend.setRules(RULES);
        // Closes activities a previous test left open, so that launch and AppDriver.follow see
        // only this test's activities.
        ActivityManager.finishAllActivity();
        game = AppDriver.launch();
    }

    /** First: an init that fails at the app login still records its events, stored only. */
    @Test
    public void beforeTheRulesEventsAreStoredAndUploadedButNotForwarded() {
        // Kept so the finally block can put it back; while the wrong secret is set, init fails at
        // the app login.
        String secret = Plugins.getData().getClientSecret();
        try {
            Plugins.getData().setClientSecret("not-the-secret");
            click(game, "Init");
            assertTrue(waitFor(() -> result(game).startsWith("init failure")));
        } finally {
            Plugins.getData().setClientSecret(secret);
        }
        // Even the failed init reaches the server as an SDKLoadedEvent with sts=fail, carrying the
        // SDK version and the default client id.
        JsonObject failed = serverEvent("SDKLoadedEvent", "sts", "fail");
        assertEquals("Android_SDK_mix_V8.0.0", failed.get("sdkv").getAsString());
        assertEquals(BackendServer.DEFAULT_CLIENT_ID, failed.get("clid").getAsString());
        // Neither channel gets it, because no rules have been fetched yet in this process.
        assertTrue(af("SDKLoadedEvent").isEmpty());
        assertTrue(fb("SDKLoadedEvent").isEmpty());
    }

    /** A rules fetch lost at the network fails init; the init-warning page's Retry asks again. */
    @Test
    public void beforeTheRulesTheirFetchLostAtTheNetworkIsAskedAgainOnRetry() {
        // A one-element array, so that the interceptor lambda can count the requests made to the
        // rules path.
        int[] rulesFetches = {0};
        // Swaps OkHttpUtils' static client for a copy of the current one with an extra
        // interceptor, so the SDK's own requests go through it.
        ReflectionHelpers.setStaticField(OkHttpUtils.class, "client", OkHttpUtils.getInstance().newBuilder()
                .addInterceptor(chain -> {
                    // The post-increment makes only the first rules request fail (count 0 becomes
                    // 1 and throws); later rules requests and every other path proceed.
                    if (chain.request().url().encodedPath().endsWith("mta-track/rules") && rulesFetches[0]++ == 0) {
                        throw new IOException("connection reset");
                    }
                    return chain.proceed(chain.request());
                }).build());
        click(game, "Init");
        assertTrue(waitFor(() -> result(game).startsWith("init failure")));
        // Login after the failed init lands on the init-warning page, inside the activity that
        // AppDriver.follow moves to.
        click(game, "Login");
        AppDriver.follow();
        page(InitWarningFragment.class).getView().findViewById(R.id.soldadorButtonRetry).performClick();
        // The login page appears only after the retried fetch; the count of 2 is the lost fetch
        // plus the retry.
        page(MainFragment.class);
        assertEquals(2, rulesFetches[0]);
    }

    /** However often the game inits, a trip to the background and back is one pair of events. */
    @Test
    public void gameTripToTheBackgroundAndBackIsOnePairOfEvents() {
        AppDriver.inited(game);
        // Two extra inits: the counts below must still grow by exactly one each.
        click(game, "Init");
        click(game, "Init");
        // A second GameActivity, driven through a controller so it can be paused, stopped, started
        // and resumed by hand.
        ActivityController<GameActivity> played = Robolectric.buildActivity(GameActivity.class).setup();
        // Baselines taken before the trip, since earlier tests in the process may already have
        // sent switch events.
        long background = sent("GameBackgroundSwitchedEvent");
        long foreground = sent("GameForegroundSwitchedEvent");
        played.pause().stop();
        played.start().resume();
        assertTrue(waitFor(() -> sent("GameForegroundSwitchedEvent") > foreground));
        // One more upload round, for any event sent twice.
        waitFor(() -> false, 6000);
        assertEquals(background + 1, sent("GameBackgroundSwitchedEvent"));
        assertEquals(foreground + 1, sent("GameForegroundSwitchedEvent"));
    }

    /** The game's event (example game button) with the context the game set. */
    @Test
    public void gameEventGoesToAppsFlyerFirebaseAndTheServer() {
        AppDriver.inited(game);
        // The game server id S7 set here is the value serverEvent uses to find this event.
        CJMTA.Builder.builder().setGameServerId("S7").setGamePlatformId("P1");
        // Baselines, because the channel logs keep events from earlier tests.
        int afBefore = af("RoleLoggedinEvent").size();
        int fbBefore = fb("RoleLoggedinEvent").size();
        click(game, "Game event");
        assertEquals("game event sent: role logged in", result(game));

        JsonObject sent = serverEvent("RoleLoggedinEvent", "gsid", "S7");
        assertEquals("1001", sent.get("rlid").getAsString());
        assertEquals("Hero", sent.get("rlnm").getAsString());
        assertEquals("succ", sent.get("sts").getAsString());
        assertEquals(afBefore + 1, af("RoleLoggedinEvent").size());
        // Each destination gets its own status value for the same event: the server keeps succ,
        // AppsFlyer gets af_success, Firebase gets success.
        assertEquals("af_success", af("RoleLoggedinEvent").get(afBefore).values.get("RoleLoggedinEvent"));
        assertEquals(fbBefore + 1, fb("RoleLoggedinEvent").size());
        assertEquals("success", fb("RoleLoggedinEvent").get(fbBefore).params.getString("RoleLoggedinEvent"));
    }

    /** Rules: a condition picks values and renames the event; an "N" rule stops one channel. */
    @Test
    public void rulesDecidePerChannelWhatIsForwarded() {
        AppDriver.inited(game);
        // This role id shows up below as the AppsFlyer event's customerUserId and as rlid on the
        // server's logout event.
        MTAUtils.setRoleId("2002");
        // LV11 is not among the condition's values (LV10, LV20), so AppsFlyer drops it; LV20
        // matches and goes out renamed to LV20 with af_level=LV20.
        MTAUtils.onGameLevelChanged("LV11");
        MTAUtils.onGameLevelChanged("LV20");
        MTAUtils.onRoleLogout("succ");
        // The server gets them all; a stored event has been through the channels already.
        serverEvent("GameLevelChangedEvent", "lvl", "LV11");
        serverEvent("GameLevelChangedEvent", "lvl", "LV20");
        // These three calls only wait until the backend has each event.
        serverEvent("RoleLogoutEvent", "rlid", "2002");

        assertTrue(af("LV11").isEmpty());
        AppsFlyerLib.LoggedEvent level = af("LV20").get(0);
        assertEquals(Collections.singletonMap("af_level", "LV20"), level.values);
        assertEquals("2002", level.customerUserId);
        // FIREBASE's N rule stops GameLevelChangedEvent there, and APPSFLYER's N rule stops
        // RoleLogoutEvent, which Firebase, having no rule for it, still gets once.
        assertTrue(fb("GameLevelChangedEvent").isEmpty());
        assertTrue(af("RoleLogoutEvent").isEmpty());
        assertEquals(1, fb("RoleLogoutEvent").size());
    }

    /** The SDK's own events of launch, login pages, guest register and login, pay, logout. */
    @Test
    public void sdkEventsOfLaunchLoginPayAndLogout() throws Exception {
        AppDriver.inited(game);
        // The successful init's load event carries the example game's package name.
        JsonObject loaded = serverEvent("SDKLoadedEvent", "sts", "succ");
        assertEquals("com.dradatra.tgswm.gp", loaded.get("apkn").getAsString());
        serverEvent("SDKActivatedEvent", "apkn", "com.dradatra.tgswm.gp");
        serverEvent("Firstopen", "clid", BackendServer.DEFAULT_CLIENT_ID);
        assertFalse(af("SDKLoadedEvent").isEmpty());
        assertFalse(fb("Firstopen").isEmpty());

        // Guest login from the login page.
        LoginUi.logInAsGuest(game);
        // The guest's user id, used to pick out this login's and this purchase's events.
        String userId = Plugins.getData().getUserId();

        serverEvent("LoginPageDisplayRequestedEvent", "clid", BackendServer.DEFAULT_CLIENT_ID);
        serverEvent("LoginPageDisplayedEvent", "sts", "succ");
        assertEquals("visitor", serverEvent("RegisteredEvent", "usid", userId).get("usrc").getAsString());
        serverEvent("register", "usid", userId);
        assertEquals("visitor", serverEvent("LoggedinEvent", "usid", userId).get("usrc").getAsString());
        assertFalse(af("af_complete_registration").isEmpty());
        assertFalse(af("af_login").isEmpty());
        assertFalse(fb("LoggedinEvent").isEmpty());

        // A paid Google purchase.
        LocalPlayStore.setCatalogue(Collections.singletonList(AppDriver.sku("gem60")));
        // Billing is switched to paid only for this purchase; the finally block switches it off
        // and resets the catalogue so later tests start unpaid.
        ShadowLocalBillingClient.setPaid(true);
        try {
            click(game, "Pay v2");
            // The current result text serves as the failure message.
            assertTrue(result(game), waitFor(() -> result(game).startsWith("pay success")));
        } finally {
            ShadowLocalBillingClient.setPaid(false);
            LocalPlayStore.reset();
        }
        JsonObject purchase = serverEvent("PurchaseEvent", "usid", userId);
        // The same purchase is 99 on the server and 0.99 in both channels, with USD as the
        // AppsFlyer currency.
        assertEquals("99", purchase.get("pric").getAsString());
        // The order id taken from the purchase event ties it to the pay request event.
        serverEvent("PayRequestedEvent", "orid", purchase.get("orid").getAsString());
        serverEvent("PayPageDisplayRequestedEvent", "usid", userId);
        AppsFlyerLib.LoggedEvent paid = af("af_purchase").get(0);
        assertEquals(0.99, (Double) paid.values.get("af_revenue"), 1e-9);
        assertEquals("USD", paid.values.get("af_currency"));
        Bundle payment = fb("add_payment_info").get(0).params;
        assertEquals(0.99, payment.getDouble("price"), 1e-9);

        // Switching account logs the user out (with the role the game set).
        MTAUtils.setRoleId("3003");
        // Switching account sends the logout event that carries the role id set just before.
        click(game, "Switch account");
        assertTrue(waitFor(() -> result(game).startsWith("switch account")));
        serverEvent("AccountLogoutEvent", "rlid", "3003");
        assertFalse(fb("AccountLogoutEvent").isEmpty());
    }

    /** Each stored event is posted once to mta-track/track and deleted on its 204. */
    @Test
    public void storedEventsAreUploadedOnceAndDeletedOn204() {
        AppDriver.inited(game);
        // nanoTime makes the probe value unique, so no event from an earlier test can match.
        String probe = "p" + System.nanoTime();
        MTAUtils.customizedEvent("UploadProbe", Collections.singletonMap("probe", probe));
        JsonObject sent = serverEvent("UploadProbe", "probe", probe);
        String uuid = sent.get("uuid").getAsString();
        // Each event's uuid is 32 characters long.
        assertEquals(32, uuid.length());
        // The event's row disappears from the store once its upload has been answered.
        assertTrue(waitFor(() -> stored(uuid) == null));

        // Every uuid the backend has received in this process is compared against a set of them; a
        // smaller set means some event was posted twice.
        List<String> uuids = backend.events().stream().map(e -> e.get("uuid").getAsString())
                .collect(Collectors.toList());
        Set<String> unique = new HashSet<>(uuids);
        assertEquals("each event posted once", unique.size(), uuids.size());
    }

    /** Last (it takes the backend down): an event whose upload fails stays stored. */
    @Test
    public void uploadFailureKeepsTheEventStored() throws Exception {
        AppDriver.inited(game);
        // With the server down, every upload post from here on fails.
        BackendServer.stop();
        try {
            String probe = "p" + System.nanoTime();
            MTAUtils.customizedEvent("OfflineProbe", Collections.singletonMap("probe", probe));
            // The uuid is not known yet, so the row is found by the probe text inside its stored
            // data.
            assertTrue(waitFor(() -> storedWith(probe) != null));
            IMtaData data = storedWith(probe);
            // Upload posts every 5 s: its post has failed by now.
            waitFor(() -> false, 6000);
            assertNotNull(stored(data.uuid));
            // The row is still there after a failed post, with type MTA.
            assertEquals("MTA", stored(data.uuid).type);
        } finally {
            // Runs even if an assertion fails, so tests that run after this one get a backend
            // again.
            AppDriver.backend();
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The event of this category with key = value that the analytics server got (waits for it). */
    private JsonObject serverEvent(String category, String key, String value) {
        // Holder for the lambda to return the match through; it stays null if waitFor times out.
        JsonObject[] found = new JsonObject[1];
        boolean got = waitFor(() -> {
            for (JsonObject e : backend.events()) {
                // str gives null for a missing or JSON-null field, so value.equals simply does not
                // match it.
                if (category.equals(str(e, "ctgr")) && value.equals(str(e, key))) {
                    found[0] = e;
                    return true;
                }
            }
            return false;
        });
        // On timeout the test fails with the category and the field it looked for.
        assertTrue("server got no " + category + " with " + key + "=" + value, got);
        return found[0];
    }

    /**
     * Counts arrivals so far without waiting; callers wait themselves when they need a change.
     */
    private long sent(String category) {
        return backend.events().stream().filter(e -> category.equals(str(e, "ctgr"))).count();
    }

    /**
     * Null when the key is missing or JSON null; otherwise getAsString, which gives the text of
     * numbers too.
     */
    private static String str(JsonObject e, String key) {
        return e.has(key) && !e.get(key).isJsonNull() ? e.get(key).getAsString() : null;
    }

    /**
     * Events logged so far in this process under that name, in the order they were logged.
     */
    private static List<AppsFlyerLib.LoggedEvent> af(String name) {
        return AppsFlyerLib.getInstance().getLoggedEvents().stream().filter(e -> name.equals(e.name))
                .collect(Collectors.toList());
    }

    /**
     * Same as af, for the Firebase log of the test application.
     */
    private static List<FirebaseAnalytics.LoggedEvent> fb(String name) {
        return FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents().stream()
                .filter(e -> name.equals(e.name)).collect(Collectors.toList());
    }

    /**
     * Scans only the first 1000 rows that getDataLimit returns; null when the uuid is not among
     * them.
     */
    private static IMtaData stored(String uuid) {
        for (IMtaData data : MTADBHelper.getInstance().getDataLimit(1000)) {
            if (uuid.equals(data.uuid)) {
                return data;
            }
        }
        return null;
    }

    /**
     * First row whose raw data text contains the given text, within the same 1000-row limit; null
     * when none does.
     */
    private static IMtaData storedWith(String text) {
        for (IMtaData data : MTADBHelper.getInstance().getDataLimit(1000)) {
            if (data.data.contains(text)) {
                return data;
            }
        }
        return null;
    }
}
