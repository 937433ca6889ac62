/*
 * Adapts a SliderDefaults.h call to a Compose Function2: invoke casts its arguments to DrawScope
 * and Offset, gets a color from colors.b(enabled, true), and passes the scope, offset.a,
 * SliderDefaults.b and that color to h. All three kinds run the same steps, so kind changes
 * nothing. The second argument to colors.b is always true, so only the stored enabled flag varies
 * between instances, and invoke returns Unit.
 */
package unnamed;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderDrawLambda implements Function2 {
    public final SliderColors colors;
    public final boolean enabled;
    public final int kind;

    public SliderDrawLambda(SliderColors colors, boolean enabled, int kind) {
        this.kind = kind;
        this.colors = colors;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Unit unitInvoke;
        switch (this.kind) {
            // The casts throw ClassCastException unless the caller passes a DrawScope first and an
            // Offset second.
            case 0:
                DrawScope drawScope = (DrawScope) arg1;
                Offset offset = (Offset) arg2;
                SliderDefaults sliderDefaults = SliderDefaults.a;
                long color = this.colors.b(this.enabled, true);
                float size = SliderDefaults.b;
                SliderDefaults.h(drawScope, offset.a, size, color);
                unitInvoke = Unit.a;
                break;
            case 1:
                DrawScope drawScope2 = (DrawScope) arg1;
                Offset offset2 = (Offset) arg2;
                SliderDefaults sliderDefaults2 = SliderDefaults.a;
                long color2 = this.colors.b(this.enabled, true);
                float size2 = SliderDefaults.b;
                SliderDefaults.h(drawScope2, offset2.a, size2, color2);
                unitInvoke = Unit.a;
                break;
            default:
                DrawScope drawScope3 = (DrawScope) arg1;
                Offset offset3 = (Offset) arg2;
                SliderDefaults sliderDefaults3 = SliderDefaults.a;
                long color3 = this.colors.b(this.enabled, true);
                float size3 = SliderDefaults.b;
                SliderDefaults.h(drawScope3, offset3.a, size3, color3);
                unitInvoke = Unit.a;
                break;
        }
        return unitInvoke;
    }
}
