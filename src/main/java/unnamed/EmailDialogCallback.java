/*
 * Binds an EmailDialogState to one of three RegisterDialogsKt handlers as a Function0 and returns
 * that handler's result. Kind 0 calls onEmailDialogDismissed, kind 1 calls onEmailDialogConfirmed,
 * and any other kind calls onEmailDialogCancelled.
 */
package unnamed;

import com.mivavan.chat.app.ui.register.EmailDialogState;
import com.mivavan.chat.app.ui.register.RegisterDialogsKt;

import kotlin.jvm.functions.Function0;

public final class EmailDialogCallback implements Function0 {
   public final int kind;
   public final EmailDialogState state;

   public EmailDialogCallback(EmailDialogState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      EmailDialogState state = this.state;
      switch(kind) {
         case 0:
            return RegisterDialogsKt.onEmailDialogDismissed(state);
         case 1:
            return RegisterDialogsKt.onEmailDialogConfirmed(state);
         default:
            return RegisterDialogsKt.onEmailDialogCancelled(state);
      }
   }
}
