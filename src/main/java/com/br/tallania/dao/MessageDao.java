/*
 * Keeps chat messages in a SQLite table reached through BaseDao, and mirrors them in a singleton's
 * Guava LoadingCache that maps a talk id to a mutable list of that talk's messages. A cache miss
 * loads every row of the talk through listFromDatabase and parseFromCursor. insert, modifyStatus
 * and modifyPath write the database and then patch the cached list in place, but only when that
 * talk is already cached; delete patches the cache first. clean and the two id-update methods drop
 * cache entries so the next read reloads. The public methods log failures to Crashlytics and
 * return zero, false or a partial result instead of throwing.
 */
package com.br.tallania.dao;

import static com.br.tallania.dao.BaseDao.*;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.br.tallania.controller.UserController;
import com.br.tallania.entity.MessageChat;
import com.br.tallania.entity.TalkChat;
import com.br.tallania.entity.type.MessageType;
import com.br.tallania.entity.type.StatusType;
import com.br.tallania.util.AppUtils;
import com.crashlytics.android.Crashlytics;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Class DAO used to manage {@link MessageChat} database.
 */
public class MessageDao {

    /**
     * Lazily created by getInstance; the private constructor keeps other code from building a
     * second instance.
     */
    private static MessageDao instance;

    /**
     * Keyed by the talk id string, holding at most 100 talks; an entry idle for two hours is
     * evicted, and the next get reloads it from the database. The write methods mutate these lists
     * in place, so entries must stay mutable ArrayLists.
     */
    private LoadingCache<String, List<MessageChat>> messageCache = null;


    private MessageDao() {
        messageCache = CacheBuilder.newBuilder().maximumSize(100).expireAfterAccess(2, TimeUnit.HOURS).build(new CacheLoader<String, List<MessageChat>>() {
            @Override
            public List<MessageChat> load(String idTalk) throws Exception {
                // With Integer.MAX_VALUE as the limit the whole talk is loaded, highest local id
                // first. Any exception here surfaces from messageCache.get wrapped by Guava and is
                // caught by the calling method.
                List<MessageChat> list = listFromDatabase(idTalk, Integer.MAX_VALUE);
                return list;
            }
        });
    }

    /**
     * Synchronized so two threads cannot each build a MessageDao with its own cache.
     */
    public static synchronized MessageDao getInstance() {
        if (instance == null) {
            instance = new MessageDao();
        }
        return instance;
    }

