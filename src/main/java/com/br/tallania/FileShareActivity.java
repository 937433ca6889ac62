/*
 * Receives a shared file as an Intent stream and lets the user choose the conversation to send it
 * to. onCreate builds a list of talks from TalkController. It loads a first page synchronously,
 * then loads more pages in the background, both at once and whenever scrolling nears the end. A
 * SearchView in the menu offers TalkDao search results as suggestions. Picking a talk, either
 * through a TalkClickedEvent from the list adapter or by tapping a suggestion, opens ChatActivity
 * with the share extras plus the chosen talk under "conversa", then finishes. Without extras the
 * screen finishes at once. Storage and camera permissions are requested, and a denial closes the
 * screen.
 */
package com.br.tallania;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.CursorAdapter;
import android.support.v4.widget.ResourceCursorAdapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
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

import com.br.tallania.controller.TalkController;
import com.br.tallania.dao.TalkDao;
import com.br.tallania.entity.TalkChat;
import com.br.tallania.events.TalkClickedEvent;
import com.br.tallania.util.AppUtils;
import com.br.tallania.util.PicassoBigCache;
import com.br.tallania.util.RoundImageTransformation;
import com.br.tallania.util.SerialUtils;
import com.br.tallania.widget.EndlessRecyclerViewScrollListener;
import com.br.tallania.widget.adapter.TalksAdapter;
import com.crashlytics.android.Crashlytics;
import com.squareup.picasso.Callback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity para compartilhar arquivos.
 */
