/*
 * Stand-in for Google Mobile Ads: why a load failed.
 */
package com.google.android.gms.ads;

public class LoadAdError {
    /** The request was invalid, for instance without an ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final int code;

    LoadAdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
