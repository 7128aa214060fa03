/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers each path with the JSON that its data file (backend.json beside it) gives that path.
 */
package backend;

import com.squareup.moshi.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okio.Buffer;

public final class BackendServer implements AutoCloseable {
    private final String data;
    private final HttpServer server;

    /** Serves the given data on 127.0.0.1 at the given port (0: any free port). */
    public BackendServer(String data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The data file that ships with the stand-in. */
    public static String bundledData() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("backend.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void answer(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String body = find(exchange.getRequestURI().getPath());
        byte[] bytes = (body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The raw JSON of the path's entry, numbers written exactly as in the file. */
    private String find(String path) throws IOException {
        JsonReader reader = JsonReader.of(new Buffer().writeUtf8(data));
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.nextName().equals(path)) {
                return reader.nextSource().readUtf8();
            }
            reader.skipValue();
        }
        return null;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
