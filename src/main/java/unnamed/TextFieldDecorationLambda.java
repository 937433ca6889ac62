/*
 * Composable content for a legacy text field that invokes the captured decoration box once per
 * run. It passes the box the value from ComposableLambdaKt.b, which wraps a newly built
 * androidx.compose.foundation.text.e made from all the other captured fields. Each invocation
 * first passes the caller's flag int to composer.s. If that returns true, the decoration box runs;
 * if not, the group is skipped. A new e instance is constructed on every run that is not skipped.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldDecorationLambda implements Function2 {
    /**
     * Called with three arguments: the wrapped value, the Composer, and the constant 6 as its flag
     * word.
     */
    public final Function3 decorationBox;
    public final LegacyTextFieldState state;
    public final TextStyle textStyle;
    public final int minLines;
    public final int maxLines;
    public final TextFieldScrollerPosition scrollerPosition;
    public final TextFieldValue value;
    public final VisualTransformation visualTransformation;
    public final Modifier cursorModifier;
    public final Modifier drawModifier;
    public final Modifier onPositionedModifier;
    public final Modifier magnifierModifier;
    public final BringIntoViewRequester bringIntoViewRequester;
    public final TextFieldSelectionManager manager;
    public final boolean showHandleAndMagnifier;
    public final Function1 onTextLayout;
    public final OffsetMapping offsetMapping;
    public final Density density;

    public TextFieldDecorationLambda(Function3 function3, LegacyTextFieldState legacyTextFieldState, TextStyle textStyle, int minLines, int maxLines, TextFieldScrollerPosition textFieldScrollerPosition, TextFieldValue textFieldValue, VisualTransformation visualTransformation, Modifier modifier, Modifier modifier2, Modifier modifier3, Modifier modifier4, BringIntoViewRequester bringIntoViewRequester, TextFieldSelectionManager textFieldSelectionManager, boolean showHandleAndMagnifier, Function1 function1, OffsetMapping offsetMapping, Density density) {
        this.decorationBox = function3;
        this.state = legacyTextFieldState;
        this.textStyle = textStyle;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.scrollerPosition = textFieldScrollerPosition;
        this.value = textFieldValue;
        this.visualTransformation = visualTransformation;
        this.cursorModifier = modifier;
        this.drawModifier = modifier2;
        this.onPositionedModifier = modifier3;
        this.magnifierModifier = modifier4;
        this.bringIntoViewRequester = bringIntoViewRequester;
        this.manager = textFieldSelectionManager;
        this.showHandleAndMagnifier = showHandleAndMagnifier;
        this.onTextLayout = function1;
        this.offsetMapping = offsetMapping;
        this.density = density;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The second argument to composer.s is true unless the low two bits of the flags equal 2.
        // Flags of 0, 1 or 3 give true and 2 gives false, while bit 0 is passed on its own as the
        // first argument.
        if (composer.s(intValue & 1, (intValue & 3) != 2)) {
            // Every captured field except decorationBox goes into the new e instance, in the
            // constructor's order. decorationBox itself only receives the wrapped result.
            this.decorationBox.invoke(ComposableLambdaKt.b(-44346382, new androidx.compose.foundation.text.e(this.state, this.textStyle, this.minLines, this.maxLines, this.scrollerPosition, this.value, this.visualTransformation, this.cursorModifier, this.drawModifier, this.onPositionedModifier, this.magnifierModifier, this.bringIntoViewRequester, this.manager, this.showHandleAndMagnifier, this.onTextLayout, this.offsetMapping, this.density), composer), composer, 6);
        } else {
            // Taken when composer.s returns false. The decoration box is not invoked, and
            // skipToGroupEnd moves the composer past this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
