/*
 * Composable lambda that captures a Function0 action, a long and a text string, and on invocation
 * forwards them with the Composer and the unboxed change value to dialogContent in
 * CustomSettingsDialogsKt (variant 0) or EditProfileDialogsKt (any other value). Both targets
 * receive the arguments in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsDialogContent implements Function2 {
    public final int variant;
    public final Function0 onAction;
    public final long packedValue;
    public final String text;

    /**
     * The caller passes the variant directly; 0 selects the settings target and every other value
     * selects the edit profile one.
     */
    public SettingsDialogContent(Function0 onAction, long packedValue, String text, int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.packedValue = packedValue;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        String text = this.text;
        long packedValue = this.packedValue;
        Function0 onAction = this.onAction;
        switch (variant) {
            case 0:
                return CustomSettingsDialogsKt.dialogContent(onAction, packedValue, text, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return EditProfileDialogsKt.dialogContent(onAction, packedValue, text, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
