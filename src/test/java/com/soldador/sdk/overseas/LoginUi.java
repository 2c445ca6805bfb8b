/*
 * Test helpers that find the fragment shown in MainActivity's frame layout, wait until a page of a
 * given type has its view, and then read, type into and click views on it by id. logInAsGuest
 * chains these helpers with the example game's buttons to create a guest account. Call page first,
 * because view, text, type and clickOn call getView() on the fragment and fail when it has none.
 */
package com.soldador.sdk.overseas;

import static com.dradatra.tgswm.gp.AppDriver.click;
import static com.dradatra.tgswm.gp.AppDriver.result;
import static com.dradatra.tgswm.gp.AppDriver.screen;
import static com.dradatra.tgswm.gp.AppDriver.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dradatra.tgswm.gp.AppDriver;
import com.dradatra.tgswm.gp.GameActivity;
import com.soldador.sdk.overseas.view.activity.ActivityManager;
import com.soldador.sdk.overseas.view.activity.MainActivity;
import com.soldador.sdk.overseas.view.fragment.MainFragment;
import com.soldador.sdk.overseas.view.fragment.TouristsLandingFragment;

import java.time.Duration;

/** Reads and drives the pages of the login UI (MainActivity's fragments) in tests. */
public final class LoginUi {

    private LoginUi() {
    }

    /** The page the login UI shows now. */
    public static Fragment current() {
        MainActivity main = (MainActivity) ActivityManager.getActivity(MainActivity.class);
        // Null when ActivityManager tracks no MainActivity; otherwise whatever fragment sits in
        // the SOLDADOR_FRAMELAYOUT container, which can itself be null.
        return main == null ? null : main.getSupportFragmentManager().findFragmentById(MainActivity.SOLDADOR_FRAMELAYOUT);
    }

    public static <T extends Fragment> T page(Class<T> type) {
        // Both conditions are needed: a fragment can be attached before its view exists, and
        // view() would then fail on getView(). current() is read again on each poll because the
        // page can change between calls.
        boolean shown = waitFor(() -> type.isInstance(current()) && current().getView() != null);
        assertTrue("expected " + type.getSimpleName() + ", shown " + current()
                + (current() != null ? " " + screen(current().getActivity()) : ""), shown);
        return type.cast(current());
    }

    static View view(Fragment page, int id) {
        View v = page.getView().findViewById(id);
        assertNotNull(v);
        return v;
    }

    static String text(Fragment page, int id) {
        return ((TextView) view(page, id)).getText().toString();
    }

    static void type(Fragment page, int id, String text) {
        ((EditText) view(page, id)).setText(text);
    }

    static void clickOn(Fragment page, int id) {
        view(page, id).performClick();
        // Idling the main looper runs the work the click posted, such as fragment transactions, so
        // that the next page() call sees the new page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new guest account from the game's login page, as a player makes one; its name. */
    public static String logInAsGuest(GameActivity game) {
        AppDriver.clearResult(game);
        click(game, "Switch account");
        // Login is pressed only after the game reports the switch, so it opens the login page
        // rather than reusing a saved account.
        assertTrue(waitFor(() -> result(game).startsWith("switch account")));
        click(game, "Login");
        AppDriver.follow();
        clickOn(page(MainFragment.class), R.id.soldadorImageViewTouristsLanding);
        TouristsLandingFragment guest = page(TouristsLandingFragment.class);
        // The name is read from the field the page fills in before entering, because it is the
        // value returned.
        String name = text(guest, R.id.soldadorEditTextUsername);
        ((CheckBox) view(guest, R.id.soldadorCheckBoxAgreeToTheUserAgreement)).setChecked(true);
        clickOn(guest, R.id.soldadorButtonEnterTheGame);
        // Entering the game finishes through a delayed post, so the looper's clock has to move
        // forward 1.5 s before the success result can appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(result(game), waitFor(() -> result(game).startsWith("login success")));
        return name;
    }
}