public class FileShareActivity extends AppCompatActivity implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    private static final int RC_STORAGE_PERMS_UPLOAD = 100;
    private static final String TAG = "FileShareActivity";
    private TalksAdapter adapter;
    private RecyclerView list;
    /**
     * Allows only one background page load at a time. loadMore sets it, and it is cleared on the
     * main thread after results are appended or when none arrive.
     */
    private boolean loadingMore = false;
    /**
     * Handed to TalksAdapter at construction; its size is the offset passed to
     * TalkController.list.
     */
    private List<TalkChat> listTalks = new ArrayList<>();

    private LinearLayout noChats;

    private MenuItem searchMenuItem;
    private SearchView searchView;
    private ResourceCursorAdapter searchAdapter;

    private LinearLayoutManager layoutManager = null;
    /**
     * Created during construction on the main thread, so runnables posted to it run on the main
     * thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_share);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.send_to);

        Bundle extras = getIntent().getExtras();

        // Registered before the extras check, so even the path that finishes at once is
        // registered; onDestroy unregisters in both cases.
        EventBus.getDefault().register(this);

        if (extras != null) {
            Uri uri = (Uri) extras.get(Intent.EXTRA_STREAM);
            if (uri != null) {
                Log.i("log", "PATH: " + uri.toString());

                // Grants this app's own package read access to the shared URI.
                getApplicationContext().grantUriPermission(MyApplication.getAppContext().getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            noChats = (LinearLayout) findViewById(R.id.noChats);
            list = (RecyclerView) findViewById(R.id.listViewChat);
            // The share extras go to the adapter; onTalkClickedEvent later forwards event.extras
            // to ChatActivity.
            adapter = new TalksAdapter(FileShareActivity.this, listTalks, extras);
            list.setAdapter(adapter);

            layoutManager = new LinearLayoutManager(this);
            list.setLayoutManager(layoutManager);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(list.getContext(),
                    layoutManager.getOrientation());
            list.addItemDecoration(dividerItemDecoration);

            // The first page is fetched synchronously on the main thread, so the list has content
            // before the background loads begin.
            adapter.getTalks().addAll(TalkController.getInstance().list(false, listTalks.size()));
            updateTalks();

            // preenche a lista para visualização no Layout
            loadMore();

            // The library scroll listener calls onLoadMore as the user nears the end; loadingMore
            // drops repeated calls while a load is in flight.
            EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    // Triggered only when new data needs to be appended to the list
                    FileShareActivity.this.loadMore();
                }
            };
            // Adiciona o listener de scrool
            list.addOnScrollListener(scrollListener);

            // Requested after the list is built; a denial finishes through onPermissionsDenied.
            checkPermissions();
            createSearchAdapter();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // onPrepareOptionsMenu runs each time the menu is shown, so this check keeps the menu from
        // being inflated again and its items duplicated.
        if (menu.findItem(R.id.search) != null) {
            return true;
        }
        // Inflate menu and setup SearchView
        getMenuInflater().inflate(R.menu.file_share, menu);

        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        searchMenuItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchMenuItem.getActionView();

        // Configure searchview
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(false);
        // searchAdapter was created in onCreate, which runs before the menu is prepared.
        searchView.setSuggestionsAdapter(searchAdapter);

        return true;
    }

    @AfterPermissionGranted(RC_STORAGE_PERMS_UPLOAD)
    public void checkPermissions() {
        // If any of the three permissions is missing, all three are requested together.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_read_write_storage),
                    RC_STORAGE_PERMS_UPLOAD,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTalkClickedEvent(TalkClickedEvent event) {
        try {
            // Events without extras are ignored, so the screen stays open.
            if (event.extras != null) {
                Intent intent = new Intent(this, ChatActivity.class);
                Bundle extras = new Bundle();
                extras.putAll(event.extras);
                // All original share extras are kept, and the clicked talk is added under
                // "conversa" through SerialUtils.cloneObject.
                extras.putSerializable("conversa", SerialUtils.cloneObject(event.clicked));
                intent.putExtras(extras);
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void updateTalks() {
        try {

            if (adapter != null && adapter.getTalks() != null) {
                // Sorting and counting happen while holding the list's lock, which excludes only
                // other code that synchronizes on the same list.
                synchronized (adapter.getTalks()) {

                    // Sorted before notifying, so the adapter redraws in sorted order.
                    TalkDao.sortTalks(adapter.getTalks());
                    adapter.notifyDataSetChanged();

                    // Swaps between the list and the no-chats placeholder depending on whether any
                    // talk is loaded.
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
            Crashlytics.logException(e);
        }
    }

    /**
     * Preenche a lista para realizar o scroll e carregar mais itens ao final
     */
    public void loadMore() {
        Log.d(TAG, "loadMore");
        if (!loadingMore) {
            loadingMore = true;

            new AsyncTask<Void, Void, List<TalkChat>>() {

                @Override
                protected void onPostExecute(final List<TalkChat> listTalkChat) {
                    if (listTalkChat != null) {
                        // onPostExecute is already on the main thread. The handler defers the
                        // append to a later loop pass, and loadingMore stays true until then, so
                        // scrolling cannot start an overlapping load.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.getTalks().addAll(listTalkChat);

                                updateTalks();
                                loadingMore = false;
                            }
                        });
                    } else {
                        loadingMore = false;
                    }
                }

                @Override
                protected List<TalkChat> doInBackground(Void... voids) {
                    // Reads listTalks.size() on the background thread as the paging offset, with
                    // the same false flag used for the first page.
                    return TalkController.getInstance().list(false, listTalks.size());
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denying any of the requested permissions closes the screen.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and re-runs the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void createSearchAdapter() {
        // Starts with no cursor; cursors come from the FilterQueryProvider below as the user types
        // in the SearchView.
        searchAdapter = new ResourceCursorAdapter(this, R.layout.activity_main_search_item, null, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER) {
            @Override
            public View newView(Context context, Cursor cursor, ViewGroup parent) {
                View view = null;

                try {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // If inflation throws, the exception is logged and newView returns null.
                    view = inflater.inflate(R.layout.activity_main_search_item, parent, false);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                return view;
            }

            @Override
            public void bindView(View view, Context context, Cursor cursor) {
                try {
                    // Maps the cursor's current row into a TalkChat for this suggestion.
                    final TalkChat talkChat = TalkDao.getInstance().populateFromCursor(cursor);

                    TextView txtNome = (TextView) view.findViewById(R.id.search_item_name);
                    LinearLayout talkFavorite = (LinearLayout) view.findViewById(R.id.talkFavorite);
                    ImageView mImageView = (ImageView) view.findViewById(R.id.roundedImageView);

                    // Populate fields with extracted properties
                    txtNome.setText(talkChat.getNick());

                    // contact status
                    if (talkChat.isFavorite()) {
                        talkFavorite.setVisibility(View.VISIBLE);
                    } else {
                        talkFavorite.setVisibility(View.GONE);
                    }

                    // A non-empty thumbnail URL is loaded cropped round, with the default avatar
                    // as placeholder and on error; otherwise the default avatar is drawn directly.
                    if (!AppUtils.isEmpty(talkChat.getImageProfileThumb())) {
                        PicassoBigCache.getInstance().getPicassoBigCache().load(talkChat.getImageProfileThumb())
                                .fit()
                                .transform(RoundImageTransformation.getInstance())
                                .placeholder(R.drawable.default_avatar_round)
                                .error(R.drawable.default_avatar_round)
                                .into(mImageView, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        // nothing to do
                                    }

                                    @Override
                                    public void onError() {
                                        // nothing to do
                                    }
                                });
                    } else {
                        // Set default image
                        PicassoBigCache.getInstance().getPicassoBigCache()
                                .load(R.drawable.default_avatar_round)
                                .fit()
                                .into(mImageView);
                    }

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(adapter.getActivity(), ChatActivity.class);
                            Bundle extras = new Bundle();
                            // getIntent().getExtras() is present here, because onCreate finishes
                            // without building the search adapter when extras are missing.
                            extras.putAll(getIntent().getExtras());
                            extras.putSerializable("conversa", SerialUtils.cloneObject(talkChat));
                            intent.putExtras(extras);
                            startActivity(intent);
                            finish();
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        };

        // Set FilterQueryProvider that returns results.
        FilterQueryProvider filterQueryProvider = new FilterQueryProvider() {
            @Override
            public Cursor runQuery(CharSequence constraint) {
                // A null constraint is passed as null, so TalkDao.search decides what an empty
                // query returns.
                if (constraint != null) {
                    return TalkDao.getInstance().search(constraint.toString());
                } else {
                    return TalkDao.getInstance().search(null);
                }
            }
        };
        searchAdapter.setFilterQueryProvider(filterQueryProvider);
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate, which happens even when the screen finishes for
        // lack of extras.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
