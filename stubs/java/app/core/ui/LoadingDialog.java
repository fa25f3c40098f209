// Stand-in for the SDK core library (app.core), which is not available here.
package app.core.ui;

import android.app.Activity;
import android.app.AlertDialog;

/** Shown when a request of the SDK failed; its button asks the callback to try again. */
public class LoadingDialog {
    public interface Callback {
        void onRetry();
    }

    private Callback callback;
    private AlertDialog dialog;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setMessage("网络连接失败，请检查网络后重试")
                .setCancelable(false)
                .setPositiveButton("重试", (d, which) -> {
                    if (callback != null) {
                        callback.onRetry();
                    }
                })
                .show();
    }
}
