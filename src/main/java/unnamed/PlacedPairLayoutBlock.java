/*
 * Placement lambda for two list elements plus one extra Placeable: the first list element is
 * placed at (0, 0) through l and the others through j. Kind 0 offsets the second element and the
 * extra one along x using a values, and any other kind along y using b values.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacedPairLayoutBlock implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ArrayList placeables;
    public final /* synthetic */ Placeable placeable;

    public /* synthetic */ PlacedPairLayoutBlock(ArrayList arrayList, Placeable placeable, int kind) {
        this.kind = kind;
        this.placeables = arrayList;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Placeable placeable = this.placeable;
        ArrayList arrayList = this.placeables;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        switch (kind) {
            case 0:
                // The list needs at least two elements; with fewer, get(0) or get(1) throws
                // IndexOutOfBoundsException.
                Placeable.PlacementScope.l(placementScope, (Placeable) arrayList.get(0), 0, 0);
                placementScope.j((Placeable) arrayList.get(1), ((Placeable) arrayList.get(0)).a, 0, 0.0f);
                // With a first element a of 100 and an extra a of 20, the extra goes to x = 100 -
                // 10 = 90; integer division drops the odd half, so an extra a of 21 also gives 90.
                placementScope.j(placeable, ((Placeable) arrayList.get(0)).a - (placeable.a / 2), 0, 0.0f);
                return unit;
            default:
                Placeable.PlacementScope.l(placementScope, (Placeable) arrayList.get(0), 0, 0);
                placementScope.j((Placeable) arrayList.get(1), 0, ((Placeable) arrayList.get(0)).b, 0.0f);
                placementScope.j(placeable, 0, ((Placeable) arrayList.get(0)).b - (placeable.b / 2), 0.0f);
                return unit;
        }
    }
}
