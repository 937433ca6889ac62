/*
 * Shows a list of conversations (TalkChat rows), either every talk or only favorites depending on
 * the "type" argument, and keeps it in step with background loads and incoming events. LoadItems
 * fetches a page from TalkController off the main path, merges rows that match no existing profile
 * id or server id, then updateTalks sorts, refreshes the list and toggles the empty-state views.
 * Event methods post every list change through the shared handler, so list edits and adapter
 * notifications stay on one thread. loadingMore blocks overlapping loads, and loadGeneration lets
 * reload discard pages that arrive late. A long press starts a selection mode that supports
 * select-all and a delete dialog with report and block options.
 */
package com.mivavan.chat.app;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l;

import b.a.c.b_2;
import b.l.a.h;

import com.mivavan.chat.app.controller.BlockProfileController;
import com.mivavan.chat.app.controller.ReportProfileController;
import com.mivavan.chat.app.controller.TalkController;
import com.mivavan.chat.app.controller.UserController;
import com.mivavan.chat.app.dao.TalkDao;
import com.mivavan.chat.app.dialog.DeleteTalksDialog;
import com.mivavan.chat.app.dialog.SearchDialog;
import com.mivavan.chat.app.entity.TalkChat;
import com.mivavan.chat.app.entity.User;
import com.mivavan.chat.app.events.TalkAddedEvent;
import com.mivavan.chat.app.events.TalkDeletedEvent;
import com.mivavan.chat.app.events.TalkUpdatedEvent;
import com.mivavan.chat.app.events.TypingEvent;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.widget.EndlessRecyclerViewScrollListener;
import com.mivavan.chat.app.widget.adapter.TalksAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.e_2;
import org.greenrobot.eventbus.o;

/**
 * Also acts as the touch listener passed to its own list, and as the selection-mode callback
 * passed to startSupportActionMode in the long-press handler.
 */
public class TalksFragment extends h implements RecyclerView.m, b_2.a_2 {

    /**
     * FAVORITES and TALKS are the two accepted values of type; TYPE is the argument key read in
     * onCreateView.
     */
    private static final String FAVORITES = "favorites";
    private static final String TALKS = "talks";
    private static final String TYPE = "type";
    private static final String TAG = "TalksFragment";
    private TalksAdapter adapter;
    private View view;
    private RecyclerView list;
    private b.h.h.c_2 gestureDetector;
    private b_2 actionMode;
    private LinearLayout noChats;
    private SearchDialog alertSearch;
    private LinearLayout noFavorites;
    /**
     * True from the moment loadMore starts a LoadItems until that task's posted result finishes,
     * so scroll callbacks cannot start a second load in between.
     */
    private boolean loadingMore = false;
    /**
     * Incremented by reload; each LoadItems records the value it was created with and drops its
     * rows if the two no longer match.
     */
    private int loadGeneration = 0;
    /**
     * Compared with equalsIgnoreCase everywhere, so it decides favorites-only filtering, which
     * empty-state view is used and whether the tabs are shown or hidden.
     */
    private String type = TALKS;
    /**
     * Created in the constructor, so posted work runs on the Looper of the thread that constructed
     * the fragment; every list mutation in this class goes through it.
     */
    private Handler handler;
    /**
     * Handed to the adapter in onCreateView; LoadItems reads its size to choose the first row of
     * the next page.
     */
    private List<TalkChat> listTalks;

