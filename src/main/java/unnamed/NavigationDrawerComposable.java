/*
 * A restartable Compose lambda that calls NavigationDrawerKt.a again with every drawer argument it
 * captured, so the drawer can recompose with the same inputs. The Composer arrives as the first
 * argument. The second argument, an Integer, is unboxed and ignored, and the captured change and
 * default masks are forwarded in its place.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationDrawerComposable implements Function2 {
    public final Function3 $content;
    public final long $drawerContainerColor;
    public final long $drawerContentColor;
    public final DrawerPredictiveBackState $drawerState;
    public final FloatProducer $drawerWidth;
    public final WindowInsets $windowInsets;
    public final Modifier $modifier;
    public final Shape $shape;
    /**
     * Change mask captured from the first call; each invocation reuses it rather than the value
     * passed in.
     */
    public final int $$changed;
    public final int $$default;

    public NavigationDrawerComposable(DrawerPredictiveBackState drawerPredictiveBackState, WindowInsets windowInsets, Modifier modifier, Shape shape, long j, long j2, FloatProducer floatProducer, Function3 function3, int i, int i2) {
        this.$drawerState = drawerPredictiveBackState;
        this.$windowInsets = windowInsets;
        this.$modifier = modifier;
        this.$shape = shape;
        this.$drawerContainerColor = j;
        this.$drawerContentColor = j2;
        this.$drawerWidth = floatProducer;
        this.$content = function3;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // OR-ing with 1 sets the lowest bit of the captured mask before RecomposeScopeImplKt.a
        // takes it; for example, a captured 6 becomes 7.
        NavigationDrawerKt.a(this.$drawerState, this.$windowInsets, this.$modifier, this.$shape, this.$drawerContainerColor, this.$drawerContentColor, this.$drawerWidth, this.$content, (Composer) obj, RecomposeScopeImplKt.a(this.$$changed | 1), this.$$default);
        // Always returns Unit, so callers get no value from the drawer call.
        return Unit.a;
    }
}
