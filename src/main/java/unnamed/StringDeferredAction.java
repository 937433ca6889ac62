/*
 * Defers a call on a captured string until invoke: variant 0 hands it to
 * CustomSettingsDialogsKt.S, any other variant to TalkListDialogsKt.C, and the call's result is
 * returned.
 */
package unnamed;

import com.mivavan.chat.app.ui.settings.CustomSettingsDialogsKt;
import com.mivavan.chat.app.ui.talks.TalkListDialogsKt;

import kotlin.jvm.functions.Function0;

public final class StringDeferredAction implements Function0 {
    public final int variant;
    public final String text;

    public StringDeferredAction(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        String text = this.text;
        switch (variant) {
            case 0:
                return CustomSettingsDialogsKt.S(text);
            default:
                return TalkListDialogsKt.C(text);
        }
    }
}
