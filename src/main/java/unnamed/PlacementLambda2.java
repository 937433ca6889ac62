/*
 * Places one Placeable within a PlacementScope through Placeable.PlacementScope.l. Kind 1 reads
 * horizontal and vertical as the available width and height and centres the placeable in them.
 * Every other kind uses them directly as the position.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class PlacementLambda2 implements Function1 {
    public final int kind;
    public final Placeable placeable;
    public final int horizontal;
    public final int vertical;

    public PlacementLambda2(Placeable placeable, int i, int i2, int i3) {
        this.kind = i3;
        this.placeable = placeable;
        this.horizontal = i;
        this.vertical = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                Placeable.PlacementScope.l(placementScope, this.placeable, this.horizontal, this.vertical);
                return Unit.a;
            case 1:
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) obj;
                // Centre the placeable within the given width and height
                Placeable.PlacementScope.l(placementScope2, this.placeable, MathKt.b((this.horizontal - this.placeable.a) / 2.0f), MathKt.b((this.vertical - this.placeable.b) / 2.0f));
                return Unit.a;
            default:
                Placeable.PlacementScope placementScope3 = (Placeable.PlacementScope) obj;
                Placeable.PlacementScope.l(placementScope3, this.placeable, this.horizontal, this.vertical);
                return Unit.a;
        }
    }

    /**
     * Takes the two sizes before the Placeable and always builds kind 1.
     */
    public PlacementLambda2(int i, int i2, Placeable placeable) {
        this.kind = 1;
        this.placeable = placeable;
        this.horizontal = i;
        this.vertical = i2;
    }
}
