/*
 * Binds one TextFieldSelectionState to a single-argument callback whose behaviour depends on
 * caseIndex: index 0 returns a dispose handle built around the state, index 1 flips the toolbar
 * state between Cursor and None, and any other index calls d on the state. Every branch except 0
 * returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.BasicTextFieldKt$BasicTextField$lambda$12$0$$inlined$onDispose$1;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Selection-state callbacks of a text field; caseIndex selects dispose effect, cursor tap or failure handling. */
public final class TextFieldSelectionEffectLambda implements Function1 {
    public final int caseIndex;
    public final TextFieldSelectionState selectionState;

    public TextFieldSelectionEffectLambda(TextFieldSelectionState textFieldSelectionState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.selectionState = textFieldSelectionState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int index = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        TextFieldSelectionState textFieldSelectionState = this.selectionState;
        switch (index) {
            case 0:
                // The cast checks that the argument is a DisposableEffectScope; the returned
                // object, not Unit, is what the effect keeps for disposal.
                DisposableEffectScope DisposableEffect = (DisposableEffectScope) argument;
                TextFieldDecorator textFieldDecorator = BasicTextFieldKt.a;
                return new BasicTextFieldKt$BasicTextField$lambda$12$0$$inlined$onDispose$1(textFieldSelectionState);
            case 1:
                Offset offset = (Offset) argument;
                // Toggle the cursor toolbar: hide it when shown, show it otherwise.
                TextToolbarState currentState = (TextToolbarState) ((SnapshotMutableStateImpl) textFieldSelectionState.u).getValue();
                TextToolbarState textToolbarState = TextToolbarState.Cursor;
                TextToolbarState noneState = TextToolbarState.None;
                if (currentState == textToolbarState) {
                    textToolbarState = noneState;
                }
                textFieldSelectionState.B(textToolbarState);
                return unit;
            default:
                // The argument must be a Throwable; after d runs, the callback returns Unit
                // regardless of the error.
                Throwable error = (Throwable) argument;
                textFieldSelectionState.d();
                return unit;
        }
    }
}
