/*
 * Keeps the local list of chat talks in step with a socket server and tells observers when that
 * list changes. Local actions (join, leave, clean, favorite update, sync request) are first stored
 * as Sync records through SyncDao and then emitted with an ack. Most ack callbacks run on
 * SingletonExecutor and pass the record and the reply to syncDao.delete, and syncPendingLocal
 * resends whatever records are still stored. Server events reach the handlers subscribed in the
 * constructor: verified messages create talks for unknown senders, talk updates and sync lists are
 * merged into TalkDao, and profile payloads refresh a talk's details. Two id lists track which
 * profiles the talk list and the favorites view want live updates for, and a socket unsubscribe is
 * sent only when a profile is not in the other list.
 */
package com.mivavan.chat.app.data.controller;

import android.content.ContentValues;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.mivavan.chat.app.MyApplication;
import com.mivavan.chat.app.R;
import com.mivavan.chat.app.data.dao.BlockedDao;
import com.mivavan.chat.app.data.dao.ConfigDao;
import com.mivavan.chat.app.data.dao.MessageDao;
import com.mivavan.chat.app.data.dao.ReportDao;
import com.mivavan.chat.app.data.dao.SyncDao;
import com.mivavan.chat.app.data.dao.TalkDao;
import com.mivavan.chat.app.data.dao.UserDao;
import com.mivavan.chat.app.data.entity.MessageChat;
import com.mivavan.chat.app.data.entity.ReportItem;
import com.mivavan.chat.app.data.entity.Sync;
import com.mivavan.chat.app.data.entity.TalkChat;
import com.mivavan.chat.app.data.entity.UserDetail;
import com.mivavan.chat.app.data.entity.type.MessageType;
import com.mivavan.chat.app.data.entity.type.StatusType;
import com.mivavan.chat.app.data.entity.type.SyncType;
import com.mivavan.chat.app.socket.SocketHelper;
import com.mivavan.chat.app.ui.chat.ChatActivity;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.SingletonExecutor;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * Scoped as a singleton by the injector, so the subscription lists and the constructor's event
 * subscriptions belong to one shared instance.
 */
@Singleton
public class TalkController {

    private static final String TAG = "TalkController";

