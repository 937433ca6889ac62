/*
 * Draws a custom bullet span's shape onto an Android Canvas. Invoke asks the span's shape for an
 * Outline at the stored size and layout direction. It then draws that outline according to its
 * subtype, with the shape vertically centred on $top and starting horizontally at $startX. Generic
 * outlines are drawn as a translated path; rounded ones as a round rectangle or a converted path;
 * rectangles as a plain rect. The canvas is saved before each translation and restored after the
 * draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.text.platform.style.CustomBulletSpan;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OutlineBulletDrawer implements Function0 {
    public final Canvas $canvas;
    /**
     * A positive value selects left-to-right layout. The value also multiplies the width of a
     * rounded bullet, so a negative value makes the shape extend to the left of $startX.
     */
    public final int $direction;
    public final Paint $paint;
    public final int $startX;
    /**
     * Used as the vertical centre line: each shape spans from $top minus half its height to $top
     * plus half its height.
     */
    public final float $top;
    public final CustomBulletSpan $this_with;
    public final long $size;

    public OutlineBulletDrawer(CustomBulletSpan customBulletSpan, long j, int i, Canvas canvas, Paint paint, int i3, float f) {
        this.$this_with = customBulletSpan;
        this.$size = j;
        this.$direction = i;
        this.$canvas = canvas;
        this.$paint = paint;
        this.$startX = i3;
        this.$top = f;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Outline outline = this.$this_with.a.a(this.$size, this.$direction > 0 ? LayoutDirection.Ltr : LayoutDirection.Rtl, this.$this_with.d);
        int i = this.$startX;
        Canvas canvas = this.$canvas;
        Paint paint = this.$paint;
        float f = this.$top;
        if (outline instanceof Outline.Generic) {
            canvas.save();
            Path path = ((Outline.Generic) outline).a;
            Rect bounds = path.getBounds();
            // Moves the origin so the path's bounds height is centred on $top; for example, a
            // height of 10 with $top 20 translates down by 15.
            canvas.translate(i, f - ((bounds.d - bounds.b) / 2.0f));
            if (path instanceof AndroidPath) {
                canvas.drawPath(((AndroidPath) path).a, paint);
                canvas.restore();
            } else {
                // Only an AndroidPath can be drawn, because Canvas.drawPath needs the underlying
                // android.graphics.Path.
                MultiRoleCallback.throwUnsupported("Unable to obtain android.graphics.Path");
                return null;
            }
        } else if (outline instanceof Outline.Rounded) {
            RoundRect roundRect = ((Outline.Rounded) outline).a;
            // When RoundRectKt.b holds, the shape is drawn directly, using the float in the upper
            // 32 bits of e as both the x and y corner radius; otherwise the round rect is
            // converted to a path and drawn translated.
            if (RoundRectKt.b(roundRect)) {
                float cornerRadius = Float.intBitsToFloat((int) (roundRect.e >> 32));
                // The right edge is width times direction plus startX; for example, width 8,
                // direction -1 and startX 100 give a right edge at 92.
                canvas.drawRoundRect(i, f - (roundRect.a() / 2.0f), roundRect.b() * this.$direction + i, f + (roundRect.a() / 2.0f), cornerRadius, cornerRadius, paint);
            } else {
                AndroidPath androidPath = AndroidPath_androidKt.a();
                Path.s(androidPath, roundRect);
                canvas.save();
                canvas.translate(i, f - (roundRect.a() / 2.0f));
                canvas.drawPath(androidPath.a, paint);
                canvas.restore();
            }
        } else {
            if (!(outline instanceof Outline.Rectangle)) {
                // Any Outline subtype other than Generic, Rounded or Rectangle ends here and
                // nothing is drawn.
                InstrumentHooks.throwNoWhenBranchMatched();
                return null;
            }
            Rect rect = ((Outline.Rectangle) outline).a;
            float halfHeight = (rect.d - rect.b) / 2.0f;
            // The rect's half height centres it on $top, and the end x comes from directionalEnd,
            // which combines the rect's edges, the direction and startX.
            canvas.drawRect(i, f - halfHeight, ComposeNodeSetter.directionalEnd(rect.c, rect.a, this.$direction, i), f + halfHeight, paint);
        }
        return Unit.INSTANCE;
    }
}
