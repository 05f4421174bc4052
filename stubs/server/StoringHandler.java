// Part of the stand-in server (see StandInServer): the common part of its routes. A POST is kept
// with its path and headers and answered by the route; a GET reports what the route has kept, as a
// JSON array of {"path", "headers", "body"}.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

abstract class StoringHandler implements HttpHandler {
    private final List<JSONObject> kept = new ArrayList<>();

    /** The answer to a kept POST: a status code and a JSON body. */
    protected abstract Answer answer(String path, JSONObject body) throws JSONException, IOException;

    @Override
    public final void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod())) {
                JSONArray report = new JSONArray();
                synchronized (kept) {
                    for (JSONObject request : kept) {
                        if (request.getString("path").startsWith(path)) {
                            report.put(request);
                        }
                    }
                }
                send(exchange, new Answer(200, report.toString()));
                return;
            }
            String text = read(exchange.getRequestBody());
            JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(new JSONTokener(text));
            JSONObject headers = new JSONObject();
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                headers.put(header.getKey().toLowerCase(), String.join(",", header.getValue()));
            }
            synchronized (kept) {
                kept.add(new JSONObject().put("path", path).put("headers", headers).put("body", body));
            }
            send(exchange, answer(path, body));
        } catch (JSONException e) {
            send(exchange, new Answer(400, "{\"error\":\"" + e.getMessage().replace('"', '\'') + "\"}"));
        }
    }

    /** A JSON data file the server ships (stubs/server/data). */
    protected static JSONObject data(String name) throws IOException, JSONException {
        Path file = Paths.get("stubs", "server", "data", name);
        return new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, Answer answer) throws IOException {
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static final class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }
}
