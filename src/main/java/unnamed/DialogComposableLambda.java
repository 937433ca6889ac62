/*
 * Packs one object, a long and an int mask into a Compose content callback that forwards them,
 * with the live Composer and change mask, to a dialog button or a gender-icon renderer. Kind 0
 * treats value as a Function0 for AppMessageDialogButton; any other kind treats it as a String for
 * renderGenderIcons.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.common.AppDialogsKt;
import com.mivavan.chat.app.ui.talks.TalkListDrawerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogComposableLambda implements Function2 {
    public final int kind;
    public final Object value;
    public final long timestamp;
    public final int mask;

    /**
     * Argument order differs from field order: value, mask, kind, then timestamp last.
     */
    public DialogComposableLambda(Object value, int mask, int kind, long timestamp) {
        this.kind = kind;
        this.value = value;
        this.timestamp = timestamp;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                {
                    Function0 function = (Function0) value;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // timestamp and mask pass through unchanged; the same two fields feed both
                    // branches.
                    return AppDialogsKt.AppMessageDialogButton(function, timestamp, mask, composer, changed);
                }
            default:
                {
                    String text = (String) value;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return TalkListDrawerKt.renderGenderIcons(text, timestamp, mask, composer, changed);
                }
        }
    }
}
