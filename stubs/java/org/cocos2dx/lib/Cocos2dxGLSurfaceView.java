// Stand-in for the Cocos2d-x engine (org.cocos2dx.lib), which is not rebuilt here.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

/** The engine's surface; no renderer is set, so there is no GL thread to pause or resume. */
public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    /**
     * Empty, unlike the engine's version, which resumes the GL thread.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
