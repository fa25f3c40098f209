/*
 * Runs the real start-up path once and prints what a player would see. It starts the loginSwitch
 * server and launches SplashActivity with the launcher intent. After a second of main-looper time
 * it prints the class now in front and every visible text in the window and in any popup still
 * showing.
 */
package com.vallavan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.server.LoginSwitchServer;

import com.vallavan.base.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start: launches SplashActivity as the launcher does, with the loginSwitch stand-in server
 * up, and prints the activity in front and the texts on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        LoginSwitchServer server = new LoginSwitchServer();
        server.start();
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            // Idles by simulated time, so timed posts such as the splash delay fire without a real
            // wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("In front: " + (next == null ? splash.getClass().getName() : next.getComponent().getClassName()));
            print(splash.getWindow().getDecorView());
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing()) {
                print(popup.getContentView());
            }
        } finally {
            // Stopped in finally so the server doesn't outlive a failed run.
            server.stop();
        }
    }

    private static void print(View view) {
        // Depth-first walk; only TextViews that are actually shown print, so hidden views in the
        // tree stay silent.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
