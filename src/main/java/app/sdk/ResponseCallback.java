/*
 * Parses the login-switch response body into a PolicyInfo and routes it to a ConfigCallback: code
 * 1000 goes to onSuccess, while any other code and every transport failure go to onError.
 */
package app.sdk;

import org.json.JSONObject;

import app.core.ConfigCallback;
import app.core.net.JsonCallback;

public class ResponseCallback extends JsonCallback {
    public final ConfigCallback callback;

    public ResponseCallback(LoginConfig loginConfig, ConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    @Override
    public void onResponse(String res) {
        try {
            JSONObject jsonObject = new JSONObject(res);
            // optInt gives 0 when code is absent, which then counts as a failure below.
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("msg");
            JSONObject data = jsonObject.optJSONObject("data");
            PolicyInfo policyInfo;
            // A missing or non-object data field yields a default PolicyInfo rather than an error.
            if (data == null) {
                policyInfo = new PolicyInfo();
            } else {
                int status = data.optInt("status");
                String content = data.optString("content");
                int validity = data.optInt("validity");
                String contentNet = data.optString("contentNet");
                policyInfo = new PolicyInfo(status, content, contentNet, validity);
            }
            // Even a failure response builds its PolicyInfo first, but only a 1000 code hands it
            // on.
            if (code == 1000) {
                callback.onSuccess(policyInfo);
            } else {
                onFailure(code, msg);
            }
        } catch (Throwable throwable) {
            // Parse errors, such as a malformed body, leave as the original exception, unwrapped,
            // to whatever called onResponse.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without wrapping or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
