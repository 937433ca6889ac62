/*
 * Replays a call to the provider's b composable with the saved data provider and the Composer
 * given at invoke time. The runtime's int argument is ignored.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the context menu provider's composable with the captured arguments.
 */
public final class ContextMenuContent implements Function2 {
    public final int variant;
    public final BasicTextContextMenuProvider provider;
    public final Function0 dataProvider;

    /**
     * Variant is the last argument. The third argument is not kept in any field.
     */
    public ContextMenuContent(BasicTextContextMenuProvider basicTextContextMenuProvider, Function0 function0, int changed, int variant) {
        this.variant = variant;
        this.provider = basicTextContextMenuProvider;
        this.dataProvider = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Function0 dataProvider = this.dataProvider;
        BasicTextContextMenuProvider provider = this.provider;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches make the same call. Each passes the constant mask 7 through
        // updateChangedFlags rather than any captured value.
        switch (variant) {
            case 0:
                provider.b(dataProvider, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            default:
                provider.b(dataProvider, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
        }
    }
}
