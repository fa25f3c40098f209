// Stand-in for the SDK core library (app.core), which is not available here.
package app.core;

import android.content.Context;

/** Holds the game id, the switch mode and the application context of the SDK. */
public class CoreManager {
    private static final CoreManager instance = new CoreManager();
    private SwitchMode switchMode;
    private String gameId;
    private Context context;

    public static CoreManager getInstance() {
        return instance;
    }

    public void setSwitchMode(SwitchMode switchMode) {
        this.switchMode = switchMode;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
