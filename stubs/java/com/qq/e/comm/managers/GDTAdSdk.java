// Stand-in for the Tencent ad SDK (com.qq.e), an ad service that is not rebuilt here.
package com.qq.e.comm.managers;

import android.content.Context;

/** Keeps the app id that RewardVideoAD needs. */
public class GDTAdSdk {
    static String appId;

    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }
}
