/*
 * Routes one shared composable-content callback to one of many fixed generated UI functions,
 * chosen by the variant number captured at construction. invoke unboxes the Composer and the int
 * flags, passes both to the selected function and returns what that function returns. Two variants
 * emit nothing beyond a flag check and return Unit.a directly. The class holds no state besides
 * variant, so an instance behaves the same on every call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.chat.ComposableSingletons$ChatDialogsKt;
import com.mivavan.chat.app.ui.chat.ComposableSingletons$ChatScreenKt;
import com.mivavan.chat.app.ui.profile.ComposableSingletons$EditProfileComponentsKt;
import com.mivavan.chat.app.ui.profile.ComposableSingletons$EditProfileDialogsKt;
import com.mivavan.chat.app.ui.settings.ComposableSingletons$CustomSettingsDialogsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ComposableSingletonLambda implements Function2 {
    /**
     * Values 0 through 28 each match one case, and any other value, negative or above 28, falls to
     * the default case.
     */
    public final /* synthetic */ int variant;

    public /* synthetic */ ComposableSingletonLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.a;
        switch (this.variant) {
            // Cases 0 to 3 delegate to the chat dialogs holder, and cases 4 to 7 to the chat
            // screen holder.
            case 0:
                return ComposableSingletons$ChatDialogsKt.unblockConfirmMessageText((Composer) composerArg, ((Number) changedArg).intValue());
            case 1:
                return ComposableSingletons$ChatDialogsKt.cleanMessagesDialogText((Composer) composerArg, ((Number) changedArg).intValue());
            case 2:
                return ComposableSingletons$ChatDialogsKt.deleteChatDialogText((Composer) composerArg, ((Number) changedArg).intValue());
            case 3:
                return ComposableSingletons$ChatDialogsKt.talkDetailsDialogText((Composer) composerArg, ((Number) changedArg).intValue());
            case 4:
                return ComposableSingletons$ChatScreenKt.scrollToTopIcon((Composer) composerArg, ((Number) changedArg).intValue());
            case 5:
                return ComposableSingletons$ChatScreenKt.sendIcon((Composer) composerArg, ((Number) changedArg).intValue());
            case 6:
                return ComposableSingletons$ChatScreenKt.retryIconWithSizeAlt((Composer) composerArg, ((Number) changedArg).intValue());
            case 7:
                return ComposableSingletons$ChatScreenKt.retryIconWithSize((Composer) composerArg, ((Number) changedArg).intValue());
            case 8:
                // Empty content: only skips the group when recomposition is not needed
                Composer composer = (Composer) composerArg;
                // The low bit is changed & 1, and (changed & 3) != 2 is false only when the two
                // low bits are binary 10, so changed 2 or 6 gives false and 3 gives true.
                int changed = ((Number) changedArg).intValue();
                // composer.L is called only when composer.s returns false, and in both outcomes
                // nothing is emitted and Unit.a is returned.
                if (!composer.s(changed & 1, (changed & 3) != 2)) {
                    composer.L();
                }
                return unit;
            case 9:
                // Case 9 runs the same flag check and returns the same empty result as case 8, but
                // the two are separate copies, so editing one leaves the other unchanged.
                Composer emptyComposer = (Composer) composerArg;
                int emptyChanged = ((Number) changedArg).intValue();
                if (!emptyComposer.s(emptyChanged & 1, (emptyChanged & 3) != 2)) {
                    emptyComposer.L();
                }
                return unit;
            case 10:
                // Cases 10 to 12 delegate to the settings dialogs holder, and cases 13 and 14 to
                // the profile components holder.
                return ComposableSingletons$CustomSettingsDialogsKt.themeTitleContent((Composer) composerArg, ((Number) changedArg).intValue());
            case 11:
                return ComposableSingletons$CustomSettingsDialogsKt.appLanguageContent((Composer) composerArg, ((Number) changedArg).intValue());
            case 12:
                return ComposableSingletons$CustomSettingsDialogsKt.talksSubtitleContent((Composer) composerArg, ((Number) changedArg).intValue());
            case 13:
                return ComposableSingletons$EditProfileComponentsKt.saveIconContent((Composer) composerArg, ((Number) changedArg).intValue());
            case 14:
                return ComposableSingletons$EditProfileComponentsKt.pendingTextContent((Composer) composerArg, ((Number) changedArg).intValue());
            case 15:
                // Cases 15 to 28 and the default case all delegate to the profile dialogs holder.
                return ComposableSingletons$EditProfileDialogsKt.drinkDialogTitle((Composer) composerArg, ((Number) changedArg).intValue());
            case 16:
                return ComposableSingletons$EditProfileDialogsKt.smokeDialogTitle((Composer) composerArg, ((Number) changedArg).intValue());
            case 17:
                return ComposableSingletons$EditProfileDialogsKt.workoutDialogTitle((Composer) composerArg, ((Number) changedArg).intValue());
            case 18:
                return ComposableSingletons$EditProfileDialogsKt.interestsEmptyText((Composer) composerArg, ((Number) changedArg).intValue());
            case 19:
                return ComposableSingletons$EditProfileDialogsKt.orientationDialogTitle((Composer) composerArg, ((Number) changedArg).intValue());
            case 20:
                return ComposableSingletons$EditProfileDialogsKt.foodDialogTitle((Composer) composerArg, ((Number) changedArg).intValue());
            case 21:
                return ComposableSingletons$EditProfileDialogsKt.petsDialogTitle((Composer) composerArg, ((Number) changedArg).intValue());
            case 22:
                return ComposableSingletons$EditProfileDialogsKt.personalityDialogTitle((Composer) composerArg, ((Number) changedArg).intValue());
            case 23:
                return ComposableSingletons$EditProfileDialogsKt.loveLanguageDialogTitle((Composer) composerArg, ((Number) changedArg).intValue());
            case 24:
                return ComposableSingletons$EditProfileDialogsKt.familyDialogTitle((Composer) composerArg, ((Number) changedArg).intValue());
            case 25:
                return ComposableSingletons$EditProfileDialogsKt.workoutChips((Composer) composerArg, ((Number) changedArg).intValue());
            case 26:
                return ComposableSingletons$EditProfileDialogsKt.profileHeightTitle((Composer) composerArg, ((Number) changedArg).intValue());
            case 27:
                return ComposableSingletons$EditProfileDialogsKt.ageRangeTitle((Composer) composerArg, ((Number) changedArg).intValue());
            case 28:
                return ComposableSingletons$EditProfileDialogsKt.progressIndicatorContent((Composer) composerArg, ((Number) changedArg).intValue());
            default:
                // Reached by any variant outside 0 to 28, so adding a case 29 would change what
                // instances built with 29 render.
                return ComposableSingletons$EditProfileDialogsKt.progressDialogSurface((Composer) composerArg, ((Number) changedArg).intValue());
        }
    }
}
