/*
 * Supplies composable chip content for the profile-editing dialogs as a Kotlin Function2 taking a
 * Composer and an int, with mode choosing which chip builder from EditProfileDialogsKt runs. Every
 * mode receives the same three captured values (the option list, the selected-index state and the
 * chip colors), followed by the composer and int passed to invoke, always in that order. Modes 0
 * to 8 each pick one builder and any other mode uses workoutChipsRow, so adding a dialog means
 * adding a new case before the default.
 */
package unnamed;

import androidx.compose.material3.SelectableChipColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ChipSelectionLambda implements Function2 {
    public final int mode;
    /**
     * Raw List: element types are not checked here and reach the builder as given.
     */
    public final List items;
    /**
     * Shared mutable state, so a builder that writes to it changes the selection seen by every
     * other reader of the same MutableIntState instance.
     */
    public final MutableIntState selectedIndex;
    public final SelectableChipColors colors;

    public ChipSelectionLambda(List list, MutableIntState mutableIntState, SelectableChipColors selectableChipColors, int i) {
        this.mode = i;
        this.items = list;
        this.selectedIndex = mutableIntState;
        this.colors = selectableChipColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        SelectableChipColors selectableChipColors = this.colors;
        MutableIntState mutableIntState = this.selectedIndex;
        List list = this.items;
        Composer composer = (Composer) obj;
        // Unboxed before the switch, so a null second argument throws NullPointerException before
        // any builder runs.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return EditProfileDialogsKt.foodDialogChips(list, mutableIntState, selectableChipColors, composer, intValue);
            case 1:
                return EditProfileDialogsKt.invokePetsDialog6(list, mutableIntState, selectableChipColors, composer, intValue);
            case 2:
                return EditProfileDialogsKt.invokeFamilyDialog6(list, mutableIntState, selectableChipColors, composer, intValue);
            case 3:
                return EditProfileDialogsKt.loveLanguageDialogContent(list, mutableIntState, selectableChipColors, composer, intValue);
            case 4:
                return EditProfileDialogsKt.educationChips(list, mutableIntState, selectableChipColors, composer, intValue);
            case 5:
                return EditProfileDialogsKt.drinkChipsColumn(list, mutableIntState, selectableChipColors, composer, intValue);
            case 6:
                return EditProfileDialogsKt.invokePersonalityDialog6(list, mutableIntState, selectableChipColors, composer, intValue);
            case 7:
                return EditProfileDialogsKt.smokeDialogContent(list, mutableIntState, selectableChipColors, composer, intValue);
            case 8:
                return EditProfileDialogsKt.invokeZodiacDialog6(list, mutableIntState, selectableChipColors, composer, intValue);
            default:
                return EditProfileDialogsKt.workoutChipsRow(list, mutableIntState, selectableChipColors, composer, intValue);
        }
    }
}
