/*
 * Stand-in for the maker's app-list service (an ad service, not rebuilt): answers app_list/ on
 * this machine with the apps in app_list.json beside this file, and serves the images there.
 * "{base}" in the data file becomes this server's address.
 */
package applist;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AppListServer {
    private final HttpServer server;

    public AppListServer(File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = new File(folder, path.equals("/app_list/") ? "app_list.json" : path.substring(1));
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            if (file.getName().endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", getBaseUrl()).getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