    /**
     * Builds one MessageChat from the cursor's current row, or returns null when the type column
     * index is not above zero. The mine flag is true only for the stored value 1, while insert
     * writes 2 for incoming messages. Only IMAGE and AUDIO rows read the media columns.
     */
    public static MessageChat parseFromCursor(Cursor cursor) {
        MessageChat message = null;
        if (cursor.getColumnIndex(concat(MESSAGE_COLUMN_TYPE)) > 0) {
            MessageType type = MessageType.getInstance(cursor.getInt(cursor.getColumnIndex(concat(MESSAGE_COLUMN_TYPE))));
            message = new MessageChat(cursor.getString(cursor.getColumnIndex(concat(MESSAGE_COLUMN_MSG))), cursor.getInt(cursor.getColumnIndex(concat(MESSAGE_COLUMN_MINE))) == 1);
            message.setId(cursor.getLong(cursor.getColumnIndex(concat(MESSAGE_COLUMN_ID))));
            message.setIdServer(cursor.getString(cursor.getColumnIndex(concat(MESSAGE_COLUMN_ID_SERVER))));
            message.setIdTalk(cursor.getString(cursor.getColumnIndex(concat(MESSAGE_COLUMN_ID_TALK_SERVER))));
            message.setType(type);
            message.setIdProfile(cursor.getString(cursor.getColumnIndex(concat(MESSAGE_COLUMN_ID_PROFILE))));
            StatusType status = StatusType.getInstance(cursor.getInt(cursor.getColumnIndex(concat(MESSAGE_COLUMN_STATUS))));
            message.setStatus(status);
            long time = cursor.getLong(cursor.getColumnIndex(concat(MESSAGE_COLUMN_DATE_TIME)));
            // Zero is what insert stores when a message had no sent date, so dateSent stays unset
            // for it.
            if (time > 0) {
                message.setDateSent(new Date(time));
            }
            if (type.equals(MessageType.IMAGE)) {
                // A media message read back while still in SEND state is marked failed, and any
                // other status marks it finished; e.g. an IMAGE stored with status SEND reloads
                // with failed set to true.
                if (!message.getStatus().equals(StatusType.SEND)) {
                    message.setFinished(true);
                } else {
                    message.setFailed(true);
                }
                message.setSize(cursor.getLong(cursor.getColumnIndex(concat(MESSAGE_COLUMN_SIZE))));
                message.setUrl(cursor.getString(cursor.getColumnIndex(concat(MESSAGE_COLUMN_URL))));
                message.setUrlThumb(cursor.getString(cursor.getColumnIndex(concat(MESSAGE_COLUMN_URL_THUMB))));
            } else if (type.equals(MessageType.AUDIO)) {
                if (!message.getStatus().equals(StatusType.SEND)) {
                    message.setFinished(true);
                    message.setFailed(false);
                } else {
                    message.setFinished(false);
                    message.setFailed(true);
                }
                // Playback state is not stored in the table, so this method sets every reloaded
                // audio message to not playing.
                message.setPlaying(false);
                message.setSize(cursor.getLong(cursor.getColumnIndex(concat(MESSAGE_COLUMN_SIZE))));
                message.setUrl(cursor.getString(cursor.getColumnIndex(concat(MESSAGE_COLUMN_URL))));
                message.setSeconds(cursor.getInt(cursor.getColumnIndex(concat(MESSAGE_COLUMN_SECONDS))));
            }
        }
        return message;
    }


    /**
     * Collects incoming messages whose status is set and is not OTHER_VISUALIZED, but only from
     * talks currently in the cache; evicted or never-loaded talks are skipped. It sorts them by
     * highest local id first and returns up to number of them. With 3 matches and number 2, the
     * two highest ids come back. The loop stops only when the size equals number, so a number of
     * zero or less returns every match.
     */
    public List<MessageChat> lastUnreadMessages(int number) {
        List<MessageChat> list = new ArrayList<>();
        List<MessageChat> logs = new ArrayList<>();
        Iterator<List<MessageChat>> iterator = messageCache.asMap().values().iterator();
        while (iterator.hasNext()) {
            List<MessageChat> listMessage = iterator.next();
            for (int i = 0; i < listMessage.size(); i++) {
                MessageChat message = listMessage.get(i);
                if (!message.isMine() && message.getStatus() != null && message.getStatus().getValue() != StatusType.OTHER_VISUALIZED.getValue()) {
                    logs.add(message);
                }
            }
        }
        orderDesc(logs);
        for (MessageChat log : logs) {
            list.add(log);
            if (list.size() == number) {
                break;
            }
        }
        return list;
    }

