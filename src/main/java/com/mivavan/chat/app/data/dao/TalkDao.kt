package com.mivavan.chat.app.data.dao

import android.content.ContentValues
import android.database.Cursor
import com.google.gson.reflect.TypeToken
import com.mivavan.chat.app.data.entity.ImageProfile
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.UnreadCount
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.data.entity.type.StatusType
import com.mivavan.chat.app.util.AppUtils
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reads and writes the talk table (conversa). It keeps no state: TalkRepository pairs it with
 * TalkMemoryCache. A talk is addressed by its server id (id_server), by its profile (id_pessoa) or
 * by its local row id. Every read also brings the talk's last message, joined from the message
 * table through last_msg_id.
 */
@Singleton
class TalkDao @Inject constructor(private val baseDao: BaseDao) {

    companion object {
        /**
         * Talks with the most recent activity first; equal times keep the newer row first.
         */
        @JvmStatic
        fun sortTalks(talks: MutableList<TalkChat>) {
            talks.sortWith(
                compareByDescending<TalkChat> { it.lastUpdate.time }.thenByDescending { it.id }
            )
        }

        private const val LAST_MESSAGE_ID = "m_id"
        private const val LAST_MESSAGE_ID_SERVER = "m_id_server"
        private const val LAST_MESSAGE_ID_PROFILE = "m_id_profile"
        private const val LAST_MESSAGE_MSG = "m_msg"
        private const val LAST_MESSAGE_STATUS = "m_status"
        private const val LAST_MESSAGE_DATE_TIME = "m_date"
        private const val LAST_MESSAGE_TYPE = "m_type"
        private const val LAST_MESSAGE_MINE = "m_mine"

        /**
         * Every talk column plus the last message's columns under the m_ aliases above, so they do
         * not clash with the talk's own id, id_pessoa and situacao.
         */
        private const val SELECT_TALK =
            "SELECT t.*, " +
                "m.${BaseDao.MESSAGE_COLUMN_ID} AS $LAST_MESSAGE_ID, " +
                "m.${BaseDao.MESSAGE_COLUMN_ID_SERVER} AS $LAST_MESSAGE_ID_SERVER, " +
                "m.${BaseDao.MESSAGE_COLUMN_ID_PROFILE} AS $LAST_MESSAGE_ID_PROFILE, " +
                "m.${BaseDao.MESSAGE_COLUMN_MSG} AS $LAST_MESSAGE_MSG, " +
                "m.${BaseDao.MESSAGE_COLUMN_STATUS} AS $LAST_MESSAGE_STATUS, " +
                "m.${BaseDao.MESSAGE_COLUMN_DATE_TIME} AS $LAST_MESSAGE_DATE_TIME, " +
                "m.${BaseDao.MESSAGE_COLUMN_TYPE} AS $LAST_MESSAGE_TYPE, " +
                "m.${BaseDao.MESSAGE_COLUMN_MINE} AS $LAST_MESSAGE_MINE " +
                "FROM ${BaseDao.TALK_TABLE_NAME} t LEFT JOIN ${BaseDao.MESSAGE_TABLE_NAME} m " +
                "ON m.${BaseDao.MESSAGE_COLUMN_ID} = t.${BaseDao.TALK_COLUMN_LAST_MESSAGE_ID}"

        private const val ORDER_RECENT =
            " ORDER BY t.${BaseDao.TALK_COLUMN_LAST_UPDATE} DESC, t.${BaseDao.TALK_COLUMN_ID} DESC"

        private fun Boolean.toInt(): Int = if (this) 1 else 0

        /** Int lists (interests, orientation) are stored as comma-separated numbers. */
        private fun List<Int>.joinCodes(): String = joinToString(",")

        private fun String?.splitCodes(): List<Int> =
            this.orEmpty().split(",").mapNotNull { it.trim().toIntOrNull() }
    }

