/*
 * Wraps a TextFieldSelectionState and two LongRefs as a no-argument action. Ids 0 and 1 call the
 * static h with the state and both refs, while id 2 and every other id call i.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.jvm.internal.Ref

class SelectionStateAction private constructor(
    val caseId: Int,
    val firstRef: Ref.LongRef,
    val secondRef: Ref.LongRef,
    val selectionState: TextFieldSelectionState,
) : Function0<Unit> {
    /**
     * Both secondary constructors store ref in firstRef and ref1 in secondRef. They differ only in
     * where the state sits in the argument list.
     */
    constructor(ref: Ref.LongRef, state: TextFieldSelectionState, ref1: Ref.LongRef, caseId: Int) : this(caseId, ref, ref1, state)

    constructor(ref: Ref.LongRef, ref1: Ref.LongRef, state: TextFieldSelectionState, caseId: Int) : this(caseId, ref, ref1, state)

    override fun invoke() {
        when (caseId) {
            0 -> {
            TextFieldSelectionState.h(
                selectionState,
                firstRef,
                secondRef,
            )
            return
        }
            1 -> {
            TextFieldSelectionState.h(
                selectionState,
                firstRef,
                secondRef,
            )
            return
        }
            2 -> {
            TextFieldSelectionState.i(
                selectionState,
                firstRef,
                secondRef,
            )
            return
        }
            else -> {
            TextFieldSelectionState.i(
                selectionState,
                firstRef,
                secondRef,
            )
            return
        }
        }
    }
}
