/*
 * Captures the arguments for either the chat header or the GIF-sending screen and replays them as
 * a (Composer, Int) function. The constructor's parameter types decide the kind. A String payload
 * gives kind 0 with a Function2 in the content field. A SendGifUiState gives kind 1 with a
 * Function0 in that field. The two longs and the flags are passed through unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.media.SendGifScreenKt;
import com.mivavan.chat.app.ui.media.SendGifUiState;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final Object payload;
    public final Function0 onAction;
    /**
     * Typed as the base Function interface because it holds a Function2 for kind 0 and a Function0
     * for kind 1; invoke casts it back for each kind.
     */
    public final Function content;
    public final long longA;
    public final long longB;
    public final int flags;

    public ScreenLambda(String str, long l, long l2, Function0 function0, Function2 function2, int i) {
        this.kind = 0;
        this.payload = str;
        this.longA = l;
        this.longB = l2;
        this.onAction = function0;
        this.content = function2;
        this.flags = i;
    }

    public ScreenLambda(SendGifUiState sendGifUiState, Function0 function0, Function0 function02, long l, long l2, int i) {
        this.kind = 1;
        this.payload = sendGifUiState;
        this.onAction = function0;
        this.content = function02;
        this.longA = l;
        this.longB = l2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the constructors set the kind, so the default branch serves kind 1.
        switch (this.kind) {
            case 0:
                return ChatScreenKt.recomposeChatHeader((String) this.payload, this.longA, this.longB, this.onAction, (Function2) this.content, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SendGifScreenKt.screenUpdate((SendGifUiState) this.payload, this.onAction, (Function0) this.content, this.longA, this.longB, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
