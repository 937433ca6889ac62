/*
 * Lets the user pick a chat to receive content shared into the app, then opens ChatActivity for
 * that chat with the incoming extras. onCreate reads the shared stream URI and its MIME type. It
 * shows a sorted list of chats: the first page loads at once, and later pages load on a background
 * task when the list scrolls. It also builds a search-suggestion adapter over TalkDao. A tap on a
 * list row arrives as a TalkClickedEvent on the main thread, and a tap on a search row starts
 * ChatActivity directly. Both paths finish this screen. Event-bus registration in onCreate is
 * paired with unregistration in onDestroy.
 */
package com.mivavan.chat.app;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.o;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l;

import b.i.a.c_2;

import com.mivavan.chat.app.controller.TalkController;
import com.mivavan.chat.app.dao.TalkDao;
import com.mivavan.chat.app.entity.TalkChat;
import com.mivavan.chat.app.events.FileShareEvent;
import com.mivavan.chat.app.events.TalkClickedEvent;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.PicassoBigCache;
import com.mivavan.chat.app.util.RoundImageTransformation;
import com.mivavan.chat.app.widget.EndlessRecyclerViewScrollListener;
import com.mivavan.chat.app.widget.adapter.TalksAdapter;
import com.squareup.picasso.L;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.e_2;

import pub.devrel.easypermissions.d_2;

public class FileShareActivity extends o implements d_2.a_2 {
    private static final String TAG = "FileShareActivity";
    private static final int RC_STORAGE_PERMS_UPLOAD = 100;

    /**
     * Built over listTalks in onCreate. Paging reads its offset from listTalks.size(), while new
     * rows are appended through adapter.getTalks().
     */
    private TalksAdapter adapter;
    /**
     * Set when a load starts and cleared on the main thread after the results are appended. Scroll
     * events that arrive in between therefore can't start a second load for the same offset.
     */
    private boolean loadingMore = false;
    private List<TalkChat> listTalks = new ArrayList<>();
    private c_2 searchAdapter;
    private Handler handler = new Handler();
    private LinearLayout noChats;
    private RecyclerView list;
    /**
     * Derived from the shared URI in onCreate and forwarded as the mime_type extra by
     * onTalkClickedEvent. An empty string is sent when it is null.
     */
    private String mimeType;

