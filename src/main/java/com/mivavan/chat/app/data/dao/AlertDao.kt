package com.mivavan.chat.app.data.dao

import android.content.ContentValues
import android.database.Cursor
import com.mivavan.chat.app.util.AppUtils
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reads and writes the server alerts kept in the alert_msg table, one row per alert name.
 */
@Singleton
class AlertDao @Inject constructor(private val baseDao: BaseDao) {

    /**
     * The name column is unique, so inserting a name that already exists gives false instead of a
     * second row.
     */
    fun insert(name: String, value: String): Boolean {
        return try {
            val values = ContentValues().apply {
                put(BaseDao.ALERT_COLUMN_NAME, name)
                put(BaseDao.ALERT_COLUMN_VALUE, value)
            }
            baseDao.writableDatabase.insert(BaseDao.ALERT_TABLE_NAME, null, values) > 0
        } catch (e: Throwable) {
            AppUtils.logException(e)
            false
        }
    }

    /**
     * False when no row has this name; update never creates the row.
     */
    fun update(name: String, value: String): Boolean {
        return try {
            val values = ContentValues().apply {
                put(BaseDao.ALERT_COLUMN_VALUE, value)
            }
            baseDao.writableDatabase.update(
                BaseDao.ALERT_TABLE_NAME,
                values,
                BaseDao.ALERT_COLUMN_NAME + " = ?",
                arrayOf(name)
            ) > 0
        } catch (e: Throwable) {
            AppUtils.logException(e)
            false
        }
    }

    /**
     * True even when no row matched; only an exception gives false.
     */
    fun delete(name: String): Boolean {
        return try {
            baseDao.writableDatabase.delete(
                BaseDao.ALERT_TABLE_NAME,
                BaseDao.ALERT_COLUMN_NAME + " = ?",
                arrayOf(name)
            )
            true
        } catch (e: Throwable) {
            AppUtils.logException(e)
            false
        }
    }

    fun deleteAll(): Boolean {
        return try {
            baseDao.writableDatabase.delete(BaseDao.ALERT_TABLE_NAME, "1 = 1", arrayOf())
            true
        } catch (e: Throwable) {
            AppUtils.logException(e)
            false
        }
    }

    /**
     * Every alert by name, in the order the rows were stored (ascending id), so the first entry is
     * the oldest alert. A null value reads as "". On an error the rows read so far are returned.
     */
    fun getAll(): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        var cursor: Cursor? = null
        try {
            cursor = baseDao.writableDatabase.rawQuery(
                "SELECT ${BaseDao.ALERT_COLUMN_NAME}, ${BaseDao.ALERT_COLUMN_VALUE} FROM ${BaseDao.ALERT_TABLE_NAME} ORDER BY ${BaseDao.ALERT_COLUMN_ID}",
                null
            )
            while (cursor.moveToNext()) {
                val name = cursor.getString(cursor.getColumnIndexOrThrow(BaseDao.ALERT_COLUMN_NAME))
                val value = cursor.getString(cursor.getColumnIndexOrThrow(BaseDao.ALERT_COLUMN_VALUE)) ?: ""
                result[name] = value
            }
        } catch (e: Throwable) {
            AppUtils.logException(e)
        } finally {
            cursor?.close()
        }
        return result
    }
}
