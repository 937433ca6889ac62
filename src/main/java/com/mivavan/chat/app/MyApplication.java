package com.mivavan.chat.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.FlowLiveDataConversions;

import com.google.firebase.FirebaseApp;

import com.mivavan.chat.app.data.dao.ConfigDao;
import com.mivavan.chat.app.data.usecase.ConfigUseCase;
import com.mivavan.chat.app.data.usecase.SocketSessionUseCase;
import com.mivavan.chat.app.data.usecase.UserUseCase;

import javax.inject.Inject;

/**
 * The Hilt application. It starts the socket session and follows the activities: an activity in
 * front brings the chat connection to the foreground (for a user with a local profile), a paused
 * one sends it to the background, where the session disconnects after its delays. An account
 * disconnect brings the splash back and a ban opens the banned screen.
 */
public class MyApplication extends Hilt_MyApplication implements Application.ActivityLifecycleCallbacks {

    public static MyApplication instance;

    private static boolean running = false;

    @Inject
    public SocketSessionUseCase socketSessionUseCase;

    @Inject
    public UserUseCase userUseCase;

    @Inject
    public ConfigUseCase configUseCase;

    @Inject
    public ConfigDao configDao;

    public static MyApplication getInstance() {
        return instance;
    }

    /** True while an activity of the app is resumed. */
    public static boolean isRunning() {
        return running;
    }

    @Override
    public void onCreate() {
        instance = this;
        // Before injection: the Firebase-backed use cases look up the default app when built.
        FirebaseApp.initializeApp(this);
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        applyStoredTheme();
        socketSessionUseCase.initialize();
        FlowLiveDataConversions.asLiveData(userUseCase.getAccountDisconnectedEvent())
                .observeForever(disconnected -> socketSessionUseCase.handleAccountDisconnected(this));
        FlowLiveDataConversions.asLiveData(userUseCase.getBannedEvent())
                .observeForever(banned -> socketSessionUseCase.handleAccountBanned(this));
    }

    /** The night mode the settings stored ("theme"), before the first screen; none follows the system. */
    public void applyStoredTheme() {
        String theme = configDao.getValue("theme");
        AppCompatDelegate.setDefaultNightMode(theme.isEmpty() ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : Integer.parseInt(theme));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        running = true;
        socketSessionUseCase.setForegroundActivityName(activity.getClass().getName());
        if (userUseCase.haveLocalDetail()) {
            socketSessionUseCase.onChatForeground(userUseCase.getUserId());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        running = false;
        socketSessionUseCase.onChatBackground();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
