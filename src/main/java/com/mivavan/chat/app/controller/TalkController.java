/*
 * Keeps local talk records in TalkDao in step with the server and with listeners. Each change the
 * server must learn of is first saved as a Sync row in SyncDao, then wrapped in a socket event and
 * passed to e_2.a().a. These changes are a join, a favorite update, a leave or a talk sync
 * request, and syncPendingLocal can send the saved rows again. Lists from the server arrive in
 * sync(String) and are merged row by row by sync(TalkChat). Local changes emit TalkAddedEvent,
 * TalkUpdatedEvent or TalkDeletedEvent afterwards. UserController profile subscriptions follow the
 * talks: insert and server sync subscribe, and deletion unsubscribes.
 */
package com.mivavan.chat.app.controller;

import android.content.ContentValues;
import android.util.Log;

import c.c.c.b.a_2;

import com.mivavan.chat.app.MyApplication;
import com.mivavan.chat.app.R;
import com.mivavan.chat.app.dao.SyncDao;
import com.mivavan.chat.app.dao.TalkDao;
import com.mivavan.chat.app.entity.MessageChat;
import com.mivavan.chat.app.entity.Sync;
import com.mivavan.chat.app.entity.TalkChat;
import com.mivavan.chat.app.entity.UnreadCount;
import com.mivavan.chat.app.entity.UserDetail;
import com.mivavan.chat.app.entity.type.StatusType;
import com.mivavan.chat.app.entity.type.SyncType;
import com.mivavan.chat.app.events.TalkAddedEvent;
import com.mivavan.chat.app.events.TalkDeletedEvent;
import com.mivavan.chat.app.events.TalkUpdatedEvent;
import com.mivavan.chat.app.socket.events.JoinTalkSocketEvent;
import com.mivavan.chat.app.socket.events.LeaveTalkSocketEvent;
import com.mivavan.chat.app.socket.events.RequestSyncTalksSocketEvent;
import com.mivavan.chat.app.socket.events.UpdateTalkSocketEvent;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.SingletonExecutor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.e_2;

public class TalkController {

    /**
     * Page size passed to TalkDao.listFromDatabase by list.
     */
    private static final int CACHE_LOAD_LIMIT = 20;
    private static final String TAG = "TalkController";

    private TalkController() {
    }

    public static TalkController getInstance() {
        return Loader.INSTANCE;
    }

    /**
     * The one-argument form always tells the server about the leave.
     */
    private void deleteTalk(TalkChat talkChat) {
        deleteTalk(talkChat, true);
    }

