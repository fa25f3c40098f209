/*
 * Handles the login-switch config result for the presenter's host controller. Errors show a
 * config-error dialog for 1101 or a loading dialog otherwise. Success stores the PolicyInfo, then
 * skips the policy dialog and logs in directly only when status is positive, the stored first time
 * is inside its window, and the stored user's status is not 3.
 */
package app.sdk;

import android.os.Bundle;
import app.core.ConfigCallback;
import app.core.ui.LoadingDialog;
import app.core.util.LogUtils;
import app.core.util.PrefUtils;
import app.sdk.dialog.ErrorDialog;
import app.sdk.dialog.PolicyDialog;

public class LoginPresenterCallback implements ConfigCallback {
    public final LoginPresenter presenter;

    public LoginPresenterCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int errorCode, String message) {
        AuthHost host = presenter.host;
        // The host can be null here, and then the result is ignored.
        if (host == null) return;
        LoginController controller = (LoginController) host;

        if (errorCode == 1101) {
            ErrorDialog errorDialog = new ErrorDialog();
            errorDialog.show(controller.activity.getFragmentManager(), "com.fcm.sdk:config.error");
        } else {
            // The loading dialog is created once and reused on later errors, so its callback stays
            // bound to the same controller.
            if (controller.loadingDialog == null) {
                controller.loadingDialog = new LoadingDialog();
                controller.loadingDialog.setCallback(new LoadingCallback(controller));
            }
            controller.loadingDialog.show(controller.activity);
        }
    }

    @Override
    public void onSuccess(Object object) {
        PolicyInfo policyInfo = (PolicyInfo) object;
        AuthHost host = presenter.host;
        if (host == null) return;
        LoginController controller = (LoginController) host;
        controller.policyInfo = policyInfo;

        if (policyInfo.status > 0) {
            long firstTime = PrefUtils.getFirstTime(controller.activity);
            // Stored times are in seconds and status counts days: with firstTime 1000000 and
            // status 7, expireTime is 1000000 + 7 * 86400 = 1604800.
            long expireTime = firstTime + policyInfo.status * 86400L;
            long currentTime = System.currentTimeMillis();
            String userInfoStr = PrefUtils.getInfo(controller.activity);
            String[] array = userInfoStr.split("\\|");
            LogUtils.d("m3839", "info = " + array + ", expireTime = " + expireTime + ","
                    + "currentTime = " + currentTime + ", firstTime = " + firstTime);


            // Both bounds are multiplied by 1000 to compare with the millisecond clock; a first
            // time of 0, an expired window or one not yet begun clears the stored preferences
            // instead.
            if (firstTime > 0 && expireTime * 1000 > currentTime && firstTime * 1000 < currentTime) {
                int status;
                // The user id is the text before the first "|", so "abc|x" gives "abc"; a string
                // made only of separators splits to an empty array and skips this check.
                if (array.length > 0) {
                    String userId = array[0];
                    status = PrefUtils.getStatus(controller.activity, userId);
                    if (status != 3) {
                        // 直接登录
                        controller.startLogin();
                        return;
                    }
                }
            } else {
                PrefUtils.clear(controller.activity);
            }
        }
        // Reached when status is 0 or less, the window fails, or the stored user has status 3: the
        // policy dialog is shown again.
        String content = policyInfo.content;
        PolicyDialog dialog = new PolicyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        controller.policyDialog = dialog;
        dialog.show(controller.activity.getFragmentManager(), "com.fcm.sdk:login.policy");
    }
}
