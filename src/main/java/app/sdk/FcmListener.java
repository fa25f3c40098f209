/*
 * Receives each result code and message that the login flow reports to the game.
 */
package app.sdk;

public interface FcmListener {
    void onFcm(int code, String message);
}
