/*
 * Places one line of a flow layout inside the given placement scope, handling the placeables from
 * startIndex up to but not including endIndex. Each item's cross-axis position is the line's
 * offset plus the value policy.j returns for that item. Its main-axis position comes from
 * mainAxisPositions, indexed relative to startIndex. Whether the main-axis or the cross-axis value
 * goes first in the call to PlacementScope.l depends on policy.g().
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLineMeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlowLinePlacementLambda implements Function1 {
   /**
    * Offsets for each line, indexed by lineIndex. When the array is null, every line uses an
    * offset of 0.
    */
   public final int[] lineOffsets;
   public final int lineIndex;
   public final int startIndex;
   public final int endIndex;
   public final Placeable[] placeables;
   public final FlowLineMeasurePolicy measurePolicy;
   public final int crossAxisSize;
   public final LayoutDirection layoutDirection;
   public final int alignmentLinePosition;
   /**
    * Holds the main-axis positions of this line only, starting at index 0. It needs at least
    * endIndex - startIndex entries.
    */
   public final int[] mainAxisPositions;

   public FlowLinePlacementLambda(
      int[] lineOffsets,
      int lineIndex,
      int startIndex,
      int endIndex,
      Placeable[] placeables,
      FlowLineMeasurePolicy measurePolicy,
      int crossAxisSize,
      LayoutDirection layoutDirection,
      int alignmentLinePosition,
      int[] mainAxisPositions
   ) {
      this.lineOffsets = lineOffsets;
      this.lineIndex = lineIndex;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.placeables = placeables;
      this.measurePolicy = measurePolicy;
      this.crossAxisSize = crossAxisSize;
      this.layoutDirection = layoutDirection;
      this.alignmentLinePosition = alignmentLinePosition;
      this.mainAxisPositions = mainAxisPositions;
   }

   @Override
   public Object invoke(Object argument) {
      Placeable.PlacementScope scope = (Placeable.PlacementScope)argument;
      int[] offsets = this.lineOffsets;
      int lineOffset;
      if (offsets != null) {
         lineOffset = offsets[this.lineIndex];
      } else {
         lineOffset = 0;
      }

      // The range is half-open. With startIndex 2 and endIndex 5, items 2, 3 and 4 are placed and
      // read positions[0], [1] and [2].
      for(int index = this.startIndex; index < this.endIndex; ++index) {
         Placeable placeable = this.placeables[index];
         // Calling getClass forces a NullPointerException here if the slot is null, before the
         // placeable is used.
         placeable.getClass();
         FlowLineMeasurePolicy policy = this.measurePolicy;
         // Asked again for each item, so items in the same line can get different cross-axis
         // positions.
         int crossAxisPosition = lineOffset + policy.j(placeable, this.crossAxisSize, this.layoutDirection, this.alignmentLinePosition);
         int[] positions;
         int mainAxisPosition;
         // When g() is true, the main-axis position is the first coordinate passed and the
         // cross-axis position the second. Otherwise the two are swapped.
         if (policy.g()) {
            positions = this.mainAxisPositions;
            mainAxisPosition = positions[index - this.startIndex];
            Placeable.PlacementScope.l(scope, placeable, mainAxisPosition, crossAxisPosition);
         } else {
            positions = this.mainAxisPositions;
            mainAxisPosition = positions[index - this.startIndex];
            Placeable.PlacementScope.l(scope, placeable, crossAxisPosition, mainAxisPosition);
         }
      }

      return Unit.INSTANCE;
   }
}
