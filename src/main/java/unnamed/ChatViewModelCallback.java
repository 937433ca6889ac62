/*
 * Adapts a chat view model to a one-argument callback whose meaning is fixed by variant at
 * construction.
 */
package unnamed;

import com.mivavan.chat.app.data.entity.MessageChat;
import com.mivavan.chat.app.ui.chat.ChatRouteKt;
import com.mivavan.chat.app.ui.chat.ChatViewModel;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ChatViewModelCallback implements Function1 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ ChatViewModel viewModel;

    public /* synthetic */ ChatViewModelCallback(ChatViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        // Variant 0 treats the argument as the message to set as pending reply, and every other
        // value, not only 1, treats it as a Throwable, so a mismatched variant fails with
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return ChatRouteKt.setPendingReplyTo(this.viewModel, (MessageChat) argument);
            default:
                return ChatViewModel.handleError(this.viewModel, (Throwable) argument);
        }
    }
}
