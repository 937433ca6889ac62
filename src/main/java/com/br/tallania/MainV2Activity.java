/*
 * Runs the app's main screen: a drawer of search preferences, two tabbed TalksFragment lists for
 * talks and favorites, a search button, a banner and an interstitial ad, and a subscription
 * purchase that removes ads. onCreate builds the views, ads, billing setup and rating prompt.
 * onResume, when the profile is active, re-checks version and ban status and, when local user
 * detail exists, runs initComponents to request location, fill the drawer through updateMenus and
 * build the pager once. Other screens are reached through EventBus subscribers on the main thread,
 * the search dialog callback and the drawer and toolbar menus. Billing results are handled on a
 * single-thread executor and post ad visibility changes back to the UI thread.
 */
package com.br.tallania;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ResourceCursorAdapter;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.br.tallania.controller.ConfigController;
import com.br.tallania.controller.UserController;
import com.br.tallania.dao.ConfigDao;
import com.br.tallania.dao.TalkDao;
import com.br.tallania.dialog.BaseDialog;
import com.br.tallania.dialog.CallbackDialog;
import com.br.tallania.dialog.ChangeAgeSearchDialog;
import com.br.tallania.dialog.ChangeGenderSearchDialog;
import com.br.tallania.dialog.DialogProfile;
import com.br.tallania.dialog.SearchDialog;
import com.br.tallania.entity.Presence;
import com.br.tallania.entity.SearchType;
import com.br.tallania.entity.TalkChat;
import com.br.tallania.entity.User;
import com.br.tallania.entity.UserConfig;
import com.br.tallania.entity.UserDetail;
import com.br.tallania.entity.type.StatusType;
import com.br.tallania.events.BannedEvent;
import com.br.tallania.events.BlockEmulatorEvent;
import com.br.tallania.events.DeactivateProfileEvent;
import com.br.tallania.events.ResultSearchEvent;
import com.br.tallania.events.SyncEvent;
import com.br.tallania.events.TalkClickedEvent;
import com.br.tallania.events.UpdateAppEvent;
import com.br.tallania.events.UpdateMeEvent;
import com.br.tallania.events.UserMigrateEvent;
import com.br.tallania.util.AppConstants;
import com.br.tallania.util.AppUtils;
import com.br.tallania.util.NotificationChat;
import com.br.tallania.util.PicassoBigCache;
import com.br.tallania.util.RoundImageTransformation;
import com.br.tallania.util.SerialUtils;
import com.br.tallania.util.billing.IabBroadcastReceiver;
import com.br.tallania.util.billing.IabHelper;
import com.br.tallania.util.billing.IabHelper.IabAsyncInProgressException;
import com.br.tallania.util.billing.Purchase;
import com.br.tallania.widget.FCViewPager;
import com.br.tallania.widget.adapter.ViewPagerAdapter;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Transformation;

import hotchemi.android.rate.AppRate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Drawer item taps arrive in onNavigationItemSelected, and purchase-change broadcasts arrive in
 * receivedBroadcast, which queries the inventory again.
 */
