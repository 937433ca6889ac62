/*
 * Lets a single Function1 type serve many one-argument callbacks, choosing its behaviour from the
 * kind fixed at construction. Kinds 0 to 24 cast the argument to the type each target expects,
 * forward it to a static chat-screen helper and return whatever that helper returns. Kinds 25 to
 * 28 act directly on Compose objects passed in. Any other value reads a composition local. Because
 * every branch casts obj, an argument of the wrong type for the kind throws ClassCastException at
 * invoke time, not at construction.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.internal.ParentSemanticsNode;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.HostDefaultProvider;
import androidx.compose.runtime.HostDefaultProviderKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.mivavan.chat.app.data.entity.MessageChat;
import com.mivavan.chat.app.ui.chat.ChatEventCallbacks;
import com.mivavan.chat.app.ui.chat.ChatMessageController;
import com.mivavan.chat.app.ui.chat.ChatRouteKt;
import com.mivavan.chat.app.ui.chat.ChatUiActions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatActionDispatcher implements Function1 {
    /**
     * Set once in the constructor, so a given instance always dispatches to the same branch.
     */
    public final int kind;

    public ChatActionDispatcher(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Shared return value for the branches whose work is a side effect.
        Unit unit = Unit.a;
        switch (this.kind) {
            // Kinds 0 to 6 go to ChatEventCallbacks, casting the argument to MessageChat, List,
            // Boolean or String, whichever each helper takes.
            case 0:
                return ChatEventCallbacks.emptySendMessage((MessageChat) obj);
            case 1:
                return ChatEventCallbacks.emptyDeleteSelectedMessages((List) obj);
            case 2:
                return ChatEventCallbacks.emptyCopySelectedMessages((List) obj);
            case 3:
                return ChatEventCallbacks.emptyCleanChatConfirm((Boolean) obj);
            case 4:
                return ChatEventCallbacks.emptyValidatePaste((String) obj);
            case 5:
                return ChatEventCallbacks.emptyTypingChanged((Boolean) obj);
            case 6:
                return ChatEventCallbacks.emptyOpenProfileImage((String) obj);
            // Kinds 7 to 12 go to ChatMessageController. Kind 7 passes a whole list; the rest pass
            // a single MessageChat.
            case 7:
                return ChatMessageController.divideMessagesByDate((List) obj);
            case 8:
                return ChatMessageController.ignoreRebuiltMessage((MessageChat) obj);
            case 9:
                return ChatMessageController.ignoreRemovedMessage((MessageChat) obj);
            case 10:
                return ChatMessageController.ignoreLoadMore((MessageChat) obj);
            case 11:
                return ChatMessageController.ignoreDeletedMessage((MessageChat) obj);
            case 12:
                return ChatMessageController.ignoreAddedMessage((MessageChat) obj);
            // Kind 13 casts to a boxed Long. Kinds 14 to 24 all go to ChatUiActions.
            case 13:
                return ChatRouteKt.ignoreScrollDelta((Long) obj);
            case 14:
                return ChatUiActions.noopOpenProfileImage((String) obj);
            case 15:
                return ChatUiActions.noopAllowImagesDecision((Boolean) obj);
            case 16:
                return ChatUiActions.noopRetryUpload((MessageChat) obj);
            case 17:
                return ChatUiActions.noopAudioPlay((MessageChat) obj);
            case 18:
                return ChatUiActions.noopImagePreview((MessageChat) obj);
            case 19:
                return ChatUiActions.noopReplyToMessage((MessageChat) obj);
            case 20:
                return ChatUiActions.noopReplyPreviewClick((MessageChat) obj);
            case 21:
                return ChatUiActions.noopMessageLongClick((MessageChat) obj);
            case 22:
                return ChatUiActions.noopMediaDownload((MessageChat) obj);
            case 23:
                return ChatUiActions.noopMessageClick((MessageChat) obj);
            case 24:
                return ChatUiActions.noopCancelUpload((MessageChat) obj);
            case 25:
                // The getClass() call makes a null argument fail here with NullPointerException
                // before the cast. The branch then clears p on the node, calls W on the result of
                // DelegatableNodeKt.g and returns Boolean.FALSE.
                TraversableNode traversableNode = (TraversableNode) obj;
                traversableNode.getClass();
                ParentSemanticsNode parentNode = (ParentSemanticsNode) traversableNode;
                parentNode.p = false;
                DelegatableNodeKt.g(parentNode).W();
                return Boolean.FALSE;
            case 26:
                PaddingValuesImpl paddingValuesImpl = ChipKt.a;
                // The receiver and the constant 1 go to SemanticsPropertiesKt.m; the branch
                // returns Unit whatever that call does.
                SemanticsPropertiesKt.m((SemanticsPropertyReceiver) obj, 1);
                return unit;
            case 27:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                // The c, M1 and u calls run in this fixed order on the same layer scope before
                // Unit is returned.
                graphicsLayerScope.c(0.0f);
                graphicsLayerScope.M1(null);
                graphicsLayerScope.u(true);
                return unit;
            case 28:
                Offset offset = (Offset) obj;
                throw null;
            default:
                // Any kind above 28 reads HostDefaultProviderKt.a from the accessor scope, casts
                // the result to HostDefaultProvider and returns that provider's a() value.
                return ((HostDefaultProvider) ((CompositionLocalAccessorScope) obj).j(HostDefaultProviderKt.a)).a();
        }
    }
}
