/*
 * Keeps the app's subscription state in step with the billing service and sends purchase records
 * to the server. Each public call first connects through ensureConnected, then queries or launches
 * through BillingRepository. Unless the billing screen is showing, the call then asks the
 * repository to schedule a disconnect. Purchases, whether queried or pushed through
 * purchaseUpdates, go to handlePurchaseItems, which updates the user's no-ads state and
 * noAdsActive. Each valid purchase is stored as a BILLING sync entry before it is sent over the
 * socket. The entry is deleted only on acknowledgement, so syncPending can resend leftovers.
 */
package com.mivavan.chat.app.data.usecase

import android.app.Activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.mivavan.chat.app.analytics.AnalyticsTracker
import com.mivavan.chat.app.data.entity.BillingDetail
import com.mivavan.chat.app.data.entity.Sync
import com.mivavan.chat.app.data.entity.type.SyncType
import com.mivavan.chat.app.data.repository.BillingConnectionEvent
import com.mivavan.chat.app.data.repository.BillingRepository
import com.mivavan.chat.app.data.repository.SocketRepository
import com.mivavan.chat.app.data.repository.SyncRepository
import com.mivavan.chat.app.util.AppCoroutineScope
import com.mivavan.chat.app.util.AppUtils

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The primary constructor takes every collaborator plus autoStartCollectors, so the scope,
 * dispatcher and stores can be swapped. Passing false lets a caller start the collectors itself
 * through startBillingCollectors.
 */
