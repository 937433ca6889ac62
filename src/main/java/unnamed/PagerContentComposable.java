/*
 * Restart lambda for a pager composable. It keeps every pager argument from the first call and,
 * when the composer invokes it with a Composer, calls the pager implementation again with those
 * arguments. Both constructors store the same fields but set different modes. The one taking the
 * Modifier first sets mode 0, which calls LazyLayoutPagerKt.a; the one taking the PagerState first
 * sets mode 1, which calls PagerKt.a. Both branches set the lowest bit of the first change mask
 * before updateChangedFlags, but only mode 0 also sends the second mask through it.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerContentComposable implements Function2 {
    public final int mode;
    public final PagerState pagerState;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final PageSize pageSize;
    public final Alignment.Vertical verticalAlignment;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final NestedScrollConnection nestedScrollConnection;
    public final SnapPosition snapPosition;
    public final OverscrollEffect overscrollEffect;
    /**
     * Page content lambda, passed through unchanged.
     */
    public final ComposableLambdaImpl content;
    /**
     * Change mask from the original call; invoke ORs in 1 before use, so a stored 6 is used as 7.
     */
    public final int changedFlags;
    /**
     * Second change mask; mode 0 updates it before use, while mode 1 passes it as stored.
     */
    public final int changedFlags2;

    /**
     * Mode-0 constructor, chosen by argument types when the Modifier comes first; its invoke
     * branch calls LazyLayoutPagerKt.a.
     */
    public PagerContentComposable(Modifier modifier, PagerState pagerState, PaddingValues paddingValues, TargetedFlingBehavior targetedFlingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, PageSize pageSize, NestedScrollConnection nestedScrollConnection, Alignment.Vertical vertical, SnapPosition snapPosition, ComposableLambdaImpl composableLambdaImpl, int changedFlags, int changedFlags2) {
        this.mode = 0;
        Orientation orientation = Orientation.Vertical;
        this.modifier = modifier;
        this.pagerState = pagerState;
        this.contentPadding = paddingValues;
        this.flingBehavior = targetedFlingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.pageSize = pageSize;
        this.nestedScrollConnection = nestedScrollConnection;
        this.verticalAlignment = vertical;
        this.snapPosition = snapPosition;
        this.content = composableLambdaImpl;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        int flags = this.changedFlags;
        switch (mode) {
            case 0: {
                Orientation orientation = Orientation.Vertical;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Setting the lowest bit first means, for example, that a captured mask of 6 is
                // updated as 7.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
                // Arguments follow the callee's parameter order, not the field order, so keep them
                // aligned with LazyLayoutPagerKt.a when editing.
                LazyLayoutPagerKt.a(updatedFlags, updatedFlags2, this.overscrollEffect, this.flingBehavior, this.snapPosition, this.contentPadding, this.pageSize, this.pagerState, composer, this.content, this.verticalAlignment, this.modifier, this.nestedScrollConnection, this.userScrollEnabled);
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Unlike mode 0, the second mask is passed as captured, without
                // updateChangedFlags.
                int flags2 = this.changedFlags2;
                // Same argument order as the mode-0 call, sent to PagerKt.a.
                PagerKt.a(updatedFlags, flags2, this.overscrollEffect, this.flingBehavior, this.snapPosition, this.contentPadding, this.pageSize, this.pagerState, composer, this.content, this.verticalAlignment, this.modifier, this.nestedScrollConnection, this.userScrollEnabled);
                return unit;
            }
        }
    }

    /**
     * Mode-1 constructor, chosen when the PagerState comes first; its invoke branch calls
     * PagerKt.a.
     */
    public PagerContentComposable(PagerState pagerState, Modifier modifier, PaddingValues paddingValues, PageSize pageSize, Alignment.Vertical vertical, TargetedFlingBehavior targetedFlingBehavior, boolean userScrollEnabled, NestedScrollConnection nestedScrollConnection, SnapPosition snapPosition, OverscrollEffect overscrollEffect, ComposableLambdaImpl composableLambdaImpl, int changedFlags, int changedFlags2) {
        this.mode = 1;
        this.pagerState = pagerState;
        this.modifier = modifier;
        this.contentPadding = paddingValues;
        this.pageSize = pageSize;
        this.verticalAlignment = vertical;
        this.flingBehavior = targetedFlingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.nestedScrollConnection = nestedScrollConnection;
        this.snapPosition = snapPosition;
        this.overscrollEffect = overscrollEffect;
        this.content = composableLambdaImpl;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
}
