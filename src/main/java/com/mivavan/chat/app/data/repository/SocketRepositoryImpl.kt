/*
 * Keeps a single socket connection for the current user and republishes incoming server events as
 * shared flows of strings, while tracking whether the link is open and authenticated.
 * initSocketAndConnect creates the client through the factory, registers handlers and connects; on
 * disconnect or connect_error the handlers schedule a reconnect with a delay that grows one second
 * per failed attempt. startDisconnect and cancelDisconnect form a background grace period:
 * presence is requested after 15 seconds and the socket is closed 180 seconds later. All mutable
 * fields are guarded by one lock object, and timed work runs as jobs on the injected runtime.
 */
package com.mivavan.chat.app.data.repository

import android.util.Log
import com.mivavan.chat.app.util.AppUtils
import io.socket.client.Ack
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Socket Singleton Connection
 */
@Singleton
class SocketRepositoryImpl @Inject constructor() : SocketRepository {

    companion object {
        private const val TAG = "SocketOnlineSingleton"
        private const val SECONDS_DISCONNECT_SEND_PRESENCE = 15L // seconds
        private const val SECONDS_DISCONNECT_TIMEOUT = 180L //seconds
    }

    private var socket: SocketClient? = null
    private var authenticated: Boolean = false
    private var connect: Boolean = false
    private var userId: String? = null
    /**
     * Backoff delay for the next reconnect attempt in milliseconds; it cycles 1000, 2000, … 6000
     * and then back to 1000, and is reset to 1000 when authentication answers "ok".
     */
    private var reconnectTime: Long = 1000L // 1 second
    private var reconnectJob: Job? = null
    private var startDisconnectJob: Job? = null
    /**
     * Set once the grace-period job has requested presence, so that cancelDisconnect knows to
     * request presence again when the app returns.
     */
    private var startDisconnectSentPresence = false
    private val lock = Any()
    private var httpMessageSender: SocketHttpMessageSender =
        FirebaseSocketHttpMessageSender(DefaultSocketRepositoryRuntime)
    private var socketClientFactory: SocketClientFactory = IoSocketClientFactory()
    private var runtime: SocketRepositoryRuntime = DefaultSocketRepositoryRuntime

    /**
     * Lets callers supply the socket factory, HTTP sender and runtime in place of the defaults
     * assigned in the field initializers.
     */
    constructor(
        socketClientFactory: SocketClientFactory,
        httpMessageSender: SocketHttpMessageSender,
        runtime: SocketRepositoryRuntime,

    ) : this() {
        this.socketClientFactory = socketClientFactory
        this.httpMessageSender = httpMessageSender
        this.runtime = runtime
    }

