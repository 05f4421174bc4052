// Stand-in for the servers the app talks to (its own back ends, the breach lookup): a small HTTP
// server on this machine, started by tests and by the README start. src/test/res points the app's
// server settings at it.
package server;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

public final class StandInServer {
    public static final int PORT = 18080;

    private final HttpServer http;

    public StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        route("/events", new EventsHandler());
        route("/", new MarketingHandler());
        route("/solvalor/", new BreachLookup(java.nio.file.Path.of("stubs", "server"))); // breach lookup (data-breach check)
    }

    /** Answers every request whose path starts with {@code path}. */
    public StandInServer route(String path, HttpHandler handler) {
        http.createContext(path, handler);
        return this;
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }
}
