/*
 * Composable lambda that is invoked with a Composer and a boxed Integer change value, unboxes that
 * value and passes it with the captured flag and long to ChatScreenKt.content, returning that
 * call's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.ui.chat.ChatScreenKt;

import kotlin.jvm.functions.Function2;

public final class ChatScreenContent implements Function2 {
    public final boolean flag;
    public final long packedValue;

    public ChatScreenContent(long packedValue, boolean flag) {
        this.flag = flag;
        this.packedValue = packedValue;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        return ChatScreenKt.content(this.flag, this.packedValue, composer, intValue);
    }
}
