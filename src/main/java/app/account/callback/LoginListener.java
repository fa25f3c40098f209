/*
 * One callback reporting whether login finished, with a result code and the user.
 */
package app.account.callback;

import app.account.model.UserInfo;

public interface LoginListener {
    void onLoginFinished(boolean success, int code, UserInfo userInfo);
}
