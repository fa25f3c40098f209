// Stand-in for the account sign-in service (app.account.AccountManager), which is not available
// here: a local user, kept in SharedPreferences, is signed in without a server.
package app.account;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.account.callback.InitListener;
import app.account.callback.LoginListener;
import app.account.model.UserInfo;

import java.util.UUID;

public class AccountManager {
    private static SharedPreferences prefs;
    private static UserInfo currentUser;

    /** An empty gameId is an init error; else the signed-in user, or null when nobody is. */
    public static void init(Activity activity, String gameId, int mode, InitListener listener) {
        prefs = activity.getApplicationContext().getSharedPreferences("account", Context.MODE_PRIVATE);
        if (TextUtils.isEmpty(gameId)) {
            listener.onInitError(1001, "gameId is empty");
            return;
        }
        currentUser = prefs.getBoolean("signed_in", false) ? localUser() : null;
        listener.onInitSuccess(currentUser);
    }

    public static void login(Activity activity, LoginListener listener) {
        prefs = activity.getApplicationContext().getSharedPreferences("account", Context.MODE_PRIVATE);
        if (!prefs.contains("user_id")) {
            prefs.edit().putString("user_id", UUID.randomUUID().toString().substring(0, 8)).apply();
        }
        prefs.edit().putBoolean("signed_in", true).apply();
        currentUser = localUser();
        listener.onLoginFinished(true, 100, currentUser);
    }

    public static void logout(Activity activity) {
        exit();
    }

    public static void exit() {
        if (prefs != null) {
            prefs.edit().putBoolean("signed_in", false).apply();
        }
        currentUser = null;
    }

    public static UserInfo getUserInfo() {
        return currentUser;
    }

    public static UserInfo getCurrentUser() {
        return currentUser;
    }

    private static UserInfo localUser() {
        String userId = prefs.getString("user_id", "");
        return new UserInfo(userId, "玩家" + userId, "local", userId);
    }
}
