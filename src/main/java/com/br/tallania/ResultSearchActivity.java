/*
 * Shows the user list from the last search in a grid that pages and refreshes, and lets the user
 * open a chat with anyone on it. The drawer menu changes the search filters, saves them and runs a
 * new search. PresenceController.searchList only starts a request; the results come back as a
 * ResultSearchListEvent on the main thread. The append field decides whether that event's users
 * are added to the grid or replace it. VerifyAds keeps a counter of these events and shows a
 * full-screen ad on every twentieth one.
 */
package com.br.tallania;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.br.tallania.controller.ConfigController;
import com.br.tallania.controller.PresenceController;
import com.br.tallania.controller.TalkController;
import com.br.tallania.controller.UserController;
import com.br.tallania.dialog.BaseDialog;
import com.br.tallania.dialog.CallbackDialog;
import com.br.tallania.dialog.ChangeAgeSearchDialog;
import com.br.tallania.dialog.ChangeGenderSearchDialog;
import com.br.tallania.entity.TalkChat;
import com.br.tallania.entity.User;
import com.br.tallania.entity.UserConfig;
import com.br.tallania.entity.UserDetail;
import com.br.tallania.entity.type.StatusType;
import com.br.tallania.events.ResultSearchListEvent;
import com.br.tallania.events.UpdateMeEvent;
import com.br.tallania.util.AppConstants;
import com.br.tallania.util.AppUtils;
import com.br.tallania.widget.EndlessGridViewScrollListener;
import com.br.tallania.widget.adapter.ResultSearchAdapter;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pull-to-refresh on the swipe layout calls onRefresh, and taps on drawer items call
 * onNavigationItemSelected.
 */
