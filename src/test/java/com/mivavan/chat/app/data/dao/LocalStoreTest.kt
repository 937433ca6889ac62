/*
 * Exercises the DAOs built on BaseDao against Robolectric's SQLite: config values with their
 * eternal entries, the sync outbox by type, the paged talk list with its unread totals, and the
 * schema upgrade from an older database file. Each test builds its DAOs over the single BaseDao
 * field. That field is closed after every test.
 */
package com.mivavan.chat.app.data.dao

import android.database.sqlite.SQLiteDatabase
import com.mivavan.chat.app.data.entity.Sync
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.type.SyncType
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The local store the jobs rest on, in the app's own SQLite schema. */
@RunWith(RobolectricTestRunner::class)
class LocalStoreTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own helper. The
     * database is opened only when a DAO or the test first reads it.
     */
    private val baseDao = BaseDao(RuntimeEnvironment.getApplication())

    /**
     * Closes the connection any DAO call opened, so the next test's helper opens the file again.
     */
    @After
    fun close() = baseDao.close()

    @Test
    fun deleteAllClearsConfigValuesButKeepsEternalOnes() {
        val configDao = ConfigDao(baseDao)
        configDao.insert("theme", "dark")
        configDao.insertEternal("rate_done", "true")

        // deleteAll clears only ordinary keys. A cleared key then reads back empty, while the
        // eternal key keeps its value.
        configDao.deleteAll()

        assertEquals("", configDao.getValue("theme"))
        assertEquals("true", configDao.getEternalValue("rate_done"))
    }

    @Test
    fun outboxLoadsAndDeletesByType() {
        val syncDao = SyncDao(baseDao)
        // Id 0 on both rows. Both go into one table, and load and deleteByType select rows by
        // their SyncType.
        syncDao.insert(Sync(0, SyncType.SEND_MESSAGE, "{\"m\":\"hi\"}", "send message"))
        syncDao.insert(Sync(0, SyncType.JOIN_TALK, "{}", "join talk"))

        assertEquals(listOf("send message"), syncDao.load(SyncType.SEND_MESSAGE).map { it.emit })

        syncDao.deleteByType(SyncType.SEND_MESSAGE)

        assertEquals(0, syncDao.load(SyncType.SEND_MESSAGE).size)
        assertEquals(listOf("join talk"), syncDao.load(SyncType.JOIN_TALK).map { it.emit })
    }

    @Test
    fun talksPageMostRecentFirstWithFavouritesApartAndUnreadCounted() {
        val talkDao = TalkDao(baseDao)
        // Worked values: "old" has lastUpdate 1000 and news 0, "mid" has 2000, is the favourite
        // and has news 2, "new" has 3000 and news 4.
        for ((index, id) in listOf("old", "mid", "new").withIndex()) {
            talkDao.insert(TalkChat(idServer = id, idProfile = "p-$id", lastUpdate = Date(1_000L * (index + 1)),
                isFavorite = id == "mid", news = index.toLong() * 2))
        }

        // With false the favourite is not left out: ordered by lastUpdate descending, the page of
        // 2 at offset 0 is new (3000), then mid (2000).
        assertEquals(listOf("new", "mid"), talkDao.listFromDatabase(false, 2, 0).map { it.idServer })
        // Offset 2 skips those two, leaving old.
        assertEquals(listOf("old"), talkDao.listFromDatabase(false, 2, 2).map { it.idServer })
        // With true only the favourite is listed.
        assertEquals(listOf("mid"), talkDao.listFromDatabase(true, 10, 0).map { it.idServer })
        // Only talks with news above zero count: mid (2) and new (4), which gives 2 talks and 2 +
        // 4 = 6 messages. Old, with 0, is not counted.
        val unread = talkDao.getUnreadCount()
        assertEquals(2L to 6L, unread.totalTalks to unread.totalMessages)
    }

    @Test
    fun upgradeGoesOnPastAStepThatFails() {
        val app = RuntimeEnvironment.getApplication()
        // Removes any file left from earlier tests, so the hand-made file below is the one the
        // helper finds.
        app.deleteDatabase("ramdochatV2.db")
        // Opened directly, outside BaseDao, so that no create or upgrade step runs while it is
        // written.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("ramdochatV2.db"), null).use { old ->
            // A version 21 file whose talk table already has the first column that "< 22" adds.
            old.execSQL("CREATE TABLE ${BaseDao.TALK_TABLE_NAME} (id integer primary key, ${BaseDao.TALK_COLUMN_LANGUAGE_CODE} text)")
            old.execSQL("CREATE TABLE ${BaseDao.MESSAGE_TABLE_NAME} (id integer primary key)")
            // The stored version is what makes the helper upgrade from 21 the first time baseDao
            // opens the file.
            old.version = 21
        }

        fun columns(table: String) = baseDao.readableDatabase.rawQuery("PRAGMA table_info($table)", null)
            .use { c -> generateSequence { c.takeIf { it.moveToNext() }?.getString(1) }.toList() }
        // These columns exist only if the upgrade kept going after the step that failed on the
        // column already there.
        assertTrue(BaseDao.TALK_COLUMN_INTERESTS in columns(BaseDao.TALK_TABLE_NAME))
        assertTrue(BaseDao.TALK_COLUMN_BACKGROUND in columns(BaseDao.TALK_TABLE_NAME))
        assertTrue(BaseDao.MESSAGE_COLUMN_REPLY_TO in columns(BaseDao.MESSAGE_TABLE_NAME))
    }
}
