/*
 * Routes user notices to one active UI host at a time, or holds them in a bounded queue while no
 * host is registered. The show overloads build a UiNotice with a fresh id and pass it to emit,
 * which either posts it to the main thread for the current consumer or queues it. registerHost
 * installs a consumer and hands back the queued backlog. restoreUndelivered puts a departing
 * host's unshown notices back at the front of the queue. Only the queue is guarded by lock; the
 * host fields are written without it.
 */
package com.mivavan.chat.app.ui.common

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong
import kotlin.collections.ArrayDeque

object UiNotifier {
    private const val TAG = "UiNotifier"
    /**
     * When the queue grows past this size, notices are dropped from the front, which holds the
     * oldest entries.
     */
    private const val MAX_PENDING_NOTICES = 8
    const val LENGTH_SHORT = 0
    const val LENGTH_LONG = 1

    private val nextId = AtomicLong(0L)
    /**
     * Host ids start at 1, so an activeHostId of 0 means no host is registered.
     */
    private val nextHostId = AtomicLong(0L)
    private val pendingNotices = ArrayDeque<UiNotice>()
    private val lock = Any()
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var activeHostId: Long = 0L
    private var activeHostContextRef: WeakReference<Context>? = null
    private var activeHostConsumer: UiNotificationHostConsumer? = null

    private var appContext: Context? = null

    fun initialize(context: Context) {
        appContext = context.applicationContext
    }

    fun registerHost(
        context: Context,
        onNotices: (List<UiNotice>) -> Unit
    ): UiNotificationHostRegistration {
        // A new registration silently replaces any earlier host, so that host's later unregister
        // call no longer matches.
        val hostId = nextHostId.incrementAndGet()
        activeHostId = hostId
        activeHostContextRef = WeakReference(context)
        activeHostConsumer = UiNotificationHostConsumer(
            id = hostId,
            onNotices = onNotices
        )

        // The backlog is returned to the caller instead of being passed to onNotices, so the
        // caller must display it.
        val pending = drainPending()
        return UiNotificationHostRegistration(
            id = hostId,
            pendingNotices = pending
        )
    }

    fun unregisterHost(hostId: Long) {
        // An id from a host that has already been replaced is ignored, so it cannot clear the
        // newer host.
        if (activeHostId == hostId) {
            activeHostId = 0L
            activeHostContextRef = null
            activeHostConsumer = null
        }
    }

    fun restoreUndelivered(hostId: Long, notices: List<UiNotice>) {
        if (activeHostId == hostId) {
            activeHostId = 0L
            activeHostContextRef = null
            activeHostConsumer = null
        }

        synchronized(lock) {
            // Walk backwards so the notices keep their order at the front of the queue.
            notices.asReversed().forEach { notice ->
                pendingNotices.addFirst(notice)
                // Trimming runs after each insert at the front, so a full queue discards the
                // restored notice just added. Restoring 10 notices into an empty queue keeps the
                // last 8 of them.
                trimPendingLocked()
            }
        }
    }

    fun show(message: CharSequence, duration: Int = LENGTH_SHORT, type: UiNoticeType = UiNoticeType.Info) {
        emit(
            UiNotice(
                id = nextId.incrementAndGet(),
                message = message,
                type = type,
                duration = duration.toNoticeDuration(),
                actionText = null,
                action = null
            )
        )
    }

    fun show(
        message: CharSequence,
        duration: Int = LENGTH_SHORT,
        actionText: CharSequence?,
        action: (() -> Unit)?
    ) {
        emit(
            UiNotice(
                id = nextId.incrementAndGet(),
                message = message,
                type = UiNoticeType.Info,
                duration = duration.toNoticeDuration(),
                actionText = actionText,
                action = action
            )
        )
    }

    /**
     * Resource text is resolved through the host's context while it is alive, otherwise through
     * the application context. With neither, the notice is logged and dropped.
     */
    fun show(messageResId: Int, duration: Int = LENGTH_SHORT, type: UiNoticeType = UiNoticeType.Info) {
        val context = currentContext() ?: run {
            Log.w(TAG, "Unable to show notification: UiNotifier is not initialized.")
            return
        }
        val message = context.getString(messageResId)
        show(message, duration, type)
    }

    fun show(messageResId: Int, duration: Int = LENGTH_SHORT, vararg formatArgs: Any?) {
        val context = currentContext() ?: run {
            Log.w(TAG, "Unable to show notification: UiNotifier is not initialized.")
            return
        }
        val message = context.getString(messageResId, *formatArgs)
        // This overload always produces an Info notice.
        show(message, duration)
    }

    private fun emit(notice: UiNotice) {
        val consumer = activeHostConsumer
        // With no matching host, the notice is queued at once instead of being posted.
        if (consumer == null || consumer.id != activeHostId) {
            enqueue(notice)
            return
        }

        mainHandler.post {
            // The host may have changed before this runs; the current host gets the notice, and it
            // is queued only when there is none.
            val currentConsumer = activeHostConsumer
            if (currentConsumer == null || currentConsumer.id != activeHostId) {
                enqueue(notice)
                return@post
            }

            // Delivery happens on the main thread, one notice per callback.
            currentConsumer.onNotices(listOf(notice))
        }
    }

    private fun enqueue(notice: UiNotice) {
        synchronized(lock) {
            pendingNotices.addLast(notice)
            trimPendingLocked()
        }
    }

    private fun drainPending(): List<UiNotice> {
        synchronized(lock) {
            // The queue is copied before it is cleared, so the returned list does not change
            // afterward.
            val notices = pendingNotices.toList()
            pendingNotices.clear()
            return notices
        }
    }

    private fun trimPendingLocked() {
        while (pendingNotices.size > MAX_PENDING_NOTICES) {
            pendingNotices.removeFirst()
        }
    }

    private fun Int.toNoticeDuration(): UiNoticeDuration {
        // Any value other than LENGTH_LONG maps to Short, including unknown values such as 5.
        return if (this == LENGTH_LONG) {
            UiNoticeDuration.Long
        } else {
            UiNoticeDuration.Short
        }
    }

    private fun currentContext(): Context? {
        // Because the host context is held weakly, a collected context falls back to the
        // application context. The result is null only if initialize was never called.
        return activeHostContextRef?.get() ?: appContext
    }
}
