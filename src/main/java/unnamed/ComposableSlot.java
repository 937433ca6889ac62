/*
 * Replays a call to one of two entry composables, picked by variant. It hands on the saved
 * callbacks, modifier and masks together with the Composer and int that the runtime supplies at
 * invoke time. Variant 0 selects the chat input entry, and any other value selects the emoji
 * picker entry.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.common.emojipicker.EmojiPickerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes one of two composables, selected by {@code variant}, with the captured arguments.
 */
public final class ComposableSlot implements Function2 {
    public final int variant;
    public final Function1 onSelected;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * The variant is the last constructor argument, after the two masks, so call sites must put it
     * there.
     */
    public ComposableSlot(Function1 function1, Function0 function0, Function0 function02, Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.onSelected = function1;
        this.onDismiss = function0;
        this.onConfirm = function02;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unlike the single-composable wrappers, this class keeps the runtime's int and forwards
        // it as the final argument.
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return ChatScreenKt.ChatInputEntry(this.onSelected, this.onDismiss, this.onConfirm, this.modifier, this.changed, this.defaults, composer, intValue);
            default:
                return EmojiPickerKt.EmojiPickerEntry(this.onSelected, this.onDismiss, this.onConfirm, this.modifier, this.changed, this.defaults, composer, intValue);
        }
    }
}
