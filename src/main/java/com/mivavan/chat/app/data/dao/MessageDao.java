/*
 * Maps MessageChat objects to rows of the message table and back, through the SQLiteDatabase that
 * BaseDao provides. Every read funnels through parseFromCursor, mostly by way of the private query
 * helper, which closes the cursor. Writes build ContentValues whose encodings are the ones
 * parseFromCursor decodes: mine as 1 or 2, a missing date as 0, and media columns only for IMAGE,
 * GIF and AUDIO. All public methods except listFromDatabase catch any Throwable and log it through
 * AppUtils. They then fall back to an empty list, 0, false or null, or simply return.
 */
package com.mivavan.chat.app.data.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.mivavan.chat.app.data.entity.MessageChat;
import com.mivavan.chat.app.data.entity.type.MessageType;
import com.mivavan.chat.app.data.entity.type.StatusType;
import com.mivavan.chat.app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads and writes the message table. It keeps no state of its own: the per-talk lists that the
 * app holds in memory live in MessageMemoryCache, filled through MessageRepository.
 */
@Singleton
public class MessageDao {

    /**
     * Page size of listFromDatabase: the newest rows of a talk that the memory cache starts from.
     */
    public static final int CACHE_LOAD_LIMIT = 500;

    /**
     * Source of the writable database for every call, supplied through the injected constructor.
     */
    private final BaseDao baseDao;

    /**
     * Returns its argument unchanged; the column names given to ContentValues and getColumnIndex
     * pass through it.
     */
    private static String concat(String str) {
        return str;
    }

    @Inject
    public MessageDao(BaseDao baseDao) {
        this.baseDao = baseDao;
    }

    /**
     * The enum constant whose value is stored in the type column, or TEXT for an unknown value.
     */
    private static MessageType messageType(int value) {
        // Linear scan over the constants; a stored value that no constant carries gives TEXT, so
        // such a row parses with no media fields.
        for (MessageType type : MessageType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return MessageType.TEXT;
    }

    /**
     * A text column read as "", never null; rows written by older versions may hold nulls where
     * the entity has non-null fields.
     */
    private static String text(Cursor cur, String column) {
        String value = cur.getString(cur.getColumnIndex(concat(column)));
        return value != null ? value : "";
    }

    /**
     * One "?" per value, comma separated, for an IN clause.
     */
    private static String makePlaceholders(int count) {
        // For example 3 gives "?,?,?", and 0 gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("?");
        }
        return sb.toString();
    }

    /**
     * Runs a query over the message table and parses every row; the cursor is always closed.
     */
    private List<MessageChat> query(String selection, String[] selectionArgs, String orderBy, String limit) {
        List<MessageChat> messages = new ArrayList<>();
        // Null columns select every column, which parseFromCursor needs; limit is a string such as
        // "1", or null for no limit.
        Cursor cur = baseDao.getWritableDatabase().query(BaseDao.MESSAGE_TABLE_NAME,
                null,
                selection,
                selectionArgs,
                null, null,
                orderBy,
                limit);
        // An exception from parsing still closes the cursor and then reaches the caller, whose
        // catch turns it into a fallback result.
        try {
            while (cur.moveToNext()) {
                messages.add(parseFromCursor(cur));
            }
        } finally {
            cur.close();
        }
        return messages;
    }

