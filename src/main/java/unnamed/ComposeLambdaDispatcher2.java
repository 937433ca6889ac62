/*
 * Serves four callbacks through one Function4, with kind choosing how the held target and the four
 * arguments are read. Kind 0 forwards to EditProfileDialogsKt.invokeWaitingImagesPage with the
 * target as its List. Kind 1 runs a LazyItemScope item body. Kind 2 turns a pointer offset into a
 * selection start on a SelectionManager. Any other kind forwards to a Function4 held inside a
 * MutableState.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.text.input.internal.TextLayoutStateKt;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManagerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ComposeLambdaDispatcher2 implements Function4 {
   public final int kind;
   public final Object target;

   public ComposeLambdaDispatcher2(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      int flags = this.kind;
      Unit unit = Unit.INSTANCE;
      Object target = this.target;
      switch (flags) {
         case 0:
            return EditProfileDialogsKt.invokeWaitingImagesPage((List)target, (PagerScope)first, (Integer)second, (Composer)third, (Integer)fourth);
         case 1:
            Function3 content = (Function3)target;
            LazyItemScope scope = (LazyItemScope)first;
            ((Integer)second).getClass();
            Composer composer = (Composer)third;
            int changed = (Integer)fourth;
            flags = changed;
            // When neither the 2 bit nor the 4 bit is set, 4 or 2 is added depending on
            // composer.U(scope). Example: with fourth 0 and U true, flags becomes 4, so s gets
            // true as its second argument (4 & 131 is 0, not 130), and content receives 4 & 14 =
            // 4.
            if ((changed & 6) == 0) {
               if (composer.U(scope)) {
                  changed = 4;
               } else {
                  changed = 2;
               }

               flags = flags | changed;
            }

            if (composer.s(flags & 1, (flags & 131) != 130)) {
               content.invoke(scope, composer, flags & 14);
            } else {
               composer.L();
            }

            return unit;
         case 2:
            SelectionManager manager = (SelectionManager)target;
            boolean extend = (Boolean)first;
            LayoutCoordinates coordinates = (LayoutCoordinates)second;
            Offset offset = (Offset)third;
            SelectionAdjustment adjustment = (SelectionAdjustment)fourth;
            long size = coordinates.b();
            // The rectangle runs from the origin to a right edge taken from the upper 32 bits of
            // coordinates.b() and a bottom edge taken from its lower 32 bits.
            Rect bounds = new Rect(0.0F, 0.0F, (float)((int)(size >> 32)), (float)((int)(size & 4294967295L)));
            long position;
            // An offset that SelectionManagerKt.a rejects against these bounds is replaced by
            // TextLayoutStateKt.a's result before conversion.
            if (!SelectionManagerKt.a(offset.a, bounds)) {
               position = TextLayoutStateKt.a(offset.a, bounds);
            } else {
               position = offset.a;
            }

            long selectionPosition = manager.a(coordinates, position);
            // Only start a selection when the converted position is specified
            if ((selectionPosition & 0x7fffffff7fffffffL) != 9205357640488583168L) {
               manager.m(extend);
               manager.u = null;
               manager.p(selectionPosition, 9205357640488583168L, false, adjustment);
               FocusRequester.a(manager.i);
               manager.y = false;
               manager.q();
               manager.v = true;
            }

            return unit;
         default:
            MutableState state = (MutableState)target;
            Offset start = (Offset)first;
            Float startValue = (Float)second;
            startValue.getClass();
            Offset end = (Offset)third;
            Float endValue = (Float)fourth;
            endValue.getClass();
            ((Function4)((State)state).getValue()).invoke(start, startValue, end, endValue);
            return unit;
      }
   }
}
