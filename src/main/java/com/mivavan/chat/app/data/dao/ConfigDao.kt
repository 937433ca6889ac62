package com.mivavan.chat.app.data.dao

import android.content.ContentValues
import android.database.Cursor
import android.util.Log
import com.mivavan.chat.app.util.AppUtils
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Dao para ler e escrever dados das configurações.
 */
@Singleton
class ConfigDao @Inject constructor(private val baseDao: BaseDao) {

    /**
     * Adds a row to the configuracao table and returns true only when the returned row id is above
     * zero; SQLiteDatabase.insert returns -1 on failure, and any thrown error is logged and also
     * yields false. It does not replace an existing name, so use update for that.
     */
    fun insert(name: String, value: String): Boolean {
        return try {
            val db = baseDao.writableDatabase
            val values = ContentValues().apply {
                put("name", name)
                put("value", value)
            }
            val code = db.insert("configuracao", null, values)
            code > 0
        } catch (e: Throwable) {
            AppUtils.logException(e)
            false
        }
    }

    /**
     * Does the same as insert, but writes to the separate eternal table, which deleteAll never
     * clears.
     */
    fun insertEternal(name: String, value: String): Boolean {
        return try {
            val db = baseDao.writableDatabase
            val values = ContentValues().apply {
                put("name", name)
                put("value", value)
            }
            val code = db.insert("eternal", null, values)
            code > 0
        } catch (e: Throwable) {
            AppUtils.logException(e)
            false
        }
    }

    fun update(name: String, value: String): Boolean {
        return try {
            val db = baseDao.writableDatabase

            val values = ContentValues().apply {
                put("value", value)
            }
            val selection = "name = ?"
            val selectionArgs = arrayOf(name)
            val count = db.update(
                "configuracao",
                values,
                selection,
                selectionArgs
            )
            // The count is the number of matched rows, so a name with no row yields false and
            // nothing is inserted. Callers must call insert themselves when this fails.
            count > 0
        } catch (e: Throwable) {
            AppUtils.logException(e)
            false
        }
    }

    /**
     * Does the same as update, but against the eternal table.
     */
    fun updateEternal(name: String, value: String): Boolean {
        return try {
            val db = baseDao.writableDatabase

            val values = ContentValues().apply {
                put("value", value)
            }
            val selection = "name = ?"
            val selectionArgs = arrayOf(name)
            val count = db.update(
                "eternal",
                values,
                selection,
                selectionArgs
            )
            count > 0
        } catch (e: Throwable) {
            AppUtils.logException(e)
            false
        }
    }

    fun delete(name: String): Boolean {
        return try {
            val db = baseDao.writableDatabase
            // The affected row count is ignored, so this returns true even when no row had that
            // name; false means only that an exception was caught.
            db.delete("configuracao", "name = ?", arrayOf(name))
            true
        } catch (e: Throwable) {
            AppUtils.logException(e)
            false
        }
    }

    fun deleteAll(): Boolean {
        return try {
            val db = baseDao.writableDatabase
            // The always-true "1 = 1" clause makes this remove every row of configuracao while
            // leaving the eternal table untouched.
            db.delete("configuracao", "1 = 1", emptyArray())
            true
        } catch (e: Throwable) {
            Log.e("ConfigDao", e.localizedMessage, e)
            AppUtils.logException(e)
            false
        }
    }

    fun getAll(): Map<String, String> {
        // ConcurrentHashMap rejects null keys and values. A null value is therefore mapped to "",
        // while a null name throws inside the loop, and the map built so far is returned.
        val result = ConcurrentHashMap<String, String>()
        var cursor: Cursor? = null

        try {
            val db = baseDao.writableDatabase
            val sql = "SELECT * FROM configuracao"
            cursor = db.rawQuery(sql, null)

            // If several rows share a name, the last one read overwrites the earlier ones in the
            // map.
            while (cursor.moveToNext()) {
                val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                val value = cursor.getString(cursor.getColumnIndexOrThrow("value")) ?: ""
                result[name] = value
            }
        } catch (e: Throwable) {
            Log.e("Configs", e.localizedMessage, e)
            AppUtils.logException(e)
        } finally {
            // The cursor is closed on every path, including when rawQuery itself threw and it is
            // still null.
            cursor?.close()
        }

        return result
    }

    /**
     * Reads the eternal table the same way getAll reads configuracao, with the same null and error
     * handling.
     */
    fun getAllEternal(): Map<String, String> {
        val result = ConcurrentHashMap<String, String>()
        var cursor: Cursor? = null

        try {
            val db = baseDao.writableDatabase
            val sql = "SELECT * FROM eternal"
            cursor = db.rawQuery(sql, null)

            while (cursor.moveToNext()) {
                val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                val value = cursor.getString(cursor.getColumnIndexOrThrow("value")) ?: ""
                result[name] = value
            }
        } catch (e: Throwable) {
            Log.e("EternalCache", e.localizedMessage, e)
            AppUtils.logException(e)
        } finally {
            cursor?.close()
        }

        return result
    }

    /**
     * Retorna o valor da configuração eterna correspondente ao nome informado, ou uma string vazia se não existir.
     */
    fun getEternalValue(name: String): String {
        // Opening the database sits outside the try, so a failure here propagates to the caller
        // instead of producing "".
        val db = baseDao.writableDatabase
        var cursor: Cursor? = null

        return try {
            cursor = db.rawQuery(
                "SELECT value FROM eternal WHERE name = ? LIMIT 1",
                arrayOf(name)
            )
            // LIMIT 1 together with moveToFirst reads at most one row. A missing name, a stored
            // null and a caught error all return "", so the three cases look the same.
            if (cursor.moveToFirst()) {
                val value = cursor.getString(cursor.getColumnIndexOrThrow("value"))
                value ?: ""
            } else {
                ""
            }
        } catch (e: Throwable) {
            AppUtils.logException(e)
            ""
        } finally {
            cursor?.close()
        }
    }

    /**
     * Retorna o valor da configuração correspondente ao nome informado, ou uma string vazia se não existir.
     */
    fun getValue(name: String): String {
        // As in getEternalValue, only this database access can throw past the method; the query
        // and the read fall back to "".
        val db = baseDao.writableDatabase
        var cursor: Cursor? = null

        return try {
            cursor = db.rawQuery(
                "SELECT value FROM configuracao WHERE name = ? LIMIT 1",
                arrayOf(name)
            )
            if (cursor.moveToFirst()) {
                val value = cursor.getString(cursor.getColumnIndexOrThrow("value"))
                value ?: ""
            } else {
                ""
            }
        } catch (e: Throwable) {
            AppUtils.logException(e)
            ""
        } finally {
            cursor?.close()
        }
    }
}
