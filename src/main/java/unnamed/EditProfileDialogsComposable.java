/*
 * Composable lambda that draws the language dialog of the edit-profile screen. It keeps the dialog
 * state, dismiss and select actions and a change mask so the composer can invoke it again with a
 * fresh Composer and changed value. Mode 0 calls languageDialogContent2 and any other mode calls
 * languageDialogContent; both receive the same stored arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.profile.LanguageDialogState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditProfileDialogsComposable implements Function2 {
    public final int mode;
    public final LanguageDialogState state;
    public final Function0 dismissAction;
    public final Function1 selectAction;
    /**
     * Mask captured when the lambda is built and passed unchanged, unlike the changed argument
     * that arrives with each call.
     */
    public final int changedFlags;

    public EditProfileDialogsComposable(LanguageDialogState languageDialogState, Function0 function0, Function1 function1, int changedFlags, int mode) {
        this.mode = mode;
        this.state = languageDialogState;
        this.dismissAction = function0;
        this.selectAction = function1;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                return EditProfileDialogsKt.languageDialogContent2(this.state, this.dismissAction, this.selectAction, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return EditProfileDialogsKt.languageDialogContent(this.state, this.dismissAction, this.selectAction, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
