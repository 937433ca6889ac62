/*
 * Implements one Function2 that runs one of twenty-seven bodies, chosen by an integer tag, so many
 * small callbacks can share a single class. These include Compose content calls, scroll-delta
 * tracking, filling an array of coroutine contexts, grid slot sizing and building text context
 * menus. Each instance keeps the tag and two captured values. On each call, invoke casts the
 * captures and the two arguments to whatever the chosen body expects. It then returns that body's
 * result, or Unit. A tag paired with captures of the wrong types fails only when invoked, with a
 * ClassCastException at the first cast.
 */
package unnamed

import android.content.Context

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Scroll2DScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridSlots
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.pager.`PagerScrollScopeKt$LazyLayoutScrollScope$1`
import androidx.compose.foundation.pager.PagerStateKt
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.BasicAlertDialogOverrideScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DefaultBasicAlertDialogOverride
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleRowTopAppBarOverrideScope
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposerKt
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserverHolder
import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextRangeKt
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.ui.chat.updateChatDrag
import com.mivavan.chat.app.ui.common.RandoChatColors
import com.mivavan.chat.app.ui.common.randoChatThemeContent
import com.mivavan.chat.app.ui.media.SendGifUiState
import com.mivavan.chat.app.ui.media.SendImageUiState
import com.mivavan.chat.app.ui.media.floatingButton
import com.mivavan.chat.app.ui.media.sendButton
import com.mivavan.chat.app.ui.media.shareFileComponent
import com.mivavan.chat.app.ui.media.updateLoadState
import com.mivavan.chat.app.ui.profile.languageDialogContent
import com.mivavan.chat.app.ui.purchase.RemoveAdsActivity
import com.mivavan.chat.app.ui.report.ReportProfileActivity
import com.mivavan.chat.app.ui.talks.BeforeTalkViewModel
import com.mivavan.chat.app.ui.talks.TalkListCallbacks
import com.mivavan.chat.app.ui.talks.TalkListScreenContent
import com.mivavan.chat.app.ui.talks.TalkListUiState
import com.mivavan.chat.app.ui.talks.beforeTalkContent
import com.mivavan.chat.app.ui.talks.drawSolidActionLabel

import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * Two-argument lambda shared by several call sites; [branch] selects which body runs,
 * with [first] and [second] as its captured values.
 */
public class MultiBranchLambda(val branch: Int, val first: Any, val second: Any) : Function2<Any?, Any?, Any?> {

    /**
     * Alternate constructor that takes the captures first and the tag last; the third parameter is
     * dropped and never stored.
     */
    constructor(first: Any, second: Any, ignored: Int, branch: Int) : this(branch, first, second)

