/*
 * Keeps the arguments of one TooltipKt.a call so the call can be repeated. invoke receives a
 * Composer, computes a fresh flag word and passes the stored scope, modifier, elevation, shape,
 * both colors and content along with it, then returns Unit.
 */
package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlainTooltipContent implements Function2 {
    public final TooltipScope tooltipScope;
    public final Modifier modifier;
    public final float elevation;
    public final Shape shape;
    public final long contentColor;
    public final long containerColor;
    public final ComposableLambdaImpl content;
    public final int changed;

    public PlainTooltipContent(TooltipScope tooltipScope, Modifier modifier, float f, Shape shape, long j, long j2, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.tooltipScope = tooltipScope;
        this.modifier = modifier;
        this.elevation = f;
        this.shape = shape;
        this.contentColor = j;
        this.containerColor = j2;
        this.content = composableLambdaImpl;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing with 1 forces bit 0 of the stored changed value on before updateChangedFlags, so 4
        // becomes 5. The second invoke argument must be an Integer, or the cast throws
        // ClassCastException.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TooltipKt.a(this.tooltipScope, this.modifier, this.elevation, this.shape, this.contentColor, this.containerColor, this.content, composer, a);
        return Unit.INSTANCE;
    }
}
