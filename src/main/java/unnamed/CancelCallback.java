/*
 * Runs one of three actions when the CancellationSignal this listener is registered on is
 * cancelled. variant chooses the action and target is the object it acts on. Variant 0 cancels a
 * coroutine job, variant 1 works on a transformed text field state, and every other value treats
 * target as a text field selection manager. The expected type of target depends on variant, so a
 * mismatched pair fails with a ClassCastException when cancellation happens.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.input.internal.undo.TextFieldEditUndoBehavior;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.TextRange;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

/**
 * Cancellation handler whose action on {@code target} is selected by {@code variant}.
 */
public final class CancelCallback implements CancellationSignal.OnCancelListener {
    public final int variant;
    public final Object target;

    public CancelCallback(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onCancel() {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            // The cast requires the job to be a JobSupport. Passing a null cause makes the job
            // create its own default CancellationException.
            case 0:
                ((JobSupport) ((Job) obj)).cancel(null);
                return;
            case 1:
                TransformedTextFieldState transformedTextFieldState = (TransformedTextFieldState) obj;
                TextFieldState textFieldState = transformedTextFieldState.a;
                InputTransformation inputTransformation = transformedTextFieldState.b;
                TextFieldEditUndoBehavior textFieldEditUndoBehavior = TextFieldEditUndoBehavior.MergeIfPossible;
                TextFieldBuffer textFieldBuffer = textFieldState.b;
                // These steps run in a fixed order: the buffer is worked on through a().b(), its h
                // field is cleared, the buffer is handed to o, and only then is the state
                // committed through TextFieldState.a with MergeIfPossible, followed by f(true).
                textFieldBuffer.a().b();
                textFieldBuffer.h = null;
                transformedTextFieldState.o(textFieldBuffer);
                TextFieldState.a(textFieldState, inputTransformation, true, textFieldEditUndoBehavior);
                textFieldState.f(true);
                return;
            default:
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) obj;
                // Only this branch tolerates a null target. A null manager makes cancellation do
                // nothing.
                if (textFieldSelectionManager != null) {
                    LegacyTextFieldState legacyTextFieldState = textFieldSelectionManager.d;
                    if (legacyTextFieldState != null) {
                        legacyTextFieldState.e(TextRange.b);
                    }
                    // d is read a second time rather than reused, so each of the two calls checks
                    // it for null on its own.
                    LegacyTextFieldState legacyTextFieldState2 = textFieldSelectionManager.d;
                    if (legacyTextFieldState2 != null) {
                        legacyTextFieldState2.f(TextRange.b);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
