/*
 * Converts a MAX ad's revenue precision string into an integer code.
 */
package app.ads;

import com.applovin.mediation.MaxAd;

public final class RevenuePrecisionKt {
    // Maps the MAX revenue precision to a numeric code; unknown or missing values give 0
    public static final int getRevenuePrecisionCode(MaxAd maxAd) {
        String revenuePrecision = maxAd.getRevenuePrecision();
        int precisionCode = 0;
        if (revenuePrecision != null) {
            // Switches on the string's hash and then confirms with equals, so a different string
            // that shares a hash keeps code 0. For example, exact gives 3, publisher_defined gives
            // 2 and estimated gives 1.
            switch (revenuePrecision.hashCode()) {
                case -623607748:
                    if (revenuePrecision.equals("estimated")) {
                        precisionCode = 1;
                    }
                    break;
                case 96946943:
                    if (revenuePrecision.equals("exact")) {
                        precisionCode = 3;
                    }
                    break;
                case 655944390:
                    if (revenuePrecision.equals("publisher_defined")) {
                        precisionCode = 2;
                    }
                    break;
                default:
                    precisionCode = 0;
            }

        }
        return precisionCode;
    }
}
