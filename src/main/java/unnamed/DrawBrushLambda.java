/*
 * Draws with a stored brush, position, size and style inside a content draw scope, acting as a
 * Kotlin Function1 that returns Unit.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawBrushLambda implements Function1 {

    public final Brush brush;

    public final long topLeft;

    public final long size;

    public final DrawStyle style;

    /**
     * The brush parameter is typed SolidColor, so only solid colors can be passed in, even though
     * the field holds any Brush.
     */
    public DrawBrushLambda(SolidColor solidColor, long topLeft, long size, DrawStyle drawStyle) {
        this.brush = solidColor;
        this.topLeft = topLeft;
        this.size = size;
        this.style = drawStyle;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
        contentDrawScope.m2();
        // Runs after m2(); the four stored values go to DrawScope.L1 in constructor order, and the
        // remaining arguments are fixed.
        DrawScope.L1(contentDrawScope, this.brush, this.topLeft, this.size, 0.0f, this.style, null, 0, 104);
        return Unit.a;
    }
}
