/*
 * Implements many small two-argument callbacks in one class. The constructor stores a caseId and
 * up to three captured values in third, second and first. invoke switches on caseId, casts the
 * captured values and its two call arguments to the types that branch needs, and then either
 * forwards them to a screen-level function or runs the logic inline. Most branches receive a
 * Composer as p1 and an Int flags word as p2. A few take two Booleans, two Ints, a Float, or a
 * pointer change with an Offset. The constructor and caseId must match the casts of the chosen
 * branch, because a mismatch only shows up as a ClassCastException when invoke runs.
 */
package unnamed

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxWithConstraintsKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.BadgeKt
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontFamily
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.User
import com.mivavan.chat.app.ui.blocked.BlockedListRouteKt
import com.mivavan.chat.app.ui.blocked.BlockedListUiState
import com.mivavan.chat.app.ui.chat.ChatDialogsKt
import com.mivavan.chat.app.ui.chat.ChatEventCallbacks
import com.mivavan.chat.app.ui.chat.ChatRouteKt
import com.mivavan.chat.app.ui.chat.ChatScreenKt
import com.mivavan.chat.app.ui.chat.ChatUiActions
import com.mivavan.chat.app.ui.common.RandoChatColors
import com.mivavan.chat.app.ui.common.emojipicker.EmojiPickerKt
import com.mivavan.chat.app.ui.media.FileShareScreenKt
import com.mivavan.chat.app.ui.media.FileShareUiState
import com.mivavan.chat.app.ui.media.SendGifRouteKt
import com.mivavan.chat.app.ui.media.SendGifUiState
import com.mivavan.chat.app.ui.media.SingleTouchImageScreenKt
import com.mivavan.chat.app.ui.media.SingleTouchImageUiState
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt
import com.mivavan.chat.app.ui.profile.GenderDialogState
import com.mivavan.chat.app.ui.register.RegisterDialogsKt
import com.mivavan.chat.app.ui.talks.TalkListCallbacks
import com.mivavan.chat.app.ui.talks.TalkListRouteKt
import com.mivavan.chat.app.ui.talks.TalkListRowsKt
import com.mivavan.chat.app.ui.talks.TalkListScreenKt
import com.mivavan.chat.app.ui.talks.TalkListUiState
import com.mivavan.chat.app.ui.talks.TalkListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * caseId picks the branch in invoke. third, second and first hold the captured values, and their
 * meaning and type depend entirely on that branch, so the fields only make sense together with
 * caseId.
 */
