/*
 * Keeps the signed-in user's profile in memory and mirrors it field by field into ConfigController
 * key/value entries, rebuilding it from those entries when no cached copy exists. Outgoing changes
 * go through update, which writes the entries, stores a Sync row in SyncDao and passes a socket
 * event carrying that row to e_2.a().a. createProfile and migrate queue CREATE_PROFILE rows the
 * same way, and syncPendingLocal replays stored rows. Incoming profiles arrive through receive,
 * which overwrites local state. resetUserId and logout clear the cached id, user and login method
 * together so getUserId resolves the id again.
 */
package com.mivavan.chat.app.controller;

import android.annotation.SuppressLint;
import android.util.Log;

import c.c.c.b.a_2;

import com.android.billingclient.api.B;
import com.google.firebase.auth.FirebaseAuth;
import com.mivavan.chat.app.ChatActivity;
import com.mivavan.chat.app.MyApplication;
import com.mivavan.chat.app.R;
import com.mivavan.chat.app.dao.BlockedDao;
import com.mivavan.chat.app.dao.ConfigDao;
import com.mivavan.chat.app.dao.MessageDao;
import com.mivavan.chat.app.dao.SyncDao;
import com.mivavan.chat.app.dao.TalkDao;
import com.mivavan.chat.app.entity.ImageProfile;
import com.mivavan.chat.app.entity.Sync;
import com.mivavan.chat.app.entity.User;
import com.mivavan.chat.app.entity.UserConfig;
import com.mivavan.chat.app.entity.UserDetail;
import com.mivavan.chat.app.entity.type.SyncType;
import com.mivavan.chat.app.events.AccountExitedEvent;
import com.mivavan.chat.app.events.BannedEvent;
import com.mivavan.chat.app.events.UpdateMeEvent;
import com.mivavan.chat.app.events.UserCreatedEvent;
import com.mivavan.chat.app.events.UserNeedCreateEvent;
import com.mivavan.chat.app.profileimages.ImageGallery;
import com.mivavan.chat.app.socket.SocketOnlineSingleton;
import com.mivavan.chat.app.socket.events.CreateProfileSocketEvent;
import com.mivavan.chat.app.socket.events.DeactivateProfileSocketEvent;
import com.mivavan.chat.app.socket.events.DeleteAccountSocketEvent;
import com.mivavan.chat.app.socket.events.ListenMeSocketEvent;
import com.mivavan.chat.app.socket.events.SubscribeProfileSocketEvent;
import com.mivavan.chat.app.socket.events.UnsubscribeProfileSocketEvent;
import com.mivavan.chat.app.socket.events.UpdateProfileSocketEvent;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.Security;
import com.mivavan.chat.app.util.SingletonExecutor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.e_2;
import org.json.JSONObject;

public class UserController {
    private static final String TAG = "UserController";
    /**
     * Profile ids that already had a subscribe event sent. Every read or write locks on this list
     * itself, and logout empties it.
     */
    private final List<String> subscribed = new ArrayList<>();
    /**
     * Cached profile. It is filled by loadUser, getUser and updateLocalUser, and set back to null
     * by resetUserId.
     */
    private User user;
    /**
     * Caches for getLoginMethod and getUserId. Null or empty means the next call resolves the
     * value again.
     */
    private String loginMethod = null;
    private String userId = null;

    private UserController() {
    }

    /**
     * Builds a fresh profile from fixed defaults instead of stored values, reading only the
     * nickname and login entries from config. It clears both caches first so getUserId walks its
     * lookup chain again: with temp_device_id empty it uses device_id, and with that empty it uses
     * AppUtils.getDeviceId.
     */
    @SuppressLint("ApplySharedPref")
    private User createDefault() {
        User user = new User();
        loginMethod = null;
        userId = null;
        user.setId(getUserId());

        ConfigController configController = ConfigController.getInstance();
        String userName = configController.getConfig("apelido");

        // An empty nickname falls back to the localized anonymous string, but unlike
        // getLocalUserDetail it is not written back to config.
        if (AppUtils.isEmpty(userName)) {
            userName = MyApplication.getInstance().getApplicationContext().getResources().getText(R.string.anonymous).toString();
        }

        UserDetail userDetail = new UserDetail();
        userDetail.setId(user.getId());
        userDetail.setImgProfile("");
        userDetail.setImgProfileThumb("");
        userDetail.setNick(userName);
        userDetail.setAge(18L);
        userDetail.setGender("H");
        userDetail.setLanguage(Locale.getDefault().getDisplayLanguage());
        userDetail.setLanguageCode(Locale.getDefault().getLanguage());
        userDetail.setCountry(Locale.getDefault().getCountry());
        userDetail.setLanguageISO(Locale.getDefault().toString());
        userDetail.setOnline(true);
        user.setUserDetail(userDetail);

        UserConfig userConfig = new UserConfig();
        userConfig.setId(user.getId());
        userConfig.setGenderSearch("O");
        userConfig.setBanned(false);
        userConfig.setAgeFrom(18L);
        userConfig.setAgeTo(45L);
        // The same 148 constant is forced onto the config by getLocalUser, migrate and update.
        userConfig.setVersionCode(148L);
        userConfig.setNoAds(false);
        userConfig.setOrderId("");
        userConfig.setLastUpdate(new Date());
        userConfig.setLoginMethod(ConfigController.getInstance().getConfig("login"));
        userConfig.setHideMe(false);
        user.setUserConfig(userConfig);

        return user;
    }

