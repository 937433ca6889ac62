/*
 * Routes a two-argument call to one of several targets chosen by type. Most targets are composable
 * content functions that get a Composer and changed flags; case 1 is a list saver. The first
 * constructor ignores its int and always sets type 4. The second takes the type explicitly and
 * ignores the byte.
 */
package unnamed;

import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.SaverScope;

import com.mivavan.chat.app.ui.chat.ChatScreenKt;
import com.mivavan.chat.app.ui.media.SendGifThemeKt;
import com.mivavan.chat.app.ui.media.SendImageThemeKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentDispatchLambda implements Function2 {
    public final int type;
    public final Function2 content;

    public ContentDispatchLambda(int flags, Function2 content) {
        this.type = 4;
        this.content = content;
    }

    public ContentDispatchLambda(Function2 content, int type, byte marker) {
        this.type = type;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Function2 content = this.content;
        switch (this.type) {
            case 0:
                return ChatScreenKt.wrappedContent(content, (Composer) first, (Integer) second);
            case 1: {
                SaverScope saverScope = (SaverScope) first;
                // Case 1 uses content to produce a list for the SaverScope. Every non-null element
                // must pass canBeSaved, so for [a, null, b] where b can't be saved, the exception
                // names index 2.
                List list = (List) content.invoke(saverScope, second);
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Object item = list.get(i);
                    if (item != null && !saverScope.canBeSaved(item)) {
                        throw new IllegalArgumentException("item at index " + i + " can't be saved: " + item);
                    }
                }
                // An empty list is saved as null. A non-empty one is returned as a fresh ArrayList
                // copy.
                if (list.isEmpty()) {
                    return null;
                }
                return new ArrayList(list);
            }
            case 2:
                return SendGifThemeKt.sendGifThemeContent(content, (Composer) first, (Integer) second);
            case 3:
                return SendImageThemeKt.sendImageThemeContent(content, (Composer) first, (Integer) second);
            default: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // Type 4, and any other unmatched type, null-checks the incoming flags but passes
                // updateChangedFlags(1) to TabKt.c instead.
                TabKt.c(content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
