// Stand-in for the maker's ad-config/report server: a small HTTP server on this machine (loopback,
// a free port) that takes the ad API's form POSTs, keeps each request (path and fields) and answers
// success. It holds no ad data: the config answers carry an empty bean (its defaults), the black
// list answer says "not black-listed", and the house-ad calls (app/ad/random...) answer "no ad"
// unless an ad was stocked for that path with stock(). start() points the app at it through the
// ad.server.url setting. One server a process: Robolectric runs tests in sandboxes (own class
// loaders), so the server and its lists live in the JVM's system properties and a later sandbox's
// start() joins them.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AdServerStandIn {
    /** One request as received: its path below the base URL and its form fields. */
    public static final class Request {
        public final String path;
        public final Map<String, String> fields;

        Request(String path, Map<String, String> fields) {
            this.path = path;
            this.fields = fields;
        }
    }

    private final HttpServer server;
    private final List<Map.Entry<String, Map<String, String>>> requests;
    private final Map<String, String> stocked;

    @SuppressWarnings("unchecked")
    private AdServerStandIn(Object[] shared) {
        this.server = (HttpServer) shared[0];
        this.requests = (List<Map.Entry<String, Map<String, String>>>) shared[1];
        this.stocked = (Map<String, String>) shared[2];
    }

    private static AdServerStandIn running;

    /** Starts the server, once a process: the app's ad service keeps the first address it reads. */
    public static synchronized AdServerStandIn start() throws IOException {
        if (running != null) {
            return running;
        }
        synchronized (System.getProperties()) {
            Object[] shared = (Object[]) System.getProperties().get("standin.ad.server");
            if (shared == null) {
                shared = serve();
                System.getProperties().put("standin.ad.server", shared);
            }
            running = new AdServerStandIn(shared);
        }
        return running;
    }

    private static Object[] serve() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        List<Map.Entry<String, Map<String, String>>> requests = Collections.synchronizedList(new ArrayList<>());
        Map<String, String> stocked = Collections.synchronizedMap(new LinkedHashMap<>());
        server.createContext("/", exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String path = exchange.getRequestURI().getPath().substring(1);
            requests.add(new AbstractMap.SimpleImmutableEntry<>(path, parseForm(body)));
            String json;
            if (path.startsWith("app/ad/random")) {
                String ad = stocked.get(path);
                json = ad == null ? "{\"code\":404,\"msg\":\"no ad\",\"data\":null}" : "{\"code\":200,\"msg\":\"ok\",\"data\":" + ad + "}";
            } else {
                String data = path.endsWith("oaidOrSerialIdBlackV6") ? "{\"isBlack\":\"0\"}" : "{}";
                json = "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
            }
            byte[] answer = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.setProperty("ad.server.url", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
        return new Object[] {server, requests, stocked};
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** Stocks a house ad (its bean as JSON, null for none) for a path such as "app/ad/randomAdVideo". */
    public void stock(String path, String beanJson) {
        stocked.put(path, beanJson);
    }

    public List<Request> requests() {
        List<Request> list = new ArrayList<>();
        synchronized (requests) {
            for (Map.Entry<String, Map<String, String>> request : requests) {
                list.add(new Request(request.getKey(), request.getValue()));
            }
        }
        return list;
    }

    public void stop() {
        server.stop(0);
    }
}
