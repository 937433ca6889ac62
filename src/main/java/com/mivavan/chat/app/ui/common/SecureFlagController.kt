package com.mivavan.chat.app.ui.common

import android.view.Window
import android.view.WindowManager
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger

private val secureFlagLock = Any()
/**
 * Weak keys let a destroyed Window and its counter be collected; the single lock keeps each count
 * change and its flag change together.
 */
private val secureFlagCounters = WeakHashMap<Window, AtomicInteger>()

/**
 * Decrements active secure-surface count for this window, clearing FLAG_SECURE
 * when no surfaces require it.
 */
fun Window.decrementSecureFlag() {
    synchronized(secureFlagLock) {
        // A decrement with no counter is a no-op, so extra calls can never clear a flag another
        // surface still needs.
        val counter = secureFlagCounters[this] ?: return
        val remaining = counter.decrementAndGet()
        if (remaining <= 0) {
            secureFlagCounters.remove(this)
            clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}

/**
 * Increments active secure-surface count for this window, adding FLAG_SECURE
 * when at least one surface requires secure rendering.
 */
fun Window.incrementSecureFlag() {
    synchronized(secureFlagLock) {
        val counter = secureFlagCounters.getOrPut(this) { AtomicInteger(0) }
        // Only the 0 to 1 step adds the flag; later surfaces just count.
        if (counter.getAndIncrement() == 0) {
            addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
