package com.mivavan.chat.app.ui.purchase

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.mivavan.chat.app.util.dispatcher.AppDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Exposes the billing state to the remove-ads screen and starts its billing calls. The product
 * details and the purchases are queried once on creation; every entitlement decision stays with
 * the billing use case.
 */
class RemoveAdsViewModel @Inject constructor(
    private val dependencies: RemoveAdsDependencies,
    private val dispatchers: AppDispatchers,
) : ViewModel() {
    val productDetails: LiveData<ProductDetails?> = dependencies.productDetails.asLiveData()

    val subscribed: LiveData<Boolean> = dependencies.noAdsActive.asLiveData()

    val unsupported: LiveData<Boolean> = dependencies.billingSupported.map { !it }.asLiveData()

    init {
        refreshProductDetails()
        restorePurchases()
    }

    fun refreshProductDetails() {
        viewModelScope.launch(dispatchers.io) {
            try {
                dependencies.refreshProductDetails()
            } catch (e: Exception) {
                dependencies.logException(e)
            }
        }
    }

    /**
     * Queries the store's purchases again; the use case acknowledges and records any it finds.
     */
    fun restorePurchases() {
        viewModelScope.launch(dispatchers.io) {
            try {
                dependencies.refreshPurchases()
            } catch (e: Exception) {
                dependencies.logException(e)
            }
        }
    }

    /**
     * Opens the store's purchase flow. [onResult] runs on the main thread with false when the flow
     * could not be started; the purchase itself arrives later through the billing use case.
     */
    fun purchase(activity: Activity, onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            val launched = try {
                dependencies.launchSubscriptionPurchase(activity)
            } catch (e: Exception) {
                dependencies.logException(e)
                false
            }
            withContext(dispatchers.main) { onResult(launched) }
        }
    }

    /** Keeps the billing connection open while the screen is visible. */
    fun setScreenVisible(visible: Boolean) {
        dependencies.setBillingScreenVisible(visible)
    }
}
