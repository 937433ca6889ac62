/*
 * Wraps a Modifier and an int so that one two-argument Compose function can call either
 * AndroidCursorHandle_androidKt.b (kind 0, from the three-argument constructor) or BoxKt.Box (kind
 * 1, from the two-argument one). The changed value passed to invoke is unboxed but not used; both
 * branches compute their own flags.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int flags;

    public ModifierLambda(Modifier modifier, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        Modifier modifier = this.modifier;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // Here flags is forwarded untouched as a trailing argument. The default branch
                // instead merges flags into the changed flags with the low bit set, so 4 becomes
                // updateChangedFlags(5).
                AndroidCursorHandle_androidKt.b(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), flags);
                return unit;
            default:
                BoxKt.Box(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
        }
    }

    public ModifierLambda(Modifier modifier, int ignored, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.flags = flags;
    }
}
