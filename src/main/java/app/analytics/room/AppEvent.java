/*
 * Holds one record made of a numeric id and thirty nullable values: strings, Long timestamps, one
 * Boolean and one Integer. It converts that record to and from any kotlinx.serialization format
 * through the nested AppEventSerializer. The serializer's descriptor lists the thirty nullable
 * values as optional elements 0 to 29, in the order they are declared. writeSelf,
 * childSerializers, deserialize and the bit-mask constructors all depend on that numbering, so
 * adding or moving a field means changing every one of them together. The id is not one of the
 * elements, so it never enters or leaves through serialization, while equals, hashCode and
 * toString cover id and all thirty other values.
 */
package app.analytics.room;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The serialization plugin links this class to AppEventSerializer, and Companion.serializer()
 * hands that serializer to callers and formats.
 */
@Serializable
public final class AppEvent {

    /**
     * The static entry point for the serializer, built through the public Companion constructor
     * that takes a marker argument.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Kept out of the serial form: writeSelf never writes it and the deserialization constructor
     * always sets it to 0. Because equals and hashCode still compare it, an object with id 7 that
     * is encoded and decoded comes back with id 0 and does not equal the original.
     */
    private long id;
    /**
     * Element 0. It is seen bit 1 in the deserialization constructor but mask bit 2 in the
     * defaults constructor, because that mask counts id as argument 0.
     */
    private String userId;
    /**
     * Element 1, boxed so that null can mean "not set". It is seen bit 2 and mask bit 4.
     */
    private Long eventTimestamp;
    /**
     * Element 2, seen bit 4, mask bit 8.
     */
    private String eventName;
    /**
     * Element 3, seen bit 8, mask bit 16. It is a boxed Long, like the other timestamps.
     */
    private Long eventPreviousTimestamp;
    /**
     * Element 4, seen bit 16, mask bit 32.
     */
    private Long firstTouchTimestamp;
    /**
     * Element 5, seen bit 32, mask bit 64. It is stored and serialized as one opaque String, and
     * this class never parses it.
     */
    private String eventParams;
    /**
     * Element 6, seen bit 64, mask bit 128.
     */
    private String conversionId;
    /**
     * Element 7, seen bit 128, mask bit 256.
     */
    private String serverKey;
    /**
     * Element 8, seen bit 256, mask bit 512.
     */
    private String utmMedium;
    /**
     * Element 9, seen bit 512, mask bit 1024.
     */
    private String utmSource;
    /**
     * Element 10, seen bit 1024, mask bit 2048.
     */
    private String utmCampaign;
    /**
     * Element 11, seen bit 2048, mask bit 4096. Like eventParams, it is one String that this class
     * never parses.
     */
    private String usrParams;
    /**
     * Element 12, seen bit 4096, mask bit 8192.
     */
    private String deviceMobileBrandName;
    /**
     * Element 13, seen bit 8192, mask bit 16384.
     */
    private String deviceMobileModelName;
    /**
     * Element 14, seen bit 16384, mask bit 32768.
     */
    private String deviceMobileMarketingName;
    /**
     * Element 15, seen bit 32768, mask bit 65536.
     */
    private String deviceMobileOsHardwareModel;
    /**
     * Element 16, seen bit 65536, mask bit 131072.
     */
    private String deviceOperatingSystemVersion;
    /**
     * Element 17, seen bit 131072, mask bit 262144.
     */
    private String deviceAdvertisingId;
    /**
     * Element 18, seen bit 262144, mask bit 524288.
     */
    private String deviceLanguage;
    /**
     * Element 19 and the only Boolean. It uses BooleanSerializer and has three states: true,
     * false, or null for "not set". It is seen bit 524288, mask bit 1048576.
     */
    private Boolean deviceIsLimitedAdsTracking;
    /**
     * Element 20 and the only Integer. It uses IntSerializer, and no range check is applied
     * anywhere in the class. It is seen bit 1048576, mask bit 2097152.
     */
    private Integer deviceTimeZoneOffsetSeconds;
    /**
     * Element 21, seen bit 2097152, mask bit 4194304.
     */
    private String geoRegion;
    /**
     * Element 22, seen bit 4194304, mask bit 8388608.
     */
    private String geoCountry;
    /**
     * Element 23, seen bit 8388608, mask bit 16777216.
     */
    private String geoCity;
    /**
     * Element 24, seen bit 16777216, mask bit 33554432.
     */
    private String appId;
    /**
     * Element 25, seen bit 33554432, mask bit 67108864.
     */
    private String appVersion;
    /**
     * Element 26, seen bit 67108864, mask bit 134217728. It is kept as text rather than a number,
     * so equals compares characters: "1.0" and "1.00" count as different values.
     */
    private String revenueValue;
    /**
     * Element 27, seen bit 134217728, mask bit 268435456.
     */
    private String revenueCurrency;
    /**
     * Element 28, seen bit 268435456, mask bit 536870912.
     */
    private String revenueAdUnit;
    /**
     * Element 29, the highest index. It is seen bit 536870912 and mask bit 1073741824.
     */
    private String revenueProvider;

    /**
     * Integer.MAX_VALUE has bits 0 to 30 set, which covers all 31 arguments of the defaults
     * constructor. Every value written in this call is therefore discarded: id ends up 0 and every
     * other field ends up null.
     */
    public AppEvent() {
        this(0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, Integer.MAX_VALUE, null);
    }

