/*
 * Captures every argument of a basic text field call so it can be replayed later with a fresh
 * Composer. Kind 0 forwards to BasicTextFieldKt.c and expects value to be a TextFieldValue and
 * decorationBox a ComposableLambdaImpl. Any other kind forwards to BasicTextFieldKt.d and expects
 * a String and a SolidColor brush. The three int masks are fixed at construction and passed back
 * on every replay, with updatedBits and staleBits first run through RecomposeScopeImplKt.a.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BasicTextFieldLambda implements Function2 {
    public final int kind;
    /**
     * Held as Object because its type depends on kind, TextFieldValue for 0 and String otherwise;
     * a mismatch shows up as a ClassCastException only when invoke runs.
     */
    public final Object value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int minLines;
    public final int maxLines;
    public final VisualTransformation visualTransformation;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final Brush brush;
    public final Function3 decorationBox;
    /**
     * On each replay updatedBits gets bit 0 set before conversion, staleBits is converted as is,
     * and extraBits is forwarded untouched.
     */
    public final int updatedBits;
    public final int staleBits;
    public final int extraBits;

    /**
     * Parameters follow the call order with kind last; values are stored as given with no null or
     * range checks, so bad input fails only in the target call.
     */
    public BasicTextFieldLambda(Object value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int minLines, int maxLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush brush, Function3 decorationBox, int updatedBits, int staleBits, int extraBits, int kind) {
        this.kind = kind;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.brush = brush;
        this.decorationBox = decorationBox;
        this.updatedBits = updatedBits;
        this.staleBits = staleBits;
        this.extraBits = extraBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int staleBits = this.staleBits;
        int updatedBits = this.updatedBits;
        Object value = this.value;
        // Only 0 selects the TextFieldValue path; every other kind, negatives included, takes the
        // String path.
        switch (kind) {
            case 0:
                {
                    TextFieldValue textFieldValue = (TextFieldValue) value;
                    // Cast only on this path; the String path forwards decorationBox as the plain
                    // Function3.
                    ComposableLambdaImpl decorationBox = (ComposableLambdaImpl) this.decorationBox;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // With updatedBits 6 the value given to RecomposeScopeImplKt.a is 7; with 7 it
                    // stays 7.
                    int updatedChanged = RecomposeScopeImplKt.a(updatedBits | 1);
                    int staleChanged = RecomposeScopeImplKt.a(staleBits);
                    BasicTextFieldKt.c(
                        textFieldValue, onValueChange, this.modifier, enabled, textStyle, keyboardOptions,
                        keyboardActions, singleLine, minLines, maxLines, visualTransformation, onTextLayout,
                        interactionSource, this.brush, decorationBox, composer, updatedChanged, staleChanged,
                        extraBits);
                    return unit;
                }
            default:
                {
                    String text = (String) value;
                    // Narrows brush to SolidColor, so any other Brush subtype given for this kind
                    // throws ClassCastException here.
                    SolidColor solidBrush = (SolidColor) this.brush;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int updatedChanged = RecomposeScopeImplKt.a(updatedBits | 1);
                    int staleChanged = RecomposeScopeImplKt.a(staleBits);
                    BasicTextFieldKt.d(
                        text, onValueChange, this.modifier, enabled, textStyle, keyboardOptions, keyboardActions,
                        singleLine, minLines, maxLines, visualTransformation, onTextLayout, interactionSource,
                        solidBrush, this.decorationBox, composer, updatedChanged, staleChanged, extraBits);
                    return unit;
                }
        }
    }
}
