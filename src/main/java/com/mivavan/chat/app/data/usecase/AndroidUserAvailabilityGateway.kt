/*
 * Answers two availability checks: whether Google Play services report SUCCESS, and whether the
 * active network advertises internet capability.
 */
package com.mivavan.chat.app.data.usecase

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.mivavan.chat.app.MyApplication

/**
 * Android implementation of [UserAvailabilityGateway].
 */
internal object AndroidUserAvailabilityGateway : UserAvailabilityGateway {
    override fun isGooglePlayAvailable(): Boolean =
        GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(MyApplication.instance) == ConnectionResult.SUCCESS

    override fun isNetworkOnline(): Boolean {
        val connectivityManager =
            MyApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // With no active network, capabilities is null, so the safe call yields null and the
        // comparison with true reports offline rather than throwing.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
