// Stand-in for the SDK core library (app.core), which is not available here.
package app.core.net;

/** Receives the body of a reply, or the failure of a request, on the main thread. */
public abstract class JsonCallback {
    public abstract void onResponse(String res);

    public abstract void onFailure(int code, String message);
}
