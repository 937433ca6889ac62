/*
 * One-argument callback that unboxes an Integer and forwards it, with the captured
 * TalkListViewModel and MutableIntState, to the primary or the secondary talk-index handler in
 * TalkListRouteKt, chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

import com.mivavan.chat.app.ui.talks.TalkListRouteKt;
import com.mivavan.chat.app.ui.talks.TalkListViewModel;

import kotlin.jvm.functions.Function1;

public final class TalkListIntAction implements Function1 {
    public final int kind;
    public final TalkListViewModel viewModel;
    public final MutableIntState state;

    public TalkListIntAction(TalkListViewModel viewModel, MutableIntState state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // Unboxing happens before the branch, so a null argument throws NullPointerException
        // whatever the kind.
        int intValue = (Integer) value;
        switch (kind) {
            case 0:
                return TalkListRouteKt.onTalkIndexPrimaryAction(viewModel, state, intValue);
            default:
                return TalkListRouteKt.onTalkIndexSecondaryAction(viewModel, state, intValue);
        }
    }
}