    public TalksFragment() {
        this.handler = new Handler();
        this.listTalks = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Posts the toggle so it runs after work already queued on handler; idx comes from a touch and
     * may be stale or -1, hence the bounds check before using it.
     */
    private void myToggleSelection(int idx) {
        handler.post(() -> {
            try {
                if (idx >= 0 && adapter.getTalks().size() > 0 && adapter.getTalks().size() > idx) {
                    adapter.toggleSelection(idx);
                    String title = String.valueOf(adapter.getSelectedItemCount());
                    actionMode.b(title);

                    // Deselecting the last item ends selection mode, e.g. with one row selected a
                    // second tap drops the count to 0, clears the mode field and the shared
                    // MainActivity flag.
                    if (adapter.getSelectedItemCount() == 0) {
                        actionMode.a();
                        actionMode = null;
                        MainActivity.ON_ACTION_MODE = false;
                        adapter.clearSelections();
                    }
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        });
    }


    /**
     * Collects the non-empty profile ids of the rows between the two positions, inclusive, and
     * hands them to UserController in one call; empty ids are skipped.
     */
    private void subscribeVisibleProfiles(final int firstVisibleItemPosition, final int lastVisibleItemPosition) {
        try {
            // A valid range such as 2..5 covers four rows; a negative last position or an inverted
            // range falls through to the branch below.
            if (lastVisibleItemPosition >= 0 && lastVisibleItemPosition >= firstVisibleItemPosition) {
                List<String> ids = new ArrayList<>();
                for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                    TalkChat talk = adapter.getTalks().get(i);
                    if (!AppUtils.isEmpty(talk.getIdProfile())) {
                        ids.add(talk.getIdProfile());
                    }
                }
                UserController.getInstance().subscribeVisibleProfiles(ids);
            } else if (!adapter.getTalks().isEmpty()) {
                List<String> ids = new ArrayList<>();
                for (TalkChat talk : adapter.getTalks()) {
                    if (!AppUtils.isEmpty(talk.getIdProfile())) {
                        ids.add(talk.getIdProfile());
                    }
                }
                UserController.getInstance().subscribeVisibleProfiles(ids);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    @SuppressLint("StaticFieldLeak")
    class LoadItems extends AsyncTask<Void, Void, List<TalkChat>> {

        /**
         * The field initializer runs when loadMore creates the task, capturing the generation at
         * that moment, e.g. 3; if reload has moved it to 4 by the time the result arrives, the
         * rows are dropped.
         */
        private final int generation = loadGeneration;

        @Override
        protected List<TalkChat> doInBackground(Void... voids) {
            try {
                // Favorites mode asks TalkController for favorite talks only; any other type asks
                // for all of them.
                boolean onlyFavorites = type.equalsIgnoreCase(FAVORITES) ? true : false;
                // The next page starts at row 0 for an empty list and at size minus one otherwise,
                // e.g. 20 held rows request from 19.
                int nextRow = listTalks.isEmpty() ? 0 : listTalks.size() - 1;
                return TalkController.getInstance().list(onlyFavorites, nextRow);
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            // A failed fetch yields an empty list, so onPostExecute still runs and clears
            // loadingMore.
            return new ArrayList<>();
        }

        @Override
        protected void onPostExecute(List<TalkChat> listNewRows) {
            handler.post(() -> {
                // The early return happens before the try, so loadingMore is left as reload set it
                // and not touched by the stale task.
                if (generation != loadGeneration) {
                    return;
                }
                try {
                    // Rows matching an existing row by profile id or by server id are skipped, so
                    // an event that already inserted a talk is not duplicated by a page that also
                    // contains it.
                    for (TalkChat itemTalk : listNewRows) {
                        boolean isIdEquals = false;
                        for (TalkChat talk : adapter.getTalks()) {
                            if (AppUtils.equalsStr(talk.getIdProfile(), itemTalk.getIdProfile()) ||
                                    AppUtils.equalsStr(talk.getIdServer(), itemTalk.getIdServer())) {
                                isIdEquals = true;
                                break;
                            }
                        }
                        if (!isIdEquals) {
                            adapter.getTalks().add(itemTalk);
                        }
                    }
                    // Sorting and the full refresh happen once after the merge, and the visible
                    // rows are then resubscribed because positions may have shifted.
                    updateTalks();

                    subscribeVisibleProfiles();
                } catch (Exception e) {
                    AppUtils.logException(e);
                } finally {
                    loadingMore = false;
                }
            });
        }
    }

    /**
     * Shows the list and hides the current mode's empty-state view when rows exist, and does the
     * reverse when none do; each visibility is only set when it differs.
     */
    private void updateTabs() {
        try {
            if (adapter.getTalks().size() > 0) {
                if (type.equalsIgnoreCase(FAVORITES)) {
                    if (noFavorites.getVisibility() != View.GONE) {
                        noFavorites.setVisibility(View.GONE);
                    }
                } else {
                    if (noChats.getVisibility() != View.GONE) {
                        noChats.setVisibility(View.GONE);
                    }
                }

                if (list.getVisibility() != View.VISIBLE) {
                    list.setVisibility(View.VISIBLE);
                }
            } else {
                if (type.equalsIgnoreCase(FAVORITES)) {
                    if (noFavorites.getVisibility() != View.VISIBLE) {
                        noFavorites.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (noChats.getVisibility() != View.VISIBLE) {
                        noChats.setVisibility(View.VISIBLE);
                    }
                }

                if (list.getVisibility() != View.GONE) {
                    list.setVisibility(View.GONE);
                }
            }

            // Only favorites mode drives the tabs: they are shown when favorites exist and hidden
            // otherwise.
            if (type.equalsIgnoreCase(FAVORITES)) {
                updateTabs(adapter.getTalks().size() > 0 ? true : false);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Runs on the activity's UI thread and assumes the host is MainActivity; when the fragment is
     * detached, nothing happens.
     */
    private void updateTabs(boolean showTabs) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    ((MainActivity) getActivity()).showHideTabs(showTabs);
                });
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Sorts the adapter's list in place with TalkDao.sortTalks, refreshes all rows, then updates
     * empty-state views and tabs to match.
     */
    private void updateTalks() {
        try {
            if (adapter != null && adapter.getTalks() != null) {
                TalkDao.sortTalks(adapter.getTalks());
                adapter.notifyDataSetChanged();
                updateTabs();
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }


    /**
     * Starts at most one LoadItems at a time; calls made while one is running are ignored, not
     * queued.
     */
    void loadMore() {
        Log.d(TAG, "loadMore");
        if (!loadingMore) {
            loadingMore = true;
            new LoadItems().execute();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Every intercepted event is fed to gestureDetector for long-press and tap detection;
        // returning false leaves the event to the list itself.
        this.gestureDetector.a(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public TalksAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and returned again on later calls, so registration, listener
        // wiring and the first load happen once per instance; the call on e_2 here is paired with
        // the one in onDestroy.
        if (view == null) {
            e_2.a().b(this);

            // Without arguments the fragment shows all talks.
            type = getArguments() != null ? getArguments().getString(TYPE) : TALKS;

            view = inflater.inflate(R.layout.activity_main_fragment_talks, container, false);

            ((Button) view.findViewById(R.id.noChatsSearch)).setOnClickListener((l) -> {
                try {
                    // The search only opens once the user's local details exist; a user with
                    // hideMe set is switched back to visible before searching.
                    if (UserController.getInstance().haveLocalDetail()) {

                        User user = UserController.getInstance().getUser();
                        if (user != null && user.getUserConfig().isHideMe()) {
                            UserController.getInstance().hideMe(false);
                        }

                        if (getActivity() != null) {
                            // Kept in alertSearch so onPause can close it.
                            alertSearch = new SearchDialog(getActivity(), ((MainActivity) getActivity()).callbackDialog);
                            alertSearch.onCreateDialog();
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            });

            noChats = (LinearLayout) view.findViewById(R.id.noChats);
            noFavorites = (LinearLayout) view.findViewById(R.id.noFavorites);
            list = (RecyclerView) view.findViewById(R.id.listViewChat);

            // The adapter is built on listTalks and cast-requires a MainActivity host.
            adapter = new TalksAdapter((MainActivity) getActivity(), listTalks);
            list.setAdapter(adapter);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            list.setLayoutManager(layoutManager);
            l stickerdivider = new l(list.getContext(), layoutManager.I());
            list.a(stickerdivider);

            list.a(this);
            list.setPreserveFocusAfterLayout(true);

            // Disabling the item animator means the insert, remove and change notifications below
            // apply without animation.
            list.setItemAnimator(null);

            gestureDetector = new b.h.h.c_2(getActivity(), new RecyclerViewTalksOnGestureListener());

            // The first page is requested before the scroll listener is attached.
            loadMore();

            // Scroll-idle callbacks resubscribe the profiles in view, and load-more callbacks go
            // through loadMore, whose flag ignores repeats while a page is in flight.
            EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
                @Override
                public void itemsVisibleOnIdle(int firstVisibleItemPosition, int lastVisibleItemPosition) {
                    Log.d(TAG, "firstVisiblePosition: " + firstVisibleItemPosition + " lastVisiblePosition: " + lastVisibleItemPosition);

                    subscribeVisibleProfiles(firstVisibleItemPosition, lastVisibleItemPosition);
                }

                @Override
                public void onLoadMore(int firstVisibleItemPosition, int lastVisibleItemPosition, RecyclerView view) {
                    loadMore();
                }
            };
            list.a(scrollListener);
            // Adds the scroll listener to RecyclerView
        }
        return view;
    }

    /**
     * Runs with ThreadMode.BACKGROUND, so all list access is posted to handler instead of done
     * here.
     */
    @o(threadMode = ThreadMode.BACKGROUND)
    public void onTypingEvent(TypingEvent event) {
        if (adapter != null) {
            handler.post(() -> {
                try {

                    List<TalkChat> talks = adapter.getTalks();
                    for (int i = 0; i < talks.size(); i++) {
                        final TalkChat talk = talks.get(i);
                        // Only the first row from the sender's profile is updated, with the talk
                        // passed as a payload to notifyItemChanged.
                        if (AppUtils.equalsStr(talk.getIdProfile(), event.getIdFrom())) {
                            talk.setTyping(event.isTyping());
                            adapter.notifyItemChanged(i, talk);
                            break;
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            });
        }
    }

    /**
     * Finds the row matching the updated talk by profile id or server id, replaces it, and moves
     * it to the top when its last message is newer than the current top row's.
     */
    @o(threadMode = ThreadMode.BACKGROUND)
    public void onUpdateTalkEvent(TalkUpdatedEvent event) {
        Log.d(TAG, "onUpdateTalkEvent");

        if (event.getTalkChat() != null) {
            final TalkChat talkChat = event.getTalkChat();

            handler.post(() -> {
                try {
                    if (adapter != null && adapter.getTalks() != null) {
                        List<TalkChat> talks = adapter.getTalks();
                        boolean exists = false;
                        for (int i = 0; i < talks.size(); i++) {
                            final TalkChat talk = talks.get(i);


                            if (AppUtils.equalsStr(talk.getIdProfile(), talkChat.getIdProfile()) ||
                                    AppUtils.equalsStr(talk.getIdServer(), talkChat.getIdServer())) {
                                exists = true;
                                // A row already at the top is just replaced, since moving it would
                                // not change its position.
                                if (i == 0) {
                                    talks.set(i, talkChat);
                                    adapter.notifyItemChanged(i, talkChat);
                                } else {
                                    TalkChat topTalk = talks.get(0);

                                    // The row moves to the top when the top row has no last
                                    // message or no send date, or when the update's send date is
                                    // strictly after the top's; equal dates keep it in place.
                                    if (topTalk.getLastMessage() == null ||
                                            topTalk.getLastMessage().getDateSent() == null ||
                                            (talkChat.getLastMessage() != null &&
                                                    talkChat.getLastMessage().getDateSent() != null &&
                                                    topTalk.getLastMessage().getDateSent().before(talkChat.getLastMessage().getDateSent()))) {


                                        LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
                                        // Read before the move so the list only scrolls back to
                                        // position 0 when lm.G() was below 2 at that moment.
                                        boolean autoScroll = lm != null && lm.G() < 2;

                                        talks.remove(i);
                                        adapter.notifyItemRemoved(i);

                                        talks.add(0, talkChat);
                                        adapter.notifyItemInserted(0);

                                        if (autoScroll) {
                                            list.i(0);
                                        }

                                    } else {
                                        talks.set(i, talkChat);
                                        adapter.notifyItemChanged(i, talkChat);
                                    }
                                }
                                break;
                            }
                        }

                        // In favorites mode, the updated favorite flag decides whether the row
                        // must be added to or removed from this list.
                        if (type.equalsIgnoreCase(FAVORITES)) {
                            // An unknown favorite is appended and updateTalks re-sorts, so it ends
                            // up in sorted position.
                            if (talkChat.isFavorite()) {
                                if (!exists) {
                                    talks.add(talkChat);
                                    updateTalks();
                                }
                            } else {
                                // A talk that is no longer a favorite is removed here, and the
                                // empty-state view is refreshed only when something was removed.
                                boolean hasChanged = false;
                                for (int i = 0; i < talks.size(); i++) {
                                    final TalkChat talk = talks.get(i);
                                    if (AppUtils.equalsStr(talk.getIdProfile(), talkChat.getIdProfile()) ||
                                            AppUtils.equalsStr(talk.getIdServer(), talkChat.getIdServer())) {
                                        talks.remove(i);
                                        adapter.notifyItemRemoved(i);

                                        hasChanged = true;
                                        break;
                                    }
                                }
                                if (hasChanged) {
                                    updateTabs();
                                }
                            }
                        }
                    }

                } catch (NullPointerException e) {
                    // On any failure the list is re-sorted and fully refreshed so it matches its
                    // data again.
                    updateTalks();
                } catch (Exception e) {
                    AppUtils.logException(e);
                    updateTalks();
                }
            });
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onAddTalkEvent(TalkAddedEvent event) {
        Log.d(TAG, "onAddTalkEvent");
        try {
            // Works on the result of clone() rather than on the event's object.
            final TalkChat talkChat = event.getTalkChat().clone();
            // In favorites mode, a non-favorite new talk is ignored entirely.
            if (TALKS.equals(type) || (FAVORITES.equals(type) && talkChat.isFavorite())) {
                handler.post(() -> {
                    try {
                        if (adapter != null && adapter.getTalks() != null) {
                            List<TalkChat> talks = adapter.getTalks();

                            boolean hasDuplicate = false;

                            // A talk already present by profile id or server id is not inserted
                            // again, e.g. when the same talk also came in through a page load.
                            for (TalkChat talk : talks) {
                                if (AppUtils.equalsStr(talk.getIdProfile(), talkChat.getIdProfile()) ||
                                        AppUtils.equalsStr(talk.getIdServer(), talkChat.getIdServer())) {
                                    hasDuplicate = true;
                                    break;
                                }
                            }

                            if (!hasDuplicate) {

                                LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
                                // Sampled before the insert so the list only scrolls back to
                                // position 0 when lm.G() was below 2 beforehand.
                                boolean autoScroll = lm != null && lm.G() < 2;

                                talks.add(0, talkChat);
                                adapter.notifyItemInserted(0);
                                updateTabs();

                                if (autoScroll) {
                                    list.i(0);
                                }

                            }
                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    @o(threadMode = ThreadMode.BACKGROUND)
    public void onDeleteTalkEvent(TalkDeletedEvent event) {
        Log.d(TAG, "onDeleteTalkEvent");
        try {
            // A null talk in the event throws here and is only logged, so nothing is posted.
            final TalkChat talkChat = event.getTalkChat().clone();
            handler.post(() -> {
                try {
                    if (adapter != null && adapter.getTalks() != null && talkChat != null) {

                        List<TalkChat> talks = adapter.getTalks();
                        for (int i = 0; i < talks.size(); i++) {
                            final TalkChat talk = talks.get(i);
                            // Only the first matching row is removed.
                            if (AppUtils.equalsStr(talk.getIdProfile(), talkChat.getIdProfile()) ||
                                    AppUtils.equalsStr(talk.getIdServer(), talkChat.getIdServer())) {
                                talks.remove(i);
                                adapter.notifyItemRemoved(i);
                                break;
                            }
                        }

                        // Empty-state views are only refreshed when the deletion leaves the list
                        // empty.
                        if (talks.size() <= 0) {
                            updateTabs();
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    @Override
    public void onDestroy() {
        e_2.a().c(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Closes the search dialog opened from the empty-state button when the fragment pauses.
        if (alertSearch != null) {
            alertSearch.closeAlert();
        }
    }

    void subscribeVisibleProfiles() {
        try {
            if (list != null) {
                LinearLayoutManager manager = ((LinearLayoutManager) list.getLayoutManager());
                if (manager != null) {
                    // Passes manager.G() and manager.H() as the first and last bounds of the range
                    // overload.
                    subscribeVisibleProfiles(manager.G(), manager.H());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }


    /**
     * The flag is forced false so a new first page starts even if a load is still running. Rows
     * that load delivers later are discarded.
     */
    void reload() {
        try {
            // Bumping the generation makes any LoadItems still running drop its rows, and clearing
            // listTalks makes the new first page start at row 0.
            loadGeneration++;
            loadingMore = false;
            listTalks.clear();
            if (adapter != null && adapter.getTalks() != null) {
                adapter.getTalks().clear();
                adapter.notifyDataSetChanged();
            }
            loadMore();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            AppUtils.logException(e);
        }
    }

    void cleanTalks() {
        try {
            // updateTalks right after reload shows the empty-state view at once, before the new
            // first page arrives.
            reload();
            updateTalks();
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    @Override
    public boolean onCreateActionMode(b_2 mode, Menu menu) {
        // Returning true lets the selection mode start with the main_action menu.
        mode.d().inflate(R.menu.main_action, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(b_2 mode, Menu menu) {
        // Returning false reports that the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(b_2 mode, MenuItem item) {
        handler.post(() -> {
            try {
                // Select-all toggles only the rows not yet selected, so rows already selected stay
                // selected.
                if (item.getItemId() == R.id.select_all) {
                    if (adapter.getItemCount() > 0) {
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            // The long id is narrowed with intValue(), so ids above
                            // Integer.MAX_VALUE wrap before the selection lookup.
                            int id = Long.valueOf(adapter.getTalks().get(i).getId()).intValue();
                            if (!adapter.getSelectedIds().get(id, false)) {
                                myToggleSelection(i);
                            }
                        }
                    }
                    // Each toggle is posted behind this runnable, so this title reflects the count
                    // before them; myToggleSelection then updates the title as each toggle runs.
                    String title = String.valueOf(adapter.getSelectedItemCount());
                    mode.b(title);
                } else if (item.getItemId() == R.id.delete) {

                    // In favorites mode the dialog is given false, which hides its keep-favorites
                    // option.
                    boolean hideFavoritesOption = type.equalsIgnoreCase(FAVORITES);

                    new DeleteTalksDialog(getActivity(), new Object[]{!hideFavoritesOption}, (Object... resultValues) -> {
                        try {

                            // The dialog returns three values in order: a report type, whether to
                            // block the profile, and whether favorites should be kept.
                            int reportType = (Integer) resultValues[0];
                            boolean blockProfile = (Boolean) resultValues[1];
                            boolean doNotDeleteFavorite = (Boolean) resultValues[2];

                            SparseBooleanArray selectedIds = adapter.getSelectedIds();

                            List<TalkChat> talks = new ArrayList<>();
                            // Selected keys are passed to getItemById, and a null result is
                            // skipped; favorites are kept out only when the dialog asked for that.
                            for (int i = (selectedIds.size() - 1); i >= 0; i--) {
                                TalkChat talkChat = adapter.getItemById(selectedIds.keyAt(i));
                                if (talkChat != null) {
                                    if (!talkChat.isFavorite() || !doNotDeleteFavorite) {
                                        talks.add(talkChat);
                                    }
                                }
                            }

                            for (TalkChat talk : talks) {

                                // A report type of 0 or below means no report is sent.
                                if (reportType > 0) {
                                    ReportProfileController.getInstance().addExecutor(reportType, "DELETE_TALKS", talk, false);
                                }

                                if (blockProfile) {
                                    BlockProfileController.getInstance().addExecutor(talk);
                                }

                                // Each talk is deleted through TalkController, then dropped from
                                // the adapter list with a full refresh.
                                TalkController.getInstance().delete(talk);
                                adapter.getTalks().remove(talk);
                                adapter.notifyDataSetChanged();

                            }

                            // The toast counts the talks handled by the loop, which excludes
                            // favorites that were kept.
                            Toast.makeText(getContext(), talks.size() + " " + getResources().getString(R.string.deleted), Toast.LENGTH_SHORT).show();

                        } catch (Exception e) {
                            AppUtils.logException(e);
                        } finally {
                            // Runs even when the callback throws, so the selection mode is always
                            // passed to mode.a().
                            mode.a();
                        }
                    }).onCreateDialog();
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        });
        return true;
    }

    @Override
    public void onDestroyActionMode(b_2 mode) {
        // Clears the shared flag and the field at once; clearing the selections is posted so it
        // runs after queued toggles.
        MainActivity.ON_ACTION_MODE = false;
        actionMode = null;
        handler.post(() -> {
            adapter.clearSelections();
        });
    }

    void closeActionMode() {
        // Only acts while a selection mode is held.
        if (actionMode != null) {
            actionMode.a();
            MainActivity.ON_ACTION_MODE = false;
        }
    }

    /**
     * Turns gestures detected on the list into selection actions: a long press starts selection
     * mode, and taps toggle rows while it is active.
     */
    private class RecyclerViewTalksOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
            try {
                // list.a receives the touch coordinates; a null result, a mode already running or
                // a detached activity ends the handling.
                View view = list.a(e.getX(), e.getY());
                if (actionMode != null || view == null || getActivity() == null) {
                    return;
                }

                // This fragment is the callback for the new mode, and MainActivity.ON_ACTION_MODE
                // records globally that it is active.
                actionMode = ((MainActivity) getActivity()).startSupportActionMode(TalksFragment.this);
                MainActivity.ON_ACTION_MODE = true;
                // The index from list.f(view) may be -1 or out of date, which myToggleSelection
                // rejects.
                int idx = list.f(view);
                myToggleSelection(idx);
                super.onLongPress(e);

            } catch (Exception xe) {
                AppUtils.logException(xe);
            }
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            View view = list.a(e.getX(), e.getY());
            if (view != null) {
                int idx = list.f(view);
                // Taps are only consumed while a selection mode is active; otherwise the default
                // handling applies.
                if (actionMode != null) {
                    myToggleSelection(idx);
                    return true;
                }
            }
            return super.onSingleTapConfirmed(e);
        }
    }
}
