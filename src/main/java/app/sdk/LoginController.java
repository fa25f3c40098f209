/*
 * Singleton state shared by the login flow: SdkEntry.init fills in activity, config and listener,
 * LoginPresenterCallback stores the policy and dialog, then startLogin runs account
 * initialisation. Each outcome is mapped to a code sent to fcmListener, with 100 meaning success.
 */
package app.sdk;

import android.app.Activity;
import app.account.AccountManager;
import app.account.callback.InitListener;
import app.account.model.UserInfo;
import app.core.CoreManager;
import app.core.SwitchMode;
import app.core.ui.LoadingDialog;
import app.sdk.dialog.PolicyDialog;

public class LoginController implements AuthHost {
    /**
     * Built with this controller as its host; LoginPresenterCallback later reads that host back
     * and casts it to LoginController.
     */
    public final Presenter presenter = new LoginPresenter(this);

    public Activity activity;
    public LoadingDialog loadingDialog;
    public FcmListener fcmListener;
    public SdkConfig config;
    public PolicyDialog policyDialog;
    public PolicyInfo policyInfo;

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void reset() {

    }

    public void startLogin() {
        CoreManager.getInstance().setSwitchMode(SwitchMode.SINGLE);
        AccountManager.init(activity, config.getGameId(), config.getMode(), new InitListener() {
            @Override
            public void onInitError(int code, String message) {
                // Codes 1102 and 2005 both become 2005 so the game sees one exit signal; 2006
                // falls back to an interactive login; any other code is passed on with its own
                // message.
                if (1102 == code || 2005 == code) {
                    notifyResult(2005, "Exit Game");
                } else if (2006 == code) {
                    AccountManager.login(activity, new LoginFinishListener(LoginController.this));
                } else {
                    if (fcmListener != null) {
                        fcmListener.onFcm(code, message);
                    }
                }
            }

            @Override
            public void onInitSuccess(UserInfo userInfo) {
                // A null user means no session was restored, so an interactive login starts and
                // its result goes to LoginFinishListener.
                if (userInfo == null) {
                    AccountManager.login(activity, new LoginFinishListener(LoginController.this));
                } else {
                    notifyResult(100, "Login Success");
                    if (policyDialog != null) {
                        policyDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSwitchUser(boolean success, int code, UserInfo userInfo) {
                if (success) {
                    notifyResult(100, "Login Success");
                } else {
                    notifyResult(code, "Switch Failed");
                }
            }
        });
    }

    /**
     * Drops the result without error when no listener was registered.
     */
    public void notifyResult(int code, String desc) {
        if (fcmListener != null) {
            fcmListener.onFcm(code, desc);
        }
    }

    /**
     * The holder class defers building the instance until INSTANCE is first read, as SdkEntry.init
     * does.
     */
    public static class SingletonHolder {
        public static final LoginController INSTANCE = new LoginController();
    }
}
