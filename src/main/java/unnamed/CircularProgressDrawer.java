/*
 * Draw lambda that takes a DrawScope and turns three animated State values into angles. It makes
 * two ProgressIndicatorKt.b calls, one with the track color and one with the main color, between
 * saving and restoring the draw context.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CircularProgressDrawer implements Function1 {
    public final State progress;
    public final int strokeCap;
    public final float gapSize;
    public final float strokeWidth;
    public final State rotation;
    public final State rotationOffset;
    public final long trackColor;
    public final Stroke stroke;
    public final long color;

    public CircularProgressDrawer(InfiniteTransition.TransitionAnimationState transitionAnimationState, int i, float f, float f2, InfiniteTransition.TransitionAnimationState transitionAnimationState2, InfiniteTransition.TransitionAnimationState transitionAnimationState3, long j, Stroke stroke, long j2) {
        this.progress = transitionAnimationState;
        this.strokeCap = i;
        this.gapSize = f;
        this.strokeWidth = f2;
        this.rotation = transitionAnimationState2;
        this.rotationOffset = transitionAnimationState3;
        this.trackColor = j;
        this.stroke = stroke;
        this.color = j2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long j = this.trackColor;
        Stroke stroke = this.stroke;
        long j2 = this.color;
        DrawScope Canvas = (DrawScope) obj;
        CubicBezierEasing easing = ProgressIndicatorKt.a;
        // progress is a fraction scaled to degrees, so 0.25 gives 90. For the gap, the long from
        // e() is split into a high and a low 32-bit float. strokeWidth is added to gapSize only
        // when strokeCap is not 0 and the low half is not greater than the high half. That length
        // is divided by H1(high half) times pi and scaled to 360, so gapSize 4, strokeCap 0 and an
        // H1 result of 100 give about 4.58.
        float floatValue = ((Number) this.progress.getValue()).floatValue() * 360.0f;
        // gap between indicator and track, expressed as an angle of the circle
        float f = ((this.strokeCap != 0 && !(Float.intBitsToFloat((int) (Canvas.e() & 4294967295L)) > Float.intBitsToFloat((int) (Canvas.e() >> 32)))) ? this.gapSize + this.strokeWidth : this.gapSize)
                / (float) (Canvas.H1(Float.intBitsToFloat((int) (Canvas.e() >> 32))) * 3.141592653589793) * 360.0f;
        float rotationValue = ((Number) this.rotation.getValue()).floatValue();
        // startAngle is rotationOffset plus rotation. It is passed with pivot from a2() to
        // drawContext.a.e before either b call.
        float startAngle = ((Number) this.rotationOffset.getValue()).floatValue() + rotationValue;
        long pivot = Canvas.a2();
        CanvasDrawScope$drawContext$1 drawContext = Canvas.S1();
        // d is read before m() is called, so the finally block can pass it to restoreDrawContext
        // even when a b call throws.
        long d = drawContext.d();
        drawContext.a().m();
        try {
            drawContext.a.e(pivot, startAngle);
            // The track starts past the indicator plus min(progress, gap) and spans the rest minus
            // that gap at both ends, so 90 and 4.58 give a start of 94.58 and a span of 260.84. At
            // progress 0 the min is 0, so the span is the full 360.
            ProgressIndicatorKt.b(Canvas, Math.min(floatValue, f) + floatValue, 360.0f - floatValue - Math.min(floatValue, f) * 2.0f, j, stroke);
            // The main-color call starts at 0 and spans floatValue, and it runs after the track
            // call.
            ProgressIndicatorKt.b(Canvas, 0.0f, floatValue, j2, stroke);
        } finally {
            DrawContextUtils.restoreDrawContext(drawContext, d);
        }
        return Unit.INSTANCE;
    }
}
