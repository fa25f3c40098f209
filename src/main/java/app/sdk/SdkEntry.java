/*
 * Public entry point for the game. init stores activity, config and listener on the shared
 * LoginController, starts the core and, when the required asset exists, posts a signed
 * login-switch request whose response goes through ResponseCallback to LoginPresenterCallback.
 * getCurrentUser copies the account's current user into an SdkUser.
 */
package app.sdk;

import android.app.Activity;
import app.account.AccountManager;
import app.account.model.UserInfo;
import app.core.CoreManager;
import app.core.net.HttpClient;
import app.core.net.HttpManager;
import app.core.util.AssetUtils;
import app.core.util.SignUtils;
import app.core.util.ToastUtils;

import java.util.HashMap;

public class SdkEntry {
    public static SdkUser getCurrentUser() {
        UserInfo userInfo = AccountManager.getCurrentUser();
        // Returns null when no user is signed in; the SdkUser gets the access token, not the
        // token.
        if (userInfo != null) {
            return new SdkUser(userInfo.getUserId(), userInfo.getNick(), userInfo.getType(), userInfo.getAccessToken());
        }
        return null;
    }

    public static void init(Activity activity, SdkConfig config, FcmListener fcmListener) {
        // A null config becomes an empty one, so the game id passed on below is then null.
        if (config == null) {
            config = new SdkConfig.Builder().build();
        }
        // The controller fields are set before any request goes out, because the callbacks read
        // activity and fcmListener from this same instance.
        LoginController controller = LoginController.SingletonHolder.INSTANCE;

        controller.activity = activity;
        controller.config = config;
        controller.fcmListener = fcmListener;

        CoreManager.getInstance().setGameId(config.getGameId());
        CoreManager.getInstance().init(activity.getApplicationContext());

        // 判断是否存在配置文件
        boolean hasIniFile = AssetUtils.exists(activity, "hykb_anti.ini");
        // Without the asset the request is never sent, so fcmListener never hears any result.
        if (!hasIniFile) {
            ToastUtils.show("找不到该功能的配置文件，请查看SDK的接入文档");
            return;
        }
        String gameId = config.getGameId();
        LoginPresenter loginPresenter = (LoginPresenter) controller.presenter;
        LoginPresenterCallback presenterCallback = new LoginPresenterCallback(loginPresenter);
        LoginConfig loginConfig = (LoginConfig) loginPresenter.configSource;
        HttpClient httpClient = HttpManager.getInstance().getHttpClient();
        long currentTimeMillis = System.currentTimeMillis();
        // The signature covers the game id, a fixed "0", the endpoint path and the same timestamp
        // sent as "time", so both must come from this one currentTimeMillis value.
        String sign = SignUtils.sign(gameId, "0", "game/init/loginSwitch", String.valueOf(currentTimeMillis),
                "YOUR_SIGN_KEY");
        HashMap<String, Object> params = new HashMap<>();
        params.put("gameId", gameId);
        params.put("time", currentTimeMillis);
        params.put("sign", sign);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("packageName", CoreManager.getInstance().getContext().getPackageName());
        headers.put("sdkVersion", "1.1.0.0");
        // Registers these headers as common headers on HttpManager as well, not only for this one
        // request.
        HttpManager.getInstance().addCommonHeaders(headers);
        // The response reaches the game only through LoginPresenterCallback, which later calls
        // startLogin or shows the policy dialog.
        httpClient.post(LoginConfig.loginSwitchUrl, params, headers, new ResponseCallback(loginConfig, presenterCallback));
    }
}
