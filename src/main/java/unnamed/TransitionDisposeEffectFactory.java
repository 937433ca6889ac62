/*
 * Builds the dispose handle for a Transition effect. invoke ignores its argument and returns a new
 * onDispose object bound to the captured transition: the rememberTransition variant for kind 0,
 * and the updateTransition variant for any other kind.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt$rememberTransition$lambda$3$0$$inlined$onDispose$1;
import androidx.compose.animation.core.TransitionKt$updateTransition$lambda$1$0$$inlined$onDispose$1;

import kotlin.jvm.functions.Function1;

public final class TransitionDisposeEffectFactory implements Function1 {
    public final int kind;
    public final Transition transition;

    public TransitionDisposeEffectFactory(Transition transition, int i) {
        this.kind = i;
        this.transition = transition;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is never read, and each call creates a new handle object rather than
        // reusing one.
        switch (this.kind) {
            case 0:
                return new TransitionKt$rememberTransition$lambda$3$0$$inlined$onDispose$1(this.transition);
            default:
                return new TransitionKt$updateTransition$lambda$1$0$$inlined$onDispose$1(this.transition);
        }
    }
}
