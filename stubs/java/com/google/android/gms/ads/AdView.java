/*
 * Local stand-in for com.google.android.gms.ads.AdView (play-services-ads is not served by the
 * package registry here), written for this project. An empty FrameLayout, so Compose's
 * AndroidView can host it; every loadAd reports "no fill" to its AdListener at once.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /** No ad is ever requested, so the unit id is not kept. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Nothing is drawn, so the size is not kept; the host lays the view out. */
    public void setAdSize(AdSize adSize) {
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads complete at once, so no load is ever in flight. */
    public boolean isLoading() {
        return false;
    }

    /** Reports onAdFailedToLoad(code 3, "no fill") to the current listener before returning. */
    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(new LoadAdError(3, "no fill"));
        }
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
