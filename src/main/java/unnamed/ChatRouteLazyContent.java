/*
 * Zero-argument callback that holds seven captured Compose values and forwards them to one of two
 * ChatRouteKt functions. The constructor used sets the variant: the one taking a LazyListState and
 * a CoroutineScope gives 0 and calls onScrollRequested, and the one taking a Density gives 1 and
 * calls onSizeMeasured. Both constructors share the untyped capture fields, so what each field
 * holds depends on the variant.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;

import com.mivavan.chat.app.ui.chat.ChatRouteKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ChatRouteLazyContent implements Function0 {
    public final int variant;
    public final MutableState firstState;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final MutableState secondState;
    public final State extraState;
    public final MutableState thirdState;
    public final Object firstCapture;

    public ChatRouteLazyContent(MutableState mutableState, LazyListState lazyListState, CoroutineScope coroutineScope, MutableState mutableState2, State state, MutableState mutableState3, MutableState mutableState4) {
        this.variant = 0;
        this.firstState = mutableState;
        this.secondCapture = lazyListState;
        this.thirdCapture = coroutineScope;
        this.secondState = mutableState2;
        this.extraState = state;
        this.thirdState = mutableState3;
        this.firstCapture = mutableState4;
    }

    public ChatRouteLazyContent(Density density, MutableIntState mutableIntState, MutableIntState mutableIntState2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableIntState mutableIntState3) {
        this.variant = 1;
        this.firstCapture = density;
        this.secondCapture = mutableIntState;
        this.thirdCapture = mutableIntState2;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        // Here extraState, declared as State, holds a MutableIntState, which is itself a State;
        // the default branch of invoke casts it back to MutableIntState.
        this.extraState = mutableIntState3;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object thirdCapture = this.thirdCapture;
        Object secondCapture = this.secondCapture;
        Object firstCapture = this.firstCapture;
        // Only the first constructor sets variant 0, and every other value reaches the default
        // branch, whose casts expect the objects that the second constructor stores.
        switch (variant) {
            case 0:
                return ChatRouteKt.onScrollRequested(this.firstState, (LazyListState) secondCapture, (CoroutineScope) thirdCapture, this.secondState, this.extraState, this.thirdState, (MutableState) firstCapture);
            default:
                return ChatRouteKt.onSizeMeasured((Density) firstCapture, (MutableIntState) secondCapture, (MutableIntState) thirdCapture, this.firstState, this.secondState, this.thirdState, (MutableIntState) this.extraState);
        }
    }
}
