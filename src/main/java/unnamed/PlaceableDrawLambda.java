/*
 * Places one Placeable inside a Compose layout: invoke receives the PlacementScope, builds an
 * AdViewInitializer from the stored offsetX, offsetY and shape, and passes it to
 * Placeable.PlacementScope.E as the layer argument. That constructor is the only place in this
 * file that reads the offsets.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceableDrawLambda implements Function1 {
    public final Placeable placeable;
    public final float offsetX;
    public final float offsetY;
    public final Shape shape;

    public PlaceableDrawLambda(Placeable placeable, float offsetX, float offsetY, Shape shape) {
        this.placeable = placeable;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object value) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) value;
        PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.a;
        AdViewInitializer layer = new AdViewInitializer(this.offsetX, this.offsetY, this.shape);
        Placeable placeable = this.placeable;
        int i = 0;
        int i2 = 0;
        // The placeable sits at 0 on both axes, so the offsets and shape reach placement only
        // through layer.
        Placeable.PlacementScope.E(placementScope, placeable, i, i2, layer, 4);
        return Unit.a;
    }
}
