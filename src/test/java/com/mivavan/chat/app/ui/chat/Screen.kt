package com.mivavan.chat.app.ui.chat

import android.app.Activity
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.mivavan.chat.app.TestHost
import org.robolectric.util.ReflectionHelpers

/**
 * The Compose nodes of every window of the app (activities, dialogs, menus), read and driven
 * through their semantics while the main looper runs a frame at a time (a compose test rule
 * would wait for frames the paused Choreographer of the tests never gives).
 */
object Screen {

    fun <T> waitFor(read: () -> T?): T = TestHost.waitFor(read = read)

    private fun nodes(): List<SemanticsNode> {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        return ReflectionHelpers.getField<List<View>>(global, "mViews").toList().flatMap(::composeViews).flatMap { root ->
            subtree(root.semanticsOwner.unmergedRootSemanticsNode)
        }
    }

    private fun subtree(node: SemanticsNode): List<SemanticsNode> =
        generateSequence(listOf(node)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()

    private fun composeViews(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .map(AnnotatedString::text) + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun tagged(tag: String): List<SemanticsNode> = nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    fun withText(text: String): List<SemanticsNode> = nodes().filter { text in it.texts() }

    /**
     * Asks the Compose views of [activity] for a new layout, which a list that just appeared
     * needs to place its rows: their windows never draw here, where Compose would lay out again.
     */
    fun relayout(activity: Activity) {
        composeViews(activity.window.decorView).forEach { (it as View).requestLayout() }
    }

    fun has(tag: String) = tagged(tag).isNotEmpty()

    fun hasText(text: String) = withText(text).isNotEmpty()

    /**
     * Waits until a node with [tag] or [text] shows (the newest window's), then runs the click
     * action inside it or, failing that, the nearest one up its tree.
     */
    fun click(tag: String? = null, text: String? = null) = act(tag, text, SemanticsActions.OnClick)

    fun longClick(tag: String? = null, text: String? = null) = act(tag, text, SemanticsActions.OnLongClick)

    private fun act(tag: String?, text: String?, key: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>) {
        val found = waitFor { (tag?.let(::tagged) ?: withText(text!!)).lastOrNull() }
        var node: SemanticsNode? = subtree(found).firstOrNull { it.config.getOrNull(key) != null } ?: found
        while (node != null && node.config.getOrNull(key) == null) node = node.parent
        checkNotNull(node?.config?.get(key)?.action).invoke()
        TestHost.settle(3)
    }

    /** Clicks the clickable [offset] places after the one holding [text] among its siblings. */
    fun clickNear(text: String, offset: Int) {
        var node: SemanticsNode? = waitFor { withText(text).firstOrNull() }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        val siblings = node!!.parent!!.children
        siblings[siblings.indexOfFirst { it.id == node.id } + offset].config[SemanticsActions.OnClick].action!!.invoke()
        TestHost.settle(3)
    }

    /** Scrolls the list tagged [tag] to its first item. */
    fun scrollToTop(tag: String) {
        waitFor { tagged(tag).firstOrNull() }.config[SemanticsActions.ScrollToIndex].action!!.invoke(0)
        TestHost.settle(5)
    }

    /** Sets the text of the field tagged [tag] once it takes text. */
    fun type(tag: String, text: String) {
        val setText = waitFor { tagged(tag).firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.SetText) } }
        setText.action!!.invoke(AnnotatedString(text))
        TestHost.settle(3)
    }
}
