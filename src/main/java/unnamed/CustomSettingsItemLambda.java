/*
 * Adapts ten custom-settings list item renderers to a single Function3 so a lazy list can call
 * them with its item scope, Composer and changed flags. The type given at construction picks the
 * renderer. Each instance hands the same stored UI state and callbacks to that renderer.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.settings.CustomSettingsCallbacks;
import com.mivavan.chat.app.ui.settings.CustomSettingsScreenKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsUiState;

import kotlin.jvm.functions.Function3;

public final class CustomSettingsItemLambda implements Function3 {
    public final int type;
    public final CustomSettingsUiState state;
    public final CustomSettingsCallbacks callbacks;

    /**
     * Types 0 to 8 select the first nine items. Any other value, including negatives and 9 or
     * more, selects the tenth.
     */
    public CustomSettingsItemLambda(CustomSettingsUiState customSettingsUiState, CustomSettingsCallbacks customSettingsCallbacks, int type) {
        this.type = type;
        this.state = customSettingsUiState;
        this.callbacks = customSettingsCallbacks;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        int type = this.type;
        CustomSettingsCallbacks customSettingsCallbacks = this.callbacks;
        CustomSettingsUiState customSettingsUiState = this.state;
        LazyItemScope lazyItemScope = (LazyItemScope) scopeObject;
        Composer composer = (Composer) composerObject;
        // Unboxing throws NullPointerException if changedObject is null. The scope and composer
        // casts throw ClassCastException if given other types.
        int changed = (Integer) changedObject;
        // The chosen renderer's return value is passed back unchanged. For example, type 3 calls
        // fourthSettingsItem with the state, callbacks, scope, composer and flags in that order.
        return switch (type) {
            case 0 -> CustomSettingsScreenKt.firstSettingsItem(customSettingsUiState, customSettingsCallbacks, lazyItemScope, composer, changed);
            case 1 -> CustomSettingsScreenKt.secondSettingsItem(customSettingsUiState, customSettingsCallbacks, lazyItemScope, composer, changed);
            case 2 -> CustomSettingsScreenKt.thirdSettingsItem(customSettingsUiState, customSettingsCallbacks, lazyItemScope, composer, changed);
            case 3 -> CustomSettingsScreenKt.fourthSettingsItem(customSettingsUiState, customSettingsCallbacks, lazyItemScope, composer, changed);
            case 4 -> CustomSettingsScreenKt.fifthSettingsItem(customSettingsUiState, customSettingsCallbacks, lazyItemScope, composer, changed);
            case 5 -> CustomSettingsScreenKt.sixthSettingsItem(customSettingsUiState, customSettingsCallbacks, lazyItemScope, composer, changed);
            case 6 -> CustomSettingsScreenKt.seventhSettingsItem(customSettingsUiState, customSettingsCallbacks, lazyItemScope, composer, changed);
            case 7 -> CustomSettingsScreenKt.eighthSettingsItem(customSettingsUiState, customSettingsCallbacks, lazyItemScope, composer, changed);
            case 8 -> CustomSettingsScreenKt.ninthSettingsItem(customSettingsUiState, customSettingsCallbacks, lazyItemScope, composer, changed);
            default -> CustomSettingsScreenKt.tenthSettingsItem(customSettingsUiState, customSettingsCallbacks, lazyItemScope, composer, changed);
        };
    }
}
