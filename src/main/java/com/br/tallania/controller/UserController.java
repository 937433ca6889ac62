/*
 * Keeps the current user's profile as a process-wide singleton and stores it field by field as
 * string keys through ConfigController. Changes reach the server by posting socket events on the
 * EventBus. At startup, sync or syncV2 checks for stored details. If they exist, the user is
 * rebuilt from the stored keys; if not, a default profile is built from the device id and locale.
 * That profile is then either queued as a "create profile" Sync record or registered over HTTP.
 * Server replies come in through receive, which overwrites storage and the cached user. The
 * subscribed list records which other profiles were already requested over the socket, so repeats
 * are skipped.
 */
package com.br.tallania.controller;

import android.util.Log;

import com.br.tallania.ChatActivity;
import com.br.tallania.MyApplication;
import com.br.tallania.R;
import com.br.tallania.dao.SyncDao;
import com.br.tallania.dao.TalkDao;
import com.br.tallania.entity.Sync;
import com.br.tallania.entity.TalkChat;
import com.br.tallania.entity.User;
import com.br.tallania.entity.UserConfig;
import com.br.tallania.entity.UserDetail;
import com.br.tallania.entity.type.SyncType;
import com.br.tallania.events.BannedEvent;
import com.br.tallania.events.UpdateMeEvent;
import com.br.tallania.events.UserCreatedEvent;
import com.br.tallania.events.UserMigrateEvent;
import com.br.tallania.events.UserNeedCreateEvent;
import com.br.tallania.socket.SocketService;
import com.br.tallania.socket.events.CreateProfileSocketEvent;
import com.br.tallania.socket.events.DeactiveProfileSocketEvent;
import com.br.tallania.socket.events.ListenMeSocketEvent;
import com.br.tallania.socket.events.MigrateProfileSocketEvent;
import com.br.tallania.socket.events.SubscribeProfileSocketEvent;
import com.br.tallania.socket.events.UnsubscribeProfileSocketEvent;
import com.br.tallania.socket.events.UpdateProfileSocketEvent;
import com.br.tallania.util.AppConstants;
import com.br.tallania.util.AppUtils;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Holds one cached User plus the ids of subscribed profiles; the ConfigController keys written
 * here are the lasting copy of the profile.
 */
public class UserController {

    private final static String TAG = "UserController";
    /**
     * Shared HTTP client with 15 s read and connect timeouts and a 20 s write timeout; only the
     * registration request in synchronizeOrCreateProfileV2 uses it.
     */
    private static OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();
    /**
     * Created lazily by the first getInstance call and reused afterwards.
     */
    private static UserController instance;
    /**
     * A single worker thread runs the HTTP registration task, so queued tasks run one after
     * another in submission order.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Null until getUser, loadUser, getLocalUser's repair path or updateLocalUser assigns it.
     */
    private User user;
    /**
     * Ids already sent a subscribe event; changes happen under the instance lock, through
     * subscribeProfile, unsubscribeProfile and the clear in reSubscribeProfiles.
     */
    private List<String> subscribed = new ArrayList<>();

    private UserController() {

    }

