/*
 * Places a captured Placeable at a fixed float offset inside a layout placement scope, rounding
 * each coordinate to a whole number before calling PlacementScope.l.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceableOffsetPlacer implements Function1 {
    public final Placeable placeable;
    public final float offsetX;
    public final float offsetY;

    public PlaceableOffsetPlacer(Placeable placeable, float offsetX, float offsetY) {
        this.placeable = placeable;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object target) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) target;
        // Math.round rounds halves up, so 2.5 becomes 3 and -2.5 becomes -2.
        int roundedX = Math.round(offsetX);
        int roundedY = Math.round(offsetY);
        Placeable.PlacementScope.l(scope, placeable, roundedX, roundedY);
        return Unit.INSTANCE;
    }
}
