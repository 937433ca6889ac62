/*
 * Throttles ads with two timestamps kept on one shared instance: when ads were last shown and when
 * they were last loaded. Both are compared against a minute interval read from ConfigController,
 * and the interval falls back to 3 minutes when that value is empty. load() restores the shown
 * time from config, and updateLastAdsDate() writes it back in the same format, so the show
 * throttle carries across instances once load() has run. The loaded time exists only in memory and
 * feeds mustReload(). getAdRequest() is a static helper that does not touch this state.
 */
package com.mivavan.chat.app.util;

import android.util.Log;

import com.google.android.gms.ads.d_2;
import com.mivavan.chat.app.controller.ConfigController;

import java.util.Date;

public class AdsUtils {

    private static final String TAG = "AdsUtils";

    private AdsUtils() {

        //NOOP
    }

    /**
     * Created on the first getInstance() call and reused for every later call.
     */
    private static AdsUtils instance;
    /**
     * Null until load() finds a stored value or updateLastAdsDate() runs; while it is null,
     * canShowAds() returns true unless ads are removed.
     */
    private Date lastShowAds;
    /**
     * Never persisted, so a new instance starts with mustReload() returning true.
     */
    private Date lastLoadAds;

    private static final String CONF_LAST_TIME_SHOW_ADS = "last_show_ads_dt";
    private static final String CONF_INTERVAL_SHOW_ADS = "interval_show_ads";
    private static final String DEFAULT_INTERVAL_ADS_MINUTES = "3";


    /**
     * Builds a fresh d_2 on every call from a new d_2.a_2, passing each fixed string to b() before
     * a(); nothing is cached.
     */
    public static d_2 getAdRequest() {
        d_2.a_2 adRequestBuilder = new d_2.a_2();
        adRequestBuilder.b("C68ACE5BF5D0590B79E7E163A0939BF8"); // test tablet
        adRequestBuilder.b("42EC3B103B49E2F91676FE00A49F01F4"); // test mobile
        adRequestBuilder.b("9D90EADD4576E8100777AFBF4C8C7641"); // test tablet
        adRequestBuilder.b("58C30FCB6E172E9438061C4747959B24"); // test mobile
        adRequestBuilder.b("D683BC7193F1E2A7D294B96DC3CF536A"); // test tablet
        adRequestBuilder.b("6BA8783E407290A90DF7FBD4AAD76888"); // test mobile
        adRequestBuilder.b("D8512EF5F46C68ECB58CA70D44AFB0FF"); // test tablet
        adRequestBuilder.b("589A76887A075F53A56A3C2C04168C77"); // test mobile
        adRequestBuilder.b("CCF87F7C861CABACFFED2D4D727C768B"); // test tablet
        adRequestBuilder.b("E6664D362C386ABEE165E8EA5A3D138D"); // test tablet
        return adRequestBuilder.a();
    }

    public static AdsUtils getInstance() {

        if (instance == null) {
            instance = new AdsUtils();
        }

        return instance;
    }

    /**
     * Returns false whenever getRemoveAds() is true. Otherwise it returns true when nothing has
     * been shown yet or when the configured minutes have passed. Example: an empty config value
     * gives "3", so a diffMinutes result of 2 yields false and 3 yields true.
     */
    public boolean canShowAds() {

        boolean canShow = true;

        try {
            if (!ConfigController.getInstance().getRemoveAds()) {

                if (lastShowAds == null) {
                    canShow = true;
                } else {

                    String intervalString = ConfigController.getInstance().getConfig(CONF_INTERVAL_SHOW_ADS);
                    int interval = Integer.parseInt(AppUtils.isEmpty(intervalString) ? DEFAULT_INTERVAL_ADS_MINUTES : intervalString);

                    canShow = AppUtils.diffMinutes(new Date(), lastShowAds) >= interval;

                }

            } else {
                canShow = false;
            }
        } catch (Exception e) {
            // Any exception, such as a non-numeric interval failing parseInt, leaves canShow at
            // its initial true.
            AppUtils.logException(e);
            Log.e(TAG, e.getLocalizedMessage(), e);
        }

        return canShow;

    }

    public void load() {
        SingletonExecutor.execute(() -> {

            try {
                String lastDtFromConf = ConfigController.getInstance().getConfig(CONF_LAST_TIME_SHOW_ADS);

                if (!AppUtils.isEmpty(lastDtFromConf)) {
                    // Parsed with the same GsonUTCDateAdapter format that updateLastAdsDate()
                    // writes with, so the stored string round-trips; an empty stored value leaves
                    // the field as it was.
                    this.lastShowAds = GsonUTCDateAdapter.getUTCFormat().parse(lastDtFromConf);
                }
            } catch (Exception e) {
                Log.e(TAG, e.getLocalizedMessage(), e);
                AppUtils.logException(e);
            }

        });
    }

    /**
     * Uses the same interval key and 3-minute default as canShowAds(), but measures from
     * lastLoadAds. If reading or parsing the interval throws, the result stays false, because
     * lastLoadAds was non-null.
     */
    public boolean mustReload() {

        boolean mustReload = lastLoadAds == null;

        if (!mustReload) {
            try {

                String intervalString = ConfigController.getInstance().getConfig(CONF_INTERVAL_SHOW_ADS);
                int interval = Integer.parseInt(AppUtils.isEmpty(intervalString) ? DEFAULT_INTERVAL_ADS_MINUTES : intervalString);

                mustReload = AppUtils.diffMinutes(new Date(), lastLoadAds) >= interval;

            } catch (Exception e) {
                Log.e(TAG, e.getLocalizedMessage(), e);
                AppUtils.logException(e);
            }

        }
        return mustReload;

    }

    /**
     * The field is set first, so canShowAds() sees the new time at once. Only the config write
     * goes to SingletonExecutor, and that task formats whatever lastShowAds holds when it runs.
     */
    public void updateLastAdsDate() {
        this.lastShowAds = new Date();

        SingletonExecutor.execute(() -> ConfigController.getInstance().insert(CONF_LAST_TIME_SHOW_ADS,
                GsonUTCDateAdapter.getUTCFormat().format(this.lastShowAds)));
    }

    /**
     * From this call on, mustReload() returns false until the interval has passed again.
     */
    public void updateLastLoadedAds() {
        this.lastLoadAds = new Date();
    }


}
