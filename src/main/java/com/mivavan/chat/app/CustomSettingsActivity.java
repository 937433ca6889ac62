/*
 * A settings screen that loads each checkbox from string values in ConfigController and writes
 * changes back as "true" or "false" on SingletonExecutor. The discovery box is the exception: it
 * calls UserController.hideMe with the inverted value instead. Deactivate, delete and logout each
 * show a non-cancelable ProgressDialog held in the shared progress field, then call
 * UserController. The event handlers or onPause dismiss that dialog and null the field. The talk
 * retention day count is stored under "talk_clean", and leaving through back or home then starts
 * TalkController.deleteOldTalks.
 */
package com.mivavan.chat.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.n;
import androidx.appcompat.app.o;

import com.mivavan.chat.app.controller.ConfigController;
import com.mivavan.chat.app.controller.PresenceController;
import com.mivavan.chat.app.controller.TalkController;
import com.mivavan.chat.app.controller.UserController;
import com.mivavan.chat.app.events.AccountExitedEvent;
import com.mivavan.chat.app.events.BannedEvent;
import com.mivavan.chat.app.events.DeactivateProfileEvent;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.SingletonExecutor;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.e_2;

public class CustomSettingsActivity extends o {
    private static final String TAG = "CustomSettingsActivity";
    private CheckBox checkBoxNotification;
    private CheckBox checkBoxReadReceipts;
    private CheckBox checkBoxMediaDownload;
    private CheckBox checkBoxDiscovery;
    private CheckBox checkBoxPrivacy;
    private TextView deleteOldTalksSummary;
    /**
     * Working choice for the retention picker, kept as the stored string ("1", "7", "15", "30" or
     * whatever was saved). deleteOldTalks resets it on each open, and only the OK callback
     * persists it.
     */
    String selected = "";

