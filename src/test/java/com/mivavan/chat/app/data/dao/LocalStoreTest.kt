package com.mivavan.chat.app.data.dao

import com.mivavan.chat.app.data.entity.Sync
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.memory.BlockedMemoryCache
import com.mivavan.chat.app.data.repository.BlockedRepository
import com.mivavan.chat.app.data.entity.type.SyncType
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
}
