/*
 * Holds one lazily built billing client and keeps the no-ads state in UserController in step with
 * it. Whenever a purchase is found, a HideAdsEvent is passed to e_2.a().a. setupBilling()
 * connects: it reads cached "subs" purchases first and queries purchase history once setup
 * succeeds. startRemoveAdsFlow() connects if needed and starts buying the matching
 * AppConstants.SKU_BILLING item. purchasesUpdatedListener is given to every client built here.
 * close() schedules a delayed teardown that a later setupBilling() cancels, and lastQueryOnline
 * limits reconnect attempts to one per minute.
 */
package com.mivavan.chat.app.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.B;
import com.android.billingclient.api.D;
import com.android.billingclient.api.F;
import com.android.billingclient.api.G;
import com.android.billingclient.api.I;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.v;
import com.android.billingclient.api.x;
import com.android.billingclient.api.z;
import com.mivavan.chat.app.MyApplication;
import com.mivavan.chat.app.controller.UserController;
import com.mivavan.chat.app.events.HideAdsEvent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.e_2;

public class BillingUtil {

    private static final String TAG = "BillingUtil";

    /**
     * Null until setupBilling() or startRemoveAdsFlow() builds it; the delayed close thread sets
     * it back to null.
     */
    private d_2 billingClient;
    /**
     * The pending teardown thread. While it is non-null, close() starts no new one, and only
     * setupBilling() resets it, so a second close() with no setupBilling() in between does
     * nothing.
     */
    private Thread close = null;

    /**
     * Set only when a history callback returns a() == 0. It drives setupBilling()'s one-minute
     * throttle and decides which path reads the cached purchases.
     */
    private Date lastQueryOnline = null;

    private BillingUtil() {
        //NOOP
    }

    /**
     * Only the element at index 0 of a purchase list is ever handed to noAds.
     */
    private static final int FIRST = 0;

    public static BillingUtil getInstance() {
        return Loader.INSTANCE;
    }

