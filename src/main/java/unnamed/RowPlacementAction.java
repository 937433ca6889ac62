/*
 * Places children that are already measured and already split into rows, using a precomputed
 * vertical offset for each row. For every row it builds a widths array, lets Arrangement.b fill in
 * x positions within layoutWidth for the current layout direction, and then places each item at
 * its x and its row's y. Rows are handled one at a time, so one row's arrangement never affects
 * another's.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RowPlacementAction implements Function1 {
    public final ArrayList rows;
    public final MeasureScope measureScope;
    public final float spacing;
    /**
     * Holds one y value per row. It must be at least as long as rows, since row i reads index i.
     */
    public final ArrayList rowOffsets;
    public final int layoutWidth;

    public RowPlacementAction(ArrayList rows, MeasureScope measureScope, float spacing, int layoutWidth, ArrayList rowOffsets) {
        this.rows = rows;
        this.measureScope = measureScope;
        this.spacing = spacing;
        this.rowOffsets = rowOffsets;
        this.layoutWidth = layoutWidth;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        ArrayList rowList = this.rows;
        int size = rowList.size();
        for (int i = 0; i < size; i++) {
            List list = (List) rowList.get(i);
            int itemCount = list.size();
            int[] widths = new int[itemCount];
            for (int i2 = 0; i2 < itemCount; i2++) {
                // The spacing is added after each item except the last. Example: if
                // measureScope.O0(spacing) gives 8 and the item widths are 40, 30 and 20, widths
                // becomes 48, 38, 20, so the gaps sit inside the sizes being arranged and none
                // trails the row.
                widths[i2] = ((Placeable) list.get(i2)).a + (i2 < list.size() - 1 ? this.measureScope.O0(this.spacing) : 0);
            }
            int[] positions = new int[itemCount];
            MeasureScope scope = this.measureScope;
            LayoutDirection layoutDirection = scope.getLayoutDirection();
            Arrangement.Horizontal horizontal = Arrangement.b;
            // positions receives one x offset per item index, in the same order as the row list.
            horizontal.c(scope, this.layoutWidth, widths, layoutDirection, positions);
            int placeCount = list.size();
            for (int i3 = 0; i3 < placeCount; i3++) {
                // The y value comes from rowOffsets at the row index, so every item in a row
                // shares the same y.
                Placeable.PlacementScope.l(placementScope, (Placeable) list.get(i3), positions[i3], ((Number) this.rowOffsets.get(i)).intValue());
            }
        }
        return Unit.a;
    }
}
