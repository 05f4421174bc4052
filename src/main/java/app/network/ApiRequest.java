package app.network;

import android.content.Context;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.guard.AdsProvider;

/**
 * A JSON POST to the back end: the path is resolved against the base URL the application set on
 * the hub, and every request carries its send time, the client key and a hash of its payload.
 */
public abstract class ApiRequest extends StringRequest {

    /** Epoch seconds when the request was built; also an input of the payload hash. */
    protected final int timestamp;
    /** The client key the application set on the hub. */
    protected final String clientId;
    private final String packageName;

    public ApiRequest(Context context,
                      String path,
                      Response.Listener<String> listener,
                      @Nullable Response.ErrorListener errorListener) {
        super(Method.POST, AdsProvider.getInstance().getBaseUrl() + path, listener, errorListener);
        this.timestamp = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        this.clientId = AdsProvider.getInstance().getKey();
        this.packageName = context.getPackageName();
    }

    /** The JSON body. */
    protected abstract String getPayload();

    /** The hash of the payload sent in the "hash" header. */
    protected abstract String computeHash();

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return getPayload().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("time", String.valueOf(timestamp));
        headers.put("client-id", String.valueOf(clientId));
        headers.put("client-app", packageName);
        headers.put("hash", computeHash());
        return headers;
    }
}
