/*
 * Places one Placeable in a Compose placement scope, with coordinates chosen from the alignment
 * line's kind and the captured offset. For a HorizontalAlignmentLine, x stays 0 and only y is
 * computed. For any other line, y stays 0 and only x is computed. All inputs are fixed at
 * construction and read on each invoke.
 */
package unnamed;

import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlignmentPlacement implements Function1 {
    public final AlignmentLine alignmentLine;
    public final float alignmentOffset;
    public final int rawPosition;
    public final int containerWidth;
    public final int paddingSize;
    public final Placeable placeable;
    public final int containerHeight;

    public AlignmentPlacement(AlignmentLine alignmentLine, float alignmentOffset, int rawPosition, int containerWidth, int paddingSize, Placeable placeable, int containerHeight) {
        this.alignmentLine = alignmentLine;
        this.alignmentOffset = alignmentOffset;
        this.rawPosition = rawPosition;
        this.containerWidth = containerWidth;
        this.paddingSize = paddingSize;
        this.placeable = placeable;
        this.containerHeight = containerHeight;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        AlignmentLine alignmentLine = this.alignmentLine;
        boolean horizontal = alignmentLine instanceof HorizontalAlignmentLine;
        float offset = this.alignmentOffset;
        int position = this.rawPosition;
        int padding = this.paddingSize;
        Placeable placeable = this.placeable;
        int y = position;
        // An unspecified (NaN) offset places the content against the far edge
        int x = horizontal ? 0 : !Dp.b(offset, Float.NaN) ? position : this.containerWidth - padding - placeable.a;
        if (!horizontal) {
            y = 0;
        } else if (Dp.b(offset, Float.NaN)) {
            y = this.containerHeight - padding - placeable.b;
        }
        Placeable.PlacementScope.n(placementScope, placeable, x, y);
        return Unit.INSTANCE;
    }
}
