/*
 * Holds one snapshot of analytics attribution and device details. Eleven values come in through
 * the constructor. Manufacturer, model, OS version and time-zone offset are read from the platform
 * at construction, while the locale is resolved only when first read. Equality, hashing, toString
 * and copy all work over just the eleven constructor values, so two instances built from the same
 * arguments compare equal even if their captured device fields differ.
 */
package analytics.params;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.TimeZone;

public final class AnalyticsInternalParams {
    private final String uuid;
    private final String appId;
    private final String appVersion;
    private final String cnvId;
    private final String srvId;
    private final String utmMedium;
    private final String utmCampaign;
    private final String utmSource;
    private final String gaid;
    /**
     * Boxed so that null is a third state next to true and false; equals compares it null-aware
     * and hashCode gives null 0.
     */
    private final Boolean limitAdTrackingEnabled;
    private final boolean areReferrerParamsInitialized;

    private final String manufacturer;
    private final String model;
    private final String osVersion;
    private final int timezoneOffset;
    private final Lazy locale;

    public AnalyticsInternalParams(String uuid, String appId, String appVersion, String cnvId, String srvId,
                                   String utmMedium, String utmCampaign, String utmSource, String gaid,
                                   Boolean limitAdTrackingEnabled, boolean areReferrerParamsInitialized) {
        // Only uuid, appId and appVersion must be non-null; every other argument may be null,
        // which is why hashCode guards those fields.
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        this.uuid = uuid;
        this.appId = appId;
        this.appVersion = appVersion;
        this.cnvId = cnvId;
        this.srvId = srvId;
        this.utmMedium = utmMedium;
        this.utmCampaign = utmCampaign;
        this.utmSource = utmSource;
        this.gaid = gaid;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        this.areReferrerParamsInitialized = areReferrerParamsInitialized;

        this.manufacturer = Build.MANUFACTURER;
        this.model = Build.MODEL;
        // String concatenation always yields a non-null value, so getOsVersionOrNull returns text
        // such as "Android 13" for every instance.
        this.osVersion = "Android " + Build.VERSION.RELEASE;
        // Current UTC offset of the default time zone, in seconds
        this.timezoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;

        // LazyThreadSafetyMode.NONE adds no synchronization: the provider runs on the first
        // getLocale call, and concurrent first calls may each run it. After that the cached string
        // is reused for this instance's lifetime.
        this.locale = LazyKt.lazy(LazyThreadSafetyMode.NONE, DefaultLocaleProvider.INSTANCE);
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getCnvId() {
        return this.cnvId;
    }

    public String getSrvId() {
        return this.srvId;
    }

    public String getUtmMedium() {
        return this.utmMedium;
    }

    public String getUtmCampaign() {
        return this.utmCampaign;
    }

    public String getUtmSource() {
        return this.utmSource;
    }

    public String getGaid() {
        return this.gaid;
    }

    public Boolean getLimitAdTrackingEnabled() {
        return this.limitAdTrackingEnabled;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public String getModel() {
        return this.model;
    }

    public String getOsVersionOrNull() {
        return this.osVersion;
    }

    /**
     * Includes any daylight-saving shift in force when the instance was built, and integer
     * division drops the milliseconds. For example, a zone at UTC+5:30 gives 19800000 ms, returned
     * as 19800; zones west of UTC give negative values.
     */
    public int getTimezoneOffset() {
        return this.timezoneOffset;
    }

    public String getLocale() {
        return (String) this.locale.getValue();
    }

    public String getUuid() {
        return this.uuid;
    }

    public boolean isAreReferrerParamsInitialized() {
        return this.areReferrerParamsInitialized;
    }

    /**
     * Builds a new instance instead of changing this one, so platform values and the time-zone
     * offset are read again at copy time and the locale starts unresolved.
     */
    public final AnalyticsInternalParams copy(String uuid, String appId, String appVersion, String cnvId,
                                              String srvId, String utmMedium, String utmCampaign, String utmSource,
                                              String gaid, Boolean limitAdTrackingEnabled, boolean areReferrerParamsInitialized) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        return new AnalyticsInternalParams(uuid, appId, appVersion, cnvId, srvId, utmMedium, utmCampaign, utmSource, gaid, limitAdTrackingEnabled, areReferrerParamsInitialized);
    }

    @Override
    public String toString() {
        // Prints only the constructor values and leaves out the platform-derived fields and the
        // locale.
        return "AnalyticsInternalParams(uuid=" + this.uuid + ", appId=" + this.appId + ", appVersion=" + this.appVersion + ", cnvId=" + this.cnvId + ", srvId=" + this.srvId + ", utmMedium=" + this.utmMedium + ", utmCampaign=" + this.utmCampaign + ", utmSource=" + this.utmSource + ", gaid=" + this.gaid + ", isLimitAdTrackingEnabled=" + this.limitAdTrackingEnabled + ", areReferrerParamsInitialized=" + this.areReferrerParamsInitialized + ')';
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain in field order: each step multiplies the running total by 31 and
        // adds the next field's hash. Null fields add 0 and the final boolean adds 1 or 0. The
        // three required strings are hashed directly because the constructor rejects null for
        // them.
        int result = this.uuid.hashCode();
        int result2 = ((((result * 31) + this.appId.hashCode()) * 31) + this.appVersion.hashCode()) * 31;
        String str = this.cnvId;
        int result3 = (result2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.srvId;
        int result4 = (result3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.utmMedium;
        int result5 = (result4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.utmCampaign;
        int result6 = (result5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.utmSource;
        int result7 = (result6 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.gaid;
        int result8 = (result7 + (str6 == null ? 0 : str6.hashCode())) * 31;
        Boolean bool = this.limitAdTrackingEnabled;
        int result9 = (result8 + (bool != null ? bool.hashCode() : 0)) * 31;
        boolean z = this.areReferrerParamsInitialized;
        return result9 + (z ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyticsInternalParams)) {
            return false;
        }
        AnalyticsInternalParams otherParams = (AnalyticsInternalParams) other;
        // Intrinsics.areEqual is null-aware, so two null optional fields count as equal, and the
        // checks stop at the first mismatch.
        if (!Intrinsics.areEqual(this.uuid, otherParams.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appId, otherParams.appId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appVersion, otherParams.appVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cnvId, otherParams.cnvId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.srvId, otherParams.srvId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.utmMedium, otherParams.utmMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.utmCampaign, otherParams.utmCampaign)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.utmSource, otherParams.utmSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gaid, otherParams.gaid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.limitAdTrackingEnabled, otherParams.limitAdTrackingEnabled)) {
            return false;
        }
        // Must cover the same fields as hashCode, or equal objects could end up with different
        // hashes.
        return this.areReferrerParamsInitialized == otherParams.areReferrerParamsInitialized;
    }
}