    public static UserController getInstance() {
        return Loader.INSTANCE;
    }

    /**
     * Rebuilds the config from stored strings. For the age range, banned flag, image-block flag
     * and gender search, a missing entry gets a default that is also written back, so later reads
     * find it. A stored value that is not numeric makes Long.parseLong throw, and this method does
     * not catch it.
     */
    private UserConfig getLocalUserConfig() {
        ConfigController controller = ConfigController.getInstance();
        UserConfig config = new UserConfig();

        String age_from = controller.getConfig("idade_de");
        if (age_from.isEmpty()) {
            age_from = "18";
            controller.insert("idade_de", age_from);
        }
        config.setAgeFrom(Long.parseLong(age_from));

        String age_to = controller.getConfig("idade_ate");
        if (age_to.isEmpty()) {
            age_to = "50";
            controller.insert("idade_ate", age_to);
        }
        config.setAgeTo(Long.parseLong(age_to));

        String banned = controller.getConfig("banned");
        if (banned.isEmpty()) {
            banned = "false";
            controller.insert("banned", banned);
        }
        config.setBanned(Boolean.parseBoolean(banned));


        // Times are stored as epoch milliseconds, and updateLocalConfig writes "0" when there is
        // no date. This check turns 0 back into no date: "0" leaves bannedTime unset, while "5000"
        // becomes new Date(5000).
        String bannedTime = controller.getConfig("banned_time");
        if (!bannedTime.isEmpty()) {
            long time = Long.parseLong(bannedTime);
            if (time > 0L) {
                config.setBannedTime(new Date(time));
            }
        }

        String editImageBlocked = controller.getConfig("img_blocked");
        if (editImageBlocked.isEmpty()) {
            editImageBlocked = "false";
            controller.insert("img_blocked", editImageBlocked);
        }
        config.setEditImageBlocked(Boolean.parseBoolean(editImageBlocked));

        String editImageBlockedTime = controller.getConfig("img_blocked_time");
        if (!editImageBlockedTime.isEmpty()) {
            long time = Long.parseLong(editImageBlockedTime);
            if (time > 0L) {
                config.setEditImageBlockedTime(new Date(time));
            }
        }

        String sexo_search = controller.getConfig("sexo_search");
        if (sexo_search.isEmpty()) {
            sexo_search = "O";
            controller.insert("sexo_search", sexo_search);
        }

        config.setGenderSearch(sexo_search);

        String no_ads = controller.getConfig("no_ads");
        // Only the exact string "true" enables no-ads. An empty or any other value means false.
        config.setNoAds("true".equals(no_ads));

        String no_ads_order_id = controller.getConfig("no_ads_order_id");
        config.setOrderId(no_ads_order_id);

        String image_md5 = controller.getConfig("image_md5");
        config.setImageMd5(image_md5);

        String loginMethod = controller.getConfig("login");
        config.setLoginMethod(loginMethod);

        // An empty version becomes 0. getLocalUser then sees 0 as different from 148 and triggers
        // an update.
        String version = controller.getConfig("app_version");
        if (version.isEmpty()) {
            config.setVersionCode(0L);
        } else {
            config.setVersionCode(Long.parseLong(version));
        }

        // discovery_me stores the inverse of hideMe and defaults to "true", so a missing entry
        // means not hidden. hideMe(true) writes "false", which reads back as hideMe true.
        String discovery_me = ConfigController.getInstance().getConfigOrDefault("discovery_me", "true");

        config.setHideMe(!Boolean.valueOf(discovery_me));

        return config;
    }

