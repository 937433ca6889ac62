/*
 * A no-argument function over a LazyListState whose result depends on the index given at
 * construction.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;

import com.mivavan.chat.app.ui.common.emojipicker.EmojiPickerKt;

import kotlin.jvm.functions.Function0;

public final class LazyListStateAction implements Function0 {
    public final int caseIndex;
    public final LazyListState listState;

    public LazyListStateAction(LazyListState lazyListState, int i) {
        this.caseIndex = i;
        this.listState = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 returns the emoji picker's canScrollForward result for the list; any other index
        // returns f() of the state's j() value.
        switch (this.caseIndex) {
            case 0:
                return EmojiPickerKt.canScrollForward(this.listState);
            default:
                return this.listState.j().f();
        }
    }
}
