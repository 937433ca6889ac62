/*
 * Tracks one press-and-drag on a hold-to-record control. It reports the horizontal slide toward
 * the cancel side as an offset plus a 0–1 progress. Moving past cancelThreshold stops recording as
 * cancelled, while lifting the finger stops it normally. The drag display is always reset to (0,
 * 1) before the function returns.
 */
package com.mivavan.chat.app.ui.chat

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.unit.LayoutDirection

internal suspend fun AwaitPointerEventScope.awaitRecordingDrag(
    onStart: () -> Boolean,
    layoutDirection: LayoutDirection,
    cancelThreshold: Float,
    onDrag: (Float, Float) -> Unit,
    onStop: (Boolean) -> Unit,
) {
    // Wait for any pressed pointer, consumed or not
    var down: PointerInputChange?
    do {
        down = awaitPointerEvent(PointerEventPass.Main).changes.firstOrNull { it.pressed }
    } while (down == null)
    // Later events follow this pointer id.
    val downId = down.id
    var offsetPx = 0f
    // A false result means moves are tracked but never reported, and onStop is not called.
    var recording = onStart()
    do {
        val event = awaitPointerEvent(PointerEventPass.Main)
        // If the tracked pointer is absent, the first change in the event is used instead.
        val change = event.changes.firstOrNull { it.id == downId } ?: event.changes.firstOrNull()
        val released = change == null || !change.pressed
        if (!released && change != null) {
            val delta = change.positionChange().x
            offsetPx += delta
            // Only moving changes are consumed, leaving stationary events to other handlers.
            if (delta != 0f) change.consume()
            if (recording) {
                // Slide distance towards the cancel side, depending on layout direction
                val slide = if (layoutDirection == LayoutDirection.Rtl) offsetPx.coerceAtLeast(0f) else (-offsetPx).coerceAtLeast(0f)
                // With a threshold of 200 and a slide of 50, progress is 1 - 50/200 = 0.75. In LTR
                // that means 50px to the left, giving onDrag(-50, 0.75).
                val progress = (1f - slide / cancelThreshold).coerceIn(0f, 1f)
                onDrag(if (layoutDirection == LayoutDirection.Rtl) slide else -slide, progress)
                // After cancelling, the loop keeps running without reporting until the finger
                // lifts.
                if (slide > cancelThreshold) {
                    onStop(true)
                    onDrag(0f, 1f)
                    recording = false
                }
            }
        } else {
            // onStop(false) only fires if the threshold was never crossed.
            if (recording) onStop(false)
            onDrag(0f, 1f)
            return
        }
    } while (true)
}
