/*
 * Defers a call to d0 on a held GapComposer as a Function0. Kind 0 and every other kind return the
 * same d0 result, read again on each invoke.
 */
package unnamed;

import androidx.compose.runtime.GapComposer;

import kotlin.jvm.functions.Function0;

public final class ComposerStateSupplier implements Function0 {
   public final int kind;
   public final GapComposer composer;

   public ComposerStateSupplier(GapComposer composer, int kind) {
      this.kind = kind;
      this.composer = composer;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            return this.composer.d0();
         default:
            return this.composer.d0();
      }
   }
}
