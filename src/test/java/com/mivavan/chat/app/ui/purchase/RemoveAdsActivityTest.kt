package com.mivavan.chat.app.ui.purchase

import android.app.Activity
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.TestHost
import com.mivavan.chat.app.TestHost.waitFor
import com.mivavan.chat.app.data.repository.BillingClientConnectionListener
import com.mivavan.chat.app.data.repository.BillingClientGateway
import com.mivavan.chat.app.data.repository.BillingClientGatewayFactory
import com.mivavan.chat.app.data.repository.BillingPurchaseUpdateListener
import com.mivavan.chat.app.data.repository.BillingRepositoryImpl
import com.mivavan.chat.app.ui.blocked.BlockedListActivityTest.Companion.singleton
import com.mivavan.chat.app.ui.settings.StandIn
import com.mivavan.chat.app.ui.settings.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Remove ads as the app joins it: the real billing client, which reaches no store here, or a paid store set up by this test. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RemoveAdsActivityTest {

    @Test
    fun withoutAStoreNothingIsBoughtAndAdsStay() {
        val app = TestHost.signUp()
        Robolectric.buildActivity(RemoveAdsActivity::class.java).setup()
        // A long timeout, since the real client has to give up first.
        Ui.shown(RemoveAdsTestTags.ERROR_CONTENT, 40_000)
        assertEquals(0, Ui.count(RemoveAdsTestTags.SUBSCRIBED_STATE))
        assertFalse(app.configUseCase.removeAds)
    }

    @Test
    fun aPaidSubscriptionIsAcknowledgedSentToTheServerAndTurnsAdsOff() {
        val store = PaidStore()
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The singleton helper comes from BlockedListActivityTest's companion.
        val billing = singleton<BillingRepositoryImpl>(app, "billingRepositoryImplProvider")
        // Swapped before signUp and before the screen opens, so the repository has no chance to
        // use the real factory.
        BillingRepositoryImpl::class.java.getDeclaredField("clientFactory").apply { isAccessible = true }.set(billing, store)
        // Clears any client already made, so the repository holds none from the old factory.
        BillingRepositoryImpl::class.java.getDeclaredField("billingClient").apply { isAccessible = true }.set(billing, null)
        TestHost.signUp()
        Robolectric.buildActivity(RemoveAdsActivity::class.java).setup()
        Ui.shown(RemoveAdsTestTags.PRICING_CONTENT)
        // 4,990,000 micros is 4.99, and the formatted price "US$ 4.99" contains that text.
        waitFor { Ui.showsText("4.99").takeIf { it } }
        assertEquals(0, Ui.count(RemoveAdsTestTags.SUBSCRIBED_STATE))

        Ui.click(RemoveAdsTestTags.SUBSCRIBE_BUTTON)
        Ui.shown(RemoveAdsTestTags.SUBSCRIBED_STATE)
        // Exactly one acknowledgement, of the token in PaidStore's purchase.
        assertEquals(listOf("token-1"), store.acknowledged)
        // Polls the server profile until its uc block has no_ads set.
        val uc = waitFor { StandIn.profile(app.userUseCase.userId)?.getJSONObject("uc")?.takeIf { it.optBoolean("no_ads") } }
        assertEquals("GPA.1", uc.getString("order_id"))
        assertTrue(app.configUseCase.removeAds)
    }

    /** A store that sells the subscription when its purchase flow is launched. */
    private class PaidStore : BillingClientGatewayFactory, BillingClientGateway {
        private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
        /**
         * Set in create(); launching a purchase before create() would throw.
         */
        private lateinit var updates: BillingPurchaseUpdateListener
        /**
         * Grows on each launch; callbacks get copies, so later launches don't change lists already
         * handed out.
         */
        private val purchases = ArrayList<Purchase>()
        val acknowledged = ArrayList<String>()

        /**
         * The factory returns itself as the gateway and keeps the listener for later purchase
         * updates.
         */
        override fun create(purchaseUpdateListener: BillingPurchaseUpdateListener): BillingClientGateway =
            also { updates = purchaseUpdateListener }

        override fun isReady() = true

        /**
         * Connects synchronously with OK, so setup finishes before startConnection returns.
         */
        override fun startConnection(listener: BillingClientConnectionListener) = listener.onBillingSetupFinished(ok)

        override fun endConnection() = Unit

        override fun queryProductDetails(productId: String, callback: (BillingResult, List<ProductDetails>) -> Unit) {
            val json = """{"productId":"$productId","type":"subs","title":"No ads","name":"No ads","description":"",
                "subscriptionOfferDetails":[{"basePlanId":"monthly","offerIdToken":"offer-1","offerTags":[],
                "pricingPhases":[{"priceAmountMicros":4990000,"priceCurrencyCode":"USD","formattedPrice":"US$ 4.99",
                "billingPeriod":"P1M","recurrenceMode":1,"billingCycleCount":0}]}]}"""
            // Builds ProductDetails through its non-public String constructor from the JSON above:
            // one monthly offer with token "offer-1" at 4.99 USD.
            val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
                .apply { isAccessible = true }.newInstance(json)
            callback(ok, listOf(details))
        }

        override fun queryPurchases(callback: (BillingResult, List<Purchase>) -> Unit) = callback(ok, purchases.toList())

        override fun launchSubscriptionPurchase(activity: Activity, productDetails: ProductDetails, offerToken: String): BillingResult {
            // The offerToken argument is ignored; the purchase is recorded with state 0 and
            // acknowledged false, so it still needs acknowledging.
            purchases += Purchase(
                """{"orderId":"GPA.1","packageName":"${activity.packageName}","productId":"${productDetails.productId}",
                "purchaseTime":${System.currentTimeMillis()},"purchaseState":0,"purchaseToken":"token-1",
                "acknowledged":false,"autoRenewing":true}""",
                "signature",
            )
            // Reports the purchase synchronously, before the launch call returns OK.
            updates.onPurchasesUpdated(ok, purchases.toList())
            return ok
        }

        override fun acknowledgePurchase(purchaseToken: String, callback: (BillingResult) -> Unit) {
            // Records each token in call order; a second acknowledge of the same token would
            // appear twice.
            acknowledged += purchaseToken
            callback(ok)
        }
    }
}
