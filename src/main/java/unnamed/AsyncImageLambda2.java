/*
 * Holds every argument for one AsyncImageKt.a call and replays that call when invoked with a
 * Composer and an Integer. invoke passes the stored state, description, modifier, callbacks,
 * alignment and scale unchanged. Only the two flag words are rewritten: the first gets bit 0 set,
 * and then both go through updateChangedFlags. Every field is final, so a changed argument needs a
 * new instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.AsyncImageKt;
import coil3.compose.internal.AsyncImageState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AsyncImageLambda2 implements Function2 {
   public final AsyncImageState state;
   public final String contentDescription;
   public final Modifier modifier;
   public final Function1 transform;
   public final Function1 onState;
   public final Alignment alignment;
   public final ContentScale contentScale;
   /**
    * changed and changed1 are separate flag words, and only changed has bit 0 forced on in invoke.
    */
   public final int changed;
   public final int changed1;

   public AsyncImageLambda2(
         AsyncImageState state,
         String contentDescription,
         Modifier modifier,
         Function1 transform,
         Function1 onState,
         Alignment alignment,
         ContentScale contentScale,
         int changed,
         int changed1
   ) {
      this.state = state;
      this.contentDescription = contentDescription;
      this.modifier = modifier;
      this.transform = transform;
      this.onState = onState;
      this.alignment = alignment;
      this.contentScale = contentScale;
      this.changed = changed;
      this.changed1 = changed1;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Composer composer = (Composer) first;
      ((Integer) second).getClass();
      int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      int flags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
      AsyncImageKt.a(
         this.state,
         this.contentDescription,
         this.modifier,
         this.transform,
         this.onState,
         this.alignment,
         this.contentScale,
         composer,
         flags,
         flags1
      );
      return Unit.INSTANCE;
   }
}
