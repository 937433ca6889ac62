/*
 * Recompose callback that repeats a call to b on a captured PullToRefreshDefaults instance with
 * the stored modifier, threshold, shape, container color, elevation and content lambda. Compose
 * invokes it with a composer and a changed value.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PullToRefreshLambda implements Function2 {
    public final PullToRefreshDefaults defaults;
    public final Modifier modifier;
    public final float threshold;
    public final Shape shape;
    public final long containerColor;
    public final float elevation;
    public final ComposableLambdaImpl content;
    /**
     * changed keeps the caller's original bits; invoke passes them through updateChangedFlags with
     * the low bit set instead of using the incoming value.
     */
    public final int changed;

    public PullToRefreshLambda(PullToRefreshDefaults pullToRefreshDefaults, Modifier modifier, float threshold, Shape shape, long containerColor, float elevation, ComposableLambdaImpl composableLambdaImpl, int changed) {
        this.defaults = pullToRefreshDefaults;
        this.modifier = modifier;
        this.threshold = threshold;
        this.shape = shape;
        this.containerColor = containerColor;
        this.elevation = elevation;
        this.content = composableLambdaImpl;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        // A first argument that is not a Composer throws ClassCastException here. The second
        // argument is cast to Number only, and its value is never used.
        Composer composerValue = (Composer) composer;
        ((Number) changedArg).intValue();
        PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.INSTANCE;
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The call goes to the captured defaults instance passed in at construction.
        this.defaults.b(this.modifier, this.threshold, this.shape, this.containerColor, this.elevation, this.content, composerValue, flags);
        return Unit.INSTANCE;
    }
}
