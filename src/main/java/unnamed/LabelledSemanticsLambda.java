/*
 * Function1 with two behaviours chosen by variant. For variants 1 and above, it sets a semantics
 * property on the receiver to the two captured strings joined by a comma and a space. Variant 0
 * instead passes both strings and a MessageChat to ChatActivity.Z and returns its result.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.mivavan.chat.app.data.entity.MessageChat;
import com.mivavan.chat.app.ui.chat.ChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LabelledSemanticsLambda implements Function1 {
    public final int variant;
    public final String first;
    public final String second;

    public LabelledSemanticsLambda(int variant, String first, String second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        String second = this.second;
        String first = this.first;
        switch (variant) {
            case 0:
                // Only this branch expects obj to be a MessageChat; the others cast it to
                // SemanticsPropertyReceiver.
                return ChatActivity.Z(first, second, (MessageChat) obj);
            case 1:
                // Example: first "Inbox" and second "2 new" give "Inbox, 2 new". Cases 1, 2 and
                // default are identical.
                SemanticsPropertiesKt.h((SemanticsPropertyReceiver) obj, first + ", " + second);
                return unit;
            case 2:
                SemanticsPropertiesKt.h((SemanticsPropertyReceiver) obj, first + ", " + second);
                return unit;
            default:
                SemanticsPropertiesKt.h((SemanticsPropertyReceiver) obj, first + ", " + second);
                return unit;
        }
    }
}
