/*
 * Replays one of two text field context menu calls with the saved selection manager and content
 * lambda plus the Composer given at invoke time. Variant 0 calls CommonContextMenuAreaKt.c, and
 * any other value calls ContextMenu_androidKt.c.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes one of two text field context menu composables, selected by {@code variant}.
 */
public final class SelectionContextMenu implements Function2 {
    public final int variant;
    public final ComposableLambdaImpl content;
    public final TextFieldSelectionManager manager;
    public final int changed;

    /**
     * Constructor order is manager, content, mask, then variant, which differs from the field
     * order.
     */
    public SelectionContextMenu(TextFieldSelectionManager textFieldSelectionManager, ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        this.variant = i2;
        this.manager = textFieldSelectionManager;
        this.content = composableLambdaImpl;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changed;
        ComposableLambdaImpl composableLambdaImpl = this.content;
        TextFieldSelectionManager textFieldSelectionManager = this.manager;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches set bit 0 on the saved mask and pass it through
                // updateChangedFlags, the Compose convention for restarting a call. The runtime's
                // own int is discarded.
                CommonContextMenuAreaKt.c(textFieldSelectionManager, composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            default:
                ContextMenu_androidKt.c(textFieldSelectionManager, composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
        }
    }
}
