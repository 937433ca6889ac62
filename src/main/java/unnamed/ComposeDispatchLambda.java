/*
 * Packs the arguments of one of two composable calls into a Function2, so it can be invoked later
 * with a Composer and a changed-flags integer. Each constructor fixes kind, and invoke switches on
 * kind to cast the stored Object fields back to the types that constructor received before
 * forwarding them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.mivavan.chat.app.ui.common.RandoChatTopAppBarKt;
import com.mivavan.chat.app.ui.talks.TalkListDialogsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeDispatchLambda implements Function2 {
    public final Object firstArg;
    public final Function3 contentFn;
    public final Object secondArg;
    public final long longArg;
    public final Object thirdArg;

    public ComposeDispatchLambda(Function0 firstFn, Function3 contentFn,
                                 String secondFn, long longArg, Function2 thirdFn) {
        // Kind 0 stores the String in secondArg and the two functions in firstArg and thirdArg,
        // which is the layout that invoke's case 0 casts back.
        kind = 0;
        this.firstArg = firstFn;
        this.contentFn = contentFn;
        this.secondArg = secondFn;
        this.longArg = longArg;
        this.thirdArg = thirdFn;
    }

    public final int kind;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the two constructors set kind, so the default branch serves exactly kind 1.
        switch (kind) {
            case 0: {
                Function0 function = (Function0) firstArg;
                String title = (String) secondArg;
                Function2 actions = (Function2) thirdArg;
                // The boxed changed argument is unboxed and forwarded as it is, and the call's
                // result becomes invoke's result.
                return RandoChatTopAppBarKt.a(function, contentFn, title, longArg, actions,
                        (Composer) composerArg, ((Integer) changedArg).intValue());
            }
            default: {
                MutableState state = (MutableState) firstArg;
                MutableState state2 = (MutableState) secondArg;
                MutableState state3 = (MutableState) thirdArg;
                Composer c = (Composer) composerArg;
                return TalkListDialogsKt.m(contentFn, state, state2, state3, longArg, c,
                        ((Integer) changedArg).intValue());
            }
        }
    }

    public ComposeDispatchLambda(Function3 title, MutableState deleteTarget,
                                 MutableState exportTarget, MutableState clearTarget,
                                 long longArg) {
        // Here the Function3 goes to contentFn and the three MutableState values fill firstArg,
        // secondArg and thirdArg in parameter order, matching the casts in the default branch.
        kind = 1;
        this.contentFn = title;
        this.firstArg = deleteTarget;
        this.secondArg = exportTarget;
        this.thirdArg = clearTarget;
        this.longArg = longArg;
    }
}
