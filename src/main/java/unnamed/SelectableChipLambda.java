/*
 * Re-runs ChipKt.b with arguments captured at construction, passing them in constructor order
 * followed by the Composer and two masks, and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectableChipLambda implements Function2 {
  public final boolean selected;
  public final Function0 onClick;
  public final ComposableLambdaImpl label;
  public final Modifier modifier;
  public final boolean enabled;
  public final Shape shape;
  public final SelectableChipColors colors;
  public final SelectableChipElevation elevation;
  public final BorderStroke border;
  /**
   * Holds the constructor's last argument, temp; it is passed to ChipKt.b as its final mask.
   */
  public final int changed;

  public SelectableChipLambda(
      boolean selected,
      Function0 interval,
      ComposableLambdaImpl label,
      Modifier modifier,
      boolean enabled,
      Shape shape,
      SelectableChipColors colors,
      SelectableChipElevation elevation,
      BorderStroke border,
      int changed,
      int temp) {
    this.selected = selected;
    // The constructor's interval argument becomes onClick and reaches ChipKt.b second.
    this.onClick = interval;
    this.label = label;
    this.modifier = modifier;
    this.enabled = enabled;
    this.shape = shape;
    this.colors = colors;
    this.elevation = elevation;
    this.border = border;
    this.changed = temp;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object content, Object bindings) {
    Unit unit = Unit.INSTANCE;
    ((Integer) bindings).getClass();
    // This int is a mask despite its name, built by the runtime from the constant 385; the
    // incoming mask only has to be a non-null Integer, since the cast and getClass above throw
    // otherwise, and its value does not affect the mask.
    int shape = RecomposeScopeImplKt.updateChangedFlags(385);

    ChipKt.b(this.selected, this.onClick, 
        this.label, this.modifier, this.enabled, 
        this.shape, this.colors, this.elevation, 
        this.border, (Composer)content, shape, this.changed);

    return unit;
  }
}
