/*
 * Stores the arguments of one ButtonKt.b call and repeats that call on each invoke with the
 * Composer the runtime passes in. The runtime's own int argument is discarded, and the saved flags
 * are used in its place.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Re-invokes the button composable with the captured arguments.
 */
public final class ButtonContent implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final ButtonColors colors;
    public final PaddingValues contentPadding;
    public final Function3 content;
    /**
     * Change mask saved at capture time. invoke ORs in bit 0 and normalises the mask with
     * updateChangedFlags before passing it on.
     */
    public final int changed;
    /**
     * Passed through without change as the last argument.
     */
    public final int defaults;

    public ButtonContent(Function0 function0, Modifier modifier, boolean enabled, Shape shape, ButtonColors buttonColors, PaddingValues paddingValues, Function3 function3, int i, int i2) {
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = buttonColors;
        this.contentPadding = paddingValues;
        this.content = function3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.defaults;
        // Argument order mirrors the constructor, with the composer placed after content and
        // before the two masks.
        ButtonKt.b(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.contentPadding, this.content, composer, changedFlags, i);
        unit = Unit.INSTANCE;
        return unit;
    }
}
