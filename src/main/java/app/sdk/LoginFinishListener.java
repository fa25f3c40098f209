/*
 * Receives the interactive login result for a LoginController and writes into its shared fields:
 * success dismisses any policy dialog and reports the code, code 2003 shows the policy dialog, and
 * any other failure reports "login failed".
 */
package app.sdk;

import android.os.Bundle;
import app.account.callback.LoginListener;
import app.account.model.UserInfo;
import app.sdk.dialog.PolicyDialog;

public class LoginFinishListener implements LoginListener {
    public final LoginController controller;

    public LoginFinishListener(LoginController controller) {
        this.controller = controller;
    }

    @Override
    public void onLoginFinished(boolean success, int code, UserInfo userInfo) {
        if (success) {
            if (controller.policyDialog != null) {
                controller.policyDialog.dismiss();
            }
            controller.fcmListener.onFcm(code, "login success");
        } else {
            if (2003 == code) {
                // Returns early when a policy dialog is already attached, so repeated 2003 results
                // never stack a second dialog under the same tag.
                if (controller.policyDialog != null && controller.policyDialog.isAdded()) {
                    return;
                }

                // Uses the PolicyInfo stored by LoginPresenterCallback, so this path needs the
                // config response to have arrived first.
                String content = controller.policyInfo.content;
                PolicyDialog dialog = new PolicyDialog();
                Bundle bundle = new Bundle();
                bundle.putString("content", content);
                dialog.setArguments(bundle);
                controller.policyDialog = dialog;
                controller.policyDialog.show(controller.activity.getFragmentManager(),
                        "com.fcm.sdk:login.policy");
            } else {
                controller.fcmListener.onFcm(code, "login failed");
            }
        }
    }
}
