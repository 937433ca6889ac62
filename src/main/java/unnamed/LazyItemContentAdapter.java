/*
 * Lazy-list item content that composes one of six settings items from CustomSettingsScreenKt, all
 * sharing the captured CustomSettingsCallbacks. invoke receives the item scope, the Composer and
 * the changed flags as untyped arguments, casts them, and passes them on together with the
 * callbacks.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.settings.CustomSettingsCallbacks;
import com.mivavan.chat.app.ui.settings.CustomSettingsScreenKt;

import kotlin.jvm.functions.Function3;

public final class LazyItemContentAdapter implements Function3 {
    public final int type;
    public final CustomSettingsCallbacks callbacks;

    public LazyItemContentAdapter(CustomSettingsCallbacks callbacks, int type) {
        this.type = type;
        this.callbacks = callbacks;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int type = this.type;
        LazyItemScope item = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // Unboxing here throws NullPointerException on a null argument and ClassCastException on a
        // non-Integer one, before any branch runs.
        int intValue = (Integer) changedArg;
        CustomSettingsCallbacks callbacks = this.callbacks;
        // Types 0 to 4 map to the first through fifth items in order; 5 and any other value,
        // negative ones included, fall through to the sixth.
        switch (type) {
            case 0:
                return CustomSettingsScreenKt.firstSettingsItem(callbacks, item, composer, intValue);
            case 1:
                return CustomSettingsScreenKt.secondSettingsItem(callbacks, item, composer, intValue);
            case 2:
                return CustomSettingsScreenKt.thirdSettingsItem(callbacks, item, composer, intValue);
            case 3:
                return CustomSettingsScreenKt.fourthSettingsItem(callbacks, item, composer, intValue);
            case 4:
                return CustomSettingsScreenKt.fifthSettingsItem(callbacks, item, composer, intValue);
            default:
                return CustomSettingsScreenKt.sixthSettingsItem(this.callbacks, item, composer, intValue);
        }
    }
}
