/*
 * Decides where the app goes at launch: an optional EU consent step, a Firebase token refresh, an
 * optional interstitial ad, then MainActivity or RegisterActivity. onCreate starts Load, which
 * reads the VERIFY_EU_CONSENT setting and either requests consent info or goes straight to
 * checkUserToken. The consent callbacks lead back to checkUserToken, which always ends in showAds,
 * and the ad callbacks or the remove-ads setting then call nextActivity. Shared state is the
 * FirebaseAuth instance, the interstitial, the consent form and ConfigController settings, which
 * earlier steps write and nextActivity forwards as intent extras.
 */
package com.mivavan.chat.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.o;
import androidx.appcompat.widget.AppCompatButton;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.i;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.q;
import com.mivavan.chat.app.controller.ConfigController;
import com.mivavan.chat.app.controller.FirebaseController;
import com.mivavan.chat.app.controller.UserController;
import com.mivavan.chat.app.entity.LoginMethods;
import com.mivavan.chat.app.events.UserNeedCreateEvent;
import com.mivavan.chat.app.socket.SocketOnlineSingleton;
import com.mivavan.chat.app.socket.events.ConnectSocketEvent;
import com.mivavan.chat.app.task.DeleteOldTalks;
import com.mivavan.chat.app.util.AdsUtils;
import com.mivavan.chat.app.util.AppConstants;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.SingletonExecutor;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.e_2;

public class SplashScreenActivity extends o {

    private static final String TAG = "SplashScreen";

    private View progress;

    private AppCompatButton retry;

