/*
 * Lists blocked chat profiles and lets the user stage unblocks before saving them. onCreate fills
 * talks from BlockProfileController.list(); onDelete moves a row's item from talks into unblock
 * without touching storage. The done action runs DoneTask, which removes each staged profile in
 * the background and then leaves the screen, while backing out with staged items first asks for
 * confirmation. Banned and emulator-block events interrupt the screen.
 */
package com.mivavan.chat.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.n;
import androidx.appcompat.app.o;

import com.mivavan.chat.app.controller.BlockProfileController;
import com.mivavan.chat.app.entity.TalkChat;
import com.mivavan.chat.app.events.BannedEvent;
import com.mivavan.chat.app.events.BlockEmulatorEvent;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.widget.adapter.BlockedListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.e_2;

public class BlockedListActivity extends o {

    private ListView list;
    private BlockedListAdapter adapter;
    /**
     * The adapter is built over this same list, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<TalkChat> talks = new ArrayList<TalkChat>();
    /**
     * Profiles taken off the screen but not yet removed from storage; DoneTask reads it.
     */
    private List<TalkChat> unblock = new ArrayList<TalkChat>();

    private void confirmDialog() {
        n.a_2 builder = new n.a_2(this);
        builder.a(false);
        builder.b(this.getResources().getText(R.string.discard_changes_dialog_title));
        builder.a(this.getResources().getText(R.string.discard_changes_dialog_content));
        // Yes leaves through forceBackPressed, skipping the staged-changes check in onBackPressed,
        // so nothing in unblock is saved.
        builder.b(android.R.string.yes, (dialog, which) -> BlockedListActivity.this.forceBackPressed());
        builder.a(android.R.string.no, null);
        builder.c();
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void blockEmulatorEvent(BlockEmulatorEvent event) {
        n.a_2 builder = new n.a_2(this);
        builder.a(android.R.drawable.ic_dialog_alert);
        builder.a(this.getResources().getText(R.string.block_device));
        // The only button, OK, finishes this screen.
        builder.b("OK", (dialog, which) -> finish());
        builder.a(false);
        builder.c();
    }

    public void done() {
        new DoneTask().execute();
    }

    /**
     * Calls the superclass directly so leaving does not prompt again.
     */
    public void forceBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // With nothing staged the screen closes at once; otherwise the user must confirm
        // discarding the changes.
        if (unblock == null || unblock.size() == 0) {
            super.onBackPressed();
        } else {
            this.confirmDialog();
        }
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void onBannedEvent(BannedEvent event) {
        // A banned user is sent to AppBannedActivity and this screen closes.
        this.startActivity(new Intent(this.getApplicationContext(), AppBannedActivity.class));
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_blocked_list);

        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().d(true);
            this.getSupportActionBar().e(true);
        }

        this.list = (ListView) this.findViewById(R.id.list);
        ProgressBar bar = (ProgressBar) this.findViewById(R.id.progressBar);

        TextView txtEmpty = (TextView) this.findViewById(R.id.txtEmpty);

        this.list.setVisibility(View.GONE);

        this.adapter = new BlockedListAdapter(BlockedListActivity.this, talks);
        this.list.setAdapter(adapter);

        // Loading runs synchronously here, so the progress bar is hidden right after the list is
        // filled.
        this.talks.addAll(BlockProfileController.getInstance().list());

        bar.setVisibility(View.GONE);
        this.list.setVisibility(View.VISIBLE);

        this.adapter.notifyDataSetChanged();
        // An empty result swaps the list for the empty-state text.
        if (this.talks.size() <= 0) {
            txtEmpty.setVisibility(View.VISIBLE);
            this.list.setVisibility(View.GONE);
        }
        e_2.a().b(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.blocked_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public void onDelete(View view) {
        // The clicked view sits inside the row, so its parent gives the row position; the item is
        // read before it leaves talks.
        final int pos = list.getPositionForView((View) view.getParent());
        final TalkChat item = (TalkChat) adapter.getItem(pos);
        this.unblock.add(item);
        // Removing it from talks means the same profile cannot be staged twice.
        this.talks.remove(pos);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        e_2.a().c(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Saving runs in the background while the screen finishes; the call then falls through to
        // the superclass.
        if (id == R.id.action_done) {
            this.done();
            this.finish();
        } else if (android.R.id.home == id) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("StaticFieldLeak")
    class DoneTask extends AsyncTask<Void, Void, Void> {

        private boolean failed;

        @Override
        protected Void doInBackground(Void... params) {
            // A failing removal is logged and the loop goes on with the next profile.
            for (TalkChat b : unblock) {
                try {
                    BlockProfileController.getInstance().remove(b.getIdProfile());
                } catch (Exception e) {
                    // One failure is enough to skip the changes_saved toast.
                    failed = true;
                    AppUtils.logException(e);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // Leaves through forceBackPressed whether or not any removal failed.
                runOnUiThread(() -> {
                    if (!failed) {
                        Toast.makeText(BlockedListActivity.this.getApplicationContext(),
                                R.string.changes_saved, Toast.LENGTH_SHORT).show();
                    }
                    BlockedListActivity.this.forceBackPressed();
                });
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
    }

}
