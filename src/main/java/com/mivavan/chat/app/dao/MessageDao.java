package com.mivavan.chat.app.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.mivavan.chat.app.controller.UserController;
import com.mivavan.chat.app.entity.MessageChat;
import com.mivavan.chat.app.entity.TalkChat;
import com.mivavan.chat.app.entity.type.MessageType;
import com.mivavan.chat.app.entity.type.StatusType;
import com.mivavan.chat.app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class MessageDao {

    /**
     * Per-talk message lists keyed by talk server id. Each list is loaded lazily by listFromCache
     * and then kept in step by insert, delete, modifyPath and modifyStatus.
     */
    private ConcurrentHashMap<String, List<MessageChat>> messageCache = new ConcurrentHashMap<>();

    private static String concat(String str) {
        return str;
    }

    private MessageDao() {
    }

    public static synchronized MessageDao getInstance() {
        return Loader.INSTANCE;
    }

    /**
     * Ascending local row id gives oldest-first order, because ids follow insertion.
     */
    private void orderAsc(List<MessageChat> messages) {
        Collections.sort(messages, (message1, message2) -> {
            return Long.valueOf(message1.getId() - message2.getId()).intValue();
        });
    }

    private void orderDesc(List<MessageChat> messages) {
        Collections.sort(messages, (message1, message2) -> {
            return Long.valueOf(message2.getId() - message1.getId()).intValue();
        });
    }

    /**
     * Builds a message from the current cursor row. Returns null unless the type column is found
     * at a positive index.
     */
    static MessageChat parseFromCursor(Cursor cur) {
        if (cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_TYPE)) > 0) {
            MessageType type = MessageType.getInstance(cur.getInt(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_TYPE))));
            String msg = cur.getString(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_MSG)));
            // Insert stores 1 for own messages and 2 for others, so anything but 1 reads as not
            // mine.
            boolean mine = (cur.getInt(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_MINE))) == 1);

            MessageChat item;
            item = new MessageChat(msg, mine);
            item.setId(cur.getLong(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_ID))));
            item.setIdServer(cur.getString(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_ID_SERVER))));
            item.setIdTalk(cur.getString(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_ID_TALK_SERVER))));
            item.setType(type);
            item.setIdProfile(cur.getString(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_ID_PROFILE))));
            item.setStatus(StatusType.getInstance(cur.getInt(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_STATUS)))));

            long dateInMillis0 = cur.getLong(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_DATE_TIME)));

            // Insert writes 0 when there was no send date, and the date is then left unset.
            if (dateInMillis0 > 0) {
                item.setDateSent(new Date(dateInMillis0));
            }

            if (type != null) {
                if (type.equals(MessageType.IMAGE) || type.equals(MessageType.GIF)) {
                    // Media still marked SEND when loaded count as failed transfers. Any other
                    // status means the transfer finished.
                    if (!item.getStatus().equals(StatusType.SEND)) {
                        item.setFinished(true);
                        item.setFailed(false);
                    } else {
                        item.setFinished(false);
                        item.setFailed(true);
                    }

                    item.setSize(cur.getLong(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_SIZE))));
                    item.setUrl(cur.getString(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_URL))));
                    item.setUrlThumb(cur.getString(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_URL_THUMB))));
                } else if (type.equals(MessageType.AUDIO)) {
                    if (!item.getStatus().equals(StatusType.SEND)) {
                        item.setFinished(true);
                        item.setFailed(false);
                    } else {
                        item.setFinished(false);
                        item.setFailed(true);
                    }
                    // Audio always loads in the stopped state.
                    item.setPlaying(false);

                    item.setSize(cur.getLong(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_SIZE))));
                    item.setUrl(cur.getString(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_URL))));
                    item.setSeconds(cur.getInt(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_SECONDS))));
                }
            }

            return item;
        }

        return null;
    }

    /**
     * Duplicate check by server id, ignoring case, against the cached list for the talk only. That
     * list holds at most the 500 newest stored rows plus later inserts. A message without a server
     * id always passes.
     */
    public boolean canInsert(MessageChat item) {
        try {
            List<MessageChat> messages = listFromCache(item.getIdTalk());

            if (messages != null) {
                for (int i = messages.size() - 1; i >= 0; i--) {
                    MessageChat m = messages.get(i);

                    if (m.getIdServer() != null && item.getIdServer() != null && m.getIdServer().equalsIgnoreCase(item.getIdServer())) {
                        return false;
                    }
                }
            }
        } catch (Exception e0) {
            AppUtils.logException(e0);
        }

        return true;
    }

    /**
     * Removes every row of the talk, drops its cached list and clears the talk's last message.
     */
    public void clean(String idTalk) {
        try {
            SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
            db.delete(BaseDao.MESSAGE_TABLE_NAME, BaseDao.MESSAGE_COLUMN_ID_TALK_SERVER + " = ?", new String[]{idTalk});

            messageCache.remove(idTalk);
            TalkDao.getInstance().updateLastMessage(null, idTalk, false);
        } catch (Throwable e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Removes the first match found from the end of the cached list. The row delete runs even when
     * the talk has no cached list.
     */
    public void delete(long id, String idTalk) {
        try {
            if (messageCache.containsKey(idTalk)) {
                List<MessageChat> messages = messageCache.get(idTalk);

                for (int i = messages.size() - 1; i >= 0; i--) {
                    MessageChat m = messages.get(i);

                    if (m.getId() == id) {
                        messages.remove(i);
                        break;
                    }
                }
            }

            SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(concat(BaseDao.MESSAGE_COLUMN_ID), id);

            db.delete(BaseDao.MESSAGE_TABLE_NAME, BaseDao.MESSAGE_COLUMN_ID + " = ?", new String[]{String.valueOf(id)});

        } catch (Throwable e) {
            AppUtils.logException(e);
        }
    }

    public void deleteAll() {
        try {
            messageCache.clear();
            SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
            db.delete(BaseDao.MESSAGE_TABLE_NAME, "1 = 1", new String[]{});
        } catch (Throwable ex) {
            Log.e("MessageDao", ex.getLocalizedMessage(), ex);
            AppUtils.logException(ex);
        }
    }

    /**
     * Returns the new row id, or 0 on failure. The item's id is set to whatever insert returned,
     * which is -1 on failure.
     */
    public long insert(MessageChat item) {
        try {
            SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put(concat(BaseDao.MESSAGE_COLUMN_MSG), item.getMessage());
            // Own messages are stored as 1 and others as 2, matching the check in parseFromCursor.
            values.put(concat(BaseDao.MESSAGE_COLUMN_MINE), item.isMine() ? 1 : 2);

            if (item.getDateSent() != null) {
                values.put(concat(BaseDao.MESSAGE_COLUMN_DATE_TIME), item.getDateSent().getTime());
            } else {
                values.put(concat(BaseDao.MESSAGE_COLUMN_DATE_TIME), 0);
            }

            values.put(concat(BaseDao.MESSAGE_COLUMN_STATUS), item.getStatus().getValue());

            values.put(concat(BaseDao.MESSAGE_COLUMN_ID_SERVER), item.getIdServer());
            values.put(concat(BaseDao.MESSAGE_COLUMN_ID_TALK_SERVER), item.getIdTalk());

            values.put(concat(BaseDao.MESSAGE_COLUMN_TYPE), item.getType().getValue());

            values.put(concat(BaseDao.MESSAGE_COLUMN_ID_PROFILE), item.getIdProfile());

            // Media columns are written only for these types. Other types leave them at the table
            // defaults.
            if (item.getType().equals(MessageType.IMAGE) || item.getType().equals(MessageType.GIF)) {
                values.put(concat(BaseDao.MESSAGE_COLUMN_URL), item.getUrl());
                values.put(concat(BaseDao.MESSAGE_COLUMN_URL_THUMB), item.getUrlThumb());
                values.put(concat(BaseDao.MESSAGE_COLUMN_SIZE), item.getSize());
            } else if (item.getType().equals(MessageType.AUDIO)) {
                values.put(concat(BaseDao.MESSAGE_COLUMN_URL), item.getUrl());
                values.put(concat(BaseDao.MESSAGE_COLUMN_SECONDS), item.getSeconds());
                values.put(concat(BaseDao.MESSAGE_COLUMN_SIZE), item.getSize());
            }

            long res = db.insert(BaseDao.MESSAGE_TABLE_NAME, null, values);
            item.setId(res);

            if (res > 0) {
                listFromCache(item.getIdTalk()).add(item);
                return res;
            }

            return 0;
        } catch (Throwable ex) {
            AppUtils.logException(ex);
        }

        return 0;
    }

    /**
     * Scans only talks already in the cache and collects incoming messages whose status is not
     * OTHER_VISUALIZED. Results are newest first by local id and capped at numberMessages. For
     * example, 5 matches with a limit of 2 return the two highest ids. A limit of 0 or below never
     * matches the size check, so every match is returned.
     */
    public List<MessageChat> lastUnreadMessages(int numberMessages) {
        List<MessageChat> messages = new ArrayList<>();
        List<MessageChat> inconsistence = new ArrayList<>();

        for (List<MessageChat> temp : messageCache.values()) {
            for (MessageChat m : temp) {
                if (!m.isMine()) {
                    if (m.getStatus() != null) {
                        if (m.getStatus().getValue() != StatusType.OTHER_VISUALIZED.getValue()) {
                            inconsistence.add(m);
                        }
                    }
                }
            }
        }

        orderDesc(inconsistence);
        for (MessageChat m : inconsistence) {
            messages.add(m);
            if (messages.size() == numberMessages) {
                break;
            }
        }

        return messages;

    }

    public List<MessageChat> list(String idTalk) {
        List<MessageChat> messages = new ArrayList<MessageChat>();

        try {
            List<MessageChat> temp = listFromCache(idTalk);

            if (temp != null) {
                // A synchronizedList must be locked by hand while it is iterated. Clones keep
                // caller changes out of the cache.
                synchronized (temp) {
                    for (MessageChat m : temp) {
                        messages.add(m.clone());
                    }
                }
            }

            for (MessageChat m : messages) {
                // Sender and recipient are filled only when the from-profile is empty. Incoming
                // messages go from the talk's profile to the current user, and outgoing ones the
                // reverse.
                if (!AppUtils.isEmpty(m.getIdTalk())) {
                    TalkChat talk = TalkDao.getInstance().get(m.getIdTalk());

                    if (talk != null) {
                        if (m.isMine() == false && AppUtils.isEmpty(m.getIdProfileFrom()) == true) {
                            m.setIdProfileFrom(talk.getIdProfile());
                            m.setIdProfile(UserController.getInstance().getUserId());
                        } else if (m.isMine() == true && AppUtils.isEmpty(m.getIdProfileFrom()) == true) {
                            m.setIdProfileFrom(UserController.getInstance().getUserId());
                            m.setIdProfile(talk.getIdProfile());
                        }
                    }
                }
            }

            orderAsc(messages);
        } catch (Throwable e) {
            AppUtils.logException(e);
        }

        return messages;
    }

    /**
     * Loads at most the 500 newest rows of the talk, newest first, and keeps the list. Inserts
     * later append at the end, so the cached list is not sorted and list() sorts its copy.
     */
    public List<MessageChat> listFromCache(String idTalk) {
        if (messageCache.containsKey(idTalk)) {
            return messageCache.get(idTalk);
        } else {
            List<MessageChat> messages = Collections.synchronizedList(new ArrayList<MessageChat>());

            Cursor cur = BaseDao.getInstance().getWritableDatabase().query(BaseDao.MESSAGE_TABLE_NAME + " AS m",
                    null,
                    BaseDao.MESSAGE_COLUMN_ID_TALK_SERVER + " = ? ",
                    new String[]{idTalk},
                    null, null,
                    BaseDao.MESSAGE_COLUMN_ID + " DESC",
                    String.valueOf(500));

            try {
                while (cur.moveToNext()) {
                    messages.add(parseFromCursor(cur));
                }
            } finally {
                if (cur != null) {
                    cur.close();
                }
            }

            messageCache.put(idTalk, messages);
            return messages;
        }
    }

    public void modifyPath(MessageChat message) {
        try {
            SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put(concat(BaseDao.MESSAGE_COLUMN_URL), message.getUrl());
            values.put(concat(BaseDao.MESSAGE_COLUMN_URL_THUMB), message.getUrlThumb());
            values.put(concat(BaseDao.MESSAGE_COLUMN_SIZE), message.getSize());

            // The row is matched by local id when known, otherwise by server id. The cached entry
            // is always matched by server id.
            if (message.getId() > 0) {
                db.update(BaseDao.MESSAGE_TABLE_NAME, values, BaseDao.MESSAGE_COLUMN_ID + " = ?", new String[]{String.valueOf(message.getId())});
            } else {
                db.update(BaseDao.MESSAGE_TABLE_NAME, values, BaseDao.MESSAGE_COLUMN_ID_SERVER + " = ?", new String[]{message.getIdServer()});
            }

            if (messageCache.containsKey(message.getIdTalk())) {
                List<MessageChat> messages = messageCache.get(message.getIdTalk());

                for (int i = messages.size() - 1; i >= 0; i--) {
                    MessageChat m = messages.get(i);

                    if (AppUtils.equalsStr(m.getIdServer(), message.getIdServer())) {
                        m.setSize(message.getSize());
                        m.setUrl(message.getUrl());
                        m.setUrlThumb(message.getUrlThumb());
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            AppUtils.logException(e);
        }
    }

    /**
     * A cached message takes the new status only if its current value is not higher, so status
     * does not move backwards there. Each matched entry in items is replaced by the cached
     * instance, which is then returned.
     */
    public MessageChat[] modifyStatus(StatusType status, MessageChat... items) {
        try {
            String[] arrayIds = new String[items.length];

            for (int i = 0; i < items.length; i++) {
                MessageChat item = items[i];

                List<MessageChat> messages = listFromCache(item.getIdTalk());

                for (int j = messages.size() - 1; j >= 0; j--) {
                    MessageChat m = messages.get(j);

                    if (AppUtils.equalsStr(m.getIdServer(), item.getIdServer())) {
                        item.setId(m.getId());

                        if (m.getStatus().getValue() <= status.getValue()) {
                            m.setStatus(status);
                            item.setStatus(status);
                        }

                        items[i] = m;
                        break;
                    }
                }

                // An item with no cached match keeps its own id for the database update.
                arrayIds[i] = String.valueOf(item.getId());
            }

            if (arrayIds.length > 0) {
                SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put(concat(BaseDao.MESSAGE_COLUMN_STATUS), status.getValue());

                // A single id uses equality. More ids use IN with one placeholder per id.
                if (arrayIds.length == 1) {
                    db.update(BaseDao.MESSAGE_TABLE_NAME, values,
                            BaseDao.MESSAGE_COLUMN_ID + " = ?",
                            arrayIds);
                } else {
                    db.update(BaseDao.MESSAGE_TABLE_NAME, values,
                            BaseDao.MESSAGE_COLUMN_ID + " IN ( " + BaseDao.getInstance().makePlaceholders(arrayIds.length) + " )",
                            arrayIds);
                }
            }

        } catch (Throwable e) {
            AppUtils.logException(e);
        }

        return items;
    }

    /**
     * Holder class, so the singleton is created on the first getInstance call.
     */
    private static class Loader {
        static volatile MessageDao INSTANCE = new MessageDao();
    }
}
