/*
 * Holds the login-switch endpoint, built once at class load from the configured environment's base
 * URL.
 */
package app.sdk;

import app.core.net.HttpManager;

public class LoginConfig implements ConfigSource {
    public static final String loginSwitchUrl = HttpManager.getInstance().getConfig().getEnvironment().baseUrl + "game/init/loginSwitch";
}
