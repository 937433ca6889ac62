/*
 * Holds the captured arguments of one of five composable calls and, when invoked with a Composer
 * and an Integer, forwards them to that call. Each constructor fixes index to a different value
 * and fills the shared untyped slots first, second and third with the types that the matching
 * branch of invoke later casts back. The constructor used therefore decides both the target and
 * the meaning of every slot. The object slots are cast only in invoke, so a type mismatch shows up
 * as a ClassCastException at invocation, not at construction.
 */
package unnamed;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.mivavan.chat.app.data.entity.MessageChat;
import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.register.RegisterComponentsKt;
import com.mivavan.chat.app.ui.talks.BeforeTalkComponentsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexedComposeLambda2 implements Function2 {
    public final int index;
    /**
     * These untyped slots are reused per index: for index 3, second holds a MessageChat and first
     * a String, while for index 2, first is a Function1 and second a Function2.
     */
    public final Object second;
    public final Object first;
    public final boolean flag;
    public final Object third;
    public final Function0 action;
    public final int firstInt;
    public final int secondInt;

    public IndexedComposeLambda2(MessageChat second, String first, boolean flag, Modifier third, Function0 action, int firstInt, int secondInt) {
        // This is the only constructor that takes a MessageChat, and it pairs with case 3 of
        // invoke.
        this.index = 3;
        this.second = second;
        this.first = first;
        this.flag = flag;
        this.third = third;
        this.action = action;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch unboxes the Integer second argument, so a null there throws
        // NullPointerException whichever target is chosen. Index 4 is set only by the
        // CheckboxColors constructor and reaches the default branch.
        switch (this.index) {
            case 0:
                // For index 0, third holds a String rather than a Modifier, and firstInt sits
                // third in the argument list, matching the constructor's parameter order.
                return BeforeTalkComponentsKt.beforeTalkContentRestart((String) this.first, (String) this.second, this.firstInt, this.flag, this.action, (String) this.third, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ChatScreenKt.chatInfoRowRestart((String) this.first, (String) this.second, this.flag, (Modifier) this.third, this.action, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ChatScreenKt.chatToggleSectionRestart(this.flag, this.action, (Function1) this.first, (Function2) this.second, (Modifier) this.third, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ChatScreenKt.chatMessageItemRestart((MessageChat) this.second, (String) this.first, this.flag, (Modifier) this.third, this.action, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return RegisterComponentsKt.registerCheckboxRestart((String) this.first, this.flag, this.action, (CheckboxColors) this.second, (Modifier) this.third, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public IndexedComposeLambda2(String first, String second, int firstInt, boolean flag, Function0 action, String third, int secondInt) {
        this.index = 0;
        this.first = first;
        this.second = second;
        this.firstInt = firstInt;
        this.flag = flag;
        this.action = action;
        this.third = third;
        this.secondInt = secondInt;
    }

    public IndexedComposeLambda2(String first, String second, boolean flag, Modifier third, Function0 action, int firstInt, int secondInt) {
        this.index = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.action = action;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    public IndexedComposeLambda2(String first, boolean flag, Function0 action, CheckboxColors second, Modifier third, int firstInt, int secondInt) {
        this.index = 4;
        this.first = first;
        this.flag = flag;
        this.action = action;
        this.second = second;
        this.third = third;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    public IndexedComposeLambda2(boolean flag, Function0 action, Function1 first, Function2 second, Modifier third, int firstInt, int secondInt) {
        this.index = 2;
        this.flag = flag;
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
