/*
 * Checks PresenceUseCase's partner search against the chat server that TestHost signs the app up
 * with, using OtherUser clients as the other searchers. A profile this user blocked, already in
 * the queue, gives no match, and the user then waits to be matched with the next searcher. Results
 * come from resultSearchEvent, collected into a queue the test polls.
 */
package com.mivavan.chat.app.data.usecase

import com.mivavan.chat.app.OtherUser
import com.mivavan.chat.app.TestHost
import com.mivavan.chat.app.TestHost.waitFor
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.ui.blocked.BlockedListActivityTest.Companion.singleton
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The partner search against the chat-server stand-in: who may be matched with whom. */
@RunWith(RobolectricTestRunner::class)
class PartnerSearchTest {

    @Test
    fun aPartnerThisUserBlockedIsNotMatchedButTheNextOneIs() {
        val app = TestHost.signUp()
        val presence = singleton<PresenceUseCase>(app, "presenceUseCaseProvider")
        val results = LinkedBlockingQueue<PresenceUseCase.ResultSearch>()
        // The collector starts before any search, so it can receive the results the later searches
        // emit. It adds each ResultSearch to a blocking queue, which is polled from the test
        // thread.
        val collector = CoroutineScope(Dispatchers.Default).launch { presence.resultSearchEvent.collect { results.add(it) } }
        // Each call starts a new search on the IO dispatcher and does not wait for it.
        val search = { CoroutineScope(Dispatchers.IO).launch { presence.search() } }
        val blocked = OtherUser("Blocked")
        val partner = OtherUser("Partner")
        try {
            // The block goes through the app's own BlockProfileUseCase singleton, found by its
            // provider field.
            singleton<BlockProfileUseCase>(app, "blockProfileUseCaseProvider").add(TalkChat(idProfile = blocked.uid))
            blocked.emit("search queue", "{}")
            search()
            // A null search means nobody was matched, even though the blocked profile was waiting
            // in the queue.
            assertNull(waitFor { results.poll() }.search)

            // Searching again, this user waits in the queue: the next one who searches is matched with them.
            blocked.emit("cancel search", "{}")
            search()
            assertNull(waitFor { results.poll() }.search)
            partner.emit("search queue", "{}")
            // The partner's uid comes back as the matched id.
            assertEquals(partner.uid, waitFor { results.poll() }.search?.id)
        } finally {
            // Runs even when an assertion fails, so the collector is cancelled and both client
            // connections are closed.
            collector.cancel()
            listOf(blocked, partner).forEach { it.close() }
        }
    }
}
