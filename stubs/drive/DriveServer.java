/*
 * Stand-in for Google Drive's server (not reachable here): the part of the Drive v3 files API that
 * the app's Drive client calls, keeping each signed-in account's appDataFolder in a folder on this
 * machine. List (with the requested fields), create with a resumable media upload, get with
 * alt=media (whole or by byte range) and delete.
 */
package drive;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

public class DriveServer {
    private final HttpServer server;
    private final File root;
    private final Gson gson = new Gson();

    public DriveServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, e.toString());
            }
        });
        server.start();
    }

    /** The root URL to give the Drive client. */
    public String getRootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            send(exchange, 401, "{\"error\":\"unauthenticated\"}");
            return;
        }
        // Any bearer token is accepted, and its text, with each character other than letters,
        // digits and @._- turned to _, names the account's folder, where Drive would check the
        // OAuth token.
        File space = new File(root, auth.substring(7).replaceAll("[^A-Za-z0-9@._-]", "_"));
        space.mkdirs();
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery() == null ? "" : exchange.getRequestURI().getQuery();
        // Query parameters are not read here or below, so fields, q, spaces and paging have no
        // effect, and the list holds every finished file's full metadata in one page.
        if (path.equals("/drive/v3/files") && method.equals("GET")) {
            // Oldest first.
            TreeMap<String, String> files = new TreeMap<>();
            File[] metas = space.listFiles((dir, name) -> name.endsWith(".json"));
            for (File meta : metas == null ? new File[0] : metas) {
                String json = new String(Files.readAllBytes(meta.toPath()), StandardCharsets.UTF_8);
                files.put(gson.fromJson(json, JsonObject.class).get("createdTime").getAsString() + meta.getName(), json);
            }
            send(exchange, 200, "{\"files\":[" + String.join(",", files.values()) + "]}");
        } else if (path.equals("/upload/drive/v3/files") && method.equals("POST")) {
            // A resumable upload starts with the metadata; the media follows at the session URL.
            JsonObject meta = gson.fromJson(new String(body(exchange), StandardCharsets.UTF_8), JsonObject.class);
            // Every POST starts a resumable session whatever uploadType says, and the file stays
            // unlisted until its last chunk arrives.
            String id = UUID.randomUUID().toString();
            meta.addProperty("id", id);
            Files.write(new File(space, id + ".upload").toPath(), gson.toJson(meta).getBytes(StandardCharsets.UTF_8));
            exchange.getResponseHeaders().add("Location", getRootUrl() + "upload/session/" + id);
            send(exchange, 200, "");
        } else if (path.startsWith("/upload/session/") && method.equals("PUT")) {
            upload(exchange, space, path.substring("/upload/session/".length()));
        } else if (path.startsWith("/drive/v3/files/")) {
            String id = path.substring("/drive/v3/files/".length());
            File media = new File(space, id);
            if (!media.isFile()) {
                send(exchange, 404, "{\"error\":\"notFound\"}");
            } else if (method.equals("DELETE")) {
                media.delete();
                new File(space, id + ".json").delete();
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
            } else if (method.equals("GET") && query.contains("alt=media")) {
                download(exchange, media);
            } else {
                send(exchange, 200, new String(Files.readAllBytes(new File(space, id + ".json").toPath()), StandardCharsets.UTF_8));
            }
        } else {
            send(exchange, 404, "{\"error\":\"notFound\"}");
        }
    }

    /** Takes one chunk ("Content-Range: bytes first-last/total"); the last one ends the upload. */
    private void upload(HttpExchange exchange, File space, String id) throws IOException {
        File pending = new File(space, id + ".upload");
        File media = new File(space, id + ".part");
        byte[] chunk = body(exchange);
        // Chunks are appended in arrival order; only the total of Content-Range is read, not its
        // first and last bytes as Drive does.
        Files.write(media.toPath(), chunk, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        String range = exchange.getRequestHeaders().getFirst("Content-Range");
        String total = range == null ? "*" : range.substring(range.indexOf('/') + 1);
        if (total.equals("*") || media.length() < Long.parseLong(total)) {
            exchange.getResponseHeaders().add("Range", "bytes=0-" + (media.length() - 1));
            exchange.sendResponseHeaders(308, -1);
            exchange.close();
            return;
        }
        JsonObject meta = gson.fromJson(new String(Files.readAllBytes(pending.toPath()), StandardCharsets.UTF_8), JsonObject.class);
        SimpleDateFormat rfc3339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        rfc3339.setTimeZone(TimeZone.getTimeZone("UTC"));
        String now = rfc3339.format(new Date());
        meta.addProperty("createdTime", now);
        meta.addProperty("modifiedTime", now);
        meta.addProperty("size", String.valueOf(media.length()));
        media.renameTo(new File(space, id));
        pending.delete();
        String json = gson.toJson(meta);
        Files.write(new File(space, id + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        send(exchange, 200, json);
    }

    /** Sends the file, or the part a "Range: bytes=first-last" header asks for. */
    private void download(HttpExchange exchange, File media) throws IOException {
        byte[] bytes = Files.readAllBytes(media.toPath());
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range == null) {
            send(exchange, 200, bytes);
            return;
        }
        // Only first-last and first- are understood; a suffix range such as bytes=-500, or a start
        // past the end, throws and the client gets a 500.
        String[] bounds = range.substring("bytes=".length()).split("-");
        int first = Integer.parseInt(bounds[0]);
        int last = bounds.length > 1 ? Math.min(Integer.parseInt(bounds[1]), bytes.length - 1) : bytes.length - 1;
        byte[] part = java.util.Arrays.copyOfRange(bytes, first, last + 1);
        exchange.getResponseHeaders().add("Content-Range", "bytes " + first + "-" + last + "/" + bytes.length);
        send(exchange, 206, part);
    }

    /** The request body, unzipped when the client sent it gzip-encoded. */
    private static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        return in.readAllBytes();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        send(exchange, status, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
