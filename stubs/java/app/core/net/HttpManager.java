// Stand-in for the SDK core library (app.core), which is not available here.
package app.core.net;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's HTTP setup. The server's address is the setting app.core.baseUrl (a system property),
 * which points at this machine unless it is given.
 */
public class HttpManager {
    private static final HttpManager instance = new HttpManager();
    private final Config config = new Config();
    private final HttpClient httpClient = new HttpClient();
    final Map<String, String> commonHeaders = new ConcurrentHashMap<>();

    public static HttpManager getInstance() {
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

    public void addCommonHeaders(Map<String, String> headers) {
        commonHeaders.putAll(headers);
    }

    public static class Config {
        private final Environment environment = new Environment(System.getProperty("app.core.baseUrl", "http://localhost:18839/"));

        public Environment getEnvironment() {
            return environment;
        }
    }

    public static class Environment {
        public final String baseUrl;

        Environment(String baseUrl) {
            this.baseUrl = baseUrl;
        }
    }
}
