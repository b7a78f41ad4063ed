/*
 * Tells whether device location is switched on by asking the system LocationManager about its
 * providers. Each property reads the current state on every access, and a new helper is built on
 * each getInstant call.
 */
package com.welvovel.app.helper

import android.content.Context
import android.location.LocationManager

/**
 * Tells whether the device's location providers are switched on.
 */
class LocationHelper private constructor(context: Context) {

    private val locationManager =
        context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    /**
     * True when GPS or network location is on.
     */
    val isLocationServiceEnabled: Boolean
        get() = isProviderEnabled(LocationManager.GPS_PROVIDER) || isNetworkLocationEnabled

    val isNetworkLocationEnabled: Boolean
        get() = isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    /**
     * A missing LocationManager, or any exception from the query, counts as switched off.
     */
    private fun isProviderEnabled(provider: String): Boolean = try {
        locationManager?.isProviderEnabled(provider) ?: false
    } catch (e: Exception) {
        false
    }

    companion object {
        fun getInstant(context: Context): LocationHelper = LocationHelper(context)
    }
}