    // Writes every element that is set, or whose default the format asks for.
    public static final void writeSelf(AppEvent self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // The call order and indices must match the descriptor, element 0 through 29. A null field
        // is left out unless the format asks for defaults, and nothing is lost by that because
        // decoding turns an absent element back into null. For example, if only eventName holds
        // "open", a format that does not ask for defaults writes just element 2.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.userId != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.userId);
        }
        // encodeNullableSerializableElement writes a null itself when the format forces a default,
        // so the plain LongSerializer is enough here even though the field may be null.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.eventTimestamp != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, LongSerializer.INSTANCE, self.eventTimestamp);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.eventName != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.eventName);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.eventPreviousTimestamp != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, LongSerializer.INSTANCE, self.eventPreviousTimestamp);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.firstTouchTimestamp != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, LongSerializer.INSTANCE, self.firstTouchTimestamp);
        }
        // String elements such as this one all go through the same StringSerializer singleton.
        // Only the index and the field change from block to block.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || self.eventParams != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.eventParams);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.conversionId != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, self.conversionId);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || self.serverKey != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, self.serverKey);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || self.utmMedium != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, self.utmMedium);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || self.utmSource != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, self.utmSource);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || self.utmCampaign != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, self.utmCampaign);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || self.usrParams != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, StringSerializer.INSTANCE, self.usrParams);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || self.deviceMobileBrandName != null) {
            output.encodeNullableSerializableElement(serialDesc, 12, StringSerializer.INSTANCE, self.deviceMobileBrandName);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || self.deviceMobileModelName != null) {
            output.encodeNullableSerializableElement(serialDesc, 13, StringSerializer.INSTANCE, self.deviceMobileModelName);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || self.deviceMobileMarketingName != null) {
            output.encodeNullableSerializableElement(serialDesc, 14, StringSerializer.INSTANCE, self.deviceMobileMarketingName);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || self.deviceMobileOsHardwareModel != null) {
            output.encodeNullableSerializableElement(serialDesc, 15, StringSerializer.INSTANCE, self.deviceMobileOsHardwareModel);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 16) || self.deviceOperatingSystemVersion != null) {
            output.encodeNullableSerializableElement(serialDesc, 16, StringSerializer.INSTANCE, self.deviceOperatingSystemVersion);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 17) || self.deviceAdvertisingId != null) {
            output.encodeNullableSerializableElement(serialDesc, 17, StringSerializer.INSTANCE, self.deviceAdvertisingId);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 18) || self.deviceLanguage != null) {
            output.encodeNullableSerializableElement(serialDesc, 18, StringSerializer.INSTANCE, self.deviceLanguage);
        }
        // Element 19 needs BooleanSerializer. Using a String or Long serializer here would not
        // match childSerializers or the decoder's cast to Boolean.
        if (output.shouldEncodeElementDefault(serialDesc, 19) || self.deviceIsLimitedAdsTracking != null) {
            output.encodeNullableSerializableElement(serialDesc, 19, BooleanSerializer.INSTANCE, self.deviceIsLimitedAdsTracking);
        }
        // Element 20 needs IntSerializer to match the Integer field and the (Integer) cast in
        // deserialize.
        if (output.shouldEncodeElementDefault(serialDesc, 20) || self.deviceTimeZoneOffsetSeconds != null) {
            output.encodeNullableSerializableElement(serialDesc, 20, IntSerializer.INSTANCE, self.deviceTimeZoneOffsetSeconds);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 21) || self.geoRegion != null) {
            output.encodeNullableSerializableElement(serialDesc, 21, StringSerializer.INSTANCE, self.geoRegion);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 22) || self.geoCountry != null) {
            output.encodeNullableSerializableElement(serialDesc, 22, StringSerializer.INSTANCE, self.geoCountry);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 23) || self.geoCity != null) {
            output.encodeNullableSerializableElement(serialDesc, 23, StringSerializer.INSTANCE, self.geoCity);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 24) || self.appId != null) {
            output.encodeNullableSerializableElement(serialDesc, 24, StringSerializer.INSTANCE, self.appId);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 25) || self.appVersion != null) {
            output.encodeNullableSerializableElement(serialDesc, 25, StringSerializer.INSTANCE, self.appVersion);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 26) || self.revenueValue != null) {
            output.encodeNullableSerializableElement(serialDesc, 26, StringSerializer.INSTANCE, self.revenueValue);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 27) || self.revenueCurrency != null) {
            output.encodeNullableSerializableElement(serialDesc, 27, StringSerializer.INSTANCE, self.revenueCurrency);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 28) || self.revenueAdUnit != null) {
            output.encodeNullableSerializableElement(serialDesc, 28, StringSerializer.INSTANCE, self.revenueAdUnit);
        }
        // This is the last element. writeSelf neither opens nor closes the structure, so it has to
        // be called between beginStructure and endStructure, as serialize does.
        if (output.shouldEncodeElementDefault(serialDesc, 29) || self.revenueProvider != null) {
            output.encodeNullableSerializableElement(serialDesc, 29, StringSerializer.INSTANCE, self.revenueProvider);
        }
    }

    public final String getDeviceMobileMarketingName() {
        return this.deviceMobileMarketingName;
    }

    /**
     * The setters shown store the argument unchanged, null included. Setting null makes writeSelf
     * skip that element unless the format asks for defaults.
     */
    public final void setDeviceMobileModelName(String str) {
        this.deviceMobileModelName = str;
    }

    public final Integer getDeviceTimeZoneOffsetSeconds() {
        return this.deviceTimeZoneOffsetSeconds;
    }

    public final String getConversionId() {
        return this.conversionId;
    }

    public final String getRevenueAdUnit() {
        return this.revenueAdUnit;
    }

    public final void setRevenueValue(String str) {
        this.revenueValue = str;
    }

    public final String getUtmCampaign() {
        return this.utmCampaign;
    }

    public final String getEventParams() {
        return this.eventParams;
    }

    public final void setDeviceOperatingSystemVersion(String str) {
        this.deviceOperatingSystemVersion = str;
    }

    public final void setServerKey(String str) {
        this.serverKey = str;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getUtmSource() {
        return this.utmSource;
    }

    public final void setFirstTouchTimestamp(Long l) {
        this.firstTouchTimestamp = l;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setDeviceLanguage(String str) {
        this.deviceLanguage = str;
    }

    public final String getDeviceLanguage() {
        return this.deviceLanguage;
    }

    public final void setUtmMedium(String str) {
        this.utmMedium = str;
    }

    public final void setAppVersion(String str) {
        this.appVersion = str;
    }

    public final Boolean getDeviceIsLimitedAdsTracking() {
        return this.deviceIsLimitedAdsTracking;
    }

    public final String getRevenueValue() {
        return this.revenueValue;
    }

    public final String getUtmMedium() {
        return this.utmMedium;
    }

    public final String getGeoCity() {
        return this.geoCity;
    }

    public final void setEventTimestamp(Long l) {
        this.eventTimestamp = l;
    }

    public final void setDeviceMobileOsHardwareModel(String str) {
        this.deviceMobileOsHardwareModel = str;
    }

    public final void setUsrParams(String str) {
        this.usrParams = str;
    }

    public final void setEventName(String str) {
        this.eventName = str;
    }

    public final String getDeviceMobileBrandName() {
        return this.deviceMobileBrandName;
    }

    public final void setDeviceMobileMarketingName(String str) {
        this.deviceMobileMarketingName = str;
    }

    public final long getId() {
        return this.id;
    }

    public final String getRevenueCurrency() {
        return this.revenueCurrency;
    }

    public final String getGeoCountry() {
        return this.geoCountry;
    }

    public final String getUsrParams() {
        return this.usrParams;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final String getServerKey() {
        return this.serverKey;
    }

    public final void setUtmCampaign(String str) {
        this.utmCampaign = str;
    }

    /**
     * Compares id first and then each field in declaration order, returning false at the first
     * mismatch. Because the class is final, the instanceof test only accepts other AppEvent
     * objects.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppEvent)) {
            return false;
        }
        AppEvent other = (AppEvent) obj;
        // id is a primitive long, so it is compared by value. Two events whose fields all match
        // but whose ids are 1 and 2 are not equal.
        if (this.id != other.id) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. For example,
        // geoCity "Paris" against null gives false, and null against null gives true.
        if (!Intrinsics.areEqual(this.userId, other.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventTimestamp, other.eventTimestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventName, other.eventName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventPreviousTimestamp, other.eventPreviousTimestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstTouchTimestamp, other.firstTouchTimestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventParams, other.eventParams)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conversionId, other.conversionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverKey, other.serverKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.utmMedium, other.utmMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.utmSource, other.utmSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.utmCampaign, other.utmCampaign)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usrParams, other.usrParams)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceMobileBrandName, other.deviceMobileBrandName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceMobileModelName, other.deviceMobileModelName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceMobileMarketingName, other.deviceMobileMarketingName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceMobileOsHardwareModel, other.deviceMobileOsHardwareModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceOperatingSystemVersion, other.deviceOperatingSystemVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceAdvertisingId, other.deviceAdvertisingId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceLanguage, other.deviceLanguage)) {
            return false;
        }
        // A boxed Boolean compared this way makes null different from both TRUE and FALSE.
        if (!Intrinsics.areEqual(this.deviceIsLimitedAdsTracking, other.deviceIsLimitedAdsTracking)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceTimeZoneOffsetSeconds, other.deviceTimeZoneOffsetSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.geoRegion, other.geoRegion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.geoCountry, other.geoCountry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.geoCity, other.geoCity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appId, other.appId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appVersion, other.appVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.revenueValue, other.revenueValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.revenueCurrency, other.revenueCurrency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.revenueAdUnit, other.revenueAdUnit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.revenueProvider, other.revenueProvider)) {
            return false;
        }
        // Reaching this point means id and all thirty nullable fields matched, which is the same
        // set of fields hashCode folds in, so equal objects get equal hashes.
        return true;
    }

    public final void setRevenueProvider(String str) {
        this.revenueProvider = str;
    }

    public final void setEventParams(String str) {
        this.eventParams = str;
    }

    /**
     * Folds id and then each field in declaration order using the multiplier 31, with null
     * counting as 0. Integer overflow wraps, as Java int arithmetic always does, so large
     * intermediate products are expected.
     */
    @Override
    public int hashCode() {
        // Long.hashCode combines the upper and lower 32 bits with XOR, so id 1 gives 1. With every
        // other field null, that 1 is multiplied by 31 thirty times and the product wraps modulo
        // 2^32.
        int result = Long.hashCode(this.id) * 31;
        String userId = this.userId;
        // Each step adds the field's hash and then multiplies by 31, so swapping two fields'
        // values changes the result even though the same hashes are added.
        result = (result + (userId == null ? 0 : userId.hashCode())) * 31;
        Long eventTimestamp = this.eventTimestamp;
        result = (result + (eventTimestamp == null ? 0 : eventTimestamp.hashCode())) * 31;
        String eventName = this.eventName;
        result = (result + (eventName == null ? 0 : eventName.hashCode())) * 31;
        Long eventPreviousTimestamp = this.eventPreviousTimestamp;
        result = (result + (eventPreviousTimestamp == null ? 0 : eventPreviousTimestamp.hashCode())) * 31;
        Long firstTouchTimestamp = this.firstTouchTimestamp;
        result = (result + (firstTouchTimestamp == null ? 0 : firstTouchTimestamp.hashCode())) * 31;
        String eventParams = this.eventParams;
        result = (result + (eventParams == null ? 0 : eventParams.hashCode())) * 31;
        String conversionId = this.conversionId;
        result = (result + (conversionId == null ? 0 : conversionId.hashCode())) * 31;
        String serverKey = this.serverKey;
        result = (result + (serverKey == null ? 0 : serverKey.hashCode())) * 31;
        String utmMedium = this.utmMedium;
        result = (result + (utmMedium == null ? 0 : utmMedium.hashCode())) * 31;
        String utmSource = this.utmSource;
        result = (result + (utmSource == null ? 0 : utmSource.hashCode())) * 31;
        String utmCampaign = this.utmCampaign;
        result = (result + (utmCampaign == null ? 0 : utmCampaign.hashCode())) * 31;
        String usrParams = this.usrParams;
        result = (result + (usrParams == null ? 0 : usrParams.hashCode())) * 31;
        String deviceMobileBrandName = this.deviceMobileBrandName;
        result = (result + (deviceMobileBrandName == null ? 0 : deviceMobileBrandName.hashCode())) * 31;
        String deviceMobileModelName = this.deviceMobileModelName;
        result = (result + (deviceMobileModelName == null ? 0 : deviceMobileModelName.hashCode())) * 31;
        String deviceMobileMarketingName = this.deviceMobileMarketingName;
        result = (result + (deviceMobileMarketingName == null ? 0 : deviceMobileMarketingName.hashCode())) * 31;
        String deviceMobileOsHardwareModel = this.deviceMobileOsHardwareModel;
        result = (result + (deviceMobileOsHardwareModel == null ? 0 : deviceMobileOsHardwareModel.hashCode())) * 31;
        String deviceOperatingSystemVersion = this.deviceOperatingSystemVersion;
        result = (result + (deviceOperatingSystemVersion == null ? 0 : deviceOperatingSystemVersion.hashCode())) * 31;
        String deviceAdvertisingId = this.deviceAdvertisingId;
        result = (result + (deviceAdvertisingId == null ? 0 : deviceAdvertisingId.hashCode())) * 31;
        String deviceLanguage = this.deviceLanguage;
        result = (result + (deviceLanguage == null ? 0 : deviceLanguage.hashCode())) * 31;
        Boolean deviceIsLimitedAdsTracking = this.deviceIsLimitedAdsTracking;
        result = (result + (deviceIsLimitedAdsTracking == null ? 0 : deviceIsLimitedAdsTracking.hashCode())) * 31;
        Integer deviceTimeZoneOffsetSeconds = this.deviceTimeZoneOffsetSeconds;
        result = (result + (deviceTimeZoneOffsetSeconds == null ? 0 : deviceTimeZoneOffsetSeconds.hashCode())) * 31;
        String geoRegion = this.geoRegion;
        result = (result + (geoRegion == null ? 0 : geoRegion.hashCode())) * 31;
        String geoCountry = this.geoCountry;
        result = (result + (geoCountry == null ? 0 : geoCountry.hashCode())) * 31;
        String geoCity = this.geoCity;
        result = (result + (geoCity == null ? 0 : geoCity.hashCode())) * 31;
        String appId = this.appId;
        result = (result + (appId == null ? 0 : appId.hashCode())) * 31;
        String appVersion = this.appVersion;
        result = (result + (appVersion == null ? 0 : appVersion.hashCode())) * 31;
        String revenueValue = this.revenueValue;
        result = (result + (revenueValue == null ? 0 : revenueValue.hashCode())) * 31;
        String revenueCurrency = this.revenueCurrency;
        result = (result + (revenueCurrency == null ? 0 : revenueCurrency.hashCode())) * 31;
        String revenueAdUnit = this.revenueAdUnit;
        result = (result + (revenueAdUnit == null ? 0 : revenueAdUnit.hashCode())) * 31;
        String revenueProvider = this.revenueProvider;
        // The last field is added after the final multiply, with no trailing *31. A null
        // revenueProvider adds 0.
        int last = 0;
        if (revenueProvider != null) {
            last = revenueProvider.hashCode();
        }
        return result + last;
    }

    public final String getDeviceOperatingSystemVersion() {
        return this.deviceOperatingSystemVersion;
    }

    public final String getDeviceMobileOsHardwareModel() {
        return this.deviceMobileOsHardwareModel;
    }

    public final void setUtmSource(String str) {
        this.utmSource = str;
    }

    public final String getGeoRegion() {
        return this.geoRegion;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getRevenueProvider() {
        return this.revenueProvider;
    }

    public final void setDeviceIsLimitedAdsTracking(Boolean bool) {
        this.deviceIsLimitedAdsTracking = bool;
    }

    public final String getDeviceMobileModelName() {
        return this.deviceMobileModelName;
    }

    public final void setDeviceTimeZoneOffsetSeconds(Integer num) {
        this.deviceTimeZoneOffsetSeconds = num;
    }

    public final void setConversionId(String str) {
        this.conversionId = str;
    }

    public final void setRevenueCurrency(String str) {
        this.revenueCurrency = str;
    }

    public final Long getFirstTouchTimestamp() {
        return this.firstTouchTimestamp;
    }

    public final void setDeviceMobileBrandName(String str) {
        this.deviceMobileBrandName = str;
    }

    /**
     * Copies each field to a local and joins them in declaration order in the form AppEvent(id=0,
     * userId=null, ...). Null fields print as the text "null", and every field appears, whether or
     * not it is set.
     */
    @Override
    public String toString() {
        long id = this.id;
        String userId = this.userId;
        Long eventTimestamp = this.eventTimestamp;
        String eventName = this.eventName;
        Long eventPreviousTimestamp = this.eventPreviousTimestamp;
        Long firstTouchTimestamp = this.firstTouchTimestamp;
        String eventParams = this.eventParams;
        String conversionId = this.conversionId;
        String serverKey = this.serverKey;
        String utmMedium = this.utmMedium;
        String utmSource = this.utmSource;
        String utmCampaign = this.utmCampaign;
        String usrParams = this.usrParams;
        String deviceMobileBrandName = this.deviceMobileBrandName;
        String deviceMobileModelName = this.deviceMobileModelName;
        String deviceMobileMarketingName = this.deviceMobileMarketingName;
        String deviceMobileOsHardwareModel = this.deviceMobileOsHardwareModel;
        String deviceOperatingSystemVersion = this.deviceOperatingSystemVersion;
        String deviceAdvertisingId = this.deviceAdvertisingId;
        String deviceLanguage = this.deviceLanguage;
        Boolean deviceIsLimitedAdsTracking = this.deviceIsLimitedAdsTracking;
        Integer deviceTimeZoneOffsetSeconds = this.deviceTimeZoneOffsetSeconds;
        String geoRegion = this.geoRegion;
        String geoCountry = this.geoCountry;
        String geoCity = this.geoCity;
        String appId = this.appId;
        String appVersion = this.appVersion;
        String revenueValue = this.revenueValue;
        String revenueCurrency = this.revenueCurrency;
        String revenueAdUnit = this.revenueAdUnit;
        String revenueProvider = this.revenueProvider;
        return "AppEvent(id=" + id + ", userId=" + userId + ", eventTimestamp=" + eventTimestamp + ", eventName=" + eventName + ", eventPreviousTimestamp=" + eventPreviousTimestamp + ", firstTouchTimestamp=" + firstTouchTimestamp + ", eventParams=" + eventParams + ", conversionId=" + conversionId + ", serverKey=" + serverKey + ", utmMedium=" + utmMedium + ", utmSource=" + utmSource + ", utmCampaign=" + utmCampaign + ", usrParams=" + usrParams + ", deviceMobileBrandName=" + deviceMobileBrandName + ", deviceMobileModelName=" + deviceMobileModelName + ", deviceMobileMarketingName=" + deviceMobileMarketingName + ", deviceMobileOsHardwareModel=" + deviceMobileOsHardwareModel + ", deviceOperatingSystemVersion=" + deviceOperatingSystemVersion + ", deviceAdvertisingId=" + deviceAdvertisingId + ", deviceLanguage=" + deviceLanguage + ", deviceIsLimitedAdsTracking=" + deviceIsLimitedAdsTracking + ", deviceTimeZoneOffsetSeconds=" + deviceTimeZoneOffsetSeconds + ", geoRegion=" + geoRegion + ", geoCountry=" + geoCountry + ", geoCity=" + geoCity + ", appId=" + appId + ", appVersion=" + appVersion + ", revenueValue=" + revenueValue + ", revenueCurrency=" + revenueCurrency + ", revenueAdUnit=" + revenueAdUnit + ", revenueProvider=" + revenueProvider + ")";
    }

    public final void setUserId(String str) {
        this.userId = str;
    }

    public final Long getEventTimestamp() {
        return this.eventTimestamp;
    }

    public final Long getEventPreviousTimestamp() {
        return this.eventPreviousTimestamp;
    }

    public final void setAppId(String str) {
        this.appId = str;
    }

    public final void setRevenueAdUnit(String str) {
        this.revenueAdUnit = str;
    }

    public final void setDeviceAdvertisingId(String str) {
        this.deviceAdvertisingId = str;
    }

    public final String getDeviceAdvertisingId() {
        return this.deviceAdvertisingId;
    }

    // Deserialization constructor: bit n of seen is set when element n was read.
    public AppEvent(int seen, String userId2, Long eventTimestamp2, String eventName2, Long eventPreviousTimestamp2, Long firstTouchTimestamp2, String eventParams2, String conversionId2, String serverKey2, String utmMedium2, String utmSource2, String utmCampaign2, String usrParams2, String deviceMobileBrandName2, String deviceMobileModelName2, String deviceMobileMarketingName2, String deviceMobileOsHardwareModel2, String deviceOperatingSystemVersion2, String deviceAdvertisingId2, String deviceLanguage2, Boolean deviceIsLimitedAdsTracking2, Integer deviceTimeZoneOffsetSeconds2, String geoRegion2, String geoCountry2, String geoCity2, String appId2, String appVersion2, String revenueValue2, String revenueCurrency2, String revenueAdUnit2, String revenueProvider2, SerializationConstructorMarker serializationConstructorMarker) {
        // id is not among the serial elements and has no seen bit, so every decoded object starts
        // with id 0. The trailing SerializationConstructorMarker only tells this overload apart
        // from the others, and deserialize passes null for it.
        this.id = 0L;
        // A clear bit means the element never appeared, so the field gets its default of null. For
        // example, seen = 5 (bits 0 and 2) keeps userId and eventName and nulls the rest. An
        // element decoded as an explicit null also ends up null.
        if ((seen & 1) == 0) {
            this.userId = null;
        } else {
            this.userId = userId2;
        }
        if ((seen & 2) == 0) {
            this.eventTimestamp = null;
        } else {
            this.eventTimestamp = eventTimestamp2;
        }
        if ((seen & 4) == 0) {
            this.eventName = null;
        } else {
            this.eventName = eventName2;
        }
        if ((seen & 8) == 0) {
            this.eventPreviousTimestamp = null;
        } else {
            this.eventPreviousTimestamp = eventPreviousTimestamp2;
        }
        if ((seen & 16) == 0) {
            this.firstTouchTimestamp = null;
        } else {
            this.firstTouchTimestamp = firstTouchTimestamp2;
        }
        if ((seen & 32) == 0) {
            this.eventParams = null;
        } else {
            this.eventParams = eventParams2;
        }
        if ((seen & 64) == 0) {
            this.conversionId = null;
        } else {
            this.conversionId = conversionId2;
        }
        if ((seen & 128) == 0) {
            this.serverKey = null;
        } else {
            this.serverKey = serverKey2;
        }
        if ((seen & 256) == 0) {
            this.utmMedium = null;
        } else {
            this.utmMedium = utmMedium2;
        }
        if ((seen & 512) == 0) {
            this.utmSource = null;
        } else {
            this.utmSource = utmSource2;
        }
        if ((seen & 1024) == 0) {
            this.utmCampaign = null;
        } else {
            this.utmCampaign = utmCampaign2;
        }
        if ((seen & 2048) == 0) {
            this.usrParams = null;
        } else {
            this.usrParams = usrParams2;
        }
        if ((seen & 4096) == 0) {
            this.deviceMobileBrandName = null;
        } else {
            this.deviceMobileBrandName = deviceMobileBrandName2;
        }
        if ((seen & 8192) == 0) {
            this.deviceMobileModelName = null;
        } else {
            this.deviceMobileModelName = deviceMobileModelName2;
        }
        if ((seen & 16384) == 0) {
            this.deviceMobileMarketingName = null;
        } else {
            this.deviceMobileMarketingName = deviceMobileMarketingName2;
        }
        // From bit 15 upward the constant comes first in the test. The check works the same way:
        // the field is kept only when its bit is set.
        if ((32768 & seen) == 0) {
            this.deviceMobileOsHardwareModel = null;
        } else {
            this.deviceMobileOsHardwareModel = deviceMobileOsHardwareModel2;
        }
        if ((65536 & seen) == 0) {
            this.deviceOperatingSystemVersion = null;
        } else {
            this.deviceOperatingSystemVersion = deviceOperatingSystemVersion2;
        }
        if ((131072 & seen) == 0) {
            this.deviceAdvertisingId = null;
        } else {
            this.deviceAdvertisingId = deviceAdvertisingId2;
        }
        if ((262144 & seen) == 0) {
            this.deviceLanguage = null;
        } else {
            this.deviceLanguage = deviceLanguage2;
        }
        if ((524288 & seen) == 0) {
            this.deviceIsLimitedAdsTracking = null;
        } else {
            this.deviceIsLimitedAdsTracking = deviceIsLimitedAdsTracking2;
        }
        if ((1048576 & seen) == 0) {
            this.deviceTimeZoneOffsetSeconds = null;
        } else {
            this.deviceTimeZoneOffsetSeconds = deviceTimeZoneOffsetSeconds2;
        }
        if ((2097152 & seen) == 0) {
            this.geoRegion = null;
        } else {
            this.geoRegion = geoRegion2;
        }
        if ((4194304 & seen) == 0) {
            this.geoCountry = null;
        } else {
            this.geoCountry = geoCountry2;
        }
        if ((8388608 & seen) == 0) {
            this.geoCity = null;
        } else {
            this.geoCity = geoCity2;
        }
        if ((16777216 & seen) == 0) {
            this.appId = null;
        } else {
            this.appId = appId2;
        }
        if ((33554432 & seen) == 0) {
            this.appVersion = null;
        } else {
            this.appVersion = appVersion2;
        }
        if ((67108864 & seen) == 0) {
            this.revenueValue = null;
        } else {
            this.revenueValue = revenueValue2;
        }
        if ((134217728 & seen) == 0) {
            this.revenueCurrency = null;
        } else {
            this.revenueCurrency = revenueCurrency2;
        }
        if ((268435456 & seen) == 0) {
            this.revenueAdUnit = null;
        } else {
            this.revenueAdUnit = revenueAdUnit2;
        }
        // Bit 29 is the highest used. The value 1073741823 that deserialize sets on its sequential
        // path has bits 0 to 29 all set, so every argument is kept.
        if ((seen & 536870912) == 0) {
            this.revenueProvider = null;
        } else {
            this.revenueProvider = revenueProvider2;
        }
    }

    /**
     * Assigns every argument directly, with no checks, so any field except the primitive id may be
     * null. The no-argument and defaults constructors both end up here.
     */
    public AppEvent(long id2, String userId2, Long eventTimestamp2, String eventName2, Long eventPreviousTimestamp2, Long firstTouchTimestamp2, String eventParams2, String conversionId2, String serverKey2, String utmMedium2, String utmSource2, String utmCampaign2, String usrParams2, String deviceMobileBrandName2, String deviceMobileModelName2, String deviceMobileMarketingName2, String deviceMobileOsHardwareModel2, String deviceOperatingSystemVersion2, String deviceAdvertisingId2, String deviceLanguage2, Boolean deviceIsLimitedAdsTracking2, Integer deviceTimeZoneOffsetSeconds2, String geoRegion2, String geoCountry2, String geoCity2, String appId2, String appVersion2, String revenueValue2, String revenueCurrency2, String revenueAdUnit2, String revenueProvider2) {
        this.id = id2;
        this.userId = userId2;
        this.eventTimestamp = eventTimestamp2;
        this.eventName = eventName2;
        this.eventPreviousTimestamp = eventPreviousTimestamp2;
        this.firstTouchTimestamp = firstTouchTimestamp2;
        this.eventParams = eventParams2;
        this.conversionId = conversionId2;
        this.serverKey = serverKey2;
        this.utmMedium = utmMedium2;
        this.utmSource = utmSource2;
        this.utmCampaign = utmCampaign2;
        this.usrParams = usrParams2;
        this.deviceMobileBrandName = deviceMobileBrandName2;
        this.deviceMobileModelName = deviceMobileModelName2;
        this.deviceMobileMarketingName = deviceMobileMarketingName2;
        this.deviceMobileOsHardwareModel = deviceMobileOsHardwareModel2;
        this.deviceOperatingSystemVersion = deviceOperatingSystemVersion2;
        this.deviceAdvertisingId = deviceAdvertisingId2;
        this.deviceLanguage = deviceLanguage2;
        this.deviceIsLimitedAdsTracking = deviceIsLimitedAdsTracking2;
        this.deviceTimeZoneOffsetSeconds = deviceTimeZoneOffsetSeconds2;
        this.geoRegion = geoRegion2;
        this.geoCountry = geoCountry2;
        this.geoCity = geoCity2;
        this.appId = appId2;
        this.appVersion = appVersion2;
        this.revenueValue = revenueValue2;
        this.revenueCurrency = revenueCurrency2;
        this.revenueAdUnit = revenueAdUnit2;
        this.revenueProvider = revenueProvider2;
    }

    // Default-arguments constructor: bit n of mask replaces argument n with its default.
    public AppEvent(long id, String userId, Long eventTimestamp, String eventName, Long eventPreviousTimestamp, Long firstTouchTimestamp, String eventParams, String conversionId, String serverKey, String utmMedium, String utmSource, String utmCampaign, String usrParams, String deviceMobileBrandName, String deviceMobileModelName, String deviceMobileMarketingName, String deviceMobileOsHardwareModel, String deviceOperatingSystemVersion, String deviceAdvertisingId, String deviceLanguage, Boolean deviceIsLimitedAdsTracking, Integer deviceTimeZoneOffsetSeconds, String geoRegion, String geoCountry, String geoCity, String appId, String appVersion, String revenueValue, String revenueCurrency, String revenueAdUnit, String revenueProvider, int mask, DefaultConstructorMarker marker) {
        // Each set bit swaps its argument for the default: 0L for id and null for the rest. Mask 1
        // resets only id, and mask 2 resets only userId. A field's bit here is twice its bit in
        // the deserialization constructor, because id takes bit 0.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : userId, (mask & 4) != 0 ? null : eventTimestamp, (mask & 8) != 0 ? null : eventName, (mask & 16) != 0 ? null : eventPreviousTimestamp, (mask & 32) != 0 ? null : firstTouchTimestamp, (mask & 64) != 0 ? null : eventParams, (mask & 128) != 0 ? null : conversionId, (mask & 256) != 0 ? null : serverKey, (mask & 512) != 0 ? null : utmMedium, (mask & 1024) != 0 ? null : utmSource, (mask & 2048) != 0 ? null : utmCampaign, (mask & 4096) != 0 ? null : usrParams, (mask & 8192) != 0 ? null : deviceMobileBrandName, (mask & 16384) != 0 ? null : deviceMobileModelName, (32768 & mask) != 0 ? null : deviceMobileMarketingName, (65536 & mask) != 0 ? null : deviceMobileOsHardwareModel, (131072 & mask) != 0 ? null : deviceOperatingSystemVersion, (262144 & mask) != 0 ? null : deviceAdvertisingId, (524288 & mask) != 0 ? null : deviceLanguage, (1048576 & mask) != 0 ? null : deviceIsLimitedAdsTracking, (2097152 & mask) != 0 ? null : deviceTimeZoneOffsetSeconds, (4194304 & mask) != 0 ? null : geoRegion, (8388608 & mask) != 0 ? null : geoCountry, (16777216 & mask) != 0 ? null : geoCity, (33554432 & mask) != 0 ? null : appId, (67108864 & mask) != 0 ? null : appVersion, (134217728 & mask) != 0 ? null : revenueValue, (268435456 & mask) != 0 ? null : revenueCurrency, (536870912 & mask) != 0 ? null : revenueAdUnit, (mask & 1073741824) != 0 ? null : revenueProvider);
    }

    /**
     * A singleton that writes and reads AppEvent through kotlinx.serialization. Its descriptor is
     * built once, in the static block at the end of the class.
     */
    public static final class AppEventSerializer implements GeneratedSerializer<AppEvent> {
        /**
         * INSTANCE has to be initialized before the static block runs, because that block passes
         * INSTANCE to the descriptor. Java runs static initializers in textual order, so this line
         * must stay above the block.
         */
        public static final AppEventSerializer INSTANCE = new AppEventSerializer();
        /**
         * Assigned once, in the static block, after all thirty elements have been added.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        /**
         * Private, so INSTANCE is the only instance.
         */
        private AppEventSerializer() {
        }

        /**
         * Both arguments are checked for null first, and Intrinsics throws NullPointerException
         * naming the parameter. After that, writeSelf runs inside one begin/end structure pair so
         * the format can open and close the object around the elements.
         */
        @Override
        public void serialize(Encoder encoder, AppEvent value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            AppEvent.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        /**
         * Position n describes element n, so the order must follow the descriptor: Long at 1, 3
         * and 4, Boolean at 19, Int at 20, and String everywhere else. Each serializer is wrapped
         * as nullable because every element may hold null.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            return new KSerializer[]{
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(longSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(longSerializer),
                    BuiltinSerializersKt.getNullable(longSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        /**
         * Returns the shared descriptor that serialize and deserialize both pass to the encoder
         * and decoder.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Reads the thirty elements into Object locals, tracks which ones arrived in the bit set
         * seen, and hands both to the deserialization constructor.
         */
        @Override
        public AppEvent deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            Object userId;
            Object eventTimestamp;
            Object eventName;
            Object eventPreviousTimestamp;
            Object firstTouchTimestamp;
            Object eventParams;
            Object conversionId;
            Object serverKey;
            Object utmMedium;
            Object utmSource;
            Object utmCampaign;
            Object usrParams;
            Object deviceMobileBrandName;
            Object deviceMobileModelName;
            Object deviceMobileMarketingName;
            Object deviceMobileOsHardwareModel;
            Object deviceOperatingSystemVersion;
            Object deviceAdvertisingId;
            Object deviceLanguage;
            Object deviceIsLimitedAdsTracking;
            Object deviceTimeZoneOffsetSeconds;
            Object geoRegion;
            Object geoCountry;
            Object geoCity;
            Object appId;
            Object appVersion;
            Object revenueValue;
            Object revenueCurrency;
            Object revenueAdUnit;
            Object revenueProvider;
            int seen;
            // When the decoder says it will supply every element in index order, all thirty are
            // read one after another with no index lookups.
            if (input.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // null is passed as the previous value because nothing has been read yet on this
                // path.
                userId = input.decodeNullableSerializableElement(serialDesc, 0, stringSerializer, null);
                LongSerializer longSerializer = LongSerializer.INSTANCE;
                eventTimestamp = input.decodeNullableSerializableElement(serialDesc, 1, longSerializer, null);
                eventName = input.decodeNullableSerializableElement(serialDesc, 2, stringSerializer, null);
                eventPreviousTimestamp = input.decodeNullableSerializableElement(serialDesc, 3, longSerializer, null);
                firstTouchTimestamp = input.decodeNullableSerializableElement(serialDesc, 4, longSerializer, null);
                eventParams = input.decodeNullableSerializableElement(serialDesc, 5, stringSerializer, null);
                conversionId = input.decodeNullableSerializableElement(serialDesc, 6, stringSerializer, null);
                serverKey = input.decodeNullableSerializableElement(serialDesc, 7, stringSerializer, null);
                utmMedium = input.decodeNullableSerializableElement(serialDesc, 8, stringSerializer, null);
                utmSource = input.decodeNullableSerializableElement(serialDesc, 9, stringSerializer, null);
                utmCampaign = input.decodeNullableSerializableElement(serialDesc, 10, stringSerializer, null);
                usrParams = input.decodeNullableSerializableElement(serialDesc, 11, stringSerializer, null);
                deviceMobileBrandName = input.decodeNullableSerializableElement(serialDesc, 12, stringSerializer, null);
                deviceMobileModelName = input.decodeNullableSerializableElement(serialDesc, 13, stringSerializer, null);
                deviceMobileMarketingName = input.decodeNullableSerializableElement(serialDesc, 14, stringSerializer, null);
                deviceMobileOsHardwareModel = input.decodeNullableSerializableElement(serialDesc, 15, stringSerializer, null);
                deviceOperatingSystemVersion = input.decodeNullableSerializableElement(serialDesc, 16, stringSerializer, null);
                deviceAdvertisingId = input.decodeNullableSerializableElement(serialDesc, 17, stringSerializer, null);
                deviceLanguage = input.decodeNullableSerializableElement(serialDesc, 18, stringSerializer, null);
                deviceIsLimitedAdsTracking = input.decodeNullableSerializableElement(serialDesc, 19, BooleanSerializer.INSTANCE, null);
                deviceTimeZoneOffsetSeconds = input.decodeNullableSerializableElement(serialDesc, 20, IntSerializer.INSTANCE, null);
                geoRegion = input.decodeNullableSerializableElement(serialDesc, 21, stringSerializer, null);
                geoCountry = input.decodeNullableSerializableElement(serialDesc, 22, stringSerializer, null);
                geoCity = input.decodeNullableSerializableElement(serialDesc, 23, stringSerializer, null);
                appId = input.decodeNullableSerializableElement(serialDesc, 24, stringSerializer, null);
                appVersion = input.decodeNullableSerializableElement(serialDesc, 25, stringSerializer, null);
                revenueValue = input.decodeNullableSerializableElement(serialDesc, 26, stringSerializer, null);
                revenueCurrency = input.decodeNullableSerializableElement(serialDesc, 27, stringSerializer, null);
                revenueAdUnit = input.decodeNullableSerializableElement(serialDesc, 28, stringSerializer, null);
                revenueProvider = input.decodeNullableSerializableElement(serialDesc, 29, stringSerializer, null);
                // 1073741823 is 2^30 - 1, with bits 0 to 29 set, so the constructor keeps every
                // value read above, nulls included.
                seen = 1073741823;
            } else {
                boolean more = true;
                // seen starts empty and every local starts null, so any element the input never
                // mentions stays null.
                seen = 0;
                userId = null;
                eventTimestamp = null;
                eventName = null;
                eventPreviousTimestamp = null;
                firstTouchTimestamp = null;
                eventParams = null;
                conversionId = null;
                serverKey = null;
                utmMedium = null;
                utmSource = null;
                utmCampaign = null;
                usrParams = null;
                deviceMobileBrandName = null;
                deviceMobileModelName = null;
                deviceMobileMarketingName = null;
                deviceMobileOsHardwareModel = null;
                deviceOperatingSystemVersion = null;
                deviceAdvertisingId = null;
                deviceLanguage = null;
                deviceIsLimitedAdsTracking = null;
                deviceTimeZoneOffsetSeconds = null;
                geoRegion = null;
                geoCountry = null;
                geoCity = null;
                appId = null;
                appVersion = null;
                revenueValue = null;
                revenueCurrency = null;
                revenueAdUnit = null;
                revenueProvider = null;
                while (more) {
                    // decodeElementIndex returns the index of the next element present, or -1 when
                    // the structure is finished. Elements may arrive in any order, and some may
                    // not arrive at all.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        // -1 ends the loop. Falling through to endStructure is the only normal way
                        // out.
                        case -1: {
                            Unit unit = Unit.INSTANCE;
                            more = false;
                            break;
                        }
                        case 0: {
                            // The earlier value is passed in as the previous value, so if the same
                            // element appears twice, the value read last is the one kept. Setting
                            // the same seen bit again changes nothing.
                            userId = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, userId);
                            seen |= 1;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 1: {
                            // The same pattern applies to every case: decode with the serializer
                            // that matches the field's type, then set the bit whose value is 2 to
                            // the power of the index. For index 1, that bit is 2.
                            eventTimestamp = input.decodeNullableSerializableElement(serialDesc, 1, LongSerializer.INSTANCE, eventTimestamp);
                            seen |= 2;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 2: {
                            eventName = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, eventName);
                            seen |= 4;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 3: {
                            eventPreviousTimestamp = input.decodeNullableSerializableElement(serialDesc, 3, LongSerializer.INSTANCE, eventPreviousTimestamp);
                            seen |= 8;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 4: {
                            firstTouchTimestamp = input.decodeNullableSerializableElement(serialDesc, 4, LongSerializer.INSTANCE, firstTouchTimestamp);
                            seen |= 16;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 5: {
                            eventParams = input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, eventParams);
                            seen |= 32;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 6: {
                            conversionId = input.decodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, conversionId);
                            seen |= 64;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 7: {
                            serverKey = input.decodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, serverKey);
                            seen |= 128;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 8: {
                            utmMedium = input.decodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, utmMedium);
                            seen |= 256;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 9: {
                            utmSource = input.decodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, utmSource);
                            seen |= 512;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 10: {
                            utmCampaign = input.decodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, utmCampaign);
                            seen |= 1024;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 11: {
                            usrParams = input.decodeNullableSerializableElement(serialDesc, 11, StringSerializer.INSTANCE, usrParams);
                            seen |= 2048;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 12: {
                            deviceMobileBrandName = input.decodeNullableSerializableElement(serialDesc, 12, StringSerializer.INSTANCE, deviceMobileBrandName);
                            seen |= 4096;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 13: {
                            deviceMobileModelName = input.decodeNullableSerializableElement(serialDesc, 13, StringSerializer.INSTANCE, deviceMobileModelName);
                            seen |= 8192;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 14: {
                            deviceMobileMarketingName = input.decodeNullableSerializableElement(serialDesc, 14, StringSerializer.INSTANCE, deviceMobileMarketingName);
                            seen |= 16384;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 15: {
                            deviceMobileOsHardwareModel = input.decodeNullableSerializableElement(serialDesc, 15, StringSerializer.INSTANCE, deviceMobileOsHardwareModel);
                            seen |= 32768;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 16: {
                            deviceOperatingSystemVersion = input.decodeNullableSerializableElement(serialDesc, 16, StringSerializer.INSTANCE, deviceOperatingSystemVersion);
                            seen |= 65536;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 17: {
                            deviceAdvertisingId = input.decodeNullableSerializableElement(serialDesc, 17, StringSerializer.INSTANCE, deviceAdvertisingId);
                            seen |= 131072;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 18: {
                            deviceLanguage = input.decodeNullableSerializableElement(serialDesc, 18, StringSerializer.INSTANCE, deviceLanguage);
                            seen |= 262144;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 19: {
                            // Index 19 is decoded with BooleanSerializer, matching the (Boolean)
                            // cast passed to the constructor.
                            deviceIsLimitedAdsTracking = input.decodeNullableSerializableElement(serialDesc, 19, BooleanSerializer.INSTANCE, deviceIsLimitedAdsTracking);
                            seen |= 524288;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 20: {
                            // Index 20 is decoded with IntSerializer, matching the (Integer) cast.
                            deviceTimeZoneOffsetSeconds = input.decodeNullableSerializableElement(serialDesc, 20, IntSerializer.INSTANCE, deviceTimeZoneOffsetSeconds);
                            seen |= 1048576;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 21: {
                            geoRegion = input.decodeNullableSerializableElement(serialDesc, 21, StringSerializer.INSTANCE, geoRegion);
                            seen |= 2097152;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 22: {
                            geoCountry = input.decodeNullableSerializableElement(serialDesc, 22, StringSerializer.INSTANCE, geoCountry);
                            seen |= 4194304;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 23: {
                            geoCity = input.decodeNullableSerializableElement(serialDesc, 23, StringSerializer.INSTANCE, geoCity);
                            seen |= 8388608;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 24: {
                            appId = input.decodeNullableSerializableElement(serialDesc, 24, StringSerializer.INSTANCE, appId);
                            seen |= 16777216;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 25: {
                            appVersion = input.decodeNullableSerializableElement(serialDesc, 25, StringSerializer.INSTANCE, appVersion);
                            seen |= 33554432;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 26: {
                            revenueValue = input.decodeNullableSerializableElement(serialDesc, 26, StringSerializer.INSTANCE, revenueValue);
                            seen |= 67108864;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 27: {
                            revenueCurrency = input.decodeNullableSerializableElement(serialDesc, 27, StringSerializer.INSTANCE, revenueCurrency);
                            seen |= 134217728;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 28: {
                            revenueAdUnit = input.decodeNullableSerializableElement(serialDesc, 28, StringSerializer.INSTANCE, revenueAdUnit);
                            seen |= 268435456;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        case 29: {
                            revenueProvider = input.decodeNullableSerializableElement(serialDesc, 29, StringSerializer.INSTANCE, revenueProvider);
                            // Index 29 sets bit 536870912, the highest bit the deserialization
                            // constructor tests.
                            seen |= 536870912;
                            Unit unit = Unit.INSTANCE;
                            break;
                        }
                        default:
                            // Any index outside -1 and 0 to 29 aborts decoding with
                            // UnknownFieldException. The throw skips endStructure and returns no
                            // object.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Must run after the loop so the decoder can finish the structure before the object is
            // built.
            input.endStructure(serialDesc);
            // Each cast holds because each local only ever receives null or the result of that
            // element's own serializer. The final null fills the marker parameter.
            return new AppEvent(seen, (String) userId, (Long) eventTimestamp, (String) eventName, (Long) eventPreviousTimestamp, (Long) firstTouchTimestamp, (String) eventParams, (String) conversionId, (String) serverKey, (String) utmMedium, (String) utmSource, (String) utmCampaign, (String) usrParams, (String) deviceMobileBrandName, (String) deviceMobileModelName, (String) deviceMobileMarketingName, (String) deviceMobileOsHardwareModel, (String) deviceOperatingSystemVersion, (String) deviceAdvertisingId, (String) deviceLanguage, (Boolean) deviceIsLimitedAdsTracking, (Integer) deviceTimeZoneOffsetSeconds, (String) geoRegion, (String) geoCountry, (String) geoCity, (String) appId, (String) appVersion, (String) revenueValue, (String) revenueCurrency, (String) revenueAdUnit, (String) revenueProvider, null);
        }

        /**
         * Uses the library's default, because AppEvent has no type parameters.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            // The descriptor gets the serial name given in the string literal, a declared count of
            // 30 elements, and INSTANCE, through which it can reach childSerializers. The
            // addElement calls below must add exactly that many elements.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("bpnfM0TvZlmzhV.XNRFw0UcGAnp", INSTANCE, 30);
            // true marks the element optional, so an input that leaves it out is accepted and the
            // field becomes null. The element names are the field names, and formats that write
            // names use these as keys.
            generatedDescriptor.addElement("userId", true);
            generatedDescriptor.addElement("eventTimestamp", true);
            generatedDescriptor.addElement("eventName", true);
            generatedDescriptor.addElement("eventPreviousTimestamp", true);
            generatedDescriptor.addElement("firstTouchTimestamp", true);
            generatedDescriptor.addElement("eventParams", true);
            generatedDescriptor.addElement("conversionId", true);
            generatedDescriptor.addElement("serverKey", true);
            generatedDescriptor.addElement("utmMedium", true);
            generatedDescriptor.addElement("utmSource", true);
            generatedDescriptor.addElement("utmCampaign", true);
            generatedDescriptor.addElement("usrParams", true);
            generatedDescriptor.addElement("deviceMobileBrandName", true);
            generatedDescriptor.addElement("deviceMobileModelName", true);
            generatedDescriptor.addElement("deviceMobileMarketingName", true);
            generatedDescriptor.addElement("deviceMobileOsHardwareModel", true);
            generatedDescriptor.addElement("deviceOperatingSystemVersion", true);
            generatedDescriptor.addElement("deviceAdvertisingId", true);
            generatedDescriptor.addElement("deviceLanguage", true);
            generatedDescriptor.addElement("deviceIsLimitedAdsTracking", true);
            generatedDescriptor.addElement("deviceTimeZoneOffsetSeconds", true);
            generatedDescriptor.addElement("geoRegion", true);
            generatedDescriptor.addElement("geoCountry", true);
            generatedDescriptor.addElement("geoCity", true);
            generatedDescriptor.addElement("appId", true);
            generatedDescriptor.addElement("appVersion", true);
            generatedDescriptor.addElement("revenueValue", true);
            generatedDescriptor.addElement("revenueCurrency", true);
            generatedDescriptor.addElement("revenueAdUnit", true);
            generatedDescriptor.addElement("revenueProvider", true);
            // Published only after all thirty elements have been added, so getDescriptor never
            // returns a partly built descriptor.
            descriptor = generatedDescriptor;
        }
    }

    /**
     * Holds the serializer() accessor that the static Companion field makes available on the
     * class.
     */
    public static final class Companion {
        /**
         * The marker argument only separates this public constructor from the private one. The
         * static field passes null for it, and the constructor simply delegates.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Always returns the same AppEventSerializer singleton, the one formats use when encoding
         * or decoding this type.
         */
        public final KSerializer<AppEvent> serializer() {
            return AppEventSerializer.INSTANCE;
        }

        private Companion() {
        }
    }
}
