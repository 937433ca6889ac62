/*
 * Wraps three composable text-and-action rows as a Kotlin Function2, with mode choosing among the
 * update-complete dialog in CustomSettingsDialogsKt and the profile action or menu item in
 * UserProfileSheetKt. Each receives the captured text, the click callback and the stored int,
 * followed by the composer and int given to invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.common.UserProfileSheetKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatchLambda implements Function2 {
    public final int mode;
    public final int changed;
    public final Function0 onClick;
    public final String text;

    /**
     * Argument order differs from field order: the third argument is the stored int and the fourth
     * is the mode, so swapping them silently selects another branch.
     */
    public ComposableDispatchLambda(String str, Function0 function0, int i, int mode) {
        this.mode = mode;
        this.text = str;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        int changed = this.changed;
        Function0 function0 = this.onClick;
        String str = this.text;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return CustomSettingsDialogsKt.updateDownloadCompleteDialog(str, function0, changed, composer, intValue);
            case 1:
                return UserProfileSheetKt.profileActionItem(str, function0, changed, composer, intValue);
            default:
                return UserProfileSheetKt.profileMenuItem(str, function0, changed, composer, intValue);
        }
    }
}
