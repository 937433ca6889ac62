/*
 * Captures a float and two object slots, then on invoke renders one of three things: the
 * before-talk content, the talk list content, or the Material time picker call. Each constructor
 * sets the type and decides what the subject and handler slots hold. invoke casts the slots back
 * to match.
 */
package unnamed;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.mivavan.chat.app.ui.talks.BeforeTalkScreenKt;
import com.mivavan.chat.app.ui.talks.BeforeTalkUiState;
import com.mivavan.chat.app.ui.talks.TalkListCallbacks;
import com.mivavan.chat.app.ui.talks.TalkListScreenKt;
import com.mivavan.chat.app.ui.talks.TalkListUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda3 implements Function2 {
    public final int type;
    public final float dimension;
    public final Object subject;
    public final Object handler;

    public ScreenContentLambda3(float dimension, TalkListUiState state, TalkListCallbacks callbacks) {
        this.type = 1;
        this.dimension = dimension;
        this.subject = state;
        this.handler = callbacks;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int type = this.type;
        Object handler = this.handler;
        float dimension = this.dimension;
        Object subject = this.subject;
        Object result = switch (type) {
            // Types 0 and 1 forward the incoming flags unchanged and return the callee's result. A
            // null changedObject throws when unboxed.
            case 0 -> BeforeTalkScreenKt.beforeTalkContent((BeforeTalkUiState) subject, dimension, (Function0) handler, (Composer) composerObject, (Integer) changedObject);
            case 1 -> TalkListScreenKt.talkListContent(dimension, (TalkListUiState) subject, (TalkListCallbacks) handler, (Composer) composerObject, (Integer) changedObject);
            default -> {
                Modifier modifier = (Modifier) subject;
                ComposableLambdaImpl content = (ComposableLambdaImpl) handler;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                TimePickerKt.a(modifier, dimension, content, composer, RecomposeScopeImplKt.updateChangedFlags(433));
                yield Unit.INSTANCE;
            }
        };
        return result;
    }

    /**
     * changed is not stored. For type 2, invoke always passes updateChangedFlags(433), whatever
     * value is given here.
     */
    public ScreenContentLambda3(Modifier modifier, float dimension, ComposableLambdaImpl content, int changed) {
        this.type = 2;
        this.subject = modifier;
        this.dimension = dimension;
        this.handler = content;
    }

    /**
     * Putting the state first sets type 0, while the talk list constructor takes the float first
     * and sets type 1.
     */
    public ScreenContentLambda3(BeforeTalkUiState state, float dimension, Function0 onAction) {
        this.type = 0;
        this.subject = state;
        this.dimension = dimension;
        this.handler = onAction;
    }
}
