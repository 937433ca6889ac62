/*
 * Cache-draw block that builds a bitmap and a blend-mode color filter from the tint, then passes a
 * BitmapDrawOrSheetFactory holding them, the captured action and the flag to onDrawWithContent.f.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TintedBitmapDrawBlock implements Function1 {
    public final /* synthetic */ Function0 action;
    public final /* synthetic */ boolean filled;
    public final /* synthetic */ long tint;

    public /* synthetic */ TintedBitmapDrawBlock(long tint, Function0 function0, boolean filled) {
        this.tint = tint;
        this.action = function0;
        this.filled = filled;
    }

    @Override
    public final Object invoke(Object obj) {
        // The bitmap argument is recomputed whenever this block runs, e.g. a width of 48.0 in the
        // high half of the packed size gives 24.0.
        CacheDrawScope onDrawWithContent = (CacheDrawScope) obj;
        // half of the width held in the high 32 bits of the packed size
        ImageBitmap bitmap = AndroidSelectionHandles_androidKt.d(onDrawWithContent, Float.intBitsToFloat((int) (onDrawWithContent.a.e() >> 32)) / 2.0f);
        BlendModeColorFilter filter = ColorFilter.Companion.a(this.tint);
        return onDrawWithContent.f(new BitmapDrawOrSheetFactory(this.action, this.filled, bitmap, filter));
    }
}
