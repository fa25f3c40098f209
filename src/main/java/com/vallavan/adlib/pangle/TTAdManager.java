/*
 * Lazily created singleton; init reads APPID from the assets config and passes it to TTAdSdk.init.
 */
package com.vallavan.adlib.pangle;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.vallavan.common.utils.FileUtils;

import java.util.Properties;

/**
 * Starts the Pangle ad SDK with the app id of assets/pangle_config.ini.
 */
public class TTAdManager {

    public static TTAdManager getInstance() {
        return TTAdManagerHolder.holder;
    }

    private static class TTAdManagerHolder {
        private static final TTAdManager holder = new TTAdManager();
    }

    private TTAdManager() {
    }

    public void init(Context context) {
        Properties properties = new FileUtils().with(context).readFromAssets("pangle_config.ini");
        // Passes the application context so the ad SDK holds no reference to the calling activity.
        TTAdSdk.init(context.getApplicationContext(), properties.getProperty("APPID"));
    }
}