class ComposeLambdaDispatcher private constructor(
    val caseId: Int,
    val third: Any?,
    val second: Any?,
    val first: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Always builds case 12. Each state parameter lands in the field of the same name, and case 12
     * passes them on in first, second, third order.
     */
    constructor(first: MutableState<*>, second: MutableState<*>, third: MutableState<*>) : this(12, third, second, first)

    /**
     * Always builds case 1. third becomes the first argument of BadgeKt.b and first becomes its
     * third argument.
     */
    constructor(third: ComposableLambdaImpl, second: Modifier, first: ComposableLambdaImpl, flags: Int) : this(1, third, second, first)

    /**
     * Stores content in third and modifier in second, which matches the Modifier and
     * ComposableLambdaImpl casts of cases 0, 3 and 7.
     */
    constructor(modifier: Modifier, first: Any?, content: ComposableLambdaImpl, flags: Int, caseId: Int) : this(caseId, content, modifier, first)

    /**
     * Places state in first and keeps second and third by name. caseId must name a branch that
     * casts first to a MutableState, as 0, 5, 9, 12, 16 and 17 do.
     */
    constructor(second: Any?, third: Any?, state: MutableState<*>, caseId: Int) : this(caseId, third, second, state)

    /**
     * General form: each parameter goes to the field of the same name, and caseId is stored as
     * given.
     */
    constructor(second: Any?, first: Any?, third: Any?, caseId: Int) : this(caseId, third, second, first)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch casts p1 and p2 itself, so the expected argument types differ per caseId,
        // and wrong types raise ClassCastException.
        when (caseId) {
            0 -> {
            // Box layout node whose position is reported to the given state
            val modifier = second as Modifier
            val state = first as MutableState<*>
            val content = third as ComposableLambdaImpl
            val composer = p1 as Composer
            val changed = p2 as Int
            // changed packs flags in its low bits. For example, changed = 2 gives the arguments 0
            // and false, while changed = 3 gives 1 and true. When s returns false, the whole
            // node-building path is skipped and only L is called.
            if (composer.s(changed and 1, (changed and 3) != 2)) {
                var onPositioned = composer.C()
                // A new GloballyPositionedCallback bound to state with case 0 is built and passed
                // to t only when C yields Composer.Empty. Any other object C returns is used as
                // the callback as it is.
                if (onPositioned === Composer.Empty) {
                    onPositioned = GloballyPositionedCallback(state, 0)
                    composer.t(onPositioned)
                }
                val positionedModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(
                    modifier,
                    onPositioned as Function1<*, *>,
                )
                val policy = BoxKt.d(Alignment.Companion.a, true)
                val hashCode = composer.o().hashCode()
                val localMap = composer.q()
                val materialized = ComposedModifierKt.d(composer, positionedModifier)
                val constructor = ComposeUiNode.Companion.b
                if (composer.k() == null) {
                    ComposablesKt.a()
                    throw NullPointerException()
                }
                composer.I()
                // g() decides between K with the node constructor and r. Either way, the Updater
                // calls below then write the policy, local map, hash and materialized modifier
                // through the ComposeUiNode setters.
                if (composer.g()) {
                    composer.K(constructor)
                } else {
                    composer.r()
                }
                Updater.b(composer, policy, ComposeUiNode.Companion.f)
                Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                Updater.b(composer, hashCode, ComposeUiNode.Companion.g)
                Updater.a(composer, ComposeUiNode.Companion.h)
                Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                // content runs with a zero flags word after the Updater writes and before v.
                content.invoke(composer, 0)
                composer.v()
            } else {
                composer.L()
            }
            return Unit
        }
            1 -> {
            val content = third as ComposableLambdaImpl
            val modifier = second as Modifier
            val badge = first as ComposableLambdaImpl
            val composer = p1 as Composer
            // Only p1 is read here. The flags passed on come from RecomposeScopeImplKt.a, not from
            // p2.
            BadgeKt.b(content, modifier, badge, composer, RecomposeScopeImplKt.a(391))
            return Unit
        }
            // Forwarding branches reorder the fields as second, first, third, then append p1 and
            // p2. Cases 16 and 17 instead use second, third, first.
            2 -> return BlockedListRouteKt.blockedListRouteContentLambda(
            
            second as BlockedListUiState,
            
            first as kotlin.jvm.functions.Function0<Unit>,
            
            third as kotlin.jvm.functions.Function1<Any?, Unit>,
            
            p1 as Composer,
            
            p2 as Int,
        )
            3 -> {
            val modifier = second as Modifier
            val alignment = first as Alignment
            val composableLambdaImpl = third as ComposableLambdaImpl
            val composer = p1 as Composer
            BoxWithConstraintsKt.a(modifier, alignment, composableLambdaImpl, composer, RecomposeScopeImplKt.a(3073))
            return Unit
        }
            4 -> return ChatDialogsKt.talkDetailRowContentLambda(
            
            second as String,
            
            first as FontFamily,
            
            third as String,
            
            p1 as Composer,
            
            p2 as Int,
        )
            // Here p1 and p2 are Booleans, so this callback is not called with a Composer.
            5 -> return ChatRouteKt.chatRouteContentLambda(
            
            second as ChatEventCallbacks,
            
            first as MutableState<*>,
            
            third as MutableState<*>,
            
            p1 as Boolean,
            
            p2 as Boolean,
        )
            6 -> return ChatScreenKt.reactionListLambda(
            
            second as MessageChat,
            
            first as String,
            
            third as ChatUiActions,
            
            p1 as Composer,
            
            p2 as Int,
        )
            7 -> {
            val modifier = second as Modifier
            val selectionManager = first as TextFieldSelectionManager
            val composableLambdaImpl = third as ComposableLambdaImpl
            val composer = p1 as Composer
            CoreTextFieldKt.b(modifier, selectionManager, composableLambdaImpl, composer, RecomposeScopeImplKt.a(385))
            return Unit
        }
            8 -> return EditProfileDialogsKt.editProfileDialogsChipsLambda(
            
            second as List<*>,
            
            first as SnapshotStateList<*>,
            
            third as SelectableChipColors,
            
            p1 as Composer,
            
            p2 as Int,
        )
            9 -> return EditProfileDialogsKt.editProfileDialogsGenderLambda(
            
            second as GenderDialogState,
            
            first as MutableState<*>,
            
            third as String,
            
            p1 as Composer,
            
            p2 as Int,
        )
            10 -> return EmojiPickerKt.emojiGridLambda(
            
            second as List<*>,
            
            first as kotlin.jvm.functions.Function1<Any?, Unit>,
            
            third as kotlin.jvm.functions.Function0<Unit>,
            
            p1 as Composer,
            
            p2 as Int,
        )
            11 -> return FileShareScreenKt.fileShareScreenTopAppBarContentLambda(
            
            second as FileShareUiState,
            
            first as kotlin.jvm.functions.Function0<Unit>,
            
            third as kotlin.jvm.functions.Function0<Unit>,
            
            p1 as Composer,
            
            p2 as Int,
        )
            12 -> return RegisterDialogsKt.registerDialogsLambda(
            
            first as MutableState<*>,
            
            second as MutableState<*>,
            
            third as MutableState<*>,
            
            p1 as Composer,
            
            p2 as Int,
        )
            13 -> {
            val ref = second as Ref.FloatRef
            val scrollingLogic = first as ScrollingLogic
            val scope = third as NestedScrollScope
            // p1 is a Float amount, and ref.element is the part of it already handled across
            // earlier calls.
            val value = p1 as Float
            // Scroll by the part not yet applied and record what was consumed
            val consumed = scrollingLogic.f(scrollingLogic.i(scope.a(scrollingLogic.j(scrollingLogic.f(value - ref.element)))))
            // Example: with value 10 and ref.element 4, the chain receives 6, and whatever it
            // returns is added, so ref.element keeps the running total.
            ref.element += consumed
            return Unit
        }
            14 -> return SendGifRouteKt.sendGifRouteLambda(
            
            second as SendGifUiState,
            
            first as kotlin.jvm.functions.Function0<Unit>,
            
            third as kotlin.jvm.functions.Function0<Unit>,
            
            p1 as Composer,
            
            p2 as Int,
        )
            15 -> return SingleTouchImageScreenKt.singleTouchImageScreenTopBarContentLambda(
            
            second as kotlin.jvm.functions.Function0<Unit>,
            
            first as SingleTouchImageUiState,
            
            third as kotlin.jvm.functions.Function0<Unit>,
            
            p1 as Composer,
            
            p2 as Int,
        )
            // Both p1 and p2 are Ints in this branch, and first, a MutableState, goes last.
            16 -> return TalkListRouteKt.talkListRouteLambda(
            
            second as User,
            
            third as TalkListViewModel,
            
            first as MutableState<*>,
            
            p1 as Int,
            
            p2 as Int,
        )
            17 -> return TalkListRowsKt.newMessagesHintContentLambda(
            
            second as CoroutineScope,
            
            third as LazyListState,
            
            first as MutableState<*>,
            
            p1 as Composer,
            
            p2 as Int,
        )
            18 -> return TalkListScreenKt.talkListFabLambda(
            
            second as TalkListUiState,
            
            first as TalkListCallbacks,
            
            third as RandoChatColors,
            
            p1 as Composer,
            
            p2 as Int,
        )
            else -> {
            // Handles every caseId outside 0 to 18. p1 is a PointerInputChange and p2 is an
            // Offset.
            val ref = second as Ref.LongRef
            val state = first as TextFieldSelectionState
            val ref1 = third as Ref.LongRef
            val change = p1 as PointerInputChange
            val offset = p2 as Offset
            // ref accumulates across calls: its packed value is replaced by Offset.g of itself and
            // the new offset. Offset.g of ref1 and that total is then what F receives for the
            // cursor handle.
            ref.element = Offset.g(ref.element, offset.packedValue)
            val total = ref.element
            state.F(Handle.Cursor, Offset.g(ref1.element, total))
            // Only when w accepts the value from p() is the change passed to a(), and the haptic
            // handler, if present, is called with 9.
            if (state.w(state.p())) {
                change.a()
                val hapticFeedback = state.k
                hapticFeedback?.a(9)
            }
            return Unit
        }
        }
    }
}
