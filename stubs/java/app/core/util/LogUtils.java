// Stand-in for the SDK core library (app.core), which is not available here.
package app.core.util;

import android.util.Log;

public class LogUtils {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