    /**
     * Writes the message as a new row and stores the resulting row id on the message. Returns that
     * id, or 0 when SQLite reports -1 or the write throws.
     */
    public long insert(MessageChat message) {
        try {
            SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
            long id = 0;
            ContentValues values = new ContentValues();
            values.put(MESSAGE_COLUMN_MSG, message.getMessage());
            if (message.isMine()) {
                values.put(MESSAGE_COLUMN_MINE, 1);
            } else {
                values.put(MESSAGE_COLUMN_MINE, 2);
            }

            if (message.getDateSent() != null) {
                values.put(MESSAGE_COLUMN_DATE_TIME, message.getDateSent().getTime());
            } else {
                // Stored as 0 so that parseFromCursor leaves the date unset on reload.
                values.put(MESSAGE_COLUMN_DATE_TIME, 0);
            }
            values.put(MESSAGE_COLUMN_STATUS, message.getStatus().getValue());
            values.put(MESSAGE_COLUMN_ID_SERVER, message.getIdServer());
            values.put(MESSAGE_COLUMN_ID_TALK_SERVER, message.getIdTalk());
            values.put(MESSAGE_COLUMN_TYPE, message.getType().getValue());
            values.put(MESSAGE_COLUMN_ID_PROFILE, message.getIdProfile());

            // Only IMAGE and AUDIO messages fill media columns; other types leave them empty.
            if (message.getType().equals(MessageType.IMAGE)) {
                values.put(MESSAGE_COLUMN_URL, message.getUrl());
                values.put(MESSAGE_COLUMN_URL_THUMB, message.getUrlThumb());
                values.put(MESSAGE_COLUMN_SIZE, message.getSize());
            } else if (message.getType().equals(MessageType.AUDIO)) {
                values.put(MESSAGE_COLUMN_URL, message.getUrl());
                values.put(MESSAGE_COLUMN_SECONDS, message.getSeconds());
                values.put(MESSAGE_COLUMN_SIZE, message.getSize());
            }

            id = db.insert(MESSAGE_TABLE_NAME, null, values);
            message.setId(id);
            // The cached list is patched only when the talk is already loaded; otherwise the next
            // get reads the new row from the database. The append goes to the end, unlike the
            // descending load order, which is why list sorts before returning.
            if (id > 0 && messageCache.asMap().containsKey(message.getIdTalk())) {
                messageCache.get(message.getIdTalk()).add(message);
            }
            return id > 0 ? id : 0;
        } catch (Throwable throwable) {
            Crashlytics.logException(throwable);
            return 0;
        }
    }

    /**
     * Sets this status on every row with the given server id, then updates the last matching
     * message in the talk's cached list, if that talk is cached.
     */
    public void modifyStatus(String idServer, String idTalk, StatusType status) {
        try {
            SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(MESSAGE_COLUMN_STATUS, status.getValue());
            db.update(MESSAGE_TABLE_NAME, values, concat(MESSAGE_COLUMN_ID_SERVER) + " = ?", new String[]{idServer});
            if (messageCache.asMap().containsKey(idTalk)) {
                List<MessageChat> list = messageCache.get(idTalk);
                for (int i = list.size() - 1; i >= 0; i--) {
                    MessageChat message = list.get(i);
                    if (message.getIdServer() != null && message.getIdServer().equalsIgnoreCase(idServer)) {
                        // The cached copy only moves to an equal or higher status value, while the
                        // database row above is set unconditionally; e.g. a cached value 3 is left
                        // alone when 2 arrives. The loop stops at the first match either way.
                        if (message.getStatus().getValue() <= status.getValue())
                            message.setStatus(status);
                        break;
                    }
                }
            }
        } catch (Throwable throwable) {
            Crashlytics.logException(throwable);
        }
    }

