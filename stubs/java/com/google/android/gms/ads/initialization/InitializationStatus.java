/*
 * Local stand-in for com.google.android.gms.ads.initialization.InitializationStatus
 * (play-services-ads is not served by the package registry here), written for this project. The
 * status MobileAds.initialize reports; here it is always empty, since no ad adapter exists.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
