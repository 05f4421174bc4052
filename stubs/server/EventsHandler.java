// Part of the stand-in server (see StandInServer): the own analytics back end, POST /events with a
// batch {"events": [...]}. Each batch is kept (GET /events reports them); the answer is
// {"success": true}, or 400 for a batch without an events list.
package server;

import org.json.JSONException;
import org.json.JSONObject;

final class EventsHandler extends StoringHandler {
    @Override
    protected Answer answer(String path, JSONObject body) throws JSONException {
        body.getJSONArray("events");
        return new Answer(200, "{\"success\":true}");
    }
}
