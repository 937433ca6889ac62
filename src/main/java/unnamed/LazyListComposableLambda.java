/*
 * Replays one of three composable calls from captured arguments when invoked with a Composer and
 * an int. Kind 0 is set by the first constructor and forwards a chat view model, callbacks, a
 * selection set, a selection callback, a flag and four actions to ChatRouteKt.restartChatRoute.
 * The second constructor serves kind 1 and any other kind, passing modifier, list state, padding,
 * arrangement, alignment, fling behavior, flag, overscroll effect and a content lambda to
 * LazyDslKt.a or LazyDslKt.b. The fields are shared Object slots whose names fit only the kind 0
 * use, and each branch casts them back to the types its constructor stored.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.mivavan.chat.app.ui.chat.ChatEventCallbacks;
import com.mivavan.chat.app.ui.chat.ChatRouteKt;
import com.mivavan.chat.app.ui.chat.ChatViewModel;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListComposableLambda implements Function2 {
    public final int kind;
    /**
     * Holds the ChatViewModel for kind 0 and the Modifier for every other kind.
     */
    public final Object viewModel;
    /**
     * Holds ChatEventCallbacks for kind 0 and LazyListState otherwise.
     */
    public final Object callbacks;
    /**
     * Holds the selection Set for kind 0 and PaddingValues otherwise.
     */
    public final Object selection;
    /**
     * Holds a Function0 for kind 0, a vertical arrangement for kind 1, and a horizontal
     * arrangement for other kinds.
     */
    public final Object onPrimaryAction;
    /**
     * Holds a Function0 for kind 0, a horizontal alignment for kind 1, and a vertical alignment
     * for other kinds.
     */
    public final Object onSecondaryAction;
    /**
     * Holds a Function0 for kind 0 and a FlingBehavior otherwise.
     */
    public final Object onTertiaryAction;
    public final boolean enabled;
    /**
     * Holds a Function0 for kind 0 and an OverscrollEffect otherwise.
     */
    public final Object onQuaternaryAction;
    public final Function1 onSelect;
    /**
     * changed has 0x1 ORed in and is refreshed before the lazy-list calls, but it goes raw to
     * restartChatRoute; changedBits passes through as stored in every branch.
     */
    public final int changed;
    public final int changedBits;

    /**
     * Fixes kind at 0. The arguments reach restartChatRoute in this same order, followed by the
     * Composer and the int from invoke.
     */
    public LazyListComposableLambda(final ChatViewModel viewModel, final ChatEventCallbacks callbacks, final Set selection, final Function1 onSelect, final boolean enabled, final Function0 onPrimaryAction, final Function0 onSecondaryAction, final Function0 onTertiaryAction, final Function0 onQuaternaryAction, final int changed, final int changedBits) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.selection = selection;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
        this.onQuaternaryAction = onQuaternaryAction;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * The caller chooses kind: 1 routes to LazyDslKt.a and any other value routes to LazyDslKt.b.
     * The two Object parameters must match that choice, meaning a vertical arrangement and
     * horizontal alignment for kind 1, or a horizontal arrangement and vertical alignment
     * otherwise. kind must not be 0, because that branch casts the first slot to ChatViewModel.
     */
    public LazyListComposableLambda(final Modifier modifier, final LazyListState lazyListState, final PaddingValues paddingValues, final Object onPrimaryAction, final Object onSecondaryAction, final FlingBehavior flingBehavior, final boolean enabled, final OverscrollEffect onQuaternaryAction, final Function1 onSelect, final int changed, final int changedBits, final int kind) {
        this.kind = kind;
        this.viewModel = modifier;
        this.callbacks = lazyListState;
        this.selection = paddingValues;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = flingBehavior;
        this.enabled = enabled;
        this.onQuaternaryAction = onQuaternaryAction;
        this.onSelect = onSelect;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        switch (this.kind) {
            default: {
                final Composer composerArg = (Composer)value;
                ((Number)value2).intValue();
                // Bit 0 is forced on before updateChangedFlags, so a stored mask of 0x10 becomes
                // 0x11 first.
                final int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                final Modifier modifier = (Modifier)this.viewModel;
                final LazyListState lazyListState = (LazyListState)this.callbacks;
                final PaddingValues paddingValues = (PaddingValues)this.selection;
                final Arrangement.Horizontal horizontal = (Arrangement.Horizontal)this.onPrimaryAction;
                final Alignment.Vertical vertical = (Alignment.Vertical)this.onSecondaryAction;
                final FlingBehavior flingBehavior = (FlingBehavior)this.onTertiaryAction;
                final boolean enabled = this.enabled;
                final OverscrollEffect onQuaternaryAction = (OverscrollEffect)this.onQuaternaryAction;
                final Function1 onSelect = this.onSelect;
                final Composer composer = composerArg;
                final int updatedChanged2 = updatedChanged;
                final int changed = this.changedBits;
                final OverscrollEffect overscrollEffect = onQuaternaryAction;
                final boolean flag = enabled;
                final FlingBehavior flingBehavior2 = flingBehavior;
                final Alignment.Vertical vertical2 = vertical;
                final Arrangement.Horizontal horizontal2 = horizontal;
                final PaddingValues paddingValues2 = paddingValues;
                final LazyListState lazyListState2 = lazyListState;
                final Modifier modifier2 = modifier;
                final Function1 function0 = onSelect;
                final int changedBits = changed;
                final int rowChanged = updatedChanged2;
                final Composer rowComposer = composer;
                // Arguments follow the stored slot order, with the Composer and the refreshed mask
                // placed before changedBits.
                LazyDslKt.b(modifier2, lazyListState2, paddingValues2, horizontal2, vertical2, flingBehavior2, flag, overscrollEffect, function0, rowComposer, rowChanged, changedBits);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer)value;
                ((Number)value2).intValue();
                final int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                final Modifier modifier = (Modifier)this.viewModel;
                final LazyListState lazyListState = (LazyListState)this.callbacks;
                final PaddingValues paddingValues = (PaddingValues)this.selection;
                final Arrangement.Vertical vertical = (Arrangement.Vertical)this.onPrimaryAction;
                final Alignment.Horizontal horizontal = (Alignment.Horizontal)this.onSecondaryAction;
                final FlingBehavior flingBehavior = (FlingBehavior)this.onTertiaryAction;
                final OverscrollEffect overscrollEffect = (OverscrollEffect)this.onQuaternaryAction;
                // Same argument order and mask refresh as the default branch; only the arrangement
                // and alignment types differ.
                LazyDslKt.a(modifier, lazyListState, paddingValues, vertical, horizontal, flingBehavior, this.enabled, overscrollEffect, this.onSelect, composer, updatedChanged, this.changedBits);
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer routeComposer = (Composer)value;
                // Unlike the lazy-list branches, this one keeps the incoming int and forwards it,
                // and it passes the stored changed mask without the 0x1 refresh.
                final int routeChanged = ((Number)value2).intValue();
                final ChatViewModel modifier2 = (ChatViewModel)this.viewModel;
                final ChatEventCallbacks chatEventCallbacks = (ChatEventCallbacks)this.callbacks;
                final Set set = (Set)this.selection;
                final Function0 id = (Function0)this.onPrimaryAction;
                final Function0 function2 = (Function0)this.onSecondaryAction;
                final Function0 function3 = (Function0)this.onTertiaryAction;
                final boolean enabled2 = this.enabled;
                final Function0 function4 = (Function0)this.onQuaternaryAction;
                final Function1 function5 = this.onSelect;
                final int changed2 = this.changed;
                final int changedBits2 = this.changedBits;
                // Returns whatever restartChatRoute returns, rather than Unit.INSTANCE.
                return ChatRouteKt.restartChatRoute(modifier2, chatEventCallbacks, set, function5, enabled2, id, function2, function3, function4, changed2, changedBits2, routeComposer, routeChanged);
            }
        }
    }
}
