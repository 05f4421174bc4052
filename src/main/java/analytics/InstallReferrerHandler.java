/*
 * Reads the install referrer from the Play install-referrer service, splits it into key/value
 * pairs, stores them and sets user properties, and may send a one-time postback when cnv_id is
 * present. getReferrerSource builds one cached Completable. Subscribing runs connect on the io
 * scheduler. connect either completes at once or starts the service, whose ReferrerStateListener
 * calls InstallReferrerCallback, which returns through handleReferrer to fetchInstallReferrer. Two
 * flags in ReferrerPrefs persist across launches: install details captured, and postback sent. On
 * completion, markReady runs on the main thread and notifies the callback given to setCallback.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import app.network.PaymentClient;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import app.guard.ReferrerHandler;

import app.support.TrackingConsent;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import logging.AppLog;

import java.util.HashMap;
import java.util.Map;

/**
 * This class retrieves the referrer url from the play store and 
 * saves it locally via SourceStorage.
 */
public class InstallReferrerHandler implements ReferrerHandler {

    private  final EventDispatcher logger;
    private final  PaymentClient postbackSender;
    private final InstallReferrerClient referrerClient;
    private final SourceStorage sourceStorage;
    private final SharedPreferences prefs;
    /**
     * Set after the fetch completes, so a callback registered later is invoked at once by
     * setCallback.
     */
    private boolean ready;
    /**
     * Only one callback is held; each setCallback replaces the previous one.
     */
    private InstallSuccessCallback installCallback;
    /**
     * Null until getReferrerSource first runs; afterwards the same cached run is returned to every
     * caller.
     */
    private Completable referrerSource;

    public InstallReferrerHandler(
            Context context,
            EventDispatcher logger,
            PaymentClient postbackSender,
            SourceStorage sourceStorage) {
        this.logger = logger;
        this.postbackSender = postbackSender;
        this.sourceStorage = sourceStorage;
        prefs = context.getSharedPreferences("ReferrerPrefs", Context.MODE_PRIVATE);
        // Building the client opens nothing; the connection starts only in connect.
        referrerClient = InstallReferrerClient.newBuilder(context).build();
    }

