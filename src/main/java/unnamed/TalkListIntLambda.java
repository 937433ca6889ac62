/*
 * Two-argument callback bound to a TalkListViewModel that forwards both boxed Integer arguments:
 * mode 0 goes to onListScrolled and any other mode to onVisibleRangeChanged.
 */
package unnamed;

import com.mivavan.chat.app.ui.talks.TalkListRouteKt;
import com.mivavan.chat.app.ui.talks.TalkListViewModel;

import kotlin.jvm.functions.Function2;

public final class TalkListIntLambda implements Function2 {
   public final TalkListViewModel viewModel;
   public final int mode;

   public TalkListIntLambda(TalkListViewModel viewModel, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object arg, Object arg1) {
      switch (this.mode) {
         case 0:
            // Unboxing throws NullPointerException if either argument is null.
            return TalkListRouteKt.onListScrolled(this.viewModel, (Integer)arg, (Integer)arg1);
         default:
            return TalkListRouteKt.onVisibleRangeChanged(this.viewModel, (Integer)arg, (Integer)arg1);
      }
   }
}