    public static UserController getInstance() {
        if (instance == null) {
            instance = new UserController();
        }
        return instance;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    //Envia pelo socket as alteracoes de perfil pendentes
    public void syncPendingLocal(SocketService service) {
        try {
            // The whole replay runs on the socket service's executor, so the DAO read and the
            // emits happen off the caller's thread.
            service.getExecutor().execute(() -> {
                try {
                    // Only PROFILE records are replayed; each holds the socket event name and the
                    // JSON payload saved when it was queued.
                    List<Sync> syncList = SyncDao.getInstance().load(SyncType.PROFILE);
                    for (Sync sync : syncList) {
                        // Each record is emitted under its stored event name with its payload as a
                        // single argument. The lambda is the acknowledgement callback, and os
                        // holds the server's reply arguments. A record that is never acknowledged
                        // stays stored and is sent again on the next call.
                        service.getSocket().emit(sync.getEmit(), new String[]{sync.getValue()}, (os) -> {
                            service.getExecutor().execute(() -> {
                                try {
                                    // The record is deleted only after the acknowledgement
                                    // arrives, keyed by the random UUID assigned when it was
                                    // queued.
                                    SyncDao.getInstance().delete(sync.getIdServer());
                                    // Only create-profile acknowledgements are read for a profile;
                                    // each String argument goes to receive, which replaces the
                                    // stored and cached user.
                                    if (sync.getEmit().equals("create profile")) {
                                        for (Object item : os) {
                                            if (item instanceof String) {
                                                receive((String) item);
                                            }
                                        }
                                    }
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                            });

                        });
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            });
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    public boolean userLoaded() {
        return this.user != null;
    }

    /**
     * Returns the cached user, or rebuilds it from stored keys when haveLocalDetail says they
     * exist; with neither, it throws, so callers must handle the not-started case.
     */
    public User getUser() throws Exception {
        if (!userLoaded()) {
            if (haveLocalDetail()) {
                this.user = getLocalUser();
                return this.user;
            } else {
                throw new Exception("Usuario nao iniciado");
            }
        } else {
            return this.user;
        }
    }

    //Carrega usuario se ja iniciado
    private void loadUser() {
        // Storage is read only while nothing is cached; later calls keep the existing object.
        if (this.user == null) {
            this.user = getLocalUser();
        }
    }

    //Sincroniza perfil
    public synchronized void sync() {
        // Synchronized so two startup calls cannot both decide to create a profile at once. A
        // stored profile is announced with UserCreatedEvent and then listened to; otherwise a
        // socket-based creation is queued.
        try {
            //se ja iniciado apenas carrega o usuario, senao, inicia o perfil
            if (haveLocalDetail()) {
                loadUser();
                EventBus.getDefault().post(new UserCreatedEvent());
                // listenMe itself falls back to creating a profile when the loaded user has an
                // empty id.
                listenMe();
            } else {
                synchronizeOrCreateProfile();
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Same flow as sync, except that a missing profile is registered through the HTTP endpoint
     * instead of the queued socket event.
     */
    public synchronized void syncV2() {
        try {
            //se ja iniciado apenas carrega o usuario, senao, inicia o perfil
            if (haveLocalDetail()) {
                loadUser();
                EventBus.getDefault().post(new UserCreatedEvent());
                listenMe();
            } else {
                synchronizeOrCreateProfileV2();
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    //Recebe perfil atualizado
    public void receive(String userJSon) {
        // Parses a full User from the server, persists it, then posts both UpdateMeEvent and
        // UserCreatedEvent before checking the ban flag.
        try {
            User user = AppUtils.gson().fromJson(userJSon, User.class);
            updateLocalUser(user);
            EventBus.getDefault().post(new UpdateMeEvent());
            EventBus.getDefault().post(new UserCreatedEvent());
            // this.user is the just-parsed object when updateLocalUser succeeded, because that
            // method assigns the cache as its last step.
            if (this.user.getUserConfig().isBanned()) {
                verifyAppBanned(true);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    //Migra perfil antigo
    public void migrate() {
        // Needs this.user already loaded; a null user throws here, and the exception is only
        // logged.
        try {
            Log.d(TAG, "No such user, migrating");
            EventBus.getDefault().post(new UserMigrateEvent(false));
            // The version code is set before serialising, so the queued payload carries the
            // current app version.
            this.user.getUserConfig().setVersionCode(AppConstants.VERSION);
            Sync sync = new Sync();
            sync.setEmit("create profile");
            sync.setValue(AppUtils.gson().toJson(this.user));
            sync.setIdServer(UUID.randomUUID().toString());
            sync.setType(SyncType.PROFILE);
            // The record is stored before the socket event is posted, so syncPendingLocal can
            // resend it until the server acknowledges it.
            SyncDao.getInstance().insert(sync);
            EventBus.getDefault().post(new MigrateProfileSocketEvent(sync));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    //Escuta o proprio perfil pelo socket, ou cria o perfil se id vazio
    public void listenMe() {
        try {
            // A non-empty id means the profile exists, so only a listen request is posted; an
            // empty id starts a new socket-based creation.
            if (!AppUtils.isEmpty(this.user.getId())) {
                EventBus.getDefault().post(new ListenMeSocketEvent(user.getId()));
            } else {
                synchronizeOrCreateProfile();
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    public boolean profileActive() {
        // Any stored value other than "false" (ignoring case) counts as active.
        return !(ConfigController.getInstance().getConfig("DEACTIVATE_PROFILE").equalsIgnoreCase("false"));
    }

    public boolean profileBanned() {
        // True only when the stored "banned" key, written by updateLocalConfig, equals "true"
        // ignoring case.
        return (ConfigController.getInstance().getConfig("banned").equalsIgnoreCase("true"));
    }

    /**
     * Sends the user id and the active flag (as key "ac") in a JSON string; getUserId falls back
     * to the device id when none is stored.
     */
    public void deactivateProfile(boolean active) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", getUserId());
            jsonObject.put("ac", active);
            EventBus.getDefault().post(new DeactiveProfileSocketEvent(jsonObject.toString(), getUserId(), active));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }


    public void reSubscribeProfiles() {
        try {
            Log.d(TAG, "reSubscribeProfiles");
            // Emptying the list makes every following subscribeProfile call post a fresh subscribe
            // event, even for ids that were subscribed before.
            synchronized (this) {
                subscribed.clear();
            }
            // Subscribes the profile of each conversation that listFromDatabase(10) returns.
            List<TalkChat> list = TalkDao.getInstance().listFromDatabase(10);
            for (TalkChat talkChat : list) {
                subscribeProfile(talkChat.getIdProfile());
            }
            //Resubscribe conversa para ouvir perfil
            if (!AppUtils.isEmpty(ChatActivity.CHAT_OPENED_ID)) {
                // If this id was also among the loaded conversations, subscribeProfile only logs
                // that it is already subscribed.
                subscribeProfile(ChatActivity.CHAT_OPENED_ID);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    public synchronized void subscribeProfile(String idProfile) {
        try {
            // Duplicate requests are dropped here, so each id gets at most one subscribe event
            // until it is removed or the list is cleared.
            if (!subscribed.contains(idProfile)) {
                Log.d(TAG, "subscribe Profile:" + idProfile);
                subscribed.add(idProfile);
                EventBus.getDefault().post(new SubscribeProfileSocketEvent(idProfile));
            } else {
                Log.d(TAG, "already subscribed Profile:" + idProfile);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    public synchronized void unsubscribeProfile(String idProfile) {
        try {
            Log.d(TAG, "unsubscribeProfile:" + idProfile);
            // The unsubscribe event is posted even when the id was not in the list.
            subscribed.remove(idProfile);
            EventBus.getDefault().post(new UnsubscribeProfileSocketEvent(idProfile));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    public void receiveProfileListener(String json) {
        try {
            // Empty payloads and the literal "nok" reply are ignored without parsing.
            if (AppUtils.isEmpty(json) || "nok".equals(json)) return;
            UserDetail profileDetail = AppUtils.gson().fromJson(json, UserDetail.class);
            // Only details that carry an id are passed on, since TalkController matches them by
            // that id.
            if (!AppUtils.isEmpty(profileDetail.getId())) {
                TalkController.getInstance().changeProfileListener(profileDetail.getId(), profileDetail);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private void synchronizeOrCreateProfile() {
        // Announces that a profile must be created before any work, even if building it later
        // fails.
        EventBus.getDefault().post(new UserNeedCreateEvent());
        try {
            User user = createDefault();

            Sync sync = new Sync();
            sync.setEmit("create profile");
            sync.setValue(AppUtils.gson().toJson(user));
            sync.setIdServer(UUID.randomUUID().toString());
            sync.setType(SyncType.PROFILE);
            // The Sync record is stored first, then the user is saved locally. With "apelido" and
            // "device_id" stored, haveLocalDetail returns true on the next start, so the profile
            // is not rebuilt.
            SyncDao.getInstance().insert(sync);
            updateLocalUser(user);
            EventBus.getDefault().post(new CreateProfileSocketEvent(sync));
            // Asks TalkController to sync once the new profile is stored locally.
            TalkController.getInstance().requestSync();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }


    private void synchronizeOrCreateProfileV2() {
        EventBus.getDefault().post(new UserNeedCreateEvent());
        try {
            User user = createDefault();
            // The default profile is built on the calling thread; only the network round trip runs
            // on the executor.
            executor.submit(() -> {
                try {

                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), AppUtils.gson().toJson(user));
                    // Posts the default profile as UTF-8 JSON to the socket host's /register path.
                    Request request = new Request.Builder().url(AppConstants.URL_SOCKET + "/register").post(body).build();
                    Response response = client.newCall(request).execute();
                    String r = response.body().string();
                    Log.d(TAG, r);
                    JSONObject object = new JSONObject(r);
                    // error_code 0 means the server accepted this profile, so it is stored as
                    // built. Code 1 means the server already has one, and the profile in the
                    // "user" field replaces it. Any other code waits 15 s and then falls back to
                    // the socket-based creation.
                    int code = object.getInt("error_code");
                    if (code == 0) {
                        updateLocalUser(user);
                        EventBus.getDefault().post(new UserCreatedEvent());
                        TalkController.getInstance().requestSync();
                    } else if (code == 1) {
                        updateLocalUser(AppUtils.gson().fromJson(object.getString("user"), User.class));
                        EventBus.getDefault().post(new UserCreatedEvent());
                        TalkController.getInstance().requestSync();
                    } else {
                        try {
                            // Sleeping blocks the only executor thread, so any other submitted
                            // task waits for it.
                            Thread.sleep(15000);
                            synchronizeOrCreateProfile();
                        } catch (InterruptedException ignored) {
                        }
                    }
                } catch (Exception ex) {
                    // A network, parse or missing-field error waits 5 s and then falls back to the
                    // queued socket creation.
                    Log.e(TAG, ex.getMessage(), ex);
                    try {
                        Thread.sleep(5000);
                        synchronizeOrCreateProfile();
                    } catch (InterruptedException ignored) {
                    }
                }

            });
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Builds a fresh profile whose id, detail id and config id all equal the device id, and
     * records the older device id separately.
     */
    private User createDefault() {
        User user = new User();
        user.setOldUid(AppUtils.getOldDeviceId());
        user.setId(AppUtils.getDeviceId());

        UserDetail userDetail = new UserDetail();
        userDetail.setId(user.getId());
        userDetail.setImgProfile("");
        userDetail.setImgProfileThumb("");
        // The nick comes from the anonymous string resource, so it follows the device language.
        userDetail.setNick(MyApplication.getAppContext().getResources().getText(R.string.anonymous).toString());
        // Defaults are age 18, gender "H", search gender "O" and an 18 to 45 search range; the
        // stored-key fallback in getLocalUserConfig uses 50 as the upper bound.
        userDetail.setAge(18L);
        userDetail.setGender("H");
        // For a default locale of pt_BR shown in Portuguese, these give "português", "BR" and
        // "pt_BR".
        userDetail.setLanguage(Locale.getDefault().getDisplayLanguage());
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
        userConfig.setVersionCode(AppConstants.VERSION);
        // The token is whatever FirebaseInstanceId reports right now, which can be null before a
        // token has been issued.
        userConfig.setToken(FirebaseInstanceId.getInstance().getToken());
        user.setUserConfig(userConfig);
        user.getUserConfig().setLastUpdate(new Date());
        return user;
    }

    //Retorna se existe dados do cliente
    public boolean haveLocalDetail() {
        // A cached user with a non-empty id counts as present without reading storage.
        try {
            //Se usuario nao carregado ou id vazio, verifica os dados salvos localmente
            if (this.user == null || AppUtils.isEmpty(this.user.getId())) {
                // Both the nick and the device id must be stored and non-empty; any exception
                // while reading yields false.
                return !ConfigController.getInstance().getConfig("apelido").isEmpty() && !ConfigController.getInstance().getConfig("device_id").isEmpty();
            }
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    //Atualiza dados do cliente local
    private void updateLocalUser(User user) {
        try {
            ConfigController configController = ConfigController.getInstance();

            // A user arriving without an id is stored under this device's id instead.
            if (user.getId() != null && !user.getId().isEmpty()) {
                configController.insert("device_id", user.getId());
            } else {
                configController.insert("device_id", AppUtils.getDeviceId());
            }

            //Adiciona dados do perfil
            configController.insert("need_eval", String.valueOf(user.getUserDetail().isNeedEval()));
            // Config keys are written before detail keys; "apelido", one of the two keys
            // haveLocalDetail checks, is written last.
            updateLocalConfig(user.getUserConfig());
            updateLocalDetail(user.getUserDetail());
            // The cache is replaced only after every key is written; if a write throws, the old
            // cache stays while some keys already hold new values.
            this.user = user;

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    //Atualiza dados de configuracoes do cliente local
    private void updateLocalConfig(UserConfig config) {
        ConfigController configController = ConfigController.getInstance();

        //Adiciona dados do perfil
        configController.insert("image_md5", String.valueOf(config.getImageMd5()));
        // String.valueOf turns each value into text; a null object reference becomes the text
        // "null".
        configController.insert("idade_de", String.valueOf(config.getAgeFrom()));
        configController.insert("idade_ate", String.valueOf(config.getAgeTo()));
        configController.insert("banned", String.valueOf(config.isBanned()));
        configController.insert("app_version", String.valueOf(config.getVersionCode()));
        // Dates are stored as epoch milliseconds, and "0" means no date; getLocalUserConfig reads
        // only values above 0 back as dates.
        if (config.getBannedTime() != null) {
            configController.insert("banned_time", String.valueOf(config.getBannedTime().getTime()));
        } else {
            configController.insert("banned_time", "0");
        }
        configController.insert("img_blocked", String.valueOf(config.isEditImageBlocked()));
        if (config.getEditImageBlockedTime() != null) {
            configController.insert("img_blocked_time", String.valueOf(config.getEditImageBlockedTime().getTime()));
        } else {
            configController.insert("img_blocked_time", "0");
        }
        // Search gender and token are stored as given, with no default here.
        configController.insert("sexo_search", config.getGenderSearch());
        configController.insert("token", config.getToken());
    }

    //Atualiza dados de detalhes do cliente local
    private void updateLocalDetail(UserDetail detail) {
        ConfigController configController = ConfigController.getInstance();

        //Adiciona dados do perfil
        configController.insert("imagem_perfil_thumb", detail.getImgProfileThumb());
        configController.insert("imagem_perfil", detail.getImgProfile());
        configController.insert("idade", String.valueOf(detail.getAge()));
        configController.insert("language", detail.getLanguage());
        configController.insert("language_iso", detail.getLanguageISO());
        configController.insert("language_country", detail.getCountry());
        configController.insert("sexo", detail.getGender());
        // Saving a nick here is one of the two conditions haveLocalDetail needs.
        configController.insert("apelido", detail.getNick());
    }

    //Obtem dados do cliente local
    public User getLocalUser() {
        //Cliente que ira retornar
        User user = new User();
        // Rebuilds the user from stored keys; the two helpers write defaults back for missing
        // keys, so repeated calls read the same values.
        ConfigController configController = ConfigController.getInstance();
        user.setId(configController.getConfig("device_id"));
        user.setUserConfig(getLocalUserConfig());
        user.setUserDetail(getLocalUserDetail());
        String needEval = configController.getConfig("need_eval");
        if (!AppUtils.isEmpty(needEval)) {
            // need_eval is applied only when a value was stored; otherwise the detail keeps its
            // default.
            user.getUserDetail().setNeedEval(Boolean.valueOf(needEval));
        }
        // Collects repairs; if any were made, the repaired profile is saved and published once
        // below.
        boolean update = false;
        //Se id vazio, pode ser primeira tentativa conexao
        if (AppUtils.isEmpty(user.getId())) {
            // An empty stored id is replaced by the device id, and the id is then read back from
            // storage.
            configController.insert("device_id", AppUtils.getDeviceId());
            user.setId(configController.getConfig("device_id"));
            update = true;
        }
        // For example, a missing app_version loads as 0, which triggers a version update unless
        // VERSION is 0.
        if (user.getUserConfig().getVersionCode() != AppConstants.VERSION) {
            user.getUserConfig().setVersionCode(AppConstants.VERSION);
            update = true;
        }

        if (AppUtils.isEmpty(user.getUserDetail().getLanguageISO())) {
            user.getUserDetail().setLanguageISO((Locale.getDefault().toString()));
            user.getUserDetail().setLanguage((Locale.getDefault().getDisplayLanguage()));
            user.getUserDetail().setCountry(Locale.getDefault().getCountry());
            update = true;
        }
        // update also stores this object and makes it the cached user, so a repair replaces
        // this.user as a side effect.
        if (update) update(user);

        // Sub-object ids are aligned with the final user id, including the case where it was just
        // repaired.
        user.getUserConfig().setId(user.getId());
        user.getUserDetail().setId(user.getId());
        // Tags crash reports with the resolved user id.
        Crashlytics.setUserIdentifier(user.getId());
        return user;
    }

    /**
     * Each missing key gets a default that is written back at once. A stored age that is not
     * numeric makes Long.parseLong throw to the caller.
     */
    private UserDetail getLocalUserDetail() {
        ConfigController configController = ConfigController.getInstance();
        UserDetail detail = new UserDetail();

        detail.setImgProfileThumb(configController.getConfig("imagem_perfil_thumb"));
        detail.setImgProfile(configController.getConfig("imagem_perfil"));

        String idade = configController.getConfig("idade");
        if (idade.isEmpty()) {
            idade = "18";
            configController.insert("idade", idade);
        }
        detail.setAge(Long.parseLong(idade));

        String language = configController.getConfig("language");
        if (language.isEmpty()) {
            language = Locale.getDefault().getDisplayLanguage();
            configController.insert("language", language);
        }
        detail.setLanguage(language);

        String sexo = configController.getConfig("sexo");
        if (sexo.isEmpty()) {
            sexo = "H";
            configController.insert("sexo", sexo);
        }
        detail.setGender(sexo);

        String apelido = configController.getConfig("apelido");
        if (apelido.isEmpty()) {
            apelido = MyApplication.getAppContext().getResources().getText(R.string.anonymous).toString();
            configController.insert("apelido", apelido);
        }
        detail.setNick(apelido);

        String cl = configController.getConfig("language_country");
        if (cl.isEmpty()) {
            cl = Locale.getDefault().getCountry();
            configController.insert("language_country", cl);
        }
        detail.setCountry(cl);

        String il = configController.getConfig("language_iso");
        if (il.isEmpty()) {
            il = Locale.getDefault().toString();
            configController.insert("language_iso", il);
        }
        detail.setLanguageISO(il);
        return detail;
    }

    /**
     * Missing search ages default to 18 and 50 and ban flags to false, each written back.
     * Non-numeric stored numbers throw.
     */
    private UserConfig getLocalUserConfig() {
        ConfigController configController = ConfigController.getInstance();
        UserConfig config = new UserConfig();
        //Adiciona dados do perfil
        String idadeDe = configController.getConfig("idade_de");
        if (idadeDe.isEmpty()) {
            idadeDe = "18";
            configController.insert("idade_de", idadeDe);
        }
        config.setAgeFrom(Long.parseLong(idadeDe));

        String idadeAte = configController.getConfig("idade_ate");
        if (idadeAte.isEmpty()) {
            idadeAte = "50";
            configController.insert("idade_ate", idadeAte);
        }
        config.setAgeTo(Long.parseLong(idadeAte));

        String ban = configController.getConfig("banned");
        if (ban.isEmpty()) {
            ban = "false";
            configController.insert("banned", ban);
        }
        config.setBanned(Boolean.parseBoolean(ban));

        String time = configController.getConfig("banned_time");
        if (!time.isEmpty()) {
            // Only positive values become dates, which matches the "0" that updateLocalConfig
            // writes for no date.
            long bannedTime = Long.parseLong(time);
            if (bannedTime > 0) {
                config.setBannedTime(new Date(bannedTime));
            }
        }

        // The ban variable is reused here to read the image-block flag.
        ban = configController.getConfig("img_blocked");
        if (ban.isEmpty()) {
            ban = "false";
            configController.insert("img_blocked", ban);
        }
        config.setEditImageBlocked(Boolean.parseBoolean(ban));

        time = configController.getConfig("img_blocked_time");
        if (!time.isEmpty()) {
            long bannedTime = Long.parseLong(time);
            if (bannedTime > 0) {
                config.setEditImageBlockedTime(new Date(bannedTime));
            }
        }
        String sexo = configController.getConfig("sexo_search");
        if (sexo.isEmpty()) {
            sexo = "O";
            configController.insert("sexo_search", sexo);
        }
        config.setGenderSearch(sexo);
        // Token and image hash have no defaults and are taken exactly as stored.
        config.setToken(configController.getConfig("token"));
        config.setImageMd5(configController.getConfig("image_md5"));
        String version = configController.getConfig("app_version");
        // A missing app_version becomes 0 without writing it back.
        if (version.isEmpty()) {
            config.setVersionCode(0L);
        } else {
            config.setVersionCode(Long.parseLong(version));
        }
        return config;
    }

    /**
     * Returns true only while the block has a time that is still in the future. Once that time has
     * passed, the flag is cleared and saved through update, which also publishes it, and the
     * result is false. A block with no time also returns false.
     */
    public boolean verifyEditImageBlocked() {
        try {
            if (user != null && user.getUserConfig() != null) {
                if (user.getUserConfig().isEditImageBlocked() && user.getUserConfig().getEditImageBlockedTime() != null) {
                    Date date = user.getUserConfig().getEditImageBlockedTime();
                    if (new Date().after(date)) {
                        user.getUserConfig().setEditImageBlocked(false);
                        update(user);
                    } else {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        return false;
    }

    /**
     * Either flag leads to verifyAppBanned(true), but that method posts BannedEvent only for a
     * ban, so an image block alone posts nothing.
     */
    public void verifyAppBannedOrBlocked() {
        try {
            if (user != null && user.getUserConfig() != null && !AppUtils.isEmpty(user.getId())) {
                if (user.getUserConfig().isBanned() || user.getUserConfig().isEditImageBlocked()) {
                    verifyAppBanned(true);
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Returns whether the cached user is banned; show decides whether BannedEvent is also posted.
     */
    public boolean verifyAppBanned(boolean show) {
        try {
            Log.d(TAG, "verifyAppBanned");
            if (user != null && user.getUserConfig() != null) {
                if (user.getUserConfig().isBanned()) {
                    if (show) {
                        EventBus.getDefault().post(new BannedEvent(user.getUserConfig().isBanned()));
                    }
                    return true;
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        return false;
    }

    //Atualiza cliente local e publica a atualizacao
    public void update(User user) {
        // Fills in a missing id, the timestamp, the current token, the app version and missing
        // locale data, then saves, marks a pending profile update and publishes.
        try {
            Log.d(TAG, "update user");
            if (user != null) {
                if (AppUtils.isEmpty(user.getId())) {
                    user.setId(AppUtils.getDeviceId());
                }
                user.getUserConfig().setLastUpdate(new Date());
                user.getUserConfig().setToken(FirebaseInstanceId.getInstance().getToken());
                user.getUserConfig().setVersionCode(AppConstants.VERSION);

                if (AppUtils.isEmpty(user.getUserDetail().getLanguageISO())) {
                    user.getUserDetail().setLanguage((Locale.getDefault().getDisplayLanguage()));
                    user.getUserDetail().setLanguageISO((Locale.getDefault().toString()));
                    user.getUserDetail().setCountry(Locale.getDefault().getCountry());
                }
                //Adiciona dados do perfil
                updateLocalUser(user);
                // This flag is only ever set to "true" in this class.
                ConfigController.getInstance().insert("PENDING_UPDATE_PROFILE", "true");
                // The online state is set after saving, so it is sent to the server but never
                // written to the stored keys.
                user.getUserDetail().setOnline(AppUtils.userOnline());
                publishUpdate(user);
                EventBus.getDefault().post(new UpdateMeEvent());
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    public void publishUpdate(User user) {
        try {
            // Sends the full serialised user, config and detail included, as one socket update.
            EventBus.getDefault().post(new UpdateProfileSocketEvent(AppUtils.gson().toJson(user)));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    public void updateToken() {
        try {
            // Needs both stored details and a cached user; unlike update, the last-update time and
            // version are left as they are.
            if (haveLocalDetail() && user != null) {
                ConfigController.getInstance().insert("token", FirebaseInstanceId.getInstance().getToken());
                user.getUserConfig().setToken(FirebaseInstanceId.getInstance().getToken());
                publishUpdate(user);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    public String getUserId() {
        // Prefers the stored id; the device id fallback is returned but not stored.
        String idU = ConfigController.getInstance().getConfig("device_id");
        if (AppUtils.isEmpty(idU)) {
            idU = AppUtils.getDeviceId();
        }
        return idU;
    }

}