    /**
     * Copies each entry as a string extra, keeping map iteration order irrelevant since Bundle is
     * keyed.
     */
    private Bundle toBundle(Map<String, String> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    /**
     * The callback runs before ready is set, so a setCallback call in between would not see ready
     * yet.
     */
    private void markReady() {
        if (installCallback != null) {
            installCallback.onSuccess();
        }
        ready = true;
    }

    private void logPostbackFailed() {
        logger.logEventName("postback_failed");
    }

    /**
     * Success callback of the postback; setting referrer_has_been_sent makes later parses and
     * shouldSendReferrer skip the send.
     */
    private void logPostbackSucceeded() {
        logger.logEventName("postback_succeeded");
        markReferrerSent();
    }

    /**
     * Skips the service only when details were captured and the paid/organic check is done;
     * until then the referrer is fetched and parsed again on every start.
     */
    private void connect(CompletableEmitter emitter) throws Exception {
        // Check if we've already captured the install details and the traffic check is done
        if (prefs.getBoolean("install_details_has_been_captured", false) &&
                TrackingConsent.getInstance().isTrafficChecked()) {
            // Completing here still triggers doOnComplete, so markReady and the install callback
            // fire even when the service is skipped.
            emitter.onComplete();
            return;
        }
        // Create a callback to handle the result of fetching the referrer
        ReferrerResultCallback referrerCallback = new InstallReferrerCallback(this, emitter);
        // Connect to the Install Referrer service
        referrerClient.startConnection(new InstallReferrerHandler.ReferrerStateListener(logger, referrerCallback));
        // Set up cancellation for the CompletableEmitter
        emitter.setCancellable(referrerClient::endConnection);
    }

    /**
     * Maps the setup response code to the result callback. Only OK leads to reading the referrer;
     * the three named failures log referrer_connect_failed with a reason before failing.
     */
    private static class ReferrerStateListener implements InstallReferrerStateListener {

        private final EventDispatcher logger;
        private final ReferrerResultCallback resultCallback;

        ReferrerStateListener(EventDispatcher logger, ReferrerResultCallback resultCallback) {
            this.logger = logger;
            this.resultCallback = resultCallback;
        }

        @Override
        public void onInstallReferrerSetupFinished(int responseCode) {
            Bundle bundle;
            switch (responseCode) {
                case InstallReferrerClient.InstallReferrerResponse.OK: {
                    logger.logEventName("referrer_connected");
                    resultCallback.onSuccess();
                    break;
                }
                case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE: {
                    bundle = new Bundle();
                    bundle.putString("error", "service_unavailable");
                    logger.logBundleEvent("referrer_connect_failed", bundle);
                    resultCallback.onError();
                    break;
                }
                case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED: {
                    bundle = new Bundle();
                    bundle.putString("error", "feature_not_supported");
                    logger.logBundleEvent("referrer_connect_failed", bundle);
                    resultCallback.onError();
                    break;
                }
                case InstallReferrerClient.InstallReferrerResponse.PERMISSION_ERROR: {
                    bundle = new Bundle();
                    bundle.putString("error", "permission_error");
                    logger.logBundleEvent("referrer_connect_failed", bundle);
                    resultCallback.onError();
                    break;
                }
                // Any other response code fails the fetch without its own log event.
                default:
                    resultCallback.onError();
                    break;
            }
        }

        /**
         * A disconnect after setup is ignored; the emitter is not signalled from here.
         */
        @Override
        public void onInstallReferrerServiceDisconnected() {
        }
    }

    /**
     * Returns false only for a null or empty referrer; any other string counts as success even if
     * no pair parses. Example: "src=fb&cnv_id=42&junk" yields {src=fb, cnv_id=42}, and "junk" is
     * dropped because it has no '='.
     */
    private Boolean parseReferrer(String referrer) {
        // The raw string is stored before the emptiness check, so an empty or null referrer is
        // saved too.
        sourceStorage.setReferrerUrl(referrer);
        if (TextUtils.isEmpty(referrer)) {
            logger.logEventName("rf_empty_link");
            return false;
        }
        // Parse referrer string into key=value pairs
        Map<String, String> referrerParams = new HashMap<>();
        String[] pairs = referrer.split("&");
        for (String pair : pairs) {
            // Limit 2 keeps later '=' inside the value: "a=b=c" gives key "a", value "b=c". A
            // repeated key keeps its last value.
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                referrerParams.put(kv[0], kv[1]);
            }
        }
        logger.logBundleEvent("install_event_mine",toBundle(referrerParams));

        // The whole map is stored as JSON; recognised keys are also stored one by one below, and
        // absent keys leave earlier stored values unchanged.
        sourceStorage.setParams(referrerParams);
        if (referrerParams.containsKey("src")) {
            sourceStorage.setSource(referrerParams.get("src"));
            logger.setUserProperty("source_user", referrerParams.get("src"));
        }
        if (referrerParams.containsKey("country")) {
            sourceStorage.setCountry(referrerParams.get("country"));
            logger.setUserProperty("country", referrerParams.get("country"));
        }
        if (referrerParams.containsKey("zone_id")) {
            sourceStorage.setZoneId(referrerParams.get("zone_id"));
            logger.setUserProperty("zone_id", referrerParams.get("zone_id"));
        }
        if (referrerParams.containsKey("cnv_id")) {
            sourceStorage.setCnvId(referrerParams.get("cnv_id"));
            logger.setUserProperty("cnv_id", referrerParams.get("cnv_id"));
        }
        if (referrerParams.containsKey("srv_id")) {
            sourceStorage.setSrvId(referrerParams.get("srv_id"));
            logger.setUserProperty("srv_id", referrerParams.get("srv_id"));
        }
        if (referrerParams.containsKey("gclid")) {
            sourceStorage.setGclid(referrerParams.get("gclid"));
            logger.setUserProperty("gclid", referrerParams.get("gclid"));
        }
        if (referrerParams.containsKey("sen")) {
            sourceStorage.setSenId(referrerParams.get("sen"));
            logger.setUserProperty("sen", referrerParams.get("sen"));
        }

        // The postback goes out at most once per install: the flag is set only by the success
        // callback, so a failed send is tried again on any later parse.
        if (referrerParams.containsKey("cnv_id")) {
            if (prefs.getBoolean("referrer_has_been_sent", false)) {
                return true;
            }
            logger.logEventName("postback_should_be_sent");
            // Sends cnv_id, srv_id (null if absent), the fixed event name "event1", and all parsed
            // params, with success and failure logging callbacks.
            postbackSender.sendStatistic(
                    referrerParams.get("cnv_id"),
                    referrerParams.get("srv_id"),
                    "event1",
                    null,
                    toBundle(referrerParams),
                    this::logPostbackSucceeded,
                    this::logPostbackFailed
            );
        }
        return true;
    }

