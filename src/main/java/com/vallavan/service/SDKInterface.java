/*
 * Declares the hooks an SDK wrapper offers its host: a one-time init with a Context, a
 * GLSurfaceView hand-off, and one method per Activity lifecycle event, so the Activity can forward
 * each callback with the arguments it received.
 */
package com.vallavan.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * @title：Activity生命周期函数接口
 */

public interface SDKInterface {
    /**
     * 初始化SDK函数
     *
     * @param context
     */
    void init(Context context);

    /**
     * 设置GLSurfaceView
     *
     * @param glSurfaceView
     */
    void setGLSurfaceView(GLSurfaceView glSurfaceView);

    //生命周期函数接口
    void onStart();

    void onNewIntent(Intent intent);

    void onRestart();

    void onPause();

    void onResume();

    void onStop();

    void onBackPressed();

    void onDestroy();

    void onConfigurationChanged(Configuration newConfig);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    /**
     * Takes the request code, result code and returned Intent in the same order as the Activity's
     * own onActivityResult.
     */
    void onActivityResult(int requestCode, int resultCode, Intent intent);
}
