/*
 * Packs up to three captured objects and one int of flags into a single two-argument lambda so
 * many different composables can share one class. A constructor fixes caseIndex and the three
 * slots; invoke later receives a Composer and an Integer, casts the slots to the types the chosen
 * target expects and calls it. Targets in the app's own packages receive both the stored flags and
 * the Integer passed to invoke, and their return value is passed back; the Compose library targets
 * receive flags derived from the stored int, and invoke returns Unit.INSTANCE for them.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;

import com.mivavan.chat.app.data.entity.TalkChat;
import com.mivavan.chat.app.ui.banned.AppBannedDialogsKt;
import com.mivavan.chat.app.ui.blocked.BlockedListRouteKt;
import com.mivavan.chat.app.ui.blocked.BlockedListScreenKt;
import com.mivavan.chat.app.ui.blocked.BlockedListUiState;
import com.mivavan.chat.app.ui.blocked.BlockedListViewModel;
import com.mivavan.chat.app.ui.chat.ChatDialogsKt;
import com.mivavan.chat.app.ui.common.emojipicker.EmojiPickerKt;
import com.mivavan.chat.app.ui.profile.AgeRangeDialogState;
import com.mivavan.chat.app.ui.profile.DrinkDialogState;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.profile.EducationDialogState;
import com.mivavan.chat.app.ui.profile.FamilyDialogState;
import com.mivavan.chat.app.ui.profile.FoodDialogState;
import com.mivavan.chat.app.ui.profile.GenderDialogState;
import com.mivavan.chat.app.ui.profile.GenderSearchDialogState;
import com.mivavan.chat.app.ui.profile.InterestsDialogState;
import com.mivavan.chat.app.ui.profile.LoveLanguageDialogState;
import com.mivavan.chat.app.ui.profile.OrientationDialogState;
import com.mivavan.chat.app.ui.profile.PersonalityDialogState;
import com.mivavan.chat.app.ui.profile.PetsDialogState;
import com.mivavan.chat.app.ui.profile.RelationshipIntentDialogState;
import com.mivavan.chat.app.ui.profile.SmokeDialogState;
import com.mivavan.chat.app.ui.profile.WorkoutDialogState;
import com.mivavan.chat.app.ui.profile.ZodiacDialogState;
import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Merged composable lambda; caseIndex selects which composable is invoked with the captured values. */
public final class DelegatingComposeLambda implements Function2 {
    /**
     * Chooses the branch of invoke; 0 to 28 name specific targets, and every other value, negative
     * ones included, reaches the emoji picker.
     */
    public final int caseIndex;
    /**
     * The three slots are untyped so one class can hold any target's captured values; their
     * meaning depends wholly on caseIndex, and a mismatched type surfaces only as a
     * ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The library targets take their changed bits from this stored value rather than from the
     * Integer passed to invoke, while the app's restart functions receive both.
     */
    public final int changedFlags;

