/*
 * Copies a basic text field's current settings onto its longer-lived state objects when invoked.
 * The input transformation goes onto the transformed text field state. Haptics, clipboard, toolbar
 * handler, density, and the enabled and read-only flags go onto the selection state. It keeps
 * nothing beyond the captured values and returns Unit, so each invoke overwrites whatever an
 * earlier invoke stored.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.BasicTextFieldKt$BasicTextField$textToolbarHandler$1$1;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.platform.Clipboard;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldSyncAction implements Function0 {
    public final TransformedTextFieldState textFieldState;
    public final InputTransformation inputTransformation;
    public final TextFieldSelectionState selectionState;
    public final HapticFeedback hapticFeedback;
    public final Clipboard clipboard;
    public final BasicTextFieldKt$BasicTextField$textToolbarHandler$1$1 textToolbarHandler;
    public final Density density;
    public final boolean enabled;
    public final boolean readOnly;

    public TextFieldSyncAction(TransformedTextFieldState textFieldState, InputTransformation inputTransformation, TextFieldSelectionState selectionState, HapticFeedback hapticFeedback, Clipboard clipboard, BasicTextFieldKt$BasicTextField$textToolbarHandler$1$1 textToolbarHandler, Density density, boolean enabled, boolean readOnly) {
        this.textFieldState = textFieldState;
        this.inputTransformation = inputTransformation;
        this.selectionState = selectionState;
        this.hapticFeedback = hapticFeedback;
        this.clipboard = clipboard;
        this.textToolbarHandler = textToolbarHandler;
        this.density = density;
        this.enabled = enabled;
        this.readOnly = readOnly;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TextFieldDecorator textFieldDecorator = BasicTextFieldKt.a;
        this.textFieldState.b = this.inputTransformation;
        TextFieldSelectionState textFieldSelectionState = this.selectionState;
        boolean enabled = this.enabled;
        // f.a() runs only on the disabled path, and it runs before j is set to false below, so it
        // executes while the previous field values are still in place.
        if (!enabled) {
            textFieldSelectionState.f.a();
        }
        // These writes run on every invoke, whichever branch was taken, so each field reflects
        // this call's captured values.
        textFieldSelectionState.k = this.hapticFeedback;
        textFieldSelectionState.i = this.clipboard;
        textFieldSelectionState.l = this.textToolbarHandler;
        textFieldSelectionState.c = this.density;
        textFieldSelectionState.j = enabled;
        textFieldSelectionState.e = this.readOnly;
        return Unit.INSTANCE;
    }
}
