/*
 * Binds a captured list to a two-argument function that receives an Integer and an item. It
 * forwards the list, the unboxed int and the item to one of five chat, file share or talk list
 * helpers chosen by kind. Kind 0 expects a MessageChat item and every other kind a TalkChat, so a
 * mismatched item throws ClassCastException.
 */
package unnamed;

import com.mivavan.chat.app.data.entity.MessageChat;
import com.mivavan.chat.app.data.entity.TalkChat;
import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.media.FileShareScreenKt;
import com.mivavan.chat.app.ui.talks.TalkListRowsKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

// Per-item function over a captured list whose body is chosen by kind.
public final class ListDispatch2 implements Function2 {
    /**
     * The same list object is handed to the helper on every call.
     */
    public final List items;
    public final int kind;

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0: {
                // Unboxing throws if the first argument is null.
                return ChatScreenKt.l(this.items, ((Integer) o).intValue(), (MessageChat) o2);
            }
            case 1: {
                return FileShareScreenKt.c(this.items, ((Integer) o).intValue(), (TalkChat) o2);
            }
            case 2: {
                return FileShareScreenKt.b(this.items, ((Integer) o).intValue(), (TalkChat) o2);
            }
            case 3: {
                return TalkListRowsKt.w(this.items, ((Integer) o).intValue(), (TalkChat) o2);
            }
            // Kind 4 and any larger value land here.
            default: {
                return TalkListRowsKt.m(this.items, ((Integer) o).intValue(), (TalkChat) o2);
            }
        }
    }

    public ListDispatch2(List it, int kind) {
        this.kind = kind;
        this.items = it;
    }
}
