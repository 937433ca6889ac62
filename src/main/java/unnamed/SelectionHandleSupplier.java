/*
 * Reads one field of the controller's d on each invoke, so later changes to d are seen. Kind 1
 * returns d.b, while kind 0 and any other kind return d.a.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.SelectionController;

import kotlin.jvm.functions.Function0;

public final class SelectionHandleSupplier implements Function0 {
   public final int kind;
   public final SelectionController controller;

   public SelectionHandleSupplier(SelectionController controller, int kind) {
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            return this.controller.d.a;
         case 1:
            return this.controller.d.b;
         default:
            return this.controller.d.a;
      }
   }
}
