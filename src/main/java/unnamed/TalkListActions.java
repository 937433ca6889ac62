/*
 * Packs the talk-list actions into a no-argument function that captures the view model and two
 * mutable states. Kind selects the route helper: rebuild the socket, handle a menu click, or open
 * settings. Every branch receives the same three values in the same order, and any kind above 1
 * opens settings.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.mivavan.chat.app.ui.talks.TalkListRouteKt;
import com.mivavan.chat.app.ui.talks.TalkListViewModel;

import kotlin.jvm.functions.Function0;

public final class TalkListActions implements Function0 {
  public final int kind;
  public final MutableState firstState;
  public final TalkListViewModel viewModel;
  public final MutableState secondState;

  public TalkListActions(MutableState firstState, TalkListViewModel viewModel, MutableState secondState, int kind) {
    this.kind = kind;
    this.firstState = firstState;
    this.viewModel = viewModel;
    this.secondState = secondState;
  }

  @Override
  public final Object invoke() {
    MutableState secondState = this.secondState;
    TalkListViewModel talkListViewModel = this.viewModel;
    MutableState firstState = this.firstState;
    switch (this.kind) {
      case 0:
        return TalkListRouteKt.rebuildSocket(firstState, talkListViewModel, secondState);
      case 1:
        return TalkListRouteKt.onMenuClicked(firstState, talkListViewModel, secondState);
      default:
        return TalkListRouteKt.onOpenSettings(firstState, talkListViewModel, secondState);
    }
  }
}
