/*
 * Local stand-in for com.google.android.gms.ads.AdError (play-services-ads is not served by the
 * package registry here), written for this project. The error of an interstitial that fails to
 * show; none is ever shown here.
 */
package com.google.android.gms.ads;

public class AdError {
}
