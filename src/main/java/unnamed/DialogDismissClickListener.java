/*
 * Click listener that dismisses the FBLoginSSONoAppDialog it was built with. kind selects a
 * branch, but every branch calls dismiss, so the outcome is identical for all kinds. The clicked
 * view is ignored.
 */
package unnamed;

import android.view.View;

import com.facebook.login.FBLoginSSONoAppDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
   public final int kind;
   public final FBLoginSSONoAppDialog dialog;

   public DialogDismissClickListener(FBLoginSSONoAppDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      FBLoginSSONoAppDialog target = this.dialog;
      switch (this.kind) {
         case 0:
            target.dismiss();
            break;
         case 1:
            target.dismiss();
            break;
         default:
            target.dismiss();
      }
   }
}
