/*
 * Pairs the host that receives login results with a LoginConfig, created fresh for each presenter
 * instance.
 */
package app.sdk;

/**
 * Holds the host that LoginPresenterCallback reports to and the config of the loginSwitch request.
 */
public class LoginPresenter implements Presenter {
    public final AuthHost host;
    public final ConfigSource configSource = new LoginConfig();

    public LoginPresenter(AuthHost host) {
        this.host = host;
    }
}
