/*
 * Serializable holder for an account's id, nickname, type and token, all fixed by the constructor,
 * plus an access token that is set separately through its setter.
 */
package app.account.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String userId;
    private String nick;
    private String type;
    private String token;
    /**
     * Not set by the constructor, so it stays null until setAccessToken runs;
     * SdkEntry.getCurrentUser passes this value, not token, on to SdkUser.
     */
    private String accessToken;

    public UserInfo(String userId, String nick, String type, String token) {
        this.userId = userId;
        this.nick = nick;
        this.type = type;
        this.token = token;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getNick() {
        return nick;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String toString() {
        // Prints every field, both tokens included, under the label HykbUser.
        return "HykbUser{" +
                "userId='" + userId + '\'' +
                ", nick='" + nick + '\'' +
                ", type='" + type + '\'' +
                ", token='" + token + '\'' +
                ", accessToken='" + accessToken + '\'' +
                '}';
    }
}
