/*
 * Shows the profiles held by BlockProfileController and lets the user unblock them. Each row's
 * delete action removes the profile from the visible list and queues it in unblock. The done
 * action then calls the controller's remove for each queued profile on a background thread, shows
 * a toast and finishes. Leaving by back or up while changes are queued asks whether to discard
 * them. While the screen exists it also reacts to BlockEmulatorEvent with a blocking dialog and to
 * BannedEvent by switching to AppBannedActivity.
 */
package com.br.tallania;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.br.tallania.controller.BlockProfileController;
import com.br.tallania.entity.TalkChat;
import com.br.tallania.events.BannedEvent;
import com.br.tallania.events.BlockEmulatorEvent;
import com.br.tallania.widget.adapter.BlockedListAdapter;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlockedListActivity extends AppCompatActivity {

    private BlockedListAdapter adapter;
    private ListView list;

    /**
     * The adapter is built on this same list, so adding or removing here shows up after
     * notifyDataSetChanged.
     */
    private List<TalkChat> talks = new ArrayList<>();
    /**
     * Profiles the user removed but that are not yet unblocked. They are applied only by DoneTask,
     * and a non-empty list makes back ask for confirmation.
     */
    private List<TalkChat> unblock = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blocked_list);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        list = (ListView) findViewById(R.id.list);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        TextView txtEmpty = (TextView)  findViewById(R.id.txtEmpty);

        list.setVisibility(View.GONE);
        adapter = new BlockedListAdapter(BlockedListActivity.this, talks);
        list.setAdapter(adapter);

        // Loaded synchronously on the main thread, which is why the progress bar can be hidden
        // right away.
        talks.addAll(BlockProfileController.getInstance().list());
        progressBar.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);

        adapter.notifyDataSetChanged();

        // With no blocked profiles, the empty message replaces the list.
        if (talks.size() <= 0) {
            txtEmpty.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }

        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void blockEmulatorEvent(BlockEmulatorEvent event) {
        // The dialog cannot be cancelled, so OK, which finishes the screen, is the only way to
        // close it.
        AlertDialog.Builder b = new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(getResources().getText(R.string.block_device))
                .setPositiveButton("OK", (dialog, which) -> finish())
                .setCancelable(false);
        b.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannedEvent(BannedEvent event) {
        Intent i = new Intent(getApplicationContext(),
                AppBannedActivity.class);
        startActivity(i);
        finish();
    }

    public void done() {
        // Runs on the thread pool executor, so it does not wait behind other AsyncTasks on the
        // serial executor.
        new DoneTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    class DoneTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // An exception on any removal ends the loop and is logged; the queued profiles
                // after it are not removed.
                for (TalkChat talk : unblock) {
                    BlockProfileController.getInstance().remove(talk.getIdProfile());
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // Posts to the UI thread. The toast uses the application context so it stays valid
                // after this activity finishes.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MyApplication.getAppContext(), R.string.changes_saved, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    public void onDelete(View view) {

        // The clicked view's parent is taken as the row. For example, tapping delete in the third
        // row gives position 2: that TalkChat is queued in unblock and removed from talks.
        int position = list.getPositionForView((View) view.getParent());


        TalkChat item = (TalkChat) adapter.getItem(position);

        unblock.add(item);


        talks.remove(position);

        adapter.notifyDataSetChanged();

    }

    private void confirmDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getResources().getText(R.string.discard_changes_dialog_title))
                .setMessage(getResources().getText(R.string.discard_changes_dialog_content))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Goes through forceBackPressed so this second back skips the
                        // pending-changes check in onBackPressed.
                        forceBackPressed();
                    }
                }).setNegativeButton(android.R.string.no, null)
                .show();
    }

    public void forceBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Any queued unblock asks before leaving; with none queued the screen closes normally.
        if (unblock != null && unblock.size() > 0) {
            confirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blocked_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.action_done) {
            // done only starts the background task, and finish runs right away. DoneTask keeps
            // running, then shows its toast and calls finish again.
            done(); // TODO: verificar se há realmente alguma ação que deve ser feita aqui
            finish();
        } else if (android.R.id.home == id) {
            // The up arrow follows the same confirmation path as the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
