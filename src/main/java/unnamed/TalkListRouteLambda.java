/*
 * Captures the ten values a talk-list route body needs. When Compose invokes it with a composer
 * and changed flags, it forwards all of them to TalkListRouteKt.renderRouteContent and returns
 * that call's result. All captured fields are final, so every invocation works from the same
 * scope, drawer state, actions and states.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.mivavan.chat.app.ui.talks.TalkListRouteKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TalkListRouteLambda implements Function2 {
    public final float floatValue;
    public final CoroutineScope scope;
    public final DrawerState drawerState;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final State firstState;
    public final State secondState;
    public final MutableState firstMutableState;
    public final MutableState secondMutableState;

    /**
     * The two State fields are filled from MutableState parameters, so this class holds them as
     * read-only, although the caller keeps the writable references.
     */
    public TalkListRouteLambda(float floatValue, CoroutineScope scope, DrawerState drawerState, Function0 firstAction, Function0 secondAction, Function0 thirdAction, MutableState firstState, MutableState secondState, MutableState firstMutableState, MutableState secondMutableState) {
        this.floatValue = floatValue;
        this.scope = scope;
        this.drawerState = drawerState;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.firstState = firstState;
        this.secondState = secondState;
        this.firstMutableState = firstMutableState;
        this.secondMutableState = secondMutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Arguments follow the field declaration order, then the composer, then the caller's
        // changed int unmodified.
        return TalkListRouteKt.renderRouteContent(this.floatValue, this.scope, this.drawerState, this.firstAction, this.secondAction, this.thirdAction, this.firstState, this.secondState, this.firstMutableState, this.secondMutableState, composer, intValue);
    }
}
