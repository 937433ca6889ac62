/*
 * Holds the arguments for one of three composable calls and replays them when invoked with a
 * Composer and an Int. Each constructor fixes the kind and maps its parameters onto the shared
 * fields first, second, third and value. The same field therefore holds different things by kind:
 * first is a click callback for kind 0, a list for kind 1 and a callback for kind 2.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.mivavan.chat.app.data.entity.TalkChat;
import com.mivavan.chat.app.ui.profile.EditProfileComponentsKt;
import com.mivavan.chat.app.ui.talks.TalkListRowsKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * Set only by the constructors to 0, 1 or 2; any kind other than 0 and 1 takes the talk-list
     * row branch.
     */
    public final int kind;
    public final Object value;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed as the last int argument of each call; in kind 0 it is the second of the
     * constructor's two ints.
     */
    public final int flags;

    public ContentLambda(List list, Set set, boolean z, Function1 function1, Function1 function12, int i) {
        this.kind = 1;
        this.first = list;
        this.value = set;
        this.flag = z;
        this.second = function1;
        this.third = function12;
        this.flags = i;
    }

    public ContentLambda(TalkChat talkChat, boolean z, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.kind = 2;
        this.value = talkChat;
        this.flag = z;
        this.first = function0;
        this.second = function02;
        this.third = function03;
        this.flags = i;
    }

    /**
     * Only i2 is kept, as flags, and kind 0 always passes changed flags of 1 rather than a stored
     * value.
     */
    public ContentLambda(Function0 function0, ImageVector imageVector, String str, Modifier modifier, boolean z, int i, int i2) {
        this.kind = 0;
        this.first = function0;
        this.value = imageVector;
        this.second = str;
        this.third = modifier;
        this.flag = z;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                DatePickerKt.a((Function0) this.first, (ImageVector) this.value, (String) this.second, (Modifier) this.third, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
            }
            case 1:
                // Kinds 1 and 2 pass the raw Int argument and the stored flags straight to the
                // screen functions; unboxing throws NullPointerException on a null argument.
                return EditProfileComponentsKt.updateProfileImagesGrid((List) this.first, (Set) this.value, this.flag, (Function1) this.second, (Function1) this.third, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TalkListRowsKt.recomposeTalkListRow((TalkChat) this.value, this.flag, (Function0) this.first, (Function0) this.second, (Function0) this.third, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
