package com.dradatra.tgswm.gp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.soldador.sdk.framework.impl.view.SplashActivity;
import com.soldador.sdk.overseas.status.INITSTATE;
import com.soldador.sdk.supper.client.Plugins;

import org.json.JSONException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Drives the app as a user would under Robolectric: starts the local backend, opens the launcher,
 * follows the activities it starts, clicks views and reads what the screen shows.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /**
     * The backend on the manifest's port, or on -Dbackend.port (then the SDK is pointed at it), so
     * that test runs can share a machine.
     */
    public static BackendServer backend() throws Exception {
        int port = Integer.getInteger("backend.port", BackendServer.DEFAULT_PORT);
        if (port != BackendServer.DEFAULT_PORT) {
            Plugins.getData().setCdnBaseUrl(Collections.singletonList("http://127.0.0.1:" + port + "/cdn"));
        }
        return BackendServer.start(port, BackendServer.DEFAULT_CLIENT_ID, BackendServer.DEFAULT_CLIENT_SECRET);
    }

    /** Opens the launcher and the game activity it starts. */
    public static GameActivity launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return (GameActivity) follow();
    }

    /** The SDK initialised: a game initialises once per process (the SDK keeps its state in statics). */
    public static void inited(GameActivity game) {
        if (!INITSTATE.isInit) {
            click(game, "Init");
            assertTrue("init: " + result(game), waitFor(() -> result(game).startsWith("init success")));
        }
    }

    /** A product of the game's Play catalogue. */
    public static SkuDetails sku(String name) throws JSONException {
        return new SkuDetails("{\"productId\":\"com.dradatra.tgswm.gp." + name + "\",\"type\":\"inapp\"}");
    }

    /** Creates the activity that was started last, or null when none was. */
    public static Activity follow() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, while the network threads work. */
    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 20000);
    }

    public static boolean waitFor(BooleanSupplier condition, long timeout) {
        long end = System.currentTimeMillis() + timeout;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Clicks the first shown view whose text is the given one. */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + screen(activity));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The result line the example game shows above its buttons. */
    public static String result(GameActivity game) {
        return resultView(game).getText().toString();
    }

    public static void clearResult(GameActivity game) {
        resultView(game).setText("");
    }

    private static TextView resultView(GameActivity game) {
        ViewGroup content = game.findViewById(android.R.id.content);
        ViewGroup column = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        return (TextView) column.getChildAt(0);
    }

    /** The texts and buttons the activity shows, one line. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append(':');
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (view instanceof CompoundButton) {
                out.append(((CompoundButton) view).isChecked() ? " [x] " : " [ ] ").append(text);
            } else if (view instanceof EditText) {
                CharSequence hint = ((EditText) view).getHint();
                out.append(" [input ").append(text.isEmpty() && hint != null ? hint : text).append(']');
            } else if (!text.isEmpty()) {
                out.append(view instanceof Button ? " [" + text + "]" : " \"" + text + "\"");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
