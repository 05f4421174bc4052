/*
 * Sends each paid ad event from AppLovin MAX to two sinks: the app's own event dispatcher and the
 * Yandex AppMetrica ad revenue report. onAdRevenuePaid is the entry point. It checks both
 * arguments for null, logs the analytics event first and reports the revenue second. Both reports
 * treat the revenue as US dollars and send the same precision code, which comes from
 * RevenuePrecisionKt.
 */
package com.lanbelix.sdk.ads;

import kotlin.jvm.internal.Intrinsics;

import app.ads.RevenuePrecisionKt;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.yandex.metrica.AdRevenue;
import com.yandex.metrica.AdType;
import com.yandex.metrica.YandexMetrica;

import kotlin.TuplesKt;

import java.util.Currency;
import java.util.Map;

import analytics.EventDispatcher;

import kotlin.collections.MapsKt;

import kotlin.math.MathKt;

public final class ApplovinValueCollector {
    private final EventDispatcher analytics;

    public ApplovinValueCollector(EventDispatcher analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    private final void reportPaidImpression(MaxAd maxAd, String adUnitKey) {
        // Builds a seven-entry event map in which valueMicros is the revenue times one million,
        // rounded to a long, so a revenue of 0.0025 gives 2500.
        Map parameters = MapsKt.mapOf(TuplesKt.to("adUnit", maxAd.getAdUnitId()), TuplesKt.to("adUnitKey", adUnitKey), TuplesKt.to("currency", "USD"), TuplesKt.to("value", maxAd.getRevenue()), TuplesKt.to("valueMicros", MathKt.roundToLong(maxAd.getRevenue() * 1000000)), TuplesKt.to("precision", RevenuePrecisionKt.getRevenuePrecisionCode(maxAd)), TuplesKt.to("provider", maxAd.getNetworkName()));
        this.analytics.logEvent("paid_ad_impression", parameters);
    }

    private final void reportAdRevenue(MaxAd maxAd) {
        AdRevenue.Builder adRevenueBuilder = AdRevenue.newBuilder(maxAd.getRevenue(), Currency.getInstance("USD")).withAdNetwork(maxAd.getNetworkName());
        MaxAdFormat format = maxAd.getFormat();
        Intrinsics.checkNotNullExpressionValue(format, "getFormat(...)");
        // Here valueMicros is not rounded: it is String.valueOf of the double product, so 0.0025
        // yields a text such as "2500.0" rather than the long sent to the dispatcher.
        AdRevenue adRevenue = adRevenueBuilder.withAdType(this.toAdType(format)).withPrecision(String.valueOf(RevenuePrecisionKt.getRevenuePrecisionCode(maxAd))).withAdUnitId(maxAd.getAdUnitId()).withPayload(MapsKt.mapOf(TuplesKt.to("valueMicros", String.valueOf(maxAd.getRevenue() * 1000000)))).build();
        YandexMetrica.reportAdRevenue(adRevenue);
    }

    private final AdType toAdType(MaxAdFormat format) {
        // Rewarded interstitial maps to INTERSTITIAL, and any format not listed yields null, which
        // is then passed unchanged to withAdType.
        return Intrinsics.areEqual(format, MaxAdFormat.BANNER) ? AdType.BANNER : (Intrinsics.areEqual(format, MaxAdFormat.INTERSTITIAL) || Intrinsics.areEqual(format, MaxAdFormat.REWARDED_INTERSTITIAL)) ? AdType.INTERSTITIAL : Intrinsics.areEqual(format, MaxAdFormat.NATIVE) ? AdType.NATIVE : Intrinsics.areEqual(format, MaxAdFormat.REWARDED) ? AdType.REWARDED : null;
    }

    public final void onAdRevenuePaid(MaxAd maxAd, String adUnitKey) {
        Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        Intrinsics.checkNotNullParameter(adUnitKey, "adUnitKey");
        this.reportPaidImpression(maxAd, adUnitKey);
        this.reportAdRevenue(maxAd);
    }
}
