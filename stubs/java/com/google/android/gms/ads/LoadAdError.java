/*
 * Local stand-in for com.google.android.gms.ads.LoadAdError (play-services-ads is not served by
 * the package registry here), written for this project. The error every ad load reports here:
 * code 3, "no fill".
 */
package com.google.android.gms.ads;

public final class LoadAdError {

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
