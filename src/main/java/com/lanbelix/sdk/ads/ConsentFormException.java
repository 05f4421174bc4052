package com.lanbelix.sdk.ads;

public class ConsentFormException extends RuntimeException {
    public final int code;
    public final String message;

    /**
     * The message isn't passed to the superclass, so getMessage() returns null; read the field.
     */
    public ConsentFormException(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
