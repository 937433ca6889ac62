/*
 * Captures the custom settings state, its callbacks and an int, and replays them into a composable
 * call when invoked. Mode 0 calls updateCustomSettingsScreen and every other mode calls
 * updateCustomSettingsDialogs. Both receive the same three captured values plus the composer and
 * the incoming changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.settings.CustomSettingsCallbacks;
import com.mivavan.chat.app.ui.settings.CustomSettingsScreenKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsUiState;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda for the custom settings screen or its dialogs.
 */
public final class CustomSettingsScreenLambda implements Function2 {
    public final int mode;
    public final CustomSettingsUiState state;
    public final CustomSettingsCallbacks callbacks;
    /**
     * Taken from the constructor's third parameter, while the fourth parameter becomes mode;
     * swapping the two ints at a call site would send the call to the wrong target.
     */
    public final int flags;

    public CustomSettingsScreenLambda(CustomSettingsUiState customSettingsUiState, CustomSettingsCallbacks customSettingsCallbacks, int i, int i2) {
        mode = i2;
        state = customSettingsUiState;
        callbacks = customSettingsCallbacks;
        flags = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                final CustomSettingsUiState customSettingsUiState = this.state;
                final CustomSettingsCallbacks customSettingsCallbacks = this.callbacks;
                final int i = this.flags;
                final Composer composer = (Composer) composerArg;
                final int changed = (Integer) changedArg;
                return CustomSettingsScreenKt.updateCustomSettingsScreen(customSettingsUiState, customSettingsCallbacks, i, composer, changed);
            }
            default: {
                // Both branches pass identical arguments, so mode is the only thing that separates
                // the two calls.
                CustomSettingsUiState state = this.state;
                final CustomSettingsCallbacks callbacks = this.callbacks;
                final int flags = this.flags;

                final Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                return CustomSettingsScreenKt.updateCustomSettingsDialogs(state, callbacks, flags, composer, changed);
            }
        }
    }

}
