/*
 * Opens BlockedListActivity first with nothing blocked, then after a profile is blocked through
 * BlockProfileUseCase. Cancelling the confirmation keeps the block, and confirming removes it. The
 * companion's singleton reaches into the app's generated Hilt component by reflection, and other
 * tests use it as well.
 */
package com.mivavan.chat.app.ui.blocked

import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.TestHost
import com.mivavan.chat.app.ui.chat.Screen
import com.mivavan.chat.app.TestHost.waitFor
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.usecase.BlockProfileUseCase
import com.mivavan.chat.app.ui.settings.Ui
import dagger.internal.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The blocked list as the app joins it: the profiles blocked on this device, unblocked after a confirmation. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BlockedListActivityTest {

    @Test
    fun blockedProfilesAreListedAndUnblockedOnlyAfterConfirming() {
        val app = TestHost.signUp()
        // The first screen shows the empty state, then is destroyed so that a second launch opens
        // after the block exists.
        val first = Robolectric.buildActivity(BlockedListActivity::class.java).setup()
        Ui.shown(BlockedListTestTags.EMPTY_STATE)
        first.pause().stop().destroy()

        val blocks = singleton<BlockProfileUseCase>(app, "blockProfileUseCaseProvider")
        // Blocked through the singleton taken from the app's graph.
        blocks.add(TalkChat(idServer = "talk-ana", idProfile = "ana", nick = "Ana"))
        val screen = Robolectric.buildActivity(BlockedListActivity::class.java).setup().get()
        // A list that fills after the screen opens lays its rows out on the next layout pass.
        TestHost.waitFor { Screen.relayout(screen); Screen.tagged(BlockedListTestTags.ROW).firstOrNull() }

        Ui.click(BlockedListTestTags.UNBLOCK_BUTTON)
        Ui.shown(BlockedListTestTags.CONFIRM_DIALOG)
        Ui.click(BlockedListTestTags.CANCEL_BUTTON)
        Ui.gone(BlockedListTestTags.CONFIRM_DIALOG)
        // After Cancel the profile is still blocked.
        assertEquals(listOf("ana"), blocks.list().map { it.idProfile })

        Ui.click(BlockedListTestTags.UNBLOCK_BUTTON)
        Ui.shown(BlockedListTestTags.CONFIRM_DIALOG)
        Ui.click(BlockedListTestTags.CONFIRM_BUTTON)
        Ui.shown(BlockedListTestTags.EMPTY_STATE)
        // list() is read after loadCache, so the check covers the cache as it is loaded after the
        // unblock.
        blocks.loadCache()
        assertEquals(emptyList<String>(), blocks.list().map { it.idProfile })
    }

    companion object {
        /** A singleton of the app's Hilt graph, by the field of its provider. */
        @Suppress("UNCHECKED_CAST")
        fun <T> singleton(app: MyApplication, provider: String): T {
            // generatedComponent() is the app's Hilt component. Its field with the given name is
            // made accessible and read as a dagger Provider, and get() returns the instance. A
            // wrong name throws NoSuchFieldException; a wrong T fails only where the result is
            // used, since the cast is unchecked.
            val graph = app.generatedComponent()
            return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
        }
    }
}
