/*
 * Draws the graphics layer cached on a CacheDrawScopeDragShadowCallback into a draw scope, with
 * mode deciding how a missing layer is handled. Mode 0 takes a ContentDrawScope and relies on a
 * plain null check. Other modes take any DrawScope and report a missing layer with a message about
 * render order.
 */
package unnamed;

import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.layer.GraphicsLayerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draws the cached drag shadow layer into the given draw scope.
 */
public final class GraphicsLayerDrawLambda implements Function1 {
    public final int mode;
    public final CacheDrawScopeDragShadowCallback callback;

    public GraphicsLayerDrawLambda(CacheDrawScopeDragShadowCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (mode) {
            case 0: {
                ContentDrawScope legacyDragShadowFactory = (ContentDrawScope)scope;
                final GraphicsLayer layer = callback.a;
                // getClass on a null layer throws NullPointerException before GraphicsLayerKt.a
                // runs, so this branch gives no custom message.
                layer.getClass();
                GraphicsLayerKt.a(legacyDragShadowFactory, layer);
                return Unit.INSTANCE;
            }
            default: {
                DrawScope dragShadowBuilder = (DrawScope)scope;
                final GraphicsLayer dragGraphicsLayer = callback.a;
                // The layer is null when the drag source was not rendered first, which is what the
                // message below reports.
                if (dragGraphicsLayer != null) {
                    GraphicsLayerKt.a(dragShadowBuilder, dragGraphicsLayer);
                } else {
                    // The return null after this call matters only if the helper returns normally;
                    // in that case nothing is drawn.
                    ThrowHelperConstructor.throwIllegalArgumentMessage("No cached drag shadow. Check if the drag source node was rendered first");
                    return null;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
