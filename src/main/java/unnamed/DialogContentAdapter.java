/*
 * Composable content adapter: the Compose runtime calls invoke with a Composer and an Integer, and
 * the adapter forwards both, together with its captured picker arguments, to one of three content
 * functions chosen by type. Types 0 and 1 go to the two list pickers in EditProfileDialogsKt; any
 * other value goes to the wheel number picker. The changed and defaults masks are passed on
 * exactly as captured.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.mivavan.chat.app.ui.common.WheelNumberPickerKt;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class DialogContentAdapter implements Function2 {
    public final int type;
    /**
     * Declared as Iterable so that one field can hold either shape: it must be a List when type is
     * 0 or 1 and an IntRange otherwise, or the cast in invoke throws ClassCastException.
     */
    public final Iterable items;
    public final int value;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final int extraValue;
    public final int changed;
    public final int defaults;

    public DialogContentAdapter(Iterable items, int value, Function1 onSelect, Modifier modifier, int extraValue, int changed, int defaults, int type) {
        this.type = type;
        this.items = items;
        this.value = value;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.extraValue = extraValue;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0:
                return EditProfileDialogsKt.firstListPickerContent((List) this.items, this.value, this.onSelect, this.modifier, this.extraValue, this.changed, this.defaults, (Composer) composerArg, (Integer) changedArg);
            case 1:
                return EditProfileDialogsKt.secondListPickerContent((List) this.items, this.value, this.onSelect, this.modifier, this.extraValue, this.changed, this.defaults, (Composer) composerArg, (Integer) changedArg);
            default:
                return WheelNumberPickerKt.wheelNumberPickerContent((IntRange) this.items, this.value, this.onSelect, this.modifier, this.extraValue, this.changed, this.defaults, (Composer) composerArg, (Integer) changedArg);
        }
    }
}
