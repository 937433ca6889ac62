/*
 * Runs profile search and presence tracking through one lazily created shared instance that
 * reaches the socket layer only by posting EventBus events. Requests for presence, subscriptions
 * and searches go out as socket events. Replies come back through receive and receivePresence. A
 * search reply is cached briefly and then handled by receiveSearch, which either builds a filtered
 * list page or, through evalSearch, picks a single profile. The fields skip, lastSearchIds,
 * lastSearchResult and lastResultCount carry paging state from one call to the next, so a request
 * and the reply that follows it share the same offsets.
 */
package com.br.tallania.controller;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.br.tallania.ChatActivity;
import com.br.tallania.MyApplication;
import com.br.tallania.entity.Presence;
import com.br.tallania.entity.ResultSearchList;
import com.br.tallania.entity.User;
import com.br.tallania.entity.UserConfig;
import com.br.tallania.entity.UserDetail;
import com.br.tallania.events.ResultSearchEvent;
import com.br.tallania.events.ResultSearchListEvent;
import com.br.tallania.socket.events.SearchSocketEvent;
import com.br.tallania.socket.events.SendPresenceSocketEvent;
import com.br.tallania.socket.events.SubscribePresenceSocketEvent;
import com.br.tallania.socket.events.UnsubscribePresenceSocketEvent;
import com.br.tallania.util.AppConstants;
import com.br.tallania.util.AppUtils;
import com.crashlytics.android.Crashlytics;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PresenceController {
  private static final String TAG = "PresenceController";
  /**
   * Profiles for the current list page after filtering; searchList and search clear it, so after
   * one reply it holds only that reply's accepted profiles.
   */
  private List<UserDetail> lastSearchResult = new ArrayList<>();
  /**
   * Ids already handled across pages, used to drop repeats and the user's own id; cleared when
   * searchList starts at skip 0 or when evalSearch runs out of results on a short page.
   */
  private List<String> lastSearchIds = new ArrayList<>();
  /**
   * Page size sent to the server; a reply with at least this many entries (30) counts as a full
   * page, meaning more may follow.
   */
  private int limit = 30;
  /**
   * Offset of the page to request next; receiveSearch advances it by limit after a full page and
   * resets it to 0 after a short one.
   */
  private int skip;
  /**
   * Id of the profile last subscribed; subscribePresence sets it and any unsubscribePresence call
   * clears it, whatever id that call is given.
   */
  private String subscribed;
  /**
   * Holds the last single-profile search reply under the key "lastSearch" for 30 seconds after it
   * is written.
   */
  private Cache<String, ResultSearchList> cache = null;
  /**
   * Holds a list page keyed by search settings and paging for 3 seconds, so an identical
   * searchList call within that window is served without a socket request.
   */
  private Cache<String, ResultSearchList> cacheList = null;

  /**
   * Raw size of the last reply before the self, seen and blocked filters, so it can be larger than
   * the number of profiles kept.
   */
  private long lastResultCount;
  private static PresenceController instance;

  public long getLastResultCount() {
    return lastResultCount;
  }

  /**
   * Single background thread that replays cached list pages so that searchList returns before they
   * are handled.
   */
  private ExecutorService executor = Executors.newSingleThreadExecutor();


  /**
   * Creates the instance on first use without locking; later calls return the same object.
   */
  public static PresenceController getInstance() {
    if (instance == null) {
      instance = new PresenceController();
    }
    return instance;
  }

  private PresenceController() {
    cache = CacheBuilder.newBuilder().expireAfterWrite(30, TimeUnit.SECONDS).build();
    cacheList = CacheBuilder.newBuilder().expireAfterWrite(3, TimeUnit.SECONDS).build();
  }

  public List<UserDetail> getLastSearchResult() {
    return lastSearchResult;
  }

  public int getLimit() {
    return limit;
  }

  /**
   * Repeats the last subscription, if one is still active.
   */
  public void reSubscribePresence() {
    if (!AppUtils.isEmpty(subscribed)) {
      subscribePresence(subscribed);
    }
  }

  /**
   * The presence carries the current time and the online flag from AppUtils; any failure is logged
   * to Crashlytics and not rethrown.
   */
  public void sendPresence() {
    try {
      Log.d(TAG, "send presence");
      Presence p = new Presence();
      p.setId(UserController.getInstance().getUserId());
      p.setLast(new Date());
      p.setOnline(AppUtils.userOnline());
      EventBus.getDefault().post(new SendPresenceSocketEvent(p));
    } catch (Exception e) {
      Crashlytics.logException(e);
    }
  }

  public void unsubscribePresence(String idProfile) {
    try {
      Log.d(TAG, "unsubscribePresence:" + idProfile);
      if (idProfile != null) {
        subscribed = null;
        EventBus.getDefault().post(new UnsubscribePresenceSocketEvent(idProfile));
      }
    } catch (Exception e) {
      Crashlytics.logException(e);
    }

  }

  public void subscribePresence(String idProfile) {
    try {
      Log.d(TAG, "subscribePresence:" + idProfile);
      if (idProfile != null) {
        subscribed = idProfile;
        EventBus.getDefault().post(new SubscribePresenceSocketEvent(idProfile));
      }
    } catch (Exception e) {
      Crashlytics.logException(e);
    }
  }

  /**
   * Empty input and the literal reply "nok" are ignored. The presence is forwarded on the bus only
   * while a chat is open (ChatActivity.CHAT_OPENED_ID is non-empty); otherwise the sender's
   * profile is unsubscribed.
   */
  public void receivePresence(String json) {
    try {
      if (!AppUtils.isEmpty(json) && !json.equals("nok")) {
        Gson gson = AppUtils.gson();
        Presence presence = gson.fromJson(json, Presence.class);
        if (!AppUtils.isEmpty(ChatActivity.CHAT_OPENED_ID)) {
          EventBus.getDefault().post(presence);
        } else {
          unsubscribePresence(presence.getId());
        }
      }
    } catch (Exception e) {
      Crashlytics.logException(e);
    }
  }

  /**
   * Synchronized with searchList and search, so a cached replay from the executor waits until the
   * call that scheduled it has returned. Nothing happens unless the user is loaded.
   */
  private synchronized void receiveSearch(ResultSearchList resultSearch) {
    try {
      if (UserController.getInstance().userLoaded()) {
        User user = UserController.getInstance().getUser();
        if (AppConstants.SHOW_RESULT_IN_LIST) {
          SharedPreferences sharedPreferences = PreferenceManager
                  .getDefaultSharedPreferences(MyApplication.getAppContext());
          boolean useFilterTalked = sharedPreferences.getBoolean("hide_talked_setting", false);

          List<UserDetail> search = resultSearch.getResult();
          // Counted before filtering: a reply of 30 profiles that contains the user and two
          // blocked profiles still sets 30 here.
          lastResultCount = resultSearch.getResult().size();
          for (UserDetail userDetail : search) {
            // Skips the user's own profile and any id already seen; an id is recorded as seen even
            // if the next check drops it.
            if (!userDetail.getId().equals(user.getId()) && !lastSearchIds
                    .contains(userDetail.getId())) {
              lastSearchIds.add(userDetail.getId());

              // The whole condition reduces to: drop the profile when the hide-talked setting is
              // on and TalkController.talkingTo is true for this profile id, or when the profile
              // is blocked.
              if ((useFilterTalked && (!useFilterTalked || TalkController.getInstance()
                      .talkingTo(userDetail.getId())))
                      || BlockProfileController.getInstance().verifyBlocked(userDetail.getId())) {
                continue;
              } else {
                lastSearchResult.add(userDetail);
              }
            }
          }
          ResultSearchListEvent resultSearchListEvent = new ResultSearchListEvent();
          resultSearchListEvent.setResultSearchList(lastSearchResult);
          EventBus.getDefault().post(resultSearchListEvent);
        } else {
          try {
            List<UserDetail> list = resultSearch.getResult();
            if (list == null) {
              list = new ArrayList<>();
            }
            lastResultCount = list.size();
            // With limit 30, a reply of 30 moves skip from 0 to 30 for the next request, while a
            // reply of 12 sets skip back to 0.
            if (lastResultCount >= limit) {
              skip += limit;
            } else {
              skip = 0;
            }
            evalSearch(list);
          } catch (Exception e) {
            Crashlytics.logException(e);
          }
        }
      }
    } catch (Exception e) {
      Crashlytics.logException(e);
    }
  }

  /**
   * Parses a JSON array of UserDetail, caches it under the key that matches the current mode and
   * passes it to receiveSearch. Input that parses to no list ends in a logged exception, and no
   * result is delivered.
   */
  public void receive(String json) {
    try {
      ResultSearchList resultSearch = new ResultSearchList();
      resultSearch.setResult(new ArrayList<UserDetail>());
      Gson gson = AppUtils.gson();
      Type type = new TypeToken<ArrayList<UserDetail>>() {
      }.getType();
      List<UserDetail> search = gson.fromJson(json, type);
      resultSearch.getResult().addAll(search);
      if (AppConstants.SHOW_RESULT_IN_LIST) {
        // Only the newest page is kept, so the cache never holds more than one entry at a time.
        cacheList.invalidateAll();
        // Built the same way as in searchList, so a reply is found again only by a call with the
        // same settings, the same skip and the same limit; for example, a config value of "true"
        // with skip 0 and limit 30 gives a key that ends in "true030".
        String gdCacheKey = gson.toJson(UserController.getInstance().getUser().getUserConfig())
                + ConfigController.getInstance().getConfig("search_with_image") + skip + limit;
        cacheList.put(gdCacheKey, resultSearch);
      } else {
        cache.invalidateAll();
        cache.put("lastSearch", resultSearch);
      }
      receiveSearch(resultSearch);
    } catch (Exception e) {
      Crashlytics.logException(e);
    }
  }

  /**
   * Stores skip before the user check, so the offset is updated even when the method returns early
   * because the user, the config or the details are missing.
   */
  public synchronized void searchList(int skip) throws Exception {
    this.skip = skip;
    User user = UserController.getInstance().getUser();
    if (user == null || user.getUserConfig() == null || user.getUserDetail() == null) {
      return;
    }
    UserConfig userConfig = user.getUserConfig();
    try {
      lastResultCount = 0;
      lastSearchResult.clear();

      // A fresh first page forgets earlier ids, so profiles seen before can appear again; later
      // pages keep them, so duplicates across pages are dropped.
      if (skip == 0) {
        lastSearchIds.clear();
      }

      JSONObject where = new JSONObject();
      // When the gender search value is "O", ignoring case, no gd filter is sent.
      if (!userConfig.getGenderSearch().equalsIgnoreCase("O")) {
        where.put("gd", userConfig.getGenderSearch());
      }

      where.put("ag", new JSONObject()
              .put("$gte", userConfig.getAgeFrom())
              .put("$lte", userConfig.getAgeTo()));

      where.put("lan_iso", user.getUserDetail().getLanguageISO());

      where.put("cty", user.getUserDetail().getCountry());

      where.put("lan", user.getUserDetail().getLanguage());

      where.put("ac", true);

      if (ConfigController.getInstance().getConfig("search_with_image")
              .equalsIgnoreCase("true")) {
        where.put("wimg", true);
      }


      JSONObject params = new JSONObject();
      params.put("fr", UserController.getInstance().getUserId());
      params.put("limit", limit);
      params.put("skip", skip);
      params.put("where", where);
      // Sorts by lastOn descending, so the most recently active profiles come first.
      params.put("sort", new JSONObject().put("lastOn", -1));
      Gson gson = AppUtils.gson();
      String gdCacheKey = gson.toJson(userConfig)
              + ConfigController.getInstance().getConfig("search_with_image") + skip + limit;

      // On a miss the request goes to the socket and the reply comes back through receive; on a
      // hit the cached page is handled on the executor thread.
      ResultSearchList resultSearchCached = cacheList.getIfPresent(gdCacheKey);
      if (resultSearchCached == null) {
        EventBus.getDefault().post(new SearchSocketEvent(params.toString()));
      } else {
        executor.execute(() -> {
          try {
            receiveSearch(resultSearchCached);
          } catch (Exception e) {
            Crashlytics.logException(e);
          }
        });
      }
    } catch (Exception e) {
      Crashlytics.logException(e);
    }

  }

  /**
   * Builds the same filter as searchList, plus an optional online flag, but uses the current skip
   * field instead of a parameter and looks up the single "lastSearch" cache entry.
   */
  public synchronized void search(boolean online) {
    try {

      Log.d(TAG, "search online: " + online);
      User user = UserController.getInstance().getUser();
      if (user == null || user.getUserConfig() == null || user.getUserDetail() == null) {
        return;
      }
      UserConfig userConfig = user.getUserConfig();
      lastResultCount = 0;
      lastSearchResult.clear();

      JSONObject where = new JSONObject();
      if (!userConfig.getGenderSearch().equalsIgnoreCase("O")) {
        where.put("gd", userConfig.getGenderSearch());
      }

      where.put("ag", new JSONObject()
              .put("$gte", userConfig.getAgeFrom())
              .put("$lte", userConfig.getAgeTo()));

      where.put("lan_iso", user.getUserDetail().getLanguageISO());

      where.put("cty", user.getUserDetail().getCountry());

      where.put("lan", user.getUserDetail().getLanguage());

      where.put("ac", true);

      if (ConfigController.getInstance().getConfig("search_with_image")
              .equalsIgnoreCase("true")) {
        where.put("wimg", true);
      }

      // Only when online is true is the online filter added; with false, both online and offline
      // profiles can match.
      if (online) {
        where.put("online", true);
      }

      JSONObject params = new JSONObject();
      params.put("fr", UserController.getInstance().getUserId());
      params.put("limit", limit);
      params.put("skip", skip);
      params.put("where", where);
      params.put("sort", new JSONObject().put("lastOn", -1));
      // The key does not depend on the filters, so for 30 seconds a cached reply is reused even if
      // online or the user's settings have changed.
      ResultSearchList resultSearchCached = cache.getIfPresent("lastSearch");
      if (resultSearchCached == null) {
        EventBus.getDefault().post(new SearchSocketEvent(params.toString()));
      } else {
        // Unlike searchList, a cache hit here is handled synchronously on the caller's thread.
        // skip was already advanced when this page first arrived, so the replay must not advance it
        // again.
        if (resultSearchCached.getResult().size() >= limit) {
          skip -= limit;
        }
        receiveSearch(resultSearchCached);
      }
    } catch (Exception e) {
      Crashlytics.logException(e);
    }
  }

  /**
   * Picks the first profile in the reply that is not the user, has not been seen, has no stored
   * talk and is not blocked, then posts it as a ResultSearchEvent. If none qualifies, it posts an
   * empty ResultSearchEvent.
   */
  private void evalSearch(List<UserDetail> search) {
    try {
      UserDetail userSearch = null;
      User user = UserController.getInstance().getUser();
      for (UserDetail userDetail : search) {
        if (!userDetail.getId().equals(user.getId()) && !lastSearchIds
                .contains(userDetail.getId())) {
          lastSearchIds.add(userDetail.getId());
          if (TalkController.getInstance().talkingToIdProfile(userDetail.getId())
                  || BlockProfileController.getInstance().verifyBlocked(userDetail.getId())) {
            continue;
          } else {
            userSearch = userDetail;
            break;
          }
        }
      }

      if (userSearch != null) {
        Log.d(TAG, "result found");
        ResultSearchEvent resultSearchEvent = new ResultSearchEvent();
        resultSearchEvent.setIdProfile(userSearch.getId());
        resultSearchEvent.setSearch(userSearch);
        EventBus.getDefault().post(resultSearchEvent);
      } else {
        Log.d(TAG, "result not found");

        // A short last page means the results are used up, so the seen ids and the offset are
        // reset and the next search starts again from the top.
        if (lastResultCount < limit) {
          lastSearchIds.clear();
          lastResultCount = 0;
          skip = 0;
        }
        // Drops the cached reply so the next search asks the server instead of replaying a page
        // that yielded nothing.
        cache.invalidateAll();
        ResultSearchEvent resultSearchEvent = new ResultSearchEvent();
        EventBus.getDefault().post(resultSearchEvent);
      }
    } catch (Exception e) {
      Crashlytics.logException(e);
    }
  }

}
