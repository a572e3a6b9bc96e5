package com.miberio.online;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: Robolectric, the app's host, launches the manifest's launcher
 * activity with the manifest's application class against the backend stand-in, accepts the
 * agreement dialog if it shows, and prints each screen it reaches with the texts it shows.
 * Its name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + Host.backend().baseUrl());
        Activity screen = Host.launch(System.getProperty("link"));
        for (int i = 0; screen != null && i < 5; i++) {
            Host.idle(1500);
            System.out.println("== screen " + screen.getClass().getSimpleName() + "\n" + Host.texts(screen));
            Dialog dialog = Host.dialog();
            if (dialog != null) {
                System.out.println("== dialog\n" + Host.texts(dialog.getWindow().getDecorView()));
                View accept = dialog.findViewById(R.id.tv_permission_confirm);
                if (accept != null) {
                    accept.performClick();
                    System.out.println("(agreement accepted)");
                    Host.idle(1500);
                }
            }
            screen = Host.next(screen);
        }
    }
}
