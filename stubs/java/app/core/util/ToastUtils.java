// Stand-in for the SDK core library (app.core), which is not available here.
package app.core.util;

import android.widget.Toast;

import app.core.CoreManager;

public class ToastUtils {
    public static void show(String message) {
        Toast.makeText(CoreManager.getInstance().getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
