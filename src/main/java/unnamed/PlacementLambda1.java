/*
 * Places a main placeable, plus optional leading and trailing ones, through
 * Placeable.PlacementScope.n. Leading gets offsets 0 and a computed value; main gets mainX and 0.
 * Trailing gets mainX plus main.a, so mainX 48 and main.a 200 give 248. The second offset for
 * leading and trailing comes from vertical.a, using that placeable's own height and the shared
 * height.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementLambda1 implements Function1 {
   public final Placeable leading;
   public final int leadingHeight;
   public final int height;
   public final Placeable main;
   public final int mainX;
   public final Placeable trailing;
   public final int trailingHeight;

   public PlacementLambda1(Placeable leading, int leadingHeight, int height, Placeable main, int mainX, Placeable trailing, int trailingHeight) {
      this.leading = leading;
      this.leadingHeight = leadingHeight;
      this.height = height;
      this.main = main;
      this.mainX = mainX;
      this.trailing = trailing;
      this.trailingHeight = trailingHeight;
   }

   @Override
   public final Object invoke(Object argument) {
      Placeable.PlacementScope scope = (Placeable.PlacementScope) argument;
      Placeable leading = this.leading;
      int height = this.height;
      BiasAlignment.Vertical vertical = Alignment.Companion.k;
      if (leading != null) {
         Placeable.PlacementScope.n(scope, leading, 0, vertical.a(leadingHeight, height));
      }

      // Unlike leading and trailing, main is not null-checked, so it must always be supplied.
      Placeable main = this.main;
      int mainX = this.mainX;
      Placeable.PlacementScope.n(scope, main, mainX, 0);
      Placeable trailing = this.trailing;
      if (trailing != null) {
         Placeable.PlacementScope.n(scope, trailing, mainX + main.a, vertical.a(trailingHeight, height));
      }

      return Unit.INSTANCE;
   }
}
