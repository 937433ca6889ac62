/*
 * Recompose callback that replays a single ImageKt.a call with the painter, modifier, alignment,
 * content scale, alpha and color filter captured at construction. Compose invokes it with a
 * composer and a changed value, but the call is driven by the stored changed bits and defaultFlags
 * rather than by that value.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageComposable implements Function2 {
    public final Painter painter;
    public final Modifier modifier;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    /**
     * Both ints are fixed per instance: changed is reprocessed on every invoke, and defaultFlags
     * is forwarded untouched as the last argument.
     */
    public final int changed;
    public final int defaultFlags;

    public ImageComposable(Painter painter, Modifier modifier, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int changed, int defaultFlags) {
        this.painter = painter;
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        // The low bit is ORed into the stored bits before updateChangedFlags, and the result, not
        // the incoming changedArg, is passed on.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Painter painter = this.painter;
        Modifier modifier = this.modifier;
        Alignment alignment = this.alignment;
        ContentScale contentScale = this.contentScale;
        float alpha = this.alpha;
        ColorFilter colorFilter = this.colorFilter;
        ((Number) changedArg).intValue();
        // changedArg was only cast to Number and discarded, so an argument that is not a Number
        // throws before this call runs.
        ImageKt.a(painter, modifier, alignment, contentScale, alpha, colorFilter, (Composer) composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