    /**
     * Blocking client for the login-methods request; a stalled server fails after 10 s to connect
     * or 15 s per read or write, which surfaces as an IOException that loginMethods retries.
     */
    private OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS).build();

    private FirebaseAuth mAuth;

    /**
     * Created and given its unit id in onCreate; showAds attaches its listener and then makes the
     * request.
     */
    h interstitial;

    /**
     * Kept in a field so the load callback can call form.b() on the form built in consentForm.
     */
    ConsentForm form;

    /**
     * Every branch ends in showAds, so the ad step runs whether or not a user exists and whether
     * or not the token call succeeds.
     */
    private void checkUserToken() {
        SingletonExecutor.execute(() -> {
            q user = mAuth.a();

            // The login method comes from FirebaseController; only an exact "password" takes this
            // branch.
            if (user != null && "password".equals(FirebaseController.getInstance().getLoginMethod())) {
                // Password logins are signed out on start
                mAuth.c();
                showAds();
            } else if (user != null) {
                // isOnline() is passed to user.a; showAds is reached on either task outcome, with
                // the token stored first only on success.
                user.a(isOnline()).a(tokenTask -> {
                    if (tokenTask.e()) {
                        SingletonExecutor.execute(() -> {
                            FirebaseController.getInstance().updateFirebaseToken(tokenTask);
                            showAds();
                        });
                    } else {
                        showAds();
                    }
                });
            } else {
                showAds();
            }
        });
    }

    /**
     * Showing the form happens in onConsentFormLoaded; closing it or an error resumes the launch
     * through checkUserToken.
     */
    private void consentForm(){
        try {
            // If the URL can't be built, the error is logged and the builder receives null.
            URL url = null;

            try {
                url = new URL("https://www.privacy.example/privacypolicy.html");
            } catch (MalformedURLException e) {
                Log.e(TAG, e.getLocalizedMessage(), e);
            }

            form = new ConsentForm.Builder(this, url).a(new ConsentFormListener() {
                @Override
                public void onConsentFormLoaded() {
                    try {
                        form.b();
                    } catch (final Exception e) {
                        AppUtils.logException(e);
                    }
                }

                @Override
                public void onConsentFormOpened() {
                }

                @Override
                public void onConsentFormClosed(final ConsentStatus userPrefs, final Boolean userCanSetAds) {
                    // Writing "false" makes Load skip the consent request on later launches,
                    // because it only requests when this setting is "true".
                    SingletonExecutor.execute(() -> ConfigController.getInstance().insert("VERIFY_EU_CONSENT", "false"));
                    checkUserToken();
                }

                @Override
                public void onConsentFormError(final String errorDescription) {
                    checkUserToken();
                }
            }).c().b().a();

            form.a();
        }catch(final Exception e){
            AppUtils.logException(e);
        }
    }

    /**
     * Records in SHOW_EU_CONSENT whether ConsentInformation's d() held, a value nextActivity later
     * forwards to RegisterActivity; the form is only built when it held.
     */
    private void euConsent(){
        if(ConsentInformation.a(this).d()){
            SingletonExecutor.execute(() -> ConfigController.getInstance().insert("SHOW_EU_CONSENT", "true"));
            consentForm();
        }else{
            SingletonExecutor.execute(() -> ConfigController.getInstance().insert("SHOW_EU_CONSENT", "false"));

            checkUserToken();
        }
    }

    /**
     * Reached from nextActivity when local detail exists with the "anonymous" login method but
     * there is no current Firebase user.
     */
    private void firebaseAuthWithAnonymous() {
        Log.d(TAG, "firebaseAuthWithAnonymous");

        e_2.a().a(new UserNeedCreateEvent());

        mAuth.b().a(this, signInTask -> {
            if (signInTask.e()) {
                SingletonExecutor.execute(() -> {
                    Log.d(TAG, "signInAnonymously:success");

                    q user = mAuth.a();

                    // Without a user, this pass returns here, and neither settings nor navigation
                    // change.
                    if (user == null) {
                        return;
                    }

                    // show_captcha is only seeded when empty, so any value already stored is kept.
                    if (AppUtils.isEmpty(ConfigController.getInstance().getConfig("show_captcha"))){
                        ConfigController.getInstance().insert("show_captcha", "true");
                    }

                    ConfigController.getInstance().insert("fire_base_uid", user.C());
                    ConfigController.getInstance().insert("login", user.A());

                    // nextActivity runs whether or not the token task succeeded; with a user now
                    // present, it takes the MainActivity branch as long as local detail still
                    // exists.
                    user.a(false).a(tokenTask -> {
                        if (tokenTask.e()) {
                            SingletonExecutor.execute(() -> FirebaseController.getInstance().updateFirebaseToken(tokenTask));
                        }

                        nextActivity();
                    });
                });
            } else {
                // On failure the retry button is shown so the user can try again
                runOnUiThread(() -> {
                    progress.setVisibility(View.GONE);
                    retry.setVisibility(View.VISIBLE);
                });
            }
        });
    }

    /**
     * Requests URL_SOCKET + "/login/methods" and parses the body with AppUtils.gson(). Returns
     * null when the body is null or network errors persist, and an empty LoginMethods for any
     * other exception, so in that case nextActivity still moves on to registration.
     */
    private LoginMethods loginMethods(int count) {
        Response response = null;
        try {
            Request request = new Request.Builder()
                    .url(AppConstants.URL_SOCKET + "/login/methods")
                    .build();

            response = client.newCall(request).execute();

            if (response.body() != null) {
                return AppUtils.gson().a(response.body().string(), LoginMethods.class);
            }
        } catch (IOException e) {
            Log.e(TAG, e.getLocalizedMessage(), e);

            // Network errors are retried a few times before giving up
            if (count < 3) {
                return loginMethods(count+1);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            return new LoginMethods();
        }

        return null;
    }

    /**
     * Three outcomes: local detail plus a Firebase user opens MainActivity; local detail with the
     * "anonymous" method and no user signs in anonymously; anything else fetches login methods and
     * opens RegisterActivity, or shows retry if that fetch returns null.
     */
    final void nextActivity() {
        // Work goes to SingletonExecutor because loginMethods makes a blocking HTTP call; every UI
        // change is posted back with runOnUiThread.
        SingletonExecutor.execute(() -> {
            q user = mAuth.a();

            if (UserController.getInstance().haveLocalDetail() && user != null) {
                if (AppUtils.isEmpty(ConfigController.getInstance().getConfig("show_captcha"))){
                    ConfigController.getInstance().insert("show_captcha", "true");
                }

                runOnUiThread(() -> {
                    // startService catches its own exceptions, so a socket or cleanup failure
                    // can't stop MainActivity from opening.
                    startService();

                    Intent myIntent = new Intent(SplashScreenActivity.this, MainActivity.class);
                    // These flags together with finish() keep the splash screen from remaining on
                    // the back stack.
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(myIntent);

                    finish();
                });
            } else if (UserController.getInstance().haveLocalDetail() && user == null && UserController.getInstance().getLoginMethod().equals("anonymous")) {
                firebaseAuthWithAnonymous();
            } else {
                LoginMethods loginMethods = loginMethods(0);

                if (loginMethods != null) {
                    // Server configs are handed to ConfigController before the consent settings
                    // are read on the UI thread below.
                    ConfigController.getInstance().receive(loginMethods.getConfigs());

                    runOnUiThread(() -> {
                        // Defaults match Load and euConsent: verify stays "true" until the form
                        // has been closed, and show stays "false" unless euConsent recorded
                        // "true".
                        final String verifyConsent = ConfigController.getInstance().getConfigOrDefault("VERIFY_EU_CONSENT", "true");
                        final String showConsent = ConfigController.getInstance().getConfigOrDefault("SHOW_EU_CONSENT", "false");

                        final Intent myIntent = new Intent(SplashScreenActivity.this, RegisterActivity.class);
                        myIntent.putExtra("lm", loginMethods);
                        myIntent.putExtra("VERIFY_EU_CONSENT", verifyConsent);
                        myIntent.putExtra("SHOW_EU_CONSENT", showConsent);
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                        startActivity(myIntent);

                        finish();
                    });
                } else {
                    // Retry is the only way forward here; its click handler reruns nextActivity.
                    runOnUiThread(() -> {
                        progress.setVisibility(View.GONE);
                        retry.setVisibility(View.VISIBLE);
                    });
                }
            }
        });
    }

    /**
     * Skips the ad when ConfigController reports ads removed. Otherwise, a failed load, a closed
     * ad or a load while the app isn't running each call nextActivity; a load while running shows
     * the ad and continues on close.
     */
    private void showAds() {
        if (ConfigController.getInstance().getRemoveAds()) {
            nextActivity();
        } else {
            runOnUiThread(() -> {
                // The listener is attached before the request below so the load result has a
                // receiver.
                interstitial.a(new b_2() {

                    @Override
                    public void onAdLoaded() {
                        // The ad is only shown when MyApplication.isRunning() is true; otherwise
                        // the launch continues without it.
                        if (MyApplication.isRunning()) {
                            runOnUiThread(() -> interstitial.d());
                        } else {
                            nextActivity();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        // Only a closed ad updates the last ads date; a failed or unshown ad
                        // leaves it as it was.
                        AdsUtils.getInstance().updateLastAdsDate();
                        nextActivity();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        nextActivity();
                    }
                });

                interstitial.a(AdsUtils.getAdRequest());
            });
        }
    }

    private void startService() {
        try {
            SocketOnlineSingleton.getInstance().onConnectSocketEvent(new ConnectSocketEvent());

            new DeleteOldTalks().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }
    }

    /**
     * False when the manager is missing, there is no active network, it isn't connected, or any
     * exception is thrown.
     */
    protected boolean isOnline() {
        boolean online;

        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            online = cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
        } catch (final Exception e) {
            online = false;
        }

        return online;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // All setup shares one try: an exception is logged, and the remaining steps, including
        // starting Load, are skipped.
        try {
            AdsUtils.getInstance().load();

            progress = findViewById(R.id.progress);

            retry = findViewById(R.id.retry);
            // Retry resumes at nextActivity, not at the consent or ad steps.
            retry.setOnClickListener(v -> {
                progress.setVisibility(View.VISIBLE);
                retry.setVisibility(View.GONE);
                nextActivity();
            });

            mAuth = FirebaseAuth.getInstance();

            // Runs before the interstitial is created and given its unit id below.
            i.a(this, getResources().getString(R.string.ad_unit_app_id));

            interstitial = new h(this);

            interstitial.a(getResources().getString(R.string.ad_unit_id_splash_screen));

            new Load().execute();
        } catch (final Exception e) {
            AppUtils.logException(e);
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    /**
     * Requests consent info for the publisher id; success continues in euConsent, while failure
     * skips consent and goes to checkUserToken.
     */
    public void requestConsentInfoUpdate() {
        ConsentInformation consentInformation = ConsentInformation.a(this);

        String[] publisherIds = {getString(R.string.publisher_id)};

        consentInformation.a(publisherIds, new ConsentInfoUpdateListener() {

            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d(TAG, "onConsentInfoUpdated");
                euConsent();
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Log.d(TAG, "onFailedToUpdateConsentInfo");
                checkUserToken();
            }
        });

    }

    /**
     * Reads the setting off the UI thread, then acts on it in onPostExecute on the UI thread.
     */
    @SuppressLint("StaticFieldLeak")
    class Load extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {
            final String verifyConsent = ConfigController.getInstance().getConfigOrDefault("VERIFY_EU_CONSENT", "true");

            // Any stored value other than exactly "true" skips the consent request.
            return verifyConsent.equals("true");
        }

        @Override
        protected void onPostExecute(Boolean verifyConsent) {
            if(verifyConsent){
                requestConsentInfoUpdate();
            }else{
                checkUserToken();
            }
        }
    }
}
