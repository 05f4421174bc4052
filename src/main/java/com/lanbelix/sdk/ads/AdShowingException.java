/*
 * Wraps an ad showing error in an unchecked exception and exposes it through a public final field.
 */
package com.lanbelix.sdk.ads;

import com.google.android.gms.ads.AdError;

public class AdShowingException extends RuntimeException {
    public final AdError showError;

    public AdShowingException(AdError adError) {
        this.showError = adError;
    }
}
