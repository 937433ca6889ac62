/*
 * Exposes two Boolean checks: whether Google Play is available and whether the network is online.
 */
package com.mivavan.chat.app.data.usecase

internal interface UserAvailabilityGateway {

    fun isGooglePlayAvailable(): Boolean

    fun isNetworkOnline(): Boolean
}
