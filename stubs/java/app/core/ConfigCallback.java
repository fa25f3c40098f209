// Stand-in for the SDK core library (app.core), which is not available here.
package app.core;

/** Result of a configuration request. */
public interface ConfigCallback {
    void onError(int errorCode, String message);

    void onSuccess(Object object);
}
