/*
 * Holds every argument of one text-drawing call so the call can be replayed later with a new
 * Composer. The constructor captures the text, modifier, style, layout callback, overflow, wrap
 * flag, line limits and two bitmasks. invoke casts its first argument to Composer, reads the
 * second as a number and discards it, then repeats the call to BasicTextKt.b with a refreshed
 * changed mask.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextComposableLambda implements Function2 {
    public final int maxLines;
    public final TextStyle style;
    public final Function1 onTextLayout;
    public final boolean softWrap;
    public final Modifier modifier;
    public final int minLines;
    public final String text;
    public final int overflow;
    /**
     * changed is recomputed on every invoke, while changedBits is passed through exactly as
     * stored.
     */
    public final int changed;
    public final int changedBits;

    public BasicTextComposableLambda(final String text, final Modifier modifier, final TextStyle style, final Function1 onTextLayout, final int overflow, final boolean softWrap, final int maxLines, final int minLines, final int changed, final int changedBits) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object value, final Object o) {
        ((Number)o).intValue();
        // Bit 0 is forced on before the mask goes through updateChangedFlags, so a stored mask of
        // 0x4 becomes 0x5 first.
        final int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        BasicTextKt.b(this.text, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, this.minLines, (Composer)value, n, this.changedBits);
        return Unit.INSTANCE;
    }
}
