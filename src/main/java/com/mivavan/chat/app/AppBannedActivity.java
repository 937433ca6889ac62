/*
 * Shows the ban screen and leaves it for MainActivity once the ban is lifted. onResume asks
 * UserController.verifyAppBanned(false) at once; if the user is still banned, it starts a static
 * Timer that calls check every 2000 ms, and onBannedEvent also reacts to a BannedEvent whose ban
 * is off. check and onBannedEvent share the synchronized leaving flag, so only the first of them
 * to see the lifted ban opens MainActivity, and each stops the timer first. timerCheck,
 * timerCheckRunning and timerCheckOwner are static, so one timer is shared across instances.
 */
package com.mivavan.chat.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.o;

import com.mivavan.chat.app.controller.UserController;
import com.mivavan.chat.app.entity.UserConfig;
import com.mivavan.chat.app.events.BannedEvent;
import com.mivavan.chat.app.util.AppUtils;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.e_2;

public class AppBannedActivity extends o {

    private static final String TAG = "AppBannedActivity";

    /**
     * Static, so only one timer exists for all instances; timerCheckRunning stops a second one
     * being scheduled and timerCheckOwner records which instance started it.
     */
    private static Timer timerCheck;
    private static boolean timerCheckRunning = false;
    private static AppBannedActivity timerCheckOwner;

    /**
     * Set once, under a lock on this, by whichever of check and onBannedEvent first sees the ban
     * lifted.
     */
    private boolean leaving = false;

    /**
     * Runs on the Timer's thread; verifyAppBanned(false) returning false means the ban is over.
     * Exceptions are caught and logged because an exception escaping a TimerTask would end the
     * Timer's thread and stop all later checks.
     */
    private void check() {
        try {
            if (!UserController.getInstance().verifyAppBanned(false)) {
                // The timer thread and the main thread can both reach here, so the test and set
                // are synchronized and the second caller returns without starting MainActivity
                // again.
                synchronized (this) {
                    if (this.leaving) {
                        return;
                    }
                    this.leaving = true;
                }
                this.stopCheck();
                this.startActivity(new Intent(this.getApplicationContext(), MainActivity.class));
                this.finish();
            }
        } catch (Exception e) {
            Log.e("AppBanned", e.getMessage(), e);
            AppUtils.logException(e);
        }
    }

    private void startCheck() {
        // Does nothing while any timer runs, even one started by another instance.
        if (!AppBannedActivity.timerCheckRunning) {
            timerCheck = new Timer();
            // First check after 2000 ms, then every 2000 ms until stopCheck cancels it.
            timerCheck.schedule(new AppBannedActivity.TimerTaskCheck(), 2000L, 2000L);
            AppBannedActivity.timerCheckRunning = true;
            timerCheckOwner = this;
        }
    }

    private void stopCheck() {
        if (AppBannedActivity.timerCheckRunning) {
            AppBannedActivity.timerCheckRunning = false;
            timerCheckOwner = null;
            // A cancelled Timer cannot be scheduled again, so startCheck always builds a new one.
            timerCheck.purge();
            timerCheck.cancel();
        }
    }

    class TimerTaskCheck extends TimerTask {

        @Override
        public void run() {
            AppBannedActivity.this.check();
        }
    }

    @Override
    public void onBackPressed() {
        // Back only closes this screen; it does not go on to MainActivity.
        finish();
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void onBannedEvent(BannedEvent event) {
        if (!event.isBanned()) {
            synchronized (this) {
                if (this.leaving) {
                    return;
                }
                this.leaving = true;
            }
            this.stopCheck();
            startActivity(new Intent(this.getApplicationContext(), MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            this.setContentView(R.layout.activity_main_blocked);
            TextView txtBlocked = (TextView) findViewById(R.id.txtBlocked);
            TextView txtBlockedEmail = (TextView) findViewById(R.id.txtBlockedEmail);
            // The subject and body carry the current user id; any failure while building or
            // starting the chooser is logged and shows the try_again toast.
            txtBlockedEmail.setOnClickListener(v -> {
                try {
                    String idUser = UserController.getInstance().getUserId();
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:support@mail.example"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback/Support [Ban: " + idUser + "]");
                    intent.putExtra(Intent.EXTRA_TEXT, "Please check the ban " + idUser);
                    startActivity(Intent.createChooser(intent, "Send email"));
                } catch (Exception e) {
                    AppUtils.logException(e);
                    Toast.makeText(getApplicationContext(), R.string.try_again, Toast.LENGTH_SHORT).show();
                }
            });
            UserConfig userConfig = UserController.getInstance().getUser().getUserConfig();
            // banned_until is filled only for a banned user with a ban time, written as the device
            // date format, a space, then the device time format.
            if (userConfig.isBanned()) {
                final Date bannedTime = userConfig.getBannedTime();
                if (bannedTime != null) {
                    String bannedDate = DateFormat.getDateFormat(this).format(bannedTime) + " ";
                    bannedDate += DateFormat.getTimeFormat(this).format(bannedTime);
                    txtBlocked.setText(getResources().getString(R.string.banned_until, bannedDate));
                }
            }
            e_2.a().b(this);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    protected void onDestroy() {
        // Only the owning instance stops the shared timer here, so destroying an older screen does
        // not cancel a timer a newer one started.
        if (timerCheckOwner == this) {
            this.stopCheck();
        }
        e_2.a().c(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        this.stopCheck();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // If the ban is already lifted, go straight to MainActivity without starting the timer;
        // otherwise poll until it is.
        if (!UserController.getInstance().verifyAppBanned(false)) {
            startActivity(new Intent(this.getApplicationContext(), MainActivity.class));
            finish();
        } else {
            this.startCheck();
        }
        super.onResume();
    }
}
