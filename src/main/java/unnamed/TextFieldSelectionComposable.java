/*
 * Runs one of two BasicTextFieldKt composables again for a text-field selection state, as a
 * Function2 of the shape used to restart a recompose scope. Only the composer argument is used.
 * The flags passed on are always RecomposeScopeImplKt.a(1), whatever Integer the caller supplies.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldSelectionComposable implements Function2 {
    public final int kind;
    public final TextFieldSelectionState selectionState;

    /**
     * The last int selects the branch: 0 calls f, and any other value calls e.
     */
    public TextFieldSelectionComposable(TextFieldSelectionState textFieldSelectionState, int i, int i2) {
        this.kind = i2;
        this.selectionState = textFieldSelectionState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.a;
        switch (this.kind) {
            case 0:
                BasicTextFieldKt.f(this.selectionState, (Composer) obj, RecomposeScopeImplKt.a(1));
                return unit;
            default:
                BasicTextFieldKt.e(this.selectionState, (Composer) obj, RecomposeScopeImplKt.a(1));
                return unit;
        }
    }
}
