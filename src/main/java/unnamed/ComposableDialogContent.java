/*
 * Composable lambda that stores a label, a flag, two captured objects and two int values, and on
 * invocation forwards all of them with the Composer and the unboxed change value to a function in
 * EmojiPickerKt (variant 0), RegisterComponentsKt (variant 1) or TalkListDialogsKt (any other
 * value). The captured objects are untyped, so their types must match the branch: variant 0 needs
 * two Function0s, variant 1 a Function0 then a Modifier, and the default a Modifier then a
 * Function1.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.mivavan.chat.app.ui.common.emojipicker.EmojiPickerKt;
import com.mivavan.chat.app.ui.register.RegisterComponentsKt;
import com.mivavan.chat.app.ui.talks.TalkListDialogsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDialogContent implements Function2 {
    public final int variant;
    public final String label;
    public final boolean flag;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * changed and defaults are fixed at construction and passed unchanged on every call, while the
     * mask handed to invoke arrives separately as changedArg.
     */
    public final int changed;
    public final int defaults;

    public ComposableDialogContent(String label, boolean flag, Object firstArg, Object secondArg, int changed, int defaults, int variant) {
        this.variant = variant;
        this.label = label;
        this.flag = flag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Object secondCapture = this.secondArg;
        Object firstCapture = this.firstArg;
        String label = this.label;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                return EmojiPickerKt.recomposeEmojiPicker(label, this.flag, (Function0) firstCapture, (Function0) secondCapture, this.changed, this.defaults, composer, intValue);
            case 1:
                return RegisterComponentsKt.recomposeComponent(label, this.flag, (Function0) firstCapture, (Modifier) secondCapture, this.changed, this.defaults, composer, intValue);
            default:
                return TalkListDialogsKt.recomposeComponent(label, this.flag, (Modifier) firstCapture, (Function1) secondCapture, this.changed, this.defaults, composer, intValue);
        }
    }
}
