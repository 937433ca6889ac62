/*
 * Binds two callbacks, a Function1 and a Function0, to one of six menu handlers as a parameterless
 * Kotlin Function0. Index 0 goes to the chat screen and 1 to the register screen's email item; 2
 * to 4 and every other index go to the talk-list handlers. Each handler receives both callbacks in
 * the same order.
 */
package unnamed;

import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.register.RegisterScreenKt;
import com.mivavan.chat.app.ui.talks.TalkListComponentsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenFactoryLambda implements Function0 {
    public final int index;
    public final Function1 first;
    public final Function0 second;

    /**
     * The index is last here; both callbacks are handed to the chosen handler unchanged on every
     * invoke.
     */
    public ScreenFactoryLambda(Function1 function1, Function0 function0, int i) {
        this.index = i;
        this.first = function1;
        this.second = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ChatScreenKt.onMenuItemSelected(this.first, this.second);
            case 1:
                return RegisterScreenKt.onEmailMenuItemClick(this.first, this.second);
            case 2:
                return TalkListComponentsKt.dismissMenuAndInvokeFirst(this.first, this.second);
            case 3:
                return TalkListComponentsKt.dismissMenuAndInvokeSecond(this.first, this.second);
            case 4:
                return TalkListComponentsKt.dismissMenuAndInvokeThird(this.first, this.second);
            default:
                return TalkListComponentsKt.dismissMenuAndInvokeFourth(this.first, this.second);
        }
    }
}