    /**
     * What p1 and p2 mean depends on branch; in the composable branches that use both, p1 is the
     * Composer and p2 is an Int passed on unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (branch) {
            0      -> beforeTalkContent(first as com.mivavan.chat.app.ui.talks.BeforeTalkViewModel, second as kotlin.jvm.functions.Function0<kotlin.Unit>, p1 as androidx.compose.runtime.Composer, p2 as kotlin.Int)
            // Pairs the two captured float states with the two incoming floats and returns
            // whatever updateChatDrag returns rather than Unit.
            1      -> updateChatDrag(first as androidx.compose.runtime.MutableFloatState, second as androidx.compose.runtime.MutableFloatState, p1 as Float, p2 as Float)
            2      -> {
                // Branch 2 appends p2 into a shared array using a shared counter; p1 is ignored.
                first as kotlin.Array<kotlin.coroutines.CoroutineContext>; second as kotlin.jvm.internal.Ref.IntRef; p2 as kotlin.coroutines.CoroutineContext.Element
                // The post-increment writes at the current index and then advances it, so
                // successive calls fill slots 0, 1, 2 in order; with the counter at 3 the element
                // lands in slot 3 and the counter becomes 4. The array must have a slot for every
                // call made.
                first[second.element++] = p2
                Unit
            }

            3      -> {
                // Branches 3 to 5 share one shape: p2 is never read, and the Int handed on comes
                // from RecomposeScopeImplKt.a(1) rather than from the caller.
                first as androidx.compose.foundation.contextmenu.ContextMenuScope; second as androidx.compose.foundation.contextmenu.ContextMenuColors; p1 as androidx.compose.runtime.Composer
                first.a(second, p1, RecomposeScopeImplKt.a(1))
                Unit
            }

            4      -> {
                first as androidx.compose.material3.DefaultBasicAlertDialogOverride; second as androidx.compose.material3.BasicAlertDialogOverrideScope; p1 as androidx.compose.runtime.Composer
                first.a(second, p1, RecomposeScopeImplKt.a(1))
                Unit
            }

            5      -> {
                first as androidx.compose.material3.DefaultSingleRowTopAppBarOverride; second as androidx.compose.material3.SingleRowTopAppBarOverrideScope; p1 as androidx.compose.runtime.Composer
                first.a(second, p1, RecomposeScopeImplKt.a(1))
                Unit
            }

            6      -> {
                // Same shape as branches 3 to 5, but the call goes to a top-level function taking
                // the session and data captures.
                DefaultTextContextMenuDropdownProvider_androidKt.a(first as androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession, second as androidx.compose.foundation.text.contextmenu.data.TextContextMenuData, p1 as androidx.compose.runtime.Composer, RecomposeScopeImplKt.a(1))
                Unit
            }

            7      -> languageDialogContent(first as List<*>, second as androidx.compose.runtime.MutableIntState, p1 as Composer, p2 as Int)
            8      -> shareFileComponent(first as String, second as Function1<*, *>, p1 as Composer, p2 as Int)
            9      -> {
                // Branch 9 takes the remember manager and slot writer as captures and p1 as an Int
                // index; p2 is the value being examined.
                first as androidx.compose.runtime.composer.RememberManager; second as androidx.compose.runtime.composer.gapbuffer.SlotWriter; p1 as Int

                // when takes the first case that matches, so a value matching
                // ReusableRememberObserverHolder is left untouched and never reaches the
                // RememberObserverHolder case; a value matching none of the four types is skipped
                // silently.
                when (p2) {
                    is ComposeNodeLifecycleCallback        -> first.c(p2)
                    is ReusableRememberObserverHolder      -> Unit
                    is RememberObserverHolder              -> {
                        // The slot writer and index are passed to GapComposerKt.d before the
                        // holder is handed to first.g; branch 9's RecomposeScopeImpl case below
                        // follows the same order.
                        GapComposerKt.d(second, p1, p2); first.g(p2)
                    }

                    is androidx.compose.runtime.RecomposeScopeImpl -> {
                        GapComposerKt.d(second, p1, p2); p2.d()
                    }
                }
                Unit
            }

            10     -> {
                // Branch 10 builds LazyGridSlots from the grid cell spec, a horizontal
                // arrangement, the density and the incoming constraints.
                first as GridCells
                second as Arrangement.Horizontal
                p1 as Density
                p2 as Constraints

                val lazyGridSlots = run {
                    // An unbounded maximum width cannot be split into columns, so this case is
                    // reported before maxWidth is used as the container width.
                    if (p2.maxWidth == Constraints.Infinity)
                        InlineClassHelperKt.a("LazyVerticalGrid's width should be bound by parent.")
                    val containerWidth: Int = p2.maxWidth
                    val gridSpacing: Int = p1.O0(second.a())
                    // The cell sizes returned for this width and spacing become an IntArray; sizes
                    // starts zeroed with one entry per cell.
                    val cellsList: IntArray = first.a(p1, containerWidth, gridSpacing).toIntArray()
                    val sizes = IntArray(cellsList.size)
                    // The layout direction is fixed to left-to-right here whatever the locale. The
                    // zeroed sizes array is handed to second.c together with the cell list, and
                    // LazyGridSlots then pairs the two arrays.
                    second.c(p1, containerWidth, cellsList, LayoutDirection.Ltr, sizes)
                    LazyGridSlots(cellsList, sizes)
                }

                lazyGridSlots
            }

            11     -> {
                p2 as Constraints
                val measurePolicy = second as androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
                // Branch 11 wraps the captured item content factory and the subcompose scope in a
                // measure scope. It passes the packed Constraints value straight to the captured
                // policy and returns that policy's result.
                val lazyLayoutMeasureScope = LazyLayoutMeasureScopeImpl(first as LazyLayoutItemContentFactory, p1 as SubcomposeMeasureScope)

                measurePolicy.a(lazyLayoutMeasureScope, p2.value)
            }

            12     -> {
                first as kotlin.jvm.internal.Ref.FloatRef; p1 as Float; p2 as Float
                val scrollScope = second as `PagerScrollScopeKt$LazyLayoutScrollScope$1`
                val density = PagerStateKt.a
                // Branch 12 tracks progress in first; the delta is the new position p1 minus the
                // last one recorded. With 10 recorded and p1 at 25, 15 is offered to the scroll
                // scope, and first grows only by the amount the scope reports back. p2 is unused.
                val initialDisplacement: Float = p1 - first.element
                val consumed: Float = scrollScope.a.e(initialDisplacement)

                first.element += consumed
                Unit
            }

            13     -> randoChatThemeContent(first as androidx.compose.material3.ColorScheme, second as kotlin.jvm.functions.Function2<*, *, *>, p1 as androidx.compose.runtime.Composer, p2 as Int)
            14     -> RemoveAdsActivity.removeAdsContent(first as com.mivavan.chat.app.ui.purchase.RemoveAdsActivity, second as com.mivavan.chat.app.ui.purchase.RemoveAdsActivity, p1 as androidx.compose.runtime.Composer, p2 as Int)
            15     -> ReportProfileActivity.reportProfileContent(first as com.mivavan.chat.app.ui.report.ReportProfileActivity, second as com.mivavan.chat.app.data.entity.TalkChat, p1 as androidx.compose.runtime.Composer, p2 as Int)
            16     -> {
                first as Ref.FloatRef; second as ScrollScope; p1 as Float; p2 as Float
                // Only the consumed part of the delta is added, so if the scroll stops early the
                // next call offers the rest again; with 4 recorded and p1 at 10, offering 6 and
                // consuming 3 leaves first at 7.
                first.element += second.scrollBy(p1 - first.element)
                Unit
            }

            17     -> {
                first as Ref.LongRef; second as Scroll2DScope; p1 as Offset; p2 as Offset
                // Branch 17 follows branch 16 with two-dimensional offsets held as packed Longs.
                // The running value in first is combined with p1's packed value and with second's
                // result; p2 is unused.
                first.element = Offset.g(first.element,
                    second.a(Offset.f(p1.packedValue, first.element)))
                Unit
            }

            18     -> {
                first as Ref.LongRef; second as NestedScrollScope; p1 as Offset; p2 as Offset
                // Same update as branch 17, but the scroll goes through a NestedScrollScope.
                first.element = Offset.g(first.element, second.a(Offset.f(p1.packedValue, first.element)))
                Unit
            }

            19     -> {
                first as SegmentedButtonDefaults; second as Function2<*, *, *>; p1 as Composer
                val segmentedButtonDefaults = SegmentedButtonDefaults
                // p2 is ignored here; the Int argument comes from RecomposeScopeImplKt.a(3073).
                // The local reads the SegmentedButtonDefaults object, but the call goes through
                // the first capture.
                first.b(second, p1, RecomposeScopeImplKt.a(3073))
                Unit
            }

            20     -> floatingButton(first as SendGifUiState, second as Function0<*>, p1 as Composer, p2 as Int)
            21     -> sendButton(first as SendImageUiState, second as Function0<*>, p1 as Composer, p2 as Int)
            // Unlike the composable branches, both call arguments here are Booleans; they are
            // forwarded with the captured key string and state.
            22     -> updateLoadState(first as String, second as androidx.compose.runtime.MutableState<*>, p1 as Boolean, p2 as Boolean)
            23     -> drawSolidActionLabel(first as RandoChatColors, second as String, p1 as Composer, p2 as Int)
            24     -> TalkListScreenContent(first as TalkListUiState, second as TalkListCallbacks, p1 as Composer, p2 as Int)
            25     -> {
                first as TextFieldSelectionManager; second as kotlinx.coroutines.CoroutineScope; p1 as androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope; p2 as Context
                // Branch 25 gathers what the platform text context menu needs from a
                // TextFieldSelectionManager: whether the field is editable, its text (null when no
                // annotated string is present) and the current selection.
                val editable = first.k()
                val annotatedString: AnnotatedString? = first.n()
                val text: String? = annotatedString?.b
                val selection: TextRange? = first.x
                // Map the selection from original to transformed offsets.
                val transformedRange: TextRange? = if (selection != null) {
                    // A TextRange is packed into one Long, with the start in the high 32 bits and
                    // the end in the low 32 bits. A selection from 2 to 5 therefore splits into 2
                    // and 5. Each end is mapped separately, and TextRangeKt.a packs the two
                    // results into a new range.
                    val packed = selection.a
                    val offsetMapping: OffsetMapping = first.b
                    TextRange(TextRangeKt.a(offsetMapping.b((packed shr 32).toInt()), offsetMapping.b((packed and 0xffffffffL).toInt())))
                } else {
                    null
                }
                // A null selection is passed on as a null range. The last argument is built from
                // the manager, the coroutine scope and the context.
                PlatformSelectionBehaviors_androidKt.a(p1, p2, editable, text, transformedRange, first.j,
                    androidx.compose.foundation.text.selection.g(first, second, p2))
                Unit
            }

            else   -> {
                // Every tag not matched above, 26 included, ends up here and gets the cast to
                // TextFieldSelectionState. A mismatched tag therefore fails at this cast, not with
                // a missing-branch error.
                first as TextFieldSelectionState; second as kotlinx.coroutines.CoroutineScope; p1 as androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope; p2 as Context
                val editable = first.o()
                val fieldState: TransformedTextFieldState = first.a
                val text: CharSequence = fieldState.f().c
                // Unlike branch 25, the selection is read as a packed Long from the transformed
                // field state and wrapped in a TextRange as is, with no offset mapping step.
                val selection: Long = fieldState.f().d
                PlatformSelectionBehaviors_androidKt.a(p1, p2, editable, text, TextRange(selection), first.h,
                    androidx.compose.foundation.text.input.internal.selection.a_2(first, second, p2))
                Unit
            }
        }
    }
}
