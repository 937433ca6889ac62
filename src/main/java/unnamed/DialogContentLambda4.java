/*
 * Routes one dialog-content call to one of fourteen top-level composable functions picked by kind.
 * Kind 0 goes to CustomSettingsDialogsKt.z, and every other kind goes to an EditProfileDialogsKt
 * function. Each target receives the same three captured values, a Function1, a MutableIntState
 * and a long, followed by the Composer and the unboxed Integer from invoke. Whatever the target
 * returns is passed back as the result of invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda4 implements Function2 {
    public final int kind;

    /**
     * kind is the last constructor argument although it is the first field, so callers pass the
     * Function1, the state and the long first, then the selector.
     */
    public DialogContentLambda4(Function1 function1, MutableIntState mutableIntState, long j, int i) {
        this.kind = i;
        this.callback = function1;
        this.state = mutableIntState;
        this.value = j;
    }

    public final Function1 callback;
    public final MutableIntState state;
    /**
     * Passed as the third argument to every target, between the state and the Composer.
     */
    public final long value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 to 12 each have their own case, and 13 or any value outside 0 to 12, negatives
        // included, falls to the default and calls C1. For example, kind 5 calls U0 and kind 99
        // calls C1.
        switch (this.kind) {
            case 0:
                // Every branch casts obj to Composer and unboxes obj2. A wrong type gives a
                // ClassCastException, and a null second argument gives a NullPointerException,
                // before any target runs.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Only this branch calls into CustomSettingsDialogsKt; the other thirteen go to
                // EditProfileDialogsKt with the same argument order.
                return CustomSettingsDialogsKt.z(this.callback, this.state, this.value, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return EditProfileDialogsKt.p(this.callback, this.state, this.value, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return EditProfileDialogsKt.A(this.callback, this.state, this.value, composer3, intValue3);
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return EditProfileDialogsKt.F1(this.callback, this.state, this.value, composer4, intValue4);
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return EditProfileDialogsKt.c1(this.callback, this.state, this.value, composer5, intValue5);
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                return EditProfileDialogsKt.U0(this.callback, this.state, this.value, composer6, intValue6);
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                return EditProfileDialogsKt.g1(this.callback, this.state, this.value, composer7, intValue7);
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                return EditProfileDialogsKt.l2(this.callback, this.state, this.value, composer8, intValue8);
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                return EditProfileDialogsKt.V1(this.callback, this.state, this.value, composer9, intValue9);
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                return EditProfileDialogsKt.k1(this.callback, this.state, this.value, composer10, intValue10);
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                return EditProfileDialogsKt.f1(this.callback, this.state, this.value, composer11, intValue11);
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                return EditProfileDialogsKt.M(this.callback, this.state, this.value, composer12, intValue12);
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                return EditProfileDialogsKt.S1(this.callback, this.state, this.value, composer13, intValue13);
            default:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                return EditProfileDialogsKt.C1(this.callback, this.state, this.value, composer14, intValue14);
        }
    }
}
