/*
 * Restart lambda for a Material 3 progress indicator. It keeps the modifier, colors, progress,
 * stroke cap, gap size and both change masks from the original call. When the composer invokes it
 * again, it calls ProgressIndicatorKt.a with them. The first mask gets its lowest bit set and goes
 * through updateChangedFlags; the second is passed as captured.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorComposable implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float progress;
    public final long trackColor;
    public final int strokeCap;
    public final float gapSize;
    public final int changedFlags;
    public final int changedFlags2;

    public ProgressIndicatorComposable(Modifier modifier, long color, float progress, long trackColor, int strokeCap, float gapSize, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.color = color;
        this.progress = progress;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.gapSize = gapSize;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument must be an Integer, but only the captured masks reach the indicator
        // call.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ProgressIndicatorKt.a(this.modifier, this.color, this.progress, this.trackColor, this.strokeCap, this.gapSize, composer, updatedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
