/*
 * Acts as a six-argument closure whose kind picks one of two bodies. Kind 0 draws a
 * rounded-rectangle border as a filled path into a DrawScope, caching the built path in refs the
 * caller supplies. Any other kind passes its captured lists, selection set and three callbacks to
 * buildTalkTabItems on a LazyListScope.
 */
package unnamed

import androidx.compose.foundation.border.BorderLogic
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.mivavan.chat.app.ui.talks.TalkComboRow
import com.mivavan.chat.app.ui.talks.buildTalkTabItems
import kotlin.jvm.internal.Ref

class RowsDrawFunction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val logic = first as BorderLogic
                val rect = second as RoundRect
                val lastStrokeWidth = third as Ref.FloatRef
                val cachedPath = fourth as Ref.ObjectRef<Any?>
                val path = fifth as Path
                val brush = sixth as Brush
                val scope = receiver as DrawScope
                // A negative width is clamped to 0 so the inset rectangle never grows outward.
                var strokeWidth = logic.b.value
                if (strokeWidth < 0.0f) {
                    strokeWidth = 0.0f
                }
                // A stroke at least half as wide as the shape covers it entirely
                val fillsShape = 2.0f * strokeWidth > Math.min(Math.abs(rect.height), Math.abs(rect.width))
                // The cache is keyed on stroke width alone. The path is rebuilt only when the
                // width differs from the last one; a change of rect with the same width reuses the
                // previous path.
                if (lastStrokeWidth.element != strokeWidth) {
                    path.reset()
                    path.addRoundRect(rect)
                    if (!fillsShape) {
                        val innerPath = Path()
                        // The inner rect is inset by strokeWidth on each side: 0, 0, 100, 50 with
                        // a width of 4 becomes 4, 4, 96, 46.
                        val left = rect.left + strokeWidth
                        val top = rect.top + strokeWidth
                        val right = rect.right - strokeWidth
                        val bottom = rect.bottom - strokeWidth
                        val topLeft = androidx.compose.foundation.border.a(rect.topLeftCornerRadius, strokeWidth)
                        val topRight = androidx.compose.foundation.border.a(rect.topRightCornerRadius, strokeWidth)
                        val bottomLeft = androidx.compose.foundation.border.a(rect.bottomLeftCornerRadius, strokeWidth)
                        val bottomRight = androidx.compose.foundation.border.a(rect.bottomRightCornerRadius, strokeWidth)
                        // RoundRect takes its corners in the order top-left, top-right,
                        // bottom-right, bottom-left, which is why the bottom corners are passed in
                        // reverse.
                        innerPath.addRoundRect(RoundRect(left, top, right, bottom, topLeft, topRight, bottomRight, bottomLeft))
                        // Subtracting the inner shape from the outer one leaves only the ring,
                        // which is filled as the border.
                        path.op(path, innerPath, PathOperation.Difference)
                    }
                    cachedPath.element = path
                    lastStrokeWidth.element = strokeWidth
                }
                scope.drawPath(cachedPath.element as Path, brush)
                return Unit
            }
            else -> {
                val arg0 = first as List<Any?>
                val arg1 = second as List<TalkComboRow>
                val arg2 = third as Set<Long>
                val arg3 = fourth as (String) -> Unit
                val arg4 = fifth as (Long) -> Unit
                val arg5 = sixth as (Long) -> Unit
                // The result comes straight from buildTalkTabItems, with the receiver cast to the
                // LazyListScope it builds into.
                return buildTalkTabItems(arg0, arg1, arg2, arg3, arg4, arg5, receiver as LazyListScope)
            }
        }
    }
}
