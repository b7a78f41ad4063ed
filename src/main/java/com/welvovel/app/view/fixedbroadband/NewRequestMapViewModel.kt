package com.welvovel.app.view.fixedbroadband

import android.location.Geocoder
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.NewRequestMapNavigator
import com.welvovel.app.utils.safeLog
import java.util.Locale

/**
 * The point picked on the installation map, and its street address.
 */
class NewRequestMapViewModel : BaseViewModel<NewRequestMapNavigator>() {
    private var mLatitude = 0.0
    private var mLongitude = 0.0

    fun getLatitude(): Double = mLatitude

    fun getLongitude(): Double = mLongitude

    fun setLatitude(latitude: Double) {
        mLatitude = latitude
    }

    fun setLongitude(longitude: Double) {
        mLongitude = longitude
    }

    /**
     * The first address line the geocoder finds for the point, or "" when it finds none.
     */
    fun getAddress(): String {
        val context = activity ?: return ""
        return try {
            val addresses = Geocoder(context, Locale.getDefault()).getFromLocation(mLatitude, mLongitude, 1)
            if (addresses != null && addresses.isNotEmpty()) addresses[0].getAddressLine(0) ?: "" else ""
        } catch (e: Exception) {
            e.safeLog()
            ""
        }
    }
}
