/*
 * Wraps a write on a Compose AnimationState as a Kotlin Function0: invoke() sets its f field to
 * false and returns Unit.
 */
package unnamed;

import androidx.compose.animation.core.AnimationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationStopAction implements Function0 {
    public final int kind;
    public final AnimationState animationState;

    public AnimationStopAction(int kind, AnimationState animationState) {
        this.kind = kind;
        this.animationState = animationState;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same step, so kind does not change the result.
        switch (this.kind) {
            case 0:
                this.animationState.f = false;
                return Unit.a;
            default:
                this.animationState.f = false;
                return Unit.a;
        }
    }
}
