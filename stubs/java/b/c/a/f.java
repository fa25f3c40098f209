// Stand-in for a log helper of an outside library (b.c.a.f; the name is the library's own): logs
// through android.util.Log.
package b.c.a;

import android.util.Log;

public class f {
    public static void b(String message) {
        Log.w("f", message);
    }

    public static void c(String tag, String message) {
        Log.w(tag, message);
    }
}
