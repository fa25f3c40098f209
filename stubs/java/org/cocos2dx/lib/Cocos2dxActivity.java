// Stand-in for the Cocos2d-x engine (org.cocos2dx.lib), which is not rebuilt here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

/** Shows the view that onCreateView returns; no engine runs behind it. */
public abstract class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    /** There is no GL thread here: the work runs on the UI thread. */
    public void runOnGLThread(Runnable runnable) {
        // Cocos2d-x instead queues the runnable on the GL surface view's render thread.
        runOnUiThread(runnable);
    }
}
