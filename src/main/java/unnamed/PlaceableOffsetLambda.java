/*
 * Placement block that hands the stored Placeable to PlacementScope.l with the offset negated in
 * exactly one coordinate argument, chosen by kind, and returns Unit.
 */
package unnamed;

import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceableOffsetLambda
implements Function1 {
    public final int kind;
    public final Placeable placeable;
    public final int offset;

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        Placeable.PlacementScope scope = (Placeable.PlacementScope)object;
        // kind 0 passes 0 and -offset, and any other kind passes -offset and 0. For example,
        // offset 12 with kind 0 gives the arguments 0 and -12.
        switch (this.kind) {
            case 0: {
                Modifier modifier = AccessibilityUtilKt.a;
                Placeable.PlacementScope.l(scope, this.placeable, 0, -this.offset);
                return unit;
            }
            default: {
                Modifier modifier = AccessibilityUtilKt.a;
                Placeable.PlacementScope.l(scope, this.placeable, -this.offset, 0);
                return unit;
            }
        }
    }

    /**
     * Parameter order is (offset, kind, placeable). Callers pass the offset as a positive amount,
     * because invoke negates it.
     */
    public PlaceableOffsetLambda(int offset, int kind, Placeable placeable) {
        this.kind = kind;
        this.placeable = placeable;
        this.offset = offset;
    }
}
