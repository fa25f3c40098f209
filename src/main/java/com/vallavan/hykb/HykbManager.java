/*
 * A singleton bridge between the game and the account and anti-addiction SDKs, turning their
 * callbacks into ISDKManager callbacks with ErrorBO failures. init reads GAMEID from the
 * hykb_config.ini asset and initializes the account SDK. initAnti reuses the stored gameId, so it
 * must run after init. login returns the current user as JSON with userId and userName, and starts
 * a login flow only when no user is signed in.
 */
package com.vallavan.hykb;

import android.app.Activity;

import app.account.AccountManager;
import app.account.callback.InitListener;
import app.account.callback.LoginListener;
import app.account.model.UserInfo;
import app.sdk.FcmListener;
import app.sdk.SdkConfig;
import app.sdk.SdkEntry;
import app.sdk.SdkUser;

import com.vallavan.common.ISDKManager;
import com.vallavan.common.bo.ErrorBO;
import com.vallavan.common.utils.FileUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Properties;

public class HykbManager {

    /**
     * Set only by init from the config asset, and null until init runs; initAnti passes it to the
     * SDK as is.
     */
    private String gameId;

    private HykbManager() {

    }

    public static HykbManager getInstance() {
        return HykbManagerHolder.instance;
    }

    /**
     * The holder class creates the single instance lazily on the first getInstance call.
     */
    private static class HykbManagerHolder {
        private final static HykbManager instance = new HykbManager();
    }

    /**
     * hykb 初始化
     *
     * @param activity
     * @param orientation
     * @param listener
     */
    public void init(Activity activity, int orientation, final ISDKManager.ISDKInitCallback listener) {
        FileUtils fileUtils = new FileUtils();
        fileUtils.with(activity);
        // The asset must be readable and hold a GAMEID entry; a missing key leaves gameId null.
        Properties properties = fileUtils.readFromAssets("hykb_config.ini");


        gameId = properties.getProperty("GAMEID");

        AccountManager.init(activity, gameId, orientation, new InitListener() {
            @Override
            public void onInitSuccess(UserInfo hykbUser) {
                listener.onSuccess(hykbUser);
            }

            @Override
            public void onInitError(int code, String message) {
                // ErrorBO carries the numeric SDK code as a string, for example 5 becomes "5".
                ErrorBO error = new ErrorBO();
                error.setCode(code + "");
                error.setMessage(message);
                listener.onFail(error);
            }

            // Account switches are received here, but nothing is forwarded to listener.
            @Override
            public void onSwitchUser(boolean success, int code, UserInfo userInfo) {
                //切换账号回调
            }
        });

    }

    /**
     * hykb初始化，方向默认为1
     *
     * @param activity
     * @param listener
     */
    public void init(Activity activity, final ISDKManager.ISDKInitCallback listener) {
        init(activity, 1, listener);
    }

    /**
     * 防沉迷初始化
     *
     * @param activity
     * @param callback
     */
    public void initAnti(Activity activity, final ISDKManager.IAntiAddictionCallback callback) {
        SdkConfig.Builder builder = new SdkConfig.Builder();
        builder.setGameId(gameId);
        builder.setMode(1);
        SdkConfig param = builder.build();
        SdkEntry.init(activity, param, new FcmListener() {
            @Override
            public void onFcm(int stateCode, String msg) {
                // Only state 100 counts as success and hands the SDK's current user to callback;
                // every other code, 2005 included, fails with that code as text and the same
                // message.
                if (stateCode == 100) {
                    SdkUser user = SdkEntry.getCurrentUser();
                    callback.onSuccess(user);
                } else if (2005 == stateCode) {
                    callback.onFail(new ErrorBO(stateCode + "", "防沉迷失败"));
                } else {
                    callback.onFail(new ErrorBO(stateCode + "", "防沉迷失败"));
                }
            }
        });
    }

    /**
     * 登录
     */
    public void login(Activity activity, final ISDKManager.ILoginCallback callback) {
        // A user the account SDK already holds is returned at once, without starting a login flow.
        if(AccountManager.getUserInfo()!=null){
            // Both paths build the same JSON shape, so callers see identical results whether or
            // not a login flow ran.
            JSONObject json = new JSONObject();
            try {
                UserInfo hykbUser=AccountManager.getUserInfo();
                json.put("userId", hykbUser.getUserId());
                json.put("userName", hykbUser.getNick());
                callback.onSuccess(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            AccountManager.login(activity, new LoginListener() {
                @Override
                public void onLoginFinished(boolean bSuccess, int retCode,
                                            UserInfo user) {
                    // A failure reports retCode with a fixed message, since this callback carries
                    // no message from the SDK.
                    if (bSuccess) {

                        JSONObject json = new JSONObject();
                        try {
                            json.put("userId", user.getUserId());
                            json.put("userName", user.getNick());
                            callback.onSuccess(json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ErrorBO error = new ErrorBO();
                        error.setCode(retCode + "");
                        error.setMessage("登录失败");
                        callback.onFail(error);
                    }
                }
            });
        }

    }

    /**
     * Logout goes straight to AccountManager and does not clear gameId.
     */
    public void logout(Activity activity) {
        AccountManager.logout(activity);
    }

    public void exitGame() {
        AccountManager.exit();
    }
}
