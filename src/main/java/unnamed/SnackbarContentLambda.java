/*
 * Replays a SnackbarKt.b call with every argument captured at construction; only the Composer
 * comes from the caller.
 */
package unnamed;

import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarContentLambda implements Function2 {
   public final Modifier modifier;
   public final Function2 action;
   public final Function2 dismissAction;
   public final Shape shape;
   /**
    * The four long values are passed through unchanged, in the same order in which they are
    * stored.
    */
   public final long containerColor;
   public final long contentColor;
   public final long actionContentColor;
   public final long dismissActionContentColor;
   public final ComposableLambdaImpl content;
   /**
    * Flags from the original call. invoke derives the flags it passes from these, not from its own
    * second argument.
    */
   public final int changedFlags;

   public SnackbarContentLambda(
      Modifier modifier,
      Function2 action,
      Function2 dismissAction,
      Shape shape,
      long containerColor,
      long contentColor,
      long actionContentColor,
      long dismissActionContentColor,
      ComposableLambdaImpl content,
      int changedFlags
   ) {
      this.modifier = modifier;
      this.action = action;
      this.dismissAction = dismissAction;
      this.shape = shape;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.actionContentColor = actionContentColor;
      this.dismissActionContentColor = dismissActionContentColor;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Integer)changed).getClass();
      // Bit 1 is forced on before RecomposeScopeImplKt.a, so stored flags of 6 become 7 and stored
      // flags of 7 stay 7.
      changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
      SnackbarKt.b(this.modifier, this.action, this.dismissAction, this.shape, this.containerColor, this.contentColor, this.actionContentColor, this.dismissActionContentColor, this.content, composer, (Integer)changed);
      return Unit.INSTANCE;
   }
}
