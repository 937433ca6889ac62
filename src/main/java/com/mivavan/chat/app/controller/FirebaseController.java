/*
 * Tracks the Firebase sign-in state through settings kept by ConfigController: the token, the uid
 * and a UTC timestamp of when the token last changed. updateFirebaseToken writes these from a
 * finished token task, needRefreshToken reads the timestamp to decide whether a new token is due,
 * and getAuthenticateUser packs the stored values with the user id. getLoginMethod reports which
 * sign-in provider the current user came from.
 */
package com.mivavan.chat.app.controller;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.UserInfo;
import com.mivavan.chat.app.entity.AuthenticateUser;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.GsonUTCDateAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class FirebaseController {

    private static String TAG = "FirebaseController";

    public static FirebaseController getInstance() {
        return Loader.INSTANCE;
    }

    /**
     * Parses the stored fire_base_token_dt with the same UTC format used to write it; a missing or
     * unparsable value gives the current time, so needRefreshToken then reports no refresh.
     */
    private Date getLastTokenDate() {

        Date wrRet;

        try {
            String lastDate = ConfigController.getInstance().getConfig("fire_base_token_dt");

            if (AppUtils.isEmpty(lastDate)) {
                wrRet = new Date();
            } else {
                wrRet = GsonUTCDateAdapter.getUTCFormat().parse(lastDate);
            }

        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            wrRet = new Date();
        }

        return wrRet;

    }

    /**
     * Built from stored settings only, without contacting Firebase; any exception while doing so
     * is logged and null is returned.
     */
    public AuthenticateUser getAuthenticateUser() {
        try {
            return new AuthenticateUser(UserController.getInstance().getUserId(),
                    ConfigController.getInstance().getConfig("fire_base_token"),
                    ConfigController.getInstance().getConfig("fire_base_uid"),
                    ConfigController.getInstance().getConfig("login"),
                    148);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        return null;
    }

    public String getLoginMethod() {
        return getLoginMethod(FirebaseAuth.getInstance().getCurrentUser());
    }

    /**
     * Returns the first linked provider id other than firebase, such as google.com; a user with
     * only the firebase entry gets user.getProviderId(), a null or anonymous user gets anonymous,
     * and an exception gets firebase.
     */
    public String getLoginMethod(FirebaseUser user) {
        try {
            if (user != null && !user.isAnonymous()) {
                for (UserInfo profile : user.getProviderData()) {
                    // Id of the provider (ex: google.com)
                    String providerId = profile.getProviderId();
                    if (!"firebase".equals(providerId)) {
                        return providerId;
                    }
                }
                return user.getProviderId();
            }
            return "anonymous";
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        return "firebase";
    }

    public boolean needRefreshToken() {
        // refresh when the stored token date is older than 30 minutes
        Calendar calendar = GregorianCalendar.getInstance();
        // Example: at 12:00 the cutoff is 11:30, so a token stamped 11:20 needs refreshing and one
        // stamped 11:40 does not.
        calendar.add(Calendar.MINUTE, -30);
        return getLastTokenDate().before(calendar.getTime());
    }

    public void updateFirebaseToken(Task<GetTokenResult> result) {
        try {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            // Nothing is stored unless a user is signed in and the task succeeded with a non-null
            // result.
            if (user != null && result.isSuccessful() && result.getResult() != null) {
                boolean needUpdateDate = false;
                String fb_token = ConfigController.getInstance().getConfig("fire_base_token");
                String refTemp = ConfigController.getInstance().getConfig("fire_base_token");

                if (!AppUtils.isEmpty(fb_token) && !AppUtils.isEmpty(refTemp) && fb_token.equals(result.getResult().getToken())) {
                    needUpdateDate = false;
                } else {
                    needUpdateDate = true;
                }

                if (!ConfigController.getInstance().getConfig("fire_base_uid").equals(user.getUid())) {
                    ConfigController.getInstance().insert("fire_base_uid", user.getUid());
                }
                ConfigController.getInstance().insert("fire_base_token", result.getResult().getToken());

                // The timestamp moves only when the token is new or differs from the stored one,
                // so repeated calls with an unchanged token keep the original date and
                // needRefreshToken still fires 30 minutes after the last change.
                if (needUpdateDate || AppUtils.isEmpty(refTemp)) {
                    ConfigController.getInstance().insert("fire_base_token_dt", GsonUTCDateAdapter.getUTCFormat().format(new Date()));
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }
    }

    private static class Loader {

        static volatile FirebaseController INSTANCE = new FirebaseController();
    }

}
