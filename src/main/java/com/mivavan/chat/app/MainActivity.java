/*
 * Runs the app's main screen: a pager with a talks tab and a favorites tab, a drawer holding the
 * user's search settings and profile header, a search button that starts a new chat, a banner and
 * an interstitial, and an options menu. onCreate builds the views and the listeners that must
 * exist only once, while onResume, when the profile is active and local user detail exists, calls
 * initComponents to fill the drawer and attach the pager adapter. Opening a chat always goes
 * through the extrasOpenChat bundle: callbackDialog or onTalkClickedEvent fill it, then loadAd,
 * openChatAfterAds or the interstitial's close callback turn it into an Intent. Handlers marked
 * with ThreadMode.MAIN react on the main thread to sync, backup, ban, account and profile events.
 * The progress field is shared by onCreate, the reactivate dialog and several handlers, each of
 * which dismisses it and sets it to null.
 */
package com.mivavan.chat.app;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.c_2;
import androidx.appcompat.app.n;
import androidx.appcompat.app.o;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import c.c.b.a.h.e_2;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.h;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.mivavan.chat.app.controller.ConfigController;
import com.mivavan.chat.app.controller.UserController;
import com.mivavan.chat.app.dao.ConfigDao;
import com.mivavan.chat.app.dao.TalkDao;
import com.mivavan.chat.app.dialog.BaseDialog;
import com.mivavan.chat.app.dialog.CallbackDialog;
import com.mivavan.chat.app.dialog.ChangeAgeSearchDialog;
import com.mivavan.chat.app.dialog.ChangeDiscovery;
import com.mivavan.chat.app.dialog.ChangeGenderSearchDialog;
import com.mivavan.chat.app.dialog.ChangeIPDialog;
import com.mivavan.chat.app.dialog.DialogProfile;
import com.mivavan.chat.app.dialog.SearchDialog;
import com.mivavan.chat.app.entity.Presence;
import com.mivavan.chat.app.entity.TalkChat;
import com.mivavan.chat.app.entity.User;
import com.mivavan.chat.app.entity.UserConfig;
import com.mivavan.chat.app.entity.UserDetail;
import com.mivavan.chat.app.entity.type.StatusType;
import com.mivavan.chat.app.events.AccountExitedEvent;
import com.mivavan.chat.app.events.BackupRestoredEvent;
import com.mivavan.chat.app.events.BannedEvent;
import com.mivavan.chat.app.events.BlockEmulatorEvent;
import com.mivavan.chat.app.events.CleanTalksEvent;
import com.mivavan.chat.app.events.DeactivateProfileEvent;
import com.mivavan.chat.app.events.HideAdsEvent;
import com.mivavan.chat.app.events.ResultSearchEvent;
import com.mivavan.chat.app.events.SyncEvent;
import com.mivavan.chat.app.events.TalkClickedEvent;
import com.mivavan.chat.app.events.UpdateAppEvent;
import com.mivavan.chat.app.events.UpdateMeEvent;
import com.mivavan.chat.app.events.UserCreatedEvent;
import com.mivavan.chat.app.events.UserNeedCreateEvent;
import com.mivavan.chat.app.profileimages.ImageGallery;
import com.mivavan.chat.app.socket.events.AppRateSocketEvent;
import com.mivavan.chat.app.util.AdsUtils;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.BillingUtil;
import com.mivavan.chat.app.util.NotificationChat;
import com.mivavan.chat.app.util.PicassoBigCache;
import com.mivavan.chat.app.util.RoundImageTransformation;
import com.mivavan.chat.app.util.SingletonExecutor;
import com.mivavan.chat.app.widget.FCViewPager;
import com.mivavan.chat.app.widget.adapter.ViewPagerAdapter;
import com.squareup.picasso.L;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity passes itself to setNavigationItemSelectedListener, so taps on drawer items arrive
 * in onNavigationItemSelected.
 */
public class MainActivity extends o implements NavigationView.a_2 {

    private static final String TAG = "MainActivity";
    public static final String FIRST_RUN = "firstRun";
    /**
     * Read by the tab unselect listener in onCreate: while it is true, leaving a tab closes the
     * action mode in both fragments, since either one may hold it.
     */
    public static boolean ON_ACTION_MODE = false;
    BaseDialog alert;
    ConsentForm form;
    /**
     * Static so isRunning can answer without an instance. It is true only between onResume and the
     * next onPause, onStop or onDestroy.
     */
    private static boolean running = false;
    private FloatingActionButton fab;
    private SearchView searchView;
    private AdView mAdView;
    NavigationView navigationView;
    /**
     * Kept so verifyAppVersion shows one update dialog again instead of building a new one on
     * every resume or update event, and can hide it once no update is needed.
     */
    private n dialogForceUpdate;
    private TalksFragment tabTalks;
    private TalksFragment tabFavorites;
    private DrawerLayout mDrawerLayout;
    private Toolbar toolbar;
    private c_2 mDrawerToggle;
    private TabLayout tabLayout;
    private FCViewPager viewPager;
    /**
     * Shared blocking spinner. onCreate shows it while no local user detail exists, and the
     * reactivate dialog replaces it. userCreatedEvent, onDeactivateProfileEvent,
     * backupRestoredEvent and onDestroy dismiss it and set it to null, which is why
     * userNeedCreateEvent rebuilds it when it finds null.
     */
    private ProgressDialog progress;
    private h interstitial;
    /**
     * setupViewPager runs on every initComponents call; this flag makes sure its extra tab
     * listener is attached only once per activity instance.
     */
    private boolean tabListenerAdded = false;
    /**
     * Tab index saved in onStop and selected again in onResume. showHideTabs resets it to 0 when
     * the tabs are hidden.
     */
    private int currentTab = 0;
    /**
     * Bundle for the chat about to be opened. It is filled before an ad may be shown, so the ad's
     * close callback can still find it afterwards; null means no chat is pending and
     * openChatAfterAds does nothing.
     */
    Bundle extrasOpenChat = null;
    /**
     * Built in createSearchAdapter during onCreate and attached to the SearchView later, in
     * onCreateOptionsMenu, because the menu does not exist yet when onCreate runs.
     */
    b.i.a.c_2 searchAdapter;

