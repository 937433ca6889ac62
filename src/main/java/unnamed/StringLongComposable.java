/*
 * Carries a text string and a long color so that one Function2 type can render any of five colored
 * text or label composables. On invoke it forwards the color, the text, the Composer and the
 * unboxed Integer flags to the helper chosen by kind, and returns that helper's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.banned.AppBannedComponentsKt;
import com.mivavan.chat.app.ui.banned.AppBannedDialogsKt;
import com.mivavan.chat.app.ui.common.RandoChatTopAppBarKt;
import com.mivavan.chat.app.ui.profile.EditProfileComponentsKt;

import kotlin.jvm.functions.Function2;

public final class StringLongComposable implements Function2 {
    public final int kind;
    public final long color;
    public final String text;

    /**
     * The two-argument form always selects kind 0. Its argument order is color then text, the
     * reverse of the other constructor.
     */
    public StringLongComposable(long color, String text) {
        this.kind = 0;
        this.color = color;
        this.text = text;
    }

    public StringLongComposable(String text, long color, int i) {
        this.kind = i;
        this.text = text;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 to 3 call coloredTextContent in different screens. Any other kind calls the
        // top-bar label variant.
        switch (this.kind) {
            case 0:
                return AppBannedComponentsKt.coloredTextContent(this.color, this.text, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AppBannedDialogsKt.coloredTextContent(this.color, this.text, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return EditProfileComponentsKt.coloredTextContent(this.color, this.text, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return RandoChatTopAppBarKt.coloredTextContent(this.color, this.text, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return RandoChatTopAppBarKt.coloredLabelContent(this.color, this.text, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