    /**
     * Each suggestion row is rebuilt from its cursor position, and any failure is logged so a bad
     * row can't break the dropdown. A row tap forwards all incoming extras plus a clone of that
     * row's chat; unlike onTalkClickedEvent, it adds no mime_type extra.
     */
    private void createSearchAdapter() {
        searchAdapter = new c_2(this, R.layout.activity_main_search_item, null, 2) {

            @Override
            public void bindView(View view, Context context, Cursor cursor) {
                try {
                    final TalkChat tag = TalkDao.getInstance().populateFromCursor(cursor);
                    TextView name = (TextView) view.findViewById(R.id.search_item_name);
                    LinearLayout talkFavorite = view.findViewById(R.id.talkFavorite);
                    ImageView imgProfile = view.findViewById(R.id.imgProfile);
                    name.setText(tag.getNick());
                    if (tag.isFavorite()) {
                        talkFavorite.setVisibility(View.VISIBLE);
                    } else {
                        talkFavorite.setVisibility(View.GONE);
                    }
                    //set icon
                    L req = null;
                    // A non-empty thumbnail loads through the shared Picasso instance with a round
                    // transformation and the default avatar as fallback. With no thumbnail, only
                    // the default avatar is loaded.
                    if (!AppUtils.isEmpty(tag.getImageProfileThumb())) {
                        req = PicassoBigCache.getInstance().getPicassoBigCache().b(tag.getImageProfileThumb());
                        req.c();
                        req.a(RoundImageTransformation.getInstance());
                        req.b(R.drawable.default_avatar_round);
                        req.a(R.drawable.default_avatar_round);
                    } else {
                        req = PicassoBigCache.getInstance().getPicassoBigCache().a(R.drawable.default_avatar_round);
                        req.c();
                    }
                    req.a(imgProfile);
                    // tag is captured on every bind, so a recycled row's listener always opens the
                    // chat that was last bound to it.
                    view.setOnClickListener(v -> {
                        final Intent intent = new Intent(adapter.getActivity(), ChatActivity.class);
                        Bundle extras = new Bundle();
                        // onCreate builds this adapter only when the intent extras are non-null,
                        // so putAll receives a bundle that includes the shared stream.
                        extras.putAll(getIntent().getExtras());
                        extras.putSerializable("conversa", tag.clone());
                        intent.putExtras(extras);
                        startActivity(intent);
                        finish();
                    });
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }

            @Override
            public View newView(Context context, Cursor cursor, ViewGroup parent) {
                View newView = null;
                try {
                    final LayoutInflater inflater = LayoutInflater.from(context);
                    newView = inflater.inflate(R.layout.activity_main_search_item, parent, false);
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                return newView;
            }
        };


        // A null constraint still runs a search, with null, so clearing the query text yields a
        // cursor rather than no results.
        FilterQueryProvider provider = constraint -> {
            if (constraint != null) {
                return TalkDao.getInstance().search(constraint.toString());
            }
            return TalkDao.getInstance().search(null);
        };

        searchAdapter.setFilterQueryProvider(provider);
    }

    /**
     * Asks only when some permission from AppUtils.getCameraPermissions is missing. Request code
     * 100 lets onRequestPermissionsResult hand the answer back to EasyPermissions.
     */
    @pub.devrel.easypermissions.a_2(RC_STORAGE_PERMS_UPLOAD)
    public void checkPermissions() {
        String[] perms = AppUtils.getCameraPermissions();
        if (!d_2.a(this, perms)) {
            d_2.a(this, getString(R.string.permission_read_write_storage), RC_STORAGE_PERMS_UPLOAD, perms);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }


    /**
     * A denial closes the share screen. A grant needs no action, because the list is already
     * loaded by then.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        finish();
    }

    /**
     * The chat list is fetched on the thread pool, using the current list size as the second
     * argument. For example, after 20 rows it passes 20. Only one load runs at a time because of
     * loadingMore.
     */
    @SuppressLint("StaticFieldLeak")
    public void loadMore() {
        Log.d(TAG, "loadMore");
        if (!loadingMore) {
            loadingMore = true;
            new AsyncTask<Void, Void, List<TalkChat>>() {
                @Override
                protected List<TalkChat> doInBackground(Void... objects) {
                    List<TalkChat> list = TalkController.getInstance().list(false, listTalks.size());
                    return list;
                }


                @Override
                protected void onPostExecute(List<TalkChat> aVoid) {
                    if (aVoid != null) {
                        // onPostExecute already runs on the main thread; posting defers the append
                        // to a later loop turn. loadingMore is cleared only after the append and
                        // re-sort, so the next load sees the larger size as its offset.
                        handler.post(() -> {
                            adapter.getTalks().addAll(aVoid);
                            updateTalks();
                            loadingMore = false;
                        });

                    } else {
                        // Cleared at once when there is nothing to append, so the next scroll
                        // event may start another load.
                        loadingMore = false;
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_share);
        if (getSupportActionBar() != null) {
            getSupportActionBar().d(true);
            getSupportActionBar().b(R.string.send_to);
        }
        final Bundle extras = getIntent().getExtras();
        e_2.a().b(this);
        if (extras != null) {
            Uri imageUri = (Uri) extras.get(Intent.EXTRA_STREAM);
            // Stored in the field as well as the local, so a later chat tap can forward it.
            String mime = mimeType = AppUtils.getMimeType(imageUri);
            // A GIF shared while a chat is open goes straight to that chat as a FileShareEvent.
            // finish() does not return from onCreate, so the setup below still runs before the
            // activity closes.
            if (!AppUtils.isEmpty(ChatActivity.CHAT_OPENED_ID) && "image/gif".equals(mime)) {
                e_2.a().a(new FileShareEvent(imageUri, mime));
                finish();
            }

            //allow permission to uri
            Log.i("log", "PATH: " + imageUri);
            // Grants this app's own package read access to the shared URI.
            getApplicationContext().grantUriPermission(getApplicationContext().getPackageName(),
                    imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            noChats = findViewById(R.id.noChats);
            list = findViewById(R.id.listViewChat);


            adapter = new TalksAdapter(this, listTalks, extras);

            list.setAdapter(adapter);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            list.setLayoutManager(layoutManager);
            l itemDecor = new l(list.getContext(),
                    layoutManager.I());
            list.a(itemDecor);
            // The first page is read synchronously so the list is filled on first draw. loadMore
            // then starts fetching the next page straight away.
            adapter.getTalks().addAll(TalkController.getInstance().list(false, listTalks.size()));
            updateTalks();
            loadMore();
            // Every end-of-list signal calls loadMore, and repeated calls while a load is in
            // flight are ignored by the loadingMore guard.
            EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    loadMore();
                }
            };
            list.a(scrollListener);
            checkPermissions();
            createSearchAdapter();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        e_2.a().c(this);
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is prepared more than once, so it is inflated only when the search item is
        // absent, which keeps items from being duplicated.
        if (menu.findItem(R.id.search) == null) {
            getMenuInflater().inflate(R.menu.file_share, menu);
        }
        final SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem item = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) item.getActionView();
        if (searchManager != null) {
            searchView
                    .setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        searchView.setSubmitButtonEnabled(false);
        // Suggestions come from the cursor adapter built in createSearchAdapter. It is filtered
        // through that adapter's TalkDao query provider.
        searchView.setSuggestionsAdapter(searchAdapter);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        d_2.a(requestCode, permissions, grantResults, this);
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void onTalkClickedEvent(TalkClickedEvent event) {
        try {
            if (event.extras != null) {
                Intent intent = new Intent(this, ChatActivity.class);
                Bundle b = new Bundle();
                b.putAll(event.extras);
                b.putString("mime_type", (mimeType != null) ? mimeType : "");
                b.putSerializable("conversa", event.clicked.clone());
                intent.putExtras(b);
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Locks on the adapter's list while sorting it and toggling between the list and the empty
     * view. The adapter null check covers the case where onCreate finished early without extras,
     * because noChats and list are assigned only in that branch.
     */
    public void updateTalks() {
        try {
            if (adapter != null && adapter.getTalks() != null) {
                synchronized (adapter.getTalks()) {
                    TalkDao.sortTalks(adapter.getTalks());
                    adapter.notifyDataSetChanged();
                    if (adapter.getTalks().size() > 0) {
                        noChats.setVisibility(View.GONE);
                        list.setVisibility(View.VISIBLE);
                    } else {
                        noChats.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
