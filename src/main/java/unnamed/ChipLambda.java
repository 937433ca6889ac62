/*
 * Holds the arguments for one ChipKt.a call and replays them, returning Unit, each time Compose
 * invokes the closure with a Composer. The constructor's changed parameter is not stored, and
 * invoke always passes updateChangedFlags(1) as the change mask.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipLambda implements Function2 {
   public final ComposableLambdaImpl content;
   public final TextStyle textStyle;
   /**
    * Three raw long values forwarded to ChipKt.a in this order. Their meaning comes from that
    * function's parameter order.
    */
   public final long firstPackedValue;
   public final long secondPackedValue;
   public final long thirdPackedValue;
   public final float dimension;
   public final PaddingValues padding;

   public ChipLambda(
      ComposableLambdaImpl content,
      TextStyle textStyle,
      long firstPackedValue,
      long secondPackedValue,
      long thirdPackedValue,
      float dimension,
      PaddingValues padding,
      int changed
   ) {
      this.content = content;
      this.textStyle = textStyle;
      this.firstPackedValue = firstPackedValue;
      this.secondPackedValue = secondPackedValue;
      this.thirdPackedValue = thirdPackedValue;
      this.dimension = dimension;
      this.padding = padding;
   }

   @Override
   public Object invoke(Object first, Object second) {
      Unit result = Unit.INSTANCE;
      Composer composer = (Composer)first;
      // The cast still checks that the caller passed an Integer and throws ClassCastException
      // otherwise, but the value is not used afterwards.
      second = (Integer)second;
      ChipKt.a(
         this.content,
         this.textStyle,
         this.firstPackedValue,
         this.secondPackedValue,
         this.thirdPackedValue,
         this.dimension,
         this.padding,
         composer,
         RecomposeScopeImplKt.updateChangedFlags(1)
      );
      return result;
   }
}
