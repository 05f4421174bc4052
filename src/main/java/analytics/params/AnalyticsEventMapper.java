/*
 * Fills an existing AppEvent in place from an AnalyticsInternalParams snapshot and returns that
 * same event object, so calls can be chained. Attribution and app fields come from the params'
 * constructor values. Device fields come from platform values read when the params were built,
 * plus the locale, which is resolved on its first read.
 */
package analytics.params;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.room.AppEvent;

public final class AnalyticsEventMapper {
    public static final AppEvent populateEvent(AnalyticsInternalParams analyticsInternalParams, AppEvent appEvent) {
        Intrinsics.checkNotNullParameter(analyticsInternalParams, "<this>");
        Intrinsics.checkNotNullParameter(appEvent, "event");
        appEvent.setConversionId(analyticsInternalParams.getCnvId());
        appEvent.setServerKey(analyticsInternalParams.getSrvId());
        appEvent.setUtmMedium(analyticsInternalParams.getUtmMedium());
        appEvent.setUtmSource(analyticsInternalParams.getUtmSource());
        appEvent.setUtmCampaign(analyticsInternalParams.getUtmCampaign());
        appEvent.setDeviceAdvertisingId(analyticsInternalParams.getGaid());
        appEvent.setDeviceIsLimitedAdsTracking(analyticsInternalParams.getLimitAdTrackingEnabled());
        appEvent.setAppId(analyticsInternalParams.getAppId());
        appEvent.setAppVersion(analyticsInternalParams.getAppVersion());

        // The model string goes to both the model name and the OS hardware model, and the
        // marketing name is always set to null, replacing any earlier value on the event.
        appEvent.setDeviceMobileBrandName(analyticsInternalParams.getManufacturer());
        appEvent.setDeviceMobileModelName(analyticsInternalParams.getModel());
        appEvent.setDeviceMobileMarketingName(null);
        appEvent.setDeviceMobileOsHardwareModel(analyticsInternalParams.getModel());
        appEvent.setDeviceOperatingSystemVersion(analyticsInternalParams.getOsVersionOrNull());
        appEvent.setDeviceLanguage(analyticsInternalParams.getLocale());
        appEvent.setDeviceTimeZoneOffsetSeconds(analyticsInternalParams.getTimezoneOffset());

        return appEvent;
    }
}
