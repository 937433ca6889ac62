/*
 * Chip-row content lambda for a FlowRow in the profile editor. It captures a list of options, a
 * shared int state and chip colors. On each invocation it forwards them, together with the
 * FlowRowScope receiver, the composer and the changed flags, to one of ten EditProfileDialogsKt
 * helpers. The index given at construction picks the helper, so one class serves every option
 * group, and the helper's return value is passed straight back.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class EditProfileFlowRowContent implements Function3 {
    public final int index;
    public final List items;
    public final MutableIntState selected;
    public final androidx.compose.material3.SelectableChipColors colors;

    public EditProfileFlowRowContent(List list, MutableIntState mutableIntState, androidx.compose.material3.SelectableChipColors selectableChipColors, int i) {
        this.index = i;
        this.items = list;
        this.selected = mutableIntState;
        this.colors = selectableChipColors;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        int i = this.index;
        List list = this.items;
        androidx.compose.material3.SelectableChipColors selectableChipColors = this.colors;
        MutableIntState mutableIntState = this.selected;
        // changed must be a boxed Integer; any other type throws ClassCastException before any
        // helper runs.
        int intValue = ((Integer) changed).intValue();
        FlowRowScope FlowRow = (FlowRowScope) receiver;
        Composer composer = (Composer) composerArg;
        // Indices 0 to 8 map one to one onto the named helpers; 9 and every other value, negatives
        // included, fall through to drinkChips.
        switch (i) {
            case 0:
                return EditProfileDialogsKt.foodOptionChips(list, mutableIntState, selectableChipColors, FlowRow, composer, intValue);
            case 1:
                return EditProfileDialogsKt.smokeChips(list, mutableIntState, selectableChipColors, FlowRow, composer, intValue);
            case 2:
                return EditProfileDialogsKt.loveLanguageChipRow(list, mutableIntState, selectableChipColors, FlowRow, composer, intValue);
            case 3:
                return EditProfileDialogsKt.invokePersonalityOptions(list, mutableIntState, selectableChipColors, FlowRow, composer, intValue);
            case 4:
                return EditProfileDialogsKt.invokeEducationOptions(list, mutableIntState, selectableChipColors, FlowRow, composer, intValue);
            case 5:
                return EditProfileDialogsKt.invokePetsOptions(list, mutableIntState, selectableChipColors, FlowRow, composer, intValue);
            case 6:
                return EditProfileDialogsKt.zodiacChips(list, mutableIntState, selectableChipColors, FlowRow, composer, intValue);
            case 7:
                return EditProfileDialogsKt.workoutChips(list, mutableIntState, selectableChipColors, FlowRow, composer, intValue);
            case 8:
                return EditProfileDialogsKt.familyChips(list, mutableIntState, selectableChipColors, FlowRow, composer, intValue);
            default:
                return EditProfileDialogsKt.drinkChips(list, mutableIntState, selectableChipColors, FlowRow, composer, intValue);
        }
    }
}
