/*
 * Hosts the remove-ads screen. It draws RemoveAdsRoute with the view model and routes the buy,
 * restore, back and dismiss actions either to the view model or to its own handlers. The view
 * model comes from viewModels(), so it and the queries it starts on creation survive a
 * configuration change.
 */
package com.mivavan.chat.app.ui.purchase

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.UiNotifier
import dagger.hilt.android.AndroidEntryPoint

/**
 * Offers the remove-ads subscription. The billing connection is kept open while the screen is
 * started and released when it stops.
 */
@AndroidEntryPoint
class RemoveAdsActivity : Hilt_RemoveAdsActivity() {

    private val viewModel: RemoveAdsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            removeAdsContent()
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.setScreenVisible(true)
    }

    /**
     * The screen is marked hidden before super.onStop, the reverse of onStart, where it is marked
     * visible after super.onStart.
     */
    override fun onStop() {
        viewModel.setScreenVisible(false)
        super.onStop()
    }

    @Composable
    private fun removeAdsContent() {
        // No preview pricing is passed here. Dismiss asks the view model to query the product
        // details again.
        RemoveAdsRoute(
            model = viewModel,
            previewPricingInfo = null,
            onBuy = ::onPurchaseClick,
            onRestore = viewModel::restorePurchases,
            onBack = ::onCloseClick,
            onDismiss = viewModel::refreshProductDetails,
        )
    }

    private fun onPurchaseClick() {
        // A flow that could not be started, or threw, shows the generic error. A started flow
        // needs nothing more here.
        viewModel.purchase(this) { launched ->
            if (!launched) {
                UiNotifier.show(R.string.error)
            }
        }
    }

    private fun onCloseClick() {
        finish()
    }
}
