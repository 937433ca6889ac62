/*
 * A zero-argument action that forwards a view model, a text, a chat, five states and a completion
 * callback to ReportProfileRouteKt.submitReport, and returns whatever that returns.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.mivavan.chat.app.data.entity.TalkChat;
import com.mivavan.chat.app.ui.report.ReportProfileRouteKt;
import com.mivavan.chat.app.ui.report.ReportProfileViewModel;

import kotlin.jvm.functions.Function0;

public final class ReportProfileContent implements Function0 {
    public final ReportProfileViewModel viewModel;
    public final String text;
    public final TalkChat talkChat;
    public final MutableState firstState;
    public final MutableState secondState;
    /**
     * Held as read-only State although the constructor receives a MutableState. It reaches
     * submitReport in sixth position, between secondState and thirdState.
     */
    public final State observedState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    /**
     * Handed to submitReport as its last argument; this class never calls it itself.
     */
    public final Function0 onDone;

    public ReportProfileContent(ReportProfileViewModel viewModel, String text, TalkChat talkChat, MutableState firstState, MutableState secondState, MutableState observedState, MutableState thirdState, MutableState fourthState, Function0 onDone) {
        this.viewModel = viewModel;
        this.text = text;
        this.talkChat = talkChat;
        this.firstState = firstState;
        this.secondState = secondState;
        this.observedState = observedState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        return ReportProfileRouteKt.submitReport(this.viewModel, this.text, this.talkChat, this.firstState, this.secondState, this.observedState, this.thirdState, this.fourthState, this.onDone);
    }
}
