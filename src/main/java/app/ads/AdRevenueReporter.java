/*
 * Turns one paid ad impression into a bundle event sent through the injected EventDispatcher and
 * an AdRevenue record sent to AppMetrica. onPaidImpression is the only public entry: it checks its
 * non-null arguments, then runs the logging step before the revenue step, and both read the same
 * AdValue and optional ResponseInfo. A null ResponseInfo only drops the adapter-class fields from
 * both reports.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;
import com.yandex.metrica.AdRevenue;
import com.yandex.metrica.AdType;
import com.yandex.metrica.YandexMetrica;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.Currency;

import analytics.EventDispatcher;

/**
 * Reports paid ad impressions as a "paid_ad_impression" analytics event
 * and as ad revenue to Yandex AppMetrica.
 */
public final class AdRevenueReporter {
    private final EventDispatcher analytics;

    public AdRevenueReporter(EventDispatcher analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    private final void logPaidImpression(String adUnit, String network, AdValue adValue, ResponseInfo responseInfo) {
        Bundle params = new Bundle();
        params.putString("adUnit", adUnit);
        params.putString("currency", adValue.getCurrencyCode());
        // Micros become currency units by dividing by one million, so 1,250,000 micros becomes
        // 1.25. The raw micros are also kept as a long under both valueMicros and valuemicros,
        // beside adUnit and adunitid.
        params.putDouble("value", adValue.getValueMicros() / 1e6d);
        params.putLong("valueMicros", adValue.getValueMicros());
        params.putInt("precision", adValue.getPrecisionType());
        params.putString("action", network);
        params.putLong("valuemicros", adValue.getValueMicros());
        params.putString("adunitid", adUnit);

        // With a ResponseInfo present, the mediation adapter class name goes under both provider
        // and network, and an empty string stands in for null.
        if (responseInfo != null) {
            String str = responseInfo.getMediationAdapterClassName();
            if (str == null) {
                str = "";
            }
            params.putString("provider", str);

            String str1 = responseInfo.getMediationAdapterClassName();
            if (str1 == null) {
                str1 = "";
            }
            params.putString("network", str1);
        }

        this.analytics.logBundleEvent("paid_ad_impression", params);
    }

    private final void reportRevenue(String adUnit, String network, AdType adType, AdValue adValue, ResponseInfo responseInfo) {
        // Currency.getInstance throws IllegalArgumentException for a code that is not an ISO 4217
        // currency; that would leave onPaidImpression after the analytics event has already been
        // logged.
        double d = adValue.getValueMicros() / 1e6d;
        // The placementId passed in as network fills the placement id slot, the integer precision
        // type is sent as text, and the payload carries the micros as a string.
        AdRevenue.Builder adRevenue = AdRevenue.newBuilder(d, Currency.getInstance(adValue.getCurrencyCode())).withAdType(adType).withPrecision(String.valueOf(adValue.getPrecisionType())).withAdUnitId(adUnit).withAdPlacementId(network).withPayload(MapsKt.mapOf(TuplesKt.to("valueMicros", String.valueOf(adValue.getValueMicros())))
        );
        if (responseInfo != null) {
            String str = responseInfo.getMediationAdapterClassName();
            if (str == null) {
                str = "";
            }
            adRevenue.withAdNetwork(str);
        }
        AdRevenue adRevenue1 = adRevenue.build();
        YandexMetrica.reportAdRevenue(adRevenue1);

    }

    public final void onPaidImpression(String unit, String placementId, AdType type, AdValue adValue, ResponseInfo responseInfo) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(adValue, "adValue");
        logPaidImpression(unit, placementId, adValue, responseInfo);
        reportRevenue(unit, placementId, type, adValue, responseInfo);
    }
}
