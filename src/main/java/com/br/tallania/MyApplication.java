/*
 * Sets up emoji rendering, Firebase and remote config when onCreate(Context) is called, then uses
 * activity lifecycle callbacks to track whether an activity is in the foreground. Each resume
 * posts a ConnectSocketEvent and attaches the auth-state listener, and each pause posts a
 * DisconnectSocketEvent and detaches it, so auth changes are handled only while an activity is
 * resumed. The listener runs its work on a single background executor. When no user is signed in
 * it calls signIn, which either signs in with credentials from remote config or syncs the user.
 * onCreate must run before the first resume, or the listener is still null and is never attached.
 */
package com.br.tallania;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.br.tallania.controller.UserController;
import com.br.tallania.events.UserNeedCreateEvent;
import com.br.tallania.socket.events.ConnectSocketEvent;
import com.br.tallania.socket.events.DisconnectSocketEvent;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.storage.FirebaseStorage;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class MyApplication implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "MyApplication";

    /**
     * Created lazily by getInstance and shared through that static accessor.
     */
    private static MyApplication instance;

    /**
     * Set only in onCreate, so getAppContext returns null until onCreate has run.
     */
    private static Context context;
    /**
     * Set true on created, started and resumed, and false on paused; stopped leaves it alone.
     * Switching from activity A to B pauses A (false) and then resumes B (true).
     */
    private static boolean running = false;

    private FirebaseAuth.AuthStateListener mAuthListener;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * With one worker thread, the listener's callbacks are queued and run one at a time, in the
     * order they fire, off the thread that delivered them.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }

        return instance;
    }

    public static boolean isRunning() {
        return running;
    }

    public void onCreate(Context context) {
        MyApplication.context = context;
        EmojiManager.install(new IosEmojiProvider());
        FirebaseApp.initializeApp(context);
        FirebaseStorage.getInstance()
                .getApp()
                .setAutomaticResourceManagementEnabled(true);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // The listener is only built here; it is attached in onActivityResumed, and each firing
        // hands the actual work to the executor.
        mAuthListener = firebaseAuth -> executor.execute(() -> {
            FirebaseUser user = firebaseAuth.getCurrentUser();
            if (user != null) {
                // User is signed in
                Log.d(TAG, "onAuthStateChanged:signed_in:" + user.getUid());
            } else {
                // User is signed out
                Log.d(TAG, "onAuthStateChanged:signed_out");
                // A signed-out state triggers signIn on the executor thread.
                signIn();
            }
        });
    }

    public static Context getAppContext() {
        return MyApplication.context;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Log.d("application", "onActivityCreated");
        running = true;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d("application", "onActivityStarted");
        running = true;

    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d("application", "onActivityResumed");
        running = true;

        // Posted on every resume, whether or not onCreate has built the listener.
        EventBus.getDefault().post(new ConnectSocketEvent());
        if(mAuthListener != null) {
            // Paired with the removal in onActivityPaused, so the listener is registered only
            // while an activity is resumed.
            FirebaseAuth.getInstance().addAuthStateListener(mAuthListener);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d("application", "onActivityPaused");
        running = false;

        EventBus.getDefault().post(new DisconnectSocketEvent());
        if(mAuthListener != null) {
            FirebaseAuth.getInstance().removeAuthStateListener(mAuthListener);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d("application", "onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Log.d("application", "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d("application", "onActivityDestroyed");
    }

    /**
     * Does nothing unless the profile is active. The current user is checked again here because it
     * can change between the listener firing and this task running. With no user, a
     * UserNeedCreateEvent is posted if there is no local detail, and then an email/password
     * sign-in starts whose completion is only logged. With a user, sync runs instead.
     */
    private void signIn() {
        try {
            if(UserController.getInstance().profileActive()) {
                if ((FirebaseAuth.getInstance().getCurrentUser() == null)) {
                    if (!UserController.getInstance().haveLocalDetail()) {
                        EventBus.getDefault().post(new UserNeedCreateEvent());
                    }

                    // Defaults are set before reading, so "user" and "pass" fall back to the
                    // values in the XML resource when no fetched values are active.
                    mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
                    String user = mFirebaseRemoteConfig.getString("user");
                    String pass = mFirebaseRemoteConfig.getString("pass");

                    FirebaseAuth.getInstance().signInWithEmailAndPassword(user, pass)
                            .addOnCompleteListener(task -> Log.d("FirebaseAuth", "addOnCompleteListener"));
                } else {
                    UserController.getInstance().sync();
                }
            }
        } catch(Exception e) {
            // Any exception is reported and swallowed, so it never escapes into the executor task.
            Crashlytics.logException(e);
        }
    }
}