    /**
     * Builds the detail half the same way as getLocalUserConfig: each empty entry is filled from
     * the default locale or a fixed value and written back. If the images_profile entry cannot be
     * parsed, it is cleared so the bad value is not parsed again, and the images stay unset.
     */
    private UserDetail getLocalUserDetail() {
        ConfigController controller = ConfigController.getInstance();

        UserDetail detail = new UserDetail();
        detail.setImgProfileThumb(controller.getConfig("imagem_perfil_thumb"));
        detail.setImgProfile(controller.getConfig("imagem_perfil"));

        String imgs = controller.getConfig("images_profile");

        if (!AppUtils.isEmpty(imgs)) {
            try {
                Type type = new a_2<ArrayList<ImageProfile>>() {
                }.getType();
                detail.setImages(AppUtils.gson().a(imgs, type));

            } catch (Exception e) {
                Log.e(TAG, e.getLocalizedMessage(), e);
                controller.insert("images_profile", "");
            }

        }

        String age = controller.getConfig("idade");
        if (age.isEmpty()) {
            age = "18";
            controller.insert("idade", age);
        }
        detail.setAge(Long.parseLong(age));

        String language = controller.getConfig("language");
        if (language.isEmpty()) {
            language = Locale.getDefault().getDisplayLanguage();
            controller.insert("language", language);
        }
        detail.setLanguage(language);

        String gender = controller.getConfig("sexo");
        if (gender.isEmpty()) {
            gender = "H";
            controller.insert("sexo", gender);
        }
        detail.setGender(gender);

        String nick = controller.getConfig("apelido");
        if (nick.isEmpty()) {
            nick = MyApplication.getInstance().getApplicationContext().getResources().getText(R.string.anonymous).toString();
            controller.insert("apelido", nick);
        }
        detail.setNick(nick);

        String language_country = controller.getConfig("language_country");
        if (language_country.isEmpty()) {
            language_country = Locale.getDefault().getCountry();
            controller.insert("language_country", language_country);
        }
        detail.setCountry(language_country);

        String language_iso = controller.getConfig("language_iso");
        if (language_iso.isEmpty()) {
            language_iso = Locale.getDefault().toString();
            controller.insert("language_iso", language_iso);
        }
        detail.setLanguageISO(language_iso);

        String language_code = controller.getConfig("language_code");
        if (language_code.isEmpty()) {
            language_code = Locale.getDefault().getLanguage();
            controller.insert("language_code", language_code);
        }
        detail.setLanguageCode(language_code);

        return detail;
    }

    /**
     * Builds from storage only when nothing is cached. An existing cached user is never refreshed
     * here.
     */
    private void loadUser() {
        if (user == null) {
            user = getLocalUser();
        }
    }

