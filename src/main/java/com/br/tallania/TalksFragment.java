/*
 * Shows a scrolling list of chat conversations, either every talk or only favorites depending on
 * the "type" argument, and keeps it current. Rows reach the adapter's list by four paths: a first
 * page read synchronously in onCreateView, further pages fetched by LoadItens on a background
 * executor as scrolling nears the end, and EventBus events for updated, added and deleted talks
 * delivered on the main thread. Each path merges into that list and then calls updateTalks, which
 * sorts it, refreshes the adapter and swaps the list with an empty-state panel. A long press
 * starts a contextual action mode for multi-selecting rows, selecting all, and deleting after a
 * confirmation dialog. The EventBus subscription is made once, when the view is first built, and
 * removed in onDestroy.
 */
package com.br.tallania;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.br.tallania.controller.TalkController;
import com.br.tallania.controller.UserController;
import com.br.tallania.dao.TalkDao;
import com.br.tallania.dialog.SearchDialog;
import com.br.tallania.entity.TalkChat;
import com.br.tallania.events.TalkAddedEvent;
import com.br.tallania.events.TalkDeletedEvent;
import com.br.tallania.events.TalkUpdatedEvent;
import com.br.tallania.events.TypingEvent;
import com.br.tallania.util.AppUtils;
import com.br.tallania.util.SerialUtils;
import com.br.tallania.widget.EndlessRecyclerViewScrollListener;
import com.br.tallania.widget.adapter.TalksAdapter;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own RecyclerView touch listener and action-mode callback, so gestures on the list
 * and the contextual menu both come back to this instance.
 */
public class TalksFragment extends Fragment implements RecyclerView.OnItemTouchListener, ActionMode.Callback {

    private static final String TAG = "TalksFragment";

    /**
     * Argument key read in onCreateView; its value is compared case-insensitively with FAVORITES
     * to choose the favorites list, while onAddTalkEvent requires an exact TALKS match.
     */
    public static final String TYPE = "type";

    public static final String TALKS = "talks";

    public static final String FAVORITES = "favorites";

    /**
     * Lets only one LoadItens run at a time; loadMore sets it and onPostExecute clears it.
     */
    private boolean loadingMore = false;

    private RecyclerView list;

    private LinearLayoutManager layoutManager = null;

    private TalksAdapter adapter;

    private LinearLayout noChats;

    private LinearLayout noFavorites;

    /**
     * Overwritten by the TYPE argument when the view is first built.
     */
    private String type = TALKS;

    private SearchDialog alertSearch;

    /**
     * LoadItens posts its merge step through this handler, which is bound to the looper of the
     * thread that constructs the fragment.
     */
    private Handler handler = new Handler();

    /**
     * Receives every touch seen by onInterceptTouchEvent and reports taps and long presses to
     * RecyclerViewTalksOnGestureListener.
     */
    private GestureDetectorCompat gestureDetector;

    /**
     * Non-null while the contextual selection mode is active; taps then toggle selection instead
     * of reaching the rows.
     */
    private ActionMode actionMode;

    /**
     * Cached root view; onCreateView returns it unchanged on later calls.
     */
    private View view;

