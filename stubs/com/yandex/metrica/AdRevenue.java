// Stand-in for Yandex AppMetrica's AdRevenue: one ad's revenue and where it came from.
package com.yandex.metrica;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's AdRevenue also carries adUnitName and adPlacementName, with builder setters for them;
 * this one has neither.
 */
public final class AdRevenue {
    public final BigDecimal adRevenue;
    public final Currency currency;
    @Nullable public final AdType adType;
    @Nullable public final String adNetwork;
    @Nullable public final String adUnitId;
    @Nullable public final String adPlacementId;
    @Nullable public final String precision;
    @Nullable public final Map<String, String> payload;

    private AdRevenue(Builder builder) {
        adRevenue = builder.adRevenue;
        currency = builder.currency;
        adType = builder.adType;
        adNetwork = builder.adNetwork;
        adUnitId = builder.adUnitId;
        adPlacementId = builder.adPlacementId;
        precision = builder.precision;
        payload = builder.payload == null ? null : Collections.unmodifiableMap(new HashMap<>(builder.payload));
    }

    /**
     * Only the double form: the SDK also offers newBuilder taking revenue as a long of micros or
     * as a BigDecimal.
     */
    public static Builder newBuilder(double adRevenue, Currency currency) {
        return new Builder(BigDecimal.valueOf(adRevenue), currency);
    }

    @Override
    public String toString() {
        return "AdRevenue{" + adRevenue + " " + currency + ", adType=" + adType + ", adNetwork=" + adNetwork
                + ", adUnitId=" + adUnitId + ", adPlacementId=" + adPlacementId + ", precision=" + precision
                + ", payload=" + payload + "}";
    }

    public static final class Builder {
        private final BigDecimal adRevenue;
        private final Currency currency;
        private AdType adType;
        private String adNetwork;
        private String adUnitId;
        private String adPlacementId;
        private String precision;
        private Map<String, String> payload;

        private Builder(BigDecimal adRevenue, Currency currency) {
            this.adRevenue = adRevenue;
            this.currency = currency;
        }

        public Builder withAdType(@Nullable AdType adType) {
            this.adType = adType;
            return this;
        }

        public Builder withAdNetwork(@Nullable String adNetwork) {
            this.adNetwork = adNetwork;
            return this;
        }

        public Builder withAdUnitId(@Nullable String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Builder withAdPlacementId(@Nullable String adPlacementId) {
            this.adPlacementId = adPlacementId;
            return this;
        }

        public Builder withPrecision(@Nullable String precision) {
            this.precision = precision;
            return this;
        }

        public Builder withPayload(@Nullable Map<String, String> payload) {
            this.payload = payload;
            return this;
        }

        public AdRevenue build() {
            return new AdRevenue(this);
        }
    }
}
