/*
 * Captures the arguments of one TabKt.a call and replays that call when invoked with a Composer,
 * returning Unit.a.
 */
package unnamed;

import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabLambda implements Function2 {
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final long selectedContentColor;
    public final long unselectedContentColor;
    public final ComposableLambdaImpl content;
    public final int changed;

    /**
     * The two longs are selectedContentColor then unselectedContentColor, and the two booleans
     * also share a type, so swapping either pair compiles but changes the tab.
     */
    public TabLambda(boolean z, Function0 function0, Modifier modifier, boolean z2, long j, long j2, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.selected = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z2;
        this.selectedContentColor = j;
        this.unselectedContentColor = j2;
        this.content = composableLambdaImpl;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer passed to invoke is unboxed and ignored. changed gets bit 0 set before
        // RecomposeScopeImplKt.a, so 0 becomes 1 and 5 stays 5.
        TabKt.a(this.selected, this.onClick, this.modifier, this.enabled, this.selectedContentColor, this.unselectedContentColor, this.content, composer, RecomposeScopeImplKt.a(this.changed | 1));
        return Unit.a;
    }
}
