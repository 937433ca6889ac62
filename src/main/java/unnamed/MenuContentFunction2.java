/*
 * Captures the arguments of a Material3 menu content call and replays them when Compose invokes it
 * with a Composer, returning Unit.
 */
package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MenuContentFunction2 implements Function2 {
    public final Modifier modifier;
    public final MutableTransitionState transitionState;
    public final MutableState state;
    public final ScrollState scrollState;
    public final Shape shape;
    public final ComposableLambdaImpl content;
    /**
     * Packed color value passed straight through; it goes to MenuKt.a before elevation, which in
     * turn comes before the content lambda.
     */
    public final long color;
    public final float elevation;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument is ignored; only the Composer from the first is used.
        Composer composer = (Composer) p1;
        // The changed flags come from RecomposeScopeImplKt.a applied to the fixed value 385, not
        // from the incoming arguments, so every recomposition passes the same flags.
        int changed = RecomposeScopeImplKt.a(385);
        MenuKt.a(modifier, transitionState, state, scrollState, shape, color, elevation, content, composer, changed);
        return Unit.INSTANCE;
    }

    public MenuContentFunction2(Modifier modifier, MutableTransitionState mutableTransitionState, MutableState mutableState, ScrollState scrollState, Shape shape, long j2, float f, ComposableLambdaImpl composableLambdaImpl, int i2) {
        this.modifier = modifier;
        this.transitionState = mutableTransitionState;
        this.state = mutableState;
        this.scrollState = scrollState;
        this.shape = shape;
        this.color = j2;
        this.elevation = f;
        this.content = composableLambdaImpl;
    }
}
