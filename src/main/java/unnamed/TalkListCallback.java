/*
 * A Function0 that calls one of ten static TalkListActivity handlers on a held activity, chosen by
 * kind, and returns that handler's result.
 */
package unnamed;

import com.mivavan.chat.app.ui.talks.TalkListActivity;

import kotlin.jvm.functions.Function0;

public final class TalkListCallback implements Function0 {
   public final int kind;
   public final TalkListActivity activity;

   public TalkListCallback(TalkListActivity activity, int kind) {
      this.kind = kind;
      // The same activity is passed to every handler.
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 to 8 map in order to the back, settings, profile, search, menu, refresh, dismiss,
      // confirm and clear handlers. Kind 9 and any other value, negatives included, reach
      // onRetryClicked.
      switch(this.kind) {
         case 0:
            return TalkListActivity.onBackClicked(this.activity);
         case 1:
            return TalkListActivity.onSettingsClicked(this.activity);
         case 2:
            return TalkListActivity.onProfileClicked(this.activity);
         case 3:
            return TalkListActivity.onSearchClicked(this.activity);
         case 4:
            return TalkListActivity.onMenuClicked(this.activity);
         case 5:
            return TalkListActivity.onRefreshRequested(this.activity);
         case 6:
            return TalkListActivity.onDismissRequested(this.activity);
         case 7:
            return TalkListActivity.onConfirmClicked(this.activity);
         case 8:
            return TalkListActivity.onClearClicked(this.activity);
         default:
            return TalkListActivity.onRetryClicked(this.activity);
      }
   }
}
