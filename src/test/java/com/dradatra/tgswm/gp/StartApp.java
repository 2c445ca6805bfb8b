/*
 * Walks the example game once from the launcher against the local backend and prints what each
 * screen and button produced, with no assertions. It initialises, logs in as a guest through the
 * SDK's login screen and sets the Play catalogue. Then it presses the game's buttons in turn,
 * switches account from the personal center and logs out. press clears the result line, clicks,
 * waits for new text, prints any toast and any activity the click started, and returns that
 * activity for the caller to drive.
 */
package com.dradatra.tgswm.gp;

import static com.dradatra.tgswm.gp.AppDriver.click;
import static com.dradatra.tgswm.gp.AppDriver.result;
import static com.dradatra.tgswm.gp.AppDriver.screen;
import static com.dradatra.tgswm.gp.AppDriver.sku;
import static com.dradatra.tgswm.gp.AppDriver.waitFor;

import android.app.Activity;

import com.android.billingclient.api.LocalPlayStore;
import com.soldador.sdk.overseas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The program's start (README): the local backend, then the app from its launcher under
 * Robolectric, through the example game; prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        System.out.println("backend: " + AppDriver.backend().baseUrl());
        GameActivity game = AppDriver.launch();
        System.out.println(screen(game));
        press(game, "Init");
        Activity login = press(game, "Login");
        // Null when the Login click started no activity; the login steps are then skipped.
        if (login != null) {
            System.out.println("SDK screen language: " + login.getResources().getConfiguration().getLocales().get(0));
            click(login, "Guest");
            // An always-false condition just runs the main looper for three seconds, so network
            // answers can arrive.
            waitFor(() -> false, 3000);
            System.out.println(screen(login));
            // The agreement box is ticked before "Enter the game" is pressed.
            login.findViewById(R.id.soldadorCheckBoxAgreeToTheUserAgreement).performClick();
            click(login, "Enter the game");
            waitFor(() -> false, 1000);
            System.out.println(screen(login));
            waitFor(() -> result(game).startsWith("login"), 5000);
            System.out.println("Login -> " + result(game));
        }
        // The products the game has on Google Play (the Play Console's part).
        LocalPlayStore.setCatalogue(Arrays.asList(sku("gem60"), sku("gem300"), sku("gem980")));
        press(game, "Switch account (auto)");
        for (String button : new String[]{"Product list", "Pay", "Pay v2", "Exit", "Share", "Questionnaire",
                "Query reward", "Send reward", "Consume reward", "Game event"}) {
            press(game, button);
        }
        Activity center = press(game, "Personal center");
        if (center != null) {
            center.findViewById(R.id.soldadorRelativeLayoutSwitchAccount).performClick();
            waitFor(() -> result(game).startsWith("switch"), 5000);
            System.out.println("Switch account (personal center) -> " + result(game));
        }
        press(game, "Logout");
    }

    private static Activity press(GameActivity game, String button) {
        // Cleared first, so that text left from the previous button can't end the wait at once,
        // and a line still empty afterwards means no callback came.
        AppDriver.clearResult(game);
        click(game, button);
        // Uses AppDriver's default twenty-second limit and goes on even when no result appears.
        waitFor(() -> !result(game).isEmpty());
        System.out.println(button + " -> " + (result(game).isEmpty() ? "(no callback)" : result(game)));
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            // Reset so the next press prints only its own toast.
            ShadowToast.reset();
        }
        // Picks up any activity the click started and creates it.
        Activity opened = AppDriver.follow();
        if (opened != null) {
            waitFor(() -> false, 3000);
            System.out.println(screen(opened));
        }
        return opened;
    }
}
