/*
 * Captures every argument of the Material top app bar call AppBarKt.a so the call can be repeated
 * with a given Composer. invoke replays the stored modifier, title, text styles, navigation icon,
 * actions, height, insets and colours, together with two flag words built from the stored changed
 * values.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarLambda implements Function2 {
    public final Modifier modifier;
    public final Function2 title;
    public final TextStyle textStyle;
    public final TextStyle secondTextStyle;
    public final ComposableLambdaImpl navigationIcon;
    public final Function3 actions;
    public final float height;
    public final WindowInsets windowInsets;
    public final TopAppBarColors colors;
    /**
     * AppBarKt.a takes two flag words, so both are stored here; on replay only this first one gets
     * bit 0 set.
     */
    public final int changed;
    public final int changed1;

    public TopAppBarLambda(Modifier modifier, Function2 title, TextStyle textStyle, TextStyle secondTextStyle, ComposableLambdaImpl navigationIcon, Function3 actions, float height, WindowInsets windowInsets, TopAppBarColors colors, int changed, int changed1) {
        this.modifier = modifier;
        this.title = title;
        this.textStyle = textStyle;
        this.secondTextStyle = secondTextStyle;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.height = height;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // changed1 goes through updateChangedFlags without bit 0 being set. For example, changed 2
        // goes in as 3, while changed1 0 goes in as 0.
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        AppBarKt.a(this.modifier, this.title, this.textStyle, this.secondTextStyle, this.navigationIcon, this.actions, this.height, this.windowInsets, this.colors, composer, flags, flags1);
        return Unit.INSTANCE;
    }
}
