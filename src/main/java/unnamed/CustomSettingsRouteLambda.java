/*
 * No-argument action bound to a CustomSettingsViewModel. Kind 0 calls
 * CustomSettingsRouteKt.useNoWallpaper, any other kind calls useDefaultWallpaper, and invoke
 * returns that call's result.
 */
package unnamed;

import com.mivavan.chat.app.ui.settings.CustomSettingsRouteKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsViewModel;

import kotlin.jvm.functions.Function0;

public final class CustomSettingsRouteLambda implements Function0 {
   public final int kind;
   public final CustomSettingsViewModel viewModel;

   public CustomSettingsRouteLambda(CustomSettingsViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke() {
      switch (this.kind) {
         case 0:
            return CustomSettingsRouteKt.useNoWallpaper(this.viewModel);
         // Every non-zero kind, negatives included, reaches this branch.
         default:
            return CustomSettingsRouteKt.useDefaultWallpaper(this.viewModel);
      }
   }
}
