/*
 * Two-argument composable callback that forwards a string, a list and a FontFamily, with the
 * Composer and the incoming changed integer, to one of two chat dialog restart functions. Kind 0
 * selects the options dialog and any other kind selects the list dialog. No changed flags are
 * captured, so only the incoming integer is passed on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontFamily;

import com.mivavan.chat.app.ui.chat.ChatDialogsKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class TextComposableDispatcher implements Function2 {
    public final int kind;
    public final String text;
    public final List items;
    public final FontFamily fontFamily;

    public TextComposableDispatcher(String text, List items, FontFamily fontFamily, int kind) {
        this.kind = kind;
        this.text = text;
        this.items = items;
        this.fontFamily = fontFamily;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // A null second argument would throw here on unboxing.
        int changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                return ChatDialogsKt.restartChatOptionsDialog(text, items, fontFamily, composer, changed);
            default:
                return ChatDialogsKt.restartChatListDialog(text, items, fontFamily, composer, changed);
        }
    }
}
