// Stand-in for the Pangle ad SDK, an ad service that is not rebuilt here: it only records its start.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    public static void init(Context context, String appId) {
        Log.i("TTAdSdk", "init appId=" + appId);
    }
}
