/*
 * Two constructors fix the mode and fill the same four untyped slots plus a flag; each branch of
 * invoke casts the slots back to the types its constructor stored. Mode 0 passes its four slots,
 * the flag, and the composer and changed-flags arguments straight into TalkListContent. Mode 1 is
 * called once per drag step. It carries state between calls only through the two shared LongRef
 * holders, and it rewrites the text field selection from the handle's new layout position.
 */
package unnamed

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.TextRange

import com.mivavan.chat.app.ui.common.RandoChatColors
import com.mivavan.chat.app.ui.talks.TalkListContent

import kotlin.jvm.internal.Ref

/**
 * Mode 0 recomposes the talk list content; mode 1 moves a text field selection
 * handle by the drag delta and updates the selection.
 */
class SelectionDragLambda : Function2<Any?, Any?, Any?> {
    /**
     * What first to fourth hold depends on which constructor ran; the casts in invoke must follow
     * that constructor's argument order.
     */
    private val mode: Int
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val flag: Boolean

    constructor(
        firstOffset: Ref.LongRef,
        state: TextFieldSelectionState,
        handle: Handle,
        handleDragPosition: Ref.LongRef,
        isStartHandle: Boolean
    ) {
        mode = 1
        first = firstOffset
        second = state
        third = handle
        fourth = handleDragPosition
        flag = isStartHandle
    }

    constructor(
        flag: Boolean,
        colors: RandoChatColors,
        callback: () -> Unit,
        mutableState: MutableState<*>,
        state: State<*>
    ) {
        mode = 0
        this.flag = flag
        first = colors
        second = callback
        third = mutableState
        fourth = state
    }

    override fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        when (mode) {
            0 -> {
                val colors = first as RandoChatColors
                @Suppress("UNCHECKED_CAST")
                val callback = second as () -> Unit
                val mutableState = third as MutableState<*>
                val state = fourth as State<*>
                val composer = firstArg as Composer
                val changed = secondArg as Int
                return TalkListContent(flag, colors, callback, mutableState, state, composer, changed)
            }
            else -> {
                val firstOffset = first as Ref.LongRef
                val state = second as TextFieldSelectionState
                val handle = third as Handle
                val handleDragPosition = fourth as Ref.LongRef
                val dragOffset = secondArg as Offset

                // firstOffset is replaced by combining its previous packed value with this step's
                // packed drag offset, so it keeps state across successive calls.
                firstOffset.element = Offset.g(
                    firstOffset.element,
                    dragOffset.packedValue
                )

                val textToolbarState = state.b
                val textFieldState = state.a
                val value = textToolbarState.c()

                // When c() returns null, no handle is moved and no selection is changed, but Unit
                // is still returned.
                if (value != null) {
                    val multiParagraph = value.b
                    state.F(
                        handle,
                        Offset.g(
                            handleDragPosition.element,
                            firstOffset.element
                        )
                    )

                    val selectionStart: Int
                    val selectionEnd: Int
                    val isStartHandle = flag

                    // The packed selection keeps the start in the high 32 bits and the end in the
                    // low 32 bits; for example, a packed value of (3 shl 32) or 7 gives start 3
                    // and end 7. Only the side belonging to the dragged handle comes from the
                    // layout position.
                    if (isStartHandle) {
                        selectionStart = multiParagraph.g(state.p())
                        selectionEnd = (textFieldState.f().d and 4294967295L).toInt()
                    } else {
                        val start = (textFieldState.f().d shr 32).toInt()
                        selectionEnd = multiParagraph.g(state.p())
                        selectionStart = start
                    }

                    // Captured before G runs, so the write-back test compares the selection from
                    // before this drag step with the proposed one.
                    val originalSelection = textFieldState.f().d
                    val newSelection = state.G(
                        textFieldState.f(),
                        selectionStart,
                        selectionEnd,
                        isStartHandle,
                        SelectionAdjustment.e,
                        false,
                        false,
                        HapticFeedbackType(9)
                    )

                    // The new range is written back only when this test on the old and new packed
                    // ranges passes; otherwise the text field state stays unchanged for this step.
                    if (TextRange.d(originalSelection) || !TextRange.d(newSelection)) {
                        textFieldState.m(newSelection)
                    }
                }
                // Both outcomes return Unit, so the caller cannot tell whether the selection
                // moved.
                return Unit
            }
        }
    }
}
