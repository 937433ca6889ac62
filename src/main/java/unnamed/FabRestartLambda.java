/*
 * Replays a FloatingActionButtonKt.b call with every argument captured at construction, taking
 * only the Composer from the caller. Both flag words go through updateChangedFlags on each replay;
 * the first also gets bit 0 set.
 */
package unnamed;

import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FabRestartLambda implements Function2 {
    public final Function0 onClick;
    public final TextStyle textStyle;
    public final float minWidth;
    public final Modifier modifier;
    public final Shape shape;
    /**
     * Both colours are raw longs passed in the same order, container before content. Swapping them
     * in the call below would swap the two colours.
     */
    public final long containerColor;
    public final long contentColor;
    public final FloatingActionButtonElevation elevation;
    /**
     * Forwarded as is; this class never invokes it itself.
     */
    public final Function2 content;
    /**
     * This first flag word gets bit 0 set before updateChangedFlags, while changed1 goes through
     * as stored. A saved changed of 6 reaches the call as updateChangedFlags(7).
     */
    public final int changed;
    public final int changed1;

    public FabRestartLambda(Function0 onClick, TextStyle textStyle, float minWidth, Modifier modifier, Shape shape, long containerColor, long contentColor, FloatingActionButtonElevation floatingActionButtonElevation, Function2 content, int changed, int changed1) {
        this.onClick = onClick;
        this.textStyle = textStyle;
        this.minWidth = minWidth;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = floatingActionButtonElevation;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        FloatingActionButtonKt.b(this.onClick, this.textStyle, this.minWidth, this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
