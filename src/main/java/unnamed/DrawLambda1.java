/*
 * Four single-argument callbacks share one stored long, and classId picks among them: a cached
 * draw setup, a semantics entry, an emoji picker draw call and a sync cache match. The long plays
 * a different role for each id. It goes to ColorFilter.Companion.a for id 0, into
 * SelectionHandleInfo for id 1, and straight to the target for the other ids.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.foundation.text.selection.SelectionHandleInfo;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.mivavan.chat.app.data.entity.Sync;
import com.mivavan.chat.app.data.memory.SyncMemoryCache;
import com.mivavan.chat.app.ui.common.emojipicker.EmojiPickerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawLambda1 implements Function1 {
   public final int classId;
   public final long value;

   public DrawLambda1(long value, int classId) {
      this.classId = classId;
      this.value = value;
   }

   @Override
   public final Object invoke(Object argument) {
      int classId = this.classId;
      long value = this.value;
      switch (classId) {
         case 0: {
            // Cursor handle drawn from a cached bitmap tinted with the handle color
            CacheDrawScope scope = (CacheDrawScope) argument;
            float handleWidth = AndroidCursorHandle_androidKt.a;
            // Takes the high 32 bits of the long from scope.a.e(), reads them as float bits and
            // halves the result. For example, high bits holding 40.0f give a radius of 20.0.
            float radius = Float.intBitsToFloat((int) (scope.a.e() >> 32)) / 2.0F;
            ImageBitmap bitmap = AndroidSelectionHandles_androidKt.d(scope, radius);
            BlendModeColorFilter filter = ColorFilter.Companion.a(value);
            // The radius used to build the bitmap is also handed to SheetAnchorPositions, so both
            // see the same value.
            return scope.f(new SheetAnchorPositions(radius, bitmap, filter, 0));
         }
         case 1: {
            SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) argument;
            SemanticsPropertyKey key = SelectionHandlesKt.a;
            Handle handle = Handle.Cursor;
            SelectionHandleAnchor anchor = SelectionHandleAnchor.Middle;
            long position = this.value;
            // The Middle anchor and the final true are fixed, and only the position varies, taken
            // from the stored value.
            receiver.a(key, new SelectionHandleInfo(handle, position, anchor, true));
            return Unit.INSTANCE;
         }
         case 2:
            return EmojiPickerKt.drawLongPressHint(value, (DrawScope) argument);
         // Every classId other than 0, 1 and 2 ends here and requires the argument to be a Sync.
         default:
            return SyncMemoryCache.matchesSync(value, (Sync) argument);
      }
   }
}
