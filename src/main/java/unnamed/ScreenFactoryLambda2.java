/*
 * Wraps one stored Function1 as a no-argument callback. On invoke, it passes that callback to one
 * of thirteen screen handlers, chosen by variant. Variants 0 and 1 go to ChatComponentsKt, 2 and 3
 * to ChatScreenKt, 4 to FileShareComponentsKt, 5 to 9 to RegisterScreenKt, and 10 and 11 to
 * TalkListComponentsKt. The handler's return value is returned unchanged.
 */
package unnamed;

import com.mivavan.chat.app.ui.chat.ChatComponentsKt;
import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.media.FileShareComponentsKt;
import com.mivavan.chat.app.ui.register.RegisterScreenKt;
import com.mivavan.chat.app.ui.talks.TalkListComponentsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenFactoryLambda2 implements Function0 {

    public final int variant;
    public final Function1 callback;

    /**
     * variant is stored unchecked, so 12 and every value outside 0 to 11 land in
     * TalkListComponentsKt.handleLongPress.
     */
    public ScreenFactoryLambda2(Function1 function1, int variant) {
        this.variant = variant;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        // Every variant passes the same callback object and adds no arguments of its own, so the
        // handlers differ only in what they do with function1.
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                return ChatComponentsKt.handleClick(function1);
            case 1:
                return ChatComponentsKt.handleDismiss(function1);
            case 2:
                return ChatScreenKt.handleConfirm(function1);
            case 3:
                return ChatScreenKt.handleCancel(function1);
            case 4:
                return FileShareComponentsKt.handleSelect(function1);
            case 5:
                return RegisterScreenKt.handleBack(function1);
            case 6:
                return RegisterScreenKt.handleNext(function1);
            case 7:
                return RegisterScreenKt.handleSubmit(function1);
            case 8:
                return RegisterScreenKt.handleSkip(function1);
            case 9:
                return RegisterScreenKt.handleRetry(function1);
            case 10:
                return TalkListComponentsKt.handleOpen(function1);
            case 11:
                return TalkListComponentsKt.handleDelete(function1);
            default:
                return TalkListComponentsKt.handleLongPress(function1);
        }
    }
}
