/*
 * Wraps one of two profile dialog bodies so either can be invoked as a composable with a Composer
 * and flags. Both bodies get the same callback, the shared selection list and a color.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditProfileDialogLambda implements Function2 {
    /**
     * 0 selects the interests dialog; any other value selects the orientation dialog.
     */
    public final int kind;
    public final Function1 onSelected;
    public final SnapshotStateList selectedItems;
    public final long color;

    /**
     * Kind is passed last and chosen by the caller rather than fixed by the constructor.
     */
    public EditProfileDialogLambda(Function1 onSelected, SnapshotStateList selectedItems, long color, int kind) {
        this.kind = kind;
        this.onSelected = onSelected;
        this.selectedItems = selectedItems;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Both branches return the callee's result and pass the incoming flags through
                // unchanged. The selection list is the same object the caller holds, so any change
                // to it is seen there too.
                return EditProfileDialogsKt.interestsDialogContent(this.onSelected, this.selectedItems, this.color, composer, intValue);
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                return EditProfileDialogsKt.orientationDialogContent(this.onSelected, this.selectedItems, this.color, composer2, intValue);
            }
        }
    }
}
