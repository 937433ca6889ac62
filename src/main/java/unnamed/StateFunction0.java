/*
 * Binds one MutableState to one of thirty no-argument actions, letting many Compose screens share
 * a single Function0 class for their show, hide, open, close and confirm callbacks. Most selectors
 * hand the state to a screen-level helper and return its result; a few instead read the state's
 * value and build or fetch a lazy-layout object from it. The state reference and the selector are
 * fixed at construction, so every call on one instance touches the same state.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.mivavan.chat.app.ui.common.emojipicker.EmojiPickerKt;
import com.mivavan.chat.app.ui.profile.EditProfileComponentsKt;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;
import com.mivavan.chat.app.ui.register.RegisterRouteKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsRouteKt;
import com.mivavan.chat.app.ui.settings.CustomSettingsScreenKt;
import com.mivavan.chat.app.ui.talks.TalkListDialogsKt;
import com.mivavan.chat.app.ui.talks.TalkListRouteKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateFunction0 implements Function0 {
    /**
     * Picks the action; 29 and any value outside 0 to 28 fall to clearSelection in the default
     * branch.
     */
    public final int $switch_field;

    /**
     * Shared target of every branch; for selectors 11 to 14 its value must hold the type that
     * branch casts to, or a ClassCastException follows.
     */
    public final MutableState state;

    @Override
    public final Object invoke() {
        switch ($switch_field) {
            case 0 -> {
                return CustomSettingsRouteKt.showDialog(state);
            }
            case 1 -> {
                return CustomSettingsRouteKt.hideDialog(state);
            }
            case 2 -> {
                return CustomSettingsScreenKt.expandMenu(state);
            }
            case 3 -> {
                return CustomSettingsScreenKt.collapseMenu(state);
            }
            case 4 -> {
                return EditProfileComponentsKt.toggleExpanded(state);
            }
            case 5 -> {
                return EditProfileDialogsKt.openPicker(state);
            }
            case 6 -> {
                return EditProfileDialogsKt.closePicker(state);
            }
            case 7 -> {
                return EditProfileDialogsKt.confirmSelection(state);
            }
            case 8 -> {
                return EditProfileDialogsKt.cancelSelection(state);
            }
            case 9 -> {
                return EditProfileDialogsKt.dismissDialog(state);
            }
            case 10 -> {
                return EmojiPickerKt.dismissPicker(state);
            }
            case 11 -> {
                // Builds a new interval content from the Function1 currently held in the state, so
                // each call returns a fresh object rather than a cached one.
                return new LazyGridIntervalContent((Function1) state.getValue());
            }
            case 12 -> {
                // Reads a Function0 from the state and calls it at once, returning the provider it
                // yields.
                return (LazyLayoutItemProvider) ((Function0) state.getValue()).invoke();
            }
            case 13 -> {
                // Same pattern as selector 11, but for lazy lists instead of grids.
                return new LazyListIntervalContent((Function1) state.getValue());
            }
            case 14 -> {
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) state.getValue();
                // A null value goes to InlineClassHelperKt.d and BounceEasingAdapter.throwNothing;
                // null is returned only if control gets past both.
                if (layoutCoordinates == null) {
                    InlineClassHelperKt.d("Required value was null.");
                    BounceEasingAdapter.throwNothing();
                    layoutCoordinates = null;
                }
                return layoutCoordinates;
            }
            case 15 -> {
                return RegisterRouteKt.showTerms(state);
            }
            case 16 -> {
                return RegisterRouteKt.hideTerms(state);
            }
            case 17 -> {
                return RegisterRouteKt.showPrivacy(state);
            }
            case 18 -> {
                return TalkListDialogsKt.dismissDialog(state);
            }
            case 19 -> {
                return TalkListDialogsKt.confirmDialog(state);
            }
            case 20 -> {
                return TalkListDialogsKt.cancelDialog(state);
            }
            case 21 -> {
                return TalkListRouteKt.openMenu(state);
            }
            case 22 -> {
                return TalkListRouteKt.closeMenu(state);
            }
            case 23 -> {
                return TalkListRouteKt.openFilter(state);
            }
            case 24 -> {
                return TalkListRouteKt.closeFilter(state);
            }
            case 25 -> {
                return TalkListRouteKt.openSearch(state);
            }
            case 26 -> {
                return TalkListRouteKt.closeSearch(state);
            }
            case 27 -> {
                return TalkListRouteKt.openDeleteDialog(state);
            }
            case 28 -> {
                return TalkListRouteKt.closeDeleteDialog(state);
            }
            // The default also catches mistakes: a selector of 30 or -1 clears the selection
            // instead of failing.
            default -> {
                return TalkListRouteKt.clearSelection(state);
            }
        }
    }

    public StateFunction0(MutableState mutableState, int i) {
        this.$switch_field = i;
        this.state = mutableState;
    }
}
