/*
 * Draw callback that draws the content first and then, with the captured brush, one of three
 * border forms. With fillArea set, it draws once with the corner radius and zero offset and size.
 * Otherwise, if the radius's x part is smaller than halfStroke, it saves the draw context, calls
 * drawContext.a.b with an inset rectangle, draws the same shape, and restores the context
 * afterwards. In the remaining case it draws a stroked shape at topLeft with borderSize and a
 * radius from BorderKt.b.
 */
package unnamed;

import androidx.compose.foundation.BorderKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundedBorderDrawer implements Function1 {
    public final boolean fillArea;
    public final Brush brush;
    public final long cornerRadius;
    public final float halfStroke;
    public final float strokeWidth;
    public final long topLeft;
    public final long borderSize;
    public final Stroke borderStroke;

    public RoundedBorderDrawer(boolean fillArea, SolidColor brush, long cornerRadius, float halfStroke, float strokeWidth, long topLeft, long borderSize, Stroke stroke) {
        this.fillArea = fillArea;
        this.brush = brush;
        this.cornerRadius = cornerRadius;
        this.halfStroke = halfStroke;
        this.strokeWidth = strokeWidth;
        this.topLeft = topLeft;
        this.borderSize = borderSize;
        this.borderStroke = stroke;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        ContentDrawScope contentDrawScope = (ContentDrawScope) scopeArg;
        // Content is drawn before any border call, so the border is painted over it.
        contentDrawScope.drawContent();
        if (this.fillArea) {
            DrawScope.k2(contentDrawScope, this.brush, 0L, 0L, this.cornerRadius, 0.0f, null, null, 0, 246);
        } else {
            long cornerRadius = this.cornerRadius;
            // The high 32 bits of the packed radius hold the x value as float bits. A radius whose
            // upper half packs 3.0, against a halfStroke of 4.0, takes the inset path below.
            float cornerRadiusX = Float.intBitsToFloat((int) (cornerRadius >> 32));
            float halfStroke = this.halfStroke;
            if (cornerRadiusX < halfStroke) {
                // Corners too tight for a stroke: clip away the inner area and fill the rest
                CanvasDrawScope$drawContext$1 drawContext = contentDrawScope.S1();
                long previousSize = drawContext.d();
                drawContext.a().m();
                try {
                    // The four coordinates are strokeWidth, strokeWidth, and each half of e()
                    // minus strokeWidth. With strokeWidth 2 and e() packing 100 and 50, they are
                    // 2, 2, 98 and 48.
                    drawContext.a.b(this.strokeWidth, this.strokeWidth, Float.intBitsToFloat((int) (contentDrawScope.e() >> 32)) - this.strokeWidth, Float.intBitsToFloat((int) (contentDrawScope.e() & 4294967295L)) - this.strokeWidth, 0);
                    DrawScope.k2(contentDrawScope, this.brush, 0L, 0L, this.cornerRadius, 0.0f, null, null, 0, 246);
                    return Unit.INSTANCE;
                } finally {
                    // Runs even if drawing throws, passing back the value read from d() before the
                    // try. Later drawing therefore does not see the changes made inside it.
                    DrawScopeHelpers.restoreDrawContext(drawContext, previousSize);
                }
            } else {
                DrawScope.k2(contentDrawScope, this.brush, this.topLeft, this.borderSize, BorderKt.b(this.cornerRadius, halfStroke), 0.0f, this.borderStroke, null, 0, 208);
            }
        }
        return Unit.INSTANCE;
    }
}
