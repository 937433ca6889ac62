/*
 * Packs three different composable calls into one Function2, and classId, set only by the
 * constructor, chooses among them. Each constructor has its own parameter types and stores them
 * into the shared Object fields. invoke can therefore cast primary, secondary and tertiary back to
 * the types that constructor took. Ids 0 and 2 forward the caller's Integer to their target, while
 * id 1 drops it and derives its flags from the stored value.
 */
package unnamed;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.mivavan.chat.app.ui.media.SingleTouchImageRouteKt;
import com.mivavan.chat.app.ui.talks.BeforeTalkComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda2 implements Function2 {
   /**
    * Holds 0, 1 or 2, fixed by which constructor ran, and it alone decides which casts invoke
    * performs.
    */
   public final int classId;
   public final int flags;
   public final boolean checked;
   /**
    * These are shared slots whose types change with classId. For example, primary is a Function0
    * for ids 0 and 2 but a Modifier for id 1.
    */
   public final Object primary;
   public final Object secondary;
   public final Object tertiary;

   public ButtonLambda2(int flags, boolean checked, Function0 primary, String secondary, String tertiary) {
      this.classId = 0;
      this.flags = flags;
      this.checked = checked;
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int classId = this.classId;
      Object tertiary = this.tertiary;
      Object primary = this.primary;
      Object secondary = this.secondary;
      switch (classId) {
         case 0: {
            Function0 onClick = (Function0) primary;
            String text = (String) secondary;
            String text1 = (String) tertiary;
            Composer composer = (Composer) first;
            // Unboxing throws NullPointerException if second is null, and the same holds in the
            // default branch.
            int intValue = (Integer) second;
            return BeforeTalkComponentsKt.recomposeOptionItem(this.flags, checked, onClick, text, text1, composer, intValue);
         }
         case 1: {
            Modifier modifier = (Modifier) primary;
            IconToggleButtonColors colors = (IconToggleButtonColors) secondary;
            Shape shape = (Shape) tertiary;
            Composer composer = (Composer) first;
            ((Integer) second).getClass();
            // Only this branch ORs bit 0 into flags and passes the result through
            // updateChangedFlags. The caller's Integer is checked here but not used.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            IconButtonKt.d(modifier, checked, colors, shape, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            String text = (String) secondary;
            Function0 callback = (Function0) primary;
            Function0 callback1 = (Function0) tertiary;
            Composer composer = (Composer) first;
            int intValue = (Integer) second;
            return SingleTouchImageRouteKt.recomposeRoute(text, checked, callback, callback1, this.flags, composer, intValue);
         }
      }
   }

   public ButtonLambda2(Modifier primary, boolean checked, IconToggleButtonColors secondary, Shape tertiary, int flags) {
      this.classId = 1;
      this.primary = primary;
      this.checked = checked;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.flags = flags;
   }

   /**
    * Argument order differs from the id 0 constructor: the String comes first and lands in
    * secondary, and the second Function0 lands in tertiary.
    */
   public ButtonLambda2(String secondary, boolean checked, Function0 primary, Function0 tertiary, int flags) {
      this.classId = 2;
      this.secondary = secondary;
      this.checked = checked;
      this.primary = primary;
      this.tertiary = tertiary;
      this.flags = flags;
   }
}
