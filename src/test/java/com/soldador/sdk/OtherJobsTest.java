/*
 * Robolectric tests that launch the game through AppDriver against a local BackendServer and drive
 * the SDK's secondary entry points: exit, share, questionnaire, switches, permissions, tokens, AES
 * and the plugin kit. They check the game's result text, toasts, dialogs, started intents and
 * shadowed system services. Asynchronous callbacks are captured into AtomicReference holders or
 * lists and polled with waitFor, and main-looper work is flushed with idle or idleFor before
 * asserting. The helpers dialog, message, press and answerSystemRequest are chained in a fixed
 * order to walk a permission flow one screen at a time.
 */
package com.soldador.sdk;

import static com.dradatra.tgswm.gp.AppDriver.click;
import static com.dradatra.tgswm.gp.AppDriver.result;
import static com.dradatra.tgswm.gp.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.ContentObserver;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.calbetor.sdk.AndroidSharedWXInfo;
import com.calbetor.sdk.SdkManager;
import com.calbetor.sdk.WaitingDialog;
import com.calbetor.sdk.plugins.Brightness;
import com.calbetor.sdk.plugins.JPush;
import com.calbetor.sdk.plugins.NewPhoto;
import com.calbetor.sdk.plugins.PluginFactory;
import com.dradatra.tgswm.gp.AppDriver;
import com.dradatra.tgswm.gp.GameActivity;
import com.lanrato.riversdk.permission.PermissionHelper;
import com.lanrato.riversdk.permission.PermissionLang;
import com.soldador.common.KeyProperties;
import com.soldador.common.token.SoldadorAccessToken;
import com.soldador.common.token.SoldadorTTG;
import com.soldador.common.utils.CJTokenUtil;
import com.soldador.common.utils.JKSUtil;
import com.soldador.module.pay.google.core.AESUtil;
import com.soldador.sdk.framework.callback.QuestionnaireCallBack;
import com.soldador.sdk.framework.client.CJSDK;
import com.soldador.sdk.framework.impl.view.SplashActivity;
import com.soldador.sdk.framework.internal.AhHelper;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.supper.inter.callback.CallBack;
import com.soldador.sdk.supper.inter.utils.IAccessTokenUtils;
import com.soldador.sdk.ui.FFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.springframework.security.jwt.JwtHelper;
import org.springframework.security.jwt.crypto.sign.RsaVerifier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.interfaces.RSAPublicKey;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import backend.BackendServer;

