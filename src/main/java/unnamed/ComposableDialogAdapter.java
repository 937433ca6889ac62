/*
 * Turns a callback, a long and a MutableState into the two-argument (Composer, Int) function form,
 * so a dialog's confirm-button body can be passed around and run later. The kind decides which
 * dialog function gets the stored values. Every branch forwards the same three fields, plus the
 * composer and the unboxed integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.mivavan.chat.app.ui.chat.ChatDialogsKt;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;
import com.mivavan.chat.app.ui.talks.TalkListDialogsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDialogAdapter implements Function2 {
    public final int kind;
    public final long extra;
    public final Function1 callback;
    public final MutableState state;

    /**
     * The three-argument form always gives kind 0, which routes to cleanChatConfirmButton.
     */
    public ComposableDialogAdapter(Function1 function1, long l, MutableState mutableState) {
        this.kind = 0;
        this.callback = function1;
        this.extra = l;
        this.state = mutableState;
    }

    /**
     * Takes the kind explicitly: 1 to 3 pick the settings and profile dialog functions, and any
     * other value picks changeGenderConfirmButton. The long comes after the state here, unlike in
     * the other constructor.
     */
    public ComposableDialogAdapter(Function1 function1, MutableState mutableState, long l, int i) {
        this.kind = i;
        this.callback = function1;
        this.state = mutableState;
        this.extra = l;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException when the second argument is null, and the cast
        // throws ClassCastException when it is not an Integer.
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return ChatDialogsKt.cleanChatConfirmButton(this.callback, this.extra, this.state, composer, intValue);
            case 1:
                return CustomSettingsDialogsKt.languageDialogConfirmButton(this.callback, this.extra, this.state, composer, intValue);
            case 2:
                return CustomSettingsDialogsKt.talkCleanConfirmButton(this.callback, this.extra, this.state, composer, intValue);
            case 3:
                return EditProfileDialogsKt.invokeGenderSearchDialog3(this.callback, this.extra, this.state, composer, intValue);
            default:
                return TalkListDialogsKt.changeGenderConfirmButton(this.callback, this.extra, this.state, composer, intValue);
        }
    }
}