    /**
     * When a() is 0 and the list is non-empty, noAds gets the first purchase through
     * SingletonExecutor, while the HideAdsEvent is sent straight away without waiting for that
     * task. Every other case only logs: a() == 1 is logged as user cancelled, and anything else,
     * including 0 with a null or empty list, as another error.
     */
    private F purchasesUpdatedListener = (billingResult, purchases) -> {
        try {

            if (billingResult.a() == 0 && purchases != null && !purchases.isEmpty()) {
                SingletonExecutor.execute(() -> UserController.getInstance().noAds(purchases.get(FIRST)));
                e_2.a().a(new HideAdsEvent());

            } else {
                String errorMsg = (billingResult.a() == 1)
                                  ? "Billing user cancelled"
                                  : "Billing any other error";
                Log.d(TAG, errorMsg);
            }

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    };

    /**
     * The JVM initializes this holder class on first access, so the single BillingUtil is created
     * on the first getInstance() call and never replaced.
     */
    private static class Loader {
        static volatile BillingUtil INSTANCE = new BillingUtil();
    }

    /**
     * When the result is non-null and c() is 0, a non-empty list grants no-ads from its first
     * entry and sends HideAdsEvent, while a null or empty list calls noAds(null). Any other c()
     * leaves the stored state untouched.
     */
    private void queryCachedPurchases() {
        SingletonExecutor.execute(() -> {
            try {

                B.a_2 result = billingClient.b("subs");

                if (result != null && result.c() == 0) {

                    // Process the result.
                    List<B> list = result.b();

                    if (list != null && !list.isEmpty()) {
                        // has one purchase (non consumable)
                        UserController.getInstance().noAds(list.get(FIRST));
                        e_2.a().a(new HideAdsEvent());
                    } else {
                        UserController.getInstance().noAds(null);
                    }
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        });
    }

    /**
     * The history callback is handed back to SingletonExecutor before processing. A non-zero a()
     * in that callback changes neither the no-ads state nor lastQueryOnline.
     */
    private void queryPurchaseHistoryAsync() {
        SingletonExecutor.execute(() -> {
            try {

                billingClient.a("subs",
                        (billingResult, purchaseHistoryRecordList) -> SingletonExecutor.execute(() -> {

                            try {

                                if (billingResult.a() == 0) {

                                    // Stamped before any record is checked, so even an empty
                                    // history counts as a successful online query for
                                    // setupBilling()'s throttle.
                                    lastQueryOnline = new Date();

                                    if (purchaseHistoryRecordList != null && !purchaseHistoryRecordList.isEmpty()) {

                                        for (D purchase : purchaseHistoryRecordList) {

                                            if (purchase.b() > 0) {

                                                Date dt = new Date(purchase.b());

                                                Calendar c = Calendar.getInstance();
                                                c.setTime(dt);
                                                // Each record with a positive b(), read as epoch
                                                // milliseconds, stays valid for one calendar year:
                                                // one made 11 months ago still grants no-ads, one
                                                // made 13 months ago is skipped.
                                                c.add(Calendar.YEAR, 1);

                                                if (new Date().before(c.getTime())) {
                                                    UserController.getInstance().noAds(new B(purchase.a(), purchase.d()));
                                                    e_2.a().a(new HideAdsEvent());

                                                    // The first valid record ends the whole callback, so
                                                    // the noAds(null) below runs only when no record
                                                    // qualifies.
                                                    return;

                                                }
                                            }
                                        }
                                    }

                                    UserController.getInstance().noAds(null);
                                }

                            } catch (Exception e) {
                                AppUtils.logException(e);
                            }

                        }));

            } catch (Exception e) {
                AppUtils.logException(e);
            }
        });
    }

    /**
     * Proceeds only when billingClient.a("subscriptions") gives a() == 0. It then asks for
     * AppConstants.SKU_BILLING details of type "subs" and starts the flow with the activity for
     * the first returned G whose a() is contained in SKU_BILLING. At most one flow starts, and
     * nothing happens when the list is empty or nothing matches.
     */
    private void removeAdsFlow(final Activity activity) {
        try {

            z billingResult = billingClient.a("subscriptions");

            if (billingResult.a() == 0) {

                I.a_2 queryParamsSub = I.c();
                queryParamsSub.a(AppConstants.SKU_BILLING);
                queryParamsSub.a("subs");
                billingClient.a(queryParamsSub.a(), (result, skuDetailsList) -> {

                    try {

                        if (result.a() == 0) {
                            if (skuDetailsList != null && !skuDetailsList.isEmpty()) {

                                for (G skuDetails : skuDetailsList) {

                                    if (AppConstants.SKU_BILLING.contains(skuDetails.a())) {

                                        x.a_2 builder = x.j();
                                        builder.a(skuDetails);
                                        billingClient.a(activity, builder.a());

                                        return;
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }

                });
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Waits 5 seconds on a new thread, then calls billingClient.a() and drops the client only if
     * MyApplication.isRunning() is false. A setupBilling() call within that window interrupts the
     * sleep, which only logs "cancel close".
     */
    public void close() {

        if (close == null) {
            close = new Thread(() -> {
                try {

                    Thread.sleep(TimeUnit.SECONDS.toMillis(5));

                    if (!MyApplication.isRunning() && billingClient != null) {
                        billingClient.a();
                        billingClient = null;
                    }

                } catch (InterruptedException e) {
                    Log.d(TAG, "cancel close");
                } catch (Exception ex) {
                    Log.e(TAG, ex.getLocalizedMessage(), ex);
                }
            }
                               );
            close.start();
        }

    }

    public void setupBilling(Context context) {

        try {

            // Cancelling first keeps a just-scheduled teardown from discarding the client being
            // set up here.
            if (close != null && close.isAlive()) {
                close.interrupt();
            }

            close = null;

            if (billingClient == null) {
                d_2.a_2 builder = d_2.a(context);
                builder.b();
                builder.a(purchasesUpdatedListener);
                billingClient = builder.a();
            }

            // Connects only while b() returns false and the last successful online query is absent
            // or older than one minute. For example, 30 seconds after such a query nothing
            // happens, while after 90 seconds it reconnects.
            if (!billingClient.b()
                    && (lastQueryOnline == null || System.currentTimeMillis() - lastQueryOnline.getTime() > TimeUnit.MINUTES.toMillis(1))) {

                // Before the first successful online query, cached purchases are read at once, so
                // the no-ads state is set without waiting for the connection.
                if (lastQueryOnline == null) {
                    queryCachedPurchases();
                }

                billingClient.a(new v() {
                    @Override
                    public void onBillingServiceDisconnected() {

                        Log.d(TAG, "onBillingServiceDisconnected");

                        // After a successful online query, a lost connection falls back to the
                        // cached read. Before one, nothing runs here, because the cached read was
                        // already started above.
                        if (lastQueryOnline != null) {
                            queryCachedPurchases();
                        }
                    }

                    @Override
                    public void onBillingSetupFinished(z billingResult) {
                        if (billingResult.a() == 0) {
                            // Only a() == 0 leads to the history query, which in turn is what sets
                            // lastQueryOnline.
                            queryPurchaseHistoryAsync();
                        }
                    }

                });

            }

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Unlike setupBilling(), a client built here skips builder.b(). The flow starts right away
     * when b() is true, otherwise only after setup reports a() == 0; a disconnect only logs.
     */
    public void startRemoveAdsFlow(final Activity activity) {
        try {

            if (billingClient == null) {
                d_2.a_2 builder = d_2.a(activity);
                builder.a(purchasesUpdatedListener);
                billingClient = builder.a();
            }

            if (!billingClient.b()) {
                billingClient.a(new v() {
                    @Override
                    public void onBillingServiceDisconnected() {
                        Log.d(TAG, "onBillingServiceDisconnected");
                    }

                    @Override
                    public void onBillingSetupFinished(z billingResult) {
                        if (billingResult.a() == 0) {
                            removeAdsFlow(activity);
                        }
                    }

                });
            } else {
                removeAdsFlow(activity);
            }

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

}
