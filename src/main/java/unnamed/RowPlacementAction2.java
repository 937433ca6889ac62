/*
 * A placement block for a row. It places each measured child at its precomputed main-axis position
 * and at a cross-axis offset taken from the child's own alignment or from the policy's default.
 */
package unnamed;

import androidx.compose.foundation.layout.CrossAxisAlignment;
import androidx.compose.foundation.layout.RowColumnParentData;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RowPlacementAction2 implements Function1 {
   public final Placeable[] placeables;
   public final RowMeasurePolicy policy;
   public final int crossAxisSize;
   public final int beforeCrossAxisAlignmentLine;
   /**
    * Read in step with placeables, so it needs at least as many entries, or placement throws
    * ArrayIndexOutOfBoundsException.
    */
   public final int[] mainAxisPositions;

   public RowPlacementAction2(Placeable[] placeables, RowMeasurePolicy policy, int crossAxisSize, int beforeCrossAxisAlignmentLine, int[] mainAxisPositions) {
      this.placeables = placeables;
      this.policy = policy;
      this.crossAxisSize = crossAxisSize;
      this.beforeCrossAxisAlignmentLine = beforeCrossAxisAlignmentLine;
      this.mainAxisPositions = mainAxisPositions;
   }

   @Override
   public final Object invoke(Object scope) {
      Placeable.PlacementScope placementScope = (Placeable.PlacementScope)scope;
      Placeable[] placeables = this.placeables;
      int position = 0;
      int index;
      int slot = (index = position);

      // slot and index both start at 0 and rise together, so they always name the same child. An
      // empty array places nothing and returns Unit.
      for(int count = placeables.length; slot < count; ++index) {
         Placeable placeable = placeables[slot];
         placeable.getClass();
         Object parentData = placeable.f();
         boolean isRowColumnData = parentData instanceof RowColumnParentData;
         RowColumnParentData data = null;
         if (isRowColumnData) {
            data = (RowColumnParentData)parentData;
         }

         CrossAxisAlignment alignment;
         if (data != null) {
            alignment = data.c;
         } else {
            alignment = null;
         }

         int size = this.crossAxisSize;
         // A child whose parent data is a RowColumnParentData with a non-null c is aligned by that
         // c, always with LayoutDirection.Ltr and beforeCrossAxisAlignmentLine. Any other child is
         // placed by policy.b using placeable.b and crossAxisSize.
         if (alignment != null) {
            position = alignment.a(size, placeable.b, LayoutDirection.Ltr, placeable, this.beforeCrossAxisAlignmentLine);
         } else {
            position = this.policy.b.a(placeable.b, size);
         }

         Placeable.PlacementScope.l(placementScope, placeable, this.mainAxisPositions[index], position);
         ++slot;
      }

      return Unit.INSTANCE;
   }
}
