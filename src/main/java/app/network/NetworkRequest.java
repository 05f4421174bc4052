/*
 * Posts {"advertisingId": ...} to "attribution/network", and the caller's listeners get the reply.
 * The payload is rebuilt on each body and hash call; because the id field is final, both see the
 * same JSON.
 */
package app.network;

import android.content.Context;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.lanbelix.n.obfuscation.TerraObfuscator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the back end which ad network, if any, the advertising id was attributed to.
 */
public class NetworkRequest extends ApiRequest {

    private final String advertId;

    public NetworkRequest(Context context,
                          String advertId,
                          Response.Listener<String> listener,
                          @Nullable Response.ErrorListener errorListener) {
        super(context, "attribution/network", listener, errorListener);
        this.advertId = advertId;
    }

    @Override
    protected String getPayload() {
        JSONObject params = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null id gives the body "{}".
            params.put("advertisingId", advertId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    @Override
    protected String computeHash() {
        return new TerraObfuscator().processLight(getPayload(), timestamp, clientId);
    }
}
