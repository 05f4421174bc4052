// Stand-in for the breach-lookup service the data-breach check asks (SolvaLorApi: GET
// solvalor/breaches?account=<e-mail>, header client-app). It answers from breaches.json beside this
// file, its own made-up data: the breaches whose "Accounts" hold the address (any case), in the
// breach JSON shape the app reads (Name, Title, Domain, BreachDate, PwnCount, Description,
// LogoPath, DataClasses), an empty list for an unknown address. LogoPath is made a URL on this
// server, which serves the logos from logos/.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

public final class BreachLookup implements HttpHandler {
    private final Path dir;

    public BreachLookup(Path dir) {
        this.dir = dir;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/solvalor/logos/")) {
                // Only the last path segment names the file inside logos/.
                Path logo = dir.resolve("logos").resolve(Path.of(path).getFileName().toString());
                if (!Files.isRegularFile(logo)) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                exchange.getResponseHeaders().add("Content-Type", "image/png");
                send(exchange, 200, Files.readAllBytes(logo));
                return;
            }
            String account = query(exchange, "account");
            if (!path.equals("/solvalor/breaches") || account == null
                    || exchange.getRequestHeaders().getFirst("client-app") == null) {
                exchange.sendResponseHeaders(400, -1);
                return;
            }
            String logoBase = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/solvalor/";
            JsonArray found = new JsonArray();
            // Read again for each request, so edits to breaches.json show without a restart.
            for (JsonElement element : readData()) {
                JsonObject breach = element.getAsJsonObject().deepCopy();
                JsonArray accounts = breach.remove("Accounts").getAsJsonArray();
                for (JsonElement known : accounts) {
                    if (known.getAsString().toLowerCase(Locale.ROOT).equals(account.trim().toLowerCase(Locale.ROOT))) {
                        breach.addProperty("LogoPath", logoBase + breach.get("LogoPath").getAsString());
                        found.add(breach);
                        break;
                    }
                }
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            send(exchange, 200, found.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonArray readData() throws IOException {
        try (Reader reader = Files.newBufferedReader(dir.resolve("breaches.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonArray();
        }
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
