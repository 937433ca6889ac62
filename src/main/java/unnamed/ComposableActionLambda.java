/*
 * Adapts two EditProfileDialogsKt functions to the Function2 shape of a composable call. invoke
 * passes the captured MutableIntState first, then the Composer and the unboxed Integer, and kind
 * picks the target.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;

import kotlin.jvm.functions.Function2;

public final class ComposableActionLambda implements Function2 {
    public final int kind;

    public ComposableActionLambda(MutableIntState mutableIntState, int i) {
        this.kind = i;
        this.state = mutableIntState;
    }

    public final MutableIntState state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only kind 0 reaches K; every other value, negatives included, falls to L1, and the
        // callee's result is returned unchanged.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                return EditProfileDialogsKt.K(this.state, composer, ((Integer) obj2).intValue());
            default:
                Composer composer2 = (Composer) obj;
                return EditProfileDialogsKt.L1(this.state, composer2, ((Integer) obj2).intValue());
        }
    }
}
