// Stand-in for the game's loginSwitch server, which is not available here: the JDK's HttpServer on
// the address of the setting app.core.baseUrl (this machine).
package app.server;

import app.core.net.HttpManager;
import app.core.util.SignUtils;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers a loginSwitch request whose gameId and sign it knows with code 1000 and the policy of
 * its own settings, any other with code 1101.
 */
public class LoginSwitchServer {
    public static final String PATH = "game/init/loginSwitch";

    public String gameId = "10086";
    public String signKey = "YOUR_SIGN_KEY";
    public int status = 7;
    public String content = "根据国家防沉迷规定，未成年人每日游戏时长受到限制。请同意后进入游戏。";
    public int validity = 1;
    public String contentNet = "";
    private HttpServer server;

    public void start() throws IOException {
        URI base = URI.create(HttpManager.getInstance().getConfig().getEnvironment().baseUrl);
        server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext(base.getPath() + PATH, this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        String sign = SignUtils.sign(form.get("gameId"), "0", PATH, form.get("time"), signKey);
        JSONObject reply = new JSONObject();
        try {
            if (gameId.equals(form.get("gameId")) && sign.equals(form.get("sign"))) {
                JSONObject data = new JSONObject();
                data.put("status", status);
                data.put("content", content);
                data.put("validity", validity);
                data.put("contentNet", contentNet);
                reply.put("code", 1000).put("msg", "ok").put("data", data);
            } else {
                reply.put("code", 1101).put("msg", "unknown game or bad sign");
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
