package com.mivavan.chat.app.analytics

/**
 * The analytics events the app records: sign-in, sign-up and remove-ads purchase.
 */
interface AnalyticsTracker {

    /**
     * A returning user signed in; method is the login method ("google.com", "anonymous", ...),
     * null when unknown.
     */
    fun trackLogin(method: String?)

    /**
     * A new profile was created after signing in with method; null when unknown.
     */
    fun trackSignUp(method: String?)

    /**
     * A purchase was seen for the first time (before it is acknowledged); orderId may be null.
     */
    fun trackPurchase(orderId: String?, productId: String)
}
