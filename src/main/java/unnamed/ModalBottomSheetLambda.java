/*
 * Calls ModalBottomSheetKt.c with the four captured values, the given composer and a fixed changed
 * mask each time it is invoked with a composer and an Integer, then returns Unit.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModalBottomSheetLambda implements Function2 {
    public final long $containerColor;
    public final Function0<Unit> $onDismiss;
    public final boolean $skipPartiallyExpanded;
    public final boolean $sheetEnabled;

    /**
     * The trailing int is not stored, so it has no effect on later calls.
     */
    public ModalBottomSheetLambda(long j, Function0 function0, boolean z, boolean z2, int i) {
        this.$containerColor = j;
        this.$onDismiss = function0;
        this.$skipPartiallyExpanded = z;
        this.$sheetEnabled = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming int is not used; the mask always comes from updateChangedFlags(1), so every
        // call passes the same value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ModalBottomSheetKt.c(this.$containerColor, this.$onDismiss, this.$skipPartiallyExpanded, this.$sheetEnabled, composer, changed);
        return Unit.INSTANCE;
    }
}
