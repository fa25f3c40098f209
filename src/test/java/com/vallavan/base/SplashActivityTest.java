/*
 * Drives SplashActivity through its two start-ups: a first launch that shows the consent popup and
 * waits for the player, and a later one, marked by BOOT_FLAG "1", that opens AppActivity after a
 * delay. Time is measured from the launch and advanced on the main looper. An asset override
 * checks that a bad delay setting keeps the default timing.
 */
package com.vallavan.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.vallavan.ShadowFileUtils;
import com.vallavan.common.utils.SharedPreferencesUtils;
import com.vallavan.game.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Removes asset overrides so a test that set them can't change the next test's start-up.
        ShadowFileUtils.assets.clear();
    }

    private long launchedAt;

    private SplashActivity launch() {
        // Taken before setup, so every later idleFor counts from the moment the activity started.
        launchedAt = SystemClock.uptimeMillis();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Runs the main looper until the given time since the launch. */
    private void idleFor(long millis) {
        // Idles only the remaining time: launched at uptime 100 and already idled to 1099 by
        // idleFor(999), idleFor(1000) idles 100 + 1000 - 1099 = 1 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(launchedAt + millis - SystemClock.uptimeMillis()));
    }

    private String startedActivity(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Null when the splash has started nothing yet.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsConsentAndAgreeStartsAdsAndOpensGame() {
        SplashActivity splash = launch();
        idleFor(200);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        popup.getContentView().findViewById(R.id.agree_tv).performClick();

        // Agreeing stores the consent flag, opens the game, finishes the splash and starts the ad
        // SDK, seen in its first log line.
        assertEquals("1", SharedPreferencesUtils.getInstance(app).get("BOOT_FLAG"));
        assertEquals(AppActivity.class.getName(), startedActivity(splash));
        assertTrue(splash.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("TTAdSdk").get(0).msg.contains("5000000"));
    }

    @Test
    public void privacyPageShowsPrivacyHtmlAndBackClosesIt() {
        SplashActivity splash = launch();
        idleFor(200);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.privacy_tv).performClick();
        assertEquals(PrivacyActivity.class.getName(), startedActivity(splash));

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        WebView webView = (WebView) ((ViewGroup) privacy.findViewById(R.id.main_wv)).getChildAt(0);
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).getLastLoadedUrl());
        privacy.findViewById(R.id.iv_include_back).performClick();
        assertTrue(privacy.isFinishing());
        // Backing out of the privacy page finishes it while the consent popup stays up.
        assertTrue(popup.isShowing());
    }

    private void launchWithConsentOpensGameAfter1000Ms() {
        // Consent given earlier, so there is no popup and the game opens by time alone: nothing at
        // 999 ms, AppActivity by 1000 ms.
        SharedPreferencesUtils.getInstance(app).put("BOOT_FLAG", "1");
        SplashActivity splash = launch();
        idleFor(999);
        assertNull(startedActivity(splash));
        idleFor(1000);
        assertEquals(AppActivity.class.getName(), startedActivity(splash));
    }

    @Test
    public void laterLaunchOpensGameAfterTheDelayWithoutConsent() {
        launchWithConsentOpensGameAfter1000Ms();
        assertNull(shadowOf(app).getLatestPopupWindow());
    }

    @Test
    @Config(shadows = ShadowFileUtils.class)
    public void badSplashDelayIsLoggedAndTheDefaultStays() {
        // A non-numeric delay; the launch must still keep the 1000 ms timing checked by the
        // helper.
        ShadowFileUtils.assets.put("constant.ini", "SPLASH_DELAY_TIME=soon\n");
        launchWithConsentOpensGameAfter1000Ms();
        // The parse failure is logged at ERROR under AppLog.
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("AppLog").get(0).type);
    }
}
