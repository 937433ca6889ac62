/*
 * No-argument action that passes a Function1 callback and a SnapshotStateList to one of two
 * EditProfileDialogsKt handlers and returns that handler's result. Kind 0 selects
 * interestsListHandler, and any other kind selects invokeOrientationOptionSelect.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EditProfileDialogsLambda implements Function0 {
   public final int kind;
   public final Function1 callback;
   /**
    * The handler receives this same list reference, so it sees the list's contents as they stand
    * when invoke runs, not when the action was built.
    */
   public final SnapshotStateList items;

   public EditProfileDialogsLambda(Function1 callback, SnapshotStateList items, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.items = items;
   }

   @Override
   public Object invoke() {
      Function1 handler = this.callback;
      switch (this.kind) {
         case 0:
            return EditProfileDialogsKt.interestsListHandler(handler, this.items);
         default:
            return EditProfileDialogsKt.invokeOrientationOptionSelect(handler, this.items);
      }
   }
}
