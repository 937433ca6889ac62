/*
 * Wraps two settings-dialog callbacks as a Function0 that captures one string and one
 * MutableState. Id 0 calls onSettingSelected, and any other id calls onSettingConfirmed. Both take
 * the state first and the string second, and invoke returns what the target returns.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;

import kotlin.jvm.functions.Function0;

/**
 * Two settings dialog callbacks merged into one class; {@code lambdaId} selects the body to run.
 */
public final class SettingsDialogLambda0 implements Function0 {
    public final int lambdaId;
    public final String value;
    public final MutableState state;

    /**
     * The id is the last argument. Only 0 selects onSettingSelected, and every other value
     * confirms.
     */
    public SettingsDialogLambda0(String str, MutableState mutableState, int i) {
        this.lambdaId = i;
        this.value = str;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                String str = this.value;
                return CustomSettingsDialogsKt.onSettingSelected(this.state, str);
            default:
                String str2 = this.value;
                return CustomSettingsDialogsKt.onSettingConfirmed(this.state, str2);
        }
    }
}
