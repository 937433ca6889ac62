/*
 * Keeps the name/value rows of the config table in a process-wide singleton whose
 * ConcurrentHashMap mirrors the table. The constructor loads every row once, and reads are
 * answered from the map alone. Each write goes to the database first and touches the map only when
 * SQLite reports success. Values are kept as "" instead of null on both sides, so the map never
 * holds null. The map is filled from the table only when the instance is built.
 */
package com.mivavan.chat.app.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.mivavan.chat.app.util.AppUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Controls the storing and reading of the app configuration
 *
 */
public class ConfigDao {

    /**
     * Maps each name to its value and never holds null values; loadCache fills it, and afterwards
     * only the write methods change it, after a successful database call.
     */
    private ConcurrentHashMap<String, String> cache = null;

    private ConfigDao() {
        loadCache();
    }

    public static synchronized ConfigDao getInstance() {
        return Loader.INSTANCE;
    }

    /**
     * Holder class: INSTANCE is created, and the table read, when getInstance first touches
     * Loader, not when ConfigDao itself is loaded.
     */
    private static class Loader {
        static volatile ConfigDao INSTANCE = new ConfigDao();
    }

    /**
     * Any failure is logged and leaves the rows read so far in the map; the cursor is closed in
     * every case.
     */
    private void loadCache() {
        if (cache == null) {
            cache = new ConcurrentHashMap<>();
        } else {
            cache.clear();
        }

        Cursor cur = null;

        try {
            SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
            cur = db.rawQuery("SELECT * FROM " + BaseDao.CONFIG_TABLE_NAME, null);

            while (cur.moveToNext()) {
                String name = cur.getString(cur.getColumnIndex(BaseDao.CONFIG_COLUMN_NAME));
                String value = cur.getString(cur.getColumnIndex(BaseDao.CONFIG_COLUMN_VALUE));

                // ConcurrentHashMap rejects null values, so a NULL column becomes "" before the
                // put.
                if (value == null) {
                    value = "";
                }

                cache.put(name, value);
            }
        } catch (Throwable ex) {
            Log.e("Configs", ex.getLocalizedMessage(), ex);
            AppUtils.logException(ex);
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
    }

    /**
     * Returns the number of rows removed, or 0 when SQLite throws; the map entry is removed only
     * when at least one row was removed.
     */
    public Integer delete(String key) {
        try {
            SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();

            Integer count = db.delete(BaseDao.CONFIG_TABLE_NAME, BaseDao.CONFIG_COLUMN_NAME + " = ?", new String[]{key});

            if (count > 0) {
                cache.remove(key);
            }

            return count;
        } catch (Throwable ex) {
            AppUtils.logException(ex);
        }

        return 0;
    }

    public void deleteAll() {
        try {
            // The map is emptied before the table, so it stays empty even when the delete then
            // throws.
            cache.clear();
            SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
            db.delete(BaseDao.CONFIG_TABLE_NAME, "1 = 1", new String[]{});
        } catch (Throwable ex) {
            Log.e("ConfigDao", ex.getLocalizedMessage(), ex);
            AppUtils.logException(ex);
        }
    }

    public boolean exist(String key) {
        return cache.containsKey(key);
    }

    /**
     * A missing key and a key stored as "" both give ""; exist tells them apart.
     */
    public String getValue(String key) {
        if (cache.containsKey(key)) {
            return cache.get(key);
        } else {
            return "";
        }
    }

    public boolean insert(String key, String value) {
        try {
            SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();

            if (value == null) {
                value = "";
            }

            ContentValues values = new ContentValues();
            values.put(BaseDao.CONFIG_COLUMN_NAME, key);
            values.put(BaseDao.CONFIG_COLUMN_VALUE, value);

            // db.insert returns -1 on failure, such as a constraint conflict; then false is
            // returned and the map is left as it was.
            long res = db.insert(BaseDao.CONFIG_TABLE_NAME, null, values);

            if (res > 0) {
                cache.put(key, value);
                return true;
            }

        } catch (Throwable ex) {
            AppUtils.logException(ex);
        }

        return false;
    }

    public boolean update(String key, String value) {
        try {
            if (value == null) {
                value = "";
            }

            // An unchanged value skips the database; because getValue yields "" for a missing key,
            // update(key, "") on a missing key returns true without writing. A key with no row
            // updates nothing and gives false, since only insert creates rows.
            if (getValue(key).equals(value)) {
                return true;
            } else {
                SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();

                ContentValues values = new ContentValues();
                values.put(BaseDao.CONFIG_COLUMN_VALUE, value);

                long res = db.update(BaseDao.CONFIG_TABLE_NAME, values, BaseDao.CONFIG_COLUMN_NAME + " = ?", new String[]{key});

                if (res > 0) {
                    cache.remove(key);
                    cache.put(key, value);
                    return true;
                }
            }

        } catch (Throwable ex) {
            AppUtils.logException(ex);
        }

        return false;
    }
}