    /**
     * Returns the new row id, -1 when SQLite rejects the row, or 0 on an exception. Nothing here
     * checks for an existing talk with the same profile or server id; TalkRepository does.
     */
    fun insert(talk: TalkChat): Long {
        return try {
            val values = detailValues(talk).apply {
                put(BaseDao.TALK_COLUMN_ID_PROFILE, talk.idProfile)
                put(BaseDao.TALK_COLUMN_ID_SERVER, talk.idServer)
                put(BaseDao.TALK_COLUMN_LAST_UPDATE, talk.lastUpdate.time)
                put(BaseDao.TALK_COLUMN_LAST_MESSAGE_ID, talk.lastMessageId)
                put(BaseDao.TALK_COLUMN_STATUS, talk.status.value)
                put(BaseDao.TALK_COLUMN_BLOCKED, talk.isBlocked.toInt())
                put(BaseDao.TALK_COLUMN_FAVORITE, talk.isFavorite.toInt())
                put(BaseDao.TALK_COLUMN_VERIFY_IMAGES, talk.isVerifyImages.toInt())
                put(BaseDao.TALK_COLUMN_ALLOW_IMAGES, talk.isAllowImages.toInt())
                put(BaseDao.TALK_COLUMN_UNREAD, talk.news)
                put(BaseDao.TALK_COLUMN_BACKGROUND, talk.background)
            }
            baseDao.writableDatabase.insert(BaseDao.TALK_TABLE_NAME, null, values)
        } catch (e: Throwable) {
            AppUtils.logException(e)
            0
        }
    }

    /**
     * Rewrites the profile columns (nick, gender, age, images and the profile attributes) of every
     * row with this talk's profile. Server id, favourite, unread and last message stay as they
     * are. True only if a row changed.
     */
    fun updateDetail(talk: TalkChat): Boolean {
        return update(
            detailValues(talk),
            BaseDao.TALK_COLUMN_ID_PROFILE + " = ?",
            arrayOf(talk.idProfile)
        )
    }

    /**
     * Deletes the talk with this server id. True whenever no exception is thrown, even when no row
     * matched.
     */
    fun delete(idTalk: String): Boolean {
        return try {
            baseDao.writableDatabase.delete(
                BaseDao.TALK_TABLE_NAME,
                BaseDao.TALK_COLUMN_ID_SERVER + " = ?",
                arrayOf(idTalk)
            )
            true
        } catch (e: Throwable) {
            AppUtils.logException(e)
            false
        }
    }

    fun deleteAll(): Boolean {
        return try {
            baseDao.writableDatabase.delete(BaseDao.TALK_TABLE_NAME, "1 = 1", arrayOf())
            true
        } catch (e: Throwable) {
            AppUtils.logException(e)
            false
        }
    }

    /**
     * Deletes the rows with these local ids and returns how many went, 0 on an error.
     */
    fun deleteByIds(ids: List<Long>): Int {
        if (ids.isEmpty()) return 0
        return try {
            baseDao.writableDatabase.delete(
                BaseDao.TALK_TABLE_NAME,
                BaseDao.TALK_COLUMN_ID + " IN (" + ids.joinToString(",") { "?" } + ")",
                ids.map { it.toString() }.toTypedArray()
            )
        } catch (e: Throwable) {
            AppUtils.logException(e)
            0
        }
    }

