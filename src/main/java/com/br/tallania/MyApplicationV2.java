/*
 * Initializes emoji rendering and Firebase when onCreate(Context) is called, and tracks whether an
 * activity is in the foreground through activity lifecycle callbacks. On resume it posts a
 * ConnectSocketEvent and on pause a DisconnectSocketEvent, except for the registration, splash and
 * Google sign-in hub screens. The running flag and the context are static and shared through the
 * static accessors.
 */
package com.br.tallania;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.br.tallania.socket.events.ConnectSocketEvent;
import com.br.tallania.socket.events.DisconnectSocketEvent;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.FirebaseStorage;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import org.greenrobot.eventbus.EventBus;

public class MyApplicationV2 implements Application.ActivityLifecycleCallbacks {

    private static MyApplicationV2 instance;

    /**
     * Null until onCreate(Context) has stored it.
     */
    private static Context context;
    /**
     * True after created, started or resumed, and false after paused, for every activity including
     * the filtered ones.
     */
    private static boolean running = false;

    public static MyApplicationV2 getInstance() {
        if (instance == null) {
            instance = new MyApplicationV2();
        }

        return instance;
    }

    public static boolean isRunning() {
        return running;
    }

    public void onCreate(Context context) {
        MyApplicationV2.context = context;
        EmojiManager.install(new IosEmojiProvider());
        FirebaseApp.initializeApp(context);
        FirebaseStorage.getInstance()
                .getApp()
                .setAutomaticResourceManagementEnabled(true);
    }

    public static Context getAppContext() {
        return MyApplicationV2.context;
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

        // The match uses simple class names only, so an activity in any package whose simple name
        // matches one of these three is also skipped. For example, resuming RegisterActivity posts
        // nothing, while resuming MainActivity posts ConnectSocketEvent.
        if( !activity.getClass().getSimpleName().equals(RegisterActivity.class.getSimpleName())
                && !activity.getClass().getSimpleName().equals(SplashScreenActivity.class.getSimpleName())
                   && !activity.getClass().getSimpleName().equals(SignInHubActivity.class.getSimpleName()))
        EventBus.getDefault().post(new ConnectSocketEvent());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d("application", "onActivityPaused");
        running = false;

        // Uses the same filter as onActivityResumed, so disconnect events are posted for exactly
        // the activities that received connect events.
        if( !activity.getClass().getSimpleName().equals(RegisterActivity.class.getSimpleName())
                && !activity.getClass().getSimpleName().equals(SplashScreenActivity.class.getSimpleName())
                   && !activity.getClass().getSimpleName().equals(SignInHubActivity.class.getSimpleName()))
            EventBus.getDefault().post(new DisconnectSocketEvent());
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
}