    /**
     * Deletes older UPDATE_PROFILE rows before inserting the new snapshot, so replaying the queue
     * sends the latest profile rather than a series of stale ones. Any failure is logged and
     * swallowed, so callers cannot tell whether the row was stored.
     */
    private void publishUpdate(User user) {
        try {
            String value = AppUtils.gson().a(user);
            SyncDao.getInstance().deleteByType(SyncType.UPDATE_PROFILE);
            Sync sync = new Sync();
            sync.setEmit("update profile");
            sync.setValue(value);
            sync.setType(SyncType.UPDATE_PROFILE);
            SyncDao.getInstance().insert(sync);
            e_2.a().a(new UpdateProfileSocketEvent(sync));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Writes each config field to its entry only when the stored string differs from
     * String.valueOf of the new value. This avoids rewriting unchanged entries. For example, a
     * stored "18" and an ageFrom of 18 cause no insert.
     */
    private void updateLocalConfig(UserConfig config) {
        ConfigController controller = ConfigController.getInstance();
        String strFrom;
        String strTo;
        String banned;
        String version;
        String orderId;
        String noAds;
        String bannedTime;
        String strGenderSearch;
        String loginMethodLocal;
        String loginMethodNew;

        String img_blocked;
        String img_blocked_time;

        img_blocked = controller.getConfig("image_md5");
        if (!img_blocked.equals(config.getImageMd5())) {
            controller.insert("image_md5", config.getImageMd5());
        }

        strFrom = controller.getConfig("idade_de");
        if (!strFrom.equals(String.valueOf(config.getAgeFrom()))) {
            controller.insert("idade_de", String.valueOf(config.getAgeFrom()));
        }

        strTo = controller.getConfig("idade_ate");
        if (!strTo.equals(String.valueOf(config.getAgeTo()))) {
            controller.insert("idade_ate", String.valueOf(config.getAgeTo()));
        }

        banned = controller.getConfig("banned");
        if (!banned.equals(String.valueOf(config.isBanned()))) {
            controller.insert("banned", String.valueOf(config.isBanned()));
        }

        version = controller.getConfig("app_version");
        if (!version.equals(String.valueOf(config.getVersionCode()))) {
            controller.insert("app_version", String.valueOf(config.getVersionCode()));
        }

        // A null order id is stored as an empty string, so neither the comparison nor the insert
        // receives null.
        orderId = ((config.getOrderId() != null) ? config.getOrderId() : "");
        if (!controller.getConfig("no_ads_order_id").equals(orderId)) {
            controller.insert("no_ads_order_id", orderId);
        }

        noAds = controller.getConfig("no_ads");
        if (!noAds.equals(String.valueOf(config.isNoAds()))) {
            controller.insert("no_ads", String.valueOf(config.isNoAds()));
        }

        // With no banned date the entry is set to "0", which getLocalUserConfig reads back as no
        // date.
        if (config.getBannedTime() != null) {
            bannedTime = controller.getConfig("banned_time");
            if (!bannedTime.equals(String.valueOf(config.getBannedTime().getTime()))) {
                controller.insert("banned_time", String.valueOf(config.getBannedTime().getTime()));
            }
        } else {
            bannedTime = controller.getConfig("banned_time");
            if (!bannedTime.equals("0")) {
                controller.insert("banned_time", "0");
            }
        }

        img_blocked = controller.getConfig("img_blocked");
        if (!img_blocked.equals(String.valueOf(config.isEditImageBlocked()))) {
            controller.insert("img_blocked", String.valueOf(config.isEditImageBlocked()));
        }

        // Uses the same "0" convention for the image-block time as for the banned time above.
        if (config.getEditImageBlockedTime() != null) {
            img_blocked_time = controller.getConfig("img_blocked_time");
            if (!img_blocked_time.equals(String.valueOf(config.getEditImageBlockedTime().getTime()))) {
                controller.insert("img_blocked_time", String.valueOf(config.getEditImageBlockedTime().getTime()));
            }
        } else {
            img_blocked_time = controller.getConfig("img_blocked_time");
            if (!img_blocked_time.equals("0")) {
                controller.insert("img_blocked_time", "0");
            }
        }

        strGenderSearch = controller.getConfig("sexo_search");
        if (!strGenderSearch.equals(config.getGenderSearch())) {
            controller.insert("sexo_search", config.getGenderSearch());
        }

        // the login method is only stored once, when none is known locally
        if (AppUtils.isEmpty(controller.getConfig("login"))) {
            loginMethodLocal = controller.getConfig("login");
            loginMethodNew = (config.getLoginMethod() != null) ? config.getLoginMethod() : "";
            if (!loginMethodLocal.equals(loginMethodNew)) {
                controller.insert("login", loginMethodNew);
            }
        }

    }

    /**
     * Applies the same compare-then-write pattern to the detail fields.
     */
    private void updateLocalDetail(UserDetail detail) {
        ConfigController controller = ConfigController.getInstance();
        String thumb, imgProfile, imgProfiles;

        thumb = controller.getConfig("imagem_perfil_thumb");
        if (!thumb.equals(detail.getImgProfileThumb())) {
            controller.insert("imagem_perfil_thumb", detail.getImgProfileThumb());
        }

        imgProfile = controller.getConfig("imagem_perfil");
        if (!imgProfile.equals(detail.getImgProfile())) {
            controller.insert("imagem_perfil", detail.getImgProfile());
        }

        // A null list and an empty list are both stored as an empty string. getLocalUserDetail
        // then treats that as no images and leaves them unset rather than setting an empty list.
        if (detail.getImages() != null && !detail.getImages().isEmpty()) {
            imgProfiles = AppUtils.gson().a(detail.getImages());
        } else {
            imgProfiles = "";
        }

        if (!controller.getConfig("images_profile").equals(imgProfiles)) {
            controller.insert("images_profile", imgProfiles);
        }

        if (!controller.getConfig("idade").equals(String.valueOf(detail.getAge()))) {
            controller.insert("idade", String.valueOf(detail.getAge()));
        }

        if (!controller.getConfig("language").equals(detail.getLanguage())) {
            controller.insert("language", detail.getLanguage());
        }

        if (!controller.getConfig("language_iso").equals(detail.getLanguageISO())) {
            controller.insert("language_iso", detail.getLanguageISO());
        }

        if (!controller.getConfig("language_code").equals(detail.getLanguageCode())) {
            controller.insert("language_code", detail.getLanguageCode());
        }

        if (!controller.getConfig("language_country").equals(detail.getCountry())) {
            controller.insert("language_country", detail.getCountry());
        }

        if (!controller.getConfig("sexo").equals(detail.getGender())) {
            controller.insert("sexo", detail.getGender());
        }

        if (!controller.getConfig("apelido").equals(detail.getNick())) {
            controller.insert("apelido", detail.getNick());
        }
    }

    /**
     * Persists a whole user, then replaces the cached one. device_id is written only when none is
     * stored, taking the user's id or else getUserId, so an id already stored is never overwritten
     * here. An exception before the last assignment leaves the cached user unchanged.
     */
    private void updateLocalUser(User user) {
        try {
            ConfigController controller = ConfigController.getInstance();

            if (AppUtils.isEmpty(controller.getConfig("device_id"))) {
                if (!AppUtils.isEmpty(user.getId())) {
                    if (!controller.getConfig("device_id").equals(user.getId())) {
                        controller.insert("device_id", user.getId());
                    }
                } else {
                    if (!controller.getConfig("device_id").equals(getUserId())) {
                        controller.insert("device_id", getUserId());
                    }
                }
            }

            // A null detail throws here, which aborts the method before any config or detail entry
            // is written.
            if (!controller.getConfig("need_eval").equals(String.valueOf(user.getUserDetail().isNeedEval()))) {
                controller.insert("need_eval", String.valueOf(user.getUserDetail().isNeedEval()));
            }

            updateLocalConfig(user.getUserConfig());
            updateLocalDetail(user.getUserDetail());
            this.user = user;
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    private boolean userLoaded() {
        return user != null;
    }

    /**
     * Deletes every queued Sync row, not only profile rows, then queues a CREATE_PROFILE row built
     * from createDefault and passes a CreateProfileSocketEvent carrying it. UserNeedCreateEvent is
     * passed before the try, so it goes out even if building the row fails.
     */
    public void createProfile() {
        e_2.a().a(new UserNeedCreateEvent());

        try {
            SyncDao.getInstance().deleteAll();
            User user = createDefault();
            Sync sync = new Sync();
            sync.setEmit("create profile");
            sync.setValue(AppUtils.gson().a(user));
            sync.setType(SyncType.CREATE_PROFILE);
            SyncDao.getInstance().insert(sync);
            e_2.a().a(new CreateProfileSocketEvent(sync));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Builds JSON with keys id and ac, then passes it along with the raw values in a
     * DeactivateProfileSocketEvent. Nothing is stored locally.
     */
    public void deactivateProfile(boolean ac) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", getUserId());
            json.put("ac", ac);

            e_2.a().a(new DeactivateProfileSocketEvent(json.toString(), getUserId(), ac));
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    /**
     * Only passes a DeleteAccountSocketEvent. Local tables and config are not cleared here, unlike
     * in logout.
     */
    public void deleteAccount() {
        try {
            e_2.a().a(new DeleteAccountSocketEvent());
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }
    }

    /**
     * Parses the images_temp entry. An unparsable entry is cleared and yields an empty list, the
     * same result as an empty entry.
     */
    public List<ImageGallery> getImagesPendingUpload() {
        String images = ConfigController.getInstance().getConfig("images_temp");

        if (!AppUtils.isEmpty(images)) {
            try {
                Type type = new a_2<ArrayList<ImageGallery>>() {
                }.getType();
                return AppUtils.gson().a(images, type);
            } catch (Exception e) {
                Log.e(TAG, e.getLocalizedMessage(), e);
                ConfigController.getInstance().insert("images_temp", "");
            }
        }
        return new ArrayList<>(0);
    }

    /**
     * Assembles the user from the stored id, config and detail, then repairs it. A missing id, a
     * version other than 148, or a missing language ISO each set the update flag, and a single
     * update call then persists and publishes the repaired user. Because update goes through
     * updateLocalUser, calling this can replace the cached user as a side effect.
     */
    public User getLocalUser() {
        ConfigController controller = ConfigController.getInstance();
        User user = new User();
        boolean update = false;
        user.setId(controller.getConfig("device_id"));
        user.setUserConfig(getLocalUserConfig());
        user.setUserDetail(getLocalUserDetail());

        String needEval = controller.getConfig("need_eval");
        if (!AppUtils.isEmpty(needEval)) {
            user.getUserDetail().setNeedEval(Boolean.valueOf(needEval));
        }

        // The id from getUserId is stored first, then read back, so the user carries exactly the
        // stored value.
        if (AppUtils.isEmpty(user.getId())) {
            controller.insert("device_id", getUserId());
            user.setId(controller.getConfig("device_id"));
            update = true;
        }

        if (user.getUserConfig().getVersionCode() != 148L) {
            user.getUserConfig().setVersionCode(148L);
            update = true;
        }

        if (AppUtils.isEmpty(user.getUserDetail().getLanguageISO())) {
            user.getUserDetail().setLanguageCode(Locale.getDefault().getLanguage());
            user.getUserDetail().setLanguageISO(Locale.getDefault().toString());
            user.getUserDetail().setLanguage(Locale.getDefault().getDisplayLanguage());
            user.getUserDetail().setCountry(Locale.getDefault().getCountry());
            update = true;
        }

        if (update) {
            update(user);
        }
        // The config and detail built by the getLocal methods carry no id of their own. These
        // lines copy the final id into both after any update.
        user.getUserConfig().setId(user.getId());
        user.getUserDetail().setId(user.getId());
        // Any exception from this call becomes only a log line, so loading the profile still
        // returns the user.
        try {
            com.crashlytics.android.a_2.a(user.getId());
        } catch (Exception e) {
            Log.e(TAG, "Crashlytics not initialized");
        }
        return user;
    }

    /**
     * Caches the first non-empty value from FirebaseController and reports "password" as
     * "anonymous". An empty result is not cached, so Firebase is asked again on the next call.
     */
    public String getLoginMethod() {
        if (AppUtils.isEmpty(loginMethod)) {
            loginMethod = FirebaseController.getInstance().getLoginMethod();

            if ("password".equals(loginMethod)) {
                loginMethod = "anonymous";
            }
        }
        return loginMethod;
    }

    /**
     * Throws only when there is no cached user and haveLocalDetail finds no stored nickname and
     * device id. Otherwise it builds the user from storage and caches it.
     */
    public User getUser() throws Exception {
        if (!userLoaded()) {

            if (!haveLocalDetail()) {
                throw new Exception("User not loaded...");
            }
            user = getLocalUser();
        }
        return user;
    }

    /**
     * Resolves the id from temp_device_id, then device_id, then AppUtils.getDeviceId; the first
     * non-empty value wins. The result is cached until resetUserId or createDefault clears it. The
     * fallback value is not stored here; getLocalUser and updateLocalUser write it.
     */
    public String getUserId() {
        if (AppUtils.isEmpty(userId)) {
            userId = ConfigController.getInstance().getConfig("temp_device_id");
            if (AppUtils.isEmpty(userId)) {
                userId = ConfigController.getInstance().getConfig("device_id");
                if (AppUtils.isEmpty(userId)) {
                    userId = AppUtils.getDeviceId();
                }
            }
        }

        return userId;
    }

    /**
     * A cached user with a non-empty id counts as present. Otherwise both the apelido and
     * device_id entries must be non-empty. Any exception yields false.
     */
    public boolean haveLocalDetail() {
        try {
            if (user == null || AppUtils.isEmpty(user.getId())) {

                if (ConfigController.getInstance().getConfig("apelido").isEmpty()) {
                    return false;
                }

                return !ConfigController.getInstance().getConfig("device_id").isEmpty();

            } else {
                return true;
            }
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Runs on SingletonExecutor, so the stored entry and the cached flag change after this method
     * returns. It does not call update, so no profile update is queued or sent here.
     */
    @SuppressLint("ApplySharedPref")
    public void hideMe(boolean hideMe) {

        SingletonExecutor.execute(() -> {
            try {
                ConfigController.getInstance().insert("discovery_me", hideMe ? "false" : "true");
                if (user != null) {
                    user.getUserConfig().setHideMe(hideMe);
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        });
    }

    /**
     * Runs on the executor. A failure at any step skips the remaining deletions, but the finally
     * block still passes AccountExitedEvent. resetUserId runs before ConfigDao.deleteAll, so the
     * empty ids it inserts are then removed along with the rest of the config.
     */
    public void logout() {
        SingletonExecutor.execute(() -> {

            try {
                SocketOnlineSingleton.getInstance().disconnect();
                synchronized (subscribed) {
                    subscribed.clear();
                }
                resetUserId();
                FirebaseAuth.getInstance().c();
                BlockedDao.getInstance().deleteAll();
                ConfigDao.getInstance().deleteAll();
                MessageDao.getInstance().deleteAll();
                TalkDao.getInstance().deleteAll();
                SyncDao.getInstance().deleteAll();
            } catch (Exception e) {
                AppUtils.logException(e);
            } finally {
                e_2.a().a(new AccountExitedEvent());
            }
        });
    }

    /**
     * Unlike createProfile, this builds the profile from stored values and does not delete queued
     * Sync rows first, so the new row is added to any already pending. getLocalUser may itself
     * call update, which also queues an UPDATE_PROFILE row.
     */
    public void migrate() {
        try {
            Log.d(TAG, "No such user, migrating");
            e_2.a().a(new UserNeedCreateEvent());
            User migrated = getLocalUser();
            migrated.getUserConfig().setVersionCode(148L);
            Sync sync = new Sync();
            sync.setEmit("create profile");
            sync.setValue(AppUtils.gson().a(migrated));
            sync.setType(SyncType.CREATE_PROFILE);
            SyncDao.getInstance().insert(sync);
            e_2.a().a(new CreateProfileSocketEvent(sync));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * A null or unverified purchase means no-ads is off. The cached user is patched first; then,
     * if the stored flag already matches, the method returns without writing or calling update.
     * For example, with "false" stored and a verified purchase, it writes the order id and "true",
     * then calls update, which persists and publishes the change.
     */
    public void noAds(B purchase) {
        try {
            String orderId = "";
            String no_ads = ConfigController.getInstance().getConfig("no_ads");
            boolean noAds = purchase != null && Security.verifyPurchase("YOUR_LICENSE_PUBLIC_KEY"
                    , purchase.b(), purchase.d());

            if (haveLocalDetail() && user != null && user.getUserConfig() != null) {
                user.getUserConfig().setNoAds(noAds);
                if (noAds) {
                    user.getUserConfig().setOrderId(purchase.a());
                } else {
                    user.getUserConfig().setOrderId("");
                }
            }
            if (noAds) {
                if (no_ads.equals("true")) {
                    return;
                }
                orderId = purchase.a();
                ConfigController.getInstance().insert("no_ads_order_id", orderId);
                ConfigController.getInstance().insert("no_ads", "true");

                if (!haveLocalDetail()) {
                    return;
                }

                // If haveLocalDetail succeeded from stored entries while user is still null,
                // update ignores the null and nothing is published.
                update(user);
            } else {
                // Turning no-ads off stores the order id, which is still the empty initial value
                // at this point.
                if (no_ads.equals("false")) {
                    return;
                }
                ConfigController.getInstance().insert("no_ads_order_id", orderId);
                ConfigController.getInstance().insert("no_ads", "false");

                if (!haveLocalDetail()) {
                    return;
                }

                update(user);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Any value other than "false" in any case, including an empty entry, counts as active.
     */
    public boolean profileActive() {
        return !ConfigController.getInstance().getConfig("DEACTIVATE_PROFILE").equalsIgnoreCase("false");
    }

    /**
     * Only "true", in any case, counts as banned. An empty entry means not banned.
     */
    public boolean profileBanned() {
        return ConfigController.getInstance().getConfig("banned").equalsIgnoreCase("true");
    }

    /**
     * Resends a subscribe event for every remembered id while holding the lock. The open chat id
     * then goes through subscribeProfile, which adds it and sends an event only if it is not
     * already listed.
     */
    public void reSubscribeProfiles() {
        try {
            Log.d(TAG, "reSubscribeProfiles");

            synchronized (subscribed) {
                if (subscribed.size() > 0) {
                    for (String id : subscribed) {
                        e_2.a().a(new SubscribeProfileSocketEvent(id));
                    }
                }
            }

            if (!AppUtils.isEmpty(ChatActivity.CHAT_OPENED_ID)) {
                subscribeProfile(ChatActivity.CHAT_OPENED_ID);
            }

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Parses the incoming profile, forces its id to the local id, then persists and caches it
     * through updateLocalUser. It returns null if parsing fails; a failure after parsing returns
     * the parsed user. verifyAppBanned reads the cached user, which updateLocalUser has just
     * replaced.
     */
    public User receive(String value) {
        User user = null;
        try {

            user = AppUtils.gson().a(value, User.class);

            if (!getUserId().equals(user.getId())) {
                user.setId(getUserId());
            }

            updateLocalUser(user);
            e_2.a().a(new UpdateMeEvent());
            e_2.a().a(new UserCreatedEvent("ok"));

            if (user.getUserConfig().isBanned()) {
                verifyAppBanned(true);
            }

        } catch (Exception e) {
            AppUtils.logException(e);
        }

        return user;
    }

    /**
     * Ignores empty data, the "nok" reply and details without an id. Any other detail is forwarded
     * to TalkController under its id.
     */
    public void receiveProfileListener(String data) {
        try {
            if (!AppUtils.isEmpty(data) && !"nok".equals(data)) {
                UserDetail detail = AppUtils.gson().a(data, UserDetail.class);
                if (!AppUtils.isEmpty(detail.getId())) {
                    TalkController.getInstance().changeProfileListener(detail.getId(), detail);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Clears the caches and stores empty ids, so the next getUserId falls back to
     * AppUtils.getDeviceId.
     */
    public void resetUserId() {
        user = null;
        userId = null;
        loginMethod = null;
        ConfigController.getInstance().insert("temp_device_id", "");
        ConfigController.getInstance().insert("device_id", "");
    }

    /**
     * The contains check and the add run under the same lock, so each id gets one subscribe event
     * until it is unsubscribed or logout clears the list.
     */
    void subscribeProfile(String id) {
        try {
            synchronized (subscribed) {
                if (!subscribed.contains(id)) {
                    Log.d(TAG, "subscribe Profile:" + id);
                    subscribed.add(id);
                    e_2.a().a(new SubscribeProfileSocketEvent(id));
                } else {
                    Log.d(TAG, "already subscribed Profile:" + id);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Subscribes every visible id first, then unsubscribes each listed id that is not visible. It
     * iterates a copy because unsubscribeProfile removes from the list, and the nested lock is
     * reentrant. For example, with [a, b] subscribed and [b, c] visible, c is subscribed and a is
     * unsubscribed.
     */
    public void subscribeVisibleProfiles(List<String> visibleProfiles) {
        try {
            Log.d(TAG, "subscribeVisibleProfiles");
            for (String id : visibleProfiles) {
                subscribeProfile(id);
            }

            synchronized (subscribed) {
                //verify unsubscribe
                for (String id : new ArrayList<>(subscribed)) {
                    if (!visibleProfiles.contains(id)) {
                        unsubscribeProfile(id);
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Synchronized on the instance and does nothing without a stored profile. It passes
     * ListenMeSocketEvent only when no profile rows are queued, and always passes
     * UserCreatedEvent.
     */
    public synchronized void sync() {
        try {
            if (haveLocalDetail()) {
                loadUser();

                List<Sync> syncs = SyncDao.getInstance().load(SyncType.UPDATE_PROFILE
                        , SyncType.CREATE_PROFILE);

                if (syncs.isEmpty()) {
                    e_2.a().a(new ListenMeSocketEvent(getUserId()));
                }

                e_2.a().a(new UserCreatedEvent("ok"));

            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Replays update rows before create rows, and each create row is preceded by a
     * UserNeedCreateEvent. Rows are not deleted here.
     */
    public void syncPendingLocal() {
        try {
            List<Sync> listUpdates = SyncDao.getInstance().load(SyncType.UPDATE_PROFILE);
            for (Sync updates : listUpdates) {
                e_2.a().a(new UpdateProfileSocketEvent(updates));
            }

            List<Sync> listProfiles = SyncDao.getInstance().load(SyncType.CREATE_PROFILE);
            for (Sync profiles : listProfiles) {
                e_2.a().a(new UserNeedCreateEvent());
                e_2.a().a(new CreateProfileSocketEvent(profiles));
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Removing the id and sending the event are independent, so an unsubscribe event goes out even
     * if the id was never listed.
     */
    void unsubscribeProfile(String id) {
        try {
            Log.d(TAG, "unsubscribeProfile:" + id);

            synchronized (subscribed) {
                subscribed.remove(id);
            }

            e_2.a().a(new UnsubscribeProfileSocketEvent(id));

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Stamps lastUpdate, forces version 148 and fills missing locale fields, then persists the
     * user. The online flag is set only after persisting, so it reaches the published snapshot but
     * not the config entries. Finally it publishes the update and passes UpdateMeEvent.
     */
    public void update(User user) {
        try {
            Log.d(TAG, "update user");

            if (user != null) {
                if (AppUtils.isEmpty(user.getId())) {
                    user.setId(getUserId());
                }

                user.getUserConfig().setLastUpdate(new Date());
                user.getUserConfig().setVersionCode(148L);

                if (AppUtils.isEmpty(user.getUserDetail().getLanguageISO())) {
                    user.getUserDetail().setLanguage(Locale.getDefault().getDisplayLanguage());
                    user.getUserDetail().setLanguageISO(Locale.getDefault().toString());
                    user.getUserDetail().setCountry(Locale.getDefault().getCountry());
                }
                updateLocalUser(user);
                user.getUserDetail().setOnline(MyApplication.isRunning());
                publishUpdate(user);
                e_2.a().a(new UpdateMeEvent());
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Reads only the cached user, so with nothing cached it returns false. The BannedEvent is
     * passed only when raiseEvent is true.
     */
    public boolean verifyAppBanned(boolean raiseEvent) {
        try {
            Log.d(TAG, "verifyAppBanned");
            if (user != null && user.getUserConfig() != null && user.getUserConfig().isBanned()) {
                if (raiseEvent) {
                    e_2.a().a(new BannedEvent(user.getUserConfig().isBanned()));
                }
                return true;
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return false;
    }

    /**
     * Runs when the user is banned or image-blocked, but verifyAppBanned passes an event only when
     * banned, so an image block alone raises nothing.
     */
    public void verifyAppBannedOrBlocked() {
        try {
            if (user != null && user.getUserConfig() != null && !AppUtils.isEmpty(user.getId())) {
                if (user.getUserConfig().isBanned() || user.getUserConfig().isEditImageBlocked()) {
                    verifyAppBanned(true);
                }
            }

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Returns true only while the block flag is set and its end time has not passed. Once the
     * current time is after that time, it clears the flag, calls update and returns false. A set
     * flag with no end time returns false and changes nothing.
     */
    public boolean verifyEditImageBlocked() {
        try {
            if (user != null && user.getUserConfig() != null) {
                if (user.getUserConfig().isEditImageBlocked() && user.getUserConfig().getEditImageBlockedTime() != null) {

                    Date blockDate = user.getUserConfig().getEditImageBlockedTime();
                    if (!(new Date().after(blockDate))) {
                        return true;
                    } else {
                        user.getUserConfig().setEditImageBlocked(false);
                        update(user);
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return false;
    }

    // lazy holder for the singleton instance
    private static class Loader {
        static volatile UserController INSTANCE = new UserController();
    }
}
