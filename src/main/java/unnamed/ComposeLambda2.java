/*
 * Restart lambdas that Compose calls with a Composer and an Integer to rerun a composable. The
 * constructor captures an int, a long and a second int of flags. invoke hands these and the
 * Composer to one of two targets. Cases 0 and 1 both call the same context-menu dropdown function.
 * The default calls restartEditProfileItem and also forwards the incoming Integer's value.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.mivavan.chat.app.ui.profile.EditProfileComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambdas merged into one class; {@code lambdaId} selects the body to run.
 */
public final class ComposeLambda2 implements Function2 {
    public final int lambdaId;
    public final int intParam;
    public final long longParam;
    public final int changedFlags;

    /**
     * The argument order is (intParam, changedFlags, lambdaId, longParam), so the selector is the
     * third argument, not the first.
     */
    public ComposeLambda2(int i, int i2, int i3, long j) {
        this.lambdaId = i3;
        this.intParam = i;
        this.longParam = j;
        this.changedFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // ORing 1 into changedFlags before RecomposeScopeImplKt.a follows the Compose
                // restart convention of forcing the rerun. The incoming Integer is only checked
                // for null by getClass, which throws on null, and its value is not passed on.
                DefaultTextContextMenuDropdownProvider_androidKt.b(this.intParam, this.longParam, composer, RecomposeScopeImplKt.a(this.changedFlags | 1));
                return unit;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                DefaultTextContextMenuDropdownProvider_androidKt.b(this.intParam, this.longParam, composer2, RecomposeScopeImplKt.a(this.changedFlags | 1));
                return unit;
            default:
                Composer composer3 = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                // Unlike the first two branches, this one passes changedFlags without ORing in 1,
                // and it hands the Integer's own value on as a separate argument.
                return EditProfileComponentsKt.restartEditProfileItem(this.intParam, this.longParam, this.changedFlags, composer3, changed);
        }
    }
}
