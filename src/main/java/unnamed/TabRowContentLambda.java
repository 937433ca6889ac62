/*
 * Replays a call to TabRowDefaults.b on the stored defaults instance with the modifier, thickness,
 * color and flags captured at construction, so the call can be repeated with a new Composer.
 */
package unnamed;

import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabRowContentLambda implements Function2 {

    public final TabRowDefaults defaults;
    public final Modifier modifier;
    public final float thickness;
    public final long color;
    public final int changedFlags;
    public final int changedFlags2;

    public TabRowContentLambda(TabRowDefaults tabRowDefaults, Modifier modifier, float thickness, long color, int changedFlags, int changedFlags2) {
        this.defaults = tabRowDefaults;
        this.modifier = modifier;
        this.thickness = thickness;
        this.color = color;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The first flag word has its lowest bit set and goes through RecomposeScopeImplKt.a, so
        // for example 4 becomes 5; the second is passed untouched. The Integer argument is only
        // null-checked.
        int updatedFlags = RecomposeScopeImplKt.a(this.changedFlags | 1);
        this.defaults.b(this.modifier, this.thickness, this.color, composer, updatedFlags, this.changedFlags2);
        return Unit.a;
    }
}
