/*
 * Immutable snapshot of the signed-in account; all four fields are final and set once by the
 * constructor.
 */
package app.sdk;

/**
 * The logged-in account as SdkEntry.getCurrentUser reports it.
 */
public class SdkUser {
    public final String userId;
    public final String nick;
    public final String type;
    public final String accessToken;

    public SdkUser(String userId, String nick, String type, String accessToken) {
        this.userId = userId;
        this.nick = nick;
        this.type = type;
        this.accessToken = accessToken;
    }
}
