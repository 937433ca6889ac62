/*
 * Turns three banned-screen actions into one no-argument function object. The view model is
 * captured when the object is built, and kind picks which route-level helper gets it when invoke
 * runs.
 */
package unnamed;

import com.mivavan.chat.app.ui.banned.AppBannedRouteKt;
import com.mivavan.chat.app.ui.banned.AppBannedViewModel;

import kotlin.jvm.functions.Function0;

public final class AppBannedActions implements Function0 {
  public final AppBannedViewModel viewModel;
  public final int kind;

  public AppBannedActions(AppBannedViewModel appBannedViewModel, int kind) {
    this.kind = kind;
    this.viewModel = appBannedViewModel;
  }

  @Override
  public final Object invoke() {
    AppBannedViewModel appBannedViewModel = this.viewModel;
    // Any kind other than 0 or 1 goes to the reset helper.
    switch (this.kind) {
      case 0:
        return AppBannedRouteKt.openBannedInfo(appBannedViewModel);
      case 1:
        return AppBannedRouteKt.requestAccountDeletion(appBannedViewModel);
      default:
        return AppBannedRouteKt.resetBannedState(appBannedViewModel);
    }
  }
}
