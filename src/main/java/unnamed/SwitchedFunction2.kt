/*
 * A two-argument function object whose behavior is fixed by an integer kind chosen at
 * construction; invoke switches on that kind to pick one branch. Kinds 0 to 12 and 25 render
 * composable content from a Composer and an Int. Kinds 14 to 16 are fold steps over coroutine
 * context elements. Kinds 19 and 22 to 24 pull values out of drawer and lazy layout states for
 * saving, and 26 onward forward to intrinsic measurement. Each branch casts its arguments, so
 * callers must pass the types that branch expects.
 */
package unnamed

import androidx.compose.foundation.draganddrop.DragAndDropSourceNode
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.NavigationItemKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.IntrinsicMeasurable

import com.mivavan.chat.app.ui.common.`ComposableSingletons$UiNotificationHostKt` as UiNotificationHostKt
import com.mivavan.chat.app.ui.common.`ComposableSingletons$UserProfileSheetKt` as UserProfileSheetKt
import com.mivavan.chat.app.ui.talks.`ComposableSingletons$TalkListDialogsKt` as TalkListDialogsKt
import com.mivavan.chat.app.ui.talks.`ComposableSingletons$TalkListRouteKt` as TalkListRouteKt
import com.mivavan.chat.app.ui.talks.`ComposableSingletons$TalkListScreenKt` as TalkListScreenKt

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CopyableThreadContextElement

class SwitchedFunction2 : Function2<Any?, Any?, Any?> {
    /**
     * Read only by invoke; any value not listed there, such as 29, falls to the final else branch.
     */
    @JvmField
    val kind: Int

    // the Int argument is ignored; this always builds the navigation item content
    constructor(ignored: Int) {
        kind = 25
    }

    /**
     * The byte only tells this constructor apart from the Int one; for example,
     * SwitchedFunction2(0, 14) builds the context-merging fold.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
    }

    /**
     * The node is not stored; the instance is always kind 18.
     */
    constructor(node: DragAndDropSourceNode) {
        kind = 18
    }

    /**
     * A wrong argument type for the chosen kind throws ClassCastException instead of returning
     * null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> TalkListDialogsKt.searchingTitle(p1 as Composer, p2 as Int)
            1 -> TalkListDialogsKt.ageRangeTitle(p1 as Composer, p2 as Int)
            2 -> TalkListDialogsKt.searchLabel(p1 as Composer, p2 as Int)
            3 -> TalkListDialogsKt.showMeTitleEnable(p1 as Composer, p2 as Int)
            4 -> TalkListDialogsKt.notificationSettingTitle(p1 as Composer, p2 as Int)
            5 -> TalkListRouteKt.searchIconButton(p1 as Composer, p2 as Int)
            6 -> TalkListRouteKt.emptyRouteContent(p1 as Composer, p2 as Int)
            7 -> TalkListScreenKt.searchScreenIcon(p1 as Composer, p2 as Int)
            8 -> TalkListScreenKt.emptyScreenContent(p1 as Composer, p2 as Int)
            9 -> UiNotificationHostKt.closeIconButton(p1 as Composer, p2 as Int)
            10 -> UserProfileSheetKt.moreOptionsIcon(p1 as Composer, p2 as Int)
            11 -> UserProfileSheetKt.reportProfileText(p1 as Composer, p2 as Int)
            12 -> UserProfileSheetKt.deleteChatText(p1 as Composer, p2 as Int)
            // Returns the first argument unchanged and ignores the second.
            13 -> p1
            14 -> {
                // The element's key is removed from the accumulator first, so a new element
                // replaces any old one with the same key. For acc = [Job, Dispatcher] and element
                // = Name, removed keeps the interceptor Dispatcher, left is [Job], and the result
                // is [[Job, Name], Dispatcher].
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                val removed = acc.minusKey(element.key)
                // When nothing else remains, the element itself is returned without wrapping.
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    // the interceptor is kept as the outermost element
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) CombinedContext(removed, element) else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                            CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }
            15 -> {
                // Once the flag is true it stays true, so across a fold this reports whether any
                // element is copyable.
                val copied = p1 as Boolean
                val element = p2 as CoroutineContext.Element
                copied || element is CopyableThreadContextElement<*>
            }
            16 -> {
                val result = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Copyable elements go in as copyForChild results rather than the parent's own
                // instance.
                if (element is CopyableThreadContextElement<*>) result.plus(element.copyForChild()) else result.plus(element)
            }
            17 -> {
                val down = p1 as PointerInputChange
                val pointerOffset = p2 as Offset
            }
            18 -> {
                val scope = p1 as DragAndDropStartTransferScope
                val size = p2 as Offset
                throw NullPointerException()
            }
            19 -> {
                // Only the drawer's current value is saved.
                val scope = p1 as androidx.compose.runtime.saveable.SaverScope
                val it = p2 as androidx.compose.material3.DrawerState
                (it.c.h as SnapshotMutableStateImpl<*>).value as DrawerValue
            }
            20 -> {
                val a = p1
                val b = p2
                // Uses equals, so two nulls compare equal.
                a == b
            }
            21 -> {
                val scope = p1 as LazyGridItemSpanScope
                val it = p2 as Int
                // Every item spans one cell whatever its index.
                GridItemSpan(1)
            }
            22 -> {
                val scope = p1 as androidx.compose.runtime.saveable.SaverScope
                val it = p2 as LazyGridState
                // Two values from the grid state are saved as a list in this fixed order.
                listOf(it.g(), it.h())
            }
            23 -> {
                val scope = p1 as androidx.compose.runtime.saveable.SaverScope
                val it = p2 as LazyListState
                // Same pattern as the grid branch, two values in a fixed order.
                listOf(it.h(), it.i())
            }
            24 -> {
                val scope = p1 as androidx.compose.runtime.saveable.SaverScope
                val it = p2 as LazyStaggeredGridState
                // Two fields of the staggered grid state are saved as a list.
                listOf(it.c.b, it.c.d)
            }
            25 -> {
                p1 as Composer
                p2 as Int
                NavigationItemKt.a(p1, RecomposeScopeImplKt.a(1))
                // Unit is given explicitly because every when branch must yield a value.
                Unit
            }
            // Kinds 26 to 28, and every unlisted kind, pass the Int straight to one method on the
            // measurable and return its result.
            26 -> (p1 as IntrinsicMeasurable).G(p2 as Int)
            27 -> (p1 as IntrinsicMeasurable).P(p2 as Int)
            28 -> (p1 as IntrinsicMeasurable).l(p2 as Int)
            else -> (p1 as IntrinsicMeasurable).N(p2 as Int)
        }
    }
}
