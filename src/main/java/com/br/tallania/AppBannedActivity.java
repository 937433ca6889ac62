/*
 * Shows a blocked screen while the user is banned, and goes back to MainActivity once the ban is
 * over. onCreate shows the ban end time from the user's config and registers for BannedEvent.
 * onResume checks the ban at once and, if it still holds, starts a timer that repeats the check
 * every two seconds. onPause and onDestroy stop that timer. A BannedEvent reporting no ban, or a
 * timer check that finds the ban lifted, starts MainActivity and finishes this screen. The timer
 * and its running flag are static, so every instance of this activity shares them.
 */
package com.br.tallania;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import com.br.tallania.controller.UserController;
import com.br.tallania.entity.UserConfig;
import com.br.tallania.events.BannedEvent;
import com.crashlytics.android.Crashlytics;

import java.text.DateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity a ser usado em caso de o app ser bloqueado temporariamente
 */
public class AppBannedActivity extends AppCompatActivity {

    private static final String TAG = "AppBannedActivity";

    /**
     * Shared by all instances. A cancelled Timer cannot be rescheduled, so startCheck builds a new
     * one each time.
     */
    private static Timer timerCheck = null;
    /**
     * Keeps at most one timer scheduled. It is set in startCheck and cleared in stopCheck.
     */
    private static boolean timerCheckRunning = false;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Log.d("AppBannedActivity", "onCreate");

            setContentView(R.layout.activity_main_blocked);

            TextView txtBlocked = (TextView) findViewById(R.id.txtBlocked);

            UserConfig userConfig = UserController.getInstance().getUser().getUserConfig();
            // The end time is shown only when the user is banned and a ban time exists; otherwise
            // the layout's own text stays.
            if (userConfig.isBanned()) {
                Date bannedTime = userConfig.getBannedTime();
                if (bannedTime != null) {
                    txtBlocked.setText(getResources().getString(R.string.banned_until,
                            DateFormat.getDateTimeInstance().format(bannedTime)));
                }
            }

            // From here on onBannedEvent gets BannedEvent posts on the main thread, until
            // onDestroy unregisters.
            EventBus.getDefault().register(this);

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        Log.d("AppBannedActivity", "onCreate");
        // A false result means the ban is over, so the screen leaves at once instead of starting
        // the polling timer.
        if (!UserController.getInstance().verifyAppBanned(false)) {
            Intent it = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(it);
            finish();
        } else {
            //set no banimento do usuario o timer de verificacao
            startCheck();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Polling runs only while the screen is in the foreground; onResume starts it again.
        stopCheck();
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannedEvent(BannedEvent event) {
        if (!event.isBanned()) {
            stopCheck();
            Intent it = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(it);
            finish();
        }
    }

    private void startCheck() {
        if (!timerCheckRunning) {
            timerCheck = new Timer();
            TimerTaskCheck timetask = new TimerTaskCheck();
            //roda a cada 2 seg
            timerCheck.schedule(timetask, 2000, 2000);
            timerCheckRunning = true;
        }
    }

    private void stopCheck() {
        if (timerCheckRunning) {
            timerCheckRunning = false;
            // purge drops cancelled tasks, and cancel discards the timer together with its
            // scheduled check.
            timerCheck.purge();
            timerCheck.cancel();
        }
    }

    /**
     * Runs on the Timer thread. Exceptions are caught and logged so that one failed check does not
     * end the Timer thread.
     */
    private void check() {
        try {
            if (!UserController.getInstance().verifyAppBanned(false)) {
                stopCheck();
                Intent it = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(it);
                finish();
            }
        } catch (Exception ex) {
            Log.e("AppBanned", ex.getMessage(), ex);
            Crashlytics.logException(ex);
        }
    }

    class TimerTaskCheck extends TimerTask {
        @Override
        public void run() {
            check();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before unregistering, so no check can start MainActivity after this
        // screen is destroyed.
        stopCheck();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
