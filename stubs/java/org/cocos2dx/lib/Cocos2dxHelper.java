// Stand-in for the Cocos2d-x engine (org.cocos2dx.lib), which is not rebuilt here.
package org.cocos2dx.lib;

/** Resumes and pauses the engine's sound and sensors, of which the stand-in has none. */
public class Cocos2dxHelper {
    public static void onResume() {
    }

    public static void onPause() {
    }
}
