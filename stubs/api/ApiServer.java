// Stand-in for the app's own API server (ads control, versioning and house ad documents), which
// can't be had here: a small HTTP server on the loopback address serving the JSON files beside this
// one (stubs/api/adscontrol/e2bextended/). The app's base URLs point at it through the system
// property "dictionary.api" (see README); without it they keep their given defaults.
package api;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {
    public static final String BASE_URL_PROPERTY = "dictionary.api";

    private final Map<String, String> documents = new ConcurrentHashMap<>();
    private final HttpServer server;

    /** Serves every .json file under dir at its path relative to dir. */
    public ApiServer(File dir) throws IOException {
        load(dir, "");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String document = documents.get(exchange.getRequestURI().getPath().substring(1));
            byte[] body = (document == null ? "{}" : document).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(document == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    private void load(File dir, String prefix) throws IOException {
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                load(file, prefix + file.getName() + "/");
            } else if (file.getName().endsWith(".json")) {
                documents.put(prefix + file.getName(), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
        }
    }

    /** Replaces the document served at path, e.g. "adscontrol/e2bextended/versioning.json". */
    public void put(String path, String json) {
        documents.put(path, json);
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** Points the app at this server. */
    public ApiServer use() {
        System.setProperty(BASE_URL_PROPERTY, baseUrl());
        return this;
    }

    public void stop() {
        System.clearProperty(BASE_URL_PROPERTY);
        server.stop(0);
    }
}
