/*
 * Packs many unrelated one-argument callbacks into one class: each instance holds a target and a
 * kind number, and invoke casts the target and the argument to the types that kind expects, then
 * runs that branch. Some kinds render collection, map or edit-command entries as strings, some
 * update Compose app-bar, drag, lazy-grid, drawer or drawing state, and some handle disk-cache,
 * reflection or DataStore errors. The kind must match the target given at construction, or the
 * casts throw ClassCastException when invoke runs. Every kind not matched by a numbered branch,
 * including negatives, falls to the final drawer-offset branch.
 */
package unnamed

import android.util.Log
import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.draganddrop.DragAndDropStartDetectorScope
import androidx.compose.foundation.gestures.Drag2DScope
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.lazy.`LazyListKt$rememberLazyListMeasurePolicy$1$1$measuredItemProvider$1`
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResult
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollPosition
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.`BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$1$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandlesKt
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.DrawerDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.TooltipState
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.internal.`BasicTooltipKt$BasicTooltipBox$lambda$4$lambda$3$$inlined$onDispose$1`
import androidx.compose.material3.tokens.FilledTextFieldTokens
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.AndroidPath_androidKt
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.datastore.core.CorruptionException
import coil3.transform.Transformation
import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SessionDataSerializer
import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.User
import com.mivavan.chat.app.ui.banned.AppBannedActivity
import com.mivavan.chat.app.ui.blocked.BlockedListActivity
import com.mivavan.chat.app.ui.chat.ChatEventCallbacks
import com.mivavan.chat.app.ui.chat.openProfileImage
import java.io.IOException
import java.lang.reflect.Method
import java.util.Arrays
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.text.`MatcherMatchResult$groups$1`
import kotlinx.coroutines.internal.ExceptionsConstructorKt
import okhttp3.internal.cache.DiskLruCache
import okio.ForwardingFileSystem
import okio.Path

/**
 * The target is the only stored state and is shared by every call of one instance, so any state a
 * branch changes lives in that target object or in the argument.
 */
class DispatchFunction1(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    // The third argument is ignored.
    constructor(kind: Int, target: Any?, unused: Any?) : this(target, kind)

    /**
     * The when yields each branch's last expression; branches that only act end in Unit so the
     * function always returns a value.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // An element that is the collection itself prints as a marker instead of its own toString,
        // so a collection holding itself does not recurse without end.
        0 -> if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
        1 -> {
            val map = target as AbstractMap<*, *>
            val entry = p1 as Map.Entry<*, *>
            buildString {
                // Key and value get the same self-reference check as kind 0, each compared against
                // the map by identity.
                append(if (entry.key === map) "(this Map)" else entry.key.toString())
                append('=')
                append(if (entry.value === map) "(this Map)" else entry.value.toString())
            }
        }
        2 -> {
            // Attaches cursor handle info to the semantics node: the handle sits at the offset the
            // provider returns, is anchored at its middle and is marked visible.
            val offsetProvider = target as OffsetProvider
            (p1 as SemanticsPropertyReceiver).a(
                SelectionHandlesKt.a,
                SelectionHandleInfo(Handle.Cursor, offsetProvider.a(), SelectionHandleAnchor.Middle, true),
            )
            Unit
        }
        3 -> AppBannedActivity.onUserLoaded(target as AppBannedActivity, p1 as User)
        4 -> {
            val appBarState = target as TopAppBarState
            val scope = p1 as AnimationScope<*, *>
            // The animation's current value is clamped between appBarState.a and 0 before it is
            // stored; for example, with a of -120, a value of -150 stores -120 and 10 stores 0.
            // coerceIn throws if a is above 0, so a must be zero or negative.
            val value = ((scope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat()
            (appBarState.c as SnapshotMutableFloatStateImpl).o(value.coerceIn(appBarState.a, 0f))
            Unit
        }
        5 -> {
            val scope = p1 as AnimationScope<*, *>
            (target as BottomAppBarState).e(((scope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat())
            Unit
        }
        6 -> {
            p1 as DisposableEffectScope
            // The scope is only cast; the branch returns the dispose object that wraps the
            // provider, which a DisposableEffect body must return.
            `BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$1$0$$inlined$onDispose$1`(
                target as BasicTextContextMenuProvider,
            )
        }
        7 -> {
            p1 as DisposableEffectScope
            // Same pattern as kind 6, wrapping the tooltip state in its dispose object.
            `BasicTooltipKt$BasicTooltipBox$lambda$4$lambda$3$$inlined$onDispose$1`(target as TooltipState)
        }
        8 -> BlockedListActivity.onTalkChatClick(target as BlockedListActivity, p1 as TalkChat)
        9 -> (target as ChatEventCallbacks).openProfileImage(p1 as String)
        10 -> DiskLruCache.a(target as DiskLruCache, p1 as IOException)
        11 -> {
            val diskLruCache = target as coil3.disk.DiskLruCache
            val it = p1 as IOException
            // The coil cache only records that its journal has errors; the exception is not
            // inspected.
            diskLruCache.hasJournalErrors = true
            Unit
        }
        12 -> {
            (target as DragAndDropStartDetectorScope).k(((p1 as Offset).a))
            Unit
        }
        13 -> {
            val scope = target as Drag2DScope
            // Only the delta's packed change is forwarded; nothing is returned but Unit.
            val positionChange = (p1 as DragEvent.DragDelta).a
            scope.a(positionChange)
            Unit
        }
        14 -> {
            val current = target as EditCommand
            val it = p1 as EditCommand
            buildString {
                // The command that is identical to the target gets a " > " prefix and every other
                // command three spaces, so in a listed log the current one stands out.
                // Text-carrying commands report only their text length, not the text itself.
                append(if (current === it) " > " else "   ")
                append(
                    when (p1) {
                        is CommitTextCommand -> "CommitTextCommand(text.length=${p1.a.b.length}, newCursorPosition=" +
                            "${p1.b})"
                        is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${p1.a.b.length}, " +
                            "newCursorPosition=${p1.b})"
                        is SetComposingRegionCommand -> p1.toString()
                        is DeleteSurroundingTextCommand -> p1.toString()
                        is DeleteSurroundingTextInCodePointsCommand -> p1.toString()
                        is SetSelectionCommand -> p1.toString()
                        is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                        is BackspaceCommand -> "BackspaceCommand()"
                        is MoveCursorCommand -> "MoveCursorCommand(amount=${p1.a})"
                        is DeleteAllCommand -> "DeleteAllCommand()"
                        else -> "Unknown EditCommand: ${p1::class.simpleName ?: "{anonymous EditCommand}"}"
                    },
                )
            }
        }
        15 -> {
            val method = target as Method
            val exception = p1 as Throwable
            // Calls the reflected method on the exception with no arguments; any failure, whether
            // invocation fails or the result is not a Throwable, gives null instead of throwing.
            runCatching { method.invoke(exception) as Throwable? }.getOrNull()
        }
        16 -> {
            val serializer = target as SessionDataSerializer
            val exception = p1 as CorruptionException
            // Logs the corruption and returns a fresh SessionData in place of the unreadable data,
            // built from serializer.a.a(null) with its other two fields null.
            Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
            SessionData(serializer.a.a(null), null, null)
        }
        17 -> {
            val mutableVector = target as MutableVector<*>
            val placementScope = p1 as Placeable.PlacementScope
            // Only the first c slots are walked, because the backing array can be longer than the
            // element count; each MeasureResult there gets its k call in order. The placement
            // scope is only cast.
            val results = mutableVector.a
            val size = mutableVector.c
            var i = 0
            while (i < size) {
                (results[i] as MeasureResult).k()
                i++
            }
            Unit
        }
        18 -> {
            val fontFamilyResolverImpl = target as FontFamilyResolverImpl
            val typefaceRequest = p1 as TypefaceRequest
            // Resolves a copy of the request whose first field is null and whose other four fields
            // are copied unchanged, and returns the value of the result.
            fontFamilyResolverImpl.b(
                TypefaceRequest(
                    null,
                    typefaceRequest.b,
                    typefaceRequest.c,
                    typefaceRequest.d,
                    typefaceRequest.e,
                ),
            ).value
        }
        // The path goes through onPathResult tagged with the operation name listRecursively.
        19 -> (target as ForwardingFileSystem).onPathResult((p1 as Path), "listRecursively")
        20 -> {
            val intRef = target as Ref.IntRef
            p1 as Transformation
            "${intRef.element++}:${p1.a()}"
        }
        21 -> {
            val drawWithCache = target as IndicatorLineNode
            val scope = p1 as CacheDrawScope
            // Thickness in dp times density gives pixels; for example, 2 dp at density 3 is 6 px.
            val thickness = (drawWithCache.A.d() as Dp).a
            val thicknessPx = scope.density * thickness
            val shapePath = AndroidPath_androidKt.a()
            // Uses the node's own shape z when it is set, otherwise the shape picked from the
            // theme's Shapes by a token, and builds its outline for the current packed size and
            // layout direction.
            val outline = (
                drawWithCache.z
                    ?: ShapesKt.a(
                        CompositionLocalConsumerModifierNodeKt.a(
                            drawWithCache,
                            ShapesKt.a,
                        ) as Shapes,
                        FilledTextFieldTokens.d,
                    )
                ).a(
                scope.a.e(),
                scope.a.layoutDirection,
                scope,
            )
            // Adds the outline to shapePath by its kind; the three branches cover the three
            // Outline subtypes.
            when (outline) {
                is Outline.Rectangle -> androidx.compose.ui.graphics.Path.n(shapePath, outline.a)
                is Outline.Rounded -> androidx.compose.ui.graphics.Path.s(shapePath, outline.a)
                is Outline.Generic -> androidx.compose.ui.graphics.Path.p(shapePath, outline.a)
            }
            // Builds a strip thicknessPx tall along the bottom edge across the full width; for
            // example, a 200 by 56 size with 6 px gives Rect(0, 50, 200, 56).
            val linePath = AndroidPath_androidKt.a()
            // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
            androidx.compose.ui.graphics.Path.n(
                linePath,
                Rect(
                    0f,
                    Float.fromBits((scope.a.e() and 0xffffffffL).toInt()) - thicknessPx,
                    Float.fromBits((scope.a.e() shr 32).toInt()),
                    Float.fromBits((scope.a.e() and 0xffffffffL).toInt()),
                ),
            )
            val allButLine = AndroidPath_androidKt.a()
            // Combines linePath and shapePath with operation 1 and stores the outcome in
            // allButLine.
            allButLine.q(linePath, shapePath, 1)
            // Hands scope.f a kind-27 PairedDispatchFunction1 holding the combined path and the
            // node, and returns whatever f returns.
            scope.f(PairedDispatchFunction1(27, allButLine, drawWithCache))
        }
        22 -> (target as LazyGridSpanLayoutProvider).c(p1 as Int)
        23 -> LazyListMeasuredItemProvider.d(
            target as `LazyListKt$rememberLazyListMeasurePolicy$1$1$measuredItemProvider$1`,
            p1 as Int,
        )
        // With no registry every value is accepted as true; otherwise the registry's a decides.
        24 -> (target as SaveableStateRegistry?)?.a(p1) ?: true
        25 -> {
            val lazyLayoutState = target as LazyStaggeredGridState
            // The incoming scroll is negated here, and the consumed amount is negated back on
            // return, so callers see it in their own direction.
            var delta = -(p1 as Float)
            val measureResultState = lazyLayoutState.d
            var consumedDelta = 0f
            // Scrolling proceeds only in an allowed direction: a negative delta needs d() and a
            // positive one needs b(), while zero passes both tests. Otherwise nothing is consumed
            // and 0 is returned.
            if ((!(delta < 0f) || lazyLayoutState.d()) && (!(delta > 0f) || lazyLayoutState.b())) {
                // More than half a pixel already pending on entry is reported through c as an
                // unexpected state.
                if (!(Math.abs(lazyLayoutState.m) <= 0.5f)) {
                    InlineClassHelperKt.c("entered drag with non-zero pending scroll")
                }
                // Pending scroll m accumulates across calls; a relayout is tried only once its
                // size exceeds 0.5, so sub-pixel deltas wait.
                lazyLayoutState.m += delta
                if (Math.abs(lazyLayoutState.m) > 0.5f) {
                    val pendingDelta = lazyLayoutState.m
                    // Rounds to whole pixels; for example, 2.6 pending becomes 3 and 2.4 becomes
                    // 2.
                    val wholeNumberToConsume = pendingDelta.roundToInt()
                    val measureResultImpl = measureResultState as SnapshotMutableStateImpl<Any?>
                    // Tries to shift the current measure result by those pixels; a null result
                    // means no shifted result was produced.
                    var result = (measureResultImpl.value as LazyStaggeredGridMeasureResult).a(
                        wholeNumberToConsume,
                        !lazyLayoutState.a,
                    )
                    if (result != null) {
                        // When an approach result b exists, it must shift too; if it cannot, the
                        // main result is dropped as well so the two stay in step.
                        val approachResult = lazyLayoutState.b
                        if (approachResult != null) {
                            val it = approachResult.a(wholeNumberToConsume, true)
                            if (it != null) lazyLayoutState.b = it else result = null
                        }
                    }
                    if (result != null) {
                        val hasLookaheadOccurred = lazyLayoutState.a
                        val firstOffsets = result.b
                        val firstIndices = result.a
                        val scrollPos = lazyLayoutState.c
                        val scrollDeltaBetweenPasses = lazyLayoutState.s
                        // Both operands read the same flag, so this branch is never taken.
                        if (!hasLookaheadOccurred && hasLookaheadOccurred) {
                            lazyLayoutState.b = result
                            val snapshot = Snapshot.Companion.a()
                            val readObserver = snapshot?.e()
                            val previousSnapshot = Snapshot.Companion.b(snapshot)
                            try {
                                if (scrollDeltaBetweenPasses.a() && Arrays.equals(firstIndices, scrollPos.b) &&
                                    Arrays.equals(firstOffsets, scrollPos.d)
                                ) {
                                    scrollDeltaBetweenPasses.b()
                                }
                            } finally {
                                Snapshot.Companion.e(snapshot, previousSnapshot, readObserver)
                            }
                        } else {
                            if (hasLookaheadOccurred) {
                                lazyLayoutState.a = true
                            }
                            // Subtracts what the shifted result consumed, leaving only the
                            // remainder pending; for example, 3.4 pending with 3 consumed leaves
                            // 0.4.
                            lazyLayoutState.m -= result.c
                            // Publishes the new result and scroll position. The backward-scroll
                            // flag is true unless the first lane starts at index 0 with an offset
                            // of 0 or less.
                            measureResultImpl.value = result
                            scrollPos.d = firstOffsets
                            (scrollPos.e as SnapshotMutableIntStateImpl).g(
                                LazyStaggeredGridScrollPosition.b(
                                    scrollPos.b,
                                    firstOffsets,
                                ),
                            )
                            (lazyLayoutState.g as SnapshotMutableStateImpl<Any?>).value =
                                firstIndices[0] != 0 || firstOffsets[0] > 0
                            (lazyLayoutState.f as SnapshotMutableStateImpl<Any?>).value = result.f
                            if (hasLookaheadOccurred) {
                                scrollDeltaBetweenPasses.c(result.e, result.k, result.t)
                            }
                        }
                        // Invalidates the observers in q so readers run again, then reports the
                        // consumed amount, pendingDelta minus m, along with the new result.
                        ObservableScopeInvalidator.b(lazyLayoutState.q)
                        lazyLayoutState.f(pendingDelta - lazyLayoutState.m, result)
                    } else {
                        (lazyLayoutState.h)?.e()
                        lazyLayoutState.f(
                            pendingDelta - lazyLayoutState.m,
                            measureResultImpl.value as LazyStaggeredGridMeasureResult,
                        )
                    }
                }
                // A remainder beyond half a pixel is given back: it comes off delta and is
                // cleared, so only the applied part counts as consumed. For example, a delta of 10
                // with 1.2 left over gives 8.8.
                if (!(Math.abs(lazyLayoutState.m) <= 0.5f)) {
                    delta -= lazyLayoutState.m
                    lazyLayoutState.m = 0f
                }
                consumedDelta = delta
            }
            -consumedDelta
        }
        26 -> {
            val layoutNodeDrawScope = target as LayoutNodeDrawScope
            p1 as DrawScope
            // The DrawScope argument is only cast; drawing goes through m2 on the layout-node
            // scope.
            layoutNodeDrawScope.m2()
            Unit
        }
        27 -> (target as `MatcherMatchResult$groups$1`).a(p1 as Int)
        else -> {
            val drawerState = target as DrawerState
            p1 as Density
            // Uses the current offset rounded to whole pixels when it is known, so 12.6 gives 13.
            // While it is NaN, x is 0 if c() is true and otherwise the negated pixel value O0
            // gives for DrawerDefaults.a. y is always 0.
            val currentOffset = (drawerState.c.j as SnapshotMutableFloatStateImpl).a()
            IntOffset(
                x = when {
                    !(currentOffset.isNaN()) -> currentOffset.roundToInt()
                    drawerState.c() -> 0
                    else -> -p1.O0(DrawerDefaults.a)
                },
                y = 0,
            )
        }
    }
}
