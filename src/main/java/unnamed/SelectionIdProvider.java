/*
 * Zero-argument lambda that returns the value of selectionRegistrar.a(), boxed as a Long, each
 * time it is invoked; both variant branches make the same call, so the variant passed at
 * construction does not change the result.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionRegistrar;

import kotlin.jvm.functions.Function0;

public final class SelectionIdProvider implements Function0 {
    public final int variant;
    public final SelectionRegistrar selectionRegistrar;

    public SelectionIdProvider(SelectionRegistrar selectionRegistrar, int variant) {
        this.variant = variant;
        this.selectionRegistrar = selectionRegistrar;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        SelectionRegistrar selectionRegistrar = this.selectionRegistrar;
        switch (variant) {
            case 0:
                return Long.valueOf(selectionRegistrar.a());
            default:
                return Long.valueOf(selectionRegistrar.a());
        }
    }
}
