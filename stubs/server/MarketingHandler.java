// Part of the stand-in server (see StandInServer): the marketing back end the app's Volley requests
// go to. Every request is kept (a GET on its path reports them). Answers:
//   purchases/check          {"data":{"valid":false}}  - no purchase is ever known as paid here
//   purchases/register       {"success":true}
//   device-usage-statistic   {"success":true}          - postbacks and retention events
//   attribution/network      {"data":{"network":...}}  - from data/attribution.json by advertisingId
//   app-health               {"data":{...}}            - from data/app-health.json by packageName
//   / (the push-token path)  {"success":true}
package server;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class MarketingHandler extends StoringHandler {
    @Override
    protected Answer answer(String path, JSONObject body) throws JSONException, IOException {
        switch (path) {
            case "/purchases/check":
                return new Answer(200, new JSONObject().put("data", new JSONObject().put("valid", false)).toString());
            case "/attribution/network":
                JSONObject networks = data("attribution.json");
                String network = networks.optString(body.getString("advertisingId"), "null");
                return new Answer(200, new JSONObject().put("data", new JSONObject().put("network", network)).toString());
            case "/app-health":
                JSONObject health = data("app-health.json").optJSONObject(body.getString("packageName"));
                return new Answer(200, new JSONObject()
                        .put("data", health != null ? health : new JSONObject().put("banned", false)).toString());
            case "/purchases/register":
            case "/device-usage-statistic":
            case "/":
                return new Answer(200, "{\"success\":true}");
            default:
                return new Answer(404, "{\"error\":\"no such path\"}");
        }
    }
}
