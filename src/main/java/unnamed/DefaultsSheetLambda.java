/*
 * Re-runs a Material 3 defaults composable with stored arguments: kind 0 wraps a
 * BottomSheetDefaults receiver and kind 1 a TabRowDefaults receiver, and invoke calls that
 * receiver's a method with the Composer. The two constructors take color and shape in different
 * orders but store them in the same fields, so both branches pass spacing, elevation, mask, color,
 * composer, modifier and shape in one order.
 */
package unnamed;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultsSheetLambda implements Function2 {
  public final int kind;
  public final Object defaults;
  public final Shape shape;
  public final float spacing;
  public final Modifier modifier;
  public final float elevation;
  public final long color;

  public DefaultsSheetLambda(
      BottomSheetDefaults defaults,
      Modifier modifier,
      float spacing,
      float elevation,
      Shape shape,
      long color,
      int changed) {
    this.kind = 0;
    this.defaults = defaults;
    this.modifier = modifier;
    this.spacing = spacing;
    this.elevation = elevation;
    this.shape = shape;
    this.color = color;
  }

  public DefaultsSheetLambda(
      TabRowDefaults defaults,
      Modifier modifier,
      float spacing,
      float elevation,
      long color,
      Shape shape,
      int changed) {
    this.kind = 1;
    this.defaults = defaults;
    this.modifier = modifier;
    this.spacing = spacing;
    this.elevation = elevation;
    this.color = color;
    this.shape = shape;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composer, Object changed) {
    Unit unit = Unit.INSTANCE;
    // The incoming mask must be a boxed Integer, as null or another type throws, and each branch
    // builds its mask from a constant rather than from it: 196609 for the sheet and 196657 for the
    // tab row, which differ by 48.
    switch (this.kind) {
      case 0: {
        BottomSheetDefaults sheetDefaults = (BottomSheetDefaults) this.defaults;
        ((Integer) changed).getClass();
        BottomSheetDefaults instance = BottomSheetDefaults.INSTANCE;
        int flags = RecomposeScopeImplKt.updateChangedFlags(196609);
        sheetDefaults.a(this.spacing, this.elevation, flags, this.color, (Composer) composer, this.modifier, this.shape);
        return unit;
      }
      default: {
        TabRowDefaults tabDefaults = (TabRowDefaults) this.defaults;
        ((Integer) changed).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(196657);
        tabDefaults.a(this.spacing, this.elevation, flags, this.color, (Composer) composer, this.modifier, this.shape);
        return unit;
      }
    }
  }
}