@Singleton
class BillingUseCase(
    private val billingRepository: BillingRepository,
    private val socketRepository: SocketRepository,
    private val syncStore: BillingSyncStore,
    private val userStore: BillingUserStore,
    private val analyticsTracker: AnalyticsTracker,
    private val scope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val logger: BillingLogger,
    private val catalog: BillingCatalog,
    autoStartCollectors: Boolean,
) {
    /**
     * The injected constructor wraps SyncRepository and UserUseCase in adapters, uses the
     * application scope and Dispatchers.IO, and always starts the collectors.
     */
    @Inject
    constructor(
        billingRepository: BillingRepository,
        socketRepository: SocketRepository,
        syncRepository: SyncRepository,
        userUseCase: UserUseCase,
        analyticsTracker: AnalyticsTracker,
    ) : this(
        billingRepository,
        socketRepository,
        RepositoryBillingSyncStore(syncRepository),
        UserUseCaseBillingUserStore(userUseCase),
        analyticsTracker,
        AppCoroutineScope.scope,
        Dispatchers.IO,
        AndroidBillingLogger,
        AppConstantsBillingCatalog,
        true,
    )

    private val _productDetails = MutableStateFlow<ProductDetails?>(null)
    val productDetails: StateFlow<ProductDetails?> = _productDetails.asStateFlow()

    /**
     * Null means the entitlement is not yet known, true means an active purchase was found and
     * false means none; reset returns it to null.
     */
    private val _noAdsActive = MutableStateFlow<Boolean?>(null)
    val noAdsActive: StateFlow<Boolean?> = _noAdsActive.asStateFlow()

    /**
     * Null until a connection event arrives, true after Connected, false only after a
     * FEATURE_NOT_SUPPORTED or BILLING_UNAVAILABLE failure.
     */
    private val _billingSupported = MutableStateFlow<Boolean?>(null)
    val billingSupported: StateFlow<Boolean?> = _billingSupported.asStateFlow()

    private val billingScreenVisible = AtomicBoolean(false)
    private val collectorsStarted = AtomicBoolean(false)

    init {
        if (autoStartCollectors) {
            startBillingCollectors()
        }
    }

    suspend fun refreshProductDetails() {
        try {
            if (!ensureConnected()) return
            // Only the first configured subscription id is queried; an empty list returns early,
            // but the finally block still schedules the disconnect.
            val productId = catalog.subscriptionProductIds.firstOrNull() ?: return
            _productDetails.value = billingRepository.queryProductDetails(productId)
        } catch (e: Throwable) {
            logger.exception(e)
        } finally {
            scheduleDisconnectIfNeeded()
        }
    }

    /**
     * Returns true only when the repository gives a result whose response code is OK; a null
     * result, missing details or any exception yields false. Unlike the refresh calls, it
     * schedules no disconnect itself.
     */
    suspend fun launchSubscriptionPurchase(activity: Activity): Boolean {
        return try {
            if (!ensureConnected()) return false
            // Cached details are used when present; otherwise one refresh is tried, and if details
            // are still null the purchase is abandoned with a warning.
            val details = _productDetails.value ?: run {
                refreshProductDetails()
                _productDetails.value
            } ?: run {
                logger.warn(TAG, "launchSubscriptionPurchase: missing ProductDetails")
                return false
            }
            billingRepository.launchSubscriptionPurchase(activity, details)?.responseCode ==
                BillingClient.BillingResponseCode.OK
        } catch (e: Throwable) {
            logger.exception(e)
            false
        }
    }

    /**
     * Success means the query returned a value and handlePurchases ran; errors caught inside
     * handlePurchaseItems do not turn it false.
     */
    suspend fun refreshPurchases(): Boolean {
        var success = false
        try {
            if (!ensureConnected()) return false
            val result = billingRepository.queryPurchases()
            result.fold(
                onSuccess = {
                    handlePurchases(it)
                    success = true
                },
                onFailure = { handlePurchaseFailure(it) },
            )
        } catch (e: Throwable) {
            logger.exception(e)
        } finally {
            scheduleDisconnectIfNeeded()
        }
        return success
    }

    // Tries to connect once more after a short pause unless billing is known to be unsupported.
    private suspend fun ensureConnected(): Boolean {
        // Only an explicit false skips the attempt; null (support not yet known) still tries to
        // connect, so at most two connect calls are made two seconds apart.
        if (_billingSupported.value == false) return false
        if (billingRepository.connect()) return true
        delay(RECONNECT_DELAY_MS)
        val retry = billingRepository.connect()
        if (!retry) {
            logger.warn(TAG, "ensureConnected: billing client not ready")
        }
        return retry
    }

    /**
     * A failed query leaves noAdsActive and the stored no-ads state untouched, so an earlier
     * entitlement survives a temporary outage.
     */
    private fun handlePurchaseFailure(reason: Throwable) {
        logger.warn(TAG, "handlePurchaseFailure: keeping local entitlement: ${reason.message}")
    }

    private suspend fun handlePurchases(purchases: List<Purchase>) {
        handlePurchaseItems(purchases.map { RepositoryBillingPurchaseItem(it, billingRepository) })
    }

    /**
     * Only items that are purchased and not suspended count. Unacknowledged ones are tracked and
     * then acknowledged, and each counted item is sent. The newest by purchaseTime becomes the
     * active one: times 100 and 200 pick 200, and a tie keeps the earlier item in the list. An
     * empty or all-invalid list stores null and sets noAdsActive to false. If an exception is
     * thrown mid-loop, neither the store nor noAdsActive is updated.
     */
    internal suspend fun handlePurchaseItems(purchases: List<BillingPurchaseItem>) {
        withContext(ioDispatcher) {
            try {
                var activePurchase: BillingPurchaseItem? = null
                purchases.forEach { purchase ->
                    if (purchase.isPurchased && !purchase.isSuspended) {
                        if (!purchase.isAcknowledged) {
                            analyticsTracker.trackPurchase(purchase.orderId, purchase.productId)
                            purchase.acknowledge()
                        }
                        sendPurchase(purchase)
                        if (activePurchase == null || purchase.purchaseTime > activePurchase!!.purchaseTime) {
                            activePurchase = purchase
                        }
                    }
                }
                userStore.noAds(activePurchase)
                _noAdsActive.value = activePurchase != null
            } catch (e: Throwable) {
                logger.exception(e)
            }
        }
    }

    fun reset() {
        _noAdsActive.value = null
    }

    /**
     * While visible, the connection is kept open by cancelling any pending disconnect; hiding the
     * screen schedules one again.
     */
    fun setBillingScreenVisible(visible: Boolean) {
        billingScreenVisible.set(visible)
        if (visible) {
            billingRepository.cancelDisconnect()
        } else {
            scheduleDisconnectIfNeeded()
        }
    }

    /**
     * Resends every stored BILLING entry without deleting it here; each entry is removed only when
     * its own acknowledgement arrives in sendBilling.
     */
    fun syncPending() {
        scope.launch(ioDispatcher) {
            try {
                syncStore.load(SyncType.BILLING).forEach { sendBilling(it) }
            } catch (e: Throwable) {
                logger.exception(e)
            }
        }
    }

    private fun scheduleDisconnectIfNeeded() {
        if (!billingScreenVisible.get()) {
            billingRepository.scheduleDisconnect()
        }
    }

    internal fun startBillingCollectors() {
        // compareAndSet makes a second call a no-op, so the two collectors are launched only once
        // even if the init block has already started them.
        if (!collectorsStarted.compareAndSet(false, true)) return

        scope.launch {
            billingRepository.purchaseUpdates.collect { purchases -> handlePurchases(purchases) }
        }

        scope.launch {
            billingRepository.connectionEvents.collect { event ->
                when (event) {
                    is BillingConnectionEvent.Connected -> {
                        _billingSupported.value = true
                    }
                    is BillingConnectionEvent.Failed -> {
                        // Other failure codes leave billingSupported unchanged, so later calls
                        // still try to connect.
                        when (event.result.responseCode) {
                            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
                            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                                _billingSupported.value = false
                            }
                        }
                    }
                    is BillingConnectionEvent.Disconnected -> {
                        // Mirrors scheduleDisconnectIfNeeded so a dropped connection is not torn
                        // down while the billing screen is open.
                        if (!billingScreenVisible.get()) {
                            billingRepository.scheduleDisconnect()
                        }
                    }
                }
            }
        }
    }

    /**
     * The record is inserted before sending, so a purchase whose send fails or whose
     * acknowledgement never arrives stays stored for syncPending. Errors here are logged and do
     * not stop handlePurchaseItems from processing the other items.
     */
    private fun sendPurchase(purchase: BillingPurchaseItem) {
        try {
            val detail = BillingDetail(
                purchaseToken = purchase.purchaseToken,
                orderId = purchase.orderId,
                packageName = purchase.packageName,
                productId = purchase.productId,
                purchaseTime = purchase.purchaseTime,
                purchaseState = purchase.purchaseState,
                developerPayload = purchase.developerPayload,
                isAcknowledged = purchase.isAcknowledged,
                isAutoRenewing = purchase.isAutoRenewing,
                originalJson = purchase.originalJson,
                signature = purchase.signature,
            )
            // The purchase fields are serialised to JSON as the entry's value, which is also the
            // payload sendBilling sends.
            val sync = Sync(0L, SyncType.BILLING, AppUtils.gson().toJson(detail), "billing")
            syncStore.insert(sync)
            sendBilling(sync)
        } catch (e: Throwable) {
            logger.exception(e)
        }
    }

    // The stored sync entry is removed once the server acknowledges it.
    private fun sendBilling(sync: Sync) {
        // The acknowledgement payload is ignored; receiving any acknowledgement is enough to
        // delete the entry, and the delete runs on the IO dispatcher.
        socketRepository.sendAuthenticatedMessageAck("billing", sync.value) { _ ->
            scope.launch(ioDispatcher) {
                try {
                    syncStore.delete(sync.id)
                } catch (e: Throwable) {
                    logger.exception(e)
                }
            }
        }
    }

    companion object {
        private const val TAG = "BillingUseCase"
        /**
         * The pause, in milliseconds, before ensureConnected's single retry.
         */
        private const val RECONNECT_DELAY_MS = 2000L
    }
}
