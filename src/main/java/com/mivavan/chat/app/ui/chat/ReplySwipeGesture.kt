/*
 * Handles a horizontal swipe-to-reply on a message. It writes the clamped drag offset and an armed
 * flag into caller-owned state. A gesture first has to pass the touch slop in the swipeSign
 * direction more than vertically, or the function stops without replying. onReply runs only if the
 * swipe is still armed when the loop ends. Both states are then reset to 0 and false.
 */
package com.mivavan.chat.app.ui.chat

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import kotlin.math.abs

internal suspend fun AwaitPointerEventScope.awaitReplySwipe(
    swipeStartSlopPx: Float,
    swipeSign: Float,
    direction: ReplySwipeDirection,
    maxOffsetPx: Float,
    thresholdPx: Float,
    haptics: HapticFeedback,
    onReply: () -> Unit,
    armed: MutableState<Boolean>,
    offsetPx: MutableFloatState,
) {
    // The larger of the system slop and the caller's slop is used for every direction check.
    val fullTouchSlop = maxOf(viewConfiguration.touchSlop, swipeStartSlopPx)
    armed.value = false
    var horizontal = false
    var totalX = 0f
    var totalY = 0f
    do {
        val event = awaitPointerEvent(PointerEventPass.Main)
        // An event with no changes ends the gesture like a release.
        val change = event.changes.firstOrNull() ?: break
        if (!change.pressed) break
        val delta = change.positionChange()
        if (!horizontal) {
            // Decide whether this gesture is a reply swipe before tracking the offset
            totalX += delta.x
            totalY += delta.y
            // A positive directionalX means movement in the swipeSign direction.
            val directionalX = swipeSign * totalX
            val vertical = abs(totalY) > fullTouchSlop && abs(totalY) >= abs(totalX)
            val wrongDirection = directionalX < -fullTouchSlop && abs(totalX) > abs(totalY)
            // Leaving here leaves armed false, so onReply is never called.
            if (vertical || wrongDirection) break
            if (directionalX > fullTouchSlop && abs(totalX) > abs(totalY)) {
                horizontal = true
            } else {
                // Below the slop, offset and armed are left untouched while waiting for more
                // movement.
                continue
            }
        } else {
            // Once locked horizontal, vertical movement is ignored.
            totalX += delta.x
        }
        // The clamp uses direction, not swipeSign, and totalX still includes the slop distance.
        // For example, with Right and a maxOffsetPx of 120, a totalX of 150 gives 120.
        val next = when (direction) {
            ReplySwipeDirection.Right -> totalX.coerceAtLeast(0f).coerceAtMost(maxOffsetPx)
            else -> totalX.coerceAtMost(0f).coerceAtLeast(-maxOffsetPx)
        }
        offsetPx.floatValue = next
        if (next != 0f) change.consume()
        val shouldArm = abs(next) >= thresholdPx
        // Haptic feedback fires only on the transition into armed, not on every event past the
        // threshold.
        if (shouldArm && !armed.value) {
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        }
        // Dragging back under thresholdPx disarms, so release there sends no reply.
        armed.value = shouldArm
    } while (true)
    // Either a release or an empty event brings control here.
    if (armed.value) onReply()
    offsetPx.floatValue = 0f
    armed.value = false
}
