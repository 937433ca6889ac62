/*
 * Computes two packed offsets that share one y value and passes them, with the stored colour and
 * the result of P1 on the stroke width, to DrawScope.G0.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawBorderAction implements Function1 {

    public final float strokeWidth;
    public final long color;

    public DrawBorderAction(long color, float strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        float strokePx = drawScope.P1(this.strokeWidth);
        // For example, if P1 returns 4.0, startY and endY are both 2.0. start has x 0.0, and end
        // takes its x from the high 32 bits of drawScope.e().
        float startY = drawScope.P1(this.strokeWidth) / 2.0f;
        // An offset packs x into the high 32 bits and y into the low 32 bits
        long start = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(startY) & 0xffffffffL;
        float endX = Float.intBitsToFloat((int) (drawScope.e() >> 32));
        float endY = drawScope.P1(this.strokeWidth) / 2.0f;
        long end = (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL;
        DrawScope.G0(drawScope, this.color, start, end, strokePx, 496);
        return Unit.a;
    }
}
