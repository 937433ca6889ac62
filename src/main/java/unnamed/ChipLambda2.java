/*
 * Holds every argument of one selectable-chip call to ChipKt.c, along with its two Compose change
 * masks, and replays that call when invoked with a Composer. The constructor only stores values.
 * invoke copies them out, refreshes both masks through updateChangedFlags and passes everything on
 * in the same order, so the fields must keep that call's parameter order.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipLambda2 implements Function2 {
    public final boolean selected;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final ComposableLambdaImpl label;
    public final TextStyle labelStyle;
    public final Shape shape;
    public final SelectableChipColors colors;
    public final SelectableChipElevation elevation;
    public final BorderStroke border;
    public final float height;
    public final PaddingValues padding;
    /**
     * Change mask captured from the original call. invoke never passes it on as is: it first ORs
     * in bit 0 and then runs the result through updateChangedFlags.
     */
    public final int changed;
    /**
     * Mask for parameters that took default values. It is refreshed by updateChangedFlags but gets
     * no extra bit.
     */
    public final int defaultsChanged;

    public ChipLambda2(boolean selected, Modifier modifier, Function0 onClick, boolean enabled, ComposableLambdaImpl label, TextStyle labelStyle, Shape shape, SelectableChipColors colors, SelectableChipElevation elevation, BorderStroke border, float height, PaddingValues padding, int changed, int defaultsChanged) {
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.label = label;
        this.labelStyle = labelStyle;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.height = height;
        this.padding = padding;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }

    /**
     * The second argument is ignored. The first is cast straight to Composer, so any other type
     * throws ClassCastException. The result is always Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        boolean selected = this.selected;
        Modifier modifier = this.modifier;
        Function0 onClick = this.onClick;
        boolean enabled = this.enabled;
        ComposableLambdaImpl label = this.label;
        TextStyle labelStyle = this.labelStyle;
        Shape shape = this.shape;
        SelectableChipColors colors = this.colors;
        SelectableChipElevation elevation = this.elevation;
        BorderStroke border = this.border;
        float height = this.height;
        PaddingValues padding = this.padding;
        Composer composer = (Composer) composerArg;
        // Bit 0 is ORed in before the update. ComposeScreenLambda's content branch does the
        // reverse and ORs it in afterwards, so keep each order when editing either one.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedDefaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultsChanged);
        ChipKt.c(selected, modifier, onClick, enabled, label, labelStyle, shape, colors, elevation, border, height, padding, composer, updatedChanged, updatedDefaults);
        return Unit.INSTANCE;
    }
}
