package app.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.lanbelix.n.obfuscation.TerraObfuscator;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseCheckRequest extends ApiRequest {

    private final String productId;
    private final String purchaseToken;
    private final String conversionId;
    private final String serverKey;

    public PurchaseCheckRequest(Context context,
                                String productId,
                                String purchaseToken,
                                String conversionId,
                                @Nullable String serverKey,
                                Response.Listener<String> listener,
                                @Nullable Response.ErrorListener errorListener) {
        super(context, "purchases/check", listener, errorListener);
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.conversionId = conversionId;
        this.serverKey = serverKey;
    }

    @Override
    protected String getPayload() {
        JSONObject params = new JSONObject();
        try {
            params.put("productId", productId);
            params.put("purchaseToken", purchaseToken);
            params.put("conversionId", conversionId);
            // TextUtils.isEmpty is true for both null and a zero-length string, so either one
            // leaves the key out of the body.
            if (!TextUtils.isEmpty(serverKey)) {
                params.put("serverKey", serverKey);
            }
        } catch (JSONException e) {
            // A JSON error is only printed, so the body may lack the keys after the failing put.
            e.printStackTrace();
        }
        return params.toString();
    }

    @Override
    protected String computeHash() {
        // Hashes a freshly built payload, so the hash matches the body as long as the fields stay
        // unchanged, which final fields ensure.
        return new TerraObfuscator().processLight(getPayload(), timestamp, clientId);
    }
}
