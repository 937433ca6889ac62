/*
 * Binds a selection callback and a MutableIntState holding the selected index, so that one of
 * fourteen dialog actions can run later as a Function0. Every kind passes the same two captured
 * values to a static helper in CustomSettingsDialogsKt or EditProfileDialogsKt and returns its
 * result; only the kind, fixed at construction, differs. The helpers receive the state object
 * itself rather than a copied int, so they read whatever index it holds at invoke time.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogStateSupplier implements Function0 {
    public final int kind;
    /**
     * Callback handed to the chosen helper together with the index state.
     */
    public final Function1 onSelect;
    public final MutableIntState selectedIndex;

    public DialogStateSupplier(Function1 onSelect, MutableIntState selectedIndex, int i) {
        this.kind = i;
        this.onSelect = onSelect;
        this.selectedIndex = selectedIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 is the theme dialog and kinds 1 to 12 are profile-field dialogs. Any other value,
        // including 13 and negatives, falls back to the age action.
        switch (this.kind) {
            case 0:
                return CustomSettingsDialogsKt.invokeThemeSelection(this.onSelect, this.selectedIndex);
            case 1:
                return EditProfileDialogsKt.smokeSelectAction(this.onSelect, this.selectedIndex);
            case 2:
                return EditProfileDialogsKt.invokeFamilyOptionSelect(this.onSelect, this.selectedIndex);
            case 3:
                return EditProfileDialogsKt.petsSelectAction(this.onSelect, this.selectedIndex);
            case 4:
                return EditProfileDialogsKt.heightSelectAction(this.onSelect, this.selectedIndex);
            case 5:
                return EditProfileDialogsKt.workoutSelectAction(this.onSelect, this.selectedIndex);
            case 6:
                return EditProfileDialogsKt.invokePersonalityOptionSelect(this.onSelect, this.selectedIndex);
            case 7:
                return EditProfileDialogsKt.loveLanguageSelectAction(this.onSelect, this.selectedIndex);
            case 8:
                return EditProfileDialogsKt.zodiacDialogList(this.onSelect, this.selectedIndex);
            case 9:
                return EditProfileDialogsKt.invokeEducationOptionSelect(this.onSelect, this.selectedIndex);
            case 10:
                return EditProfileDialogsKt.drinkSelectionClick(this.onSelect, this.selectedIndex);
            case 11:
                return EditProfileDialogsKt.invokeRelationshipIntentOptionSelect(this.onSelect, this.selectedIndex);
            case 12:
                return EditProfileDialogsKt.invokeFoodOptionSelect(this.onSelect, this.selectedIndex);
            default:
                return EditProfileDialogsKt.myAgeSelectAction(this.onSelect, this.selectedIndex);
        }
    }
}
