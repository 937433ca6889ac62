/*
 * Applies one of eight fixed semantics setups to a SemanticsPropertyReceiver, each using the
 * captured text, so an instance can serve as a semantics block. kind picks the setup, the receiver
 * is cast from the single argument, and invoke always returns Unit. The text is forwarded without
 * checks, so a null text reaches the setters unchanged.
 */
package unnamed;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class SemanticsLambda implements Function1 {
    /**
     * Kinds 2 and 4 run the same single call. Kinds 0 to 6 have explicit cases, and any other
     * value sets SemanticsProperties.O directly.
     */
    public final int kind;
    public final String text;

    public SemanticsLambda(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        String text = this.text;
        switch (kind) {
            case 0: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg;
                // The int passed to k differs by case: 1 here, 0 in case 3.
                SemanticsPropertiesKt.k(receiver, 1);
                SemanticsPropertiesKt.l(receiver, text);
                break;
            }
            case 1: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg;
                BottomSheetDefaults defaults = BottomSheetDefaults.INSTANCE;
                // Cases 1, 3 and 5 all pass the text to h. Case 3 calls k with 0 first, and case 5
                // calls m with 5 afterwards.
                SemanticsPropertiesKt.h(receiver, text);
                break;
            }
            case 2: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg;
                SemanticsPropertiesKt.l(receiver, text);
                break;
            }
            case 3: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg;
                SemanticsPropertiesKt.k(receiver, 0);
                SemanticsPropertiesKt.h(receiver, text);
                break;
            }
            case 4: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg;
                SemanticsPropertiesKt.l(receiver, text);
                break;
            }
            case 5: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg;
                Modifier iconModifier = IconKt.a;
                SemanticsPropertiesKt.h(receiver, text);
                SemanticsPropertiesKt.m(receiver, 5);
                break;
            }
            case 6: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg;
                int sheetConstant = ModalBottomSheetKt.b;
                SemanticsPropertiesKt.l(receiver, text);
                // Passes the text to l and then 0.0F to r.
                SemanticsPropertiesKt.r(receiver, 0.0F);
                break;
            }
            default: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg;
                KProperty[] properties = SemanticsPropertiesKt.a;
                // Writes the text under key O through the receiver's own a method rather than a
                // SemanticsPropertiesKt helper.
                receiver.a(SemanticsProperties.O, text);
            }
        }

        return unit;
    }
}
