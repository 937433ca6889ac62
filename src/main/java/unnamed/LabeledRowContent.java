/*
 * Row-scoped composable lambda that captures one label and, when invoked with a RowScope, a
 * Composer and a change value, passes them to labelRowContent of one of five screens chosen by
 * variant: banned-app dialogs, custom settings dialogs, edit profile dialogs, register components,
 * or remove-ads components for any value other than 0 to 3.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.banned.AppBannedDialogsKt;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.purchase.RemoveAdsComponentsKt;
import com.mivavan.chat.app.ui.register.RegisterComponentsKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;

import kotlin.jvm.functions.Function3;

public final class LabeledRowContent implements Function3 {
    public final int variant;
    public final String label;

    public LabeledRowContent(String label, int variant) {
        this.variant = variant;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        String label = this.label;
        RowScope rowScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // The change value arrives boxed as an Integer and is unboxed once here; a null would
        // throw NullPointerException before any branch runs.
        int intValue = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                return AppBannedDialogsKt.labelRowContent(label, rowScope, composer, intValue);
            case 1:
                return CustomSettingsDialogsKt.labelRowContent(label, rowScope, composer, intValue);
            case 2:
                return EditProfileDialogsKt.labelRowContent(label, rowScope, composer, intValue);
            case 3:
                return RegisterComponentsKt.labelRowContent(label, rowScope, composer, intValue);
            default:
                return RemoveAdsComponentsKt.labelRowContent(label, rowScope, composer, intValue);
        }
    }
}
