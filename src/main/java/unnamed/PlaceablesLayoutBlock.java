/*
 * Placement lambdas over one captured ArrayList, each run with the Placeable.PlacementScope passed
 * to invoke. The kind picks stacking every element at (0, 0) through n, placing them in a row with
 * x advanced by each element's a value, placing each measured page's placeables at stored offsets,
 * or placing every element at (0, 0) through l. The list must hold Placeable objects for kinds 0,
 * 1 and 3 and MeasuredPage objects for kind 2, or the casts fail.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.pager.MeasuredPage;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceablesLayoutBlock implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ArrayList placeables;

    public /* synthetic */ PlaceablesLayoutBlock(int kind, ArrayList arrayList) {
        this.kind = kind;
        this.placeables = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ArrayList arrayList = this.placeables;
        switch (kind) {
            case 0:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    Placeable.PlacementScope.n(placementScope, (Placeable) arrayList.get(index), 0, 0);
                }
                return unit;
            case 1:
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) obj;
                int size2 = arrayList.size();
                // x accumulates the a value of each placed element; with values 10, 20 and 5 the
                // elements go to x = 0, 10 and 30.
                int x = 0;
                for (int index2 = 0; index2 < size2; index2++) {
                    Placeable placeable = (Placeable) arrayList.get(index2);
                    Placeable.PlacementScope.n(placementScope2, placeable, x, 0);
                    x += placeable.a;
                }
                return unit;
            case 2:
                Placeable.PlacementScope placementScope3 = (Placeable.PlacementScope) obj;
                int size3 = arrayList.size();
                for (int pageIndex = 0; pageIndex < size3; pageIndex++) {
                    MeasuredPage measuredPage = (MeasuredPage) arrayList.get(pageIndex);
                    List list = measuredPage.b;
                    boolean vertical = measuredPage.g;
                    // A k of Integer.MIN_VALUE triggers InlineClassHelperKt.a with the message
                    // that position() must be called first.
                    if (measuredPage.k == Integer.MIN_VALUE) {
                        InlineClassHelperKt.a("position() should be called first");
                    }
                    int size4 = list.size();
                    for (int placeableIndex = 0; placeableIndex < size4; placeableIndex++) {
                        Placeable pagePlaceable = (Placeable) list.get(placeableIndex);
                        // Placeable i uses slots 2i and 2i+1 of the array; the second is masked
                        // with 4294967295 so a negative y cannot spill sign bits into the high
                        // half, e.g. (3, -1) packs to 0x00000003FFFFFFFF before being passed with
                        // c to IntOffset.d.
                        int[] offsets = measuredPage.i;
                        // offsets are stored as x, y pairs; pack them into one long
                        long offset = IntOffset.d(((long) offsets[placeableIndex * 2] << 32) | (offsets[(placeableIndex * 2) + 1] & 4294967295L), measuredPage.c);
                        if (vertical) {
                            Placeable.PlacementScope.F(placementScope3, pagePlaceable, offset);
                        } else {
                            Placeable.PlacementScope.s(placementScope3, pagePlaceable, offset);
                        }
                    }
                }
                return unit;
            default:
                Placeable.PlacementScope placementScope4 = (Placeable.PlacementScope) obj;
                int size5 = arrayList.size();
                for (int index5 = 0; index5 < size5; index5++) {
                    Placeable.PlacementScope.l(placementScope4, (Placeable) arrayList.get(index5), 0, 0);
                }
                return unit;
        }
    }
}