    /**
     * The one progress dialog shared by all three account actions. Every dismiss site sets it back
     * to null, so a later handler or onPause skips a dialog that is already gone.
     */
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_settings);

        if (getSupportActionBar() != null) {
            getSupportActionBar().d(true);
            getSupportActionBar().e(true);
        }

        checkBoxNotification = findViewById(R.id.checkBoxNotification);
        // Only the exact string "true" checks the box, so a missing key uses the default ("true"
        // here and for discovery, "false" for the others) and any other stored text reads as
        // unchecked.
        checkBoxNotification.setChecked(ConfigController.getInstance().getConfigOrDefault("notification", "true").equals("true"));
        // String.valueOf(boolean) writes "true" or "false", the same form the equals("true") read
        // above expects. The insert runs on SingletonExecutor rather than on the UI thread.
        checkBoxNotification.setOnCheckedChangeListener((buttonView, isChecked) -> SingletonExecutor.execute(() -> ConfigController.getInstance().insert("notification", String.valueOf(isChecked))));


        checkBoxReadReceipts = findViewById(R.id.checkBoxReadReceipts);
        checkBoxReadReceipts.setChecked(ConfigController.getInstance().getConfigOrDefault("read_receipts", "false").equals("true"));
        checkBoxReadReceipts.setOnCheckedChangeListener((buttonView, isChecked) -> SingletonExecutor.execute(() -> ConfigController.getInstance().insert("read_receipts", String.valueOf(isChecked))));

        checkBoxMediaDownload = findViewById(R.id.checkBoxMediaDownload);
        checkBoxMediaDownload.setChecked(ConfigController.getInstance().getConfigOrDefault("download_img", "false").equals("true"));
        checkBoxMediaDownload.setOnCheckedChangeListener((buttonView, isChecked) -> SingletonExecutor.execute(() -> ConfigController.getInstance().insert("download_img", String.valueOf(isChecked))));

        checkBoxDiscovery = findViewById(R.id.checkBoxDiscovery);
        checkBoxDiscovery.setChecked(ConfigController.getInstance().getConfigOrDefault("discovery_me", "true").equals("true"));
        // Nothing is written to "discovery_me" here. A checked box passes hideMe(false), and an
        // unchecked box passes hideMe(true).
        checkBoxDiscovery.setOnCheckedChangeListener((buttonView, isChecked) -> UserController.getInstance().hideMe(!isChecked));


        checkBoxPrivacy = findViewById(R.id.checkBoxPrivacy);
        checkBoxPrivacy.setChecked(ConfigController.getInstance().getConfigOrDefault("last_seen", "false").equals("true"));
        checkBoxPrivacy.setOnCheckedChangeListener((buttonView, isChecked) -> SingletonExecutor.execute(() -> ConfigController.getInstance().insert("last_seen", String.valueOf(isChecked))));


        deleteOldTalksSummary = findViewById(R.id.deleteOldTalksSummary);
        // The summary shows the raw stored day count, for example "7" when "talk_clean" has never
        // been set.
        deleteOldTalksSummary.setText(getString(R.string.talks_summary_settings, ConfigController.getInstance().getConfigOrDefault("talk_clean", "7")));

        e_2.a().b(this);
    }

    /**
     * Row click handlers: performClick flips the checkbox and fires its change listener, so a row
     * tap saves through the same path as tapping the box itself.
     */
    public void changeNotificationClick(View view) {
        checkBoxNotification.performClick();
    }

    public void changeReadReceiptsClick(View view) {
        checkBoxReadReceipts.performClick();
    }

    public void changeMediaDownloadClick(View view) {
        checkBoxMediaDownload.performClick();
    }

    public void changeDiscoveryClick(View view) {
        checkBoxDiscovery.performClick();
    }

    public void changePrivacyClick(View view) {
        checkBoxPrivacy.performClick();
    }


    public void terms(View view) {
        // Any exception from startActivity is logged instead of crashing the screen, for example
        // when no installed app can handle ACTION_VIEW for the URL.
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.chatapp.example/privacy-policy.html"));
            startActivity(browserIntent);
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    public void deactivateAccount(View view) {
        try {
            n.a_2 builder = new n.a_2(CustomSettingsActivity.this);
            builder.c(R.string.deactivate_tittle);
            builder.b(R.string.deactivate_content);

            // Confirm callback. The progress dialog cannot be cancelled, so it stays up until
            // onDeactivateProfileEvent, onAccountExitedEvent, onBannedEvent or onPause dismisses
            // it.
            builder.b(R.string.deactivate_link, (dialog, id) -> {
                try {
                    progress = new ProgressDialog(this);
                    progress.setMessage(getResources().getString(R.string.deactivate_link));
                    progress.setIndeterminate(true);
                    progress.setCancelable(false);
                    progress.show();
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                // This runs outside the inner try, so deactivation is requested even if building
                // or showing the progress dialog threw.
                UserController.getInstance().deactivateProfile(false);
            });

            builder.a(R.string.btn_cancel, null);
            builder.c();
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    public void deleteAccount(View view) {
        try {
            n.a_2 builder = new n.a_2(CustomSettingsActivity.this);
            builder.c(R.string.delete_account_settings);
            builder.b(R.string.delete_account_desc_settings);

            builder.b(R.string.delete_account_settings, (dialog, id) -> {
                try {
                    progress = new ProgressDialog(this);
                    progress.setMessage(getResources().getString(R.string.delete_account_settings));
                    progress.setIndeterminate(true);
                    progress.setCancelable(false);
                    progress.show();
                } catch (Exception e) {
                    Log.e("delete_account", e.getLocalizedMessage(), e);
                    AppUtils.logException(e);
                }
                // Same pattern as deactivation: the request goes out whether or not the progress
                // dialog could be shown.
                UserController.getInstance().deleteAccount();
            });

            builder.a(R.string.btn_cancel, null);
            builder.c();
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    public void logout(View view) {
        try {
            n.a_2 builder = new n.a_2(CustomSettingsActivity.this);
            builder.c(R.string.logout_settings);
            builder.b(R.string.logout_desc_settings);

            builder.b(R.string.logout_settings, (dialog, id) -> {
                try {
                    progress = new ProgressDialog(this);
                    progress.setMessage(getResources().getString(R.string.logout_settings));
                    progress.setIndeterminate(true);
                    progress.setCancelable(false);
                    progress.show();
                } catch (Exception e) {
                    Log.e("logout", e.getLocalizedMessage(), e);
                }
                UserController.getInstance().logout();
            });

            builder.a(R.string.btn_cancel, null);
            builder.c();
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void onAccountExitedEventEvent(AccountExitedEvent confirmCodeEvent) {
        // Dismissal sits inside a try so that a failure there cannot stop the redirect. The
        // activity is finished after starting SplashScreenActivity.
        try {
            if (progress != null) {
                progress.dismiss();
                progress = null;
            }
        } catch (Exception e) {
            Log.e("Deactivate", e.getMessage(), e);
        }
        Intent intent = new Intent(getApplicationContext(), SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Presence is sent on every destroy, whatever path led out of the screen.
        PresenceController.getInstance().sendPresence();
        e_2.a().c(this);
        super.onDestroy();
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void onDeactivateProfileEvent(DeactivateProfileEvent deactivateProfileEvent) {
        if (deactivateProfileEvent.isSuccess()) {
            try {
                if (progress != null) {
                    progress.dismiss();
                    progress = null;
                }
            } catch (Exception e) {
                Log.e("Deactivate", e.getMessage(), e);
            }
            // NEW_TASK with CLEAR_TASK removes every activity already in the task, this one
            // included, before DeactivatedProfileActivity starts.
            Intent intent = new Intent(getApplicationContext(), DeactivatedProfileActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            try {
                if (progress != null) {
                    progress.dismiss();
                    progress = null;
                }
            } catch (Exception e) {
                Log.e("Deactivate", e.getMessage(), e);
            }
            Toast.makeText(getApplicationContext(), R.string.error, Toast.LENGTH_LONG).show();
        }
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void onBannedEvent(BannedEvent event) {
        try {
            // Unlike the other handlers, this one also requires isShowing. A dialog that exists
            // but is hidden keeps its reference.
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
                progress = null;
            }
        } catch (Exception e) {
            Log.e("Deactivate", e.getMessage(), e);
        }
        Intent intent = new Intent(getApplicationContext(), AppBannedActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        try {
            // Dismissing while pausing keeps the dialog from outliving the activity window. A
            // result event that arrives later then finds progress null and goes straight to its
            // navigation.
            if (progress != null) {
                progress.dismiss();
                progress = null;
            }
        } catch (Exception e) {
            Log.e("Deactivate", e.getMessage(), e);
        }

        super.onPause();
    }

    public void deleteOldTalks(View view) {
        String[] arrayColors = getResources().getStringArray(R.array.dias);
        n.a_2 builder = new n.a_2(CustomSettingsActivity.this);
        builder.b("Choose item");

        String current = ConfigController.getInstance().getConfigOrDefault("talk_clean", "7");
        // Start from the stored value so confirming without a new choice keeps it
        selected = current;

        int checkedItem;
        // Maps the stored value to a list position. "15" maps to 2, and an unlisted value such as
        // "10" maps to 0, while selected still holds "10". Pressing OK without tapping a row
        // therefore keeps "10" even though position 0 is shown as checked.
        switch (current) {
            case "1":
                checkedItem = 0;
                break;
            case "7":
                checkedItem = 1;
                break;
            case "15":
                checkedItem = 2;
                break;
            case "30":
                checkedItem = 3;
                break;
            default:
                checkedItem = 0;
                break;
        }


        // A tap only updates selected. Nothing is stored until the OK callback runs, so cancel
        // leaves "talk_clean" unchanged.
        builder.a(arrayColors, checkedItem, (dialog, i) -> selected = getSelected(i));

        builder.b(R.string.btn_ok, (dialog, id) -> {
            // The summary updates at once on the UI thread, while the insert runs on
            // SingletonExecutor.
            deleteOldTalksSummary.setText(getString(R.string.talks_summary_settings, selected));
            SingletonExecutor.execute(() -> ConfigController.getInstance().insert("talk_clean", selected));
        });
        builder.a(R.string.btn_cancel, null);
        // create the AlertDialog and show it
        builder.a().show();
    }

    private String getSelected(int position) {
        // This is the inverse of the switch in deleteOldTalks for positions 0 to 3. An
        // out-of-range position falls through default into case 1 and yields "7".
        switch (position) {
            case 0:
                return "1";
            default:
            case 1:
                return "7";
            case 2:
                return "15";
            case 3:
                return "30";
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through onBackPressed, so it also starts the old-talk
        // cleanup.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Delete old talks off the UI thread
        SingletonExecutor.execute(() -> TalkController.getInstance().deleteOldTalks());
        // The cleanup is queued before super finishes the activity. Exits through finish() in the
        // event handlers do not pass through here, so they do not start it.
        super.onBackPressed();
    }
}
