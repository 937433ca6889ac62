/*
 * Placement block that positions measured children for one of two layouts chosen by the
 * constructor: a column (type 0) or segmented button content (type 1). The shared fields hold
 * different types per layout. items is a Placeable[] or an ArrayList, policy is a
 * ColumnMeasurePolicy or a SegmentedButtonContentMeasurePolicy, and secondary is an int[] of
 * main-axis positions or the trailing placeables. invoke casts them back according to type.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.CrossAxisAlignment;
import androidx.compose.foundation.layout.RowColumnParentData;
import androidx.compose.material3.SegmentedButtonContentMeasurePolicy;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementLambda4 implements Function1 {
    public final int type;
    public final Object items;
    public final MeasureScope measureScope;
    public final Object policy;
    public final int crossAxisSize;
    public final Object secondary;
    public final int extent;

    /**
     * Segmented constructor. extent is what each child is centred against: y = (extent - b) / 2.
     * crossAxisSize is the width term in the trailing offset when the policy has no Animatable.
     */
    public PlacementLambda4(ArrayList leadingPlaceables, MeasureScope measureScope, SegmentedButtonContentMeasurePolicy policy, int crossAxisSize, ArrayList trailingPlaceables, int extent) {
        this.type = 1;
        this.items = leadingPlaceables;
        this.measureScope = measureScope;
        this.policy = policy;
        this.crossAxisSize = crossAxisSize;
        this.secondary = trailingPlaceables;
        this.extent = extent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scopeObject) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        Object secondary = this.secondary;
        Object policy = this.policy;
        MeasureScope measureScope = this.measureScope;
        Object items = this.items;
        switch (type) {
            case 0: {
                Placeable[] placeables = (Placeable[]) items;
                ColumnMeasurePolicy columnMeasurePolicy = (ColumnMeasurePolicy) policy;
                int[] mainAxisPositions = (int[]) secondary;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scopeObject;
                int length = placeables.length;
                int index = 0;
                int positionIndex = 0;
                // positionIndex advances in step with index, so mainAxisPositions needs at least
                // as many entries as there are placeables. The i-th child gets
                // mainAxisPositions[i] as its main-axis coordinate.
                while (index < length) {
                    Placeable placeable = placeables[index];
                    int nextPositionIndex = positionIndex + 1;
                    placeable.getClass();
                    Object parentData = placeable.f();
                    // Parent data that is null or is not RowColumnParentData gives no per-child
                    // alignment. In that case the policy's field b computes the cross-axis offset
                    // from the child's a, crossAxisSize and the layout direction.
                    RowColumnParentData rowColumnParentData = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : null;
                    LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                    CrossAxisAlignment crossAxisAlignment = rowColumnParentData != null ? rowColumnParentData.c : null;
                    int crossAxisSize = this.crossAxisSize;
                    // A child's own CrossAxisAlignment takes precedence, and it also receives
                    // extent and the placeable itself.
                    Placeable.PlacementScope.l(placementScope, placeable, crossAxisAlignment != null ? crossAxisAlignment.a(crossAxisSize, placeable.a, layoutDirection, placeable, this.extent) : columnMeasurePolicy.b.a(placeable.a, crossAxisSize, layoutDirection), mainAxisPositions[positionIndex]);
                    index++;
                    positionIndex = nextPositionIndex;
                }
                return unit;
            }
            default: {
                ArrayList leadingPlaceables = (ArrayList) items;
                SegmentedButtonContentMeasurePolicy segmentedButtonContentMeasurePolicy = (SegmentedButtonContentMeasurePolicy) policy;
                ArrayList trailingPlaceables = (ArrayList) secondary;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scopeObject;
                int size = leadingPlaceables.size();
                for (int i = 0; i < size; i++) {
                    Placeable placeable = (Placeable) leadingPlaceables.get(i);
                    // Leading children sit at x 0 and are centred within extent. For example,
                    // extent 40 and a child b of 24 give (40 - 24) / 2 = 8; an odd difference
                    // loses its half pixel to integer division.
                    Placeable.PlacementScope.l(placementScope, placeable, 0, (this.extent - placeable.b) / 2);
                }
                Animatable animatable = segmentedButtonContentMeasurePolicy.c;
                // trailing items start after the leading slot, the gap and the (animated) leading width
                int offset = measureScope.O0(SegmentedButtonDefaults.b) + measureScope.O0(8.0F) + (animatable != null ? ((Number) animatable.d()).intValue() : this.crossAxisSize);
                // When the Animatable exists, its current value replaces crossAxisSize, so the
                // trailing x follows the animation each time this block runs. For example, O0
                // results of 18 and 8 plus an animated value of 30 place the trailing children at
                // x 56.
                int trailingSize = trailingPlaceables.size();
                for (int i = 0; i < trailingSize; i++) {
                    Placeable placeable = (Placeable) trailingPlaceables.get(i);
                    Placeable.PlacementScope.l(placementScope, placeable, offset, (this.extent - placeable.b) / 2);
                }
                return unit;
            }
        }
    }

    public PlacementLambda4(Placeable[] placeables, ColumnMeasurePolicy policy, int crossAxisSize, int extent, MeasureScope measureScope, int[] mainAxisPositions) {
        this.type = 0;
        this.items = placeables;
        this.policy = policy;
        this.crossAxisSize = crossAxisSize;
        this.extent = extent;
        this.measureScope = measureScope;
        this.secondary = mainAxisPositions;
    }
}
