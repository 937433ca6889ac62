/*
 * Composable text row adapter: captures a string, a color as a long, a callback and a flag
 * integer, and on invoke forwards them with the Composer and the unboxed integer to a chat row
 * function or a talk list row function.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.talks.TalkListComponentsKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RowComponentContent implements Function2 {
    public final /* synthetic */ int changedFlags;
    /**
     * Held as the common Function type because the two kinds need different arities: kind 0 casts
     * it to Function0 and any other kind to Function1, so a mismatched pairing fails with
     * ClassCastException only when invoke runs.
     */
    public final /* synthetic */ Function content;
    public final /* synthetic */ long colorValue;
    public final /* synthetic */ int kind;
    public final /* synthetic */ String text;

    public /* synthetic */ RowComponentContent(String str, long colorValue, Function function, int changedFlags, int kind) {
        this.kind = kind;
        this.text = str;
        this.colorValue = colorValue;
        this.content = function;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = this.text;
                long color = this.colorValue;
                Function0 function0 = (Function0) this.content;
                int flags = this.changedFlags;
                return ChatScreenKt.chatTextRowContent(str, color, function0, flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                String str2 = this.text;
                long color2 = this.colorValue;
                Function1 function1 = (Function1) this.content;
                int flags2 = this.changedFlags;
                return TalkListComponentsKt.talkListTextRowContent(str2, color2, function1, flags2, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
