/*
 * Routes a three-argument Kotlin function call, made with a RowScope, a Composer and an Integer,
 * to one of thirty row-content functions spread over six ComposableSingletons holders. The target
 * is chosen by the index fixed at construction. The only state is that final index, so an instance
 * always calls the same target and carries nothing else between calls.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.common.ComposableSingletons$RandoChatTopAppBarKt;
import com.mivavan.chat.app.ui.profile.ComposableSingletons$EditProfileDialogsKt;
import com.mivavan.chat.app.ui.purchase.ComposableSingletons$RemoveAdsScreenKt;
import com.mivavan.chat.app.ui.register.ComposableSingletons$RegisterDialogsKt;
import com.mivavan.chat.app.ui.report.ComposableSingletons$ReportProfileComponentsKt;
import com.mivavan.chat.app.ui.talks.ComposableSingletons$TalkListDialogsKt;

import kotlin.jvm.functions.Function3;

public final class IndexedRowScopeLambda implements Function3 {
    /**
     * Cases 0 to 3 go to the edit-profile dialogs, 4 and 5 to the top app bar, and 6 to 11 to the
     * register dialogs. Case 12 goes to remove-ads, 13 to report-profile, and 14 onward to the
     * talk-list dialogs.
     */
    public final int index;

    /**
     * The constructor only stores the index, so a value such as 30 instead of 3 is not reported
     * and quietly yields enableButton.
     */
    public IndexedRowScopeLambda(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // All three casts run before the switch, so a wrong argument type throws
        // ClassCastException for every index.
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        // The Integer stays boxed and is passed on as it is, so a null value is not rejected here.
        Integer changed = (Integer) obj3;
        // Every index from 29 upward, and any negative index, reaches the default enableButton
        // branch; index 40, for example, behaves exactly like index 29.
        switch (this.index) {
            case 0:
                // Each branch returns the target's result directly without inspecting it.
                return ComposableSingletons$EditProfileDialogsKt.rowCancelButtonFifth(rowScope, composer, changed);
            case 1:
                return ComposableSingletons$EditProfileDialogsKt.rowOkButtonEighth(rowScope, composer, changed);
            case 2:
                return ComposableSingletons$EditProfileDialogsKt.rowConfirmButtonAlt(rowScope, composer, changed);
            case 3:
                return ComposableSingletons$EditProfileDialogsKt.rowCancelButtonOther(rowScope, composer, changed);
            case 4:
                return ComposableSingletons$RandoChatTopAppBarKt.topAppBarLeadingEmpty(rowScope, composer, changed);
            case 5:
                return ComposableSingletons$RandoChatTopAppBarKt.topAppBarTrailingEmpty(rowScope, composer, changed);
            case 6:
                return ComposableSingletons$RegisterDialogsKt.dialogButtonFirst(rowScope, composer, changed);
            case 7:
                return ComposableSingletons$RegisterDialogsKt.dialogButtonSecond(rowScope, composer, changed);
            case 8:
                return ComposableSingletons$RegisterDialogsKt.dialogButtonThird(rowScope, composer, changed);
            case 9:
                return ComposableSingletons$RegisterDialogsKt.dialogButtonFourth(rowScope, composer, changed);
            case 10:
                return ComposableSingletons$RegisterDialogsKt.dialogButtonFifth(rowScope, composer, changed);
            case 11:
                return ComposableSingletons$RegisterDialogsKt.dialogButtonSixth(rowScope, composer, changed);
            case 12:
                return ComposableSingletons$RemoveAdsScreenKt.removeAdsButtonContent(rowScope, composer, changed);
            case 13:
                return ComposableSingletons$ReportProfileComponentsKt.reportButtonContent(rowScope, composer, changed);
            case 14:
                // Indices 14 through 28 and the default all call into the same talk-list holder:
                // fifteen explicit cases plus the default.
                return ComposableSingletons$TalkListDialogsKt.deleteButton(rowScope, composer, changed);
            case 15:
                return ComposableSingletons$TalkListDialogsKt.cancelActionButton(rowScope, composer, changed);
            case 16:
                return ComposableSingletons$TalkListDialogsKt.okButton(rowScope, composer, changed);
            case 17:
                return ComposableSingletons$TalkListDialogsKt.okRowButton(rowScope, composer, changed);
            case 18:
                return ComposableSingletons$TalkListDialogsKt.androidOkButton(rowScope, composer, changed);
            case 19:
                return ComposableSingletons$TalkListDialogsKt.updateButton(rowScope, composer, changed);
            case 20:
                return ComposableSingletons$TalkListDialogsKt.blockButton(rowScope, composer, changed);
            case 21:
                return ComposableSingletons$TalkListDialogsKt.cancelTextButton(rowScope, composer, changed);
            case 22:
                return ComposableSingletons$TalkListDialogsKt.unblockButton(rowScope, composer, changed);
            case 23:
                return ComposableSingletons$TalkListDialogsKt.cancelDialogButton(rowScope, composer, changed);
            case 24:
                return ComposableSingletons$TalkListDialogsKt.deleteChatButton(rowScope, composer, changed);
            case 25:
                return ComposableSingletons$TalkListDialogsKt.okTextButton(rowScope, composer, changed);
            case 26:
                return ComposableSingletons$TalkListDialogsKt.cancelButtonText(rowScope, composer, changed);
            case 27:
                return ComposableSingletons$TalkListDialogsKt.cancelLabel(rowScope, composer, changed);
            case 28:
                return ComposableSingletons$TalkListDialogsKt.confirmButton(rowScope, composer, changed);
            default:
                return ComposableSingletons$TalkListDialogsKt.enableButton(rowScope, composer, changed);
        }
    }
}
