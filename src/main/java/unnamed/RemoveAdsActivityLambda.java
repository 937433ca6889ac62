/*
 * Zero-argument callback bound to a RemoveAdsActivity: index 0 runs the purchase-click handler and
 * any other index the close-click handler, each receiving the stored activity.
 */
package unnamed;

import com.mivavan.chat.app.ui.purchase.RemoveAdsActivity;

import kotlin.jvm.functions.Function0;

public final class RemoveAdsActivityLambda implements Function0 {
   public final RemoveAdsActivity activity;
   public final int index;

   public RemoveAdsActivityLambda(RemoveAdsActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch (this.index) {
         case 0:
            return RemoveAdsActivity.onPurchaseClick(this.activity);
         default:
            return RemoveAdsActivity.onCloseClick(this.activity);
      }
   }
}
