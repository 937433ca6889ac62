/*
 * Moves an anchored-drag scope to each incoming offset, passing the second value as the velocity,
 * and records that offset in the shared float ref so the caller can read the last position
 * reached.
 */
package unnamed

import androidx.compose.foundation.gestures.AnchoredDragScope
import kotlin.jvm.internal.Ref

class AnchoredDragUpdater(
    @JvmField val scope: AnchoredDragScope,
    @JvmField val latestValue: Ref.FloatRef,
    @JvmField val kind: Int,
) : Function2<Float, Float, Unit> {
    override fun invoke(
        p1: Float,
        p2: Float,
    ) {
        // Both branches do the same work, so kind does not change the result.
        when (kind) {
            0 -> {
                scope.dragTo(p1, p2)
                latestValue.element = p1
            }
            else -> {
                scope.dragTo(p1, p2)
                latestValue.element = p1
            }
        }
    }
}
