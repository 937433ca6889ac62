/*
 * Acts as a LazyListScope builder: when the lazy list invokes it, it adds wheel picker items built
 * from the captured list, state and key. Mode 0 adds language picker items and casts the state to
 * MutableIntState, so that mode needs a state object of that type. Every other mode adds number
 * picker items with the plain MutableState.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.mivavan.chat.app.ui.common.WheelNumberPickerKt;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Adds wheel picker items to a lazy list.
 */
public final class LazyListContentLambda implements Function1 {
    public final int mode;
    public final List items;
    public final MutableState state;
    /**
     * Passed unchanged as the third argument to both item builders, after the list and the state.
     */
    public final long itemKey;

    public LazyListContentLambda(List list, MutableState mutableState, long j, int i) {
        this.mode = i;
        this.items = list;
        this.state = mutableState;
        this.itemKey = j;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (this.mode) {
            case 0: {
                LazyListScope LazyColumn = (LazyListScope) obj;
                List list = this.items;

                MutableState mutableState = this.state;
                // A state that does not implement MutableIntState throws ClassCastException here.
                return EditProfileDialogsKt.invokeLanguageWheelPickerItems(list, (MutableIntState) mutableState, this.itemKey, LazyColumn);
            }
            default: {
                LazyListScope LazyColumn = (LazyListScope) obj;
                List list = this.items;
                MutableState mutableState = this.state;
                return WheelNumberPickerKt.numberPickerItems(list, mutableState, this.itemKey, LazyColumn);
            }
        }
    }
}
