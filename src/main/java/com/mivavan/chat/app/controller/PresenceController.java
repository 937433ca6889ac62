/*
 * Runs the partner search and tracks the presence of one profile at a time. search sends a paged
 * query (LIMIT 10, starting at skip) as a SearchSocketEvent through e_2.a().a, unless a page
 * cached in the last 45 seconds can be reused. receive caches the returned page, moves skip
 * forward or resets it, then calls evalSearch, which picks the first profile not seen before and
 * emits a ResultSearchEvent with or without it. lastSearchIds, skip, lastSearchTime, searchOnline
 * and cache carry state between these calls, and every caller shares them through the single
 * instance. subscribePresence stores one profile id in subscribed, reSubscribePresence repeats
 * that subscription, and unsubscribePresence clears it.
 */
package com.mivavan.chat.app.controller;

import android.util.Log;

import c.c.c.b.a_2;

import com.mivavan.chat.app.ChatActivity;
import com.mivavan.chat.app.MyApplication;
import com.mivavan.chat.app.entity.Presence;
import com.mivavan.chat.app.entity.ResultSearchList;
import com.mivavan.chat.app.entity.User;
import com.mivavan.chat.app.entity.UserConfig;
import com.mivavan.chat.app.entity.UserDetail;
import com.mivavan.chat.app.events.ResultSearchEvent;
import com.mivavan.chat.app.socket.events.SearchSocketEvent;
import com.mivavan.chat.app.socket.events.SendPresenceSocketEvent;
import com.mivavan.chat.app.socket.events.SubscribePresenceSocketEvent;
import com.mivavan.chat.app.socket.events.UnsubscribePresenceSocketEvent;
import com.mivavan.chat.app.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.e_2;
import org.json.JSONObject;

public class PresenceController {

    private static final String TAG = "PresenceController";
    private static final int LIMIT = 10;
    /**
     * Seconds a received page stays reusable; search turns it into milliseconds, so 45 becomes
     * 45000.
     */
    private static final int SEARCH_CACHE_TIME = 45;

    /**
     * Ids of profiles already checked, whether or not they were offered; evalSearch skips them, so
     * the same cached page can yield a different candidate on each call.
     */
    private List<String> lastSearchIds = new ArrayList<>();
    /**
     * Offset sent as "skip" in the next query. receive adds LIMIT after each full page while skip
     * is under 300, so it can reach 300 at most; for example a full page at 290 gives 300, and the
     * next full page resets it to 0.
     */
    private int skip;
    private long lastSearchTime;
    private boolean searchOnline = false;
    private String subscribed;
    /**
     * Only the key "lastSearch" is stored; search treats an empty map as having no usable page.
     */
    private ConcurrentHashMap<String, ResultSearchList> cache = new ConcurrentHashMap();

    private PresenceController() {
    }

    public static PresenceController getInstance() {
        return Loader.INSTANCE;
    }

