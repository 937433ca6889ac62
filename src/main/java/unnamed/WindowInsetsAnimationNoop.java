/*
 * Completion callback that casts its throwable, animation controller and coroutine context
 * arguments, then does nothing with them and returns Unit.
 */
package unnamed;

import android.view.WindowInsetsAnimationController;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class WindowInsetsAnimationNoop implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object error, Object controller, Object context) {
        // The casts still throw ClassCastException on a wrong type, while null arguments pass
        // through them.
        Throwable throwable = (Throwable) error;
        WindowInsetsAnimationController animationController = (WindowInsetsAnimationController) controller;
        CoroutineContext coroutineContext = (CoroutineContext) context;
        return Unit.INSTANCE;
    }
}
