/*
 * Retries the loginSwitch request when the loading dialog asks for it, reusing what the shared
 * controller holds.
 */
package app.sdk;

import app.core.ui.LoadingDialog;

/**
 * Retry of the LoadingDialog: sends the loginSwitch request again with what SdkEntry.init stored.
 */
public class LoadingCallback implements LoadingDialog.Callback {
    public final LoginController controller;

    public LoadingCallback(LoginController controller) {
        this.controller = controller;
    }

    @Override
    public void onRetry() {
        // The controller's fields are read at retry time, so values stored after this callback was
        // built are the ones sent again.
        SdkEntry.init(controller.activity, controller.config, controller.fcmListener);
    }
}