    /**
     * Every event flow uses replay 256 and extra capacity 1 with DROP_OLDEST, so tryEmit never
     * suspends or fails and late subscribers receive up to the last 256 values.
     */
    override val needSendPresence = MutableSharedFlow<Boolean>(
        256, 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val presenceEvent = MutableSharedFlow<String>(
        256, 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val messageEvent = MutableSharedFlow<String>(
        256, 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val updateTalkEvent = MutableSharedFlow<String>(
        256, 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val syncTalkEvent = MutableSharedFlow<String>(
        256, 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val typingEvent = MutableSharedFlow<String>(
        256, 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val updateProfileEvent = MutableSharedFlow<String>(
        256, 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val createdProfileEvent = MutableSharedFlow<String>(
        256, 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val userEvent = MutableSharedFlow<String>(
        256, 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val configEvent = MutableSharedFlow<String>(
        256, 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val alertEvent = MutableSharedFlow<String>(
        256, 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val searchEvent = MutableSharedFlow<String>(
        256, 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val authenticationEvent = MutableSharedFlow<String>(
        256, 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val connectedEvent = MutableSharedFlow<String>(
        256, 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val disconnectedEvent = MutableSharedFlow<String>(
        256, 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val checkNicknameEvent = MutableSharedFlow<String>(
        256, 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Calls socket.connect only when no connect is already in progress and the socket is not
     * connected; it does nothing while socket is null.
     */
    private fun connect() {
        try {
            synchronized(lock) {
                socket?.let { socket ->
                    if (!connect && !isConnected()) {
                        // The flag is set before connecting so that a second call cannot start a
                        // parallel attempt; only the disconnect and connect_error handlers clear
                        // it again.
                        connect = true
                        socket.connect()
                    }
                }
            }
        } catch (e: Throwable) {
            Log.e(TAG, e.message, e)
        }
    }

    private fun instantiateSocket() {
        try {
            synchronized(lock) {
                // An existing socket is reused, so handlers are registered once per client
                // instance.
                if (socket == null) {
                    // A null userId becomes an empty string here.
                    socket = socketClientFactory.create(userId.orEmpty())
                    socket?.on("connect") {
                        connectedEvent.tryEmit("ok")
                    }?.on(
                        "connecting") {
                            // Marks the attempt as in progress, so connect() will not issue
                            // another connect call.
                            connect = true
                        }?.on("presence") {
                        // Non-String arguments are dropped, and each String argument of one event
                        // is emitted separately; the handlers below follow the same pattern.
                        for (arg in it) {
                            if (arg is String) presenceEvent.tryEmit(arg)
                        }
                    }?.on("message") {
                        for (arg in it) {
                            if (arg is String) messageEvent.tryEmit(arg)
                        }
                    }?.on("update talk") {
                        for (arg in it) {
                            if (arg is String) updateTalkEvent.tryEmit(arg)
                        }
                    }?.on("sync talk") {
                        for (arg in it) {
                            if (arg is String) syncTalkEvent.tryEmit(arg)
                        }
                    }?.on("typing") {
                        for (arg in it) {
                            if (arg is String) typingEvent.tryEmit(arg)
                        }
                    }?.on("update profile") {
                        for (arg in it) {
                            if (arg is String) updateProfileEvent.tryEmit(arg)
                        }
                    }?.on("created profile") {
                        for (arg in it) {
                            if (arg is String) createdProfileEvent.tryEmit(arg)
                        }
                    }?.on("user") {
                        for (arg in it) {
                            if (arg is String) userEvent.tryEmit(arg)
                        }
                    }?.on("check nickname") {
                        for (arg in it) {
                            if (arg is String) checkNicknameEvent.tryEmit(arg)
                        }
                    }?.on("configs") {
                        for (arg in it) {
                            if (arg is String) configEvent.tryEmit(arg)
                        }
                    }?.on("alert") {
                        for (arg in it) {
                            if (arg is String) alertEvent.tryEmit(arg)
                        }
                    }?.on("search response") {
                        for (arg in it) {
                            if (arg is String) searchEvent.tryEmit(arg)
                        }
                    }?.on("authentication response") {
                        for (arg in it) {
                            if (arg is String) {
                                // "ok" sets the flag and resets the backoff, and "nok" clears the
                                // flag; any other string leaves the flag unchanged but is still
                                // forwarded.
                                when (arg) {
                                    "ok" -> {
                                        setAuthenticated(true)
                                        synchronized(lock) {
                                            reconnectTime = 1000L
                                        }
                                    }

                                    "nok" -> {
                                        setAuthenticated(false)
                                    }
                                }
                                authenticationEvent.tryEmit(arg)
                            }
                        }
                    }?.on("disconnect") {
                        Log.d(TAG, "disconnect")
                        // Both loss handlers clear the in-progress flag and the authentication
                        // state before scheduling a reconnect, so connect() is allowed to try
                        // again.
                        connect = false
                        setAuthenticated(false)
                        disconnectedEvent.tryEmit("disconnect")
                        reconnect()
                    }?.on("connect_error") {
                        Log.d(TAG, "connect_error: ${it.joinToString()}")
                        connect = false
                        setAuthenticated(false)
                        disconnectedEvent.tryEmit("connect_error")
                        reconnect()
                    }
                }
            }
        } catch (e: Exception) {
            // If creation or registration throws, the connection flags are cleared.
            Log.e(TAG, e.localizedMessage, e)
            connect = false
            authenticated = false
        }
    }

    private fun isConnected(): Boolean {
        synchronized(lock) {
            // A null socket counts as not connected. The JVM monitor is reentrant, so callers that
            // already hold the lock can call this.
            return socket?.connected() ?: false
        }
    }

    private fun reconnect() {
        synchronized(lock) {
            // Any pending attempt is cancelled first, so only one scheduled reconnect exists at a
            // time.
            reconnectJob?.cancel()
            reconnectJob = runtime.launch {
                try {
                    runtime.delay(reconnectTime)
                    if (!isConnected()) {
                        // While the app is not running, no connect is made, but the backoff still
                        // advances.
                        if (runtime.isAppRunning()) {
                            cancelDisconnect()
                            connect()
                        }
                        synchronized(lock) {
                            // Example: the delay starts at 1000 ms and rises to 2000 ms, then 3000
                            // ms, up to 6000 ms; the next step gives 7000 ms, which exceeds 6000,
                            // so the delay returns to 1000 ms.
                            reconnectTime += 1000L
                            if (reconnectTime > 6000L) {
                                reconnectTime = 1000L
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    Log.d(TAG, "interrupted")
                } catch (e: Throwable) {
                    Log.e(TAG, "Error reconnect", e)
                }
            }
        }
    }

    override fun cancelDisconnect() {
        try {
            var needSentPresence = false
            synchronized(lock) {
                // Cancelling the grace job under the lock stops it before it can set
                // startDisconnectSentPresence.
                startDisconnectJob?.cancel()
                startDisconnectJob = null
                if (startDisconnectSentPresence) {
                    startDisconnectSentPresence = false
                    needSentPresence = true
                }
            }
            // The emit happens outside the lock, and only when the grace job had already asked for
            // presence.
            if (needSentPresence) {
                needSendPresence.tryEmit(true)
            }
        } catch (e: Exception) {
            Log.i(TAG, "Error cancel disconnect")
        }
    }

    override fun disconnect() {
        try {
            synchronized(lock) {
                // Cancelling the pending reconnect first keeps a scheduled attempt from
                // reconnecting the socket after it is torn down.
                reconnectJob?.cancel()
                reconnectJob = null
                connect = false
                socket?.let { s ->
                    s.disconnect()
                    s.close()
                    socket = null
                }
            }
        } catch (e: Throwable) {
            Log.e(TAG, e.message, e)
        }
    }

    override fun fullDisconnect() {
        try {
            synchronized(lock) {
                // Stops the grace timer, which may emit a presence request, and then tears the
                // socket down under the same lock.
                cancelDisconnect()
                disconnect()
            }
        } catch (e: Throwable) {
            Log.e(TAG, e.message, e)
        }
    }

    override fun initSocketAndConnect(userId: String) {
        synchronized(lock) {
            try {
                // The old socket is torn down only when it belongs to a different, non-null user.
                // Example: calling with "a" and then "b" closes the socket for "a"; calling with
                // "a" twice keeps it.
                if (socket != null && this.userId != null && this.userId != userId) {
                    socket?.disconnect()
                    socket?.close()
                    socket = null
                    connect = false
                    authenticated = false
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error initSocketAndConnect:", e)
            }
            this.userId = userId
            // The launched job runs after the lock is released. It cancels any grace period,
            // creates the socket if none exists, and then connects.
            runtime.launch {
                cancelDisconnect()
                instantiateSocket()
                connect()
            }
        }
    }

    override fun isAuthenticated() = synchronized(lock) {
        // The stored flag alone is not enough, because it can stay true until the disconnect
        // handler runs; the live connection state is also required.
        isConnected() && authenticated
    }

    override fun sendAuthenticatedMessage(event: String, message: String) {
        try {
            synchronized(lock) {
                if (isAuthenticated()) {
                    // When the connection is not authenticated, the message is silently dropped
                    // rather than queued.
                    socket!!.emit(event, message)
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    override fun sendAuthenticatedMessageAck(event: String, message: String, ack: Ack) {
        try {
            synchronized(lock) {
                if (isAuthenticated()) {
                    socket!!.emit(event, message, ack)
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    override fun sendHttpMessage(event: String, message: String, retryCount: Int) {
        // The sender receives a callback that re-enters this method with whatever retry count the
        // sender passes back.
        httpMessageSender.send(
            event = event,
            message = message,
            retryCount = retryCount,
            retry = { sendHttpMessage(event, message, it) },
        )
    }

    override fun sendMessageAck(event: String, message: String, ack: Ack) {
        try {
            synchronized(lock) {
                // No authentication check is made here. A null socket throws inside the try block
                // and is only logged.
                socket!!.emit(event, message, ack)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    override fun setAuthenticated(authenticated: Boolean) {
        synchronized(lock) {
            this.authenticated = authenticated
        }
    }

    override fun startDisconnect() {
        synchronized(lock) {
            // The flag is cleared before cancelDisconnect so that restarting the grace period does
            // not emit a presence request.
            startDisconnectSentPresence = false
            cancelDisconnect()
            startDisconnectJob = runtime.launch {
                try {
                    // Waiting 15 seconds before sending presence
                    runtime.delay(TimeUnit.SECONDS.toMillis(SECONDS_DISCONNECT_SEND_PRESENCE))
                    // If the app is running again after the first wait, the job ends without
                    // requesting presence.
                    if (runtime.isAppRunning()) {
                        return@launch
                    }
                    val context = currentCoroutineContext()
                    synchronized(lock) {
                        // Checking cancellation under the lock orders this step against
                        // cancelDisconnect. If the cancel came first, the job returns; if it comes
                        // later, it sees the flag set and re-requests presence.
                        if (!context.isActive) {
                            return@launch
                        }
                        startDisconnectSentPresence = true
                    }
                    needSendPresence.tryEmit(true)
                    // Waiting 180 seconds to disconnect
                    runtime.delay(TimeUnit.SECONDS.toMillis(SECONDS_DISCONNECT_TIMEOUT))
                    if (runtime.isAppRunning()) {
                        return@launch
                    }
                    // Reached only when the app is still not running after 15 plus 180 seconds,
                    // which is 195 seconds in total.
                    disconnect()
                } catch (e: CancellationException) {
                    Log.i(TAG, "stop start disconnect")
                } catch (e: Throwable) {
                    Log.e(TAG, "Error start disconnect", e)
                }
            }
        }
    }
}
