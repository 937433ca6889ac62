/*
 * Wraps a billing client gateway in a coroutine API. One client is created lazily and shared under
 * a mutex. It is connected on demand with a time limit and torn down after a delayed or forced
 * disconnect. The gateway's callbacks become suspend return values through
 * suspendCancellableCoroutine, while connection state and purchase updates go out on two shared
 * flows. The query methods reconnect through ensureReady, but launching a purchase and
 * acknowledging one return early if the client is not ready.
 */
package com.mivavan.chat.app.data.repository

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The internal constructor takes the gateway factory and the runtime (launching, delay, logging)
 * explicitly; the injected constructor fills them with the default implementations built from the
 * application context.
 */
@Singleton
class BillingRepositoryImpl internal constructor(
    private val clientFactory: BillingClientGatewayFactory,
    private val runtime: BillingRepositoryRuntime
) : BillingRepository {

    @Inject
    constructor(@ApplicationContext context: Context) : this(
        DefaultBillingClientGatewayFactory(context),
        DefaultBillingRepositoryRuntime
    )

    /**
     * Guards every read, creation and teardown of billingClient, so concurrent callers share one
     * client and a teardown cannot interleave with creation.
     */
    private val mutex = Mutex()
    /**
     * Null until the first obtainClient call, and set back to null after endConnection so that the
     * next obtainClient builds a fresh client.
     */
    private var billingClient: BillingClientGateway? = null
    private var disconnectJob: Job? = null

    /**
     * With subscribers present, up to 16 events can be buffered before emit suspends or tryEmit
     * returns false; with no subscribers, events are simply dropped.
     */
    private val _connectionEvents = MutableSharedFlow<BillingConnectionEvent>(
        extraBufferCapacity = 16
    )
    override val connectionEvents: SharedFlow<BillingConnectionEvent> = _connectionEvents.asSharedFlow()

    private val _purchaseUpdates = MutableSharedFlow<List<Purchase>>(
        extraBufferCapacity = 16
    )
    override val purchaseUpdates: SharedFlow<List<Purchase>> = _purchaseUpdates.asSharedFlow()

    /**
     * Passed to every client the factory creates. It launches a coroutine so that emit may
     * suspend. OK publishes the purchases, with null turned into an empty list. A user cancel is
     * ignored, and any other code is logged and reported as Failed.
     */
    private val purchasesListener = BillingPurchaseUpdateListener { billingResult, purchases ->
        runtime.launch {
            try {
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> _purchaseUpdates.emit(purchases.orEmpty())
                    BillingClient.BillingResponseCode.USER_CANCELED -> Unit
                    else -> {
                        runtime.logWarning(
                            TAG,
                            "Purchases update failed: ${billingResult.debugMessage}"
                        )
                        _connectionEvents.emit(BillingConnectionEvent.Failed(billingResult))
                    }
                }
            } catch (throwable: Throwable) {
                runtime.logException(throwable)
            }
        }
    }

    /**
     * Cancels any pending delayed disconnect first, so the timer cannot end the client this call
     * is about to use or connect.
     */
    override suspend fun connect(): Boolean {
        cancelDisconnect()

        val client = obtainClient()
        if (client.isReady()) {
            _connectionEvents.tryEmit(BillingConnectionEvent.Connected)
            return true
        }

        // Becomes null if the setup callback does not arrive within the timeout; the timeout
        // cancels the inner coroutine, which runs the cancellation handler below.
        val result = withTimeoutOrNull(CONNECT_TIMEOUT_MS) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                val listener = object : BillingClientConnectionListener {
                    override fun onBillingSetupFinished(result: BillingResult) {
                        runtime.launch {
                            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                                _connectionEvents.emit(BillingConnectionEvent.Connected)
                            } else {
                                _connectionEvents.emit(BillingConnectionEvent.Failed(result))
                            }
                        }
                        continuation.resume(result.responseCode == BillingClient.BillingResponseCode.OK)
                    }

                    // Only publishes Disconnected and leaves billingClient in place; later isReady
                    // checks decide whether to reconnect.
                    override fun onBillingServiceDisconnected() {
                        runtime.launch {
                            _connectionEvents.emit(BillingConnectionEvent.Disconnected)
                        }
                    }
                }

                // If startConnection throws, the exception resumes the continuation and propagates
                // out of connect instead of producing true or false.
                runCatching {
                    client.startConnection(listener)
                }.onFailure {
                    continuation.resumeWithException(it)
                }

                // Runs on timeout or caller cancellation. The handler cannot suspend, so it
                // launches a coroutine to take the mutex, end and drop the client, then report
                // Disconnected.
                continuation.invokeOnCancellation {
                    runtime.launch {
                        try {
                            mutex.withLock {
                                billingClient?.endConnection()
                                billingClient = null
                            }
                            _connectionEvents.emit(BillingConnectionEvent.Disconnected)
                        } catch (throwable: Throwable) {
                            runtime.logException(throwable)
                        }
                    }
                }
            }
        }

        // For example, if no setup callback arrives within 5000 ms, the result is null, a warning
        // is logged and connect returns false.
        if (result == null) {
            runtime.logWarning(
                TAG,
                "connect: timed out after ${CONNECT_TIMEOUT_MS}ms"
            )
            return false
        }

        return result
    }

    /**
     * Verifies the billing client is ready.  If it is not, reconnects and
     * returns the client.  Returns `null` if the connection could not be
     * established.
     */
    private suspend fun ensureReady(): BillingClientGateway? {
        // Fast path: a client that is already ready is returned without touching the connection.
        val client = obtainClient()
        if (client.isReady()) return client

        runtime.logWarning(TAG, "ensureReady: client not ready, reconnecting")
        val connected = connect()
        if (!connected) return null

        // Reads the client again after connect, because the client may have been replaced or
        // cleared under the mutex in the meantime; anything not ready yields null.
        val reconnected = obtainClient()
        return if (reconnected.isReady()) reconnected else null
    }

    /**
     * Returns the first element of the details list on OK. It returns null when the client cannot
     * be made ready, when the list is empty, or on a non-OK code; the non-OK case also emits
     * Failed.
     */
    override suspend fun queryProductDetails(productId: String): ProductDetails? {
        val client = ensureReady() ?: return null

        return suspendCancellableCoroutine { cont ->
            client.queryProductDetails(productId) { result, details ->
                runtime.launch {
                    try {
                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                            cont.resume(details.firstOrNull())
                        } else {
                            runtime.logWarning(
                                TAG,
                                "queryProductDetailsAsync failed: ${result.debugMessage}"
                            )
                            _connectionEvents.emit(BillingConnectionEvent.Failed(result))
                            cont.resume(null)
                        }
                    } catch (throwable: Throwable) {
                        // Any exception thrown while handling the callback is rethrown to the
                        // suspended caller.
                        cont.resumeWithException(throwable)
                    }
                }
            }
        }
    }

    /**
     * Unlike the query methods, this does not reconnect: a client that is not ready gives null
     * right away.
     */
    override suspend fun launchSubscriptionPurchase(
        activity: Activity,
        productDetails: ProductDetails
    ): BillingResult? {
        val client = obtainClient()
        if (!client.isReady()) return null

        // Only the first subscription offer is used; with no offers, the method logs a warning and
        // returns null without launching.
        val offerDetails = productDetails.subscriptionOfferDetails
            ?.firstOrNull()
        if (offerDetails == null) {
            runtime.logWarning(
                TAG,
                "launchSubscriptionPurchase: missing offer token for ${productDetails.productId}"
            )
            return null
        }

        val offerToken: String = offerDetails.offerToken
        return client.launchSubscriptionPurchase(activity, productDetails, offerToken)
    }

    /**
     * Failures come back as Result.failure rather than as thrown exceptions; the response code -1
     * marks the case where the client could not be made ready.
     */
    override suspend fun queryPurchases(): Result<List<Purchase>> {
        val client = ensureReady()
        if (client == null) {
            runtime.logWarning(
                TAG,
                "queryPurchases: client not ready after reconnect attempt"
            )
            return Result.failure(
                BillingQueryException(
                    responseCode = -1,
                    debugMessage = "client not ready after reconnect attempt"
                )
            )
        }

        return suspendCancellableCoroutine { cont ->
            client.queryPurchases { result, purchases ->
                runtime.launch {
                    try {
                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                            cont.resume(Result.success(purchases))
                        } else {
                            runtime.logWarning(
                                TAG,
                                "queryPurchases failed: ${result.debugMessage}"
                            )
                            cont.resume(
                                Result.failure(
                                    BillingQueryException(
                                        responseCode = result.responseCode,
                                        debugMessage = result.debugMessage
                                    )
                                )
                            )
                        }
                    } catch (throwable: Throwable) {
                        // An exception raised while handling the callback is wrapped as a failure
                        // too, so queryPurchases does not throw from here.
                        cont.resume(Result.failure(throwable))
                    }
                }
            }
        }
    }

    /**
     * Returns silently if the client is not ready. A non-OK result is only logged and the
     * continuation still resumes with Unit, so the caller cannot tell success from failure.
     */
    override suspend fun acknowledgePurchase(purchase: Purchase) {
        val client = obtainClient()
        if (!client.isReady()) return

        val purchaseToken: String = purchase.purchaseToken
        suspendCancellableCoroutine<Unit> { cont ->
            client.acknowledgePurchase(purchaseToken) { result ->
                runtime.launch {
                    try {
                        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                            runtime.logWarning(
                                TAG,
                                "acknowledgePurchase failed: ${result.debugMessage}"
                            )
                        }
                        cont.resume(Unit)
                    } catch (throwable: Throwable) {
                        cont.resumeWithException(throwable)
                    }
                }
            }
        }
    }

    /**
     * Restarts the timer on each call. For example, scheduling at 0 s and again at 5 s moves the
     * teardown to 13 s, and connect at 3 s cancels it entirely.
     */
    override fun scheduleDisconnect() {
        disconnectJob?.cancel()
        disconnectJob = runtime.launch {
            try {
                runtime.delay(DISCONNECT_DELAY_MS)
                mutex.withLock {
                    billingClient?.endConnection()
                    billingClient = null
                }
                // Uses tryEmit, so this Disconnected event is dropped if subscribers' buffers are
                // full, whereas the other disconnect paths suspend in emit.
                _connectionEvents.tryEmit(BillingConnectionEvent.Disconnected)
            } catch (throwable: Throwable) {
                runtime.logException(throwable)
            }
        }
    }

    /**
     * Tears the client down without the delay, after first cancelling any pending scheduled
     * disconnect.
     */
    override fun forceDisconnect() {
        cancelDisconnect()
        runtime.launch {
            try {
                mutex.withLock {
                    billingClient?.endConnection()
                    billingClient = null
                }
                _connectionEvents.emit(BillingConnectionEvent.Disconnected)
            } catch (throwable: Throwable) {
                runtime.logException(throwable)
            }
        }
    }

    override fun cancelDisconnect() {
        disconnectJob?.cancel()
        disconnectJob = null
    }

    /**
     * Creates the client on first use under the mutex and caches it, so every later call reuses
     * the same instance until a disconnect clears it.
     */
    private suspend fun obtainClient(): BillingClientGateway = mutex.withLock {
        billingClient ?: clientFactory.create(purchasesListener).also { billingClient = it }
    }

    companion object {
        private const val TAG = "BillingRepositoryImpl"
        private const val CONNECT_TIMEOUT_MS = 5_000L
        private const val DISCONNECT_DELAY_MS = 8_000L
    }
}
