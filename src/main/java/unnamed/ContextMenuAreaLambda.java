/*
 * Defers a context-menu area composable so it can be run again with a fresh Composer. Invoke
 * combines the stored selection state, enabled flag, content lambda and changed flags with the
 * incoming Composer. It then calls CommonContextMenuAreaKt.a for kind 0 or ContextMenu_androidKt.a
 * for any other kind, and returns Unit in both cases.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextMenuAreaLambda implements Function2 {
    public final int kind;
    public final TextFieldSelectionState selectionState;
    public final boolean enabled;
    public final ComposableLambdaImpl content;
    public final int changedFlags;

    /**
     * The fourth argument becomes changedFlags and the fifth selects the kind, which reverses the
     * order the fields are declared in.
     */
    public ContextMenuAreaLambda(TextFieldSelectionState textFieldSelectionState, boolean z, ComposableLambdaImpl composableLambdaImpl, int i, int i3) {
        this.kind = i3;
        this.selectionState = textFieldSelectionState;
        this.enabled = z;
        this.content = composableLambdaImpl;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changedFlags;
        ComposableLambdaImpl composableLambdaImpl = this.content;
        boolean z = this.enabled;
        TextFieldSelectionState textFieldSelectionState = this.selectionState;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // The low bit is set before the flags are normalised; for example, stored flags 6
                // become 7 and are then passed to updateChangedFlags.
                CommonContextMenuAreaKt.a(textFieldSelectionState, z, composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            default:
                ContextMenu_androidKt.a(textFieldSelectionState, z, composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
        }
    }
}
