/*
 * Places children in a ring within the stored constraints. An optional background goes at the
 * origin, then each item is set at a multiple of angleStep around a midpoint at the given radius,
 * then an optional center placeable follows. Ring offsets are computed in doubles and rounded to
 * whole pixels.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class CircularPlacementLambda implements Function1 {
    public final Placeable backgroundPlaceable;
    public final float angleStep;
    public final Placeable centerPlaceable;
    public final long constraints;
    public final ArrayList items;
    public final float radius;

    /**
     * The list reference is stored as given, so changes made to it before invoke affect what gets
     * placed.
     */
    public CircularPlacementLambda(Placeable placeable, ArrayList arrayList, Placeable placeable2, long j, float f, float f2) {
        this.backgroundPlaceable = placeable;
        this.items = arrayList;
        this.centerPlaceable = placeable2;
        this.constraints = j;
        this.radius = f;
        this.angleStep = f2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        Placeable placeable = this.backgroundPlaceable;
        if (placeable != null) {
            Placeable.PlacementScope.l(placementScope, placeable, 0, 0);
        }
        ArrayList arrayList = this.items;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Placeable placeable2 = (Placeable) arrayList.get(i);
            // Integer halving truncates: with Constraints.i at 400 and the item's a at 40, i3 is
            // 200 - 20 = 180, the base x before the ring offset is added.
            int i2 = Constraints.i(this.constraints) / 2;
            long j = this.constraints;
            int i3 = i2 - (placeable2.a / 2);
            int i4 = (Constraints.h(j) / 2) - (placeable2.b / 2);
            double d = i4;
            // Items start at the top (-90 degrees) and go around clockwise
            double fCos = Math.cos((this.angleStep * i) - 1.5707963267948966d) * this.radius;
            // Example: with angleStep of π/2 and radius 100, item 1 sits at angle 0, so x becomes
            // 180 + 100 = 280 and y keeps its base value.
            Placeable.PlacementScope.l(placementScope, placeable2, MathKt.roundToInt(i3 + fCos), MathKt.roundToInt(d + (Math.sin((this.angleStep * i) - 1.5707963267948966d) * this.radius)));
        }
        Placeable placeable3 = this.centerPlaceable;
        if (placeable3 != null) {
            // The center piece uses Constraints.k and j rather than i and h, so it is centered
            // against different bounds from the ring items.
            Placeable.PlacementScope.l(placementScope, placeable3, (Constraints.k(this.constraints) - placeable3.a) / 2, (Constraints.j(this.constraints) - placeable3.b) / 2);
        }
        return Unit.INSTANCE;
    }
}
