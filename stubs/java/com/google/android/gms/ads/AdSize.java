/*
 * Local stand-in for com.google.android.gms.ads.AdSize (play-services-ads is not served by the
 * package registry here), written for this project. Banner sizes in dp.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    /** 320 x 50 dp. */
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width in dp. */
    public int getWidth() {
        return width;
    }

    /** Height in dp. */
    public int getHeight() {
        return height;
    }

    /** Height in pixels for the context's screen density. */
    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
