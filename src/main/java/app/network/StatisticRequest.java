package app.network;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.lanbelix.n.obfuscation.TerraObfuscator;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticRequest extends ApiRequest {

    private final String conversionId;
    @Nullable
    private final String serverKey;
    private final String eventType;
    @Nullable
    private final Double eventValue;
    @Nullable
    private final Bundle eventParams;

    public StatisticRequest(Context context,
                            String conversionId,
                            @Nullable String serverKey,
                            String eventType,
                            @Nullable Double eventValue,
                            @Nullable Bundle eventParams,
                            Response.Listener<String> listener,
                            @Nullable Response.ErrorListener errorListener) {
        super(context, "device-usage-statistic", listener, errorListener);
        this.conversionId = conversionId;
        this.serverKey = serverKey;
        this.eventType = eventType;
        this.eventValue = eventValue;
        this.eventParams = eventParams;
        Log.d("TerraSDK", "StatisticRequest: " + conversionId);
    }

    @Override
    protected String getPayload() {
        JSONObject params = new JSONObject();
        try {
            // The conversion id is not sent as given; it is transformed with the same timestamp
            // and clientId that feed the hash.
            params.put("conversionId", new TerraObfuscator().process(conversionId, timestamp, clientId));
            params.put("eventType", eventType);
            // Only null is checked here, unlike PurchaseCheckRequest's isEmpty, so a zero-length
            // key is still sent.
            if (serverKey != null) {
                params.put("serverKey", serverKey);
            }
            if (eventValue != null) {
                // The Double goes through put(String, Object). A NaN or infinite value makes put
                // throw, and the catch then leaves out eventParams too.
                params.put("eventValue", eventValue);
            }
            if (eventParams != null) {
                JSONObject eventParamsJson = new JSONObject();
                if (eventParams.containsKey("")) {
                    // This removes the entry from the caller's own Bundle, so the caller sees the
                    // change after the request is built.
                    eventParams.remove("");
                }
                // Copies each remaining entry under its own key, so a Bundle holding
                // "screen"="home" becomes {"screen":"home"}.
                for (String key : eventParams.keySet()) {
                    eventParamsJson.put(key, eventParams.get(key));
                }
                params.put("eventParams", eventParamsJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    @Override
    protected String computeHash() {
        // Hashes a freshly built payload with the same timestamp and clientId used for the
        // conversion id above.
        return new TerraObfuscator().processLight(getPayload(), timestamp, clientId);
    }
}