    /**
     * Passed as the page size to listFromDatabase on every list call; the caller's offset picks
     * the page.
     */
    private static final int CACHE_LOAD_LIMIT = 20;
    private final SocketHelper socketHelper;
    private final TalkDao talkDao;
    private final SyncDao syncDao;
    private final ConfigDao configDao;
    private final MessageDao messageDao;
    private final UserDao userDao;
    private final BlockedDao blockedDao;
    private final ReportDao reportDao;
    /**
     * Profile ids subscribed for the talk list or the opened chat. A copy-on-write list lets the
     * loops here walk it while ids are added or removed from executor tasks without a
     * ConcurrentModificationException.
     */
    private final List<String> subscribedList = new CopyOnWriteArrayList<>();
    /**
     * Profile ids subscribed for the favorites view. A profile held in both lists shares one
     * socket subscription, which the unsubscribe methods keep until the id leaves both lists.
     */
    private final List<String> subscribedFavoriteList = new CopyOnWriteArrayList<>();
    /**
     * Each emission carries talkDao.hasFavoritesCached() taken right after a change, so observers
     * learn both that the list changed and whether any favorite exists.
     */
    public PublishSubject<Boolean> talkListUpdated = PublishSubject.G();
    /**
     * Holds the four event subscriptions made in the constructor; no method of this class clears
     * it, so they last as long as the instance.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    @Inject
    public TalkController(SocketHelper socketHelper, TalkDao talkDao, SyncDao syncDao, ConfigDao configDao, MessageDao messageDao, UserDao userDao, BlockedDao blockedDao, ReportDao reportDao) {
        this.socketHelper = socketHelper;
        this.talkDao = talkDao;
        this.syncDao = syncDao;
        this.configDao = configDao;
        this.messageDao = messageDao;
        this.userDao = userDao;
        this.blockedDao = blockedDao;
        this.reportDao = reportDao;
        // Links each of the four SocketHelper event streams to its handler here through the shared
        // SingletonExecutor's executor: verified messages, talk updates, talk sync lists and
        // profile payloads.
        disposable.b(socketHelper.messageVerifiedEvent.y(Schedulers.b(SingletonExecutor.getInstance().getExecutor())).u(this::checkReceivedMessage));
        disposable.b(socketHelper.updateTalkEvent.y(Schedulers.b(SingletonExecutor.getInstance().getExecutor())).u(this::syncUpdated));
        disposable.b(socketHelper.syncTalkEvent.y(Schedulers.b(SingletonExecutor.getInstance().getExecutor())).u(this::sync));
        disposable.b(socketHelper.userEvent.y(Schedulers.b(SingletonExecutor.getInstance().getExecutor())).u(this::receiveProfileListener));
    }

    /**
     * The order matters: cleanChat queues its own CLEAN_TALK record and clears the messages before
     * the talk row is deleted, then the profile is unsubscribed and a LEAVE_TALK record is queued.
     * An exception at any step is logged and skips the steps after it.
     */
    private void deleteTalk(TalkChat talk, boolean removeMedia) {
        try {
            cleanChat(talk.getIdServer(), removeMedia);
            talkDao.delete(talk.getIdServer());
            unsubscribeProfile(talk.getIdProfile());
            // Stamped with the local user's id so that the serialized leave payload carries it.
            talk.setIdProfileFrom(userDao.getUserId());

            Sync sync = new Sync();
            sync.setType(SyncType.LEAVE_TALK);
            sync.setValue(AppUtils.gson().toJson(talk));
            sync.setEmit("leave talk");
            // The record is stored before it is sent, so if no ack arrives it stays and
            // syncPendingLocal sends it again.
            syncDao.insert(sync);
            sendTalkLeave(sync);

            talkListUpdated.onNext(talkDao.hasFavoritesCached());
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * fixIdTalk fills in a missing sender id and server id first, so the JOIN_TALK payload is
     * serialized with both.
     */
    private void joinTalk(TalkChat talk) {
        try {
            fixIdTalk(talk);
            Sync sync = new Sync();
            sync.setType(SyncType.JOIN_TALK);
            sync.setValue(AppUtils.gson().toJson(talk));
            sync.setEmit("join talk");
            syncDao.insert(sync);
            sendTalkJoin(sync);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    private void sendSubscribe(String profileId) {
        // Each String in the ack reply is handled as profile JSON by receiveProfileListener, so
        // subscribing also refreshes the stored talk with the profile's current details; other
        // reply elements are ignored.
        socketHelper.sendAuthenticatedMessageAck("subscribe user", profileId, os -> SingletonExecutor.execute(() -> {
            for (Object object : os) {
                if (object instanceof String) {
                    receiveProfileListener((String) object);
                }
            }
        }));
    }

    private void sendTalkClean(Sync sync) {
        // The ack task hands the record and the raw reply to syncDao.delete, which decides from
        // the reply whether the record is removed; the join, leave and update senders below use
        // the same pattern.
        socketHelper.sendAuthenticatedMessageAck("clean talk", sync.getValue(), os -> SingletonExecutor.execute(() -> syncDao.delete(sync, os)));
    }

    private void sendTalkJoin(Sync sync) {
        socketHelper.sendAuthenticatedMessageAck("join talk", sync.getValue(), os -> SingletonExecutor.execute(() -> syncDao.delete(sync, os)));
    }

    private void sendTalkLeave(Sync sync) {
        socketHelper.sendAuthenticatedMessageAck("leave talk", sync.getValue(), os -> SingletonExecutor.execute(() -> syncDao.delete(sync, os)));
    }

    private void sendTalkSync(Sync sync) {
        // Only a "nok" reply removes the pending SYNC_TALK records here; on any other reply they
        // stay until sync() clears them when the server's talk list arrives.
        socketHelper.sendAuthenticatedMessageAck("sync talk queue", sync.getValue(), os -> SingletonExecutor.execute(() -> {
            try {
                for (Object object : os) {
                    if (object instanceof String) {
                        if ("nok".equals(object)) {
                            syncDao.deleteByType(SyncType.SYNC_TALK);
                        }
                    }
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }));
    }

    private void sendTalkUpdate(Sync sync) {
        socketHelper.sendAuthenticatedMessageAck("update talk", sync.getValue(), os -> SingletonExecutor.execute(() -> {
            syncDao.delete(sync, os);
        }));
    }

    /**
     * Masks a talk in place according to a locally stored report on its profile: reason 102 clears
     * the images, 107 replaces the nick with the anonymous string, and 103 does both. With no
     * report or any other reason the talk is left unchanged. Callers run it before writing, so the
     * stored row holds the masked values.
     */
    private void verifyReportedTalk(TalkChat talk) {
        try {
            ReportItem report = reportDao.getReport(talk.getIdProfile());
            if (report != null) {
                if (102 == report.getReason()) {
                    talk.setImages(new ArrayList<>());
                } else if (107 == report.getReason()) {
                    talk.setNick(MyApplication.getInstance().getString(R.string.anonymous));
                } else if (103 == report.getReason()) {
                    talk.setNick(MyApplication.getInstance().getString(R.string.anonymous));
                    talk.setImages(new ArrayList<>());
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Resets the verify-images flag to false before storing the allow flag.
     */
    public void allowImages(String idProfile, boolean enabled) {
        try {
            talkDao.updateVerifyImages(idProfile, false);
            talkDao.updateAllowImages(idProfile, enabled);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Compares the stored talk for the profile with the incoming detail field by field and copies
     * each differing value onto the talk. The ContentValues collects the previous value of every
     * changed field, but only its size is used, to decide whether to write. For example, stored
     * age 25 and incoming 26 puts "idade"=25, sets age 26, and size 1 triggers the write. A
     * profile with no stored talk is ignored.
     */
    void changeProfileListener(String idProfile, UserDetail newDetail) {
        try {
            TalkChat talk = talkDao.getByProfile(idProfile);
            if (talk != null) {
                ContentValues updated = new ContentValues();
                if (talk.getAge() != newDetail.getAge()) {
                    updated.put("idade", talk.getAge());
                    talk.setAge(newDetail.getAge());
                }
                if (!AppUtils.equalsStr(talk.getNick(), newDetail.getNick())) {
                    updated.put("apelido", talk.getNick());
                    talk.setNick(newDetail.getNick());
                }
                if (!AppUtils.equalsStr(talk.getGender(), newDetail.getGender())) {
                    updated.put("sexo", talk.getGender());
                    talk.setGender(newDetail.getGender());
                }
                // Images are compared as JSON with null treated as an empty list, so a null list
                // against an empty one counts as no change.
                if (!AppUtils.equalsStr(AppUtils.gson().toJson(talk.getImages() != null ? talk.getImages() : new ArrayList<>()), AppUtils.gson().toJson(newDetail.getImages() != null ? newDetail.getImages() : new ArrayList<>()))) {
                    talk.setImages(newDetail.getImages());
                    if (talk.getImages() != null && !talk.getImages().isEmpty()) {
                        updated.put("images", AppUtils.gson().toJson(talk.getImages()));
                    } else {
                        updated.put("images", "");
                    }
                }
                if (updated.size() > 0) {
                    // Applied again so that a reported profile's new nick or images are masked
                    // before being stored.
                    verifyReportedTalk(talk);
                    talkDao.updateDetail(talk);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * A placeholder talk is created only for a message from someone else whose talk id is not
     * stored and whose sender is not in the blocked cache. It starts with age 18, gender "M", the
     * anonymous nick and one new message; real details come later through the profile subscription
     * that insert starts.
     */
    public void checkReceivedMessage(MessageChat message) {
        try {
            if (!message.isMine() && talkNotExist(message.getIdTalk()) && !blockedDao.inCache(message.getIdProfileFrom())) {
                TalkChat talk = new TalkChat();
                talk.setAge(18);
                talk.setFavorite(false);
                talk.setGender("M");
                talk.setIdProfile(message.getIdProfileFrom());
                talk.setNick(MyApplication.getInstance().getApplicationContext().getResources().getString(R.string.anonymous));
                talk.setLastUpdate(message.getUpdated());
                talk.setLastMessageId(message.getId());
                talk.setLastMessage(message);
                talk.setNews(1);

                // When the message carries no talk id, one is generated from the local user's id.
                if (AppUtils.isEmpty(message.getIdTalk())) {
                    talk.setIdServer(talk.generateUid(userDao.getUserId()));
                } else {
                    talk.setIdServer(message.getIdTalk());
                }

                checkTalkExistMessage(message, talk);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }
    }

    /**
     * Looks the talk up again by the message's talk id right before inserting, and inserts only
     * when none is stored. Through insert this also queues a JOIN_TALK record and subscribes the
     * sender's profile.
     */
    public void checkTalkExistMessage(MessageChat message, TalkChat talk) {
        try {
            TalkChat talkExisted = talkDao.get(message.getIdTalk());
            if (talkExisted == null) {
                talk.setLastMessageId(message.getId());
                talk.setLastMessage(message);
                insert(talk);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }
    }

    /**
     * Queues a CLEAN_TALK record with the JSON {"fr": local user id, "it": talk id} and sends it,
     * then deletes local media files and clears the talk's stored messages and last message.
     */
    public void cleanChat(String idTalk, boolean removeMedia) {
        try {
            JSONObject cleanTalk = new JSONObject();
            cleanTalk.put("fr", userDao.getUserId());
            cleanTalk.put("it", idTalk);

            Sync sync = new Sync();
            sync.setValue(cleanTalk.toString());
            sync.setType(SyncType.CLEAN_TALK);
            sync.setEmit("clean talk");
            syncDao.insert(sync);
            sendTalkClean(sync);

            List<MessageChat> messages = messageDao.listAllNonText(idTalk);
            for (MessageChat message : messages) {
                try {
                    // Only files with a local path (not starting with "http") are deleted: audio
                    // always, other media only when removeMedia is true. For example, a local
                    // image with removeMedia false is kept, and a local audio file is deleted.
                    if (message.getUrl() != null && !message.getUrl().startsWith("http") && (message.getType().equals(MessageType.AUDIO) || removeMedia)) {
                        AppUtils.deleteFileFromMediaStore(MyApplication.getInstance().getApplicationContext().getContentResolver(), new File(message.getUrl()));
                    }
                } catch (Exception e) {
                    // A failure on one file is logged and the loop goes on to the next message.
                    Log.e("delete", "falha ao apagar image", e);
                }
            }
            messageDao.clean(idTalk);
            talkDao.updateLastMessage(null, idTalk, false);
            removeLastMessage(idTalk);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Clears only the local lists and sends no unsubscribe, so the next subscribeProfile or
     * subscribeProfileFavorite call for any id sends a subscribe again.
     */
    public void cleanSubscribeProfileList() {
        subscribedList.clear();
        subscribedFavoriteList.clear();
    }

    /**
     * Removes every talk locally without queueing any Sync record, then notifies observers.
     */
    public void deleteAll() {
        talkDao.deleteAll();
        talkListUpdated.onNext(talkDao.hasFavoritesCached());
    }

    /**
     * Runs deleteTalk as a SingletonExecutor task, so the caller does not wait for the database
     * and socket work.
     */
    public void deleteInBackground(TalkChat talk, boolean removeMedia) {
        SingletonExecutor.execute(() -> deleteTalk(talk, removeMedia));
    }

    /**
     * The retention period in days comes from the "talk_clean" config value, default "30". With 30
     * the cutoff is now minus 2,592,000,000 ms, and each talk returned for that cutoff that is not
     * a favorite is deleted with its media. A non-numeric value throws NumberFormatException,
     * which is logged, and nothing is deleted.
     */
    public void deleteOldTalks() {
        try {
            int tcl = Integer.parseInt(configDao.getValueOrDefault("talk_clean", "30"));
            long sevenDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(tcl);
            List<TalkChat> list = talkDao.listFromDatabaseClean(sevenDaysAgo);
            for (TalkChat talk : list) {
                if (!talk.isFavorite()) {
                    deleteTalk(talk, true);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * A null talk is left alone. When the server id is empty, generateUid is called and the talk's
     * server id is then written to the row matched by profile id.
     */
    public void fixIdTalk(TalkChat talk) {
        if (talk != null) {
            if (AppUtils.isEmpty(talk.getIdProfileFrom())) {
                talk.setIdProfileFrom(userDao.getUserId());
            }
            if (AppUtils.isEmpty(talk.getIdServer())) {
                talk.generateUid(userDao.getUserId());
                talkDao.updateIdServer(talk.getIdProfile(), talk.getIdServer());
            }
        }
    }

    public TalkChat getTalk(String idTalk) {
        return talkDao.get(idTalk);
    }

    /**
     * These three getters return the DAO's own subjects, so subscribers see every add, delete and
     * update TalkDao emits.
     */
    public PublishSubject<TalkChat> getTalkAddEvent() {
        return talkDao.talkAddEvent;
    }

    public PublishSubject<TalkChat> getTalkDeletedEvent() {
        return talkDao.talkDeletedEvent;
    }

    public PublishSubject<TalkChat> getTalkUpdatedEvent() {
        return talkDao.talkUpdatedEvent;
    }

    public boolean hasFavorite() {
        return talkDao.hasFavoritesCached();
    }

    /**
     * A positive id means the talk already has a stored row, so its details are updated; otherwise
     * it is inserted. The report mask runs first, and after the write the talk is joined on the
     * server and its profile subscribed.
     */
    public void insert(TalkChat talk) {
        try {
            verifyReportedTalk(talk);
            if (talk.getId() > 0) {
                talkDao.updateDetail(talk);
            } else {
                talkDao.insert(talk);
            }
            talkListUpdated.onNext(talkDao.hasFavoritesCached());

            joinTalk(talk);
            subscribeProfile(talk.getIdProfile());
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Loads one page and runs fixIdTalk on each talk, which can write missing server ids back to
     * the database. It emits talkListUpdated on every call, even for an empty page.
     */
    public List<TalkChat> list(boolean pinnedOrFavoriteOnly, int offset) {
        List<TalkChat> list = talkDao.listFromDatabase(pinnedOrFavoriteOnly, CACHE_LOAD_LIMIT, offset);
        for (TalkChat talk : list) {
            fixIdTalk(talk);
        }
        talkListUpdated.onNext(talkDao.hasFavoritesCached());
        return list;
    }

    /**
     * Sends a subscribe for each id in both lists without changing them, so a profile in both
     * lists is sent twice. The open chat's profile then goes through subscribeProfile, which skips
     * it if it is already listed.
     */
    public void reSubscribeProfiles() {
        try {
            Log.d(TAG, "reSubscribeProfiles");
            if (!subscribedList.isEmpty() || !subscribedFavoriteList.isEmpty()) {
                List<String> copy = new ArrayList<>(subscribedList);
                copy.addAll(subscribedFavoriteList);
                for (String idProfile : copy) {
                    sendSubscribe(idProfile);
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
     * Empty payloads and "nok" replies are ignored, and a parsed detail without an id is dropped.
     */
    public void receiveProfileListener(String data) {
        try {
            if (AppUtils.isEmpty(data) || "nok".equals(data)) return;
            UserDetail detail = AppUtils.gson().fromJson(data, UserDetail.class);
            if (!AppUtils.isEmpty(detail.getId())) {
                changeProfileListener(detail.getId(), detail);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    void removeLastMessage(String idTalk) {
        talkDao.updateLastMessage(null, idTalk, false);
    }

    /**
     * The request value is the local user's id. The ack is handled by sendTalkSync, and the
     * server's talk list arrives through syncTalkEvent, which calls sync().
     */
    public void requestSync() {
        try {
            Sync sync = new Sync();
            sync.setEmit("sync talk queue");
            sync.setValue(userDao.getUserId());
            sync.setType(SyncType.SYNC_TALK);
            syncDao.insert(sync);
            sendTalkSync(sync);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Subscribes only profiles that have a stored talk. An id already listed and a profile with no
     * talk both take the else branch and send nothing.
     */
    public void subscribeProfile(String idProfile) {
        try {
            if (!subscribedList.contains(idProfile) && (talkDao.getByProfile(idProfile) != null)) {
                Log.d(TAG, "subscribe Profile:" + idProfile);
                subscribedList.add(idProfile);
                sendSubscribe(idProfile);
            } else {
                Log.d(TAG, "already subscribed Profile:" + idProfile);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Like subscribeProfile, this records only profiles that have a stored talk.
     */
    public void subscribeProfileFavorite(String idProfile) {
        try {
            // A profile the talk list already subscribed is recorded as a favorite but not
            // subscribed again.
            if (!subscribedFavoriteList.contains(idProfile) && (talkDao.getByProfile(idProfile) != null)) {
                Log.d(TAG, "subscribe Profile Favorite:" + idProfile);
                subscribedFavoriteList.add(idProfile);
                if (!subscribedList.contains(idProfile)) {
                    sendSubscribe(idProfile);
                }
            } else {
                Log.d(TAG, "already subscribed Favorite:" + idProfile);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Subscribes each visible id, then unsubscribes favorites that are no longer visible. For
     * example, with [a, b] recorded and [b, c] visible, c is added if it has a talk, a is removed,
     * and b is left as it is. The removal loop walks a snapshot of the list.
     */
    public void subscribeVisibleFavorites(List<String> visible) {
        try {
            Log.d(TAG, "subscribeVisibleFavorites");
            for (String idProfile : visible) {
                subscribeProfileFavorite(idProfile);
            }

            List<String> idDelete = new ArrayList<>(subscribedFavoriteList);
            for (String idProfile : idDelete) {
                if (!visible.contains(idProfile)) {
                    unsubscribeProfileFavorite(idProfile);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Same reconcile as the favorites version; unsubscribeProfile keeps the socket subscription
     * for ids still in the favorites list.
     */
    public void subscribeVisibleProfiles(List<String> visible) {
        try {
            Log.d(TAG, "subscribeVisibleProfiles");
            for (String idProfile : visible) {
                subscribeProfile(idProfile);
            }

            List<String> idDelete = new ArrayList<>(subscribedList);
            for (String idProfile : idDelete) {
                if (!visible.contains(idProfile)) {
                    unsubscribeProfile(idProfile);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Pending SYNC_TALK records are removed before anything else, even when the reply is "nok", so
     * a later requestSync starts fresh.
     */
    public void sync(String data) {
        try {
            syncDao.deleteByType(SyncType.SYNC_TALK);
            if ("nok".equals(data)) return;
            Log.d(TAG, "sync talks");
            Type listType = new TypeToken<ArrayList<TalkChat>>() {
            }.getType();

            List<TalkChat> list = AppUtils.gson().fromJson(data, listType);

            TalkDao.sortTalks(list);

            // Walks the sorted list from the end, stamping each talk with the current time before
            // merging it. Only indices above size minus 10 are subscribed: with 25 talks that is
            // indices 24 down to 16, and with 5 talks all of them.
            for (int i = list.size() - 1; i >= 0; i--) {
                TalkChat talk = list.get(i);

                talk.setLastUpdate(new Date());
                syncUpdated(talk);
                // subscribe os ultimos 9
                if (i > list.size() - 10) {
                    subscribeProfile(talk.getIdProfile());
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * A record is sent again on every call until an ack task or deleteByType removes it.
     */
    public void syncPendingLocal() {
        try {
            // Resend order is sync, join, update, leave, clean.
            List<Sync> sync = syncDao.load(SyncType.SYNC_TALK);
            for (Sync sync1 : sync) {
                sendTalkSync(sync1);
            }
            sync = syncDao.load(SyncType.JOIN_TALK);
            for (Sync sync1 : sync) {
                sendTalkJoin(sync1);
            }
            sync = syncDao.load(SyncType.UPDATE_TALK);
            for (Sync sync1 : sync) {
                sendTalkUpdate(sync1);
            }

            sync = syncDao.load(SyncType.LEAVE_TALK);
            for (Sync sync1 : sync) {
                sendTalkLeave(sync1);
            }
            sync = syncDao.load(SyncType.CLEAN_TALK);
            for (Sync sync1 : sync) {
                sendTalkClean(sync1);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * A payload that fails to parse is logged and nothing is stored.
     */
    public void syncUpdated(String data) {
        try {
            TalkChat talk = AppUtils.gson().fromJson(data, TalkChat.class);
            syncUpdated(talk);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    public boolean talkNotExist(String idTalk) {
        return talkDao.get(idTalk) == null;
    }

    /**
     * Removes the id from the talk-list set and sends an unsubscribe only if the favorites list
     * does not hold it. The message is sent without an ack, even if the id was never listed.
     */
    public void unsubscribeProfile(String idProfile) {
        try {
            Log.d(TAG, "unsubscribeProfile:" + idProfile);
            subscribedList.remove(idProfile);
            if (!subscribedFavoriteList.contains(idProfile)) {
                socketHelper.sendAuthenticatedMessage("unsubscribe user", idProfile);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * The mirror of unsubscribeProfile: the socket subscription stays while the talk list still
     * holds the id.
     */
    public void unsubscribeProfileFavorite(String idProfile) {
        try {
            Log.d(TAG, "unsubscribe Profile Favorite:" + idProfile);
            subscribedFavoriteList.remove(idProfile);
            if (!subscribedList.contains(idProfile)) {
                socketHelper.sendAuthenticatedMessage("unsubscribe user", idProfile);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * A talk that is not stored is first inserted, which joins it and subscribes its profile. The
     * flag is then written, and the row is read back and stamped with the local user's id before
     * being queued as UPDATE_TALK. If the read returns null, nothing is queued or emitted.
     */
    public void updateFavorite(TalkChat talk, boolean favorite) {
        try {
            if (talkNotExist(talk.getIdServer())) {
                insert(talk);
            }

            talkDao.updateFavorite(talk.getIdServer(), favorite);
            TalkChat talkUpdated = talkDao.get(talk.getIdServer());
            if (talkUpdated != null) {
                talkUpdated.setIdProfileFrom(userDao.getUserId());

                Sync sync = new Sync();
                sync.setType(SyncType.UPDATE_TALK);
                sync.setValue(AppUtils.gson().toJson(talkUpdated));
                sync.setEmit("update talk");
                syncDao.insert(sync);
                sendTalkUpdate(sync);

                talkListUpdated.onNext(talkDao.hasFavoritesCached());
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    public void verifyImages(String idProfile, boolean source) {
        talkDao.updateVerifyImages(idProfile, source);
    }

    /**
     * A talk flagged as deleted is removed without deleting media, which still queues CLEAN_TALK
     * and LEAVE_TALK records. Otherwise the server's details are replaced with placeholders (age
     * 18, gender "H", anonymous nick, OTHER_VISUALIZED); the profile subscription delivers the
     * real ones. A talk without a server id is not stored. For a stored talk only the favorite
     * flag is synced, and a stored row with an empty server id also gets the incoming server id
     * written by profile id.
     */
    public void syncUpdated(TalkChat talk) {
        try {
            if (talk.isDeleted()) {
                deleteTalk(talk, false);
            } else {
                talk.setAge(18);
                talk.setGender("H");
                talk.setNick(MyApplication.getInstance().getApplicationContext().getString(R.string.anonymous));
                talk.setStatus(StatusType.OTHER_VISUALIZED);

                if (!AppUtils.isEmpty(talk.getIdServer())) {
                    TalkChat talkChatExist = getTalk(talk.getIdServer());
                    if (talkChatExist == null) {
                        talkDao.insert(talk);
                    } else {
                        if (!AppUtils.isEmpty(talkChatExist.getIdServer())) {
                            if (talkChatExist.isFavorite() != talk.isFavorite()) {
                                talkDao.updateFavorite(talk.getIdServer(), talk.isFavorite());
                            }
                        } else {
                            if (talkChatExist.isFavorite() != talk.isFavorite()) {
                                talkDao.updateFavorite(talk.getIdServer(), talk.isFavorite());
                            }

                            talkChatExist.setIdServer(talk.getIdServer());
                            talkDao.updateIdServer(talk.getIdProfile(), talk.getIdServer());
                        }
                    }
                }
            }
            talkListUpdated.onNext(talkDao.hasFavoritesCached());
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
