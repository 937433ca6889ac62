/*
 * A Function0 that calls J on the captured Recomposer when invoked and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Recomposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class RecomposerStartAction implements Function0 {
    /**
     * Both branches read Recomposer.A and then call J, so the result is the same for every value
     * of kind.
     */
    public final int kind;
    public final Recomposer recomposer;

    public RecomposerStartAction(Recomposer recomposer, int kind) {
        this.kind = kind;
        this.recomposer = recomposer;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                MutableStateFlow flow = Recomposer.A;
                this.recomposer.J();
                return unit;
            }
            default: {
                MutableStateFlow flow = Recomposer.A;
                this.recomposer.J();
                return unit;
            }
        }
    }
}
