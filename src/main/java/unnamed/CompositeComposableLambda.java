/*
 * Captures the arguments of one of three Compose calls (a checkbox, a text-field handle layer, or
 * a slider) so the call can be replayed when the runtime invokes this object with a Composer and
 * an int of flags. Each constructor fixes variant and fills the six generic Object slots in its
 * own order. invoke casts the slots back using that same order, so what a slot means depends
 * entirely on which constructor ran. The checkbox and slider paths re-issue their call with the
 * captured flags. The text-field path builds a layout node inline, then decides whether handles
 * and the cursor are drawn.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$8$1$1$2;
import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompositeComposableLambda implements Function2 {
    // 0: checkbox, 1: text field handles, otherwise: slider
    public final int variant;
    /**
     * Generic slots whose types are set by the constructor that filled them. invoke must cast each
     * slot with the same mapping, or a ClassCastException is thrown when the lambda runs rather
     * than when it is built.
     */
    public final Object first;
    public final Object second;
    /**
     * In the text-field variant this gates both handle and cursor drawing; the other two variants
     * pass it straight through.
     */
    public final boolean enabled;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Flags captured at construction. The checkbox and slider paths set bit 0 on them before
     * handing them on, while the text-field path passes them unchanged into its measure policy.
     */
    public final int changed;

    /**
     * Text-field variant: the slots hold, in order, the selection manager, the legacy state, a
     * Function1, the current value, the offset mapping and the density.
     */
    public CompositeComposableLambda(TextFieldSelectionManager textFieldSelectionManager, LegacyTextFieldState legacyTextFieldState, boolean enabled, Function1 function1, TextFieldValue textFieldValue, OffsetMapping offsetMapping, Density density, int changed) {
        this.variant = 1;
        this.first = textFieldSelectionManager;
        this.second = legacyTextFieldState;
        this.enabled = enabled;
        this.third = function1;
        this.fourth = textFieldValue;
        this.fifth = offsetMapping;
        this.sixth = density;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        boolean showHandle = true;
        switch (this.variant) {
            case 0: {
                ToggleableState state = (ToggleableState) this.first;
                Function0 onClick = (Function0) this.second;
                Stroke border = (Stroke) this.third;
                Stroke checkBorder = (Stroke) this.fourth;
                Modifier modifier = (Modifier) this.fifth;
                CheckboxColors colors = (CheckboxColors) this.sixth;
                Composer overloaded = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming flags are unboxed and discarded. The nested call gets the captured
                // changed with bit 0 set, run through updateChangedFlags; for example, a captured
                // 6 becomes 7 before that step.
                CheckboxKt.c(state, onClick, border, checkBorder, modifier, this.enabled, colors, overloaded, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            case 1: {
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.first;
                LegacyTextFieldState legacyTextFieldState = (LegacyTextFieldState) this.second;
                Function1 function1 = (Function1) this.third;
                TextFieldValue textFieldValue = (TextFieldValue) this.fourth;
                OffsetMapping offsetMapping = (OffsetMapping) this.fifth;
                Density density = (Density) this.sixth;
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // The composer receives bit 0 of the incoming flags and whether the low two bits
                // differ from 2; flags 2 gives (0, false) and flags 3 gives (1, true). When this
                // returns false, only composer.L runs and nothing below is emitted.
                if (composer.s(flags & 1, (flags & 3) != 2)) {
                    // The measure policy captures the state, the callback, the value, the mapping
                    // and the density, plus the raw changed flags.
                    CoreTextFieldKt$CoreTextField$8$1$1$2 measurePolicy = new CoreTextFieldKt$CoreTextField$8$1$1$2(legacyTextFieldState, function1, textFieldValue, offsetMapping, density, this.changed);
                    int compoundKeyHash = Long.hashCode(composer.o());
                    PersistentCompositionLocalMap currentCompositionLocalMap = composer.q();
                    // An empty Modifier is materialized against this composer, so the node carries
                    // no modifier from a caller.
                    Modifier materializeModifier = ComposedModifierKt.d(composer, Modifier.Companion.a);
                    ComposeUiNode.b9.getClass();
                    Function0 constructor = ComposeUiNode.Companion.b;
                    // When composer.k() is null, ComposablesKt.a() is called; if that returns,
                    // throw null raises a NullPointerException, so the node code below never runs.
                    if (composer.k() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.I();
                    if (composer.g()) {
                        composer.K(constructor);
                    } else {
                        composer.r();
                    }
                    Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f);
                    Updater.b(composer, currentCompositionLocalMap, ComposeUiNode.Companion.e);
                    Updater.b(composer, compoundKeyHash, ComposeUiNode.Companion.g);
                    Updater.a(composer, ComposeUiNode.Companion.h);
                    Updater.b(composer, materializeModifier, ComposeUiNode.Companion.d);
                    composer.v();
                    // Handles show only when four things all hold: the handle state is not None,
                    // decoration-box coordinates exist, their d() check is true, and the field is
                    // enabled. For example, a state of None gives false even when the other three
                    // hold.
                    HandleState handleState = legacyTextFieldState.a();
                    if (handleState != HandleState.None && legacyTextFieldState.c() != null) {
                        LayoutCoordinates decorationBoxCoordinates = legacyTextFieldState.c();
                        if (!decorationBoxCoordinates.d() || !this.enabled) {
                            showHandle = false;
                        }
                    } else {
                        showHandle = false;
                    }
                    CoreTextFieldKt.c(textFieldSelectionManager, showHandle, composer, 0);
                    // The cursor call runs only for HandleState.Cursor on an enabled field. Each
                    // branch pairs a V call, carrying its own constant, with a P call, so the call
                    // sequence stays matched on both paths.
                    if (legacyTextFieldState.a() == HandleState.Cursor && this.enabled) {
                        composer.V(-714666198);
                        CoreTextFieldKt.d(textFieldSelectionManager, composer, 0);
                        composer.P();
                    } else {
                        composer.V(-714589318);
                        composer.P();
                    }
                } else {
                    composer.L();
                }
                return unit;
            }
            default: {
                SliderState sliderState = (SliderState) this.first;
                Modifier modifier2 = (Modifier) this.fifth;
                SliderColors sliderColors = (SliderColors) this.second;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.third;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.fourth;
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) this.sixth;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The argument order here follows the slider call, not the slot order, so moving a
                // slot means editing both the slider constructor and these casts.
                SliderKt.c(sliderState, modifier2, this.enabled, sliderColors, mutableInteractionSource, composableLambdaImpl, composableLambdaImpl2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
        }
    }

    /**
     * Slider variant: the modifier sits in fifth, the colors in second, the interaction source in
     * third, and the thumb and track lambdas in fourth and sixth.
     */
    public CompositeComposableLambda(SliderState sliderState, Modifier modifier, boolean enabled, SliderColors sliderColors, MutableInteractionSource interactionSource, ComposableLambdaImpl thumb, ComposableLambdaImpl track, int changed) {
        this.variant = 2;
        this.first = sliderState;
        this.fifth = modifier;
        this.enabled = enabled;
        this.second = sliderColors;
        this.third = interactionSource;
        this.fourth = thumb;
        this.sixth = track;
        this.changed = changed;
    }

    /**
     * Checkbox variant: the slots follow the parameter order, with enabled kept in its own field.
     */
    public CompositeComposableLambda(ToggleableState state, Function0 onClick, Stroke border, Stroke checkBorder, Modifier modifier, boolean enabled, CheckboxColors colors, int changed) {
        this.variant = 0;
        this.first = state;
        this.second = onClick;
        this.third = border;
        this.fourth = checkBorder;
        this.fifth = modifier;
        this.enabled = enabled;
        this.sixth = colors;
        this.changed = changed;
    }
}
