// Stand-in for the SDK core library (app.core), which is not available here.
package app.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's stored policy state: the first agreement's time (seconds), the user info, statuses. */
public class PrefUtils {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("fcm_sdk", Context.MODE_PRIVATE);
    }

    public static long getFirstTime(Context context) {
        return prefs(context).getLong("first_time", 0);
    }

    public static void setFirstTime(Context context, long seconds) {
        prefs(context).edit().putLong("first_time", seconds).apply();
    }

    public static String getInfo(Context context) {
        return prefs(context).getString("info", "");
    }

    public static int getStatus(Context context, String userId) {
        return prefs(context).getInt("status_" + userId, 0);
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().commit();
    }
}
