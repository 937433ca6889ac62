/*
 * Re-runs one of seven Compose UI composables, picked by kind, using arguments stored at
 * construction. The six Object fields and enabled are shared slots whose meaning depends on kind:
 * each typed constructor fixes the kind and fills the slots in the order invoke later casts them.
 * The general constructor takes the kind from the caller and is the only way to reach kinds 0 and
 * 4. invoke turns the stored mask into the call's mask, casts the slots, calls the chosen function
 * with the Composer and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeSlotLambda implements Function2 {
  /**
   * Selects the branch in invoke; the typed constructors set 1, 2, 3, 5 or 6, and any value
   * outside 0 to 5 falls to the default tooltip call.
   */
  public final int kind;
  public final Object modifier;
  public final boolean enabled;
  public final Object state;
  public final Object source;
  public final Object content;
  public final Object content2;
  /**
   * Mask captured with the call; invoke ORs in bit 0 before handing it to the runtime.
   */
  public final int changedFlags;

  /**
   * General constructor: nothing checks that the slots match the kind, so a wrong type shows up as
   * a ClassCastException only when invoke runs.
   */
  public ComposeSlotLambda(
      Object modifier,
      Object state,
      Object source,
      boolean enabled,
      Object content,
      Object content2,
      int changedFlags,
      int kind) {
    this.kind = kind;
    this.modifier = modifier;
    this.state = state;
    this.source = source;
    this.enabled = enabled;
    this.content = content;
    this.content2 = content2;
    this.changedFlags = changedFlags;
  }

  public ComposeSlotLambda(
      String amount,
      boolean temp,
      ContextMenuColors contextMenuColors,
      Modifier modifier,
      Function3 function,
      Function0 composable,
      int changed) {
    this.kind = 2;
    this.modifier = amount;
    this.enabled = temp;
    this.state = contextMenuColors;
    this.source = modifier;
    this.content = function;
    this.content2 = composable;
    this.changedFlags = changed;
  }

  public ComposeSlotLambda(
      Modifier modifier,
      Function0 interval,
      boolean value,
      Shape shape,
      IconButtonColors elevation,
      Function2 function2,
      int mask) {
    this.kind = 3;
    this.modifier = modifier;
    this.state = interval;
    this.enabled = value;
    this.source = shape;
    this.content = elevation;
    this.content2 = function2;
    this.changedFlags = mask;
  }

  /**
   * Kind 5 stores function in content and wrapper in content2; invoke passes content2 before
   * content, so SliderKt.d gets wrapper fifth and function sixth, matching this parameter order.
   */
  public ComposeSlotLambda(
      Modifier modifier,
      SliderState state,
      boolean device,
      MutableInteractionSource interactionSource,
      ComposableLambdaImpl wrapper,
      ComposableLambdaImpl function,
      int enabled) {
    this.kind = 5;
    this.modifier = modifier;
    this.state = state;
    this.enabled = device;
    this.source = interactionSource;
    this.content = function;
    this.content2 = wrapper;
    this.changedFlags = enabled;
  }

  /**
   * Kind 6 has no case of its own and is served by the default branch, which passes content2
   * (tooltip) second, restoring this parameter order.
   */
  public ComposeSlotLambda(
      PopupPositionProvider provider,
      ComposableLambdaImpl tooltip,
      TooltipState state,
      Modifier modifier,
      boolean enabled,
      ComposableLambdaImpl content,
      int changed) {
    this.kind = 6;
    this.modifier = provider;
    this.state = state;
    this.enabled = enabled;
    this.source = modifier;
    this.content = content;
    this.content2 = tooltip;
    this.changedFlags = changed;
  }

  /**
   * Kind 1 keeps the ToggleableState in the modifier slot and the Modifier in the state slot; the
   * case 1 casts read them back the same way.
   */
  public ComposeSlotLambda(
      boolean selected,
      ToggleableState bindings,
      Modifier onValueChange,
      CheckboxColors info,
      Stroke onClick,
      Stroke modifier,
      int target) {
    this.kind = 1;
    this.enabled = selected;
    this.modifier = bindings;
    this.state = onValueChange;
    this.source = info;
    this.content = onClick;
    this.content2 = modifier;
    this.changedFlags = target;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object p0, Object p1) {
    Unit unit = Unit.INSTANCE;
    ((Integer) p1).getClass();
    // p1 must be a boxed Integer: the cast above throws on any other type and getClass throws on
    // null. The mask itself comes from changedFlags, so changedFlags 6 becomes 7 before
    // updateChangedFlags adjusts it.
    int $dirty =
        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
    Object content2 = this.content2;
    Object content = this.content;
    Object source = this.source;
    Object state = this.state;
    Object modifier = this.modifier;
    // Each case casts the slots to the target's parameter types in the order the matching
    // constructor filled them and returns Unit after the call.
    switch (this.kind) {
      case 0:
        // Kind 0 expects a CoroutineScope in source and a MutableState in content, types that no
        // typed constructor supplies.
        BasicTooltipKt.b(
            (PopupPositionProvider) modifier,
            (TooltipState) state,
            (CoroutineScope) source,
            enabled,
            (MutableState) content,
            (ComposableLambdaImpl) content2,
            (Composer) p0,
            $dirty);
        return unit;
      case 1:
        CheckboxKt.b(
            enabled,
            (androidx.compose.ui.state.ToggleableState)modifier,
            (Modifier)state,
            (CheckboxColors)source,
            (Stroke)content,
            (Stroke)content2,
            (Composer)p0,
            $dirty);
        return unit;
      case 2:
        ContextMenuUiKt.c(
            (String)modifier,
            enabled,
            (ContextMenuColors)state,
            (Modifier)source,
            (Function3)content,
            (Function0)content2,
            (Composer)p0,
            $dirty);
        return unit;
      case 3:
        IconButtonKt.b(
            (Modifier)modifier,
            (Function0)state,
            this.enabled,
            (Shape)source,
            (IconButtonColors)content,
            (Function2)content2,
            (Composer)p0,
            $dirty);
        return unit;
      case 4:
        // Kind 4 reads a Function2 from the modifier slot and PaddingValues from content2.
        MenuKt.b(
            (Function2)modifier,
            (Function0)state,
            (Modifier)source,
            this.enabled,
            (MenuItemColors)content,
            (PaddingValues)content2,
            (Composer)p0,
            $dirty);
        return unit;
      case 5:
        SliderKt.d(
            (Modifier)modifier,
            (SliderState)state,
            enabled,
            (MutableInteractionSource)source,
            (ComposableLambdaImpl)content2,
            (ComposableLambdaImpl)content,
            (Composer)p0,
            $dirty);
        return unit;
      default:
        TooltipKt.b(
            (PopupPositionProvider)modifier,
            (ComposableLambdaImpl)content2,
            (TooltipState)state,
            (Modifier)source,
            enabled,
            (ComposableLambdaImpl)content,
            (Composer)p0,
            $dirty);
        return unit;
    }
  }
}