    /**
     * Reads the row at the cursor's current position without moving the cursor, so the caller must
     * have positioned it.
     */
    static MessageChat parseFromCursor(Cursor cur) {
        // Only a cursor whose type column index is above zero is parsed; otherwise null is
        // returned, and the list readers add that null as it is.
        if (cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_TYPE)) > 0) {
            MessageType type = messageType(cur.getInt(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_TYPE))));
            String msg = cur.getString(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_MSG)));
            // insert writes 1 for mine and 2 otherwise, so only 1 reads as mine.
            boolean mine = (cur.getInt(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_MINE))) == 1);

            MessageChat item;
            item = new MessageChat();
            item.setMessage(msg);
            item.setMine(mine);
            item.setId(cur.getLong(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_ID))));
            item.setIdServer(text(cur, BaseDao.MESSAGE_COLUMN_ID_SERVER));
            item.setIdTalk(text(cur, BaseDao.MESSAGE_COLUMN_ID_TALK_SERVER));
            item.setType(type);
            item.setIdProfile(text(cur, BaseDao.MESSAGE_COLUMN_ID_PROFILE));
            item.setStatus(StatusType.Companion.getInstance(cur.getInt(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_STATUS)))));
            // Read without the text helper, so a NULL reply id stays null instead of becoming "".
            item.setReplyToMessageId(cur.getString(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_REPLY_TO))));

            long dateInMillis0 = cur.getLong(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_DATE_TIME)));

            // insert stores 0 when the date is null, so a missing date comes back as null instead
            // of a Date at the epoch.
            if (dateInMillis0 > 0) {
                item.setDateSent(new Date(dateInMillis0));
            }

            if (type != null) {
                if (type.equals(MessageType.IMAGE) || type.equals(MessageType.GIF)) {
                    // A media row still in status SEND is read back as failed and unfinished, and
                    // every other status as finished and not failed; a row saved while sending
                    // whose status modifyStatus never changed therefore loads as failed.
                    if (!item.getStatus().equals(StatusType.SEND)) {
                        item.setFinished(true);
                        item.setFailed(false);
                    } else {
                        item.setFinished(false);
                        item.setFailed(true);
                    }

                    item.setSize(cur.getLong(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_SIZE))));
                    item.setUrl(text(cur, BaseDao.MESSAGE_COLUMN_URL));
                    item.setUrlThumb(text(cur, BaseDao.MESSAGE_COLUMN_URL_THUMB));
                } else if (type.equals(MessageType.AUDIO)) {
                    if (!item.getStatus().equals(StatusType.SEND)) {
                        item.setFinished(true);
                        item.setFailed(false);
                    } else {
                        item.setFinished(false);
                        item.setFailed(true);
                    }
                    // Playback state is not stored, so every loaded audio message starts stopped.
                    item.setPlaying(false);

                    item.setSize(cur.getLong(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_SIZE))));
                    item.setUrl(text(cur, BaseDao.MESSAGE_COLUMN_URL));
                    item.setSeconds(cur.getInt(cur.getColumnIndex(concat(BaseDao.MESSAGE_COLUMN_SECONDS))));
                }
            }

            return item;
        }

        return null;
    }

    /**
     * Removes every row of the talk. The talk's own last-message columns are left to the caller.
     */
    public void clean(String idTalk) {
        try {
            SQLiteDatabase db = baseDao.getWritableDatabase();
            db.delete(BaseDao.MESSAGE_TABLE_NAME, BaseDao.MESSAGE_COLUMN_ID_TALK_SERVER + " = ?", new String[]{idTalk});
        } catch (Throwable e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Removes the row with this local id.
     */
    public void delete(long id) {
        try {
            SQLiteDatabase db = baseDao.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(concat(BaseDao.MESSAGE_COLUMN_ID), id);

            db.delete(BaseDao.MESSAGE_TABLE_NAME, BaseDao.MESSAGE_COLUMN_ID + " = ?", new String[]{String.valueOf(id)});

        } catch (Throwable e) {
            AppUtils.logException(e);
        }
    }

    public void deleteAll() {
        try {
            SQLiteDatabase db = baseDao.getWritableDatabase();
            // The "1 = 1" clause matches every row; the number of rows removed is not reported.
            db.delete(BaseDao.MESSAGE_TABLE_NAME, "1 = 1", new String[]{});
        } catch (Throwable ex) {
            Log.e("MessageDao", ex.getLocalizedMessage(), ex);
            AppUtils.logException(ex);
        }
    }

    public long insert(MessageChat item) {
        try {
            SQLiteDatabase db = baseDao.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put(concat(BaseDao.MESSAGE_COLUMN_MSG), item.getMessage());
            values.put(concat(BaseDao.MESSAGE_COLUMN_REPLY_TO), item.getReplyToMessageId());
            // Stored as 1 or 2, not 0 or 1; parseFromCursor and sentInOtherTalk both test for 1.
            values.put(concat(BaseDao.MESSAGE_COLUMN_MINE), item.isMine() ? 1 : 2);

            if (item.getDateSent() != null) {
                values.put(concat(BaseDao.MESSAGE_COLUMN_DATE_TIME), item.getDateSent().getTime());
            } else {
                // 0 marks a missing date; parseFromCursor skips any date that is not above 0.
                values.put(concat(BaseDao.MESSAGE_COLUMN_DATE_TIME), 0);
            }

            // getStatus and getType must be non-null here; a null throws, is caught below and
            // gives 0.
            values.put(concat(BaseDao.MESSAGE_COLUMN_STATUS), item.getStatus().getValue());

            values.put(concat(BaseDao.MESSAGE_COLUMN_ID_SERVER), item.getIdServer());
            values.put(concat(BaseDao.MESSAGE_COLUMN_ID_TALK_SERVER), item.getIdTalk());

            values.put(concat(BaseDao.MESSAGE_COLUMN_TYPE), item.getType().getValue());

            values.put(concat(BaseDao.MESSAGE_COLUMN_ID_PROFILE), item.getIdProfile());

            // Media columns are written only for these types, which matches what parseFromCursor
            // reads back; other types leave them unset.
            if (item.getType().equals(MessageType.IMAGE) || item.getType().equals(MessageType.GIF)) {
                values.put(concat(BaseDao.MESSAGE_COLUMN_URL), item.getUrl());
                values.put(concat(BaseDao.MESSAGE_COLUMN_URL_THUMB), item.getUrlThumb());
                values.put(concat(BaseDao.MESSAGE_COLUMN_SIZE), item.getSize());
            } else if (item.getType().equals(MessageType.AUDIO)) {
                values.put(concat(BaseDao.MESSAGE_COLUMN_URL), item.getUrl());
                values.put(concat(BaseDao.MESSAGE_COLUMN_SECONDS), item.getSeconds());
                values.put(concat(BaseDao.MESSAGE_COLUMN_SIZE), item.getSize());
            }

            // SQLite returns -1 when the row cannot be inserted; that value is still stored as the
            // item's id, so after a failure the item holds -1 while the method returns 0.
            long res = db.insert(BaseDao.MESSAGE_TABLE_NAME, null, values);
            item.setId(res);

            if (res > 0) {
                return res;
            }

            return 0;
        } catch (Throwable ex) {
            AppUtils.logException(ex);
        }

        return 0;
    }

    /**
     * Loads at most the 500 (CACHE_LOAD_LIMIT) newest rows of the talk, newest first.
     */
    public List<MessageChat> listFromDatabase(String idTalk) {
        List<MessageChat> messages = new ArrayList<MessageChat>();

        // Ordering by local id descending with the limit keeps the highest 500 ids; for example,
        // ids 1..800 give 800 down to 301.
        Cursor cur = baseDao.getWritableDatabase().query(BaseDao.MESSAGE_TABLE_NAME + " AS m",
                null,
                BaseDao.MESSAGE_COLUMN_ID_TALK_SERVER + " = ? ",
                new String[]{idTalk},
                null, null,
                BaseDao.MESSAGE_COLUMN_ID + " DESC",
                String.valueOf(CACHE_LOAD_LIMIT));

        // Unlike the other readers, this method has no catch, so a query or parse failure reaches
        // the caller; once the query has run, the cursor is still closed.
        try {
            while (cur.moveToNext()) {
                messages.add(parseFromCursor(cur));
            }
        } finally {
            if (cur != null) {
                cur.close();
            }
        }

        return messages;
    }

    /**
     * Every media message of the talk (any type but TEXT), oldest first; the caller deletes their
     * local files.
     */
    public List<MessageChat> listAllNonText(String idTalk) {
        try {
            // TEXT's stored value is bound as a string parameter; every other type is returned,
            // including unknown stored values that then parse as TEXT.
            return query(BaseDao.MESSAGE_COLUMN_ID_TALK_SERVER + " = ? AND " + BaseDao.MESSAGE_COLUMN_TYPE + " <> ?",
                    new String[]{idTalk, String.valueOf(MessageType.TEXT.getValue())},
                    BaseDao.MESSAGE_COLUMN_ID + " ASC",
                    null);
        } catch (Throwable e) {
            AppUtils.logException(e);
        }
        return new ArrayList<>();
    }

    /**
     * The page of at most limit messages of the talk stored before the row beforeId, oldest first.
     */
    public List<MessageChat> listBefore(String idTalk, long beforeId, int limit) {
        try {
            // DESC with the limit picks the rows nearest below beforeId, and the reverse then puts
            // them oldest first: with ids 1..10, beforeId 8 and limit 3, the query yields 7, 6, 5
            // and the method returns 5, 6, 7.
            List<MessageChat> messages = query(BaseDao.MESSAGE_COLUMN_ID_TALK_SERVER + " = ? AND " + BaseDao.MESSAGE_COLUMN_ID + " < ?",
                    new String[]{idTalk, String.valueOf(beforeId)},
                    BaseDao.MESSAGE_COLUMN_ID + " DESC",
                    String.valueOf(limit));
            Collections.reverse(messages);
            return messages;
        } catch (Throwable e) {
            AppUtils.logException(e);
        }
        return new ArrayList<>();
    }

    /**
     * Whether the talk has any row stored before the row beforeId. An error reads as false.
     */
    public boolean hasBefore(String idTalk, long beforeId) {
        try {
            // The limit of 1 stops at the first match; with beforeId set to the oldest loaded id,
            // this tells whether listBefore has a further page.
            return !query(BaseDao.MESSAGE_COLUMN_ID_TALK_SERVER + " = ? AND " + BaseDao.MESSAGE_COLUMN_ID + " < ?",
                    new String[]{idTalk, String.valueOf(beforeId)},
                    null,
                    "1").isEmpty();
        } catch (Throwable e) {
            AppUtils.logException(e);
        }
        return false;
    }

    /**
     * The message of the talk with this server id, or null when none is stored.
     */
    public MessageChat get(String idTalk, String idServer) {
        try {
            // When several rows share the talk and server id, the first one the query yields is
            // returned.
            List<MessageChat> messages = query(BaseDao.MESSAGE_COLUMN_ID_TALK_SERVER + " = ? AND " + BaseDao.MESSAGE_COLUMN_ID_SERVER + " = ?",
                    new String[]{idTalk, idServer},
                    null,
                    "1");
            return messages.isEmpty() ? null : messages.get(0);
        } catch (Throwable e) {
            AppUtils.logException(e);
        }
        return null;
    }

    /**
     * Whether this user already sent exactly this text in a talk other than idTalk. An error reads
     * as false.
     */
    public boolean sentInOtherTalk(String idTalk, String message) {
        try {
            // Mine is tested against 1, the value insert writes for the user's own messages, and
            // the text is compared with SQL equality against the whole message.
            return !query(BaseDao.MESSAGE_COLUMN_MINE + " = 1 AND " + BaseDao.MESSAGE_COLUMN_MSG + " = ? AND " + BaseDao.MESSAGE_COLUMN_ID_TALK_SERVER + " <> ?",
                    new String[]{message, idTalk},
                    null,
                    "1").isEmpty();
        } catch (Throwable e) {
            AppUtils.logException(e);
        }
        return false;
    }

    /**
     * Writes the media url, thumb url and size of the message.
     */
    public void modifyPath(MessageChat message) {
        try {
            SQLiteDatabase db = baseDao.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put(concat(BaseDao.MESSAGE_COLUMN_URL), message.getUrl());
            values.put(concat(BaseDao.MESSAGE_COLUMN_URL_THUMB), message.getUrlThumb());
            values.put(concat(BaseDao.MESSAGE_COLUMN_SIZE), message.getSize());

            // The row is matched by local id when known, otherwise by server id.
            if (message.getId() > 0) {
                db.update(BaseDao.MESSAGE_TABLE_NAME, values, BaseDao.MESSAGE_COLUMN_ID + " = ?", new String[]{String.valueOf(message.getId())});
            } else {
                // Matching by server id alone updates every row that carries it, in any talk.
                db.update(BaseDao.MESSAGE_TABLE_NAME, values, BaseDao.MESSAGE_COLUMN_ID_SERVER + " = ?", new String[]{message.getIdServer()});
            }
        } catch (Throwable e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Writes status to the rows of the items, matched by their local ids. Whether a status may
     * replace the current one is decided by the caller.
     */
    public MessageChat[] modifyStatus(StatusType status, MessageChat... items) {
        try {
            // Ids are collected as strings because selection arguments are bound as strings.
            String[] arrayIds = new String[items.length];

            for (int i = 0; i < items.length; i++) {
                MessageChat item = items[i];

                arrayIds[i] = String.valueOf(item.getId());
            }

            // An empty varargs call writes nothing.
            if (arrayIds.length > 0) {
                SQLiteDatabase db = baseDao.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put(concat(BaseDao.MESSAGE_COLUMN_STATUS), status.getValue());

                // One id uses "= ?"; several use an IN list with one placeholder each, so three
                // items give "IN ( ?,?,? )".
                if (arrayIds.length == 1) {
                    db.update(BaseDao.MESSAGE_TABLE_NAME, values,
                            BaseDao.MESSAGE_COLUMN_ID + " = ?",
                            arrayIds);
                } else {
                    db.update(BaseDao.MESSAGE_TABLE_NAME, values,
                            BaseDao.MESSAGE_COLUMN_ID + " IN ( " + makePlaceholders(arrayIds.length) + " )",
                            arrayIds);
                }
            }

        } catch (Throwable e) {
            AppUtils.logException(e);
        }

        // The same array is returned as passed; the items' in-memory status is not set here.
        return items;
    }
}
