/*
 * Activity result callback that forwards each result, together with the activity, to a static
 * EditProfileActivity method. The kind given at construction fixes the result type it expects.
 * Kinds 0 and 2 expect an ActivityResult, kind 1 a Uri, and any other kind a Map.
 */
package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.mivavan.chat.app.ui.profile.EditProfileActivity;

import java.util.Map;

public final class EditProfileResultCallback implements ActivityResultCallback {
   public final int kind;
   public final EditProfileActivity activity;

   public EditProfileResultCallback(EditProfileActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public void onActivityResult(Object result) {
      switch (this.kind) {
         case 0:
            EditProfileActivity.S0(this.activity, (ActivityResult)result);
            break;
         case 1:
            EditProfileActivity.h0(this.activity, (Uri)result);
            break;
         case 2:
            EditProfileActivity.V(this.activity, (ActivityResult)result);
            break;
         default:
            EditProfileActivity.K(this.activity, (Map)result);
      }
   }
}