    /**
     * Handed to TalksAdapter at construction; its size is the paging offset for the first load and
     * for LoadItens.
     */
    private List<TalkChat> listTalks = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the view only on the first call, so later calls add no second EventBus
        // registration, touch listener or scroll listener.
        if (view == null) {
            EventBus.getDefault().register(this);
            type = getArguments().getString(TYPE);
            view = inflater.inflate(R.layout.activity_main_fragment_talks, container, false);

            Button searchNoChats = (Button) view.findViewById(R.id.noChatsSearch);
            searchNoChats.setOnClickListener(v -> {
                try {
                    // The search dialog opens only once local user detail exists; otherwise the
                    // click does nothing.
                    if (!UserController.getInstance().haveLocalDetail())
                        return;
                    MainActivity act = (MainActivity) getActivity();
                    alertSearch = new SearchDialog(getActivity(), act.callbackDialog);
                    alertSearch.onCreateDialog();
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            });

            noChats = (LinearLayout) view.findViewById(R.id.noChats);
            noFavorites = (LinearLayout) view.findViewById(R.id.noFavorites);

            list = (RecyclerView) view.findViewById(R.id.listViewChat);
            adapter = new TalksAdapter((MainActivity)getActivity(), listTalks);
            list.setAdapter(adapter);
            layoutManager = new LinearLayoutManager(getActivity());
            list.setLayoutManager(layoutManager);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(list.getContext(), layoutManager.getOrientation());
            list.addItemDecoration(dividerItemDecoration);

            // Registering this fragment routes every list touch through onInterceptTouchEvent to
            // the gesture detector.
            list.addOnItemTouchListener(this);
            gestureDetector = new GestureDetectorCompat(getActivity(), new RecyclerViewTalksOnGestureListener());

            // The first page is read on the calling thread and shown at once through updateTalks;
            // loadMore then asks for the next page in the background.
            adapter.getTalks().addAll(TalkController.getInstance().list(type.equalsIgnoreCase(FAVORITES), listTalks.size()));
            updateTalks();
            loadMore();

            EndlessRecyclerViewScrollListener onScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    TalksFragment.this.loadMore();
                }

                @Override
                public void itemsVisibleOnIdle(int firstVisiblePosition, int lastVisiblePosition) {
                    Log.d(TAG, "firstVisiblePosition: " + firstVisiblePosition + " lastVisiblePosition: " + lastVisiblePosition);
                    // The range is inclusive, so first 3 and last 7 subscribe five rows; the first
                    // exception, such as an index past the list end, stops the loop.
                    for (int i = firstVisiblePosition; i <=lastVisiblePosition; i++) {
                        try {
                            TalkChat talk = adapter.getTalks().get(i);
                            Log.d(TAG, "visible: " + talk.getNick());
                            UserController.getInstance().subscribeProfile(talk.getIdProfile());
                        } catch (Exception ex) {
                            Log.e(TAG, ex.getLocalizedMessage(), ex);
                            break;
                        }
                    }
                }
            };

