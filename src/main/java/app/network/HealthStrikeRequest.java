/*
 * Posts {"packageName": ...} to the "app-health" path with no error listener. The body and the
 * hash header are both built from the same payload string, so they match.
 */
package app.network;

import android.content.Context;

import com.android.volley.Response;
import com.lanbelix.n.obfuscation.TerraObfuscator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the back end whether this app is banned and whether another app is offered in its place.
 */
public class HealthStrikeRequest extends ApiRequest {

    private final String packageName;

    public HealthStrikeRequest(Context context, Response.Listener<String> listener) {
        super(context, "app-health", listener, null);
        this.packageName = context.getPackageName();
    }

    @Override
    protected String getPayload() {
        JSONObject params = new JSONObject();
        try {
            params.put("packageName", packageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    @Override
    protected String computeHash() {
        // Rebuilds the payload and hashes it with the request's timestamp and client key from
        // ApiRequest.
        return new TerraObfuscator().processLight(getPayload(), timestamp, clientId);
    }
}
