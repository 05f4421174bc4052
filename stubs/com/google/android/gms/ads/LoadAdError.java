// Stand-in for Google Mobile Ads' LoadAdError: an AdError from a load, with the response it came with.
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public final class LoadAdError extends AdError {
    @Nullable
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, @Nullable AdError cause, @Nullable ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    @Override
    public String toString() {
        return super.toString() + (responseInfo == null ? "" : " " + responseInfo);
    }
}
