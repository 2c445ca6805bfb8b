package com.soldador.sdk.overseas;

import static com.dradatra.tgswm.gp.AppDriver.screen;
import static com.dradatra.tgswm.gp.AppDriver.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soldador.sdk.overseas.view.activity.ActivityManager;
import com.soldador.sdk.overseas.view.activity.MainActivity;

/** Reads and drives the pages of the login UI (MainActivity's fragments) in tests. */
final class LoginUi {

    private LoginUi() {
    }

    /** The page the login UI shows now. */
    static Fragment current() {
        MainActivity main = (MainActivity) ActivityManager.getActivity(MainActivity.class);
        return main == null ? null : main.getSupportFragmentManager().findFragmentById(MainActivity.SOLDADOR_FRAMELAYOUT);
    }

    static <T extends Fragment> T page(Class<T> type) {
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
        shadowOf(Looper.getMainLooper()).idle();
    }
}
