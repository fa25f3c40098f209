/*
 * Callbacks through which account initialisation reports an error, success with a user, or a
 * switch result.
 */
package app.account.callback;

import app.account.model.UserInfo;

public interface InitListener {
    void onInitError(int code, String message);

    void onInitSuccess(UserInfo userInfo);

    void onSwitchUser(boolean success, int code, UserInfo userInfo);
}
