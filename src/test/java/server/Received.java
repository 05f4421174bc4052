package server;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** What the stand-in server kept: its report of the requests to a path. */
public final class Received {
    private Received() {
    }

    /**
     * A GET to the server's report for path. Any I/O or JSON failure becomes IllegalStateException
     * and fails the test.
     */
    public static JSONArray at(String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + StandInServer.PORT + path)
                    .openConnection();
            try (InputStream in = connection.getInputStream()) {
                return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The body of the last request to path, or null. */
    public static JSONObject lastBody(String path) {
        JSONArray all = at(path);
        // The last array element is taken as the latest request; a missing or non-object body also
        // gives null.
        return all.length() == 0 ? null : all.optJSONObject(all.length() - 1).optJSONObject("body");
    }
}
