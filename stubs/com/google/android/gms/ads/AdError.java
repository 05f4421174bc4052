// Stand-in for Google Mobile Ads' AdError: a code, a message and the domain it came from.
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

/**
 * Unlike the SDK's AdError, this one has no getDomain or getCause, so domain and cause appear only
 * in toString.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;
    @Nullable
    private final AdError cause;

    public AdError(int code, String message, String domain) {
        this(code, message, domain, null);
    }

    public AdError(int code, String message, String domain, @Nullable AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + ", domain=" + domain
                + (cause == null ? "" : ", cause=" + cause) + "}";
    }
}
