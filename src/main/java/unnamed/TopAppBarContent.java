/*
 * Restartable Compose body that stores every argument of one AppBarKt.b call and replays that call
 * each time it is invoked with a Composer. It reuses the captured navigation icon, modifier,
 * title, actions, height, window insets and colors each time. The Integer argument is unboxed and
 * discarded, and the flags come from the captured changedFlags instead. It always returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarContent
implements Function2 {
    public final TopAppBarColors colors;
    public final Function3 actions;
    public final Function2 navigationIcon;
    public final Modifier modifier;
    public final ComposableLambdaImpl title;
    public final float height;
    public final WindowInsets windowInsets;
    public final int changedFlags;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // ORing in 1 sets the lowest bit, which Compose reads as a forced call, before
        // updateChangedFlags adjusts the bits. For example, captured flags 6 become 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TopAppBarColors topAppBarColors = this.colors;
        // Argument order differs from field order: colors goes seventh, after windowInsets, and
        // defaultFlags is passed last, unchanged.
        AppBarKt.b(this.navigationIcon, this.modifier, this.title, this.actions, this.height, this.windowInsets, topAppBarColors, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }

    public TopAppBarContent(Function2 navigationIcon, Modifier modifier, ComposableLambdaImpl title, Function3 actions, float height, WindowInsets windowInsets, TopAppBarColors colors, int changedFlags, int defaultFlags) {
        this.navigationIcon = navigationIcon;
        this.modifier = modifier;
        this.title = title;
        this.actions = actions;
        this.height = height;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
