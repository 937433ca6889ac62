/*
 * Routes a platform back-invoked event to one held target, treating it as a MaterialBackHandler
 * for kind 0, an OnBackInvokedInput for kind 1, or a Runnable for any other kind. A target of
 * another type throws ClassCastException on dispatch.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import androidx.navigationevent.OnBackInvokedInput;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackInvokeCallback implements OnBackInvokedCallback {
   public final int kind;
   public final Object target;

   public BackInvokeCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void onBackInvoked() {
      switch(this.kind) {
         case 0:
            ((MaterialBackHandler)this.target).e();
            break;
         case 1:
            ((OnBackInvokedInput)this.target).a();
            break;
         default:
            ((Runnable)this.target).run();
      }

   }
}
