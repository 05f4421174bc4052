/*
 * Sends the app's backend calls through one Volley queue: app health, subscription check and
 * registration, usage statistics, push token upload and ad network attribution. Each public method
 * builds an ApiRequest subclass, attaches lambdas that route the response or error to a private
 * handler, and enqueues it. The handlers parse the reply's data object, report through the
 * caller's callback and log analytics events through the EventDispatcher or AdsProvider.
 * Subscription, registration and statistic calls return at once, with no request and no callback,
 * when the conversion id is null or empty.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import analytics.EventDispatcher;

import app.core.DebugFlags;
import app.guard.AdsProvider;
import logging.AppLog;
import app.network.PushTokenHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentClient {

    /**
     * Created in the constructor, so each PaymentClient starts its own Volley queue and worker
     * threads.
     */
    private final RequestQueue requestQueue;
    private final Context context;
    private final SharedPreferences prefs;
    /**
     * Receives analytics events for statistic errors and for each stage of the push token upload.
     */
    private final EventDispatcher listener;

    public PaymentClient(Context context, EventDispatcher listener) {
        this.requestQueue = Volley.newRequestQueue(context);
        this.context = context;
        this.listener = listener;

        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("server_prefs", 0);
    }

    /**
     * The callback receives a result only after a reply that parses; see parseAppHealth.
     */
    public void checkAppHealth(AppHealthCallback callback) {
        HealthStrikeRequest request = new HealthStrikeRequest(context,
                (response) -> parseAppHealth(callback, response));
        requestQueue.add(request);
    }

    /**
     * Expects a body shaped as {"data":{"banned":…,"newAppInfo":{…}}}. If newAppInfo is absent,
     * only the flag is kept. If it is present, iconUrl, appNameUpdate, packageForInstall and url
     * are all required. A missing key or malformed JSON is recorded in Crashlytics, and the
     * callback is not called.
     */
    private static void parseAppHealth(AppHealthCallback callback, String response) {
        if (DebugFlags.INSTANCE.isDebug()) {
            Log.d("TerraSDK", "App health response: " + response);
        }
        try {
            JSONObject json = new JSONObject(response);
            JSONObject data = json.getJSONObject("data");
            boolean isBanned = data.getBoolean("banned");
            // optJSONObject returns null both when the key is missing and when its value is not an
            // object, so either case takes the flag-only branch.
            JSONObject jsonObject = data.optJSONObject("newAppInfo");

            AppHealthInfo appHealthInfo;
            if (jsonObject == null) {
                appHealthInfo = new AppHealthInfo(isBanned);
            } else {
                appHealthInfo = new AppHealthInfo(
                        isBanned,
                        jsonObject.getString("iconUrl"),
                        jsonObject.getString("appNameUpdate"),
                        jsonObject.getString("packageForInstall"),
                        jsonObject.getString("url")
                );
            }
            callback.onResult(appHealthInfo);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public interface AppHealthCallback {
        void onResult(AppHealthInfo info);
    }

    /**
     * The request goes out only with a non-empty conversionId. Otherwise the method returns before
     * the callback is ever called.
     */
    public void verifySubscription(
            String productId,
            String purchaseToken,
            String conversionId,
            String serverKey,
            BooleanCallback callback) {

        Log.d("TerraSDK", "Verification subscription started");

        if (conversionId == null || conversionId.isEmpty()) {
            return;
        }
        PurchaseCheckRequest request = new PurchaseCheckRequest(context, productId, purchaseToken,
                conversionId, serverKey,
                (response) -> onSubscriptionVerified(callback, response),
                (error) -> onVerifySubscriptionError(callback, error));
        requestQueue.add(request);
    }

    public interface BooleanCallback {
        void onResult(boolean result);
    }

    /**
     * Reports data.valid. If the body cannot be parsed, the callback still receives true, and
     * onVerifySubscriptionError does the same on a network error. Only an explicit false yields
     * false: {"data":{"valid":false}} gives false, while an HTML error page gives true.
     */
    private static void onSubscriptionVerified(BooleanCallback callback,
                                               String response) {
        Log.d("TerraSDK", "Verification subscription success");
        if (callback != null) {
            try {
                JSONObject json = new JSONObject(response);
                JSONObject data = json.getJSONObject("data");
                boolean isValid = data.getBoolean("valid");
                Log.d("TerraSDK", "Verification subscription, valid: " + isValid);
                callback.onResult(isValid);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onResult(true);
            }
        }
    }

    private static void onVerifySubscriptionError(BooleanCallback callback,
                                                  VolleyError error) {
        Log.d("TerraSDK", "Verification subscription failed");
        if (callback != null) {
            callback.onResult(true);
        }
    }

    /**
     * The time value is passed unchanged to PurchaseRegisterRequest. The Runnable runs only on
     * success; a failure is just logged.
     */
    public void registerSubscription(String orderId,
                                     String productId,
                                     int time,
                                     String purchaseToken,
                                     String conversionId,
                                     @Nullable String serverKey,
                                     Runnable callback) {
        Log.d("TerraSDK", "Register subscription started");

        if (conversionId == null || conversionId.isEmpty()) {
            return;
        }

        PurchaseRegisterRequest request = new PurchaseRegisterRequest(context,
                orderId, productId, time, purchaseToken,
                conversionId, serverKey,
                (response) -> onRegisterSubscriptionSuccess(callback, response),
                (error) -> onRegisterSubscriptionError(error));

        requestQueue.add(request);
    }

    private static void onRegisterSubscriptionSuccess(Runnable callback,
                                                      String response) {
        Log.d("TerraSDK", "Register subscription success");
        if (callback != null) {
            callback.run();
        }
    }

    private static void onRegisterSubscriptionError(VolleyError error) {
        Log.d("TerraSDK", "Register subscription failed");
    }

    /**
     * Both runnables may be null. On success only onSuccess runs; on failure an analytics event is
     * logged first and then onError runs.
     */
    public void sendStatistic(String conversionId,
                              @Nullable String serverKey,
                              String eventType,
                              @Nullable Double eventValue,
                              @Nullable Bundle eventParams,
                              Runnable onSuccess,
                              Runnable onError) {

        if (conversionId == null || conversionId.isEmpty()) {
            return;
        }

        StatisticRequest request = new StatisticRequest(context, conversionId,
                serverKey, eventType, eventValue, eventParams,
                (response) -> onStatisticSuccess(onSuccess, response),
                (error) -> onStatisticError(onError, error));
        requestQueue.add(request);
    }

    /**
     * Shorthand for sendStatistic with no event value and no extra parameters.
     */
    public void sendStatisticSimple(String conversionId,
                                    @Nullable String serverKey,
                                    String eventType,
                                    Runnable onSuccess,
                                    Runnable onError) {
        sendStatistic(conversionId, serverKey, eventType, null, null, onSuccess, onError);
    }

    private static void onStatisticSuccess(Runnable callback, String response) {
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Logs the whole response object's toString when the server replied, otherwise the exception
     * message. onFcmUpdateError logs only the status code instead.
     */
    private void onStatisticError(Runnable callback, VolleyError error) {
        Bundle params = new Bundle();
        if (error.networkResponse != null) {
            params.putString("error", error.networkResponse.toString());
        } else {
            params.putString("error", error.getMessage());
        }

        listener.logBundleEvent("error_sending_device_stat", params);

        if (callback != null) {
            callback.run();
        }
    }

    /**
     * The conversion id here is an int that becomes the single value in DeviceTokenRequest's
     * params object. Unlike the string ids used elsewhere, it is not checked before sending.
     */
    public void sendFcmToken(PushTokenHolder holder, int conversionId) {
        listener.logEventName("start_send_token_device");
        DeviceTokenRequest request = new DeviceTokenRequest(context, holder.getToken(), conversionId,
                (response) -> onFcmUpdateSuccess(holder, response),
                (error) -> onFcmUpdateError(error));
        requestQueue.add(request);
    }

    /**
     * Marks the holder's token as sent before logging the success event.
     */
    private void onFcmUpdateSuccess(PushTokenHolder holder, String response) {
        AppLog.tag("").log("Fcm updating is successful");
        holder.markTokenSuccess();
        listener.logEventName("success_send_token_device");

        AdsProvider.getInstance().getTriggerManager().getStorage();
    }

    private void onFcmUpdateError(VolleyError error) {
        AppLog.tag("").log("Fcm updating is failed");

        Bundle params = new Bundle();
        if (error.networkResponse != null) {
            // Only the HTTP status is recorded, for example "500".
            params.putString("error", String.valueOf(error.networkResponse.statusCode));
        } else {
            params.putString("error", error.getMessage());
        }
        listener.logBundleEvent("error_sending_token_device", params);
    }

    /**
     * The prepare event is logged through AdsProvider's analytics, not through the listener passed
     * to the constructor.
     */
    public void fetchNetwork(String advertId, ResultCallback callback) {
        AdsProvider.getInstance().getAnalytics().logEventName("api_tracker_attr_prepare");
        NetworkRequest request = new NetworkRequest(context, advertId,
                (response) -> onNetworkResponse(callback, response),
                (error) -> onNetworkError(callback, error));
        requestQueue.add(request);
    }

    public interface ResultCallback {
        void onResult(boolean result);
    }

    /**
     * The network name stays empty if parsing fails. An empty value, or any value containing
     * "null", reports false; so do "null" and "nullish". Any other value, such as "adx", is logged
     * under api_tracker_attr_paid and reports true.
     */
    private static void onNetworkResponse(ResultCallback callback, String response) {
        Log.d("TAG", "onResponse: " + response);

        String network = "";
        try {
            JSONObject json = new JSONObject(response);
            JSONObject data = json.getJSONObject("data");
            network = data.getString("network");
            Log.d("TAG", "Network: " + network);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (network.contains("null") || network.isEmpty()) {
            AdsProvider.getInstance().getAnalytics().logEventName("api_tracker_attr_null");
            callback.onResult(false);
        } else {
            Bundle params = new Bundle();
            params.putString("network", network);
            AdsProvider.getInstance().getAnalytics().logBundleEvent("api_tracker_attr_paid", params);
            callback.onResult(true);
        }
    }

    /**
     * Any network failure reports false, so the caller always gets exactly one result per
     * fetchNetwork call.
     */
    private static void onNetworkError(ResultCallback callback, VolleyError error) {
        AdsProvider.getInstance().getAnalytics().logEventName("api_tracker_fail");
        callback.onResult(false);
    }
}
