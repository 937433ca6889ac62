/*
 * Manages Sync rows in a SQLite table through the shared BaseDao database, behind a lazily built
 * singleton. load reads rows by type, and insert adds a row and records its row id on the Sync.
 * The delete methods remove rows by server id. Database failures are logged to Crashlytics instead
 * of being thrown.
 */
package com.br.tallania.dao;

import static com.br.tallania.dao.BaseDao.*;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.br.tallania.entity.Sync;
import com.br.tallania.entity.type.SyncType;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Class DAO used to manage {@link Sync} database.
 */
public class SyncDao {

    private static SyncDao instance;

    /**
     * Synchronized so that concurrent first calls build a single instance.
     */
    public synchronized static SyncDao getInstance() {
        if (instance == null) {
            instance = new SyncDao();
        }
        return instance;
    }

    private SyncDao() {
    }

    /**
     * Runs one query per requested type and joins the results in argument order. A failure on one
     * type is logged and loading goes on with the next, so the result can be partial; passing no
     * types gives an empty list.
     */
    public List<Sync> load(SyncType... types) {
        List<Sync> list = new ArrayList<>();
        for (SyncType type : types) {
            Cursor cursor = null;
            try {
                SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
                String selectQuery = "SELECT * FROM " + SYNC_TABLE_NAME + " WHERE " + SYNC_COLUMN_TYPE + " = ?";
                cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(type.getValue())});
                while (cursor.moveToNext()) {
                    Sync aux = new Sync();
                    aux.setId(cursor.getLong(cursor.getColumnIndex(SYNC_COLUMN_ID)));
                    aux.setIdServer(cursor.getString(cursor.getColumnIndex(SYNC_COLUMN_ID_SERVER)));
                    aux.setValue(cursor.getString(cursor.getColumnIndex(SYNC_COLUMN_VALUE)));
                    aux.setEmit(cursor.getString(cursor.getColumnIndex(SYNC_COLUMN_EMIT)));
                    aux.setType(SyncType.getInstance(cursor.getInt(cursor.getColumnIndex(SYNC_COLUMN_TYPE))));
                    list.add(aux);
                }
            } catch (Throwable throwable) {
                Crashlytics.logException(throwable);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return list;
    }

    public void insert(Sync sync) {
        try {
            SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(SYNC_COLUMN_ID_SERVER, sync.getIdServer());
            values.put(SYNC_COLUMN_TYPE, sync.getType().getValue());
            values.put(SYNC_COLUMN_VALUE, sync.getValue());
            values.put(SYNC_COLUMN_EMIT, sync.getEmit());
            long id = db.insert(SYNC_TABLE_NAME, null, values);
            // SQLite returns -1 when the insert fails, and that value is stored as the id too.
            sync.setId(id);
        } catch (Throwable throwable) {
            Crashlytics.logException(throwable);
        }
    }

    /**
     * Returns the number of rows removed with this server id, or 0 when none matched or the delete
     * threw.
     */
    public Integer delete(String idServer) {
        try {
            SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
            return db.delete(SYNC_TABLE_NAME, SYNC_COLUMN_ID_SERVER + " = ?", new String[]{idServer});
        } catch (Throwable throwable) {
            Crashlytics.logException(throwable);
        }
        return 0;
    }

    /**
     * Deletes the sync's rows only if some parameter is the string ok in any case; e.g. params
     * {200, "OK"} trigger the delete. Otherwise, including for a null array, it returns 0.
     */
    public Integer delete(Sync sync, Object[] params) {
        try {
            for (Object data : params) {
                if (data instanceof String && ((String) data).equalsIgnoreCase("ok")) {
                    return delete(sync.getIdServer());
                }
            }
        } catch (Throwable throwable) {
            Crashlytics.logException(throwable);
        }
        return 0;
    }

}
