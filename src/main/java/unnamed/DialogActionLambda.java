/*
 * Holds two Function0 actions and a flags int, and on each call forwards them with the Composer
 * and the unboxed Integer to one of twelve dialog restart functions chosen by caseIndex, returning
 * that function's result. Every target takes the same five arguments in the same order, so only
 * caseIndex distinguishes them.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.blocked.BlockedListDialogsKt;
import com.mivavan.chat.app.ui.chat.ChatDialogsKt;
import com.mivavan.chat.app.ui.common.AppDialogsKt;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.talks.TalkListDialogsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Dialog lambda capturing two actions; caseIndex selects which dialog composable is invoked. */
public final class DialogActionLambda implements Function2 {
    /**
     * Values 0 to 10 each name one dialog; every other value, 11 or negative alike, reaches the
     * talk prompt dialog in the default branch.
     */
    public final int caseIndex;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    /**
     * Captured at construction and passed unchanged to the target alongside the per-call Integer,
     * not merged with it.
     */
    public final int changedFlags;

    /**
     * The parameter order differs from the field order: caseIndex comes last, so new
     * DialogActionLambda(a, b, 0, 3) selects the chat alert dialog with flags 0.
     */
    public DialogActionLambda(Function0 primaryAction, Function0 secondaryAction, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.caseIndex;
        int flags = this.changedFlags;
        Function0 secondary = this.secondaryAction;
        Function0 primary = this.primaryAction;
        Composer composer = (Composer) composerArg;
        // Unboxing throws if the second argument is null or not an Integer, before any dialog is
        // chosen.
        int intValue = ((Integer) changedArg).intValue();
        switch (index) {
            case 0:
                return AppDialogsKt.restartTwoActionDialog(primary, secondary, flags, composer, intValue);
            case 1:
                return BlockedListDialogsKt.restartBlockedListDialog(primary, secondary, flags, composer, intValue);
            case 2:
                return ChatDialogsKt.restartChatConfirmDialog(primary, secondary, flags, composer, intValue);
            case 3:
                return ChatDialogsKt.restartChatAlertDialog(primary, secondary, flags, composer, intValue);
            case 4:
                return ChatDialogsKt.restartChatActionDialog(primary, secondary, flags, composer, intValue);
            case 5:
                return EditProfileDialogsKt.restartProfileConfirmDialog(primary, secondary, flags, composer, intValue);
            case 6:
                return EditProfileDialogsKt.restartProfileAlertDialog(primary, secondary, flags, composer, intValue);
            case 7:
                return TalkListDialogsKt.restartTalkConfirmDialog(primary, secondary, flags, composer, intValue);
            case 8:
                return TalkListDialogsKt.restartTalkAlertDialog(primary, secondary, flags, composer, intValue);
            case 9:
                return TalkListDialogsKt.restartTalkActionDialog(primary, secondary, flags, composer, intValue);
            case 10:
                return TalkListDialogsKt.restartTalkOptionDialog(primary, secondary, flags, composer, intValue);
            default:
                return TalkListDialogsKt.restartTalkPromptDialog(primary, secondary, flags, composer, intValue);
        }
    }
}