public class MainV2Activity extends AppCompatActivity implements
		NavigationView.OnNavigationItemSelectedListener,
		IabBroadcastReceiver.IabBroadcastListener {

	private static final String TAG = "MainActivity";

	/**
	 * Public static flag set true in onCreate and onResume and false in onPause, onStop and
	 * onDestroy, so it is true only while this screen is in the foreground.
	 */
	public static boolean running;
	/**
	 * When true, leaving a tab closes the action mode in both tab fragments so a selection never
	 * outlives its tab.
	 */
	public static boolean ON_ACTION_MODE = false;
	/**
	 * Static, so after the first location fix sets it, later fixes skip the user update for as
	 * long as the class stays loaded.
	 */
	public static boolean LOCATION_CHANGED=false;
	private static final int RC_PERMS_GPS = 100;
	/**
	 * One worker thread, so user updates, ad-counter writes and billing result handling run one at
	 * a time in the order they were submitted, away from the main thread.
	 */
	private ExecutorService executor = Executors.newSingleThreadExecutor();
	private DrawerLayout mDrawerLayout;
	private ActionBarDrawerToggle mDrawerToggle;
	private Toolbar toolbar;
	private TabLayout tabLayout;
	private FloatingActionButton fab;
	private FloatingActionButton fabNoAds;
	/**
	 * Tab position saved in onStop and selected again in onResume. It is reset to 0 when the tabs
	 * are hidden.
	 */
	private int currentTab = 0;

	/**
	 * Receives the search dialog's result. values[0] is an int count when results are shown as a
	 * list, and a ResultSearchEvent otherwise. loadAd runs first, so every search counts toward
	 * the interstitial counter.
	 */
	public CallbackDialog callbackDialog = values -> {
		loadAd();
		if (AppConstants.SHOW_RESULT_IN_LIST) {
			// The int is widened to long by putLong, so a count of 12 arrives as 12L under
			// "total_buscas".
			int total = (int)values[0];
			Intent intent = new Intent(MainV2Activity.this, ResultSearchActivity.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("nova", true);
			bundle.putLong("total_buscas", total);
			intent.putExtras(bundle);
			startActivity(intent);
		} else {
			ResultSearchEvent event = (ResultSearchEvent) values[0];
			UserDetail userDetail = event.getSearch();
			// Builds a conversation with no history (last message id 0, news 0, status SENT, not
			// typing, last update now), so ChatActivity opens it as new, with "nova" true and a
			// search total of 0.
			TalkChat talk = new TalkChat();
			talk.setAge(userDetail.getAge());
			talk.setIdProfile(event.getIdProfile());
			talk.setBlocked(false);
			talk.setGender(userDetail.getGender());
			talk.setImageProfile(userDetail.getImgProfile());
			talk.setImageProfileThumb(userDetail.getImgProfileThumb());
			talk.setLastMessage(null);
			talk.setLastMessageId(0L);
			talk.setNews(0L);
			talk.setNick(userDetail.getNick());
			talk.setLastUpdate(new Date());
			talk.setStatus(StatusType.SENT);
			talk.setTyping(false);

			// Online status and last-online time from the search result travel with the talk, so
			// the chat can show presence without another lookup.
			Presence presence = new Presence();
			presence.setLast(userDetail.getLastOnline());
			presence.setOnline(userDetail.isOnline());

			Intent intent = new Intent(MainV2Activity.this, ChatActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("conversa", talk);
			bundle.putSerializable("presence", presence);
			bundle.putBoolean("nova", true);
			bundle.putLong("total_buscas", 0);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	};

	// In-app billing helper
	private IabHelper mHelper;

	// Provides purchase notification while this app is running
	private IabBroadcastReceiver mBroadcastReceiver;

	// (arbitrary) request code for the purchase flow
	private static final int RC_REQUEST = 10001;

	// SKU for our subscription (remove ads)
	private static final String SKU_NO_ADS = "no_ads_year";

	/**
	 * Kept so a later verifyAppVersion call that finds no update needed can hide the dialog still
	 * on screen.
	 */
	private AlertDialog dialogForceUpdate;

	private LocationManager mLocationManager = null;

	/**
	 * Acts only on a non-null fix and only once per class load. The fix itself is not read here:
	 * the stored user is passed to UserController.update as it is, and any failure goes to
	 * Crashlytics.
	 */
	private final LocationListener mLocationListener = new LocationListener() {
		public void onLocationChanged(Location location) {
			if (location != null) {
				if (!LOCATION_CHANGED) {
					try {
						User user = UserController.getInstance().getUser();
						UserController.getInstance().update(user);
						LOCATION_CHANGED=true;
					} catch (Exception e) {
						Crashlytics.logException(e);
					}

				}
			}
		}
		public void onStatusChanged(String provider, int status, Bundle extras) {
    		Log.d(TAG, "onStatusChanged");
		}
		public void onProviderEnabled(String provider) {
			Log.d(TAG, "onStatusChanged");
		}
		public void onProviderDisabled(String provider){
			Log.d(TAG, "onStatusChanged");
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// If the base onCreate throws, the error is logged and the process exits rather than
		// running with a half-built activity.
		try {
			super.onCreate(savedInstanceState);
		} catch (Exception e) {
			Log.e(TAG, e.getLocalizedMessage(), e);
			System.exit(0);
		}
		try {

			// The interstitial starts loading at once and reloads each time it is closed, so
			// VerifyAds normally finds a loaded ad when its counter says to show one.
			MobileAds.initialize(this, getResources().getString(R.string.ad_unit_app_id));
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id_full_screen));
			interstitial.loadAd(AppUtils.getAdRequest());
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					interstitial.loadAd(AppUtils.getAdRequest());
				}
			});
			setContentView(R.layout.activity_main);

			// Registering here and unregistering only in onDestroy means the subscribers below
			// receive events even while the screen is stopped.
			MainV2Activity.running = true;
			EventBus.getDefault().register(this);
			adViewPanel = findViewById(R.id.adViewPanel);
			mAdView = findViewById(R.id.adView);
			mAdView.loadAd(AppUtils.getAdRequest());
			viewPager = findViewById(R.id.viewPager);

			tabLayout = (TabLayout) findViewById(R.id.tabLayout);

			tabLayout.setupWithViewPager(viewPager);

			tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
				@Override
				public void onTabSelected(TabLayout.Tab tab) { }
				@Override
				public void onTabUnselected(TabLayout.Tab tab) {
					if (ON_ACTION_MODE) {
						tabFavorites.closeActionMode();
						tabTalks.closeActionMode();
					}
				}
				@Override
				public void onTabReselected(TabLayout.Tab tab) { }
			});

			// Shared by both search buttons. It does nothing until local user detail exists. For
			// every search type except by-language, location is requested before the search dialog
			// opens, and callbackDialog handles the result.
			View.OnClickListener fabOnClick = (View view) -> {
				try {
					if (UserController.getInstance().haveLocalDetail()) {
						if (!AppConstants.SEARCH_TYPE.equals(SearchType.BY_LANGUAGE)) {
							requestLocation();
						}
						new SearchDialog(MainV2Activity.this, callbackDialog).onCreateDialog();
					}
				} catch (Exception e) {
					Crashlytics.logException(e);
				}
			};

			// Decoded once and shared by both buttons.
			Bitmap btmImage = BitmapFactory.decodeResource(getApplicationContext()
					.getResources(), AppConstants.SEARCH_ICON);

			fab = (FloatingActionButton) findViewById(R.id.fab);
			fab.setOnClickListener(fabOnClick);
			fab.setImageBitmap(btmImage);
			// Both buttons start hidden. initComponents, hideAds and showAds each make exactly one
			// of them visible: fabNoAds when ads are removed, fab otherwise.
			fab.setVisibility(View.GONE);

			fabNoAds = (FloatingActionButton) findViewById(R.id.fab_no_ads);
			fabNoAds.setOnClickListener(fabOnClick);
			fabNoAds.setImageBitmap(btmImage);
			fabNoAds.setVisibility(View.GONE);

			toolbar = (Toolbar) findViewById(R.id.toolbar);

			setSupportActionBar(toolbar);

			navigationView = (NavigationView) findViewById(R.id.nav_view);

			// Set up the drawer.
			mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

			if (getSupportActionBar() != null) {
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				getSupportActionBar().setHomeButtonEnabled(true);
			}

			// The toggle redraws the options menu on every open and close, so onPrepareOptionsMenu
			// can hide the action items while the drawer is open.
			mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
					GravityCompat.START);

			mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.app_name, R.string.app_name) {
				@Override
				public void onDrawerClosed(View view) {
					invalidateOptionsMenu();
				}

				@Override
				public void onDrawerOpened(View drawerView) {
					invalidateOptionsMenu();
				}
			};

			mDrawerLayout.addDrawerListener(mDrawerToggle);

			navigationView.setNavigationItemSelectedListener(this);

			// Must run before onCreateOptionsMenu attaches searchAdapter to the SearchView.
			createSearchAdapter();

			// Hides the tabs, turns off swiping and forces page 0.
			showHideTabs(false);

			Menu navMenu = navigationView.getMenu();

			MenuItem menuSearchOnline = navMenu.findItem(R.id.nav_online);
			if (!AppConstants.SHOW_MENU_SEARCH_ONLINE) {
				menuSearchOnline.setVisible(false);
			}

			MenuItem menuSearchImage = navMenu.findItem(R.id.nav_with_img);
			if (!AppConstants.SHOW_MENU_SEARCH_IMAGE) {
				menuSearchImage.setVisible(false);
			}

			// A non-cancelable prompt for an inactive profile. Yes calls deactivateProfile(true).
			// No clears the task and opens DeactivatedProfileActivity in its place.
			if (!UserController.getInstance().profileActive()) {
				new AlertDialog.Builder(MainV2Activity.this).setTitle(R.string.reactivate_tittle)
						.setMessage(R.string.reactivate_content).setCancelable(false)
						.setPositiveButton(R.string.yes, (dialog, arg1) -> {
							try {
								UserController.getInstance().deactivateProfile(true);
							} catch (Exception e) {
								Crashlytics.logException(e);
							}
						}).setNegativeButton(R.string.no, (dialog, arg1) -> {
							Intent intent = new Intent(getApplicationContext(),
									DeactivatedProfileActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
									| Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
						}).show();

			}
			// Create the helper, passing it our context and the public key to
			// verify signatures with
			mHelper = new IabHelper(this, AppConstants.BASE64_BILLING_API);

			// enable debug logging (for a production application, you should
			// set this to false).
			mHelper.enableDebugLogging(true);

			// Start setup. This is asynchronous and the specified listener
			// will be called once setup completes.
			Log.d(TAG, "Starting setup.");
			mHelper.startSetup(result -> {
				Log.d(TAG, "Setup finished.");

				if (!result.isSuccess()) {
					// Oh noes, there was a problem.
					Log.e(TAG, "Problem setting up in-app billing: " + result);
					return;
				}

				// Hooray, IAB is fully set up. Now, let's get an inventory of
				// stuff we own.
				if (mHelper == null) {
					return;
				}

				// Important: Dynamically register for broadcast messages about
				// updated purchases.
				// We register the receiver here instead of as a <receiver> in
				// the Manifest
				// because we always call getPurchases() at startup, so
				// therefore we can ignore
				// any broadcasts sent while the app isn't running.
				if (mBroadcastReceiver == null) {
					mBroadcastReceiver = new IabBroadcastReceiver(this);
					IntentFilter broadcastFilter = new IntentFilter(
							"com.android.vending.billing.PURCHASES_UPDATED");
					registerReceiver(mBroadcastReceiver, broadcastFilter);
				}

				Log.d(TAG, "Setup successful. Querying inventory.");
				try {
					// The result goes to mGotInventoryListener, which stores the no_ads setting
					// and shows or hides the ads.
					mHelper.queryInventoryAsync(mGotInventoryListener);
				} catch (IabAsyncInProgressException e) {
					Log.e(TAG, "Error querying inventory. Another async operation in progress.", e);
				}
			});

			// Rating prompt setup: it waits 2 days after install and has no "later" button. Each
			// button press is posted on EventBus as the string form of the pressed value. monitor
			// records the launch, and the dialog is offered only when the remote config
			// "show_app_rate" is exactly "true".
			AppRate.with(this)
					.setInstallDays(2)
					.setShowLaterButton(false)
					.setDebug(false)
					.setOnClickButtonListener(appRatePressed -> {
						try {
							EventBus.getDefault().post(String.valueOf(appRatePressed));
						} catch (Exception e) {
							Log.e(TAG, e.getMessage(), e);
						}
					}).monitor();

			if ("true".equals(ConfigController.getInstance().getConfig("show_app_rate"))) {
				AppRate.showRateDialogIfMeetsConditions(this);
			}

		} catch (Exception e) {
			Crashlytics.logException(e);
			System.exit(0);
		}

	}
	/**
	 * Runs VerifyAds on the shared thread pool instead of the serial AsyncTask queue. Search
	 * results and talk clicks call it, so each of those actions advances the ad counter once.
	 */
	public void loadAd() {
		try {
			new VerifyAds().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
			Crashlytics.logException(e);
		}
	}
	/**
	 * Acts only when the event carries no extras. showDetail opens the profile dialog for the
	 * clicked talk. Otherwise ChatActivity gets the result of SerialUtils.cloneObject on the
	 * clicked talk under "conversa".
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onTalkClickedEvent(TalkClickedEvent event) {
		try {
			loadAd();
			if (event.extras == null) {
				if (event.showDetail) {
					new DialogProfile(this, null, event.clicked).onCreateDialog();
				} else {
					Intent intent = new Intent(MainV2Activity.this, ChatActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("conversa", SerialUtils.cloneObject(event.clicked));
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	/**
	 * On success this activity restarts in a cleared new task, so it is rebuilt against the
	 * changed profile state. On failure only an error toast is shown.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDeactivateProfileEvent(DeactivateProfileEvent event) {
		if (event.isSuccess()) {
			Intent intent = new Intent(getApplicationContext(),
					MainV2Activity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} else {
			Toast.makeText(getApplicationContext(), R.string.error,
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Showing only makes the tab strip visible and enables swiping. Hiding also moves the pager to
	 * page 0 and, if currentTab was above 0, posts a select of tab 0 so it runs after the current
	 * layout pass. For example, currentTab 1 becomes tab 0 selected and currentTab 0.
	 */
	public void showHideTabs(boolean show) {
		viewPager.setEnableSwipe(show);
		if (show) {
			if (tabLayout.getVisibility() != View.VISIBLE) {
				tabLayout.setVisibility(View.VISIBLE);
			}
		} else {
			if (tabLayout.getVisibility() != View.GONE) {
				if (currentTab > 0) {
					tabLayout.post(() -> {
						tabLayout.getTabAt(0).select();
						currentTab = 0;
					});
				}
				tabLayout.setVisibility(View.GONE);
				viewPager.setCurrentItem(0);
				viewPager.setEnabled(false);
			}
		}
	}

	/**
	 * initComponents calls this on every resume, so the adapter check makes it run once. Talks sit
	 * at position 0 and favorites at 1. The fragments are created only if still null, and the tab
	 * listener is added only on that first setup, so listeners don't pile up.
	 */
	private void setupViewPager(ViewPager viewPager) {
		if (viewPager.getAdapter() != null) {
			return;
		}
		if (tabFavorites == null) {
			tabFavorites = new TalksFragment();
			Bundle bundle = new Bundle();
			bundle.putString("type", "favorites");
			tabFavorites.setArguments(bundle);
		}
		if (tabTalks == null) {
			tabTalks = new TalksFragment();
			Bundle bundle = new Bundle();
			bundle.putString("type", "talks");
			tabTalks.setArguments(bundle);
		}
		ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
		adapter.addFrag(tabTalks, getResources().getString(R.string.tab_talks));
		adapter.addFrag(tabFavorites, getResources().getString(R.string.tab_favorites));
		viewPager.setAdapter(adapter);
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tabLayout) {
				// Closes any open context menu whenever another tab is selected.
				MainV2Activity.this.closeContextMenu();
			}
			@Override
			public void onTabUnselected(TabLayout.Tab tabLayout) { }
			@Override
			public void onTabReselected(TabLayout.Tab tabLayout) { }
		});
	}

	private InterstitialAd interstitial;
	private AdView mAdView;
	private FCViewPager viewPager;

	/**
	 * Runs on each resume that finds local user detail, and after a migration event. The drawer
	 * opens by itself only on the first run, marked by the "firstRun" key. Which search button
	 * shows follows the stored remove-ads flag.
	 */
	private void initComponents() {

		if (!AppConstants.SEARCH_TYPE.equals(SearchType.BY_LANGUAGE)) {
			requestLocation();
		}

		updateMenus(null);
		verifyStats();

		if (!ConfigDao.getInstance().exist("firstRun")) {
			mDrawerLayout.openDrawer(GravityCompat.START);
			ConfigDao.getInstance().insert("firstRun", "false");
		}

		if (ConfigController.getInstance().getRemoveAds()) {
			fabNoAds.setVisibility(View.VISIBLE);
			fab.setVisibility(View.GONE);
		} else {
			fabNoAds.setVisibility(View.GONE);
			fab.setVisibility(View.VISIBLE);
		}

		setupViewPager(viewPager);

	}

	@AfterPermissionGranted(RC_PERMS_GPS)
	@SuppressLint("MissingPermission")
	private void requestLocation() {
		if (!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
			EasyPermissions.requestPermissions(this, getString(R.string.permission_access_gps), RC_PERMS_GPS,
					Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
		} else {
			mLocationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
			if (mLocationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
				mLocationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, mLocationListener, null);
			} else {
				mLocationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, mLocationListener, null);
			}
		}
	}

	/**
	 * Called on each resume and on UpdateAppEvent. When an update is needed, a non-cancelable
	 * dialog opens the store page. Each such call builds a new dialog and replaces the stored one.
	 * When no update is needed, a dialog still on screen is hidden.
	 */
	private void verifyAppVersion() {
		try {
			if (ConfigController.getInstance().needUpdate()) {
				dialogForceUpdate = new AlertDialog.Builder(this)
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setMessage(getResources().getText(R.string.please_update))
						.setPositiveButton("OK", (dialog, which) -> {
							try {
								startActivity(new Intent(Intent.ACTION_VIEW,
										Uri.parse(AppConstants.APP_PLAYSTORE)));
							} catch (Exception e) {
								Toast.makeText(getApplicationContext(),
										"Unable to Connect Try Again...",
										Toast.LENGTH_LONG).show();
							}
						}).setCancelable(false).show();
			} else {
				if (dialogForceUpdate != null && dialogForceUpdate.isShowing()) {
					dialogForceUpdate.hide();
				}
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void blockEmulatorEvent(BlockEmulatorEvent event) {
		// Non-cancelable, so the only way forward is OK, which finishes this activity.
		new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setMessage(getResources().getText(R.string.block_device))
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						finish();
					}})
				.setCancelable(false).show();
	}

	/**
	 * Either fragment may still be null before setupViewPager has run, hence the checks.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void syncEvent(SyncEvent event) {
		if (tabTalks != null) {
			tabTalks.loadMore();
		}
		if (tabFavorites != null) {
			tabFavorites.loadMore();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void userMigrateEvent(UserMigrateEvent event) {
		// Builds the main components only once migration reports success.
		if (event.isMigrated()) {
			initComponents();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUpdateMeEvent(UpdateMeEvent event) {
		updateMenus(null);
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUpdateAppEvent(UpdateAppEvent event) {
		verifyAppVersion();
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBannedEvent(BannedEvent event) {
		// Finishing here keeps the back button from returning to the main screen.
		Intent intent = new Intent(getApplicationContext(),
				AppBannedActivity.class);
		startActivity(intent);
		finish();
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Hide the action items while the side menu is open
		boolean drawerOpen = mDrawerLayout.isDrawerOpen(GravityCompat.START);
		menu.findItem(R.id.action_settings).setVisible(!drawerOpen);
		menu.findItem(R.id.action_profile).setVisible(!drawerOpen);
		menu.findItem(R.id.action_remove_ads).setVisible(!drawerOpen);
		return super.onPrepareOptionsMenu(menu);
	}


	/**
	 * A null argument means the user is read from UserController, while the drawer callbacks pass
	 * their edited copy so the drawer shows the change before it is saved. Nothing is drawn
	 * without local detail and both config and detail. The age range reads as "18 - 30" for
	 * ageFrom 18 and ageTo 30. Gender search "H" shows only the male icon, "M" only the female
	 * icon, and any other value shows both.
	 */
	public void updateMenus(User userComplete) {
		try {
			Menu menu = navigationView.getMenu();
			if (UserController.getInstance().haveLocalDetail()) {
				if (userComplete == null) {
					userComplete = UserController.getInstance().getUser();
				}
				UserConfig userConfig = userComplete.getUserConfig();
				UserDetail userDetail = userComplete.getUserDetail();
				if (userConfig != null && userDetail != null) {
					String ageRange = userConfig.getAgeFrom() + " - " + userConfig.getAgeTo();
					MenuItem itemAge = menu.findItem(R.id.nav_age);
					TextView txtAge = itemAge.getActionView().findViewById(R.id.txt_age);
					txtAge.setText(ageRange);

					MenuItem itemGenderSearch = menu.findItem(R.id.nav_gender);

					ImageView valueGenderSearch1 = itemGenderSearch.getActionView().findViewById(R.id.valueGenderSearch1);
					ImageView valueGenderSearch2 = itemGenderSearch.getActionView().findViewById(R.id.valueGenderSearch2);

					if (userConfig.getGenderSearch().equalsIgnoreCase("H")) {
						valueGenderSearch1.setVisibility(View.GONE);
						valueGenderSearch2.setVisibility(View.VISIBLE);
						valueGenderSearch2.setImageResource(R.drawable.male);
					} else if (userConfig.getGenderSearch().equalsIgnoreCase("M")) {
						valueGenderSearch1.setVisibility(View.GONE);
						valueGenderSearch2.setVisibility(View.VISIBLE);
						valueGenderSearch2.setImageResource(R.drawable.female);
					} else {
						valueGenderSearch1.setVisibility(View.VISIBLE);
						valueGenderSearch2.setVisibility(View.VISIBLE);
						valueGenderSearch1.setImageResource(R.drawable.female);
						valueGenderSearch2.setImageResource(R.drawable.male);
					}

					MenuItem itemSearchOnline = menu.findItem(R.id.nav_online);
					ImageView valueCheckSearchOnline = itemSearchOnline.getActionView().findViewById(R.id.valueCheck);
					// Throws if the "search_online" config is null; the outer catch then logs it
					// and the rest of the drawer stays as it was.
					if (ConfigController.getInstance().getConfig("search_online")
							.equalsIgnoreCase("true")) {
						valueCheckSearchOnline.setImageResource(R.drawable.ic_check_box_white_24dp);
					} else {
						valueCheckSearchOnline.setImageResource(R.drawable.ic_check_box_outline_blank_white_24dp);
					}

					if (!AppConstants.SHOW_MENU_SEARCH_ONLINE) {
						itemSearchOnline.setVisible(false);
					}

					MenuItem itemSearchImages = menu.findItem(R.id.nav_with_img);
					ImageView valueCheckSearchWithImages = itemSearchImages.getActionView().findViewById(R.id.valueCheck);
					if (ConfigController.getInstance().getConfig("search_with_image")
							.equalsIgnoreCase("true")) {
						valueCheckSearchWithImages.setImageResource(R.drawable.ic_check_box_white_24dp);
					} else {
						valueCheckSearchWithImages.setImageResource(R.drawable.ic_check_box_outline_blank_white_24dp);
					}

					if (!AppConstants.SHOW_MENU_SEARCH_IMAGE) {
						itemSearchImages.setVisible(false);
					}

					MenuItem itemSearchVisitProfile = menu.findItem(R.id.nav_visitors_profile);
					if (!AppConstants.SHOW_MENU_VISIT_PROFLE) {
						itemSearchVisitProfile.setVisible(false);
					}

					// The header shows nickname, a gender label and age. Gender "H" gives the man
					// string, anything else the woman string, then " - " and the age are appended,
					// for example "<man> - 25".
					View headerView = navigationView.getHeaderView(0);

					TextView nickname = headerView.findViewById(R.id.textNick);
					nickname.setText(userDetail.getNick());

					TextView ageAndSex = headerView.findViewById(R.id.textAgeSex);

					if (userDetail.getGender().equalsIgnoreCase("H")) {
						ageAndSex.setText(getResources().getText(R.string.man)) ;
					} else {
						ageAndSex.setText(getResources().getText(R.string.woman));
					}
					ageAndSex.setText(ageAndSex.getText() + " - " + userDetail.getAge());

					loadImageProfile();
				}
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	/**
	 * The evaluation notice shows only when the app requires waiting for profile evaluation and
	 * this user still needs it, and that same condition adds a blur (API 16 and up) before the
	 * round crop. An empty image URL falls back to the "image_temp" config, and if that is also
	 * empty the default round avatar loads instead.
	 */
	private void loadImageProfile() {
		try {
			View headerView = navigationView.getHeaderView(0);
			User user = UserController.getInstance().getUser();
			UserDetail userDetail = user.getUserDetail();
			LinearLayout talkNeedEval = headerView.findViewById(R.id.talkNeedEval);
			if (!ConfigController.getInstance().needWaitEvalProfile() || !userDetail.isNeedEval()) {
				talkNeedEval.setVisibility(View.GONE);
			} else {
				talkNeedEval.setVisibility(View.VISIBLE);
			}
			ImageView imageProfile = headerView.findViewById(R.id.imageProfile);
			String imgProfile = userDetail.getImgProfile();
			if ("".equals(imgProfile)) {
				imgProfile = ConfigController.getInstance().getConfig("image_temp");
			}
			if (!"".equals(imgProfile)) {
				List<Transformation> transformations = new ArrayList<>();
				if (ConfigController.getInstance().needWaitEvalProfile() && userDetail.isNeedEval()) {
					if (Build.VERSION.SDK_INT >= 16) {
						transformations.add(new BlurTransformation(MyApplication.getAppContext()));
					}
				}
				transformations.add(RoundImageTransformation.getInstance());
				PicassoBigCache.getInstance().getPicassoBigCache().load(imgProfile)
						.fit().placeholder(R.drawable.default_avatar_round)
						.error(R.drawable.default_avatar_round)
						.transform(transformations)
						.into(imageProfile, new com.squareup.picasso.Callback() {
							@Override
							public void onSuccess() { }
							@Override
							public void onError() { }
						});
			} else {
				PicassoBigCache.getInstance().getPicassoBigCache().load(R.drawable.default_avatar_round).into(imageProfile);
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	NavigationView navigationView;

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		try {
			if (UserController.getInstance().haveLocalDetail()) {
				User user = UserController.getInstance().getUser();
				UserConfig userConfig = user.getUserConfig();
				if (item.getItemId() == R.id.nav_gender) {
					alert = new ChangeGenderSearchDialog(this, new Object[]{
							userConfig.getGenderSearch()}, values -> {
						try {
							User userClone = UserController.getInstance().getUser();
							// Male wins if both boxes come back checked. Neither checked stores
							// "O", which updateMenus shows as both icons.
							boolean male = (boolean) values[0];
							boolean female = (boolean) values[1];
							if (male) {
								userClone.getUserConfig().setGenderSearch("H");
							} else if (female) {
								userClone.getUserConfig().setGenderSearch("M");
							} else {
								userClone.getUserConfig().setGenderSearch("O");
							}
							updateMenus(userClone);
							executor.execute(() -> UserController.getInstance().update(userClone));
						} catch (Exception e) {
							Crashlytics.logException(e);
						}
					});
					alert.onCreateDialog();
				} else if (item.getItemId() == R.id.nav_age) {
					alert = new ChangeAgeSearchDialog(this, new Object[]{
							userConfig.getAgeFrom(), userConfig.getAgeTo()}, values -> {
						try {
							int ageFrom = (int) values[0];
							int ageTo = (int) values[1];
							User userClone = UserController.getInstance().getUser();
							// A reversed range is swapped before saving: from 40 to 20 is stored
							// as 20 to 40, keeping ageFrom at or below ageTo.
							if (ageFrom <= ageTo) {
								userClone.getUserConfig().setAgeFrom(ageFrom);
								userClone.getUserConfig().setAgeTo(ageTo);
							} else {
								userClone.getUserConfig().setAgeFrom(ageTo);
								userClone.getUserConfig().setAgeTo(ageFrom);
							}
							updateMenus(userClone);
							executor.execute(() -> UserController.getInstance().update(userClone));
						} catch (Exception e) {
							Crashlytics.logException(e);
						}
					});
					alert.onCreateDialog();
				} else if (item.getItemId() == R.id.nav_settings) {
					mDrawerLayout.closeDrawers();
					startActivity(new Intent(getApplicationContext(), UserSettingActivity.class));
				} else if (item.getItemId() == R.id.nav_blocked_list) {
					mDrawerLayout.closeDrawers();
					startActivity(new Intent(getApplicationContext(), BlockedListActivity.class));
				} else if (item.getItemId() == R.id.nav_online) {
					// Flips the stored string between "true" and "false". Any value other than
					// "true" (case ignored) turns into "true".
					String configSearchOnline= ConfigController.getInstance().getConfig(
							"search_online");
					if (configSearchOnline.equalsIgnoreCase("true")) {
						ConfigController.getInstance().insert("search_online", "false");
					} else {
						ConfigController.getInstance().insert("search_online", "true");
					}
					updateMenus(null);
				} else if (item.getItemId() == R.id.nav_with_img) {
					String configSearchWithImages = ConfigController.getInstance().getConfig(
							"search_with_image");
					if (configSearchWithImages.equalsIgnoreCase("true")) {
						ConfigController.getInstance().insert("search_with_image", "false");
					} else {
						ConfigController.getInstance().insert("search_with_image", "true");
					}
					updateMenus(null);
				}
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		return true;
	}

	/**
	 * Holds the most recently opened preference dialog.
	 */
	BaseDialog alert;

	/**
	 * Takes a View so it can serve directly as a click handler. It closes the drawer before
	 * opening the editor.
	 */
	public void editProfile(View view) {
		mDrawerLayout.closeDrawers();
		openEditProfile();
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// The drawer toggle consumes the home button first, so that tap opens or closes the drawer
		// and reaches none of the branches below.
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			startActivity(new Intent(getApplicationContext(), UserSettingActivity.class));
		} else if (id == R.id.action_profile) {
			openEditProfile();
		} else if (id == R.id.action_remove_ads) {
			openRemoveAds();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void receivedBroadcast() {
		// Received a broadcast notification that the inventory of items has
		// changed
		Log.d(TAG, "Received broadcast notification. Querying inventory.");
		try {
			// Reuses mGotInventoryListener, so a broadcast either confirms the subscription or
			// turns ads back on.
			mHelper.queryInventoryAsync(mGotInventoryListener);
		} catch (IabAsyncInProgressException e) {
			Log.e(TAG, "Error querying inventory. Another async operation in progress.");
		}
	}

	// Listener that's called when we finish querying the items and
	// subscriptions we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = (result, inventory) -> executor.execute(() -> {
		try {
			Log.d(TAG, "Query inventory finished.");

			// Have we been disposed of in the meantime? If so, quit.
			if (mHelper == null) {
				return;
			}

			// Is it a failure?
			if (result.isFailure()) {
				Log.e(TAG, "Failed to query inventory: " + result);
				return;
			}

			Log.d(TAG, "Query inventory was successful.");

			// Do we have the remove ads subscription?
			Purchase removeAdsPurchase = inventory.getPurchase(SKU_NO_ADS);

			if (removeAdsPurchase != null) {
				if (!ConfigController.getInstance().getRemoveAds()) {
					ConfigController.getInstance().insert("no_ads", "true");
				}
				hideAds();
			} else {
				ConfigController.getInstance().insert("no_ads", "false");
				showAds();
			}

		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
			Crashlytics.logException(e);
		}
	});

	// Called when a purchase flow finishes.
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = (result, purchase) -> {
		Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

		executor.execute(() -> {
			try {
				// if we were disposed of in the meantime, quit.
				if (mHelper == null) {
					return;
				}

				if (result.isFailure()) {
					Log.e(TAG, "Error purchasing: " + result);
					return;
				} else if (!verifyDeveloperPayload(purchase)) {
					Log.e(TAG, "Error purchasing. Authenticity verification failed.");
					return;
				}

				Log.d(TAG, "Purchase successful.");

				if (purchase.getSku().equals(SKU_NO_ADS)) {
					if (!ConfigController.getInstance().getRemoveAds()) {
						ConfigController.getInstance().insert("no_ads", "true");
					}
					hideAds();
				}
			} catch (Exception e) {
				Log.e(TAG, e.getMessage(), e);
				Crashlytics.logException(e);
			}
		});
	};

	/**
	 * mHelper gets the first chance at the result so the purchase flow started with RC_REQUEST can
	 * finish. Anything it doesn't handle goes to the default handling.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

		// Pass on the activity result to the helper for handling
		if (mHelper == null) {
			return;
		}
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {

			// not handled, so handle it ourselves (here's where you'd
			// perform any handling of activity results not related to in-app
			// billing...
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Log.d(TAG, "onActivityResult handled by IABUtil.");
		}

	}

	/**
	 * Starts a "subs" purchase of SKU_NO_ADS. The payload string passed here must equal the one
	 * verifyDeveloperPayload checks, or a completed purchase is rejected.
	 */
	public void openRemoveAds() {
		try {
			mHelper.launchPurchaseFlow(this, SKU_NO_ADS,
					"subs", null,
					RC_REQUEST, mPurchaseFinishedListener,
					"DEVELOPER_PAYLOAD_PLACEHOLDER");
		} catch (IabAsyncInProgressException e) {
			Log.e(TAG, "Error launching purchase flow. Another async operation in progress.");
		} catch (Exception e) {
			Log.e(TAG, "Error launching purchase flow. Another async operation in progress.", e);
			Crashlytics.logException(e);
		}
	}

	private LinearLayout adViewPanel;

	/**
	 * runOnUiThread plus post lets the executor thread call this. It hides the banner panel and
	 * swaps the search button for the one used without ads.
	 */
	private void hideAds() {
		runOnUiThread(() -> adViewPanel.post(() -> {
			adViewPanel.setVisibility(View.GONE);
			mAdView.setVisibility(View.GONE);
			fab.setVisibility(View.GONE);
			fabNoAds.setVisibility(View.VISIBLE);
		}));
	}

	/**
	 * Reverses hideAds and also requests a fresh banner, since the view may have been hidden
	 * without loading.
	 */
	private void showAds() {
		runOnUiThread(() -> adViewPanel.post(() -> {
			adViewPanel.setVisibility(View.VISIBLE);
			mAdView.setVisibility(View.VISIBLE);
			mAdView.loadAd(AppUtils.getAdRequest());
			fab.setVisibility(View.VISIBLE);
			fabNoAds.setVisibility(View.GONE);
		}));
	}

	/**
	 * Verifies the developer payload of a purchase.
	 */
	boolean verifyDeveloperPayload(Purchase p) {
		String payload = p.getDeveloperPayload();

		// Must match the payload sent when launching the purchase flow.
		return payload.equals("DEVELOPER_PAYLOAD_PLACEHOLDER");
	}

	public void openEditProfile() {
		startActivity(new Intent(getApplicationContext(), EditProfileActivity.class));
	}

	ResourceCursorAdapter searchAdapter;
	private SearchView searchView;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// The suggestions adapter was built in onCreate, so typed text filters stored talks
		// through its query provider.
		SearchManager searchManager=(SearchManager) getSystemService(Context.SEARCH_SERVICE);
		MenuItem searchItem = menu.findItem(R.id.search);
		searchView = (SearchView) searchItem.getActionView();
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		searchView.setSubmitButtonEnabled(false);
		searchView.setSuggestionsAdapter(searchAdapter);

		return true;
	}

	private void createSearchAdapter() {
		// Starts with no cursor. Flag 2 is CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER, so the
		// adapter reacts to content changes on its cursor. Each row is turned back into a TalkChat
		// through TalkDao.
		searchAdapter = new ResourceCursorAdapter(this,
				R.layout.activity_main_search_item, null, 2) {

			@Override
			public void bindView(View view, Context context, Cursor cursor) {
				try {
					final TalkChat talk = TalkDao.getInstance()
							.populateFromCursor(cursor);
					TextView name = (TextView) view
							.findViewById(R.id.search_item_name);
					LinearLayout talkFavorite = view.findViewById(R.id.talkFavorite);
					ImageView contactImage = (ImageView) view.findViewById(R.id.roundedImageView);
					name.setText(talk.getNick());
					if (talk.isFavorite()) {
						talkFavorite.setVisibility(View.VISIBLE);
					} else {
						talkFavorite.setVisibility(View.GONE);
					}
					// Rows with a thumbnail load it rounded, with the default avatar as
					// placeholder and error image. Rows without one load the default avatar
					// directly.
					if (!AppUtils.isEmpty(talk
							.getImageProfileThumb())) {
						PicassoBigCache.getInstance().getPicassoBigCache()
								.load(talk.getImageProfileThumb()).fit()
								.transform(RoundImageTransformation.getInstance())
								.placeholder(
										R.drawable.default_avatar_round)
								.error(R.drawable.default_avatar_round)
								.into(contactImage, new com.squareup.picasso.Callback() {
									@Override
									public void onSuccess() { }
									@Override
									public void onError() { }
								});
					} else {
						PicassoBigCache.getInstance().getPicassoBigCache()
								.load(R.drawable.default_avatar_round).fit().into(contactImage);
					}
					// Rows are recycled, so the listener is set again on each bind and uses that
					// row's talk. It collapses an expanded search before opening the chat.
					view.setOnClickListener(view1 -> {
						if (!searchView.isIconified()) {
							searchView.onActionViewCollapsed();
							toolbar.collapseActionView();
						}
						Intent intent = new Intent(getApplicationContext(), ChatActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("conversa", SerialUtils.cloneObject(talk));
						intent.putExtras(bundle);
						startActivity(intent);
					});
				} catch (Exception e) {
					Crashlytics.logException(e);
				}
			}
			@Override
			public View newView(Context context, Cursor cursor, ViewGroup parent) {
				View view = null;
				try {
					view = LayoutInflater.from(context).inflate(R.layout.activity_main_search_item, parent, false);
				} catch (Exception e) {
					Crashlytics.logException(e);
				}
				return view;
			}
		};
		// A null constraint, such as cleared text, still runs the search with null instead of
		// returning no cursor.
		searchAdapter.setFilterQueryProvider(constraint -> {
			if (constraint != null) {
				return TalkDao.getInstance().search(constraint.toString());
			}
			return TalkDao.getInstance().search(null);
		});
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open drawer and leaves the activity only when the drawer is already
		// closed.
		if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
			mDrawerLayout.closeDrawer(GravityCompat.START);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Called when activity start-up is complete (after
	 * {@link #onStart onStart()} and {@link #onRestoreInstanceState
	 * onRestoreInstanceState()} have been called).
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		if (mDrawerToggle != null) {
			mDrawerToggle.syncState();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		if (mDrawerToggle != null) {
			mDrawerToggle.onConfigurationChanged(config);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The interstitial reloads only while ads are not removed and no ad is loaded or loading,
		// so repeated resumes don't start duplicate requests.
		if (!ConfigController.getInstance().getRemoveAds() && !interstitial.isLoaded() && !interstitial.isLoading()) {
			interstitial.loadAd(AppUtils.getAdRequest());
		}
		// Everything else waits for an active profile. It clears ChatActivity.CHAT_OPENED_ID,
		// restores the saved tab after layout, checks the app version and ban status, and builds
		// the components when local detail exists.
		if(UserController.getInstance().profileActive()){
			try {
				MainV2Activity.running = true;
				ChatActivity.CHAT_OPENED_ID = "";
				if (currentTab > 0) {
					tabLayout.post(() -> tabLayout.getTabAt(currentTab).select());
				}
				verifyAppVersion();
				UserController.getInstance().verifyAppBanned(true);
				if (UserController.getInstance().haveLocalDetail()) {
					initComponents();
				}
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}
	}

	/**
	 * Clears the message notification once local user detail exists, since the conversation list
	 * is now on screen.
	 */
	private void verifyStats() {
		try {
			if (UserController.getInstance().haveLocalDetail()){
				NotificationChat.removeMessageNotification();
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	/**
	 * Decides in the background whether to show the interstitial. The stored count is read and
	 * then incremented, so it advances by one on every call. The ad shows when the count is a
	 * positive multiple of 4, or of 7 when the stored gender is "M", and never when ads are
	 * removed. For example, count 8 shows for the default rule but not for "M", while 14 shows
	 * only for "M". If anything throws, the task returns true.
	 */
	protected class VerifyAds extends AsyncTask<Void, Void, Boolean> {
		@Override
		protected Boolean doInBackground(Void... voids) {
			try {
				long count = ConfigController.getInstance().getCountAds();
				boolean show = (count % 4 == 0 && count > 0);
				User user = UserController.getInstance().getUser();
				if (user != null && user.getUserDetail() != null
						&& user.getUserDetail().getGender() != null
						&& user.getUserDetail().getGender().equals("M")) {
					show = (count % 7 == 0 && count > 0);
				}
				ConfigController.getInstance().incrementCountAds();
				return show && !ConfigController.getInstance().getRemoveAds();
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
			return true;
		}
		@Override
		protected void onPostExecute(Boolean show) {
			// A shown ad resets the counter on the executor. If no ad is loaded yet, the counter
			// is set to 4, so the next call reads 4 and, under the multiple-of-4 rule, tries to
			// show again.
			if (show) {
				if (interstitial.isLoaded()) {
					executor.execute(() -> ConfigController.getInstance().resetCountAds());
					runOnUiThread(() -> interstitial.show());
				} else {
					executor.execute(() -> ConfigController.getInstance().setCountAds(4));
				}
			}
			super.onPostExecute(show);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		MainV2Activity.running = false;
		// Saves the selected tab so onResume can select it again.
		currentTab = tabLayout.getSelectedTabPosition();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MainV2Activity.running = false;
	}
	@Override
	protected void onDestroy() {
		Log.d(TAG, "onDestroy");
		MainV2Activity.running = false;
		// Matches the register in onCreate. Until this runs, subscribers keep receiving events
		// even while the screen is stopped.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Both fragments are created lazily in setupViewPager and stay null until then, so syncEvent
	 * checks them first.
	 */
	private TalksFragment tabTalks;
	private TalksFragment tabFavorites;

}
