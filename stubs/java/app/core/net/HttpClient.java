// Stand-in for the SDK core library (app.core), which is not available here.
package app.core.net;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Form POSTs off the main thread; the reply or the failure is posted back to the main thread. */
public class HttpClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void post(String url, Map<String, Object> params, Map<String, String> headers, JsonCallback callback) {
        Map<String, String> allHeaders = new HashMap<>(HttpManager.getInstance().commonHeaders);
        allHeaders.putAll(headers);
        new Thread(() -> {
            try {
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                for (Map.Entry<String, String> header : allHeaders.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    mainHandler.post(() -> callback.onFailure(code, "HTTP " + code));
                    return;
                }
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    in.transferTo(reply);
                }
                String res = reply.toString("UTF-8");
                mainHandler.post(() -> callback.onResponse(res));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onFailure(-1, String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
