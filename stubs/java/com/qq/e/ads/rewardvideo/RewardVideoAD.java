// Stand-in for the Tencent ad SDK (com.qq.e), an ad service that is not rebuilt here.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

/**
 * A reward video that loads at once, expires 30 minutes later, and plays to its end, or is closed
 * before its reward when the user does so (userClosesEarly); every callback goes to the main thread.
 */
public class RewardVideoAD {
    public static boolean userClosesEarly;
    private static final long VALID_MILLIS = 30 * 60 * 1000;
    private final String posId;
    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private long loadedAt;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (TextUtils.isEmpty(GDTAdSdk.getAppId()) || TextUtils.isEmpty(posId)) {
            handler.post(() -> listener.onError(new AdError(4001, "app id or posId missing")));
            return;
        }
        // Nothing is fetched, unlike the Tencent SDK, which downloads the ad over the network.
        loaded = true;
        loadedAt = SystemClock.elapsedRealtime();
        handler.post(listener::onADLoad);
        handler.post(listener::onVideoCached);
    }

    public void showAD() {
        // No video plays, unlike the Tencent SDK; only the callbacks are posted.
        shown = true;
        handler.post(listener::onADShow);
        handler.post(listener::onADExpose);
        if (!userClosesEarly) {
            handler.post(() -> listener.onReward(new HashMap<>()));
            handler.post(listener::onVideoComplete);
        }
        handler.post(listener::onADClose);
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isValid() {
        return loaded && SystemClock.elapsedRealtime() - loadedAt < VALID_MILLIS;
    }
}
