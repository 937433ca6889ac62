package com.mivavan.chat.app.ui.purchase

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.mivavan.chat.app.data.usecase.BillingUseCase
import com.mivavan.chat.app.util.AppUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Hands each call to [BillingUseCase]. The entitlement and support flags are passed on only once
 * billing has answered, so an unknown state is never shown as unsubscribed or unsupported.
 */
class RealRemoveAdsDependencies @Inject constructor(
    private val billingUseCase: BillingUseCase,
) : RemoveAdsDependencies {
    override val noAdsActive: Flow<Boolean> = billingUseCase.noAdsActive.filterNotNull()

    override val billingSupported: Flow<Boolean> = billingUseCase.billingSupported.filterNotNull()

    override val productDetails: Flow<ProductDetails?> = billingUseCase.productDetails

    override suspend fun refreshPurchases() {
        billingUseCase.refreshPurchases()
    }

    override suspend fun refreshProductDetails() {
        billingUseCase.refreshProductDetails()
    }

    override suspend fun launchSubscriptionPurchase(activity: Activity): Boolean =
        billingUseCase.launchSubscriptionPurchase(activity)

    override fun logException(error: Throwable) {
        AppUtils.logException(error)
    }

    override fun setBillingScreenVisible(visible: Boolean) {
        billingUseCase.setBillingScreenVisible(visible)
    }
}