    public static boolean isRunning() {
        return running;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception thrown by the framework's onCreate ends the whole process with status 0
        // rather than leaving a half-built activity.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            System.exit(0);
        }

        try {
            // The interstitial and its listener are set up before anything else, so the listener
            // is already in place when onResume or loadAd make the first request.
            interstitial = new h(this);
            interstitial.a(getResources().getString(R.string.ad_unit_id_full_screen));
            interstitial.a(new com.google.android.gms.ads.b_2() {
                @Override
                public void onAdClosed() {
                    // Closing the ad records the time through AdsUtils and then opens the pending
                    // chat from extrasOpenChat. When loadAd shows the ad instead of opening the
                    // chat directly, this is the path by which the chat opens.
                    AdsUtils.getInstance().updateLastAdsDate();
                    MainActivity.this.runOnUiThread(() -> MainActivity.this.openChatAfterAds());
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    Log.e(TAG, "onAdFailedToLoad code: " + i);
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLoaded() {
                    // The load time kept in AdsUtils is what later mustReload checks in onResume
                    // and loadAd consult before an already loaded ad is reused.
                    AdsUtils.getInstance().updateLastLoadedAds();
                    super.onAdLoaded();
                }
            });

            setContentView(R.layout.activity_main);

            org.greenrobot.eventbus.e_2.a().b(this);

            progress = new ProgressDialog(this);
            progress.setMessage(getResources().getString(R.string.please_wait));
            progress.setIndeterminate(true);
            progress.setCancelable(false);

            // The spinner stays up until userCreatedEvent dismisses it. It is shown only on a
            // start without local user detail.
            if (!UserController.getInstance().haveLocalDetail()) {
                progress.show();
            }

            mAdView = findViewById(R.id.adView);
            // Attached before the first layout pass so the button margins follow the banner height
            // from the start.
            adViewLayoutChangeListener();

            viewPager = findViewById(R.id.viewPager);

            tabLayout = findViewById(R.id.tabLayout);
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.a(new TabLayout.c_2() {
                @Override
                public void onTabSelected(TabLayout.f_2 tab) {
                    Log.d(TAG, "onTabSelected");
                    try {
                        // Tab 0 maps to tabTalks, matching the order in which setupViewPager adds
                        // the fragments. Both fields stay null until setupViewPager runs, so this
                        // call sits inside a try and any failure is only logged.
                        TalksFragment fragment = (tab.c() == 0) ? tabTalks : tabFavorites;

                        fragment.subscribeVisibleProfiles();
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.f_2 tab) {
                    if (ON_ACTION_MODE) {
                        tabFavorites.closeActionMode();
                        tabTalks.closeActionMode();
                    }
                }

                @Override
                public void onTabReselected(TabLayout.f_2 tab) {
                    Log.d(TAG, "onTabReselected");
                }
            });

            // Search is ignored until local user detail exists. When the show_captcha config reads
            // "true", the check runs first and doSearch starts only after a result; any other
            // value goes straight to doSearch.
            View.OnClickListener onClickListener = view -> {
                try {
                    if (UserController.getInstance().haveLocalDetail()) {
                        if ("true".equals(ConfigController.getInstance().getConfig("show_captcha"))) {
                            verifySpamOnSearch();
                        } else {
                            doSearch();
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            };

            Bitmap FAB = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_search_white_24dp);
            fab = findViewById(R.id.fab);
            fab.setOnClickListener(onClickListener);
            fab.setImageBitmap(FAB);

            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            mDrawerLayout = findViewById(R.id.drawer_layout);

            if (getSupportActionBar() != null) {
                getSupportActionBar().d(true);
                getSupportActionBar().g(true);
            }

            mDrawerLayout.b(R.drawable.drawer_shadow, 8388611);

            // Opening or closing the drawer invalidates the options menu, so onPrepareOptionsMenu
            // runs again and hides or shows the action items.
            mDrawerToggle = new c_2(this, mDrawerLayout, R.string.app_name, R.string.app_name

            ) {
                public void onDrawerClosed(View view) {
                    MainActivity.this.invalidateOptionsMenu();
                }

                public void onDrawerOpened(View drawerView) {
                    MainActivity.this.invalidateOptionsMenu();
                }
            };

            mDrawerLayout.a(mDrawerToggle);

            // navigationView
            navigationView = findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);

            // The search adapter must exist before onCreateOptionsMenu attaches it. The tabs start
            // hidden, with paging at item 0 and swiping turned off, until something calls
            // showHideTabs(true).
            createSearchAdapter();
            showHideTabs(false);

            // Shown when the profile is inactive. The positive button shows a reactivating spinner
            // and calls deactivateProfile(true), and the outcome comes back as a
            // DeactivateProfileEvent. The negative button moves to DeactivatedProfileActivity in a
            // new, cleared task, so Back cannot return here.
            if (!UserController.getInstance().profileActive()) {
                n.a_2 builder = new n.a_2(this);
                builder.c(R.string.reactivate_tittle);
                builder.b(R.string.reactivate_content);
                builder.a(false);

                builder.b(R.string.yes, (dialog, which) -> {
                    try {
                        // A new dialog with the reactivating message replaces the field, so the
                        // event handler dismisses this one.
                        progress = new ProgressDialog(this);
                        progress.setMessage(getResources().getString(R.string.reactivate_loading));
                        progress.setIndeterminate(true);
                        progress.setCancelable(false);

                        progress.show();

                        UserController.getInstance().deactivateProfile(true);

                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                });

                builder.a(R.string.no, (dialog, which) -> {
                    Intent intent = new Intent(getApplicationContext(), DeactivatedProfileActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                });

                builder.c();
            }

            // Load an ad into the AdMob banner view.
            if (ConfigController.getInstance().getRemoveAds()) {
                mAdView.setVisibility(View.GONE);

                CoordinatorLayout.e_2 adMobParams = (CoordinatorLayout.e_2) fab.getLayoutParams();
                adMobParams.setMargins(0, 0, AppUtils.dp(24), AppUtils.dp(24));
                fab.setLayoutParams(adMobParams);
            } else {
                mAdView.setVisibility(View.VISIBLE);
                mAdView.a(AdsUtils.getAdRequest());

                CoordinatorLayout.e_2 adMobParams = (CoordinatorLayout.e_2) fab.getLayoutParams();
                adMobParams.setMargins(0, 0, AppUtils.dp(24), AppUtils.dp(54));
                fab.setLayoutParams(adMobParams);
            }
            // Runs on the thread pool, so setting up the appRate object does not block the rest of
            // onCreate.
            new SetupAppRate().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
            System.exit(0);
        }
    }

    @SuppressLint("StaticFieldLeak")
    class SetupAppRate extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                d.a.a.a_2 appRate = d.a.a.a_2.a((Context) MainActivity.this);
                appRate.a(2);
                appRate.b(false);
                appRate.a(false);
                appRate.a(rating -> org.greenrobot.eventbus.e_2.a().a(new AppRateSocketEvent(String.valueOf(rating))));
                appRate.a();
            } catch (Exception e) {
                AppUtils.logException(e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // onPostExecute already runs on the main thread, so runOnUiThread here runs its task
            // at once.
            MainActivity.this.runOnUiThread(() -> d.a.a.a_2.b(MainActivity.this));
        }
    }

    /**
     * Requests a check with the captcha_key resource. On a result, show_captcha is stored as
     * "false" on the SingletonExecutor, so later searches, talk clicks and profile edits skip the
     * check, and doSearch runs at once without waiting for that write. If an exception arrives it
     * is only logged and no search starts.
     */
    private void verifySpamOnSearch() {
        try {
            c.c.b.a.h.h task = c.c.b.a.f.c_2.a(this).a(getResources().getString(R.string.captcha_key));
            task.a(this, (e_2<c.c.b.a.f.d_2.a_2>) result -> {
                SingletonExecutor.execute(() -> {
                    ConfigController.getInstance().insert("show_captcha", "false");
                });
                doSearch();
            });

            task.a(this, (c.c.b.a.h.d_2) e -> {
                Log.e(TAG, e.getLocalizedMessage(), e);
                AppUtils.logException(e);
            });
        } catch (Exception e) {
            Log.e(TAG, "error check spam", e);
            AppUtils.logException(e);
        }
    }

    /**
     * Same check as verifySpamOnSearch, but the clicked event is passed back to the event bus only
     * after show_captcha has been stored as "false" in the same executor task. onTalkClickedEvent
     * therefore runs again and reads the config after the write.
     */
    private void verifySpamOnOpenTalk(final TalkClickedEvent event) {
        try {
            c.c.b.a.h.h task = c.c.b.a.f.c_2.a(this).a(getResources().getString(R.string.captcha_key));
            task.a(this, (e_2<c.c.b.a.f.d_2.a_2>) result -> {
                SingletonExecutor.execute(() -> {
                    ConfigController.getInstance().insert("show_captcha", "false");
                    org.greenrobot.eventbus.e_2.a().a(event);
                });
            });

            task.a(this, (c.c.b.a.h.d_2) e -> {
                Log.e(TAG, e.getLocalizedMessage(), e);
                AppUtils.logException(e);
            });
        } catch (Exception e) {
            Log.e(TAG, "error check spam", e);
            AppUtils.logException(e);
        }
    }

    /**
     * After a result the flag is stored on the executor and openEditProfile is moved back to the
     * UI thread. openEditProfile checks show_captcha again, so it opens EditProfileActivity
     * directly only if the stored value no longer reads "true".
     */
    private void verifySpamOnEdit() {
        try {
            c.c.b.a.h.h task = c.c.b.a.f.c_2.a(this).a(getResources().getString(R.string.captcha_key));
            task.a(this, (e_2<c.c.b.a.f.d_2.a_2>) result -> {
                SingletonExecutor.execute(() -> {
                    ConfigController.getInstance().insert("show_captcha", "false");
                    runOnUiThread(() -> openEditProfile());
                });
            });

            task.a(this, (c.c.b.a.h.d_2) e -> {
                Log.e(TAG, e.getLocalizedMessage(), e);
                AppUtils.logException(e);
            });
        } catch (Exception e) {
            Log.e(TAG, "error check spam", e);
            AppUtils.logException(e);
        }
    }

    private void adViewLayoutChangeListener() {
        // Keeps the search button above the banner. For example, a banner 150px high gives a
        // bottom margin of 150 plus dp(3). A height of 0, as when the banner is gone or not yet
        // measured, falls back to dp(24). onConfigurationChanged calls this again because the
        // listener belongs to the AdView it was added to.
        mAdView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            runOnUiThread(() -> {
                CoordinatorLayout.e_2 adMobParams = (CoordinatorLayout.e_2) fab.getLayoutParams();

                if (v.getHeight() > 0) {
                    adMobParams.setMargins(0, 0, AppUtils.dp(24), v.getHeight() + AppUtils.dp(3));
                } else {
                    adMobParams.setMargins(0, 0, AppUtils.dp(24), AppUtils.dp(24));
                }

                fab.setLayoutParams(adMobParams);
            });
        });
    }

    /**
     * Chooses the header image in this order: the detail's profile image, then the first pending
     * upload (its local file while it still needs uploading, otherwise its img value), then the
     * round default avatar. Any failure is only logged, and the header keeps its current image.
     */
    private void loadImageProfile() {
        try {
            View header = navigationView.a(0); // 0-index header
            UserDetail userDetail = UserController.getInstance().getUser().getUserDetail();

            ImageView imageProfile = header.findViewById(R.id.imageProfile);
            String profile = userDetail.getImgProfile();

            if (AppUtils.isEmpty(profile)) {
                List<ImageGallery> imagesPendingUpload = UserController.getInstance().getImagesPendingUpload();

                if (!imagesPendingUpload.isEmpty()) {
                    ImageGallery imgGallery = imagesPendingUpload.get(0);

                    if (imgGallery.isNeedUpload()) {
                        profile = imgGallery.getLocalFile().toString();
                    } else {
                        profile = imgGallery.getImg();
                    }
                }
            }

            if (!AppUtils.isEmpty(profile)) {
                // Raw List, because the request's a overload receives the transformation list
                // directly.
                List transformations = new ArrayList<>();
                transformations.add(RoundImageTransformation.getInstance());

                L requestCreator = PicassoBigCache.getInstance().getPicassoBigCache().b(profile);
                requestCreator.c();
                requestCreator.b(R.drawable.default_avatar_round);
                requestCreator.a(R.drawable.default_avatar_round);
                requestCreator.a(transformations);
                requestCreator.a(imageProfile);
            } else {
                L requestCreator = PicassoBigCache.getInstance().getPicassoBigCache().a(R.drawable.default_avatar_round);
                requestCreator.a(imageProfile);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * A user hidden from discovery sees ChangeDiscovery first; only its callback calls
     * hideMe(false) and opens the SearchDialog. Everyone else gets the SearchDialog at once. In
     * both cases the result comes back through callbackDialog.
     */
    private void doSearch() {
        try {
            User currentUser = UserController.getInstance().getUser();

            if (currentUser != null && currentUser.getUserConfig().isHideMe()) {
                new ChangeDiscovery(this, args -> {
                    UserController.getInstance().hideMe(false);

                    alertSearch = new SearchDialog(MainActivity.this, callbackDialog);
                    alertSearch.onCreateDialog();
                }).onCreateDialog();
            } else {
                alertSearch = new SearchDialog(MainActivity.this, callbackDialog);
                alertSearch.onCreateDialog();
            }
        } catch (Exception e) {
            Log.e(TAG, "error doSearch", e);
            AppUtils.logException(e);
        }
    }

    /**
     * Kept as a field so onPause can close a search dialog that is still open.
     */
    private SearchDialog alertSearch;
    /**
     * Receives the search result as args[0] and builds a fresh TalkChat with no last message, a
     * last message id of 0, 0 news and status SENT, plus a Presence from the found user's online
     * data. The bundle uses the keys conversa, presence and nova, with nova set to true;
     * onTalkClickedEvent sets only conversa.
     */
    public CallbackDialog callbackDialog = args -> {
        ResultSearchEvent resultSearchEvent = (ResultSearchEvent) args[0];

        UserDetail userSearch = resultSearchEvent.getSearch();
        TalkChat conversation = new TalkChat();
        conversation.setAge(userSearch.getAge());
        conversation.setIdProfile(resultSearchEvent.getIdProfile());
        conversation.setBlocked(false);
        conversation.setGender(userSearch.getGender());
        conversation.setImageProfile(userSearch.getImgProfile());
        conversation.setImageProfileThumb(userSearch.getImgProfileThumb());
        conversation.setLastMessage(null);
        conversation.setLastMessageId(0L);
        conversation.setNews(0L);
        conversation.setNick(userSearch.getNick());
        conversation.setLastUpdate(new Date());
        conversation.setStatus(StatusType.SENT);
        conversation.setTyping(false);

        Presence presence = new Presence();
        presence.setLast(userSearch.getLastOnline());
        presence.setOnline(userSearch.isOnline());

        extrasOpenChat = new Bundle();
        extrasOpenChat.putSerializable("conversa", conversation);
        extrasOpenChat.putSerializable("presence", presence);
        extrasOpenChat.putBoolean("nova", true);

        // When ads may be shown, loadAd chooses between showing the interstitial and opening the
        // chat at once; otherwise the chat starts here.
        if (AdsUtils.getInstance().canShowAds()) {
            loadAd();
        } else {
            startActivity(getChatActivity());
        }
    };

    /**
     * Goes to BeforeTalkActivity unless the first_talk config is exactly "false", so a missing
     * value also leads there. Returns null when no chat is pending.
     */
    private Intent getChatActivity() {
        if (extrasOpenChat != null) {
            Intent intent;

            if (!"false".equals(ConfigController.getInstance().getConfig("first_talk"))) {
                intent = new Intent(this, BeforeTalkActivity.class);
            } else {
                intent = new Intent(this, ChatActivity.class);
            }

            intent.putExtras(extrasOpenChat);

            return intent;
        }
        return null;
    }

    /**
     * Called from the ad close callback, from loadAd and from onTalkClickedEvent. Because of the
     * null check, a close with nothing pending opens nothing.
     */
    public void openChatAfterAds() {
        if (extrasOpenChat != null) {
            startActivity(getChatActivity());
        }
    }

    /**
     * When an update is needed, the dialog built earlier is shown again; the first time, a dialog
     * is built whose OK button opens the app's store listing and whose creation call both shows it
     * and keeps it. If no activity can handle that view Intent, the exception is caught and a
     * toast appears. Once no update is needed, a dialog that is still showing is hidden.
     */
    private void verifyAppVersion() {
        try {
            if (ConfigController.getInstance().needUpdate()) {
                if (dialogForceUpdate != null) {
                    dialogForceUpdate.show();
                    return;
                }

                n.a_2 builder = new n.a_2(this);
                builder.a(android.R.drawable.ic_dialog_alert);
                builder.a(getResources().getText(R.string.please_update));

                builder.b("OK", (dialog, which) -> {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mivavan.chat.app")));
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
                    }
                });

                builder.a(false);
                dialogForceUpdate = builder.c();
            } else if (dialogForceUpdate != null && dialogForceUpdate.isShowing()) {
                dialogForceUpdate.hide();
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Clears message notifications, but only for a user whose local detail exists.
     */
    private void verifyStats() {
        try {
            if (UserController.getInstance().haveLocalDetail()) {
                NotificationChat.removeMessageNotification();
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Runs from onResume and from userCreatedEvent, and each time it refreshes the drawer and
     * attaches a new pager adapter. The drawer call with Gravity.START happens only while the
     * firstRun key is absent. Writing the key on the executor makes it exist from then on, so
     * later calls skip it.
     */
    private void initComponents() {
        updateMenus(null);
        verifyStats();

        if (!ConfigDao.getInstance().exist(FIRST_RUN)) {
            mDrawerLayout.h(Gravity.START);

            SingletonExecutor.execute(() -> ConfigDao.getInstance().insert(MainActivity.FIRST_RUN, "false"));
        }

        setupViewPager(viewPager);
    }

    /**
     * Takes a View so it can act as a click handler. It calls mDrawerLayout.b() and then goes
     * through openEditProfile, so the captcha rule still applies.
     */
    public void editProfile(View v) {
        mDrawerLayout.b();
        openEditProfile();
    }

    /**
     * The two fragments are created once and reused across calls, each told its type through the
     * "type" argument. Adding talks before favorites fixes their tab indexes at 0 and 1, which the
     * tab listener in onCreate relies on. A new adapter is set on every call.
     */
    private void setupViewPager(ViewPager viewPager) {
        if (tabFavorites == null) {
            tabFavorites = new TalksFragment();
            Bundle args = new Bundle();
            args.putString("type", "favorites");
            tabFavorites.setArguments(args);
        }

        if (tabTalks == null) {
            tabTalks = new TalksFragment();
            Bundle args = new Bundle();
            args.putString("type", "talks");
            tabTalks.setArguments(args);
        }

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(tabTalks, getResources().getString(R.string.tab_talks));
        adapter.addFrag(tabFavorites, getResources().getString(R.string.tab_favorites));

        viewPager.setAdapter(adapter);

        if (!tabListenerAdded) {
            tabListenerAdded = true;
            // This second tab listener calls closeContextMenu on each tab selection, in addition
            // to the listener attached in onCreate.
            tabLayout.a(new TabLayout.c_2() {
                @Override
                public void onTabSelected(TabLayout.f_2 tab) {
                    closeContextMenu();
                }

                @Override
                public void onTabUnselected(TabLayout.f_2 tab) {
                }

                @Override
                public void onTabReselected(TabLayout.f_2 tab) {
                }
            });
        }
    }

    /**
     * Saves the edited server_ip and then ends the process at once with status 1.
     * onPrepareOptionsMenu always hides action_server_ip.
     */
    public void dialogServerIp() {
        new ChangeIPDialog(this, new Object[]{ConfigController.getInstance().getServerIp()}, args -> {
            ConfigController.getInstance().insert("server_ip", (String) args[0]);
            System.exit(1);
        }).onCreateDialog();
    }

    /**
     * Same as dialogServerIp, but for the upload_ip key.
     */
    public void dialogUploadIp() {
        new ChangeIPDialog(this, new Object[]{ConfigController.getInstance().getUploadIp()}, args -> {
            ConfigController.getInstance().insert("upload_ip", (String) args[0]);
            System.exit(1);
        }).onCreateDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();

        try {
            // Cleared before closing the search dialog, so isRunning reads false even if closing
            // the dialog throws.
            running = false;

            if (alertSearch != null) {
                alertSearch.closeAlert();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }

        if (mAdView != null) {
            mAdView.b();
        }
    }

    /**
     * The selected tab is saved here so onResume can select it again after the activity returns.
     */
    @Override
    protected void onStop() {
        super.onStop();

        try {
            running = false;
            currentTab = tabLayout.getSelectedTabPosition();
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The running flag is set first, so code that checks isRunning sees the activity as
        // running during the rest of this method.
        running = true;

        if (mAdView != null) {
            mAdView.c();
        }

        // A new interstitial request is made only when ads are allowed, AdsUtils says the loaded
        // ad is too old, and interstitial.c() returns false.
        if (AdsUtils.getInstance().canShowAds() && AdsUtils.getInstance().mustReload()) {
            if (!interstitial.c()) {
                interstitial.a(AdsUtils.getAdRequest());
            }
        }

        if (UserController.getInstance().profileActive()) {
            try {
                // An empty CHAT_OPENED_ID tells ChatActivity code that no chat is open while this
                // screen is in front.
                ChatActivity.CHAT_OPENED_ID = "";

                // Tab 0 is the default, so only a later tab needs restoring. The selection is
                // posted to run after the tab layout's pending work; for example, with currentTab
                // 1, tab 1 is looked up and g() is called on it if it exists.
                if (currentTab > 0) {
                    tabLayout.post(() -> {
                        TabLayout.f_2 tab = tabLayout.b(currentTab);
                        if (tab != null) {
                            tab.g();
                        }
                    });
                }

                verifyAppVersion();

                UserController.getInstance().verifyAppBanned(true);

                // Without local detail, initComponents waits for userCreatedEvent instead.
                if (UserController.getInstance().haveLocalDetail()) {
                    initComponents();
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        // Searchable info is set only when the system returns a SearchManager.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        MenuItem searchItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchItem.getActionView();

        if (null != searchManager) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        // Suggestions come from searchAdapter, and each row's own click listener opens the chat,
        // so no submit button is needed.
        searchView.setSubmitButtonEnabled(false);
        searchView.setSuggestionsAdapter(searchAdapter);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        try {
            // Action items are hidden while the drawer is open and shown again when the toggle
            // invalidates the menu.
            boolean open = mDrawerLayout.f(8388611);
            menu.findItem(R.id.action_settings).setVisible(!open);
            menu.findItem(R.id.action_profile).setVisible(!open);
            menu.findItem(R.id.action_remove_ads).setVisible(!open);

            // The EU consent item appears only when SHOW_EU_CONSENT is exactly "true"; a missing
            // value counts as "false". The two address items are always hidden.
            String showConsent = ConfigController.getInstance().getConfigOrDefault("SHOW_EU_CONSENT", "false");
            menu.findItem(R.id.action_eu_consent).setVisible(!open && showConsent.equals("true"));

            menu.findItem(R.id.action_server_ip).setVisible(false);
            menu.findItem(R.id.action_upload_ip).setVisible(false);
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Syncing after onPostCreate makes the toggle icon match a drawer state restored from
        // savedInstanceState.
        super.onPostCreate(savedInstanceState);

        if (mDrawerToggle != null) {
            mDrawerToggle.syncState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        try {
            if (mDrawerToggle != null) {
                mDrawerToggle.onConfigurationChanged(newConfig);
            }

            // After a configuration change the banner is rebuilt: the old view is removed and
            // released, and a new AdView with the same id, bottom-centered at full width, takes
            // its place. The layout listener has to be added again because the old one belonged to
            // the removed view. When ads are removed, the existing hidden banner stays as it is.
            if (!ConfigController.getInstance().getRemoveAds()) {
                CoordinatorLayout.e_2 adMobParams = new CoordinatorLayout.e_2
                        (CoordinatorLayout.e_2.MATCH_PARENT, CoordinatorLayout.e_2.WRAP_CONTENT);

                adMobParams.c = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                CoordinatorLayout parent = (CoordinatorLayout) mAdView.getParent();
                parent.removeView(mAdView);
                mAdView.a();

                mAdView = new AdView(this);
                mAdView.setAdSize(com.google.android.gms.ads.e_2.g);
                mAdView.setAdUnitId(getString(R.string.ad_unit_id));
                mAdView.setId(R.id.adView);
                mAdView.setLayoutParams(adMobParams);

                // Add new ad view to parent with params
                parent.addView(mAdView, adMobParams);

                // Set change listener
                adViewLayoutChangeListener();

                // Start loading the mAdView with an AdRequest
                mAdView.a(AdsUtils.getAdRequest());
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle consumes the home button first. Every other item is handled below and
        // then still passed to super.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        int id = item.getItemId();

        if (id == R.id.action_settings) {
            startActivity(new Intent(getApplicationContext(), CustomSettingsActivity.class));
        } else if (id == R.id.action_profile) {
            openEditProfile();
        } else if (id == R.id.action_remove_ads) {
            BillingUtil.getInstance().startRemoveAdsFlow(this);
        } else if (id == R.id.action_server_ip) {
            dialogServerIp();
        } else if (id == R.id.action_eu_consent) {
            consentForm();
        } else if (id == R.id.action_upload_ip) {
            dialogUploadIp();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the same show_captcha rule as search: when the flag reads "true", verifySpamOnEdit runs
     * and opens the editor only after a result.
     */
    public void openEditProfile() {
        if ("true".equals(ConfigController.getInstance().getConfig("show_captcha"))) {
            verifySpamOnEdit();
        } else {
            startActivity(new Intent(getApplicationContext(), EditProfileActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // closed.
        if (mDrawerLayout != null && mDrawerLayout.f(Gravity.START)) {
            mDrawerLayout.a(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy");
        running = false;
        // The counterpart of the bus call made in onCreate, done before the banner and the spinner
        // are released.
        org.greenrobot.eventbus.e_2.a().c(this);

        if (mAdView != null) {
            mAdView.a();
        }

        try {
            if (progress != null) {
                progress.dismiss();
                progress = null;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }

        super.onDestroy();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        try {
            // Drawer items do nothing until local user detail exists. The method always returns
            // true, even when nothing ran or an exception was logged.
            if (UserController.getInstance().haveLocalDetail()) {
                UserConfig userConfig = UserController.getInstance().getUser().getUserConfig();

                if (item.getItemId() == R.id.nav_age) {
                    alert = new ChangeAgeSearchDialog(this, new Object[]{userConfig.getAgeFrom(), userConfig.getAgeTo()}, args -> {
                        try {
                            int ageFrom = (int) args[0];
                            int ageTo = (int) args[1];

                            User user = UserController.getInstance().getUser();

                            // The range is stored in order whatever order the dialog returns it
                            // in; for example, 40 and 25 are saved as 25 to 40. updateMenus shows
                            // the change at once, and the save runs on the executor.
                            if (ageFrom <= ageTo) {
                                user.getUserConfig().setAgeFrom(ageFrom);
                                user.getUserConfig().setAgeTo(ageTo);
                            } else {
                                user.getUserConfig().setAgeFrom(ageTo);
                                user.getUserConfig().setAgeTo(ageFrom);
                            }

                            updateMenus(user);

                            SingletonExecutor.execute(() -> UserController.getInstance().update(user));
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    });
                    alert.onCreateDialog();
                } else if (item.getItemId() == R.id.nav_gender) {
                    alert = new ChangeGenderSearchDialog(this, new Object[]{userConfig.getGenderSearch()}, args -> {
                        try {
                            User user = UserController.getInstance().getUser();

                            // args[0] true stores "H", otherwise args[1] true stores "M", and
                            // anything else stores "O". updateMenus turns these codes back into
                            // icons.
                            if ((boolean) args[0]) {
                                user.getUserConfig().setGenderSearch("H");
                            } else if ((boolean) args[1]) {
                                user.getUserConfig().setGenderSearch("M");
                            } else {
                                user.getUserConfig().setGenderSearch("O");
                            }

                            updateMenus(user);

                            SingletonExecutor.execute(() -> UserController.getInstance().update(user));
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    });
                    alert.onCreateDialog();
                } else if (item.getItemId() == R.id.nav_settings) {
                    mDrawerLayout.b();
                    startActivity(new Intent(getApplicationContext(), CustomSettingsActivity.class));
                } else if (item.getItemId() == R.id.nav_blocked_list) {
                    mDrawerLayout.b();
                    startActivity(new Intent(getApplicationContext(), BlockedListActivity.class));
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        return true;
    }

    /**
     * Takes the user that was just edited, or loads the current user when given null. Nothing
     * changes until local detail exists and both the config and the detail are present; any
     * exception is only logged.
     */
    public void updateMenus(User user) {
        try {
            Menu menu = navigationView.getMenu();

            if (UserController.getInstance().haveLocalDetail()) {
                if (user == null) {
                    user = UserController.getInstance().getUser();
                }

                UserConfig userConfig = user.getUserConfig();
                UserDetail userDetail = user.getUserDetail();

                if (userConfig != null && userDetail != null) {
                    //busca
                    String range = userConfig.getAgeFrom() + " - " + userConfig.getAgeTo();
                    TextView textView = menu.findItem(R.id.nav_age).getActionView().findViewById(R.id.txt_age);
                    textView.setText(range);

                    MenuItem genderSearch = menu.findItem(R.id.nav_gender);
                    ImageView value1 = genderSearch.getActionView().findViewById(R.id.valueGenderSearch1);
                    ImageView value2 = genderSearch.getActionView().findViewById(R.id.valueGenderSearch2);

                    // "H" shows only the male icon, "M" only the female icon, and any other code
                    // shows both icons, female first.
                    if (userConfig.getGenderSearch().equalsIgnoreCase("H")) {
                        value1.setVisibility(View.GONE);
                        value2.setVisibility(View.VISIBLE);
                        value2.setImageResource(R.drawable.male);
                    } else if (userConfig.getGenderSearch().equalsIgnoreCase("M")) {
                        value1.setVisibility(View.GONE);
                        value2.setVisibility(View.VISIBLE);
                        value2.setImageResource(R.drawable.female);
                    } else {
                        value1.setVisibility(View.VISIBLE);
                        value2.setVisibility(View.VISIBLE);

                        value1.setImageResource(R.drawable.female);
                        value2.setImageResource(R.drawable.male);
                    }

                    // header with the current user
                    View header = navigationView.a(0); // 0-index header

                    TextView textNick = header.findViewById(R.id.textNick);
                    textNick.setText(userDetail.getNick());

                    TextView textAgeSex = header.findViewById(R.id.textAgeSex);
                    // Any gender other than "H" uses the woman text. The age is then appended
                    // after " - ", so a 25-year-old man reads as the man text followed by " - 25".
                    CharSequence gender = userDetail.getGender().equalsIgnoreCase("H") ? getResources().getText(R.string.man) : getResources().getText(R.string.woman);
                    textAgeSex.setText(gender);

                    String strTextAgeSex = textAgeSex.getText() + " - " + userDetail.getAge();
                    textAgeSex.setText(strTextAgeSex);

                    loadImageProfile();
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * The form field must be set before form.a() runs, because the loaded callback reads it to
     * call form.b(). A failure while building the URL is only logged, and the form is then built
     * with a null URL.
     */
    private void consentForm() {
        try {
            URL privacyUrl = null;

            try {
                privacyUrl = new URL("https://www.app-vendor.example/privacy-policy.html");
            } catch (MalformedURLException e) {
                Log.e(TAG, e.getLocalizedMessage(), e);
            }

            form = new ConsentForm.Builder(this, privacyUrl)
                    .a(new ConsentFormListener() {
                        @Override
                        public void onConsentFormLoaded() {
                            try {
                                form.b();
                            } catch (Exception e) {
                                AppUtils.logException(e);
                            }
                        }

                        @Override
                        public void onConsentFormOpened() {
                        }

                        @Override
                        public void onConsentFormClosed(
                                ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        }

                        @Override
                        public void onConsentFormError(String errorDescription) {
                            // A form error only shows a retry toast; the user has to pick the menu
                            // item again.
                            Toast.makeText(getApplicationContext(), R.string.try_again, Toast.LENGTH_SHORT).show();
                        }
                    })
                    .c()
                    .b()
                    .a();

            form.a();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * There are three outcomes. The interstitial is shown (interstitial.d()) only when ads are
     * allowed, the app is running, no reload is due and interstitial.b() is true; the chat then
     * opens from onAdClosed. If ads are allowed but that test fails, a new request is issued when
     * interstitial.c() is false and the chat opens at once. If ads are not allowed, the chat opens
     * at once.
     */
    public void loadAd() {
        try {
            Runnable runnable = null;

            if (AdsUtils.getInstance().canShowAds()) {
                if (MyApplication.isRunning() && !AdsUtils.getInstance().mustReload() && interstitial.b()) {
                    runnable = () -> interstitial.d();
                } else {
                    if (!interstitial.c()) {
                        runOnUiThread(() -> interstitial.a(AdsUtils.getAdRequest()));
                    }

                    runnable = this::openChatAfterAds;
                }
            } else {
                runnable = this::openChatAfterAds;
            }

            runOnUiThread(runnable);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            AppUtils.logException(e);
        }
    }

    /**
     * Does something only while the banner is visible: it hides the banner and puts the search
     * button back at a 24dp bottom margin.
     */
    private void hideAds() {
        runOnUiThread(() -> {
            try {
                if (mAdView.getVisibility() == View.VISIBLE) {
                    mAdView.setVisibility(View.GONE);

                    CoordinatorLayout.e_2 adMobParams = (CoordinatorLayout.e_2) fab.getLayoutParams();
                    adMobParams.setMargins(0, 0, AppUtils.dp(24), AppUtils.dp(24));
                    fab.setLayoutParams(adMobParams);
                }
            } catch (Exception e) {
                Log.e(TAG, e.getLocalizedMessage(), e);
            }
        });
    }

    /**
     * Each suggestion row is bound from the cursor through TalkDao.populateFromCursor. The
     * favorite marker shows only for favorites, and the image is the talk's thumbnail or the round
     * default avatar. Tapping a row collapses the search when searchView.c() is false and opens
     * ChatActivity with a clone of the talk, without the ad and first_talk steps of
     * getChatActivity.
     */
    private void createSearchAdapter() {
        searchAdapter = new b.i.a.c_2(this, R.layout.activity_main_search_item,
                null, 2) {
            @Override
            public View newView(Context context, Cursor cursor, ViewGroup parent) {
                try {
                    return LayoutInflater.from(context).inflate(R.layout.activity_main_search_item, parent, false);
                } catch (Exception e) {
                    AppUtils.logException(e);
                }

                // When inflating fails, the failure is logged and null is returned.
                return null;
            }

            @Override
            public void bindView(View view, Context context, Cursor cursor) {
                try {
                    final TalkChat talk = TalkDao.getInstance().populateFromCursor(cursor);
                    TextView name = (TextView) view.findViewById(R.id.search_item_name);
                    LinearLayout favorite = (LinearLayout) view.findViewById(R.id.talkFavorite);
                    ImageView img = (ImageView) view.findViewById(R.id.imgProfile);

                    name.setText(talk.getNick());

                    if (talk.isFavorite()) {
                        favorite.setVisibility(View.VISIBLE);
                    } else {
                        favorite.setVisibility(View.GONE);
                    }

                    L requestCreator;

                    if (!AppUtils.isEmpty(talk.getImageProfileThumb())) {
                        requestCreator = PicassoBigCache.getInstance().getPicassoBigCache().b(talk.getImageProfileThumb());
                        requestCreator.c();
                        requestCreator.a(RoundImageTransformation.getInstance());
                        requestCreator.b(R.drawable.default_avatar_round);
                        requestCreator.a(R.drawable.default_avatar_round);
                    } else {
                        requestCreator = PicassoBigCache.getInstance().getPicassoBigCache().a(R.drawable.default_avatar_round);
                        requestCreator.c();
                    }

                    requestCreator.a(img);

                    view.setOnClickListener(v -> {
                        if (!searchView.c()) {
                            searchView.onActionViewCollapsed();
                            toolbar.c();
                        }

                        Intent detail = new Intent(getApplicationContext(), ChatActivity.class);

                        Bundle b = new Bundle();
                        b.putSerializable("conversa", talk.clone());
                        detail.putExtras(b);
                        MainActivity.this.startActivity(detail);
                    });
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
        };

        // The typed text is passed to TalkDao.search as a String, and a null constraint is passed
        // on as null.
        FilterQueryProvider filterQueryProvider = talk -> {
            if (talk != null) {
                return TalkDao.getInstance().search(talk.toString());
            } else {
                return TalkDao.getInstance().search(null);
            }
        };

        searchAdapter.setFilterQueryProvider(filterQueryProvider);
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void syncEvent(SyncEvent event) {
        // Each tab is null until setupViewPager runs, so a sync before then only updates the tabs
        // that exist.
        if (tabTalks != null) {
            tabTalks.loadMore();
        }

        if (tabFavorites != null) {
            tabFavorites.loadMore();
        }
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void cleanTalksEvent(CleanTalksEvent event) {
        // Same null rule as syncEvent, since the fragments are created in setupViewPager.
        if (tabTalks != null) {
            tabTalks.cleanTalks();
        }

        if (tabFavorites != null) {
            tabFavorites.cleanTalks();
        }
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void onUpdateAppEvent(UpdateAppEvent event) {
        verifyAppVersion();
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void userNeedCreateEvent(UserNeedCreateEvent event) {
        // The spinner is created again when a handler has nulled it, and configured and shown only
        // if it is not already showing, so repeated events leave a single spinner.
        if (progress == null) {
            progress = new ProgressDialog(this);
        }

        if (!progress.isShowing()) {
            progress.setMessage(getResources().getString(R.string.please_wait));
            progress.setIndeterminate(true);
            progress.setCancelable(false);

            progress.show();
        }
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void onTalkClickedEvent(final TalkClickedEvent event) {
        try {
            // With show_captcha reading "true", the check runs and the event comes back later.
            // Otherwise any earlier pending chat is cleared first, so a stale bundle cannot be
            // opened. Only events without extras act: showDetail opens DialogProfile, and any
            // other click stores a clone of the talk and opens it via loadAd or at once.
            if ("true".equals(ConfigController.getInstance().getConfig("show_captcha"))) {
                verifySpamOnOpenTalk(event);
            } else {
                extrasOpenChat = null;

                if (event.extras == null) {
                    if (event.showDetail) {
                        new DialogProfile(this, null, event.clicked).onCreateDialog();
                    } else {
                        extrasOpenChat = new Bundle();
                        extrasOpenChat.putSerializable("conversa", event.clicked.clone());

                        if (AdsUtils.getInstance().canShowAds()) {
                            loadAd();
                        } else {
                            openChatAfterAds();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void onUpdateMeEvent(UpdateMeEvent event) {
        // Refreshes the drawer menus and header from the current user.
        updateMenus(null);
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void userCreatedEvent(UserCreatedEvent event) {
        // Nulled after dismissing so the next userNeedCreateEvent builds a fresh dialog.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
            progress = null;
        }

        // onResume skips initComponents while no local detail exists, so it runs here once the
        // user has been created.
        initComponents();
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void onHideAdsEvent(HideAdsEvent event) {
        hideAds();
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void onBannedEvent(BannedEvent event) {
        // Finishing keeps Back from returning to this screen after the ban screen opens.
        startActivity(new Intent(getApplicationContext(), AppBannedActivity.class));
        finish();
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void blockEmulatorEvent(BlockEmulatorEvent event) {
        n.a_2 builder = new n.a_2(this);
        builder.a(android.R.drawable.ic_dialog_alert);
        builder.a(getResources().getText(R.string.block_device));

        // The OK button only finishes this activity; the creation call at the end shows the
        // dialog.
        builder.b("OK", (dialog, which) -> MainActivity.this.finish());

        builder.a(false);
        builder.c();
    }

    /**
     * On success, this activity is restarted in a new, cleared task. On failure, the progress
     * dialog is dismissed and an error toast is shown.
     */
    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void onDeactivateProfileEvent(DeactivateProfileEvent event) {
        if (event.isSuccess()) {
            try {
                if (progress != null) {
                    progress.dismiss();
                    progress = null;
                }
            } catch (Exception e) {
                Log.e("Deactivate", e.getMessage(), e);
            }

            // Starting this activity again in a new, cleared task rebuilds the screen, so onCreate
            // checks profileActive with the reactivated state.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            if (progress != null) {
                progress.dismiss();
                progress = null;
            }
            Toast.makeText(getApplicationContext(), R.string.error, Toast.LENGTH_LONG).show();
        }
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void onAccountExitedEventEvent(AccountExitedEvent event) {
        // Goes back to SplashScreenActivity with CLEAR_TOP and finishes this activity.
        Intent intent = new Intent(getApplicationContext(), SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void backupRestoredEvent(BackupRestoredEvent event) {
        // Closes a spinner that is still showing and reloads both tabs from the restored data; a
        // tab that has not been created yet is skipped.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
            progress = null;
        }

        if (tabFavorites != null) {
            tabFavorites.reload();
        }

        if (tabTalks != null) {
            tabTalks.reload();
        }
    }

    /**
     * Showing only makes the tab bar visible. Hiding also selects tab 0 in a posted task
     * (resetting currentTab) when another tab was selected, moves the pager to item 0 and disables
     * it. Swiping is on only when show is true and at least one tab exists, so show set to false
     * always turns swiping off.
     */
    public void showHideTabs(boolean show) {
        if (show) {
            if (tabLayout.getVisibility() != View.VISIBLE) {
                tabLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (tabLayout.getVisibility() != View.GONE) {
                if (currentTab > 0) {
                    tabLayout.post(() -> {
                        TabLayout.f_2 tab = tabLayout.b(0);
                        if (tab != null) {
                            tab.g();
                        }

                        currentTab = 0;
                    });
                }

                tabLayout.setVisibility(View.GONE);
                viewPager.setCurrentItem(0);
                viewPager.setEnabled(false);
            }
        }

        viewPager.setEnableSwipe(show && tabLayout.getTabCount() > 0);
    }
}
