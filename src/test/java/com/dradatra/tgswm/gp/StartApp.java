package com.dradatra.tgswm.gp;

import static com.dradatra.tgswm.gp.AppDriver.click;
import static com.dradatra.tgswm.gp.AppDriver.result;
import static com.dradatra.tgswm.gp.AppDriver.screen;
import static com.dradatra.tgswm.gp.AppDriver.waitFor;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        if (login != null) {
            click(login, "Guest");
            waitFor(() -> false, 3000);
            System.out.println(screen(login));
            Activity next = AppDriver.follow();
            System.out.println(next == null ? "-" : screen(next));
        }
        System.out.println(screen(game));
    }

    private static Activity press(GameActivity game, String button) {
        String before = result(game);
        click(game, button);
        waitFor(() -> !result(game).equals(before));
        System.out.println(button + " -> " + result(game));
        Activity opened = AppDriver.follow();
        if (opened != null) {
            waitFor(() -> false, 3000);
            System.out.println(screen(opened));
        }
        return opened;
    }
}