    /**
     * Local ids of the rows that repeat an earlier row: the same profile, or the same non-empty
     * server id, as a row with a lower id. The lowest id of each group is kept out of the result.
     */
    fun findDuplicateIds(): List<Long> {
        val ids = ArrayList<Long>()
        var cursor: Cursor? = null
        try {
            cursor = baseDao.writableDatabase.rawQuery(
                "SELECT ${BaseDao.TALK_COLUMN_ID} FROM ${BaseDao.TALK_TABLE_NAME} WHERE " +
                    "${BaseDao.TALK_COLUMN_ID} NOT IN (SELECT MIN(${BaseDao.TALK_COLUMN_ID}) FROM ${BaseDao.TALK_TABLE_NAME} GROUP BY ${BaseDao.TALK_COLUMN_ID_PROFILE}) " +
                    "OR (IFNULL(${BaseDao.TALK_COLUMN_ID_SERVER}, '') <> '' AND ${BaseDao.TALK_COLUMN_ID} NOT IN (" +
                    "SELECT MIN(${BaseDao.TALK_COLUMN_ID}) FROM ${BaseDao.TALK_TABLE_NAME} " +
                    "WHERE IFNULL(${BaseDao.TALK_COLUMN_ID_SERVER}, '') <> '' GROUP BY ${BaseDao.TALK_COLUMN_ID_SERVER}))",
                null
            )
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0))
            }
        } catch (e: Throwable) {
            AppUtils.logException(e)
        } finally {
            cursor?.close()
        }
        return ids
    }

    /**
     * The talk with this server id, with its last message, or null. Same row as
     * loadFromDatabase.
     */
    fun get(idTalk: String): TalkChat? = loadFromDatabase(idTalk)

    /**
     * The talk with this server id, with its last message. An empty id, a missing row or an error
     * gives null.
     */
    fun loadFromDatabase(idTalk: String): TalkChat? {
        if (AppUtils.isEmpty(idTalk)) return null
        return queryTalks(
            "$SELECT_TALK WHERE t.${BaseDao.TALK_COLUMN_ID_SERVER} = ? LIMIT 1",
            arrayOf(idTalk)
        ).firstOrNull()
    }

    /**
     * The talk with this profile, or null for a null or empty id. With duplicate rows the oldest
     * one is returned.
     */
    fun getByProfile(idProfile: String?): TalkChat? {
        if (idProfile == null || AppUtils.isEmpty(idProfile)) return null
        return queryTalks(
            "$SELECT_TALK WHERE t.${BaseDao.TALK_COLUMN_ID_PROFILE} = ? ORDER BY t.${BaseDao.TALK_COLUMN_ID} LIMIT 1",
            arrayOf(idProfile)
        ).firstOrNull()
    }

    /**
     * Unread messages summed over all talks, and the number of talks that have any. Zero counts
     * on an error.
     */
    fun getUnreadCount(): UnreadCount {
        val count = UnreadCount()
        var cursor: Cursor? = null
        try {
            cursor = baseDao.writableDatabase.rawQuery(
                "SELECT COUNT(*), IFNULL(SUM(${BaseDao.TALK_COLUMN_UNREAD}), 0) FROM ${BaseDao.TALK_TABLE_NAME} WHERE ${BaseDao.TALK_COLUMN_UNREAD} > 0",
                null
            )
            if (cursor.moveToFirst()) {
                count.totalTalks = cursor.getLong(0)
                count.totalMessages = cursor.getLong(1)
            }
        } catch (e: Throwable) {
            AppUtils.logException(e)
        } finally {
            cursor?.close()
        }
        return count
    }

    /**
     * One page of talks, most recent activity first: limit rows after skipping fromContinue rows.
     * With filterFavorite only favourite talks count.
     */
    fun listFromDatabase(filterFavorite: Boolean, limit: Int, fromContinue: Long): List<TalkChat> {
        val where = if (filterFavorite) " WHERE t.${BaseDao.TALK_COLUMN_FAVORITE} = 1" else ""
        return queryTalks(
            "$SELECT_TALK$where$ORDER_RECENT LIMIT ? OFFSET ?",
            arrayOf(limit.toString(), fromContinue.toString())
        )
    }

    /**
     * Talks whose last activity is older than lastUpdate (milliseconds), favourites included; the
     * caller decides which to delete.
     */
    fun listFromDatabaseClean(lastUpdate: Long): List<TalkChat> {
        return queryTalks(
            "$SELECT_TALK WHERE t.${BaseDao.TALK_COLUMN_LAST_UPDATE} < ?$ORDER_RECENT",
            arrayOf(lastUpdate.toString())
        )
    }

    /**
     * An open cursor over the talks whose nick contains nickSearch, most recent first, read with
     * populateFromCursor; the caller closes it. A blank search or an error gives null.
     */
    fun search(nickSearch: String?): Cursor? {
        if (nickSearch == null || nickSearch.isBlank()) return null
        return try {
            baseDao.writableDatabase.rawQuery(
                "$SELECT_TALK WHERE t.${BaseDao.TALK_COLUMN_NICK} LIKE ?$ORDER_RECENT",
                arrayOf("%" + nickSearch.trim() + "%")
            )
        } catch (e: Throwable) {
            AppUtils.logException(e)
            null
        }
    }

    fun resetNews(idTalk: String): Boolean = updateByTalk(idTalk) {
        put(BaseDao.TALK_COLUMN_UNREAD, 0)
    }

    fun updateAllowImages(idTalk: String, value: Boolean): Boolean = updateByTalk(idTalk) {
        put(BaseDao.TALK_COLUMN_ALLOW_IMAGES, value.toInt())
    }

    fun updateVerifyImages(idTalk: String, value: Boolean): Boolean = updateByTalk(idTalk) {
        put(BaseDao.TALK_COLUMN_VERIFY_IMAGES, value.toInt())
    }

    fun updateFavorite(idTalk: String, favorite: Boolean): Boolean = updateByTalk(idTalk) {
        put(BaseDao.TALK_COLUMN_FAVORITE, favorite.toInt())
    }

    fun updateBackground(idTalk: String, background: String): Boolean = updateByTalk(idTalk) {
        put(BaseDao.TALK_COLUMN_BACKGROUND, background)
    }

    /**
     * Sets the server id of the talk with this profile.
     */
    fun updateIdServer(idProfile: String, idServer: String): Boolean {
        return update(
            ContentValues().apply { put(BaseDao.TALK_COLUMN_ID_SERVER, idServer) },
            BaseDao.TALK_COLUMN_ID_PROFILE + " = ?",
            arrayOf(idProfile)
        )
    }

    /**
     * Sets the server id of the row with this local id.
     */
    fun updateIdServerById(id: Long, idServer: String): Boolean {
        return update(
            ContentValues().apply { put(BaseDao.TALK_COLUMN_ID_SERVER, idServer) },
            BaseDao.TALK_COLUMN_ID + " = ?",
            arrayOf(id.toString())
        )
    }

    /**
     * Writes the last message id, the last activity time (milliseconds) and the unread count of
     * the talk with this server id.
     */
    fun updateLastMessage(idTalk: String, lastMessageId: Long, lastUpdateLong: Long, news: Long): Boolean =
        updateByTalk(idTalk) {
            put(BaseDao.TALK_COLUMN_LAST_MESSAGE_ID, lastMessageId)
            put(BaseDao.TALK_COLUMN_LAST_UPDATE, lastUpdateLong)
            put(BaseDao.TALK_COLUMN_UNREAD, news)
        }

    /**
     * Builds a talk from the current row of a cursor made by this DAO (search, or the private
     * queries). Its last message is set when the joined message row exists. Null text columns
     * read as empty, and images fall back to the single image/thumb pair of rows written before
     * the images column.
     */
    fun populateFromCursor(c: Cursor): TalkChat {
        fun text(column: String): String = c.getString(c.getColumnIndexOrThrow(column)) ?: ""
        fun int(column: String): Int = c.getInt(c.getColumnIndexOrThrow(column))
        fun long(column: String): Long = c.getLong(c.getColumnIndexOrThrow(column))

        val talk = TalkChat(
            idServer = text(BaseDao.TALK_COLUMN_ID_SERVER),
            idProfile = text(BaseDao.TALK_COLUMN_ID_PROFILE),
            isFavorite = int(BaseDao.TALK_COLUMN_FAVORITE) == 1,
            lastUpdate = Date(long(BaseDao.TALK_COLUMN_LAST_UPDATE)),
            languageCode = text(BaseDao.TALK_COLUMN_LANGUAGE_CODE),
            interests = text(BaseDao.TALK_COLUMN_INTERESTS).splitCodes(),
            relationshipIntent = int(BaseDao.TALK_COLUMN_RELATIONSHIP_INTENT),
            zodiacSign = int(BaseDao.TALK_COLUMN_ZODIAC_SIGN),
            height = int(BaseDao.TALK_COLUMN_HEIGHT),
            education = int(BaseDao.TALK_COLUMN_EDUCATION),
            drink = int(BaseDao.TALK_COLUMN_DRINK),
            smoke = int(BaseDao.TALK_COLUMN_SMOKE),
            workout = int(BaseDao.TALK_COLUMN_WORKOUT),
            orientation = text(BaseDao.TALK_COLUMN_ORIENTATION).splitCodes(),
            foodPreference = int(BaseDao.TALK_COLUMN_FOOD_PREFERENCE),
            pets = int(BaseDao.TALK_COLUMN_PETS),
            family = int(BaseDao.TALK_COLUMN_FAMILY),
            personality = int(BaseDao.TALK_COLUMN_PERSONALITY),
            loveLanguage = int(BaseDao.TALK_COLUMN_LOVE_LANGUAGE),
            id = long(BaseDao.TALK_COLUMN_ID),
            images = readImages(
                text(BaseDao.TALK_COLUMN_IMAGES_PROFILE),
                text(BaseDao.TALK_COLUMN_IMAGE_PROFILE),
                text(BaseDao.TALK_COLUMN_IMAGE_PROFILE_THUMB)
            ),
            age = int(BaseDao.TALK_COLUMN_AGE),
            nick = text(BaseDao.TALK_COLUMN_NICK),
            gender = text(BaseDao.TALK_COLUMN_GENDER),
            news = long(BaseDao.TALK_COLUMN_UNREAD),
            lastMessageId = long(BaseDao.TALK_COLUMN_LAST_MESSAGE_ID),
            status = StatusType.getInstance(int(BaseDao.TALK_COLUMN_STATUS)),
            isBlocked = int(BaseDao.TALK_COLUMN_BLOCKED) == 1,
            isAllowImages = int(BaseDao.TALK_COLUMN_ALLOW_IMAGES) == 1,
            isVerifyImages = int(BaseDao.TALK_COLUMN_VERIFY_IMAGES) == 1,
            background = text(BaseDao.TALK_COLUMN_BACKGROUND)
        )

        val messageIndex = c.getColumnIndex(LAST_MESSAGE_ID)
        if (messageIndex >= 0 && !c.isNull(messageIndex)) {
            val messageType = int(LAST_MESSAGE_TYPE)
            talk.lastMessage = MessageChat().apply {
                id = c.getLong(messageIndex)
                idServer = text(LAST_MESSAGE_ID_SERVER)
                idProfile = text(LAST_MESSAGE_ID_PROFILE)
                idTalk = talk.idServer
                message = c.getString(c.getColumnIndexOrThrow(LAST_MESSAGE_MSG))
                status = StatusType.getInstance(int(LAST_MESSAGE_STATUS))
                type = MessageType.entries.firstOrNull { it.value == messageType } ?: MessageType.TEXT
                isMine = int(LAST_MESSAGE_MINE) == 1
                val sentAt = long(LAST_MESSAGE_DATE_TIME)
                if (sentAt > 0) dateSent = Date(sentAt)
            }
        }
        return talk
    }

    /**
     * The columns updateDetail writes, which insert writes too.
     */
    private fun detailValues(talk: TalkChat): ContentValues = ContentValues().apply {
        put(BaseDao.TALK_COLUMN_NICK, talk.nick)
        put(BaseDao.TALK_COLUMN_GENDER, talk.gender)
        put(BaseDao.TALK_COLUMN_AGE, talk.age)
        put(BaseDao.TALK_COLUMN_IMAGES_PROFILE, AppUtils.gson().toJson(talk.images))
        put(BaseDao.TALK_COLUMN_IMAGE_PROFILE, talk.image())
        put(BaseDao.TALK_COLUMN_IMAGE_PROFILE_THUMB, talk.thumb())
        put(BaseDao.TALK_COLUMN_LANGUAGE_CODE, talk.languageCode)
        put(BaseDao.TALK_COLUMN_INTERESTS, talk.interests.joinCodes())
        put(BaseDao.TALK_COLUMN_RELATIONSHIP_INTENT, talk.relationshipIntent)
        put(BaseDao.TALK_COLUMN_ZODIAC_SIGN, talk.zodiacSign)
        put(BaseDao.TALK_COLUMN_HEIGHT, talk.height)
        put(BaseDao.TALK_COLUMN_EDUCATION, talk.education)
        put(BaseDao.TALK_COLUMN_DRINK, talk.drink)
        put(BaseDao.TALK_COLUMN_SMOKE, talk.smoke)
        put(BaseDao.TALK_COLUMN_WORKOUT, talk.workout)
        put(BaseDao.TALK_COLUMN_ORIENTATION, talk.orientation.joinCodes())
        put(BaseDao.TALK_COLUMN_FOOD_PREFERENCE, talk.foodPreference)
        put(BaseDao.TALK_COLUMN_PETS, talk.pets)
        put(BaseDao.TALK_COLUMN_FAMILY, talk.family)
        put(BaseDao.TALK_COLUMN_PERSONALITY, talk.personality)
        put(BaseDao.TALK_COLUMN_LOVE_LANGUAGE, talk.loveLanguage)
    }

    /**
     * The images JSON when it parses to a list, else the single image/thumb pair when a thumb is
     * stored, else no image.
     */
    private fun readImages(json: String, image: String, thumb: String): MutableList<ImageProfile> {
        if (!AppUtils.isEmpty(json)) {
            try {
                val parsed: ArrayList<ImageProfile>? = AppUtils.gson().fromJson(
                    json,
                    object : TypeToken<ArrayList<ImageProfile>>() {}.type
                )
                if (parsed != null) return parsed
            } catch (e: Throwable) {
                AppUtils.logException(e)
            }
        }
        val images = ArrayList<ImageProfile>()
        if (!AppUtils.isEmpty(thumb)) {
            images.add(ImageProfile(image, thumb))
        }
        return images
    }

    private fun queryTalks(sql: String, args: Array<String>): List<TalkChat> {
        val talks = ArrayList<TalkChat>()
        var cursor: Cursor? = null
        try {
            cursor = baseDao.writableDatabase.rawQuery(sql, args)
            while (cursor.moveToNext()) {
                talks.add(populateFromCursor(cursor))
            }
        } catch (e: Throwable) {
            AppUtils.logException(e)
        } finally {
            cursor?.close()
        }
        return talks
    }

    private fun updateByTalk(idTalk: String, fill: ContentValues.() -> Unit): Boolean {
        return update(
            ContentValues().apply(fill),
            BaseDao.TALK_COLUMN_ID_SERVER + " = ?",
            arrayOf(idTalk)
        )
    }

    /**
     * True only if at least one row changed; an exception is logged and gives false.
     */
    private fun update(values: ContentValues, where: String, args: Array<String>): Boolean {
        return try {
            baseDao.writableDatabase.update(BaseDao.TALK_TABLE_NAME, values, where, args) > 0
        } catch (e: Throwable) {
            AppUtils.logException(e)
            false
        }
    }
}
