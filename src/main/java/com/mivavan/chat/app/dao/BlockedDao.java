/*
 * Keeps the blocked profiles both in the blocked SQLite table and in an in-memory map keyed by
 * profile id, which is filled once when the singleton is built. Reads go through the map (cache,
 * inCache); writes change the map and the table together, and insert updates the map only after
 * the row is stored. Rows come back as TalkChat objects whose chat-only fields get fixed values.
 * If reading the table throws an SQLException, the table is dropped and recreated empty, which
 * loses its rows.
 */
package com.mivavan.chat.app.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.mivavan.chat.app.entity.TalkChat;
import com.mivavan.chat.app.entity.type.StatusType;
import com.mivavan.chat.app.util.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class BlockedDao {

    /**
     * Profile id to TalkChat; holds one entry per profile id even when the table has duplicate
     * rows, because loadCache keeps the first row it sees.
     */
    private ConcurrentHashMap<String, TalkChat> cache = new ConcurrentHashMap<>();

    private static class Loader {
        static volatile BlockedDao INSTANCE = new BlockedDao();
    }

    public static synchronized BlockedDao getInstance() {
        return Loader.INSTANCE;
    }

    private BlockedDao() {
        // Runs on the thread of the first getInstance call and reads the whole table there.
        loadCache();
    }

    private List<TalkChat> listFromDatabase() {

        Cursor c = null;
        List<TalkChat> list = new ArrayList<>();
        // Opened writable so the recovery path below can drop and recreate the table.
        SQLiteDatabase connection = BaseDao.getInstance().getWritableDatabase();
        try {
            c = connection.rawQuery("SELECT id, id_profile, nick," +
                    " age, gender, image, image_thumb" +
                    " FROM " + BaseDao.BLOCKED_TABLE_NAME, new String[]{});
            while (c.moveToNext()) {
                list.add(populateFromCursor(c));
            }
        } catch (SQLException e) {
            // The table is broken or outdated: recreate it empty
            try {
                if (c != null && !c.isClosed()) {
                    c.close();
                }
                // DROP TABLE discards every row; the new table starts empty and this call returns
                // an empty list.
                connection.execSQL("DROP TABLE " + BaseDao.BLOCKED_TABLE_NAME + ";");
                BaseDao.getInstance().createTableBlocked(connection);
            } catch (Throwable e2) {
                AppUtils.logException(e2);
            }
            AppUtils.logException(e);
        } catch (Throwable e) {
            AppUtils.logException(e);
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }

        return list;
    }

    private TalkChat populateFromCursor(Cursor c) {
        TalkChat d = new TalkChat();
        // Columns are found by name, so each must appear in the SELECT above.
        d.setId(c.getLong(c.getColumnIndex(BaseDao.BLOCKED_COLUMN_ID)));
        d.setNick(c.getString(c.getColumnIndex(BaseDao.BLOCKED_COLUMN_NICK)));
        d.setAge(c.getInt(c.getColumnIndex(BaseDao.BLOCKED_COLUMN_AGE)));
        d.setIdProfile(c.getString(c.getColumnIndex(BaseDao.BLOCKED_COLUMN_ID_PROFILE)));
        d.setImageProfile(c.getString(c.getColumnIndex(BaseDao.BLOCKED_COLUMN_IMAGE_PROFILE)));
        d.setImageProfileThumb(c.getString(c.getColumnIndex(BaseDao.BLOCKED_COLUMN_IMAGE_PROFILE_THUMB)));
        d.setGender(c.getString(c.getColumnIndex(BaseDao.BLOCKED_COLUMN_GENDER)));
        d.setBlocked(false);

        // Fields with no meaning for a blocked entry get fixed values: no last message, zero
        // counters, the current time as last update, SENT status, not typing.
        d.setLastMessage(null);
        d.setLastMessageId(0L);
        d.setNews(0L);
        d.setLastUpdate(new Date());
        d.setStatus(StatusType.SENT);
        d.setTyping(false);


        return d;
    }

    private void loadCache() {
        try {
            List<TalkChat> lt = listFromDatabase();
            for (TalkChat t : lt) {
                // Keeps the first row for each profile id and ignores later duplicates.
                if (!cache.containsKey(t.getIdProfile())) {
                    cache.put(t.getIdProfile(), t);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Returns a new ArrayList, so changing the list leaves the map untouched, though the TalkChat
     * objects are shared. The order follows the map, not the table.
     */
    public synchronized List<TalkChat> cache() {
        return new ArrayList<>(cache.values());
    }

    /**
     * Returns the new row id, or 0 when the profile is already cached, the insert returns -1 or an
     * error is thrown. The map changes only after the row is stored.
     */
    public long insert(TalkChat t) {
        try {
            if (!cache.containsKey(t.getIdProfile())) {
                SQLiteDatabase connection = BaseDao.getInstance().getWritableDatabase();
                ContentValues initialValues = new ContentValues();
                initialValues.put(BaseDao.BLOCKED_COLUMN_AGE, t.getAge());
                initialValues.put(BaseDao.BLOCKED_COLUMN_GENDER, t.getGender());
                initialValues.put(BaseDao.BLOCKED_COLUMN_ID_PROFILE, t.getIdProfile());
                initialValues.put(BaseDao.BLOCKED_COLUMN_IMAGE_PROFILE, t.getImageProfile());
                initialValues.put(BaseDao.BLOCKED_COLUMN_IMAGE_PROFILE_THUMB, t.getImageProfileThumb());
                initialValues.put(BaseDao.BLOCKED_COLUMN_NICK, t.getNick());
                long id = connection.insert(BaseDao.BLOCKED_TABLE_NAME, null, initialValues);
                if (id != -1) {
                    cache.put(t.getIdProfile(), t);
                    return id;
                }
            }
        } catch (Throwable e) {
            AppUtils.logException(e);
        }
        return 0;
    }

    /**
     * Checks memory only; no database read.
     */
    public boolean inCache(String idPessoa) {
        return cache.containsKey(idPessoa);
    }

    public void updateDetail(TalkChat t) {
        try {
            // The cached object is replaced only for a profile already blocked, so this never adds
            // a new one to the map.
            if (cache.containsKey(t.getIdProfile())) {
                cache.remove(t.getIdProfile());
                cache.put(t.getIdProfile(), t);
            }

            SQLiteDatabase connection = BaseDao.getInstance().getWritableDatabase();
            ContentValues initialValues = new ContentValues();
            initialValues.put(BaseDao.BLOCKED_COLUMN_AGE, t.getAge());
            initialValues.put(BaseDao.BLOCKED_COLUMN_GENDER, t.getGender());
            initialValues.put(BaseDao.BLOCKED_COLUMN_IMAGE_PROFILE, t.getImageProfile());
            initialValues.put(BaseDao.BLOCKED_COLUMN_IMAGE_PROFILE_THUMB, t.getImageProfileThumb());
            initialValues.put(BaseDao.BLOCKED_COLUMN_NICK, t.getNick());
            // Runs even for an uncached profile, and then matches no rows. id_profile itself is
            // never changed.
            connection.update(BaseDao.BLOCKED_TABLE_NAME, initialValues, BaseDao.BLOCKED_COLUMN_ID_PROFILE + " = ?", new String[]{String.valueOf(t.getIdProfile())});
        } catch (Throwable e) {
            AppUtils.logException(e);
        }
    }

    public void deleteAll() {

        try {
            // The map is cleared first, so if the delete fails the map is empty while rows stay on
            // disk until the next load.
            cache.clear();
            SQLiteDatabase connection = BaseDao.getInstance().getWritableDatabase();
            // The "1 = 1" condition matches and deletes every row.
            connection.delete(BaseDao.BLOCKED_TABLE_NAME, "1 = 1", new String[]{});
        } catch (Throwable e) {
            AppUtils.logException(e);
        }
    }

    public void delete(String idPessoa) {

        try {
            // An unknown id changes nothing in either the map or the table.
            cache.remove(idPessoa);
            SQLiteDatabase connection = BaseDao.getInstance().getWritableDatabase();
            connection.delete(BaseDao.BLOCKED_TABLE_NAME, BaseDao.BLOCKED_COLUMN_ID_PROFILE + " = ?", new String[]{idPessoa});
        } catch (Throwable e) {
            AppUtils.logException(e);
        }
    }


}