    /**
     * Saves a message's media location and size by its local id. AUDIO gets url and size; every
     * other type gets url, thumbnail url and size. The cached copy is patched only when the update
     * touched at least one row and the talk is cached.
     */
    public void modifyPath(MessageChat message) {
        try {
            if (message.getType().equals(MessageType.AUDIO)) {
                SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put(MESSAGE_COLUMN_URL, message.getUrl());
                values.put(MESSAGE_COLUMN_SIZE, message.getSize());
                boolean update = db.update(MESSAGE_TABLE_NAME, values, concat(MESSAGE_COLUMN_ID) + " = ?", new String[]{String.valueOf(message.getId())}) > 0;
                if (update && messageCache.asMap().containsKey(message.getIdTalk())) {
                    List<MessageChat> list = messageCache.get(message.getIdTalk());
                    for (int i = list.size() - 1; i >= 0; i--) {
                        MessageChat messageLoader = list.get(i);
                        if (messageLoader.getId() == message.getId() && messageLoader.getType().equals(MessageType.AUDIO)) {
                            messageLoader.setSize(message.getSize());
                            messageLoader.setUrl(message.getUrl());
                            break;
                        }
                    }
                }
            } else {
                SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put(MESSAGE_COLUMN_URL, message.getUrl());
                values.put(MESSAGE_COLUMN_URL_THUMB, message.getUrlThumb());
                values.put(MESSAGE_COLUMN_SIZE, message.getSize());
                boolean update = db.update(MESSAGE_TABLE_NAME, values, concat(MESSAGE_COLUMN_ID) + " = ?", new String[]{String.valueOf(message.getId())}) > 0;
                if (update && messageCache.asMap().containsKey(message.getIdTalk())) {
                    List<MessageChat> list = messageCache.get(message.getIdTalk());
                    for (int i = list.size() - 1; i >= 0; i--) {
                        MessageChat messageLoader = list.get(i);
                        // This branch patches only a cached IMAGE entry, so for other non-audio
                        // types only the database changes.
                        if (messageLoader.getId() == message.getId() && messageLoader.getType().equals(MessageType.IMAGE)) {
                            messageLoader.setSize(message.getSize());
                            messageLoader.setUrl(message.getUrl());
                            messageLoader.setUrlThumb(message.getUrlThumb());
                            break;
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            Crashlytics.logException(throwable);
        }
    }

    /**
     * Removes the message with this local id from the cached list first, then deletes its row. The
     * talk id is used only to find the cache entry.
     */
    public void delete(long id, String idTalk) {
        try {
            if (messageCache.asMap().containsKey(idTalk)) {
                List<MessageChat> list = messageCache.get(idTalk);
                for (int i = list.size() - 1; i >= 0; i--) {
                    MessageChat message = list.get(i);
                    if (message.getId() == id) {
                        list.remove(i);
                        break;
                    }
                }
            }
            SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(MESSAGE_COLUMN_ID, id);
            db.delete(MESSAGE_TABLE_NAME, concat(MESSAGE_COLUMN_ID) + " = ?", new String[]{String.valueOf(id)});
        } catch (Throwable throwable) {
            Crashlytics.logException(throwable);
        }
    }

    /**
     * Deletes every row of the talk and drops its cache entry so the next read reloads an empty
     * list. Then it asks TalkDao to clear the talk's last message.
     */
    public void clean(String idTalk) {
        try {
            SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
            db.delete(MESSAGE_TABLE_NAME, concat(MESSAGE_COLUMN_ID_TALK_SERVER) + " = ?", new String[]{idTalk});
            if (messageCache.asMap().containsKey(idTalk))
                messageCache.invalidate(idTalk);
            TalkDao.getInstance().updateLastMessage(null, idTalk, false);
        } catch (Throwable throwable) {
            Crashlytics.logException(throwable);
        }
    }

    /**
     * Returns a new list of the talk's messages, loaded through the cache on a miss and sorted by
     * ascending local id. The list is a copy, but its MessageChat objects are the cached ones, so
     * the sender and recipient ids filled in below stay set for later calls.
     */
    public List<MessageChat> list(String idTalk) {
        List<MessageChat> list = new ArrayList<>();
        try {
            list.addAll(messageCache.get(idTalk));
            for (MessageChat message : list) {
                if (!AppUtils.isEmpty(message.getIdTalk())) {
                    TalkChat talk = TalkDao.getInstance().get(message.getIdTalk());
                    if (talk != null) {
                        // An incoming message is marked as sent from the talk's profile to the
                        // current user; an outgoing one gets the reverse. Messages that already
                        // have a sender id are left unchanged.
                        if (!message.isMine() && AppUtils.isEmpty(message.getIdProfileFrom())) {
                            message.setIdProfileFrom(talk.getIdProfile());
                            message.setIdProfile(UserController.getInstance().getUserId());
                        } else if (message.isMine() && AppUtils.isEmpty(message.getIdProfileFrom())) {
                            message.setIdProfileFrom(UserController.getInstance().getUserId());
                            message.setIdProfile(talk.getIdProfile());
                        }
                    }
                }
            }
            orderAsc(list);
        } catch (Throwable throwable) {
            // On failure the list built so far is still returned, which may be empty or unsorted.
            Crashlytics.logException(throwable);
        }
        return list;
    }

    /**
     * Sorts in place by local id, lowest first, which gives the chat order that list returns.
     */
    private void orderAsc(List<MessageChat> list) {
        Collections.sort(list, new Comparator<MessageChat>() {
            @Override
            public int compare(MessageChat m1, MessageChat m2) {
                return Long.valueOf(m1.getId() - m2.getId()).intValue();
            }
        });
    }

    /**
     * Sorts in place by local id, highest first, so lastUnreadMessages can take the newest entries
     * from the front.
     */
    private void orderDesc(List<MessageChat> list) {
        Collections.sort(list, new Comparator<MessageChat>() {
            @Override
            public int compare(MessageChat m1, MessageChat m2) {
                return Long.valueOf(m2.getId() - m1.getId()).intValue();
            }
        });
    }

    /**
     * Drops any cache entries keyed by either argument, then sets the server id on every row whose
     * profile id equals idProfile.
     */
    public void updateIdServer(String idProfile, String idServer) {
        try {
            if (messageCache.asMap().containsKey(idProfile))
                messageCache.invalidate(idProfile);
            if (messageCache.asMap().containsKey(idServer))
                messageCache.invalidate(idServer);
            SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(MESSAGE_COLUMN_ID_SERVER, idServer);
            db.update(MESSAGE_TABLE_NAME, values, concat(MESSAGE_COLUMN_ID_PROFILE) + " = ?", new String[]{idProfile});
        } catch (Throwable throwable) {
            Crashlytics.logException(throwable);
        }
    }

    /**
     * Follows the same pattern for the talk server id: it drops cache entries keyed by either
     * value, then reassigns the talk server id of rows with this profile id, so the next read
     * reloads them under the new talk.
     */
    public void updateIdTalkServer(String idProfile, String idServerTalk) {
        try {
            if (messageCache.asMap().containsKey(idProfile))
                messageCache.invalidate(idProfile);
            if (messageCache.asMap().containsKey(idServerTalk))
                messageCache.invalidate(idServerTalk);

            SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(MESSAGE_COLUMN_ID_TALK_SERVER, idServerTalk);
            db.update(MESSAGE_TABLE_NAME, values, MESSAGE_COLUMN_ID_PROFILE + " = ?", new String[]{idProfile});
        } catch (Throwable throwable) {
            Crashlytics.logException(throwable);
        }
    }

    /**
     * Reads up to limit rows of the talk, highest local id first, and closes the cursor even when
     * parsing throws. Exceptions are not caught here and reach the cache loader.
     */
    private List<MessageChat> listFromDatabase(String idTalk, long limit) {
        List<MessageChat> list = new ArrayList<>();
        SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(MESSAGE_TABLE_NAME + " AS m", null, MESSAGE_COLUMN_ID_TALK_SERVER + " = ? ", new String[]{idTalk}, null, null, MESSAGE_COLUMN_ID + " DESC", String.valueOf(limit));
            while (cursor.moveToNext()) {
                list.add(parseFromCursor(cursor));
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    /**
     * Reports whether the talk's cached list, loaded on a miss, already holds a message with the
     * same server id, compared ignoring case. Null server ids never match, and any failure is
     * logged and answered with false.
     */
    public boolean isDuplicated(MessageChat message) {
        try {
            List<MessageChat> list = messageCache.get(message.getIdTalk());
            if (list != null) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    MessageChat logMessage = list.get(i);
                    if (logMessage.getIdServer() != null && message.getIdServer() != null && logMessage.getIdServer().equalsIgnoreCase(message.getIdServer()))
                        return true;
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return false;
    }

    /**
     * Returns the column name unchanged, so every lookup and where clause that uses it refers to
     * the bare column.
     */
    private static String concat(String column) {
        return column;
    }

}
