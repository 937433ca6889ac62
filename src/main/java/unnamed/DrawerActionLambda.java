/*
 * Forwards a no-argument call to one of ten settings-dialog or drawer functions and always passes
 * firstAction, then secondAction. Variants 0 to 2 reach CustomSettingsDialogsKt and 3 to 8 reach
 * TalkListDrawerKt. Any other value, including a negative one, falls through to onAboutClick.
 */
package unnamed;

import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;
import com.mivavan.chat.app.ui.talks.TalkListDrawerKt;

import kotlin.jvm.functions.Function0;

public final class DrawerActionLambda implements Function0 {

    public final int variant;
    public final Function0 firstAction;
    public final Function0 secondAction;

    /**
     * The variant is not range-checked, so a mistyped value selects onAboutClick instead of
     * failing.
     */
    public DrawerActionLambda(Function0 function0, Function0 function02, int variant) {
        this.variant = variant;
        this.firstAction = function0;
        this.secondAction = function02;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        // Both actions are handed to every target in the same order, so swapping the constructor
        // arguments swaps their roles in every variant.
        Function0 function0 = this.secondAction;
        Function0 function02 = this.firstAction;
        switch (i) {
            case 0:
                return CustomSettingsDialogsKt.confirmAndClose(function02, function0);
            case 1:
                return CustomSettingsDialogsKt.cancelAndClose(function02, function0);
            case 2:
                return CustomSettingsDialogsKt.dismissAndClose(function02, function0);
            case 3:
                return TalkListDrawerKt.onProfileClick(function02, function0);
            case 4:
                return TalkListDrawerKt.onSettingsClick(function02, function0);
            case 5:
                return TalkListDrawerKt.onShareClick(function02, function0);
            case 6:
                return TalkListDrawerKt.onRateClick(function02, function0);
            case 7:
                return TalkListDrawerKt.onHelpClick(function02, function0);
            case 8:
                return TalkListDrawerKt.onPrivacyClick(function02, function0);
            default:
                return TalkListDrawerKt.onAboutClick(function02, function0);
        }
    }
}
