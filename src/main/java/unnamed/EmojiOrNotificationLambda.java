/*
 * One Function1 class serves two call sites, told apart by kind: kind 0 adds emoji grid items to a
 * LazyGridScope, and kind 1 observes a host lifecycle inside a DisposableEffectScope. Each
 * constructor fixes kind and fills the shared untyped fields with its own argument types. invoke
 * casts those fields back for the matching helper and returns the helper's result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.LifecycleOwner;

import com.mivavan.chat.app.ui.common.UiNotificationHostKt;
import com.mivavan.chat.app.ui.common.emojipicker.EmojiCategory;
import com.mivavan.chat.app.ui.common.emojipicker.EmojiPickerKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EmojiOrNotificationLambda implements Function1 {
    public final int kind;
    /**
     * primary, secondary, callback and activity hold different types per kind: a List, an
     * EmojiCategory, a Function1 and a third MutableState for kind 0; a LifecycleOwner, a
     * SnapshotStateList, a MutableLongState and an Activity for kind 1.
     */
    public final Object primary;
    public final Context context;
    public final Object secondary;
    public final Object callback;
    public final Object activity;
    public final MutableState titleState;
    public final MutableState visibleState;

    /**
     * Sets kind 1, so invoke calls UiNotificationHostKt.observeHostLifecycle and expects a
     * DisposableEffectScope argument.
     */
    public EmojiOrNotificationLambda(LifecycleOwner lifecycleOwner, Context context, SnapshotStateList snapshotStateList, MutableLongState mutableLongState, Activity activity, MutableState mutableState, MutableState mutableState2) {
        this.kind = 1;
        this.primary = lifecycleOwner;
        this.context = context;
        this.secondary = snapshotStateList;
        this.callback = mutableLongState;
        this.activity = activity;
        this.titleState = mutableState;
        this.visibleState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int i = this.kind;
        Object activityValue = this.activity;
        Object callbackValue = this.callback;
        Object secondaryValue = this.secondary;
        Object primaryValue = this.primary;
        // context, titleState and visibleState are read directly by both branches. An argument of
        // the wrong type for the chosen kind throws ClassCastException at its cast.
        switch (i) {
            case 0:
                EmojiCategory category = (EmojiCategory) secondaryValue;
                LazyGridScope addEmojiGridItems = (LazyGridScope) arg;
                return EmojiPickerKt.addEmojiGridItems((List) primaryValue, category, context, (Function1) callbackValue, titleState, visibleState, (MutableState) activityValue, addEmojiGridItems);
            default:
                return UiNotificationHostKt.observeHostLifecycle((LifecycleOwner) primaryValue, context, (SnapshotStateList) secondaryValue, (MutableLongState) callbackValue, (Activity) activityValue, titleState, visibleState, (DisposableEffectScope) arg);
        }
    }

    /**
     * Sets kind 0. The activity field receives the third MutableState here, not an Activity, and
     * the kind 0 branch casts it back accordingly.
     */
    public EmojiOrNotificationLambda(List list, EmojiCategory emojiCategory, Context context, Function1 function1, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 0;
        this.primary = list;
        this.secondary = emojiCategory;
        this.context = context;
        this.callback = function1;
        this.titleState = mutableState;
        this.visibleState = mutableState2;
        this.activity = mutableState3;
    }
}
