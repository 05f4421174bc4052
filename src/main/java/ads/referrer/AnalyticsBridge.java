/*
 * Implements an event sink on top of the shared TerraAnalytics tracker, enriching it with referrer
 * data from the AdsProvider singleton. The constructor builds internal parameters from the
 * referrer's conversion id, server id and three utm values, initialises the tracker, copies
 * selected referrer keys into user parameters, and only then stores the tracker in core. Each
 * event method first calls scheduleInit, which re-sends the referrer data on the provider's
 * executor while tracking is not allowed, and then sends the event. Bundle events are flattened to
 * string maps before sending.
 */
package ads.referrer;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;

import app.guard.AdsProvider;

import app.analytics2.TerraAnalytics;

import eventlogging.AnalyticsSink;

import java.util.HashMap;
import java.util.Map;

import analytics.params.AnalyticsInternalParams;

/**
 * Forwards events and user properties to TerraAnalytics, tagging them with the referrer data held
 * by AdsProvider.
 */
public final class AnalyticsBridge implements AnalyticsSink {

    private final TerraAnalytics core;

    public AnalyticsBridge(Context context, String apiBaseRaw) {
        Intrinsics.checkNotNull(apiBaseRaw);
        // The last argument is true only when the referrer map holds at least one entry, and a utm
        // key missing from that map is passed as null.
        AnalyticsInternalParams params = new AnalyticsInternalParams(
                apiBaseRaw,
                "com.example.tool",
                "0.0.17",
                AdsProvider.getInstance().getReferrerParams().getCnvId(),
                AdsProvider.getInstance().getReferrerParams().getSrvId(),
                (String) AdsProvider.getInstance().getReferrerParams().getParams().get("utm_medium"),
                (String) AdsProvider.getInstance().getReferrerParams().getParams().get("utm_campaign"),
                (String) AdsProvider.getInstance().getReferrerParams().getParams().get("utm_source"),
                null,
                null,
                !AdsProvider.getInstance().getReferrerParams().getParams().isEmpty()
        );
        // The shared instance is initialised here, and it must be, because forwardTrackingParams
        // reads TerraAnalytics.INSTANCE directly, not core.
        TerraAnalytics analytics = TerraAnalytics.INSTANCE;
        Intrinsics.checkNotNull(context);
        analytics.init(context, context.getString(app.care.master.R.string.analytics_base_url), params);
        // User parameters are copied after init has run on the shared instance.
        forwardTrackingParams();
        core = analytics;
    }

    // When tracking is not yet allowed, refresh the referrer data on the tracker's executor.
    private final void scheduleInit() {
        if (!core.isTrackingAllowed()) {
            AnalyticsBridge bridge = this;
            // The task reads the referrer data when it runs, not when it is queued, so it sends
            // whatever the provider holds at that moment; every event logged while tracking is
            // disallowed queues one more update.
            AdsProvider.getInstance().getExecutor().execute(() -> {
                Intrinsics.checkNotNullParameter(bridge, "this$0");
                bridge.core.updateReferrerParams(
                        AdsProvider.getInstance().getReferrerParams().getCnvId(),
                        AdsProvider.getInstance().getReferrerParams().getSrvId(),
                        (String) AdsProvider.getInstance().getReferrerParams().getParams().get("utm_medium"),
                        (String) AdsProvider.getInstance().getReferrerParams().getParams().get("utm_campaign"),
                        (String) AdsProvider.getInstance().getReferrerParams().getParams().get("utm_source")
                );
            });
        }
    }

    /**
     * Copies up to six referrer keys into user parameters, renaming only src to source_user.
     * Absent keys are skipped, but a key that is present with a null value fails checkNotNull.
     */
    private final void forwardTrackingParams() {
        Map<String, String> p = AdsProvider.getInstance().getReferrerParams().getParams();

        if (p.containsKey("src")) {
            TerraAnalytics analytics = TerraAnalytics.INSTANCE;
            Object value = p.get("src");
            Intrinsics.checkNotNull(value);
            analytics.putUserParam("source_user", (String) value);
        }
        if (p.containsKey("country")) {
            TerraAnalytics analytics = TerraAnalytics.INSTANCE;
            Object value = p.get("country");
            Intrinsics.checkNotNull(value);
            analytics.putUserParam("country", (String) value);
        }

        if (p.containsKey("zone_id")) {
            TerraAnalytics analytics = TerraAnalytics.INSTANCE;
            Object value = p.get("zone_id");
            Intrinsics.checkNotNull(value);
            analytics.putUserParam("zone_id", (String) value);
        }

        if (p.containsKey("cnv_id")) {
            TerraAnalytics analytics = TerraAnalytics.INSTANCE;
            Object value = p.get("cnv_id");
            Intrinsics.checkNotNull(value);
            analytics.putUserParam("cnv_id", (String) value);
        }

        if (p.containsKey("srv_id")) {
            TerraAnalytics analytics = TerraAnalytics.INSTANCE;
            Object value = p.get("srv_id");
            Intrinsics.checkNotNull(value);
            analytics.putUserParam("srv_id", (String) value);
        }

        if (p.containsKey("sen")) {
            TerraAnalytics analytics = TerraAnalytics.INSTANCE;
            Object value = p.get("sen");
            Intrinsics.checkNotNull(value);
            analytics.putUserParam("sen", (String) value);
        }
    }

    @Override
    public void setUserProperty(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        // The value goes straight to the tracker, with no referrer refresh, unlike the two event
        // methods.
        core.putUserParam(key, value);
    }

    @Override
    public void logEventName(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "name");
        scheduleInit();
        // A null map sends the event with no parameters.
        core.sendEvent(eventName, null);
    }

    @Override
    public void logBundleEvent(String eventName, Bundle params) {
        Intrinsics.checkNotNullParameter(eventName, "name");
        Intrinsics.checkNotNullParameter(params, "params");
        scheduleInit();

        // Every value becomes its String.valueOf text, for example an int 3 becomes "3" and a
        // missing value becomes the text "null". A HashMap keeps no key order.
        Map<String, String> stringParams = new HashMap<>();
        for (String k : params.keySet()) {
            Intrinsics.checkNotNull(k);
            String str;
            if (params.get(k) == null) {
                str = "null";
            } else {
                Object v = params.get(k);
                str = String.valueOf(v);
            }
            stringParams.put(k, str);
        }
        core.sendEvent(eventName, stringParams);
    }
}
