/*
 * Emits composable content inside a row or box scope as a Kotlin Function3, with mode choosing
 * among an app dialog's row text, the chat screen's box content and the chat screen's row content.
 * The stored index is passed first, followed by the scope, composer and int received by invoke.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.common.AppDialogsKt;

import kotlin.jvm.functions.Function3;

public final class ScopedContentLambda implements Function3 {
    public final int mode;
    public final int index;

    /**
     * Index comes first and mode second, the reverse of the field order; swapping them selects
     * another branch and passes the wrong index.
     */
    public ScopedContentLambda(int index, int mode) {
        this.mode = mode;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                // Unboxing happens inside each case, so a null third argument throws
                // NullPointerException only after the scope and composer casts succeed.
                int intValue = ((Integer) obj3).intValue();
                return AppDialogsKt.appMessageDialogRowText(this.index, rowScope, composer, intValue);
            case 1:
                BoxScope boxScope = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return ChatScreenKt.chatBoxContent(this.index, boxScope, composer2, intValue2);
            default:
                RowScope rowScope2 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return ChatScreenKt.chatRowContent(this.index, rowScope2, composer3, intValue3);
        }
    }
}
