/*
 * Acts as one of two single-argument callbacks, chosen by kind from the constructor used. Kind 0
 * is a content-draw callback that draws an ImageBitmap with a BlendModeColorFilter. Kind 1 is a
 * factory that builds a SheetState from a SheetValue. Both constructors store their arguments in
 * shared untyped fields, and invoke casts those fields back according to kind, so each field must
 * hold the type its branch expects or a ClassCastException follows.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BitmapDrawOrSheetFactory implements Function1 {
    // Selects which behaviour invoke performs.
    public final int kind;
    /**
     * In kind 0 this is polled on every draw and must return a Boolean. In kind 1 it is passed on
     * as the second SheetState argument.
     */
    public final Function0 supplier;
    /**
     * In kind 0 this chooses the wrapped, transformed draw path over the plain one. In kind 1 it
     * becomes the first SheetState argument.
     */
    public final boolean flag;
    public final Object first;
    public final Object second;

    /**
     * Fixes kind 0, so first must be the bitmap and second the filter.
     */
    public BitmapDrawOrSheetFactory(Function0 supplier, boolean flag, ImageBitmap first, BlendModeColorFilter second) {
        kind = 0;
        this.supplier = supplier;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                {
                    ImageBitmap bitmap = (ImageBitmap) first;
                    BlendModeColorFilter filter = (BlendModeColorFilter) second;
                    ContentDrawScope scope = (ContentDrawScope) input;
                    // This runs before the supplier check, so it happens on every invocation
                    // whatever the supplier returns.
                    scope.m2();
                    // The bitmap is drawn over the content only while the supplier returns true.
                    if ((Boolean) supplier.invoke()) {
                        if (flag) {
                            long pivot = scope.a2();
                            CanvasDrawScope$drawContext$1 drawContext = scope.S1();
                            long savedSize = drawContext.d();
                            // The transformed draw runs between this call and the finally block,
                            // so the value saved just above reaches DrawHelpers.restoreTransform
                            // even if drawing throws.
                            drawContext.a().m();
                            try {
                                drawContext.a.f(-1.0F, 1.0F, pivot);
                                DrawScope.f0(scope, bitmap, 0L, 0.0F, filter, 0, 46);
                            } finally {
                                DrawHelpers.restoreTransform(drawContext, savedSize);
                            }
                        } else {
                            // Same draw call as the flagged path, but without the surrounding
                            // transform and restore.
                            DrawScope.f0(scope, bitmap, 0L, 0.0F, filter, 0, 46);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 function = (Function0) first;
                    Function1 confirmChange = (Function1) second;
                    SheetValue value = (SheetValue) input;
                    // A new SheetState is built on every call and nothing is cached, so each
                    // SheetValue passed in yields a separate instance.
                    return new SheetState(flag, supplier, function, value, confirmChange);
                }
        }
    }

    /**
     * Fixes kind 1, where first and second reach SheetState as its third and fifth arguments.
     */
    public BitmapDrawOrSheetFactory(boolean flag, Function0 supplier, Function0 first, Function1 second) {
        kind = 1;
        this.flag = flag;
        this.supplier = supplier;
        this.first = first;
        this.second = second;
    }
}
