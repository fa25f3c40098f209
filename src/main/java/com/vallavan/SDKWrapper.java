/*
 * Fans each activity call out to a list of SDKInterface services, in the order their names appear
 * in the config. The list is built lazily by the first call that has a Context, init or
 * setGLSurfaceView; every other lifecycle call only reads it and does nothing before it exists. A
 * name that can't be loaded is skipped, so one bad entry doesn't stop the rest.
 */
package com.vallavan;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;

import com.vallavan.common.utils.FileUtils;
import com.vallavan.service.SDKInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Forwards the game activity's calls to the SDKInterface services that assets/constant.ini names
 * under SDK_SERVICES (class names, comma-separated).
 */
public class SDKWrapper {
    /**
     * Null means not yet built; an empty list means built with nothing configured, and it is never
     * rebuilt.
     */
    private List<SDKInterface> services;

    private SDKWrapper() {
    }

    public static SDKWrapper getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final SDKWrapper instance = new SDKWrapper();
    }

    /**
     * The services are created once, by whichever call comes first: the engine asks for its view
     * (setGLSurfaceView) before the activity calls init.
     */
    private List<SDKInterface> services(Context context) {
        if (services == null) {
            services = new ArrayList<>();
            // A null result is handled below like a missing key, leaving the list empty.
            Properties properties = new FileUtils().with(context).readFromAssets("constant.ini");
            String names = properties == null ? null : properties.getProperty("SDK_SERVICES");
            if (!TextUtils.isEmpty(names)) {
                // Names are trimmed, so "a.B, c.D" yields the classes a.B and c.D; an empty piece
                // from a doubled comma fails to load and is skipped.
                for (String name : names.split(",")) {
                    try {
                        // Each class needs a no-argument constructor and must implement
                        // SDKInterface; any failure, including a failed cast, is printed and that
                        // name is dropped.
                        services.add((SDKInterface) Class.forName(name.trim()).newInstance());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return services;
    }

    private List<SDKInterface> services() {
        // Returns a throwaway empty list before the services exist, so early lifecycle calls
        // neither fail nor create the list.
        return services == null ? new ArrayList<>() : services;
    }

    public void init(Context context) {
        for (SDKInterface service : services(context)) {
            service.init(context);
        }
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        for (SDKInterface service : services(context)) {
            service.setGLSurfaceView(view);
        }
    }

    public void onStart() {
        for (SDKInterface service : services()) {
            service.onStart();
        }
    }

    public void onNewIntent(Intent intent) {
        for (SDKInterface service : services()) {
            service.onNewIntent(intent);
        }
    }

    public void onRestart() {
        for (SDKInterface service : services()) {
            service.onRestart();
        }
    }

    public void onPause() {
        for (SDKInterface service : services()) {
            service.onPause();
        }
    }

    public void onResume() {
        for (SDKInterface service : services()) {
            service.onResume();
        }
    }

    public void onStop() {
        for (SDKInterface service : services()) {
            service.onStop();
        }
    }

    public void onBackPressed() {
        for (SDKInterface service : services()) {
            service.onBackPressed();
        }
    }

    public void onDestroy() {
        for (SDKInterface service : services()) {
            service.onDestroy();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (SDKInterface service : services()) {
            service.onConfigurationChanged(newConfig);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        for (SDKInterface service : services()) {
            service.onSaveInstanceState(outState);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (SDKInterface service : services()) {
            service.onRestoreInstanceState(savedInstanceState);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        for (SDKInterface service : services()) {
            service.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
