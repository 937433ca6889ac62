/*
 * Stores, reads and removes sync rows through the shared BaseDao database. insert writes a Sync
 * and sets its id from the new row, load rebuilds Sync objects for one or more types, and the
 * delete methods remove rows by id, by type or all at once. The type is stored as its integer
 * value and turned back into a SyncType on load, so getValue and getInstance must map the same
 * numbers.
 */
package com.mivavan.chat.app.data.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.mivavan.chat.app.data.entity.Sync;
import com.mivavan.chat.app.data.entity.type.SyncType;
import com.mivavan.chat.app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Access to the sync table, one instance per app through injection. Every method logs and
 * swallows its errors instead of throwing.
 */
@Singleton
public class SyncDao {

    private final BaseDao baseDao;

	public void insert(@NonNull Sync sync) {
		try {
            SQLiteDatabase database = baseDao.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(BaseDao.SYNC_COLUMN_TYPE, sync.getType().getValue());
            values.put(BaseDao.SYNC_COLUMN_VALUE, sync.getValue());
            values.put(BaseDao.SYNC_COLUMN_EMIT, sync.getEmit());

            // With CONFLICT_REPLACE a row that clashes with a unique constraint replaces the old
            // one instead of failing; the returned row id, or -1 when SQLite reports an error,
            // becomes the Sync's id.
            sync.setId(database.insertWithOnConflict(BaseDao.SYNC_TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE));
        }
        catch (Throwable e) {
            AppUtils.logException(e);
        }
	}

	public Integer delete(@NonNull long oid){
        try	{
            // Returns the number of rows with this id; the 0 below is reached only when the call
            // throws.
            return baseDao.getWritableDatabase().delete(BaseDao.SYNC_TABLE_NAME, BaseDao.SYNC_COLUMN_ID + " = ?", new String[] {String.valueOf(oid)});
        } catch(Throwable e) {
            AppUtils.logException(e);
        }

        return 0;
	}

	public Integer delete(@NonNull Sync sync, Object[] args){
        try	{
            // Any string answer other than "nok" confirms the sync entry
            for (Object arg : args) {
                if (arg instanceof String) {
                    if (!"nok".equals(arg)) {
                        return delete(sync.getId());
                    }
                }
            }
        } catch(Throwable e) {
            AppUtils.logException(e);
        }

        return 0;
	}

	public void deleteAll(){
        try	{
            // A where clause true for every row, with no placeholders and so an empty argument
            // array.
            baseDao.getWritableDatabase().delete(BaseDao.SYNC_TABLE_NAME, "1 = 1", new String[] {});
        } catch(Throwable e) {
            AppUtils.logException(e);
        }
	}

	public void deleteByType(@NonNull SyncType syncType){
        try	{
            baseDao.getWritableDatabase().delete(BaseDao.SYNC_TABLE_NAME, BaseDao.SYNC_COLUMN_TYPE + " = ?", new String[] {String.valueOf(syncType.getValue())});
        } catch(Throwable e) {
            AppUtils.logException(e);
        }
	}

	@NonNull
	public List<Sync> load(@NonNull SyncType... args){
        List<Sync> ret = new ArrayList<>();

        // One query per type in argument order, so rows come back grouped by the order the types
        // were passed; a repeated type adds its rows twice, and no types give an empty list.
        for (SyncType type : args) {
            Cursor cursor = null;

            try {
                cursor = baseDao.getWritableDatabase().rawQuery("SELECT * FROM " + BaseDao.SYNC_TABLE_NAME + " WHERE " + BaseDao.SYNC_COLUMN_TYPE + " = ?", new String[]{String.valueOf(type.getValue())});

                while(cursor.moveToNext()) {
                    Sync sync = new Sync();
                    sync.setId(cursor.getLong(cursor.getColumnIndex(BaseDao.SYNC_COLUMN_ID)));
                    sync.setValue(cursor.getString(cursor.getColumnIndex(BaseDao.SYNC_COLUMN_VALUE)));
                    sync.setEmit(cursor.getString(cursor.getColumnIndex(BaseDao.SYNC_COLUMN_EMIT)));
                    sync.setType(SyncType.Companion.getInstance(cursor.getInt(cursor.getColumnIndex(BaseDao.SYNC_COLUMN_TYPE))));
                    ret.add(sync);
                }
            } catch(Throwable e) {
                // A failing query or row read keeps the rows already added and moves on to the
                // next type.
                AppUtils.logException(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return ret;
	}

	@Inject
	public SyncDao(BaseDao baseDao) {
		this.baseDao = baseDao;
	}
}
