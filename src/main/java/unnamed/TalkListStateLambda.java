/*
 * Zero-argument callback bound to a TalkListViewModel; index picks which view-model action runs,
 * with 0 to 4 mapped to refresh, load, clear, delete-selected and mark-read.
 */
package unnamed;

import com.mivavan.chat.app.ui.talks.TalkListViewModel;

import kotlin.jvm.functions.Function0;

public final class TalkListStateLambda implements Function0 {
   public final TalkListViewModel viewModel;
   public final int index;

   public TalkListStateLambda(TalkListViewModel viewModel, int index) {
      this.index = index;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.index) {
         case 0:
            return TalkListViewModel.refreshTalks(this.viewModel);
         case 1:
            return TalkListViewModel.loadTalks(this.viewModel);
         case 2:
            return TalkListViewModel.clearTalks(this.viewModel);
         case 3:
            return TalkListViewModel.deleteSelectedTalks(this.viewModel);
         case 4:
            return TalkListViewModel.markTalksRead(this.viewModel);
         // Index 5 and any other unlisted value, negatives included, dismiss the dialog.
         default:
            return TalkListViewModel.dismissDialog(this.viewModel);
      }
   }
}