public class ResultSearchActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener,
        NavigationView.OnNavigationItemSelectedListener {

    private FloatingActionButton fab;
    private DrawerLayout mDrawerLayout;
    private NavigationView navigationView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private GridView gridview;
    private LinearLayout noResults;
    /**
     * Created in onCreate with the last search result; onResultSearch later adds to its list or
     * swaps in a new one.
     */
    private ResultSearchAdapter adapter = null;
    private EndlessGridViewScrollListener scrollListener;
    private BaseDialog alert;
    private AdView mAdView;
    private InterstitialAd interstitial;
    /**
     * Entries expire three seconds after they are written. The only key used is "lastSearch",
     * written in onCreate and after each new search.
     */
    Cache<String, List<UserDetail>> cache = CacheBuilder.newBuilder()
            .expireAfterWrite(3, TimeUnit.SECONDS).build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //************* Content View ***********************
        setContentView(R.layout.activity_result_search);
        //************* Content View ***********************

        List<UserDetail> lista = new ArrayList<>();
        // Copies the result into a new list, so the grid and cache never hold the controller's own
        // list.
        lista.addAll(PresenceController.getInstance().getLastSearchResult());
        cache.put("lastSearch", lista);

        //************* Custom ToolBar ***********************
        ActionBar toolbars = this.getSupportActionBar();
        if (toolbars != null) {
            toolbars.setElevation(AppUtils.dpToPx(4));
            toolbars.setDisplayHomeAsUpEnabled(true);
            toolbars.setDisplayShowHomeEnabled(true);
        }
        //************* Custom ToolBar ***********************

        //************* Drawer Layout ***********************
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView)findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        //************* Drawer Layout ***********************


        noResults = (LinearLayout) this.findViewById(R.id.no_result);
        gridview = (GridView) this.findViewById(R.id.gridview);
        adapter = new ResultSearchAdapter(lista);
        gridview.setAdapter(adapter);
        // Both values must be set before the layout listener below runs, because it divides by
        // their sum.
        this.mPhotoSize = this.getResources().getDimensionPixelSize(R.dimen.photo_size);
        this.mPhotoSpacing = this.getResources().getDimensionPixelSize(R.dimen.photo_spacing);
        swipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);


        // This listener stays registered and fires on every layout pass. The zero-column check
        // means the column sizing is only done once.
        gridview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                if (adapter.getNumColumns() == 0) {
                    // The division is on ints, so it already rounds down. For example, a width of
                    // 1080 with size 300 and spacing 10 gives 1080 / 310 = 3 columns. While the
                    // grid still has width 0 the result is 0, so nothing is set and the next
                    // layout pass tries again.
                    int numColumns = (int) Math.floor(gridview.getWidth() / (mPhotoSize + mPhotoSpacing));
                    if (numColumns > 0) {
                        // Continuing the example, 1080 / 3 - 10 = 350. Rows get the same height as
                        // the column width, so the tiles are square.
                        int columnWidth = (gridview.getWidth() / numColumns) - mPhotoSpacing;
                        adapter.setNumColumns(numColumns);
                        adapter.setItemHeight(columnWidth);

                    }
                }
            }
        });


        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                // Builds a new TalkChat from the tapped user, with no message history and a status
                // of SENT.
                UserDetail user = (UserDetail) adapter.getItem(position);
                TalkChat c = new TalkChat();
                c.setAge(user.getAge());
                c.setIdProfile(user.getId());
                c.setBlocked(false);
                c.setGender(user.getGender());
                c.setImageProfile(user.getImgProfile());
                c.setImageProfileThumb(user.getImgProfileThumb());
                c.setLastMessage(null);
                c.setLastMessageId(0L);
                c.setNews(0L);
                c.setNick(user.getNick());
                c.setLastUpdate(new Date());
                c.setStatus(StatusType.SENT);
                c.setTyping(false);
                c.setNeedEval(user.isNeedEval());


                // If a conversation with this profile already exists, that one is passed on
                // instead of the new TalkChat.
                TalkChat tc = c;
                if (TalkController.getInstance().talkingTo(user.getId())) {
                    tc =  TalkController.getInstance().getTalkByProfile(user.getId());
                }

                Intent intent = new Intent(ResultSearchActivity.this, ChatActivity.class);
                Bundle bundle = new Bundle();
                // ChatActivity receives the conversation under the key "conversa" and the flag
                // true under the key "nova".
                bundle.putSerializable("conversa", tc);
                bundle.putBoolean("nova", true);
                intent.putExtras(bundle);
                ResultSearchActivity.this.startActivity(intent);

            }
        });
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = AppUtils.getAdRequest();
        mAdView.loadAd(adRequest);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id_full_screen));
        // Loads the first interstitial now, so it is ready by the time VerifyAds asks for it.
        interstitial.loadAd(AppUtils.getAdRequest());


        // Set an AdListener.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Each interstitial can be shown only once, so a new one is loaded as soon as the
                // last one is closed.
                interstitial.loadAd(AppUtils.getAdRequest());

            }
        });


        // The banner has already been asked to load above; here it is only hidden.
        if (ConfigController.getInstance().getRemoveAds() == true) {
            mAdView.setVisibility(View.GONE);
        }

        this.fab = (FloatingActionButton) this.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch();
            }
        });

        // When the grid nears its end the listener calls load(), which goes to append() to fetch
        // the next page.
        scrollListener = new EndlessGridViewScrollListener(gridview, new EndlessGridViewScrollListener.OnScroll() {
            @Override
            public void load() {
                append();
            }
        });
        // Set to true for the first 1000 ms, then cleared by the delayed runnable below.
        scrollListener.setRefreshing(true);
        gridview.setOnScrollListener(scrollListener);

        gridview.postDelayed(new Runnable() {

            @Override
            public void run() {
                scrollListener.setRefreshing(false);

            }
        }, 1000);


        // Must happen before any search is started, or its ResultSearchListEvent would not reach
        // this activity. It is matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // Each new activity adds one to the ad counter. onResultSearch adds one more for every
        // result event.
        new VerifyAds().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // An empty last search shows the no-result layout instead of the grid.
        showHideGridView(!lista.isEmpty());
        updateMenus();

    }


    /**
     * Only one of the two views is ever visible: the grid when there are results, the no-result
     * layout when there are none.
     */
    private void showHideGridView(boolean show){

        if(show){
            gridview.setVisibility(View.VISIBLE);
            noResults.setVisibility(View.GONE);
        }else{
            gridview.setVisibility(View.GONE);
            noResults.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the saved filters in the drawer's custom item views. Any failure, such as a missing
     * user, config value or view, is logged and the rest of the update is skipped. It reads
     * navigationView, so it can only run after onCreate has set it.
     */
    public void updateMenus(){

      try {
          Menu menu = navigationView.getMenu();
          User u = UserController.getInstance().getUser();
          UserConfig config = u.getUserConfig();
          UserDetail detail = u.getUserDetail();

          // If either the config or the detail is missing, the menu keeps whatever it showed
          // before.
          if (config != null && detail != null) {

              String age = config.getAgeFrom() + " - " + config.getAgeTo();
              MenuItem itemAge = menu.findItem(R.id.nav_age);

              TextView txtAge = (TextView) itemAge.getActionView().findViewById(R.id.txt_age);
              txtAge.setText(age);

              MenuItem itemGender = menu.findItem(R.id.nav_gender);
              ImageView valueGenderSearch1 = (ImageView) itemGender.getActionView().findViewById(R.id.valueGenderSearch1);
              ImageView valueGenderSearch2 = (ImageView) itemGender.getActionView().findViewById(R.id.valueGenderSearch2);


              // "H" shows only the male icon and "M" only the female icon. Any other value, such
              // as the "O" that the gender dialog stores, shows both.
              if (config.getGenderSearch().equalsIgnoreCase("H")) {
                  valueGenderSearch1.setVisibility(View.GONE);
                  valueGenderSearch2.setVisibility(View.VISIBLE);
                  valueGenderSearch2.setImageResource(R.drawable.male);
              } else if (config.getGenderSearch().equalsIgnoreCase("M")) {
                  valueGenderSearch1.setVisibility(View.GONE);
                  valueGenderSearch2.setVisibility(View.VISIBLE);
                  valueGenderSearch2.setImageResource(R.drawable.female);
              } else {
                  valueGenderSearch1.setVisibility(View.VISIBLE);
                  valueGenderSearch2.setVisibility(View.VISIBLE);
                  valueGenderSearch1.setImageResource(R.drawable.female);
                  valueGenderSearch2.setImageResource(R.drawable.male);
              }

              MenuItem itemOnline = menu.findItem(R.id.nav_online);
              ImageView valueCheck = (ImageView) itemOnline.getActionView().findViewById(R.id.valueCheck);


              // Only the text "true", in any case, counts as checked. Any other value shows an
              // empty box.
              if (ConfigController.getInstance().getConfig("search_online").equalsIgnoreCase("true")) {
                    valueCheck.setImageResource(R.drawable.ic_check_box_white_24dp);
              } else {
                    valueCheck.setImageResource(R.drawable.ic_check_box_outline_blank_white_24dp);
              }

              // The item still gets its check state; only its visibility depends on the constant.
              if(!AppConstants.SHOW_MENU_SEARCH_ONLINE){
                  itemOnline.setVisible(false);
              }


             MenuItem itemWithImg = menu.findItem(R.id.nav_with_img);
              ImageView valueCheckWithImg = (ImageView) itemWithImg.getActionView().findViewById(R.id.valueCheck);

              if (ConfigController.getInstance().getConfig("search_with_image").equalsIgnoreCase("true")) {
                  valueCheckWithImg.setImageResource(R.drawable.ic_check_box_white_24dp);
              } else {
                  valueCheckWithImg.setImageResource(R.drawable.ic_check_box_outline_blank_white_24dp);
              }


          }
      }catch (Exception e){
          Crashlytics.logException(e);
      }

    }

    /**
     * Read by onResultSearch. doSearch sets it to false, so the next result replaces the list, and
     * append() sets it to true, so the next result is added at the end. It starts as true.
     */
    private boolean append = true;

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        try {
            User u = UserController.getInstance().getUser();
            final UserConfig config = u.getUserConfig();

            if (menuItem.getItemId() == R.id.nav_gender) {
                // The dialog starts from the current gender value. Its callback saves the new
                // choice through UserController and then runs a new search.
                this.alert = new ChangeGenderSearchDialog(this, new Object[]{config.getGenderSearch()}, new CallbackDialog() {
                    @Override
                    public void done(Object[] result) {
                        try {
                            User u = UserController.getInstance().getUser();
                            // The result is read as two Booleans in order. If neither is true the
                            // value becomes "O". A result that is not Boolean throws, which is
                            // caught and logged.
                            if ((Boolean) result[0]) {
                                u.getUserConfig().setGenderSearch("H");
                            } else if ((Boolean) result[1]) {
                                u.getUserConfig().setGenderSearch("M");
                            } else {
                                u.getUserConfig().setGenderSearch("O");
                            }
                            UserController.getInstance().update(u);
                            doSearch();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }
                });
                alert.onCreateDialog();

            } else if (menuItem.getItemId() == R.id.nav_age) {

                // The dialog starts from the current age range. The two numbers it returns may
                // come back in either order.
                this.alert = new ChangeAgeSearchDialog(this, new Object[]{config.getAgeFrom(),config.getAgeTo()}, new CallbackDialog() {
                    @Override
                    public void done(Object[] result) {
                        try {
                            int v1 = (Integer) result[0];
                            int v2 = (Integer) result[1];
                            User u = UserController.getInstance().getUser();
                            // Keeps the lower age first. For example, 40 and 25 are saved as a
                            // range from 25 to 40.
                            if(v1 <= v2) {
                                u.getUserConfig().setAgeFrom(v1);
                                u.getUserConfig().setAgeTo(v2);
                            }else{
                                u.getUserConfig().setAgeFrom(v2);
                                u.getUserConfig().setAgeTo(v1);
                            }
                            UserController.getInstance().update(u);
                            doSearch();
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    }
                });
                alert.onCreateDialog();

            } else if (menuItem.getItemId() == R.id.nav_online) {

                // Flips the stored text. Anything other than "true" becomes "true", so a value
                // that was never set turns the filter on.
                if (ConfigController.getInstance().getConfig("search_online").equalsIgnoreCase("true")) {
                    ConfigController.getInstance().insert("search_online", "false");
                } else {
                    ConfigController.getInstance().insert("search_online", "true");
                }

                updateMenus();
                doSearch();

                // This activity is also subscribed to UpdateMeEvent, so updateMenus runs again
                // here along with any other subscribers.
                EventBus.getDefault().post(new UpdateMeEvent());

            } else if (menuItem.getItemId() == R.id.nav_with_img) {

                if (ConfigController.getInstance().getConfig("search_with_image").equalsIgnoreCase("true")) {
                    ConfigController.getInstance().insert("search_with_image", "false");
                } else {
                    ConfigController.getInstance().insert("search_with_image", "true");
                }

                updateMenus();
                doSearch();

                EventBus.getDefault().post(new UpdateMeEvent());

            }
            else if (menuItem.getItemId() == R.id.nav_settings) {
                // The drawer is closed first, so it is not left open when the user returns from
                // settings.
                mDrawerLayout.closeDrawers();
                Intent intent = new Intent(getApplicationContext(),UserSettingActivity.class);
                startActivity(intent);
            }
         } catch(Exception e){
        Crashlytics.logException(e);
        }

        // Returning false means the item is not shown as selected, because these items act as
        // toggles or dialogs.
        return false;
    }

    /**
     * Runs on the main thread, because updateMenus changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMeEvent(UpdateMeEvent event) {

        updateMenus();
    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (android.R.id.home == id) {
            onBackPressed();
        } else if (R.id.action_filter_search == id) {

            // Filter drawer sits on the end side
            if (!mDrawerLayout.isDrawerOpen(Gravity.END)) {
                mDrawerLayout.openDrawer(Gravity.END);
            } else {
                mDrawerLayout.closeDrawer(Gravity.END);
            }

        }

        // Returns true for every item, including ones not handled here, so none of them reaches
        // the default handling.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.result_search, menu);
        // The result_search menu has to include action_filter_search, or the drawer can't be
        // opened from the toolbar.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Unregisters so EventBus no longer holds this activity or sends it events after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Asks for the next page of results. append is set to true first, so the result is added to
     * the grid instead of replacing it.
     */
    private void append() {

        Log.d("ResultSearch", "append sync");

        try {
            append = true;
            // Last page was shorter than the limit: no more results to fetch
            if (PresenceController.getInstance().getLastResultCount() < PresenceController.getInstance().getLimit()) {
                scrollListener.setRefreshing(true);
            } else {
                swipeRefreshLayout.setRefreshing(true);
                // The current list size is used as the offset. For example, with 40 users already
                // shown the request starts at 40.
                PresenceController.getInstance().searchList(adapter.getSearchList().size());
            }

        }catch(Exception e){
            Crashlytics.logException(e);
        }
    }


    /**
     * RefreshListener
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh starts the same fresh search as the button, starting from offset 0.
        doSearch();
    }

    /**
     * PRIVATE METHODS
     */

    private void doSearch() {
        try {
            // The button stays hidden until onResultSearch shows it again, which stops a second
            // search being started while one is running.
            fab.setVisibility(View.GONE);
            // Setting this before the request starts means the reply replaces the list.
            append = false;
            scrollListener.notifyMorePages();
            swipeRefreshLayout.setRefreshing(true);
            // Offset 0 asks for the first page again.
            PresenceController.getInstance().searchList(0);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultSearch(ResultSearchListEvent event) {

        // Every result, whether appended or fresh, also adds one to the ad counter.
        synchronized(this) {
            new VerifyAds().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // In append mode the new users are added to the adapter's current list, and the scroll
            // listener is told that more pages may follow.
            if(append) {
                adapter.getSearchList().addAll(event.getResultSearchList());
                adapter.notifyDataSetChanged();
                scrollListener.notifyMorePages();
            }else{
                // A fresh search gets a new list. The same list is cached and given to the
                // adapter.
                List<UserDetail> lista = new ArrayList<>();
                lista.addAll(event.getResultSearchList());
                cache.put("lastSearch", lista);
                adapter.setSearchList(lista);
                adapter.notifyDataSetChanged();
                // The scroll is posted, so it runs after the grid has taken in the new data.
                gridview.post(new Runnable() {
                    @Override
                    public void run() {
                        gridview.smoothScrollToPosition(0);
                    }
                });
                // Only a fresh search can switch to the no-result view. An empty page while
                // appending leaves the grid as it is.
                showHideGridView(!lista.isEmpty());
            }
            // Both modes end here: the spinner stops and the search button comes back.
            swipeRefreshLayout.setRefreshing(false);
            fab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set from dimension resources in onCreate, in pixels, and used only by the column
     * calculation.
     */
    private int mPhotoSize;
    private int mPhotoSpacing;

    /**
     * doInBackground updates and reads the stored ad counter away from the main thread.
     * onPostExecute then runs on the main thread and decides whether to show the interstitial.
     */
    protected class VerifyAds extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... v) {

            try{
                ConfigController.getInstance().incrementCountAds();
                long inteiro = ConfigController.getInstance().getCountAds();

                // Shows an ad only when the counter is a multiple of 20. For example, a count of
                // 40 gives a remainder of 0 and shows an ad, while 41 gives 1 and does not. The
                // check for a count above 0 keeps a counter of 0 from showing one.
                long resto = inteiro % 20;

                // Show an interstitial every 20th time unless ads are removed
                return (resto == 0 && inteiro > 0) && !ConfigController.getInstance().getRemoveAds();
           }catch(Exception e) {
                Crashlytics.logException(e);
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if(result){
                if(interstitial.isLoaded()) {
                    new Thread(new Runnable() {
                        public void run() {
                            // The counter is reset on a separate thread, so the storage write does
                            // not hold up the main thread.
                            ConfigController.getInstance().resetCountAds();
                        }
                    }).start();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            interstitial.show();
                        }
                    });
                }
                else{
                    // Not loaded yet: retry on the next check
                    new Thread(new Runnable() {
                        public void run() {
                            // Setting the counter to 19 means the next increment reaches 20. The
                            // following check then tries again, in case the interstitial has
                            // loaded by then.
                            ConfigController.getInstance().setCountAds(19);
                        }
                    }).start();
                }

            }
            super.onPostExecute(result);
        }
    }

    @Override
    protected void onResume() {
        // Restarts a stalled interstitial load when the activity comes back, but only if ads are
        // not removed. The load is skipped if one is already loaded or loading, so requests are
        // not doubled up.
        if(ConfigController.getInstance().getRemoveAds() == false){
            if(!interstitial.isLoaded() && !interstitial.isLoading()){
                interstitial.loadAd(AppUtils.getAdRequest());
            }
        }
        super.onResume();
    }
}