/**
 * The other caller APIs and side kits: exit, share, questionnaire, feature switches, permission
 * requests, access-token utilities, the calbetor plugin kit and AESUtil.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo plugin decodes a real image
public class OtherJobsTest {

    /**
     * Server handle used to flip server-side settings; the questionnaire test restores what it
     * changes in a finally block so later tests see the defaults.
     */
    private BackendServer backend;
    /**
     * Game activity the SDK buttons are clicked on; result(game) reads back what the SDK answered
     * to it.
     */
    private GameActivity game;

    /**
     * Runs before every test, so each test works on its own launched game and the backend
     * AppDriver hands out.
     */
    @Before
    public void start() throws Exception {
        backend = AppDriver.backend();
        game = AppDriver.launch();
    }

    // ---------------------------------------------------------------- exit, share

    @Test
    public void exitAnswersTheGameAndShareOnlyToasts() {
        click(game, "Exit");
        // The exit callback reaches the game with an empty message after the "exit: " prefix.
        assertEquals("exit: ", result(game));

        // Share only shows a toast, so the result must still hold the exit text from before; that
        // is how the test shows no callback reached the game.
        click(game, "Share");
        assertEquals("功能未开放", ShadowToast.getTextOfLatestToast());
        assertEquals("share has no callback", "exit: ", result(game));
    }

    // ---------------------------------------------------------------- questionnaire

    @Test
    public void questionnaireFollowsTheServerAndOpensItsSignedPage() throws Exception {
        // The SDK is initialised first; both the settings fetch and the Questionnaire button run
        // against the initialised SDK.
        AppDriver.inited(game);
        assertEquals("success", questionnaireSettings());
        click(game, "Questionnaire");
        assertEquals("questionnaire shown: true", result(game));
        // follow() returns the activity the click started; it must be the SDK's fragment host, or
        // the cast fails.
        FFragmentActivity host = (FFragmentActivity) AppDriver.follow();
        // The web view container is filled in after the activity starts, so it is polled rather
        // than read at once.
        assertTrue(waitFor(() -> host.findViewById(com.soldador.sdk.R.id.webView) != null));
        assertEquals("Player survey",
                ((TextView) host.findViewById(com.soldador.sdk.R.id.title_web_view)).getText().toString());
        // The id names a container; the real WebView is its first child.
        WebView web = (WebView) ((ViewGroup) host.findViewById(com.soldador.sdk.R.id.webView)).getChildAt(0);
        // The URL the WebView last loaded is fetched directly over HTTP, so a 200 answer shows the
        // backend accepted the query the SDK built.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        assertEquals("the server accepts the page's signature", 200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<form"));
        }
        // The close button must finish the host activity.
        host.findViewById(com.soldador.sdk.R.id.close).performClick();
        assertTrue(host.isFinishing());

        // The finally block puts both server settings back even when an assertion in between
        // fails.
        try {
            backend.setQuestionnaireEnabled(false);
            assertEquals("success", questionnaireSettings());
            // With the questionnaire disabled on the server, a successful settings fetch turns the
            // show flag off.
            assertFalse(CJSDK.getInstance().isQuestionnaireShow());

            // A request signed with another key than the server's is refused: error, flag kept.
            backend.setQuestionnaireEnabled(true);
            backend.putSetting("realname_app_key", "rotated-key", true);
            // questionnaireSettings formats the failure as "error " plus the message, so a 403
            // refusal reads "error 403".
            assertEquals("error 403", questionnaireSettings());
            assertFalse(CJSDK.getInstance().isQuestionnaireShow());
        } finally {
            backend.setQuestionnaireEnabled(true);
            backend.putSetting("realname_app_key", "local-questionnaire-key", true);
        }
    }

    /**
     * Calls initSetting and waits for whichever callback comes first, returning "success" or
     * "error " followed by the message; for example onError("403") yields "error 403". If neither
     * callback arrives within waitFor, the assertion fails instead of returning null.
     */
    private String questionnaireSettings() {
        AtomicReference<String> answer = new AtomicReference<>();
        Plugins.getQuestionnaire().initSetting(new QuestionnaireCallBack() {
            public void onSuccess() {
                answer.set("success");
            }

            public void onError(String errorMsg) {
                answer.set("error " + errorMsg);
            }
        });
        assertTrue("questionnaire settings", waitFor(() -> answer.get() != null));
        return answer.get();
    }

    // ---------------------------------------------------------------- feature switches

    @Test
    public void featureSwitchesAnswerOffWithoutTheSoldaDorModule() {
        // The SDK is initialised before either switch is queried.
        AppDriver.inited(game);
        // This build has no SoldaDor SDK module: both switches answer off without asking.
        assertEquals(Boolean.FALSE, switchAnswer(AhHelper.getInstance()::l));
        assertEquals(Boolean.FALSE, switchAnswer(AhHelper.getInstance()::p));
    }

    /**
     * Hands on::set to the given method as its IAH listener, so IAH serves as a lambda target
     * taking the answer, and the first answer lands in the holder. waitFor polls until it is set,
     * so an answer delivered later on another path is still caught; a method that never answers
     * fails the assertion.
     */
    private static Boolean switchAnswer(Consumer<AhHelper.IAH> ask) {
        AtomicReference<Boolean> on = new AtomicReference<>();
        ask.accept(on::set);
        assertTrue(waitFor(() -> on.get() != null));
        return on.get();
    }

    // ---------------------------------------------------------------- permissions

    @Test
    public void permissionRequestsAskOnlyForMissingOnesAndTheSplashGoesOnEitherWay() throws Exception {
        // Collects the callback outcomes in call order; the data object is cast to String[], so
        // the callback must hand back the permission array.
        List<String> answers = new ArrayList<>();
        CallBack callBack = new CallBack() {
            public void onSuccess(Object data) {
                answers.add("granted " + Arrays.toString((String[]) data));
            }

            public void onCancel(Object data) {
                answers.add("refused " + Arrays.toString((String[]) data));
            }
        };
        // A bare FragmentActivity is enough as the host for the permission request.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // CAMERA is granted before the request, so the helper must answer at once without
        // prompting; the null last request below confirms nothing was asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Plugins.getPermission().request(activity, callBack, Manifest.permission.CAMERA);
        // Read straight after the call with no looper idle, so the already-granted path calls back
        // synchronously.
        assertEquals("granted [android.permission.CAMERA]", answers.get(0));
        assertNull("nothing asked", shadowOf(activity).getLastRequestedPermission());

        // The launcher's storage check: asks for both, and starts the game whatever the answer.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // checkPermission is private and is called by reflection, so renaming or changing its
        // signature breaks this test.
        Method check = SplashActivity.class.getDeclaredMethod("checkPermission");
        check.setAccessible(true);
        check.invoke(splash);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(asked.requestedPermissions));
        // Both storage permissions are denied, yet the splash still starts GameActivity and
        // finishes itself.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void lanratoDialogsExplainAskAndLeadOnPerAnswer() {
        // Records listener calls in order; the denied entry carries the fromDialog flag, so
        // "denied true" and "denied false" tell the two denial routes apart.
        List<String> events = new ArrayList<>();
        PermissionHelper.OnPermissionGrantedListener granted = () -> events.add("granted");
        PermissionHelper.OnPermissionDeniedListener denied = fromDialog -> events.add("denied " + fromDialog);
        // Expected texts come from the same PermissionLang instance the helper reads, so the test
        // checks which message is shown, not its wording.
        PermissionLang lang = PermissionLang.getInstance(game, Manifest.permission_group.CAMERA);
        PackageManager pm = game.getPackageManager();

        // Refused once: the denied dialog; its non-enforced button only tells the game.
        shadowOf(pm).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        PermissionHelper.requestCamera(false, granted, denied);
        assertEquals(lang.getRationaleMsg(), message(dialog()));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        answerSystemRequest(false);
        assertEquals(lang.getDeniedMsg(), message(dialog()));
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("denied true", "denied true"), events);

        // Refused for good: the settings dialog opens the app's settings page (the system's
        // settings app answers that page).
        events.clear();
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + game.getPackageName()));
        // Registering a ResolveInfo makes the app-details intent resolvable, so the helper can
        // start it from the settings dialog.
        shadowOf(pm).addResolveInfoForIntent(details, new ResolveInfo());
        // With the rationale flag off, a denial leads to the denied-forever dialog; its positive
        // button reports "denied false" and opens the app's details page.
        shadowOf(pm).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        PermissionHelper.requestCamera(false, granted, denied);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        answerSystemRequest(false);
        assertEquals(lang.getDeniedForeverMsg(), message(dialog()));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("denied true", "denied false"), events);
        // filterEquals compares action, data, type, component and categories, not extras.
        assertTrue(details.filterEquals(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));

        // Granted.
        events.clear();
        // The granted path: answerSystemRequest grants CAMERA before delivering the result, so the
        // helper's check afterwards sees it granted and only the granted listener fires.
        PermissionHelper.requestCamera(true, granted, denied);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        answerSystemRequest(true);
        assertEquals(Collections.singletonList("granted"), events);

        // Writing system settings: a dialog that leads to the system's page for this app.
        events.clear();
        // Write-settings access is decided by the app-op mode; MODE_ERRORED makes it count as
        // missing, so the helper shows its rationale dialog.
        AppOpsManager appOps = (AppOpsManager) game.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), game.getPackageName(),
                AppOpsManager.MODE_ERRORED);
        PermissionHelper.requestWriteSetting(granted);
        assertEquals(PermissionLang.getInstance(game, Manifest.permission.WRITE_SETTINGS).getRationaleMsg(),
                message(dialog()));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + game.getPackageName(), settings.getDataString());
        // Nothing is reported while the user is sent to the system page; the listener is only
        // called on a later request.
        assertTrue(events.isEmpty());
        // Once the op is allowed, a new request calls the granted listener at once with no dialog.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), game.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        PermissionHelper.requestWriteSetting(granted);
        assertEquals(Collections.singletonList("granted"), events);
    }

    /**
     * Returns the most recent dialog, which must be a showing androidx AlertDialog; any other
     * dialog type fails the assertion.
     */
    private static AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is shown", dialog instanceof AlertDialog && dialog.isShowing());
        return (AlertDialog) dialog;
    }

    /**
     * Reads the dialog's standard message view.
     */
    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Clicks the button, then idles the main looper so work posted by the click, such as the next
     * dialog or a started activity, is in place before the caller asserts.
     */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system's permission prompt, shown from utilcode's transparent activity, answered. */
    private static void answerSystemRequest(boolean grant) {
        // The prompt must be utilcode's transparent activity, and only CAMERA may have been asked
        // for.
        Activity prompt = AppDriver.follow();
        assertTrue("permission prompt: " + prompt, prompt instanceof UtilsTransActivity);
        ShadowActivity.PermissionsRequest asked = shadowOf(prompt).getLastRequestedPermission();
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        // The grant is set on the shadow before the result is delivered, so permission checks made
        // while handling the result see it.
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        prompt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------------------------- access tokens

    @Test
    public void accessTokenUtilsReadTheServersTokens() throws Exception {
        // The app token is read after init, from the data the SDK got from the backend.
        AppDriver.inited(game);
        IAccessTokenUtils tokens = Plugins.getUtils().getAccessTokenUtils();
        String appToken = Plugins.getData().getAppXSoldaDorAccessToken();
        assertEquals(BackendServer.DEFAULT_CLIENT_ID, tokens.getAud(appToken));
        assertNull("an app token has no user", tokens.getUserId(appToken));
        assertTrue(tokens.getSoldadorTTG(appToken).contains("\"os\":\"android\""));
        // Token version 1 is read back as a Long.
        assertEquals(Long.valueOf(1), tokens.getVersion(appToken));
        assertTrue("a fresh token is valid", tokens.checkToken(appToken));
        // The app token decodes as a client token, in contrast to the user token in the next test.
        assertTrue(CJTokenUtil.decode(appToken).isClientToken());

        // Not a token: the user id and the check say so; the other getters throw.
        assertNull(tokens.getUserId("not-a-token"));
        assertFalse(tokens.checkToken("not-a-token"));
        try {
            tokens.getAud("not-a-token");
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void cjTokenUtilSignsWithAJksKey() throws Exception {
        // A fresh RSA key pair in a JKS keystore is made with the JDK's keytool, so the test needs
        // keytool under java.home.
        File jks = new File(Files.createTempDirectory("jks").toFile(), "token.jks");
        java.lang.Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                "-genkeypair", "-keyalg", "RSA", "-keysize", "2048", "-alias", "soldador", "-dname", "CN=Soldador",
                "-validity", "365", "-storetype", "JKS", "-keystore", jks.getPath(),
                "-storepass", "changeit", "-keypass", "changeit").redirectErrorStream(true).start();
        // The merged output is read to the end before waiting, so the process cannot stall on a
        // full pipe; exit code 0 means the keystore was written.
        keytool.getInputStream().readAllBytes();
        assertEquals(0, keytool.waitFor());

        // Claims use seconds since the epoch: iat now and exp now + 60 give a token valid for one
        // minute.
        long now = System.currentTimeMillis() / 1000;
        SoldadorAccessToken claims = SoldadorAccessToken.builder().iss("soldador").sub("10000001")
                .username("player@example.com").usrc("soldador").aud("client").iat(now).exp(now + 60)
                .nonce("n1").version(1L).ttg(SoldadorTTG.builder().os("android").umid("u1").build()).build();
        // encode signs the claims with the private key under the "soldador" alias of the keystore.
        String token = CJTokenUtil.encode(claims, KeyProperties.builder().jksFilepath(jks.getPath())
                .password("changeit").alias("soldador").build());

        RSAPublicKey key = (RSAPublicKey) JKSUtil.getPublicKey(jks.getPath(), "changeit", "soldador");
        // Verification with the public key from the same keystore throws on a bad signature, so
        // reaching the next line is the check.
        JwtHelper.decodeAndVerify(token, new RsaVerifier(key));
        IAccessTokenUtils tokens = Plugins.getUtils().getAccessTokenUtils();
        assertEquals("player@example.com", tokens.getUsername(token));
        // A token carrying a user subject does not decode as a client token.
        assertFalse(CJTokenUtil.decode(token).isClientToken());
        // iat now - 120 and exp now - 60 make a token that expired a minute ago, so checkToken
        // answers false.
        assertFalse("expired", tokens.checkToken(CJTokenUtil.encode(SoldadorAccessToken.builder().aud("client")
                .iat(now - 120).exp(now - 60).build(), KeyProperties.builder().jksFilepath(jks.getPath())
                .password("changeit").alias("soldador").build())));

        // A wrong key password must make encode throw rather than return a token.
        try {
            CJTokenUtil.encode(claims, KeyProperties.builder().jksFilepath(jks.getPath())
                    .password("wrong").alias("soldador").build());
            fail("a wrong key password signs nothing");
        } catch (Exception expected) {
        }
    }

    // ---------------------------------------------------------------- AESUtil

    @Test
    public void aesUtilEncryptsWithZeroPaddingAndDecryptsBack() throws Exception {
        // openssl enc -aes-128-cbc -nopad, key = iv = "soldadorkey12345", text zero-padded to 16 bytes.
        assertEquals("6/CckPID3DtRSeHGvZrNTz==", AESUtil.encrypt("soldadorkey12345", "pay:order=GP1"));
        // The 13-byte text is padded with 3 zero bytes into one 16-byte block, which Base64 turns
        // into 24 characters ending in "=="; decrypt gives back the 13 bytes without the padding.
        assertEquals("pay:order=GP1", AESUtil.decrypt("soldadorkey12345", "6/CckPID3DtRSeHGvZrNTz=="));
        // A round trip with multi-byte characters checks that encrypt and decrypt agree on the
        // byte encoding.
        String text = "订单 GP0001, 60 gems: exactly 32 b";
        assertEquals(text, AESUtil.decrypt("soldadorkey12345", AESUtil.encrypt("soldadorkey12345", text)));
        try {
            // A 5-byte key is not a valid AES key length, so encrypt must throw.
            AESUtil.encrypt("short", "pay");
            fail("an AES key is 16, 24 or 32 bytes");
        } catch (Exception expected) {
        }
    }

    // ---------------------------------------------------------------- calbetor plugins

    @Test
    public void calbetorPluginsAnswerByName() throws Exception {
        // The manager is initialised with the game before plugins are registered and looked up by
        // name.
        SdkManager.getInstance().init(game);
        PluginFactory.RegisterPlugins();

        Brightness brightness = (Brightness) SdkManager.getInstance().getPlugin("brightness");
        Uri brightnessUri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        List<Uri> changed = new ArrayList<>();
        // The observer records every brightness change notification, so the test can check that
        // setting brightness notifies observers.
        game.getContentResolver().registerContentObserver(brightnessUri, false, new ContentObserver(null) {
            public void onChange(boolean selfChange, Uri uri) {
                changed.add(uri);
            }
        });
        // Setting 127.9 reads back as 127, so the fraction is dropped, not rounded.
        assertTrue(brightness.SetScreenBrightness(127.9f));
        assertEquals(127, brightness.GetScreenBrightness());
        // At least one notification came, and each one was for the brightness URI.
        assertTrue("observers told", !changed.isEmpty() && changed.stream().allMatch(brightnessUri::equals));

        NewPhoto photo = (NewPhoto) SdkManager.getInstance().getPlugin("photo");
        // An 8x8 PNG is written to the cache directory as a real file; decoding it is why the
        // class runs in native graphics mode.
        File shot = new File(game.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(photo.SendPhoto("Screenshot", shot.getPath()));
        // The first media insert takes the title passed to SendPhoto as its display name.
        assertEquals("Screenshot", shadowOf(game.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // The first broadcast asks the media scanner to scan the same file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(shot), scan.getData());
        // A file that is not there: nothing for the gallery, the scan is still asked for.
        assertTrue(photo.SendPhoto("Missing", "/nowhere/missing.png"));
        // For the missing file, the insert count stays at 1 while a second scan broadcast names
        // the missing path.
        assertEquals(1, shadowOf(game.getContentResolver()).getInsertStatements().size());
        assertEquals(Uri.fromFile(new File("/nowhere/missing.png")),
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(1).getData());

        JPush push = (JPush) SdkManager.getInstance().getPlugin("JPush");
        // The copied text is stored as the clip's first item under the label "userInfo".
        assertTrue(push.copyTextToClipboard("user 1001"));
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("userInfo", clipboard.getPrimaryClip().getDescription().getLabel());
        assertEquals("user 1001", clipboard.getPrimaryClip().getItemAt(0).getText());

        // Restart: the game centre's process and this one go, the launcher comes back on top.
        ActivityManager am = (ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE);
        // The running list is copied so an extra process with pid 4242 can be added before it is
        // fed back to the shadow.
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>(am.getRunningAppProcesses());
        ActivityManager.RunningAppProcessInfo gameCenter = new ActivityManager.RunningAppProcessInfo(
                "com.calbetor.tgsw.nearme.gamecenter:gcsdk", 4242, new String[0]);
        processes.add(gameCenter);
        shadowOf(am).setProcesses(processes);
        // restartApp returns 0, kills both the added process and this one (the shadow only records
        // kills), and relaunches the splash with CLEAR_TOP set.
        assertEquals(0, push.restartApp());
        assertTrue(ShadowProcess.wasKilled(4242));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // No WeChat SDK in this build: the share plugin answers "not there".
        AndroidSharedWXInfo wx = (AndroidSharedWXInfo) SdkManager.getInstance().getPlugin("AndroidSharedWXInfo");
        // Each call answers 0 or false, including both send calls.
        assertEquals(0, wx.androidInitWXSDK());
        assertFalse(wx.andoroidWXAppSupportApi());
        assertFalse(wx.androidWXAppInstalled());
        assertEquals(0, wx.androidWXImageContentSend(0, shot.getPath()));
        assertEquals(0, wx.androidWXLinkContentSend(1, "https://example.com", "title", "text"));
    }

    @Test
    public void waitingDialogTimesOutUnlessDismissed() {
        List<String> timeouts = new ArrayList<>();
        WaitingDialog waiting = new WaitingDialog(game);
        waiting.setMessage("Please wait");
        // A 1000 ms timeout that adds "first" if the dialog is still up when it expires.
        waiting.setDismissListener(1000, () -> timeouts.add("first"));
        waiting.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        TextView message = shown.findViewById(calbetorId("tgsw_waiting_dialog_tv"));
        assertEquals("Please wait", message.getText().toString());
        ImageView image = shown.findViewById(calbetorId("tgsw_waiting_dialog_iv"));
        assertTrue("animated image", ((AnimationDrawable) image.getBackground()).isRunning());
        // At 900 ms the dialog is still showing; after 1200 ms more (2100 in all) the listener has
        // run once and the dialog is dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertTrue(shown.isShowing());
        assertTrue(timeouts.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(Collections.singletonList("first"), timeouts);
        assertFalse(shown.isShowing());

        // A dialog dismissed before its timeout must never call its listener, even after 3000 ms
        // of idling.
        WaitingDialog second = new WaitingDialog(game);
        second.setDismissListener(1000, () -> timeouts.add("second"));
        second.show();
        second.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(Collections.singletonList("first"), timeouts);
    }

    /**
     * Looks an id up by name in the app package at run time; getIdentifier returns 0 for an
     * unknown name, so findViewById gives null and the caller's assertion fails.
     */
    private static int calbetorId(String name) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }
}
