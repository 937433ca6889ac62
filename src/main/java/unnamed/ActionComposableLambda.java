/*
 * Turns a stored Function0 and int into a two-argument Compose callback. invoke casts its
 * arguments to a Composer and an Integer change mask, then forwards the action, the stored bits
 * and both arguments to one UI content function picked by kind. Kind is fixed at construction, so
 * a given instance always calls the same content function.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.blocked.BlockedListComponentsKt;
import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.profile.EditProfileComponentsKt;
import com.mivavan.chat.app.ui.register.RegisterDialogsKt;
import com.mivavan.chat.app.ui.report.ReportProfileComponentsKt;
import com.mivavan.chat.app.ui.talks.TalkListDialogsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionComposableLambda implements Function2 {
    public final int kind;
    public final Function0 action;
    /**
     * Passed as the int right after the action, ahead of the Composer; it is never combined with
     * the changed mask.
     */
    public final int bits;

    public ActionComposableLambda(int bits, int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int bits = this.bits;
        Function0 action = this.action;
        Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException for a null mask, and a non-Integer throws
        // ClassCastException, before any branch runs.
        int changed = (Integer) changedArg;
        // Kinds 0 to 6 each select a specific function; any other value, negative or larger, falls
        // to forceUpdateDialogContent.
        switch (kind) {
            case 0:
                return BlockedListComponentsKt.blockedListTopAppBarContent(action, bits, composer, changed);
            case 1:
                return ChatScreenKt.chatScreenActionContent(action, bits, composer, changed);
            case 2:
                return EditProfileComponentsKt.updatePendingEvaluationCard(action, bits, composer, changed);
            case 3:
                return RegisterDialogsKt.recomposeForceUpdateDialog(action, bits, composer, changed);
            case 4:
                return ReportProfileComponentsKt.renderReportProfileTopAppBar(action, bits, composer, changed);
            case 5:
                return TalkListDialogsKt.noResultDialogContent(action, bits, composer, changed);
            case 6:
                return TalkListDialogsKt.searchProgressDialogContent(action, bits, composer, changed);
            default:
                return TalkListDialogsKt.forceUpdateDialogContent(action, bits, composer, changed);
        }
    }
}
