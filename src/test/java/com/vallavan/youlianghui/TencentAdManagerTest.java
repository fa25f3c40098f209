/*
 * Checks the reward-video manager's load and show rules through the ordered events list. A show
 * with no ad loads first, a failed load reports loadError, an ad past its expiry is replaced, and
 * an ad the player closed early is dropped. Because the manager is a singleton, setUp resets its
 * private adLoaded flag and reinitialises it, and tearDown restores RewardVideoAD's early-close
 * switch and the asset overrides.
 */
package com.vallavan.youlianghui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.vallavan.ShadowFileUtils;
import com.vallavan.common.IAdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TencentAdManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TencentAdManager manager = TencentAdManager.getInstance();
    /**
     * Both callback objects append here, so tests assert the exact order of loads and outcomes.
     */
    private final List<String> events = new ArrayList<>();

    private final IAdManager.AdLoadCallBack loadCallBack = new IAdManager.AdLoadCallBack() {
        @Override
        public void onLoadComplete() {
            events.add("loaded");
        }

        @Override
        public void onLoadError() {
            events.add("loadError");
        }
    };

    private final IAdManager.AdCallBack adCallBack = new IAdManager.AdCallBack() {
        @Override
        public void onComplete() {
            events.add("complete");
        }

        @Override
        public void onClose() {
            events.add("close");
        }
    };

    /** The manager is a process-wide singleton: each test starts, as a new process does, with no ad. */
    @Before
    public void setUp() throws Exception {
        Field adLoaded = TencentAdManager.class.getDeclaredField("adLoaded");
        adLoaded.setAccessible(true);
        // Set through reflection because the flag is private and would otherwise carry an ad
        // across tests.
        adLoaded.set(manager, false);
        manager.init(context);
    }

    @After
    public void tearDown() {
        RewardVideoAD.userClosesEarly = false;
        ShadowFileUtils.assets.clear();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showWithNoAdLoadedLoadsShowsAndCompletes() {
        manager.showRewardVideoAd(context, loadCallBack, adCallBack);
        idle();
        assertEquals(List.of("loaded", "complete"), events);
    }

    @Test
    public void loadAdReportsLoadComplete() {
        manager.loadAd(context, loadCallBack);
        idle();
        assertEquals(List.of("loaded"), events);
    }

    @Test
    @Config(shadows = ShadowFileUtils.class)
    public void missingPosIdEndsInLoadErrorAndALaterPreloadDoesNotShow() {
        // A config with an app id but no position id, so the load fails.
        ShadowFileUtils.assets.put("tencent_config.ini", "APPID=1100000000\n");
        manager.init(context);
        manager.showRewardVideoAd(context, loadCallBack, adCallBack);
        idle();
        ShadowFileUtils.assets.clear();
        // Back to the shipped config; the later preload reports only "loaded", so the failed show
        // left nothing pending that would play.
        manager.init(context);
        manager.loadAd(context, loadCallBack);
        idle();
        assertEquals(List.of("loadError", "loaded"), events);
    }

    @Test
    public void anExpiredAdIsReplacedByAFreshOne() {
        manager.loadAd(context, loadCallBack);
        // 31 minutes of looper time both delivers the load and ages the ad past its expiry, so the
        // show loads again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        manager.showRewardVideoAd(context, loadCallBack, adCallBack);
        idle();
        assertEquals(List.of("loaded", "loaded", "complete"), events);
    }

    @Test
    public void closedEarlyThenTheShownAdIsReplacedByAFreshOne() {
        manager.loadAd(context, loadCallBack);
        idle();
        // The player closes the first show early; the next show then loads a fresh ad instead of
        // replaying it.
        RewardVideoAD.userClosesEarly = true;
        manager.showRewardVideoAd(context, loadCallBack, adCallBack);
        idle();
        RewardVideoAD.userClosesEarly = false;
        manager.showRewardVideoAd(context, loadCallBack, adCallBack);
        idle();
        assertEquals(List.of("loaded", "close", "loaded", "complete"), events);
    }
}