    /**
     * Clears the talk's messages, deletes its row and unsubscribes from its profile. It stamps the
     * current user as idProfileFrom before serializing, so the leave payload names who left. sync
     * passes false for talks the server already marks deleted, so no leave is sent back.
     * TalkDeletedEvent is emitted either way.
     */
    private void deleteTalk(TalkChat talkChat, boolean sendEvent) {
        try {
            MessageController.getInstance().cleanChat(talkChat.getIdServer());
            TalkDao.getInstance().delete(talkChat.getIdServer());
            UserController.getInstance().unsubscribeProfile(talkChat.getIdProfile());
            talkChat.setIdProfileFrom(UserController.getInstance().getUserId());

            if (sendEvent) {
                Sync sync = new Sync();
                sync.setType(SyncType.LEAVE_TALK);
                sync.setValue(AppUtils.gson().a(talkChat));
                sync.setEmit("leave talk");
                SyncDao.getInstance().insert(sync);
                e_2.a().a(new LeaveTalkSocketEvent(sync));
            }
            e_2.a().a(new TalkDeletedEvent(talkChat));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Replaces idServer with a fresh generateUid value, even when one was already set. The Sync
     * row is stored before the event is sent, so syncPendingLocal can resend the join.
     */
    private void joinTalk(TalkChat talkChat) {
        try {
            String id = talkChat.generateUid();
            talkChat.setIdServer(id);
            talkChat.setIdProfileFrom(UserController.getInstance().getUserId());
            Sync sync = new Sync();
            sync.setType(SyncType.JOIN_TALK);
            sync.setValue(AppUtils.gson().a(talkChat));
            sync.setEmit("join talk");
            SyncDao.getInstance().insert(sync);
            e_2.a().a(new JoinTalkSocketEvent(sync));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Copies a changed profile's image, thumbnail, age, nick, gender, need-eval flag and images
     * onto that profile's talk, if one exists. Only the size of contentValues is read afterwards,
     * so it serves as a count of differing fields. updateDetail receives the whole updated talk.
     */
    void changeProfileListener(String idProfileChanged, UserDetail userDetail) {
        try {

            TalkChat currentTalkChat = TalkDao.getInstance().getByProfile(idProfileChanged);

            if (currentTalkChat != null) {
                ContentValues contentValues = new ContentValues();

                if (!AppUtils.equalsStr(currentTalkChat.getImageProfile(), userDetail.getImgProfile())) {
                    contentValues.put("imagem", currentTalkChat.getImageProfile());
                    currentTalkChat.setImageProfile(userDetail.getImgProfile());
                }

                if (!AppUtils.equalsStr(currentTalkChat.getImageProfileThumb(), userDetail.getImgProfileThumb())) {
                    contentValues.put("image_thumb", currentTalkChat.getImageProfileThumb());
                    currentTalkChat.setImageProfileThumb(userDetail.getImgProfileThumb());
                }

                if (currentTalkChat.getAge() != userDetail.getAge()) {
                    contentValues.put("idade", currentTalkChat.getAge());
                    currentTalkChat.setAge(userDetail.getAge());
                }

                if (!AppUtils.equalsStr(currentTalkChat.getNick(), userDetail.getNick())) {
                    contentValues.put("apelido", currentTalkChat.getNick());
                    currentTalkChat.setNick(userDetail.getNick());
                }

                if (!AppUtils.equalsStr(currentTalkChat.getGender(), userDetail.getGender())) {
                    contentValues.put("sexo", currentTalkChat.getGender());
                    currentTalkChat.setGender(userDetail.getGender());
                }

                if (currentTalkChat.isNeedEval() != userDetail.isNeedEval()) {
                    contentValues.put("need_eval", currentTalkChat.isNeedEval() ? 1 : 0);
                    currentTalkChat.setNeedEval(userDetail.isNeedEval());
                }

                // Image lists are compared by their serialized form, with null treated as an empty
                // list. For example, null against [] counts as equal and triggers nothing.
                List<String> oldImages = currentTalkChat.getImages() == null ? new ArrayList<>() : currentTalkChat.getImages();
                List<String> newImages = userDetail.getImages() == null ? new ArrayList<>() : userDetail.getImages();

                if (!AppUtils.equalsStr(AppUtils.gson().a(oldImages), AppUtils.gson().a(newImages))) {
                    contentValues.put("images", currentTalkChat.getImages() == null || currentTalkChat.getImages().isEmpty() ? "" : AppUtils.gson().a(currentTalkChat.getImages()));
                    currentTalkChat.setImages(userDetail.getImages());
                }

                // With no differing field there is no database write and no event.
                if (contentValues.size() > 0) {
                    TalkDao.getInstance().updateDetail(currentTalkChat);
                    e_2.a().a(new TalkUpdatedEvent(currentTalkChat));
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Runs on SingletonExecutor, and the server is told of the leave.
     */
    public void delete(TalkChat talkChat) {
        SingletonExecutor.execute(() -> deleteTalk(talkChat));
    }

    /**
     * "talk_clean" gives the age limit in days, defaulting to 7. The cutoff is now minus days ×
     * 86,400,000 ms, so 7 days reaches back 604,800,000 ms. Favorites are kept. Each removed talk
     * sends a leave, and a non-numeric setting throws before anything is deleted.
     */
    public void deleteOldTalks() {
        try {
            String dias = ConfigController.getInstance().getConfigOrDefault("talk_clean", "7");
            int days = Integer.parseInt(dias);
            long now = System.currentTimeMillis();
            long clean = now - TimeUnit.DAYS.toMillis(days);
            List<TalkChat> list = TalkDao.getInstance().listFromDatabaseClean(clean);
            for (TalkChat talk : list)
                if (!talk.isFavorite())
                    deleteTalk(talk);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    public TalkChat getTalk(String idTalk) {
        return TalkDao.getInstance().get(idTalk);
    }

    /**
     * A positive id means the row already exists and is updated; otherwise it is inserted. Both
     * paths then join, which assigns a new idServer, and subscribe to the talk's profile.
     */
    public void insert(TalkChat talkChat) {

        try {
            if (talkChat.getId() > 0) {
                TalkDao.getInstance().updateDetail(talkChat);
                e_2.a().a(new TalkUpdatedEvent(talkChat));
            } else {
                TalkDao.getInstance().insert(talkChat);
                e_2.a().a(new TalkAddedEvent(talkChat));
            }
            joinTalk(talkChat);
            UserController.getInstance().subscribeProfile(talkChat.getIdProfile());

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Returns at most CACHE_LOAD_LIMIT (20) talks for the given page.
     */
    public List<TalkChat> list(boolean withText, int page) {
        return TalkDao.getInstance().listFromDatabase(withText, CACHE_LOAD_LIMIT, page);
    }

    /**
     * Does nothing unless the talk exists and has unread news. It then passes qualifying incoming
     * messages to MessageController.updateReceivedMessage, zeroes the news counter and emits the
     * reloaded row. Own messages and those with an empty talk id are never passed.
     */
    public void markRead(String idTalk) {
        try {
            TalkChat talkChat = TalkDao.getInstance().get(idTalk);
            if (talkChat != null && talkChat.getNews() > 0) {
                Log.d(TAG, "marcar lida");
                List<MessageChat> msgList = MessageController.getInstance().list(idTalk);
                List<MessageChat> messageChats = new ArrayList<>();
                // "read_receipts" defaults to "true". When on, every incoming message not yet
                // OTHER_VISUALIZED qualifies. When off, only those neither OTHER_RECEIVED nor
                // OTHER_VISUALIZED qualify.
                boolean readD = Boolean.valueOf(ConfigController.getInstance().getConfigOrDefault("read_receipts", "true"));

                for (MessageChat message : msgList) {
                    if (!message.isMine() && !AppUtils.isEmpty(message.getIdTalk())) {
                        // A message with a null status throws here. The whole call then stops
                        // before resetNews, so the counter stays as it was.
                        if (readD && !message.getStatus().equals(StatusType.OTHER_VISUALIZED)) {
                            messageChats.add(message);
                        } else {
                            if (!readD && !message.getStatus().equals(StatusType.OTHER_RECEIVED) && !message.getStatus().equals(StatusType.OTHER_VISUALIZED))
                                messageChats.add(message);
                        }
                    }
                }

                if (messageChats.size() > 0) {
                    MessageChat[] dados = messageChats.toArray(new MessageChat[0]);
                    MessageController.getInstance().updateReceivedMessage(dados);
                }

                TalkDao.getInstance().resetNews(idTalk);
                e_2.a().a(new TalkUpdatedEvent(TalkDao.getInstance().get(idTalk)));

            } else {
                Log.d(TAG, "nada para atualizar");
            }

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Clears the stored last message with news false and emits the row if it still exists.
     */
    void removeLastMessage(String idTalk) {
        try {
            TalkDao.getInstance().updateLastMessage(null, idTalk, false);
            TalkChat talk = TalkDao.getInstance().get(idTalk);
            if (talk != null)
                e_2.a().a(new TalkUpdatedEvent(talk));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * The Sync row holds only the current user's id. It is saved before sending, so
     * syncPendingLocal can repeat the request.
     */
    public void requestSync() {
        try {
            Sync sync = new Sync();
            sync.setEmit("sync talk");
            sync.setValue(UserController.getInstance().getUserId());
            sync.setType(SyncType.SYNC_TALK);
            SyncDao.getInstance().insert(sync);
            e_2.a().a(new RequestSyncTalksSocketEvent(sync));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Merges one talk from the server. A deleted talk is removed locally without sending a leave.
     * Any other talk has its profile details replaced by fixed placeholders (age 18, gender "H",
     * empty images, anonymous nick) before use. Talks with an empty idServer are ignored.
     */
    public void sync(TalkChat talkChat) {
        try {
            if (talkChat.isDeleted()) {
                deleteTalk(talkChat, false);
            } else {

                talkChat.setAge(18);
                talkChat.setGender("H");
                talkChat.setImageProfile("");
                talkChat.setImageProfileThumb("");
                talkChat.setNick(MyApplication.getInstance().getApplicationContext().getString(R.string.anonymous));
                talkChat.setStatus(StatusType.OTHER_VISUALIZED);

                if (!AppUtils.isEmpty(talkChat.getIdServer())) {
                    TalkChat check = getTalk(talkChat.getIdServer());
                    // New talks are inserted with the placeholders.
                    if (check == null) {
                        TalkDao.getInstance().insert(talkChat);
                        e_2.a().a(new TalkAddedEvent(talkChat));
                    } else {
                        // For a known talk with a server id, only the favorite flag is synced, and
                        // nothing happens when it already matches.
                        if (!AppUtils.isEmpty(check.getIdServer())) {
                            if (check.isFavorite() == talkChat.isFavorite())
                                return;
                            TalkDao.getInstance().updateFavorite(talkChat.getIdServer(), talkChat.isFavorite());
                            check.setFavorite(talkChat.isFavorite());
                            e_2.a().a(new TalkUpdatedEvent(check));
                        } else {
                            // If the stored row has no server id yet, it is given the incoming
                            // one, keyed by profile id, and the favorite flag is aligned.
                            if (check.isFavorite() != talkChat.isFavorite())
                                TalkDao.getInstance().updateFavorite(talkChat.getIdServer(), talkChat.isFavorite());
                            check.setIdServer(talkChat.getIdServer());
                            TalkDao.getInstance().updateIdServer(talkChat.getIdProfile(), talkChat.getIdServer());
                            e_2.a().a(new TalkUpdatedEvent(check));
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Orders the list with TalkDao.sortTalks, then merges it from the last position to the first.
     * Only positions above size minus 10, the last nine, subscribe their profiles; for a list of
     * 25 that means indices 24 down to 16. A null or unparsable result throws and is logged.
     */
    public void sync(String result) {
        try {
            Log.d(TAG, "sync talks");
            Type type = new a_2<ArrayList<TalkChat>>() {
            }.getType();
            List<TalkChat> list = AppUtils.gson().a(result, type);

            TalkDao.sortTalks(list);

            for (int i = list.size() - 1; i >= 0; i--) {
                TalkChat talkChat = list.get(i);
                sync(talkChat);
                if (i > (list.size() - 10))
                    UserController.getInstance().subscribeProfile(talkChat.getIdProfile());
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Resends stored syncs in this order: talk sync, joins, updates, leaves.
     */
    public void syncPendingLocal() {
        // Each stored Sync is wrapped in the socket event matching its type. These are the same
        // rows written by requestSync, joinTalk, updateFavorite and deleteTalk.
        try {
            List<Sync> list = SyncDao.getInstance().load(SyncType.SYNC_TALK);
            for (Sync sync : list) {
                e_2.a().a(new RequestSyncTalksSocketEvent(sync));
            }

            list = SyncDao.getInstance().load(SyncType.JOIN_TALK);
            for (Sync sync : list) {
                e_2.a().a(new JoinTalkSocketEvent(sync));
            }

            list = SyncDao.getInstance().load(SyncType.UPDATE_TALK);
            for (Sync sync : list) {
                e_2.a().a(new UpdateTalkSocketEvent(sync));
            }

            list = SyncDao.getInstance().load(SyncType.LEAVE_TALK);
            for (Sync sync : list) {
                e_2.a().a(new LeaveTalkSocketEvent(sync));
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    public boolean talkNotExist(String idTalk) {
        return TalkDao.getInstance().get(idTalk) == null;
    }

    /**
     * PresenceController uses this to skip search results the user already talks to.
     */
    boolean talkingToIdProfile(String idProfile) {
        return TalkDao.getInstance().getByProfile(idProfile) != null;
    }

    public UnreadCount talksUnreadCount() {
        return TalkDao.getInstance().getUnreadCount();
    }

    /**
     * The favorite is written first and the row is then reloaded. If the row is missing, no sync
     * and no event follow. Otherwise the current user is stamped, and an UPDATE_TALK row is saved
     * and sent before listeners are told.
     */
    public void updateFavorite(String idTalk, boolean favorite) {
        try {
            TalkDao.getInstance().updateFavorite(idTalk, favorite);
            TalkChat talk = TalkDao.getInstance().get(idTalk);
            if (talk != null) {
                talk.setIdProfileFrom(UserController.getInstance().getUserId());
                Sync sync = new Sync();
                sync.setType(SyncType.UPDATE_TALK);
                sync.setValue(AppUtils.gson().a(talk));
                sync.setEmit("update talk");
                SyncDao.getInstance().insert(sync);
                e_2.a().a(new UpdateTalkSocketEvent(sync));
                e_2.a().a(new TalkUpdatedEvent(talk));
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * A null message is ignored. A message for an unknown talk first creates a placeholder talk
     * (age 18, gender "M", anonymous nick, empty images). insert stores it, sends a join and
     * subscribes to the sender. The last message and news flag are then written, and the reloaded
     * row is emitted.
     */
    void updateLastMessage(MessageChat message, boolean news) {
        if (message != null) {
            try {
                if (TalkController.getInstance().talkNotExist(message.getIdTalk())) {

                    TalkChat tmp = new TalkChat();
                    tmp.setAge(18);
                    tmp.setFavorite(false);
                    tmp.setGender("M");
                    tmp.setIdServer(message.getIdTalk());
                    tmp.setIdProfile(message.getIdProfileFrom());
                    tmp.setImageProfileThumb("");
                    tmp.setImageProfile("");
                    tmp.setNick(MyApplication.getInstance().getApplicationContext().getResources().getString(R.string.anonymous));
                    tmp.setLastUpdate(message.getUpdated());
                    tmp.setLastMessageId(message.getId());
                    tmp.setLastMessage(message);
                    TalkController.getInstance().insert(tmp);
                }

                TalkDao.getInstance().updateLastMessage(message, message.getIdTalk(), news);
                e_2.a().a(new TalkUpdatedEvent(TalkDao.getInstance().get(message.getIdTalk())));
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
    }

    /**
     * The instance is created when Loader is first initialised, which happens on the first
     * getInstance call.
     */
    private static class Loader {
        static volatile TalkController INSTANCE = new TalkController();
    }

}
