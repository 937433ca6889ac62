/*
 * No-argument callback that calls CustomSettingsRouteKt.showThemeDialog when kind is 0 and
 * showTalkCleanDialog for any other kind, passing the stored state and mutable state and returning
 * the result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.mivavan.chat.app.ui.settings.CustomSettingsRouteKt;

import kotlin.jvm.functions.Function0;

public final class CustomSettingsSupplier
implements Function0 {
    public final int kind;
    public final MutableState mutableState;
    public final State state;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return CustomSettingsRouteKt.showTalkCleanDialog(this.state, this.mutableState);
            }
            case 0: 
        }
        return CustomSettingsRouteKt.showThemeDialog(this.state, this.mutableState);
    }

    /**
     * Parameter order is (state, mutableState, kind). The first parameter is typed MutableState
     * but is kept in the read-only State field.
     */
    public CustomSettingsSupplier(MutableState state, MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = state;
        this.mutableState = mutableState;
    }
}
