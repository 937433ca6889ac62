package com.mivavan.chat.app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Records the events as Firebase Analytics' recommended events: login and sign_up with the method
 * parameter, purchase with transaction_id and item_id. A null value leaves its parameter out.
 */
@Singleton
class FirebaseAnalyticsTracker @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
) : AnalyticsTracker {

    override fun trackLogin(method: String?) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, methodParams(method))
    }

    override fun trackSignUp(method: String?) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, methodParams(method))
    }

    override fun trackPurchase(orderId: String?, productId: String) {
        val params = Bundle()
        if (orderId != null) params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderId)
        params.putString(FirebaseAnalytics.Param.ITEM_ID, productId)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    }

    private fun methodParams(method: String?): Bundle {
        val params = Bundle()
        if (method != null) params.putString(FirebaseAnalytics.Param.METHOD, method)
        return params
    }
}
