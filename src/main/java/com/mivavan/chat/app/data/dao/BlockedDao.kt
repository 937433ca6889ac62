/*
 * Keeps a local list of blocked profiles in the blocked table, with lookups, updates and deletes
 * keyed by id_profile rather than the integer id. Writes copy age, gender, nick, profile id and
 * image/thumb strings from a TalkChat; reads rebuild TalkChat objects with at most one
 * ImageProfile. Every method goes through the shared BaseDao helper and turns failures into a
 * logged exception plus a false, 0 or partial-list result instead of throwing. listAll also drops
 * and recreates the table through BaseDao.createTableBlocked when a query error comes with missing
 * columns.
 */
package com.mivavan.chat.app.data.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import com.mivavan.chat.app.data.entity.ImageProfile
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.util.AppUtils
import java.util.ArrayList
import java.util.Objects
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BlockedDao @Inject constructor(
    private val baseDao: BaseDao
) {
    /**
     * Returns true whenever no exception is thrown, even if no row had this idProfile. Every row
     * with that id is removed, duplicates included.
     */
    fun delete(idProfile: String): Boolean {
        return try {
            baseDao.writableDatabase.delete(
                BaseDao.BLOCKED_TABLE_NAME,
                BaseDao.BLOCKED_COLUMN_ID_PROFILE + " = ?",
                arrayOf(idProfile)
            )
            true
        } catch (e: Throwable) {
            AppUtils.logException(e)
            false
        }
    }

    fun deleteAll(): Boolean {
        return try {
            // The always-true where clause removes every row. The result is true whether or not
            // the table had rows.
            baseDao.writableDatabase.delete(
                BaseDao.BLOCKED_TABLE_NAME,
                "1 = 1",
                arrayOf()
            )
            true
        } catch (e: Throwable) {
            AppUtils.logException(e)
            false
        }
    }

    /**
     * Returns the new row id, -1 when SQLiteDatabase.insert reports a failure, or 0 when an
     * exception escapes. id_profile has no unique constraint, so inserting the same profile twice
     * leaves two rows.
     */
    fun insert(talk: TalkChat): Long {
        return try {
            val db = baseDao.writableDatabase
            val values = ContentValues().apply {
                put(BaseDao.BLOCKED_COLUMN_AGE, talk.age)
                put(BaseDao.BLOCKED_COLUMN_GENDER, talk.gender)
                put(BaseDao.BLOCKED_COLUMN_ID_PROFILE, talk.idProfile)
                put(BaseDao.BLOCKED_COLUMN_IMAGE_PROFILE, talk.image())
                put(BaseDao.BLOCKED_COLUMN_IMAGE_PROFILE_THUMB, talk.thumb())
                put(BaseDao.BLOCKED_COLUMN_NICK, talk.nick)
            }
            db.insert(BaseDao.BLOCKED_TABLE_NAME, null, values)
        } catch (e: Throwable) {
            AppUtils.logException(e)
            0
        }
    }

    fun listAll(): List<TalkChat> {
        val list = ArrayList<TalkChat>()
        val db = baseDao.writableDatabase
        var res: Cursor? = null
        try {
            res = db.rawQuery(
                "SELECT id, id_profile, nick, age, gender, image, image_thumb FROM ${BaseDao.BLOCKED_TABLE_NAME}",
                arrayOf()
            )
            while (res.moveToNext()) {
                list.add(populateFromCursor(res))
            }
        } catch (e: SQLException) {
            // Recreate the table only if it has an unexpected layout
            val layoutMismatch = try {
                // LIMIT 0 returns no rows but still exposes the column names, so getColumnIndex
                // shows which of the seven expected columns are missing. If this probe itself
                // throws, no recreate happens.
                db.rawQuery("SELECT * FROM ${BaseDao.BLOCKED_TABLE_NAME} LIMIT 0", arrayOf()).use { c ->
                    listOf("id", "id_profile", "nick", "age", "gender", "image", "image_thumb")
                        .any { c.getColumnIndex(it) < 0 }
                }
            } catch (t: Throwable) {
                false
            }
            if (layoutMismatch) {
                try {
                    // Dropping discards every stored block before the table is rebuilt with the
                    // current layout.
                    db.execSQL("DROP TABLE ${BaseDao.BLOCKED_TABLE_NAME};")
                    baseDao.createTableBlocked(db)
                } catch (e: Throwable) {
                    AppUtils.logException(e)
                }
            }
            AppUtils.logException(e)
        } catch (e: Throwable) {
            // A null required field makes requireNonNull in populateFromCursor throw, and it is
            // caught here. Rows read before it are still returned; for example, a null nick in the
            // third row yields a two-item list.
            AppUtils.logException(e)
        } finally {
            res?.close()
        }
        return list
    }

    fun updateDetail(talkChat: TalkChat): Boolean {
        return try {
            val db = baseDao.writableDatabase
            val values = ContentValues().apply {
                put(BaseDao.BLOCKED_COLUMN_AGE, talkChat.age)
                put(BaseDao.BLOCKED_COLUMN_GENDER, talkChat.gender)
                put(BaseDao.BLOCKED_COLUMN_IMAGE_PROFILE, talkChat.image())
                put(BaseDao.BLOCKED_COLUMN_IMAGE_PROFILE_THUMB, talkChat.thumb())
                put(BaseDao.BLOCKED_COLUMN_NICK, talkChat.nick)
            }
            // idProfile is only the match key and is never written. The result is true when at
            // least one row changed, and with duplicate rows all of them are updated.
            val resId = db.update(
                BaseDao.BLOCKED_TABLE_NAME,
                values,
                BaseDao.BLOCKED_COLUMN_ID_PROFILE + " = ?",
                arrayOf(talkChat.idProfile)
            )
            resId > 0
        } catch (e: Throwable) {
            AppUtils.logException(e)
            false
        }
    }

    private fun populateFromCursor(res: Cursor): TalkChat {
        val id = res.getLong(res.getColumnIndexOrThrow(BaseDao.BLOCKED_COLUMN_ID))
        val nick = res.getString(res.getColumnIndexOrThrow(BaseDao.BLOCKED_COLUMN_NICK))
        val age = res.getInt(res.getColumnIndexOrThrow(BaseDao.BLOCKED_COLUMN_AGE))
        val idProfile = res.getString(res.getColumnIndexOrThrow(BaseDao.BLOCKED_COLUMN_ID_PROFILE))
        val gender = res.getString(res.getColumnIndexOrThrow(BaseDao.BLOCKED_COLUMN_GENDER))
        val thumbUrl =
            res.getString(res.getColumnIndexOrThrow(BaseDao.BLOCKED_COLUMN_IMAGE_PROFILE_THUMB))
        val imageUrl =
            res.getString(res.getColumnIndexOrThrow(BaseDao.BLOCKED_COLUMN_IMAGE_PROFILE))
        val list = ArrayList<ImageProfile>()
        // An image entry is built only when the thumb is non-empty. The full image URL must then
        // be non-null, or requireNonNull throws and listAll stops reading.
        if (!AppUtils.isEmpty(thumbUrl)) {
            list.add(ImageProfile(Objects.requireNonNull(imageUrl), Objects.requireNonNull(thumbUrl)))
        }

        return TalkChat(
            id,
            Objects.requireNonNull(idProfile),
            Objects.requireNonNull(nick),
            age,
            Objects.requireNonNull(gender),
            list,
        )
    }
}
