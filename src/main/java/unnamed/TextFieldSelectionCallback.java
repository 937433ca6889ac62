/*
 * Three text-field selection callbacks share one Function0 class over a held
 * TextFieldSelectionManager, with kind choosing which one runs.
 */
package unnamed;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldSelectionCallback implements Function0 {
   public final int kind;
   public final TextFieldSelectionManager manager;

   public TextFieldSelectionCallback(TextFieldSelectionManager manager, int kind) {
      this.kind = kind;
      this.manager = manager;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      boolean result = false;
      TextFieldSelectionManager manager = this.manager;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
         case 0:
            // Kind 0 returns a Boolean, not Unit: true exactly when manager.C is false.
            if (!manager.C) {
               result = true;
            }

            return result;
         case 1:
            // The new value is built from the text in o().a and from a range made from 0 and the
            // length of o().a.b. It goes to the c callback first, and only then are x, v and
            // h(true) updated from its b.
            TextFieldValue value = TextFieldSelectionManager.e(
               manager.o().a, TextRangeKt.a(0, manager.o().a.b.length())
            );
            manager.c.invoke(value);
            long selection = value.b;
            manager.x = new TextRange(selection);
            manager.v = TextFieldValue.a(manager.v, null, selection, 5);
            manager.h(true);
            break;
         default:
            // A null g is skipped, and Unit is returned either way.
            Function0 callback = manager.g;
            if (callback != null) {
               callback.invoke();
               return unit;
            }
      }

      return unit;
   }
}
