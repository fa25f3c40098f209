// Stand-in for the Cocos2d-x engine (org.cocos2dx.lib), which is not rebuilt here.
package org.cocos2dx.lib;

import android.util.Log;

/** The JS bridge: the stand-in logs each script that the game's scripts would run. */
public class Cocos2dxJavascriptJavaBridge {
    /**
     * Nothing is evaluated; the engine hands the script to native code.
     */
    public static void evalString(String script) {
        Log.i("Cocos2dxJsBridge", script);
    }
}