    /**
     * Builds the tooltip variant with caseIndex fixed at 3, so the slots hold a TooltipState, a
     * MutableState and a ComposableLambdaImpl in the order that branch casts them.
     */
    public DelegatingComposeLambda(TooltipState tooltipState, MutableState mutableState, ComposableLambdaImpl composableLambdaImpl, int changedFlags) {
        this.caseIndex = 3;
        this.first = tooltipState;
        this.second = mutableState;
        this.third = composableLambdaImpl;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes caseIndex at 8, where the stored ComposableLambdaImpl is called with the other two
     * slots as its first two arguments; the lambda goes in the third slot even though it is the
     * first parameter here.
     */
    public DelegatingComposeLambda(ComposableLambdaImpl composableLambdaImpl, Object firstArg, Object secondArg, int changedFlags) {
        this.caseIndex = 8;
        this.third = composableLambdaImpl;
        this.first = firstArg;
        this.second = secondArg;
        this.changedFlags = changedFlags;
    }

    // The fourth argument is not stored; the last one is kept in changedFlags.
    public DelegatingComposeLambda(Modifier modifier, ContextMenuColors contextMenuColors, Function1 content, int changed, int changedFlags) {
        // Fixes caseIndex at 9; the modifier, colors and content lambda fill the slots in the
        // order branch 9 casts them.
        this.caseIndex = 9;
        this.first = modifier;
        this.second = contextMenuColors;
        this.third = content;
        this.changedFlags = changedFlags;
    }

    /**
     * General form used by every other branch: the caller picks caseIndex and must put objects in
     * the slots whose runtime types match that branch's casts, for example index 11 needs an
     * Integer, a Function0 and a Function1 in that order.
     */
    public DelegatingComposeLambda(int changedFlags, int caseIndex, Object firstArg, Object secondArg, Object thirdArg) {
        this.caseIndex = caseIndex;
        this.first = firstArg;
        this.second = secondArg;
        this.third = thirdArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Only the Composer and the Integer arrive per call; everything else was fixed at
     * construction, so the same instance can be invoked repeatedly with identical captured values.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.caseIndex;
        int flags = this.changedFlags;
        Unit unit = Unit.INSTANCE;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (index) {
            case 0:
                // Library targets get the stored flags with the low bit set before
                // updateChangedFlags; for stored flags 6 the value handed to updateChangedFlags is
                // 6 | 1 = 7, and for 7 it stays 7.
                AndroidSelectionHandles_androidKt.a((OffsetProvider) firstValue, (Alignment) secondValue, (ComposableLambdaImpl) thirdValue, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 1:
                // App restart functions take the stored flags and the unboxed per-call Integer as
                // separate arguments, and whatever they return becomes the result of invoke.
                return AppBannedDialogsKt.restartBannedDialog((String) firstValue, (Function0) secondValue, (Function0) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 2:
                BasicTextContextMenuProviderKt.a((Modifier) firstValue, (ProvidableCompositionLocal) secondValue, (ComposableLambdaImpl) thirdValue, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 3:
                BasicTooltipKt.c((TooltipState) firstValue, (MutableState) secondValue, (ComposableLambdaImpl) thirdValue, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 4:
                return BlockedListRouteKt.restartBlockedListRoute((BlockedListViewModel) firstValue, (Function0) secondValue, (Function1) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 5:
                // Branches 4 and 5 differ only in the first slot, a view model for the route and a
                // UI state for the screen, so a non-null value built for one index fails the cast
                // under the other.
                return BlockedListScreenKt.restartBlockedListScreen((BlockedListUiState) firstValue, (Function0) secondValue, (Function1) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 6:
                return ChatDialogsKt.restartFontFamilyText((String) firstValue, (String) secondValue, (FontFamily) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 7:
                return ChatDialogsKt.restartTalkChatDialog((TalkChat) firstValue, (String) secondValue, (Function0) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            // Unlike the other library branches, the low bit is OR-ed onto the result of
            // updateChangedFlags, and the call target is the captured ComposableLambdaImpl itself
            // rather than a top-level function.
            case 8:
                ((Integer) changedArg).intValue();
                ((ComposableLambdaImpl) thirdValue).f(firstValue, secondValue, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags) | 1);
                return unit;
            // Branch 9 passes updateChangedFlags(1) as the Composer-side flags and the stored int
            // as a separate trailing argument, so the stored value is not merged into the changed
            // bits here.
            case 9:
                ((Integer) changedArg).intValue();
                ContextMenuUiKt.b((Modifier) firstValue, (ContextMenuColors) secondValue, (Function1) thirdValue, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1), this.changedFlags);
                return unit;
            // Branch 10 reverses the order of branch 9's first two slots: colors come first and
            // the modifier second, so the two must not be swapped when building the lambda.
            case 10:
                ((Integer) changedArg).intValue();
                ContextMenuUiKt.a((ContextMenuColors) firstValue, (Modifier) secondValue, (ComposableLambdaImpl) thirdValue, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 11:
                // The first slot is cast to Integer, so an int given to the general constructor is
                // boxed at construction, and null passes the cast unchanged.
                return CustomSettingsDialogsKt.restartIntegerSettingDialog((Integer) firstValue, (Function0) secondValue, (Function1) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 12:
                ((Integer) changedArg).intValue();
                DefaultTextContextMenuDropdownProvider_androidKt.c((TextContextMenuSession) firstValue, (TextContextMenuDataProvider) secondValue, (Function0) thirdValue, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            // Branches 13 to 28 share one shape, a dialog state of the matching type, a Function0
            // and a Function1, except 15, whose third slot must be a Function2.
            case 13:
                return EditProfileDialogsKt.restartFoodDialog((FoodDialogState) firstValue, (Function0) secondValue, (Function1) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 14:
                return EditProfileDialogsKt.restartPetsDialog((PetsDialogState) firstValue, (Function0) secondValue, (Function1) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 15:
                return EditProfileDialogsKt.restartAgeRangeDialog((AgeRangeDialogState) firstValue, (Function0) secondValue, (Function2) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 16:
                return EditProfileDialogsKt.restartFamilyDialog((FamilyDialogState) firstValue, (Function0) secondValue, (Function1) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 17:
                return EditProfileDialogsKt.restartLoveLanguageDialog((LoveLanguageDialogState) firstValue, (Function0) secondValue, (Function1) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 18:
                return EditProfileDialogsKt.restartInterestsDialog((InterestsDialogState) firstValue, (Function0) secondValue, (Function1) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 19:
                return EditProfileDialogsKt.restartEducationDialog((EducationDialogState) firstValue, (Function0) secondValue, (Function1) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 20:
                return EditProfileDialogsKt.restartDrinkDialog((DrinkDialogState) firstValue, (Function0) secondValue, (Function1) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 21:
                return EditProfileDialogsKt.restartPersonalityDialog((PersonalityDialogState) firstValue, (Function0) secondValue, (Function1) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 22:
                return EditProfileDialogsKt.restartSmokeDialog((SmokeDialogState) firstValue, (Function0) secondValue, (Function1) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 23:
                return EditProfileDialogsKt.restartZodiacDialog((ZodiacDialogState) firstValue, (Function0) secondValue, (Function1) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 24:
                return EditProfileDialogsKt.restartOrientationDialog((OrientationDialogState) firstValue, (Function0) secondValue, (Function1) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 25:
                return EditProfileDialogsKt.restartRelationshipIntentDialog((RelationshipIntentDialogState) firstValue, (Function0) secondValue, (Function1) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 26:
                return EditProfileDialogsKt.restartGenderDialog((GenderDialogState) firstValue, (Function0) secondValue, (Function1) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 27:
                return EditProfileDialogsKt.restartWorkoutDialog((WorkoutDialogState) firstValue, (Function0) secondValue, (Function1) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 28:
                return EditProfileDialogsKt.restartGenderSearchDialog((GenderSearchDialogState) firstValue, (Function0) secondValue, (Function1) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            // Reached by any caseIndex not listed above; here the slot order is a List, then a
            // Function1, then a Function0, which differs from the dialog branches where the
            // Function0 comes second.
            default:
                return EmojiPickerKt.restartEmojiPicker((List) firstValue, (Function1) secondValue, (Function0) thirdValue, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
