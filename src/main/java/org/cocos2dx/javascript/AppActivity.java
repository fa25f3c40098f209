/*
 * Wires the base activity's hooks to the account and ad managers and reports every outcome to the
 * game's scripts as a JSON object with a type and data. Login is a chain of three asynchronous
 * steps, each started only from the previous one's success callback, with every failure going to
 * one retry dialog. Both static entry points use the base class's mActivity and move to the UI
 * thread before calling the SDKs.
 */
package org.cocos2dx.javascript;

import com.vallavan.base.BaseAppActivity;
import com.vallavan.common.IAdManager;
import com.vallavan.common.ISDKManager;
import com.vallavan.common.base.CocosConstants;
import com.vallavan.common.bo.ErrorBO;
import com.vallavan.hykb.HykbManager;
import com.vallavan.youlianghui.TencentAdManager;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game activity: signs the player in on the first resume and hands results to the game's
 * scripts through PrimitiveCallBack.
 */
public class AppActivity extends BaseAppActivity {

    @Override
    protected int getSplashResId() {
        return 0;
    }

    @Override
    protected boolean autoCallLogin() {
        return true;
    }

    @Override
    protected void onResumeBack() {
        login();
    }

    /**
     * Account init, then the anti-addiction check, then login; called by the game's scripts too.
     */
    public static void login() {
        // The cast requires the activity the base class holds to be an AppActivity.
        AppActivity activity = (AppActivity) mActivity;
        activity.runOnUiThread(() -> HykbManager.getInstance().init(activity, new ISDKManager.ISDKInitCallback() {
            @Override
            public void onSuccess(Object info) {
                HykbManager.getInstance().initAnti(activity, new ISDKManager.IAntiAddictionCallback() {
                    @Override
                    public void onSuccess(Object info) {
                        HykbManager.getInstance().login(activity, new ISDKManager.ILoginCallback() {
                            @Override
                            public void onSuccess(Object info) {
                                // On success the login dialog and splash are removed before the
                                // user info reaches the scripts under USER_TYPE.
                                activity.closeLoginDialog();
                                activity.hideSplash();
                                activity.sendToGame(CocosConstants.USER_TYPE, info);
                            }

                            @Override
                            public void onFail(ErrorBO errorBO) {
                                activity.showLoginError(errorBO);
                            }
                        });
                    }

                    @Override
                    public void onFail(ErrorBO errorBO) {
                        activity.showLoginError(errorBO);
                    }
                });
            }

            @Override
            public void onFail(ErrorBO errorBO) {
                activity.showLoginError(errorBO);
            }
        }));
    }

    private void showLoginError(ErrorBO errorBO) {
        // Retry restarts the whole chain from init, not just the step that failed, and exit leaves
        // the game; the dialog text is the SDK's error message.
        showCustomerDialog(errorBO.getMessage(), "重试", "退出游戏", v -> login(), v -> exitGame());
    }

    /**
     * Plays a reward video; the game hears "complete", "close" (closed early) or "error" (no ad).
     */
    public static void showRewardVideoAd() {
        AppActivity activity = (AppActivity) mActivity;
        activity.runOnUiThread(() -> TencentAdManager.getInstance().showRewardVideoAd(activity,
                new IAdManager.AdLoadCallBack() {
                    @Override
                    public void onLoadComplete() {
                    }

                    @Override
                    public void onLoadError() {
                        activity.sendToGame(CocosConstants.REWARD_VIDEO_TYPE, "error");
                    }
                }, new IAdManager.AdCallBack() {
                    @Override
                    public void onComplete() {
                        activity.sendToGame(CocosConstants.REWARD_VIDEO_TYPE, "complete");
                    }

                    @Override
                    public void onClose() {
                        activity.sendToGame(CocosConstants.REWARD_VIDEO_TYPE, "close");
                    }
                }));
    }

    private void sendToGame(int type, Object data) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("data", data);
        } catch (JSONException e) {
            // If put fails, the exception is printed and whatever was added so far is still sent.
            e.printStackTrace();
        }
        String script = String.format(CocosNativeFun, json);
        // The script is evaluated on the GL thread rather than on the thread the callback ran on.
        runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }
}
