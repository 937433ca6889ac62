/*
 * Adapts a three-argument Compose lambda that draws content for a MessageChat with an
 * AsyncImagePainter inside a BoxScope. It unpacks the scope, Composer and changed-flags integer,
 * then hands them, together with the captured message and painter, to one of two ChatScreenKt
 * composables.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import coil3.compose.AsyncImagePainter;

import com.mivavan.chat.app.data.entity.MessageChat;
import com.mivavan.chat.app.ui.chat.ChatScreenKt;

import kotlin.jvm.functions.Function3;

public final class ChatImageContent implements Function3 {
    public final int variant;
    public final MessageChat message;
    public final AsyncImagePainter painter;

    public ChatImageContent(MessageChat message, AsyncImagePainter painter, int variant) {
        this.variant = variant;
        this.message = message;
        this.painter = painter;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        AsyncImagePainter asyncImagePainter = this.painter;
        MessageChat messageChat = this.message;
        BoxScope boxScope = (BoxScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // changedArg must be a boxed Integer; any other type throws ClassCastException before a
        // branch is chosen.
        int intValue = ((Integer) changedArg).intValue();
        // Variant 0 calls D0; every other value, not only 1, falls through to j0.
        switch (variant) {
            case 0:
                return ChatScreenKt.D0(messageChat, asyncImagePainter, boxScope, composer, intValue);
            default:
                return ChatScreenKt.j0(messageChat, asyncImagePainter, boxScope, composer, intValue);
        }
    }
}
