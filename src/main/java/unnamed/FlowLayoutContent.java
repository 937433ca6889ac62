/*
 * Stores the arguments of a FlowLayoutKt.b call so Compose can replay it from invoke with a fresh
 * Composer. The stored arguments are the modifier, the horizontal and vertical arrangements, the
 * item alignment, the item and line limits, and the content. Construction only copies references,
 * and every replay sends the same values.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlowLayoutContent implements Function2 {
    public final Modifier modifier;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Arrangement.Vertical verticalArrangement;
    public final Alignment.Vertical itemVerticalAlignment;
    /**
     * Both limits are stored as given and passed on with no check here.
     */
    public final int maxItemsInEachRow;
    public final int maxLines;
    public final ComposableLambdaImpl content;
    public final int changed;
    /**
     * Passed to the callee unmodified, unlike changed, which gets bit 0 set on every replay.
     */
    public final int defaults;

    public FlowLayoutContent(Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, Alignment.Vertical itemVerticalAlignment, int maxItemsInEachRow, int maxLines, ComposableLambdaImpl content, int changed, int defaults) {
        this.modifier = modifier;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.itemVerticalAlignment = itemVerticalAlignment;
        this.maxItemsInEachRow = maxItemsInEachRow;
        this.maxLines = maxLines;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is ignored and the Composer is the only value taken from the invoker,
        // so repeated invocations use identical captured arguments.
        FlowLayoutKt.b(this.modifier, this.horizontalArrangement, this.verticalArrangement, this.itemVerticalAlignment, this.maxItemsInEachRow, this.maxLines, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
