/*
 * Gives Compose screen tests helpers that wait for nodes by test tag or text. Each poll moves the
 * rule's main clock on by one frame and waits for idle before it reads the semantics tree.
 * createEmptyComposeRule sets no content, so subclasses launch their own activities.
 */
package com.mivavan.chat.app.ui

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.mivavan.chat.app.TestHost.waitFor
import org.junit.Rule

/** A screen driven through a compose rule whose clock the test advances a frame at a time. */
abstract class ComposeScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * One frame and an idle wait come before each read. A null read means keep waiting, and the
     * first non-null value is returned.
     */
    protected fun <T> until(read: () -> T?): T = waitFor {
        compose.mainClock.advanceTimeByFrame()
        compose.waitForIdle()
        read()
    }

    /**
     * false means no Compose root is required, so an empty screen counts 0 and does not fail.
     */
    protected fun count(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes(false).size

    /**
     * takeIf turns false into null, so until keeps polling until the tag appears.
     */
    protected fun await(tag: String) = until { (count(hasTestTag(tag)) > 0).takeIf { it } }

    protected fun awaitText(text: String, substring: Boolean = false) =
        until { (count(hasText(text, substring)) > 0).takeIf { it } }

    protected fun gone(tag: String) = until { (count(hasTestTag(tag)) == 0).takeIf { it } }

    protected fun click(tag: String? = null, text: String? = null) {
        // A tag wins when both are given; with neither, text!! throws. hasClickAction skips nodes
        // that show the same text but cannot be clicked.
        val matcher = (tag?.let(::hasTestTag) ?: hasText(text!!)) and hasClickAction()
        until { (count(matcher) > 0).takeIf { it } }
        compose.onAllNodes(matcher).onFirst().performClick()
    }
}