    /**
     * Implemented by InstallReferrerCallback to report the connection outcome back to this
     * handler.
     */
    interface ReferrerResultCallback {
        void onSuccess();
        void onError();
    }

    /**
     * On RemoteException url stays null and is still passed on; Uri.decode returns null for null,
     * so parseReferrer reports failure and the emitter errors.
     */
    private void fetchInstallReferrer(CompletableEmitter emitter) {
        String url = null;
        Bundle bundle;
        try {
            url = referrerClient.getInstallReferrer().getInstallReferrer();
            AppLog.tag("Referrer").log("url %s", url);
            bundle = new Bundle();
            bundle.putString("link", url);
            logger.logBundleEvent("rf_link", bundle);
        } catch (RemoteException e) {
            bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            logger.logBundleEvent("referrer_remote_exception", bundle);
        }

        // The referrer is percent-decoded before splitting: "src%3Dfb%26cnv_id%3D42" becomes
        // "src=fb&cnv_id=42". An encoded '&' inside a value therefore also splits pairs.
        Boolean isSuccess = parseReferrer(Uri.decode(url));
        if (isSuccess) {
            // This flag alone does not skip later fetches; connect also requires the traffic check
            // to be done.
            prefs.edit().putBoolean("install_details_has_been_captured", true).apply();
            if (!emitter.isDisposed()) {
                emitter.onComplete();
            }
        } else {
            if (!emitter.isDisposed()) {
                emitter.onError(new IllegalStateException("parsing was failed"));
            }
        }
    }

    /**
     * Static entry point so InstallReferrerCallback can reach the private fetchInstallReferrer.
     */
    static void handleReferrer(InstallReferrerHandler handler, CompletableEmitter emitter) {
        handler.fetchInstallReferrer(emitter);
    }

    public boolean shouldSendReferrer() {
        // True while no postback has been confirmed and a cnv_id has been stored from some
        // referrer.
        return !prefs.getBoolean("referrer_has_been_sent", false) && sourceStorage.getCnvId() != null;
    }

    public void release() {
    }

    /**
     * Starts the fetch; a failure is already logged by the callbacks and reaches the callers of
     * getReferrerSource.
     */
    @Override
    public void start() {
        // onErrorComplete turns a failure into completion, so subscribe without an error handler
        // does not raise an unhandled-error signal.
        getReferrerSource().onErrorComplete().subscribe();
    }

    /**
     * Connection and parsing run on the io scheduler; completion and markReady are delivered on
     * the main thread. One fetch per process: every caller gets the same cached run.
     */
    public synchronized Completable getReferrerSource() {
        // The synchronized check ensures concurrent first calls build only one run.
        if (referrerSource == null) {
            // Logged once per process, when the run is created, not on each call.
            logger.logEventName("rf_start_parse");
            // Nothing runs until the first subscriber; cache() then shares that single upstream
            // run and replays its terminal event to later subscribers.
            referrerSource = Completable.create(this::connect)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(this::markReady)
                    .cache();
        }
        return referrerSource;
    }

    /**
     * If the fetch already completed, the new callback is invoked immediately; otherwise markReady
     * invokes it later.
     */
    public void setCallback(InstallSuccessCallback success) {
        installCallback = success;
        if (ready) {
            success.onSuccess();
        }
    }

    public interface InstallSuccessCallback {
        void onSuccess();
    }

    public void markReferrerSent() {
        // apply() writes asynchronously; the in-memory value is visible to later reads at once.
        prefs.edit().putBoolean("referrer_has_been_sent", true).apply();
    }
}
