package server;

import java.io.IOException;

import org.junit.rules.ExternalResource;

/**
 * The stand-in server, up for a whole test class, before the app's process starts (the app's start
 * already talks to the servers): {@code @ClassRule public static final ServerUp SERVER = new ServerUp();}
 */
public final class ServerUp extends ExternalResource {
    private StandInServer server;

    @Override
    protected void before() throws IOException {
        // Up before the class's tests, since the app's start already reaches the servers.
        server = new StandInServer().start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** The server goes down until {@link #restart()}: requests fail as with no server. */
    public void stop() {
        server.stop();
    }

    public void restart() throws IOException {
        // A fresh server instance on the same fixed PORT that Received reads from.
        server = new StandInServer().start();
    }
}
