/*
 * Implements three Function1 callbacks in one class, selected by caseId, sharing an expanded flag
 * and four captured values. Case 0 fills a GraphicsLayerScope from a transition state and animated
 * values. Case 1 handles a tap on a legacy text field by requesting focus or showing the keyboard,
 * then moving the cursor or passing the offset to the selection manager. Every other id moves a
 * text field handle to a position from SelectionHandlesKt and resets two pieces of drag state.
 */
package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionHandlesKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.text.TextRangeKt
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Ref

class TransitionGraphicsLambda private constructor(
    val caseId: Int,
    val expanded: Boolean,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Function1<Any?, Any?> {
    /**
     * Always builds case 0. The two TransitionAnimationState values are read as the scale and
     * alpha sources.
     */
    constructor(
        expanded: Boolean,
        first: MutableTransitionState<*>,
        second: MutableState<*>,
        third: Transition<*>.TransitionAnimationState<*, *>,
        fourth: Transition<*>.TransitionAnimationState<*, *>,
    ) : this(0, expanded, first, second, third, fourth)

    constructor(
        first: Any?,
        second: Any?,
        expanded: Boolean,
        third: Any?,
        fourth: Any?,
        caseId: Int,
    ) : this(caseId, expanded, first, second, third, fourth)

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
            // Graphics layer driven either by the animated states or by the transition's current value
            val currentValue = (first as MutableTransitionState<*>).c
            // When expanded is false, scale and alpha come from the animated states. When it is
            // true, the transition's Boolean picks fixed values. For example, with expanded true
            // and the value false, r and D both get 0.8 and c gets 0.0. With the value true, all
            // three get 1.0.
            val originState = second as MutableState<*>
            val scaleState = third as State<*>
            val alphaState = fourth as State<*>
            val scope = p1 as GraphicsLayerScope
            var scale = 0.8f
            var alpha = 1.0f
            scope.r(
                if (!expanded) (scaleState.value as Number).toFloat()
                else if (currentValue.value as Boolean) 1.0f else 0.8f
            )
            if (!expanded) {
                scale = (scaleState.value as Number).toFloat()
            } else if (currentValue.value as Boolean) {
                scale = 1.0f
            }
            scope.D(scale)
            if (!expanded) {
                alpha = (alphaState.value as Number).toFloat()
            } else if (!(currentValue.value as Boolean)) {
                alpha = 0.0f
            }
            scope.c(alpha)
            scope.P0((originState.value as TransformOrigin).packedValue)
            return Unit
        }
            1 -> {
            val state = first as LegacyTextFieldState
            val requester = second as FocusRequester
            val manager = third as TextFieldSelectionManager
            val mapping = fourth as OffsetMapping
            val offset = p1 as Offset
            // b() is evaluated again after the focus request, so the cursor and selection logic
            // below only runs if it now returns true and expanded is set.
            if (!state.b()) {
                FocusRequester.a(requester)
            } else {
                val keyboardController = state.c
                keyboardController?.show()
            }
            if (state.b() && expanded) {
                if (state.a() != HandleState.Selection) {
                    val proxy = state.d()
                    if (proxy != null) {
                        val position = offset.packedValue
                        val processor = state.d
                        val onValueChange = state.v
                        // Move the cursor to the tapped position
                        val cursor = mapping.a(proxy.b(position, true))
                        onValueChange.invoke(TextFieldValue.a(processor.a, null, TextRangeKt.a(cursor, cursor), 5))
                        // The handle switches to Cursor only when the text is non-empty. For empty
                        // text, k keeps its previous state.
                        if (state.a.a.b.length > 0) {
                            state.k.value = HandleState.Cursor
                        }
                    }
                } else {
                    manager.g(offset)
                }
            }
            return Unit
        }
            else -> {
            val ref = first as Ref.LongRef
            val state = second as TextFieldSelectionState
            val handle = third as Handle
            val ref1 = fourth as Ref.LongRef
            // The new position is computed and stored in ref before F runs, so F and later readers
            // of ref see the same value. ref1 is reset to 0L and x to -1 afterwards.
            ref.element = SelectionHandlesKt.a(state.q(expanded))
            state.F(handle, ref.element)
            ref1.element = 0L
            state.x = -1
            return Unit
        }
        }
    }
}
