package com.mivavan.chat.app.ui.settings

import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.mivavan.chat.app.TestHost
import org.robolectric.util.ReflectionHelpers

/**
 * The Compose nodes of every window of the app (activities and dialogs), read and driven through
 * their semantics while the main looper runs a frame at a time (a compose test rule waits for
 * frames the paused Choreographer of the tests never gives).
 */
object Ui {

    /** The nodes of each window, oldest window first. */
    private fun windows(): List<List<SemanticsNode>> {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        return ReflectionHelpers.getField<List<View>>(global, "mViews").toList().flatMap(::roots).map { root ->
            generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }
                .flatten().toList()
        }
    }

    private fun nodes(): List<SemanticsNode> = windows().flatten()

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The nodes tagged [tag] in the newest window that has any (a finished screen keeps its window here). */
    fun tagged(tag: String) = windows().map { nodes -> nodes.filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        .lastOrNull { it.isNotEmpty() }.orEmpty()

    fun withText(text: String) = nodes().filter { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    fun showsText(part: String) = nodes().any { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { part in it.text }
    }

    fun count(tag: String) = tagged(tag).size

    /** Waits until [tag] shows. */
    fun shown(tag: String, timeoutMs: Long = 20_000): SemanticsNode = try {
        TestHost.waitFor(timeoutMs) { tagged(tag).firstOrNull() }
    } catch (e: AssertionError) {
        throw AssertionError("no $tag among " + nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }, e)
    }

    /** Waits until [tag] is gone. */
    fun gone(tag: String) = TestHost.waitFor { (count(tag) == 0).takeIf { it } }

    /** Clicks the [index]th node with [tag] (or the newest one showing [text]), or the nearest clickable one above it. */
    fun click(tag: String? = null, text: String? = null, index: Int = 0) {
        var node: SemanticsNode? = TestHost.waitFor {
            if (tag != null) tagged(tag).getOrNull(index) else withText(text!!).lastOrNull()
        }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node?.config?.get(SemanticsActions.OnClick)?.action).invoke()
        TestHost.settle(3)
    }

    /** Types [text] into the field tagged [tag] (or a text field inside it). */
    fun type(tag: String, text: String) {
        var node: SemanticsNode? = shown(tag)
        while (node != null && node.config.getOrNull(SemanticsActions.SetText) == null) node = node.children.firstOrNull()
        checkNotNull(node?.config?.get(SemanticsActions.SetText)?.action).invoke(AnnotatedString(text))
        TestHost.settle(3)
    }

    /** Scrolls the list tagged [list] down until [tag] (or [text]) is composed. */
    fun reveal(list: String, tag: String? = null, text: String? = null) {
        var index = 0
        while (!(tag?.let { count(it) > 0 } ?: withText(text!!).isNotEmpty())) {
            shown(list).config[SemanticsActions.ScrollToIndex].action!!.invoke(index++)
            TestHost.settle(4)
        }
    }
}
