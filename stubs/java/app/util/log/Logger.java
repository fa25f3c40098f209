// Stand-in for the logging library app.util.log, which is not available here: logs through
// android.util.Log.
package app.util.log;

import android.util.Log;

public class Logger {
    private static AppLogConfig config = new AppLogConfig();

    public static void setConfig(AppLogConfig appLogConfig) {
        config = appLogConfig;
    }

    public static void error(String message) {
        Log.e(config.tag, String.valueOf(message));
    }
}
