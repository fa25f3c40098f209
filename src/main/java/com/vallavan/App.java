/*
 * Keeps a static handle to the application and one reboot flag that other code reads and sets.
 */
package com.vallavan;

import android.app.Application;

/**
 * The application. A fresh process starts with reboot set, so the game activity's first resume
 * runs its onResumeBack once.
 */
public class App extends Application {
    /**
     * Null until onCreate runs; set there so getInstance works from static code.
     */
    private static App instance;
    private boolean reboot = true;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public boolean isReboot() {
        return reboot;
    }

    public void setReboot(boolean reboot) {
        this.reboot = reboot;
    }
}
