package com.mivavan.chat.app.data.dao

import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.Sync
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.memory.BlockedMemoryCache
import com.mivavan.chat.app.data.repository.BlockedRepository
import com.mivavan.chat.app.data.entity.type.SyncType
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The local store the jobs rest on, in the app's own SQLite schema. */
@RunWith(RobolectricTestRunner::class)
class LocalStoreTest {
    private val baseDao = BaseDao(RuntimeEnvironment.getApplication())

    @Test
    fun deleteAllClearsConfigValuesButKeepsEternalOnes() {
        val configDao = ConfigDao(baseDao)
        configDao.insert("theme", "dark")
        configDao.insertEternal("rate_done", "true")

        configDao.deleteAll()

        assertEquals("", configDao.getValue("theme"))
        assertEquals("true", configDao.getEternalValue("rate_done"))
    }

    @Test
    fun outboxLoadsAndDeletesByType() {
        val syncDao = SyncDao(baseDao)
        syncDao.insert(Sync(0, SyncType.SEND_MESSAGE, "{\"m\":\"hi\"}", "send message"))
        syncDao.insert(Sync(0, SyncType.JOIN_TALK, "{}", "join talk"))

        assertEquals(listOf("send message"), syncDao.load(SyncType.SEND_MESSAGE).map { it.emit })

        syncDao.deleteByType(SyncType.SEND_MESSAGE)

        assertEquals(0, syncDao.load(SyncType.SEND_MESSAGE).size)
        assertEquals(listOf("join talk"), syncDao.load(SyncType.JOIN_TALK).map { it.emit })
    }

    @Test
    fun blockedProfilesAreReadBackByANewCacheAndUnblockRemovesThem() {
        BlockedRepository(BlockedDao(baseDao), BlockedMemoryCache())
            .insert(TalkChat(0, "profile-1", "nick", 20, "M", mutableListOf()))

        val afterRestart = BlockedRepository(BlockedDao(baseDao), BlockedMemoryCache())
        assertTrue(afterRestart.isBlocked("profile-1"))

        afterRestart.delete("profile-1")

        assertFalse(afterRestart.isBlocked("profile-1"))
        assertFalse(BlockedRepository(BlockedDao(baseDao), BlockedMemoryCache()).isBlocked("profile-1"))
    }

    @Test
    fun talksPageMostRecentFirstWithFavouritesApartAndUnreadCounted() {
        val talkDao = TalkDao(baseDao)
        for ((index, id) in listOf("old", "mid", "new").withIndex()) {
            talkDao.insert(TalkChat(idServer = id, idProfile = "p-$id", lastUpdate = Date(1_000L * (index + 1)),
                isFavorite = id == "mid", news = index.toLong() * 2))
        }

        assertEquals(listOf("new", "mid"), talkDao.listFromDatabase(false, 2, 0).map { it.idServer })
        assertEquals(listOf("old"), talkDao.listFromDatabase(false, 2, 2).map { it.idServer })
        assertEquals(listOf("mid"), talkDao.listFromDatabase(true, 10, 0).map { it.idServer })
        val unread = talkDao.getUnreadCount()
        assertEquals(2L to 6L, unread.totalTalks to unread.totalMessages)
    }

    @Test
    fun duplicateTalksOfAProfileKeepTheFirstRow() {
        val talkDao = TalkDao(baseDao)
        val first = talkDao.insert(TalkChat(idServer = "t-1", idProfile = "same"))
        val repeat = talkDao.insert(TalkChat(idServer = "t-2", idProfile = "same"))
        talkDao.insert(TalkChat(idServer = "t-3", idProfile = "other"))

        assertEquals(listOf(repeat), talkDao.findDuplicateIds())
        assertEquals(1, talkDao.deleteByIds(talkDao.findDuplicateIds()))
        assertEquals(first, talkDao.getByProfile("same")?.id)
    }

    @Test
    fun olderMessagesLoadAPageAtATimeOldestFirst() {
        val messageDao = MessageDao(baseDao)
        val ids = (1..5).map { messageDao.insert(MessageChat(idTalk = "talk", idServer = "m$it", message = "text $it")) }

        assertEquals(listOf("m3", "m4"), messageDao.listBefore("talk", ids[4], 2).map { it.idServer })
        assertTrue(messageDao.hasBefore("talk", ids[1]))
        assertFalse(messageDao.hasBefore("talk", ids[0]))
    }
}