    /**
     * Walks the page in order and stops at the first profile that is not the current user, not
     * already in lastSearchIds, not already in a talk and not blocked. Each unseen id is recorded
     * before the talk and block checks, so rejected profiles are skipped on later calls too.
     * Profiles after the chosen one are not recorded and stay available. A null user or null id
     * throws, and the exception is only logged, so no event is sent.
     */
    private void evalSearch(List<UserDetail> result) {
        try {
            UserDetail gotit = null;
            User user = UserController.getInstance().getUser();

            for (UserDetail found : result) {

                if (found.getId().equals(user.getId())) {
                    continue;
                }

                if (!lastSearchIds.contains(found.getId())) {
                    lastSearchIds.add(found.getId());
                    boolean isTalking = TalkController.getInstance().talkingToIdProfile(found.getId());

                    if (!isTalking && !BlockProfileController.getInstance().verifyBlocked(found.getId())) {
                        gotit = found;
                        break;
                    }
                }
            }

            if (gotit != null) {
                Log.d(TAG, "result found");
                ResultSearchEvent mResultSearchEvent = new ResultSearchEvent();
                mResultSearchEvent.setIdProfile(gotit.getId());
                mResultSearchEvent.setSearch(gotit);
                e_2.a().a(mResultSearchEvent);
            } else {
                Log.d(TAG, "result not found");
                // A page shorter than LIMIT means the results ran out. Offline searching forgets
                // every seen id, while online searching forgets them only once more than 60 have
                // built up. A full page with no candidate forgets them only once more than 100 are
                // stored.
                if (result.size() < LIMIT) {

                    if (!searchOnline) {
                        lastSearchIds.clear();
                    } else {
                        if (lastSearchIds.size() > 60)
                            lastSearchIds.clear();
                    }
                    skip = 0;
                } else {
                    if (lastSearchIds.size() > 100) {
                        lastSearchIds.clear();
                        skip = 0;
                    }
                }

                // Dropping the timestamp and the cache makes the next search query the server
                // instead of re-reading the page that gave nothing.
                this.lastSearchTime = 0;
                this.cache.clear();

                // An event with no profile set reports that nothing was found.
                ResultSearchEvent resultSearchEvent = new ResultSearchEvent();
                e_2.a().a(resultSearchEvent);
            }

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Resends the subscription for the id last stored by subscribePresence, if one is stored.
     */
    public void reSubscribePresence() {
        if (!AppUtils.isEmpty(subscribed)) {
            subscribePresence(subscribed);
        }
    }

    /**
     * Takes the server's reply to a search. It passes result and the list Type to
     * AppUtils.gson().a and copies what is returned into a new ResultSearchList, which becomes the
     * cached page. It then updates skip and hands the page to evalSearch. A null return makes
     * addAll throw, and the exception is logged, so nothing is cached.
     */
    public void receive(String result) {
        try {

            ResultSearchList resultSearchList = new ResultSearchList();
            resultSearchList.setResult(new ArrayList<>());
            Type type = new a_2<ArrayList<UserDetail>>() {
            }.getType();
            List<UserDetail> dados = AppUtils.gson().a(result, type);
            resultSearchList.getResult().addAll(dados);
            // Starts the 45-second window that search checks before reusing the cache.
            this.lastSearchTime = System.currentTimeMillis();
            this.cache.put("lastSearch", resultSearchList);

            List<UserDetail> allProfiles = resultSearchList.getResult();

            if (allProfiles == null)
                allProfiles = new ArrayList<>();

            // For example, a full page of 10 at skip 140 gives 150. A short page at skip 150
            // clears the seen ids and returns skip to 0, because the next query starts over.
            if (allProfiles.size() >= LIMIT && skip < 300) {
                skip += LIMIT;
            } else {
                if (skip >= 150)
                    lastSearchIds.clear();
                skip = 0;
            }
            evalSearch(allProfiles);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    public void receivePresence(String result) {
        try {
            // Empty replies and the literal "nok" are ignored.
            if (AppUtils.isEmpty(result) || result.equals("nok"))
                return;

            Presence presence = AppUtils.gson().a(result, Presence.class);
            // Forwards the presence only while ChatActivity.CHAT_OPENED_ID is non-empty. With no
            // open chat, it unsubscribes from that profile's id, which also clears subscribed.
            if (!AppUtils.isEmpty(ChatActivity.CHAT_OPENED_ID)) {
                e_2.a().a(presence);
            } else {
                unsubscribePresence(presence.getId());
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Forces the next search to query from offset 0. lastSearchIds and searchOnline are kept.
     */
    public void resetSearch() {
        try {
            this.lastSearchTime = 0;
            this.skip = 0;
            this.cache.clear();
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    /**
     * Reuses the cached page when it is still valid. Otherwise it builds a query from the user's
     * config and details and hands it off as a SearchSocketEvent. The reply comes back through
     * receive.
     */
    public void search(boolean online) {
        try {
            // A cached page was fetched with the other online filter, so it is discarded when the
            // mode changes.
            if (this.searchOnline != online)
                cache.clear();
            this.searchOnline = online;
            Log.d(TAG, "search online: " + online);

            if (!cache.isEmpty()) {
                long diff = System.currentTimeMillis() - lastSearchTime;
                long seconds = TimeUnit.SECONDS.toMillis(SEARCH_CACHE_TIME);
                //cache expirado
                if (diff > seconds)
                    cache.clear();
            }

            ResultSearchList resultSearchList = null;
            if (cache.containsKey("lastSearch"))
                resultSearchList = cache.get("lastSearch");

            if (resultSearchList == null) {
                User user = UserController.getInstance().getUser();
                // With no user, config or details, the method returns without a request and
                // without a result event.
                if (user == null || user.getUserConfig() == null || user.getUserDetail() == null)
                    return;
                UserConfig config = user.getUserConfig();
                // A hidden user is made visible before searching.
                if (config.isHideMe())
                    UserController.getInstance().hideMe(false);

                // The age bounds are ordered before use, so a config from 30 to 25 yields $gte 25
                // and $lte 30.
                JSONObject where = new JSONObject();
                // No gender filter is added when the gender search value is "O" (any case).
                if (!config.getGenderSearch().equalsIgnoreCase("O"))
                    where.put("gd", config.getGenderSearch());

                where.put("ag", new JSONObject().
                        put("$gte", config.getAgeFrom() <= config.getAgeTo() ? config.getAgeFrom() : config.getAgeTo()).
                        put("$lte", config.getAgeTo() >= config.getAgeFrom() ? config.getAgeTo() : config.getAgeFrom()));
                where.put("lan_iso", user.getUserDetail().getLanguageISO());
                where.put("lan_code", user.getUserDetail().getLanguageCode());
                where.put("cty", user.getUserDetail().getCountry());
                where.put("lan", user.getUserDetail().getLanguage());
                where.put("ac", true);
                // The "online" condition is added only in online mode.
                if (this.searchOnline)
                    where.put("online", true);

                // The query sorts by lastOn descending (-1) and asks for LIMIT profiles from the
                // current skip.
                JSONObject root = new JSONObject();
                root.put("limit", LIMIT);
                root.put("skip", this.skip);
                root.put("where", where);
                root.put("sort", new JSONObject().put("lastOn", -1));

                e_2.a().a(new SearchSocketEvent(root.toString()));

            } else {
                // The cached path sends no request. It re-runs evalSearch on the stored page, and
                // ids recorded earlier are skipped.
                List<UserDetail> alllProfiles = resultSearchList.getResult();
                if (alllProfiles == null)
                    alllProfiles = new ArrayList<>();
                evalSearch(alllProfiles);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }
    }

    /**
     * The "last_seen" config defaults to "false". Boolean.valueOf returns true only for "true" in
     * any case, so any other value leaves last-seen shown. The online flag comes from
     * MyApplication.isRunning.
     */
    public void sendPresence() {
        try {
            Log.d(TAG, "send presence");
            String hideLastSeen = ConfigController.getInstance().getConfigOrDefault("last_seen", "false");
            boolean hide = Boolean.valueOf(hideLastSeen);
            Presence presence = new Presence();
            presence.setId(UserController.getInstance().getUserId());
            presence.setLast(new Date());
            presence.setOnline(MyApplication.isRunning());
            presence.setHideLastSeen(hide);
            e_2.a().a(new SendPresenceSocketEvent(presence));
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }
    }

    /**
     * A null id is ignored. Otherwise subscribed ends up equal to idProfile, and the subscribe
     * event is sent even when that id was already subscribed.
     */
    public void subscribePresence(String idProfile) {
        try {
            Log.d(TAG, "subscribePresence:" + idProfile);
            if (idProfile != null) {
                if (this.subscribed == null || !AppUtils.equalsStr(this.subscribed, idProfile))
                    this.subscribed = idProfile;
                e_2.a().a(new SubscribePresenceSocketEvent(idProfile));
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * subscribed is cleared whatever id it held, even if it differs from idProfile.
     */
    public void unsubscribePresence(String idProfile) {
        try {
            Log.d(TAG, "unsubscribePresence:" + idProfile);
            if (idProfile != null) {
                e_2.a().a(new UnsubscribePresenceSocketEvent(idProfile));
                this.subscribed = null;
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * The instance is created when Loader is first initialised, which happens on the first
     * getInstance call.
     */
    private static class Loader {
        static volatile PresenceController INSTANCE = new PresenceController();
    }

}
