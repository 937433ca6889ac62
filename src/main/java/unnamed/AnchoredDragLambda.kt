/*
 * Drag callback that passes each offset and velocity pair to the anchored drag scope, then stores
 * the offset in the shared float reference so the caller can read the latest position afterwards,
 * whatever the mode.
 */
package unnamed

import androidx.compose.material3.internal.AnchoredDragScope

import kotlin.jvm.internal.Ref

class AnchoredDragLambda(
    private val scope: AnchoredDragScope,
    private val lastOffset: Ref.FloatRef,
    private val mode: Int
) : Function2<Float, Float, Unit> {

    override fun invoke(offset: Float, velocity: Float) {
        when (mode) {
            0 -> {
                scope.a(offset, velocity)
                lastOffset.element = offset
            }
            else -> {
                scope.a(offset, velocity)
                lastOffset.element = offset
            }
        }
    }
}
