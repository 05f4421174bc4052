/*
 * Carries an ad load failure as an unchecked exception and keeps the error object public so
 * callers can inspect it.
 */
package com.lanbelix.sdk.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;

public class AdLoadingException extends RuntimeException {
    public final LoadAdError loadError;

    public AdLoadingException(LoadAdError loadAdError) {
        this.loadError = loadAdError;
    }

    @NonNull
    @Override
    public String toString() {
        // A null error given to the constructor makes this call throw NullPointerException.
        return "Ad exception: " + this.loadError.toString();
    }
}