            list.addOnScrollListener(onScrollListener);

        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Ends the mode from outside the fragment; onDestroyActionMode then resets the flag, the field
     * and the selection.
     */
    public void closeActionMode() {
        if (actionMode != null) {
            actionMode.finish();
            MainActivity.ON_ACTION_MODE = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any open search dialog whenever the fragment leaves the foreground.
        if (alertSearch != null) {
            alertSearch.closeAlert();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in the first onCreateView; it sits in onDestroy because the
        // fragment keeps its cached view and subscription across view rebuilds.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Only observes the event; returning false leaves scrolling and child clicks to the
        // RecyclerView, which also means onTouchEvent below is not called.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Inflates the select-all and delete items; returning true lets the mode start.
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.main_action, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False reports that the menu needs no change after creation.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        try {
            // Toggles only the rows whose id is not yet set in the selection array, so rows
            // already selected stay selected; the title then shows the new count.
            if (item.getItemId() == R.id.select_all) {
                if (adapter.getItemCount() > 0) {
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        // The talk's long id is narrowed with intValue to match the int keys of
                        // the selection array.
                        int id = Long.valueOf(adapter.getTalks().get(i).getId()).intValue();
                        if (!adapter.getSelectedIds().get(id, false)) {
                            myToggleSelection(i);
                        }
                    }
                }
                mode.setTitle(String.valueOf(adapter.getSelectedItemCount()));
            } else if (item.getItemId() == R.id.delete) {
                final CharSequence[] items = {getActivity().getResources().getString(R.string.delete_chat_fav_confirm)};
                // Holds the ids checked in the dialog's single extra option; only its emptiness is
                // read when the positive button runs.
                final List<Integer> selectedItems = new ArrayList<>();

                final boolean isFavoriteTab = type.equalsIgnoreCase(FAVORITES);

                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.delete_chat_confirm).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    SparseBooleanArray selected = adapter.getSelectedIds();
                                    final List<TalkChat> listTalks = new ArrayList<>();
                                    // Walks the selected keys from last to first and resolves each
                                    // through getItemById; ids with no matching talk are skipped.
                                    for (int i = selected.size()-1; i >= 0; i--) {
                                        TalkChat talk = adapter.getItemById(selected.keyAt(i));
                                        if (talk != null) {
                                            // Outside the favorites tab, favorites are only deleted when the extra option is unchecked
                                            if (!isFavoriteTab && talk.isFavorite()) {
                                                if (selectedItems.size() <= 0) {
                                                    listTalks.add(talk);
                                                }
                                            } else {
                                                listTalks.add(talk);
                                            }
                                        }
                                    }

                                    // Each talk is deleted through the controller, removed from
                                    // the adapter list, and the adapter is refreshed once per
                                    // talk.
                                    for (TalkChat talk : listTalks) {
                                        TalkController.getInstance().delete(talk);
                                        adapter.getTalks().remove(talk);
                                        adapter.notifyDataSetChanged();
                                    }

                                    // Counts the talks actually deleted, which can be fewer than
                                    // those selected: 3 selected with 1 favorite and the option
                                    // checked gives "2" followed by the deleted text.
                                    String message = listTalks.size() + " " + getResources().getString(R.string.deleted);
                                    Toast.makeText(MyApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
                                    // Finishing the mode runs onDestroyActionMode, which clears
                                    // the selection.
                                    mode.finish();
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                            }
                        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining also ends the mode, so the selection is dropped either
                                // way.
                                mode.finish();
                            }
                        });
                // The extra checkbox appears only outside the favorites tab; in that tab
                // selectedItems stays empty and every resolved selected talk is deleted.
                if (!isFavoriteTab) {
                    dialog.setMultiChoiceItems(items, null, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            int id = Long.valueOf(adapter.getTalks().get(which).getId()).intValue();;
                            if (isChecked) {
                                selectedItems.add(id);
                            } else if (selectedItems.contains(id)) {
                                selectedItems.remove(Integer.valueOf(id));
                            }
                        }
                    });
                }
                dialog.create().show();
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        // Returns true even after an exception is logged, so the click always counts as handled.
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Each way of leaving the mode passes here, resetting the shared flag, the field and the
        // adapter selection.
        MainActivity.ON_ACTION_MODE = false;
        actionMode = null;
        adapter.clearSelections();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTalkEvent(TalkUpdatedEvent event) {
        Log.d(TAG, "onUpdateTalkEvent");
        // The updated talk replaces the first row whose profile id matches, ignoring case.
        if (event.getTalkChat() != null) {
            try {
                final TalkChat talkUpdated = event.getTalkChat();
                if (adapter == null || adapter.getTalks() == null) return;
                List<TalkChat> list = adapter.getTalks();
                synchronized (list) {
                    boolean found = false;
                    for (int i = 0; i < list.size(); i++) {
                        TalkChat upTalk = list.get(i);
                        if (upTalk.getIdProfile().equalsIgnoreCase(talkUpdated.getIdProfile())) {
                            list.set(i, talkUpdated);
                            found = true;
                            break;
                        }
                    }

                    // In the favorites tab, a talk no longer marked favorite is removed and a
                    // favorite not yet listed is appended; in the talks tab an update for an
                    // unlisted profile changes nothing.
                    if (type.equalsIgnoreCase(FAVORITES)) {
                        if (!talkUpdated.isFavorite()) {
                            TalkChat talkRemover = null;
                            for (TalkChat t : list) {
                                synchronized (t) {
                                    if (t.getIdProfile().equalsIgnoreCase(talkUpdated.getIdProfile()) ||
                                            (!AppUtils.isEmpty(talkUpdated.getIdProfile()) &&
                                                    t.getIdProfile().equalsIgnoreCase(talkUpdated.getIdProfile()))) {
                                        talkRemover = t;
                                        break;
                                    }
                                }
                            }

                            if (talkRemover != null) {
                                list.remove(talkRemover);
                            }
                        } else if (!found) {
                            list.add(talkUpdated);
                        }
                    }
                    // Runs even when nothing matched, so every update re-sorts and refreshes the
                    // list.
                    updateTalks();
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddTalkEvent(TalkAddedEvent event) {
        Log.d(TAG, "onAddTalkEvent");
        // Only the talks list accepts new talks; the favorites tab and a null type return here.
        if ((type == null) || (type != null && !type.equals(TALKS))) return;
        if (event.getTalkChat() != null) {
            // The list receives the object returned by SerialUtils.cloneObject, not the event's
            // own instance.
            TalkChat newTalk = SerialUtils.cloneObject(event.getTalkChat());
            try {
                if (adapter == null || adapter.getTalks() == null) return;
                List<TalkChat> list = adapter.getTalks();
                synchronized (list) {
                    boolean found = false;
                    for (TalkChat ouTalk : list) {
                        synchronized (ouTalk) {
                            // A row with the same profile id, ignoring case, leaves the list
                            // untouched and skips the refresh.
                            if (ouTalk.getIdProfile().equalsIgnoreCase(newTalk.getIdProfile())) {
                                found = true;
                                break;
                            }
                        }
                    }

                    if (!found) {
                        list.add(newTalk);
                        updateTalks();
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteTalkEvent(TalkDeletedEvent event) {
        Log.d(TAG, "onDeleteTalkEvent");
        if (event.getTalkChat() != null) {
            TalkChat talkDeleted = SerialUtils.cloneObject(event.getTalkChat());
            try {
                if (adapter == null || adapter.getTalks() == null) return;
                List<TalkChat> list = adapter.getTalks();
                synchronized (list) {
                    TalkChat talkRemover = null;
                    for (TalkChat t : list) {
                        synchronized (t) {
                            // Null rows are skipped instead of ending the search.
                            if (t == null || talkDeleted == null) continue;
                            // Matches on numeric id, or on profile id when the deleted talk has a
                            // non-empty one; only the first match is removed, and the list is
                            // refreshed only when something was removed.
                            if (t.getId() == talkDeleted.getId() || (!AppUtils.isEmpty(talkDeleted.getIdProfile()) &&
                                    t.getIdProfile().equalsIgnoreCase(talkDeleted.getIdProfile()))) {
                                talkRemover = t;
                                break;
                            }
                        }
                    }

                    if (talkRemover != null) {
                        list.remove(talkRemover);
                        updateTalks();
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTypingEvent(TypingEvent event) {
        try {
            if (adapter != null) {
                // The list data is unchanged; a full refresh rebinds every row.
                adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Loads the next page in the background, using the current list size as the offset, then
     * appends rows whose profile id is not already listed.
     */
    class LoadItens extends AsyncTask<Void, Void, List<TalkChat>> {

        @Override
        protected List<TalkChat> doInBackground(Void... params) {
            try {
                // With 20 rows already held, the controller is asked for rows starting at offset
                // 20.
                return TalkController.getInstance().list(type.equalsIgnoreCase(FAVORITES), listTalks.size());
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            // On failure an empty page is returned, so onPostExecute still runs and clears
            // loadingMore.
            return new ArrayList<>();
        }

        @Override
        protected void onPostExecute(List<TalkChat> listTalkChat) {
            if (listTalkChat != null) {
                // The merge runs after onPostExecute has returned and loadingMore is already
                // false, so another loadMore can start before this page is merged.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (adapter == null || adapter.getTalks() == null) return;
                            synchronized (adapter.getTalks()) {
                                for (TalkChat talk1 : listTalkChat) {
                                    boolean found = false;
                                    for (TalkChat talk2 : adapter.getTalks()) {
                                        // A row with an empty profile id never counts as a match,
                                        // so such talks are always appended.
                                        if (!AppUtils.isEmpty(talk2.getIdProfile()) && !AppUtils.isEmpty(talk1.getIdProfile()) && talk2.getIdProfile().equalsIgnoreCase(talk1.getIdProfile())) {
                                            found = true;
                                            break;
                                        }
                                    }
                                    if (!found) {
                                        adapter.getTalks().add(talk1);
                                    }
                                }
                                updateTalks();
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                });
            }
            loadingMore = false;
        }
    }

    /**
     * Asks MainActivity to show or hide its tabs, doing nothing while the fragment is detached.
     */
    private void updateTabs(final boolean hasTalks) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity activity = (MainActivity) getActivity();
                        activity.showHideTabs(hasTalks);
                    }
                });
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private class RecyclerViewTalksOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Taps toggle selection only while the mode is active; otherwise the default result leaves
         * the tap to the row views.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            View view = list.findChildViewUnder(e.getX(), e.getY());
            // A tap outside every row finds no child and yields NO_POSITION (-1), which
            // myToggleSelection ignores.
            int position = list.getChildAdapterPosition(view);
            if (actionMode != null) {
                myToggleSelection(position);
                return true;
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            try {
                View view = list.findChildViewUnder(e.getX(), e.getY());
                // A long press during an active mode is ignored; otherwise it starts the mode with
                // this fragment as callback, sets the shared flag and selects the pressed row.
                if (actionMode != null) {
                    return;
                }
                MainActivity act = (MainActivity) getActivity();
                actionMode = act.startSupportActionMode(TalksFragment.this);
                MainActivity.ON_ACTION_MODE = true;
                int position = list.getChildAdapterPosition(view);
                myToggleSelection(position);
                super.onLongPress(e);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Toggles one row and shows the selected count as the mode title; when the count falls to
     * zero, the mode ends and the selection is cleared.
     */
    private void myToggleSelection(int idx) {
        try {
            // With 5 rows, indexes 0 to 4 pass, while -1 and 5 return without touching the
            // selection.
            if (idx < 0 || adapter.getTalks().size() <= 0 || adapter.getTalks().size() <= idx) return;
            adapter.toggleSelection(idx);
            String title = String.valueOf(adapter.getSelectedItemCount());
            actionMode.setTitle(title);
            if (adapter.getSelectedItemCount() == 0) {
                actionMode.finish();
                actionMode = null;
                MainActivity.ON_ACTION_MODE = false;
                adapter.clearSelections();
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Starts a LoadItens only when none is pending; the thread pool executor runs it alongside
     * other AsyncTasks instead of in the serial queue.
     */
    public void loadMore() {
        Log.d(TAG, "loadMore");
        if (!loadingMore) {
            loadingMore = true;
            LoadItens loadItens = new LoadItens();
            loadItens.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Sorts the list while holding its lock, refreshes the adapter, and shows either the list or
     * the empty panel for the current type.
     */
    public void updateTalks() {
        try{
            if (adapter == null || adapter.getTalks() == null) return;
            synchronized(adapter.getTalks()) {

                TalkDao.sortTalks(adapter.getTalks());

                adapter.notifyDataSetChanged();
                if (adapter.getTalks().size() > 0){
                    if (type.equalsIgnoreCase(FAVORITES)) {
                        noFavorites.setVisibility(View.GONE);
                    } else {
                        noChats.setVisibility(View.GONE);
                    }
                    list.setVisibility(View.VISIBLE);
                } else {
                    if (type.equalsIgnoreCase(FAVORITES)) {
                        noFavorites.setVisibility(View.VISIBLE);
                    } else {
                        noChats.setVisibility(View.VISIBLE);
                    }
                    list.setVisibility(View.GONE);
                }

                // Only the favorites list reports to the tabs, so they follow whether any
                // favorites exist.
                if (type.equalsIgnoreCase("favorites")) {
                    updateTabs(adapter.getTalks().size() > 0);
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Returns null until onCreateView has built the view.
     */
    public TalksAdapter getAdapter() {
        return adapter;
    }
}
