/*
 * Posts one purchase's order, product, time, token and conversion id to "purchases/register" as
 * JSON, adding serverKey only when it is present. The same payload feeds both the body and the
 * hash header through ApiRequest, and since every field is final the two always agree.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.lanbelix.n.obfuscation.TerraObfuscator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers a subscription purchase with the back end.
 */
public class PurchaseRegisterRequest extends ApiRequest {

    private final String orderId;
    private final String productId;
    /**
     * Kept exactly as the caller passed it and put into the JSON as a number.
     */
    private final int purchaseTime;
    private final String purchaseToken;
    /**
     * Sent as given; if it is null, put drops the "conversionId" key from the JSON.
     */
    private final String conversionId;
    @Nullable
    private final String serverKey;

    public PurchaseRegisterRequest(Context context,
                                   String orderId,
                                   String productId,
                                   int purchaseTime,
                                   String purchaseToken,
                                   String conversionId,
                                   @Nullable String serverKey,
                                   Response.Listener<String> listener,
                                   @Nullable Response.ErrorListener errorListener) {
        super(context, "purchases/register", listener, errorListener);
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.conversionId = conversionId;
        this.serverKey = serverKey;
    }

    @Override
    protected String getPayload() {
        JSONObject params = new JSONObject();
        try {
            params.put("orderId", orderId);
            params.put("productId", productId);
            params.put("purchaseTime", purchaseTime);
            params.put("purchaseToken", purchaseToken);
            params.put("conversionId", conversionId);
            // isEmpty covers both null and "", so in either case the "serverKey" field is left out
            // rather than sent empty.
            if (!TextUtils.isEmpty(serverKey)) {
                params.put("serverKey", serverKey);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    @Override
    protected String computeHash() {
        // The hash covers the exact payload string that is sent, together with the timestamp and
        // client key, so changing any field changes the hash.
        return new TerraObfuscator().processLight(getPayload(), timestamp, clientId);
    }
}
