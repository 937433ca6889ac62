/*
 * Places two placeables in one placement scope: the first at fixed coordinates, and the second at
 * a fixed x and a y read from a shared IntRef when placement runs.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

class PlacementLambda3(
    val firstPlaceable: Placeable,
    val firstX: Int,
    val firstY: Int,
    val secondPlaceable: Placeable,
    val secondX: Int,
    val secondY: Ref.IntRef,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
        Placeable.PlacementScope.n(p1, firstPlaceable, firstX, firstY)
        // The IntRef is read at each call, so later writes to it move the second placeable.
        val y = secondY.element
        Placeable.PlacementScope.n(p1, secondPlaceable, secondX, y)
    }
}
