/*
 * Wraps one call to BasicTextFieldKt.b as a two-argument function. It holds the nine values it
 * passes through plus an int of changed bits, so the call can run again later with just a Composer
 * and an Integer.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BasicTextFieldContent implements Function2 {
    public final TextFieldState textFieldState;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionHandler keyboardActionHandler;
    public final TextFieldLineLimits textFieldLineLimits;
    public final Brush brush;
    public final ScrollState scrollState;
    /**
     * Bit flags that go to RecomposeScopeImplKt.a after invoke sets their lowest bit.
     */
    public final int changed;

    public BasicTextFieldContent(TextFieldState textFieldState, Modifier modifier, boolean z, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, TextFieldLineLimits textFieldLineLimits, Brush brush, ScrollState scrollState, int i) {
        this.textFieldState = textFieldState;
        this.modifier = modifier;
        this.enabled = z;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.textFieldLineLimits = textFieldLineLimits;
        this.brush = brush;
        this.scrollState = scrollState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing 1 sets the lowest bit of the stored flags before conversion, e.g. changed 6
        // becomes 7 and 7 stays 7; the composer is passed on as received.
        BasicTextFieldKt.b(this.textFieldState, this.modifier, this.enabled, this.textStyle, this.keyboardOptions, this.keyboardActionHandler, this.textFieldLineLimits, this.brush, this.scrollState, composer, RecomposeScopeImplKt.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
