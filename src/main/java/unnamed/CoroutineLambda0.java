/*
 * Function0 that, for any classId other than 0, passes the coroutine context of the stored scope
 * to SuspendAnimationKt.i and returns the result. The context is read on each invoke, not at
 * construction.
 */
package unnamed;

import androidx.compose.animation.core.SuspendAnimationKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineLambda0 implements Function0 {
   public final int classId;
   public final CoroutineScope scope;

   public CoroutineLambda0(CoroutineScope scope, int classId) {
      this.classId = classId;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      switch (classId) {
         case 0:
            throw null;
         default:
            return SuspendAnimationKt.i(scope.getCoroutineContext());
      }
   }
}
