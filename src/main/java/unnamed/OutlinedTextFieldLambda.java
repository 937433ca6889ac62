/*
 * Holds every argument of one OutlinedTextFieldKt.a call and replays that call when invoked with a
 * Composer, returning Unit.a. Only the Composer comes from invoke, and the Integer argument is
 * unboxed and discarded. All fields are final, so each invocation passes the same captured values.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldLambda implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 supportingText;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * changed, changed1 and defaults are ints fixed at construction. The first two reach
     * OutlinedTextFieldKt.a through RecomposeScopeImplKt.a, and defaults reaches it unchanged.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Parameters map to fields in the same position. label, placeholder, leadingIcon, trailingIcon
     * and supportingText are all Function2, and maxLines and minLines are both int, so swapping
     * any of them compiles but changes the field.
     */
    public OutlinedTextFieldLambda(String str, Function1 function1, Modifier modifier, boolean z, TextStyle textStyle, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Function2 function25, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean z2, int i, int i2, Shape shape, TextFieldColors textFieldColors, int i3, int i4, int i5) {
        this.value = str;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.textStyle = textStyle;
        this.label = function2;
        this.placeholder = function22;
        this.leadingIcon = function23;
        this.trailingIcon = function24;
        this.supportingText = function25;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = z2;
        this.maxLines = i;
        this.minLines = i2;
        this.shape = shape;
        this.colors = textFieldColors;
        this.changed = i3;
        this.changed1 = i4;
        this.defaults = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer in obj2 is only unboxed, so a null there throws NullPointerException before
        // the call.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed gets bit 0 set before RecomposeScopeImplKt.a, so 6 becomes 7 and 7 stays 7,
        // while changed1 goes through unmodified. The Composer sits between colors and these
        // flags, and defaults comes last.
        OutlinedTextFieldKt.a(this.value, this.onValueChange, this.modifier, this.enabled, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.supportingText, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.shape, this.colors, composer, RecomposeScopeImplKt.a(this.changed | 1), RecomposeScopeImplKt.a(this.changed1), this.defaults);
        return Unit.a;
    }
}
