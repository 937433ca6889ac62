/*
 * Routes selection callbacks for one SelectionManager through a single Function1 keyed by caseId.
 * Depending on the branch, the argument is cast to a Long id, LayoutCoordinates, FocusState,
 * Boolean or Selection. The branch then reads or updates the manager's state holders and calls its
 * methods. Several branches first test the id with a.b().a(p1) and act only when that test passes,
 * so ids that fail it leave the manager untouched.
 */
package unnamed

import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerModifierKt
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.`SelectionContainerKt$SelectionContainer$lambda$10$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

class SelectionManagerCallbacks(
    val selectionManager: SelectionManager,
    val caseId: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val selectionManager = selectionManager
        when (caseId) {
            0 -> {
            // Ignores p1 and returns a new instance of the imported onDispose class holding the
            // manager.
            return `SelectionContainerKt$SelectionContainer$lambda$10$0$$inlined$onDispose$1`(
                selectionManager,
            )
        }
            1 -> {
            val p1 = p1 as Long
            if (selectionManager.a.b().a(p1)) {
                selectionManager.j()
                selectionManager.n(null)
            }
            return Unit
        }
            2 -> {
            val p1 = p1 as Long
            val selection = selectionManager.g()
            if (selection != null) {
                val anchor = selection.a
                // Each anchor is checked on its own, so when both anchors carry the id, both the q
                // and r holders are set to null before the final a.b() test.
                if (anchor != null && p1 == anchor.c) {
                    selectionManager.q.value = null
                }
            }
            val selection2 = selectionManager.g()
            if (selection2 != null) {
                val anchor2 = selection2.b
                if (anchor2 != null && p1 == anchor2.c) {
                    selectionManager.r.value = null
                }
            }
            if (selectionManager.a.b().a(p1)) {
                selectionManager.q()
            }
            return Unit
        }
            3 -> {
            val p1 = p1 as LayoutCoordinates
            var result: Any? = null
            val contentRect = selectionManager.k.value as Rect?
            if (contentRect != null) {
                val coordinates = selectionManager.m
                if (coordinates != null) {
                    result = TextContextMenuToolbarHandlerModifierKt.b(contentRect, coordinates, p1)
                } else {
                    InlineClassHelperKt.d("Required value was null.")
                    Unreachable.fail()
                }
            }
            return result
        }
            4 -> {
            val p1 = p1 as LayoutCoordinates?
            selectionManager.m = p1
            if (selectionManager.j.value as Boolean && selectionManager.g() != null) {
                var position: Offset? = null
                var newPosition: Any? = null
                if (p1 != null) {
                    position = Offset(p1.H(0L))
                    newPosition = position
                }
                // A null p1 compares as null, so if l held a position it is cleared, and o and q
                // still run. An unchanged position skips both calls.
                if (selectionManager.l != newPosition) {
                    selectionManager.l = position
                    selectionManager.o()
                    selectionManager.q()
                }
            }
            return Unit
        }
            5 -> {
            val hasFocus = selectionManager.j
            val p1 = p1 as FocusState
            // The old j value is read before it is overwritten. The manager's j() therefore runs
            // only when p1.b() is false while the holder still held true.
            if (!p1.b() && hasFocus.value as Boolean) {
                selectionManager.j()
            }
            hasFocus.value = p1.b()
            return Unit
        }
            6 -> {
            selectionManager.m(p1 as Boolean)
            return Unit
        }
            7 -> {
            selectionManager.n(p1 as Selection?)
            return Unit
        }
            else -> {
            val p1 = p1 as Long
            if (selectionManager.a.b().a(p1)) {
                // Assigning Unit to n happens on every passing id, not only on changes, before o
                // and q run in that order.
                selectionManager.n.value = Unit

                selectionManager.o()
                selectionManager.q()
            }
            return Unit
        }
        }
    }
}
