/*
 * A single Function2 type covering many unrelated two-argument callbacks, selected by an index
 * fixed at construction. Indices 0 to 2 take a SaverScope and a state object and turn a bottom app
 * bar state, a carousel pager state or a carousel state into a list of three values. Indices 3 to
 * 5 forward chat events. Index 6 joins a string with a coroutine context element. Index 7 onward
 * calls composable content from the app dialog, blocked-list dialog, chat component and chat
 * dialog singleton holders.
 */
package unnamed;

import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.saveable.SaverScope;

import com.mivavan.chat.app.data.entity.MessageChat;
import com.mivavan.chat.app.ui.blocked.ComposableSingletons$BlockedListDialogsKt;
import com.mivavan.chat.app.ui.chat.ChatEventCallbacks;
import com.mivavan.chat.app.ui.chat.ChatUiActions;
import com.mivavan.chat.app.ui.chat.ComposableSingletons$ChatComponentsKt;
import com.mivavan.chat.app.ui.chat.ComposableSingletons$ChatDialogsKt;
import com.mivavan.chat.app.ui.common.ComposableSingletons$AppDialogsKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class IndexedFunction2Dispatcher implements Function2 {
   /**
    * Any index outside 0 to 28 reaches the default ChatDialogs target instead of failing.
    */
   public final int index;

   public IndexedFunction2Dispatcher(int index) {
      this.index = index;
   }

   @Override
   public Object invoke(Object first, Object second) {
      switch (this.index) {
         case 0:
            SaverScope appBarScope = (SaverScope)first;
            BottomAppBarState appBarState = (BottomAppBarState)second;
            // Reads a companion value that is never used. The list is built only from the state's
            // three getters, in the order d, b, c.
            int appBarCompanionValue = BottomAppBarState.Companion.a;
            return CollectionsKt.F(new Float[]{appBarState.d(), appBarState.b(), appBarState.c()});
         case 1:
            SaverScope pagerScope = (SaverScope)first;
            CarouselPagerState pagerState = (CarouselPagerState)second;
            int pagerCompanionValue = CarouselPagerState.I;
            // The second element is limited to the range -0.5 to 0.5, so 0.8 is saved as 0.5 and
            // -0.7 as -0.5. The third element is read from field H, which is cast to
            // SnapshotMutableStateImpl.
            return CollectionsKt.F(new Object[]{pagerState.k(), RangesKt.coerceIn(pagerState.l(), -0.5F, 0.5F), ((SnapshotMutableStateImpl)pagerState.H).getValue()});
         case 2:
            SaverScope carouselScope = (SaverScope)first;
            CarouselState carouselState = (CarouselState)second;
            CarouselPagerState carouselPagerState = carouselState.a;
            // Unlike index 1, this saves the pager's second value without clamping and takes the
            // third element from o() rather than from H.
            return CollectionsKt.F(new Object[]{carouselPagerState.k(), carouselPagerState.l(), carouselPagerState.o()});
         case 3:
            MessageChat message = (MessageChat)first;
            return ChatEventCallbacks.s(message, (Integer)second);
         case 4:
            Boolean firstFlag = (Boolean)first;
            return ChatEventCallbacks.g(firstFlag, (Boolean)second);
         case 5:
            return ChatUiActions.d((MessageChat)first, (Integer)second);
         case 6:
            String text = (String)first;
            CoroutineContext.Element element = (CoroutineContext.Element)second;
            // With an empty string the result is just the element's text, otherwise a comma and a
            // space go between them. Starting from "" with element A gives "A", and calling again
            // with "A" and element B gives "A, B".
            return text.length() == 0? element.toString() : text + ", " + element;
         case 7:
            // From this index on, the first argument must be a Composer and the second an Integer
            // change mask.
            return ComposableSingletons$AppDialogsKt.d((Composer)first, (Integer)second);
         case 8:
            return ComposableSingletons$AppDialogsKt.c((Composer)first, (Integer)second);
         case 9:
            return ComposableSingletons$BlockedListDialogsKt.b((Composer)first, (Integer)second);
         case 10:
            return ComposableSingletons$BlockedListDialogsKt.c((Composer)first, (Integer)second);
         case 11:
            return ComposableSingletons$ChatComponentsKt.c((Composer)first, (Integer)second);
         case 12:
            return ComposableSingletons$ChatComponentsKt.b((Composer)first, (Integer)second);
         case 13:
            return ComposableSingletons$ChatComponentsKt.e((Composer)first, (Integer)second);
         case 14:
            return ComposableSingletons$ChatComponentsKt.h((Composer)first, (Integer)second);
         case 15:
            return ComposableSingletons$ChatComponentsKt.a((Composer)first, (Integer)second);
         case 16:
            return ComposableSingletons$ChatComponentsKt.n((Composer)first, (Integer)second);
         case 17:
            return ComposableSingletons$ChatComponentsKt.k((Composer)first, (Integer)second);
         case 18:
            return ComposableSingletons$ChatComponentsKt.f((Composer)first, (Integer)second);
         case 19:
            return ComposableSingletons$ChatComponentsKt.l((Composer)first, (Integer)second);
         case 20:
            return ComposableSingletons$ChatComponentsKt.i((Composer)first, (Integer)second);
         case 21:
            return ComposableSingletons$ChatComponentsKt.g((Composer)first, (Integer)second);
         case 22:
            return ComposableSingletons$ChatComponentsKt.m((Composer)first, (Integer)second);
         case 23:
            return ComposableSingletons$ChatComponentsKt.j((Composer)first, (Integer)second);
         case 24:
            return ComposableSingletons$ChatComponentsKt.d((Composer)first, (Integer)second);
         case 25:
            return ComposableSingletons$ChatDialogsKt.k((Composer)first, (Integer)second);
         case 26:
            return ComposableSingletons$ChatDialogsKt.e((Composer)first, (Integer)second);
         case 27:
            return ComposableSingletons$ChatDialogsKt.o((Composer)first, (Integer)second);
         case 28:
            return ComposableSingletons$ChatDialogsKt.j((Composer)first, (Integer)second);
         // Reached by every index above 28 and by any negative index.
         default:
            return ComposableSingletons$ChatDialogsKt.i((Composer)first, (Integer)second);
      }
   }
}
