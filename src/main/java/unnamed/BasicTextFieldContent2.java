/*
 * Captures every argument of one BasicTextFieldKt.a call so the text field can be composed again
 * later: the constructor stores the state, styling, input and scrolling objects plus three integer
 * bit sets, and invoke replays the same call with the Composer it receives. All fields are final,
 * so each invocation passes the same captured objects, and any change between calls has to come
 * from inside those objects, such as the TextFieldState, rather than from this holder.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BasicTextFieldContent2 implements Function2 {
    public final /* synthetic */ Brush brush;
    /**
     * changedBits and changedBits1 are the two masks later run through RecomposeScopeImplKt.a,
     * while defaultBits is forwarded unchanged as the last argument of the call.
     */
    public final /* synthetic */ int changedBits;
    public final /* synthetic */ int changedBits1;
    public final /* synthetic */ CodepointTransformation codepointTransformation;
    public final /* synthetic */ int defaultBits;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ Function2 innerTextField;
    public final /* synthetic */ InputTransformation inputTransformation;
    public final /* synthetic */ KeyboardActionHandler keyboardActionHandler;
    public final /* synthetic */ KeyboardOptions keyboardOptions;
    public final /* synthetic */ TextFieldLineLimits lineLimits;
    public final /* synthetic */ MutableInteractionSource interactionSource;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ boolean readOnly;
    public final /* synthetic */ ScrollState scrollState;
    public final /* synthetic */ TextFieldState state;
    public final /* synthetic */ TextFieldDecorator textFieldDecorator;
    public final /* synthetic */ TextStyle textStyle;

    /**
     * Parameter order here differs from field declaration order; each value is assigned by name,
     * and invoke restores the call order, so reordering parameters must be mirrored in invoke.
     */
    public /* synthetic */ BasicTextFieldContent2(TextFieldState textFieldState, Modifier modifier, boolean enabled, InputTransformation inputTransformation, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, TextFieldLineLimits textFieldLineLimits, Function2 function2, MutableInteractionSource mutableInteractionSource, Brush brush, CodepointTransformation codepointTransformation, TextFieldDecorator textFieldDecorator, ScrollState scrollState, boolean readOnly, int changedBits, int changedBits1, int defaultBits) {
        this.state = textFieldState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.inputTransformation = inputTransformation;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.lineLimits = textFieldLineLimits;
        this.innerTextField = function2;
        this.interactionSource = mutableInteractionSource;
        this.brush = brush;
        this.codepointTransformation = codepointTransformation;
        this.textFieldDecorator = textFieldDecorator;
        this.scrollState = scrollState;
        this.readOnly = readOnly;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first mask gets bit 1 ORed in before conversion; the second is converted as
        // stored. For example, a stored changedBits of 6 becomes 7 before RecomposeScopeImplKt.a
        // sees it, while a changedBits1 of 6 stays 6.
        int changed = RecomposeScopeImplKt.a(this.changedBits | 1);
        int changed1 = RecomposeScopeImplKt.a(this.changedBits1);
        // The Composer from the first argument is inserted right after readOnly, and defaultBits
        // goes last without conversion; the incoming integer argument is unboxed but plays no part
        // in the call.
        BasicTextFieldKt.a(this.state, this.modifier, this.enabled, this.inputTransformation, this.textStyle, this.keyboardOptions, this.keyboardActionHandler, this.lineLimits, this.innerTextField, this.interactionSource, this.brush, this.codepointTransformation, this.textFieldDecorator, this.scrollState, this.readOnly, composer, changed, changed1, this.defaultBits);
        return Unit.INSTANCE;
    }
}
