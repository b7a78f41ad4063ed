/*
 * Shows one store passed in the arguments under "KEY_DATA". It fills the detail text, wires the
 * call and directions buttons, and puts a marker for the store on a map. initData reads the store
 * and view model before initView binds the views. The map arrives asynchronously through
 * getMapAsync, and the device position is fetched separately into myLocation, which the directions
 * button needs. Directions opens an external viewer with a URL built by Utilities and then
 * finishes the current activity.
 */
package com.welvovel.app.view.tabselfcare

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.ShopModel
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.Utilities
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.setMarginTop
import com.welvovel.app.utils.showToast
import com.welvovel.widgets.roundview.RoundTextView
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.maps.CameraUpdateFactory
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.OnMapReadyCallback
import com.google.android.libraries.maps.SupportMapFragment
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.LatLngBounds
import com.google.android.libraries.maps.model.MarkerOptions
import com.ralvario.bradavio.R

class StoreInfoFragment : BaseFragment(), OnMapReadyCallback {
    override fun getLayoutId(): Int = R.layout.fragment_store_info

    /**
     * Stays null when the arguments are missing or unreadable; the text fields, buttons and map
     * marker are then all skipped.
     */
    private var currentStore: ShopModel? = null
    /**
     * Assigned inside initView's try block; if that throws, the property access in
     * getDeviceLocation raises UninitializedPropertyAccessException, which its generic catch logs.
     */
    private lateinit var locationProviderClient: FusedLocationProviderClient
    private lateinit var viewModel: StoreInfoViewModel
    override fun initData() {
        viewModel = ViewModelProvider(this).get(StoreInfoViewModel::class.java)
        arguments?.let {
            try {
                currentStore = it.getParcelable("KEY_DATA")
            } catch (e: Exception) {
                e.safeLog()
            }
        }
        // Shifts the back button down by the status bar height so it sits below that bar.
        requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back).setMarginTop(App.heightStatusBar)
    }

    /**
     * Resolved once, on the first read when the map camera is fitted to the store bounds.
     */
    private val paddingMap: Int by lazy {
        App.getInstance().resources.getDimensionPixelSize(R.dimen.map_bounds_padding)
    }

    override fun initView() {
        // The view model only receives its activity and navigator here; nothing in this file
        // starts a load on it.
        viewModel.activity = lifecycleActivity
        viewModel.navigator = this

        requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    lifecycleActivity.checkLastStackAndFinish()
                }
            })
        currentStore?.let {
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_title).text = it.shopCode
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tvName).text = it.shopCode
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tvAddress).text = it.address
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tvDistance).text = it.distanceString
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tvTime).text = it.openTime
            requireView().findViewById<RoundTextView>(com.ralvario.selfcare.R.id.btnCallNow)
                .setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(view: View) {
                        // open the dialer with the store's phone number
                        try {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call; a missing dialer app is caught and logged.
                            view.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + it.phone)))
                        } catch (e: Exception) {
                            e.safeLog()
                        }
                    }
                })
            requireView().findViewById<RoundTextView>(com.ralvario.selfcare.R.id.btnDirection)
                .setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(view: View) {
                        if (!isCanShowDialog()) return
                        // myLocation is filled asynchronously, so tapping before a location result
                        // arrives, or when the device has none, shows the generic error toast.
                        if (myLocation != null && currentStore != null) {
                            try {
                                val currentLatLng = LatLng(
                                    myLocation!!.latitude,
                                    myLocation!!.longitude
                                )
                                // The route URL runs from the device position to the store's
                                // latitude_2/longitude_2 pair.
                                val direct = Utilities.getUrlDirectIntent(
                                    currentLatLng,
                                    LatLng(currentStore!!.latitude_2, currentStore!!.longitude_2)
                                )
                                val intent =
                                    android.content.Intent(
                                        android.content.Intent.ACTION_VIEW,
                                        android.net.Uri.parse(direct)
                                    )
                                lifecycleActivity!!.startActivity(intent)
                                // Finishing right after handing off to the external app closes
                                // this screen, so returning does not land here.
                                lifecycleActivity!!.finish()
                            } catch (e: ActivityNotFoundException) {
                                e.safeLog()
                            } catch (e: Exception) {
                                e.safeLog()
                            }
                        } else {
                            lifecycleActivity.showToast(null, R.string.msg_error_common)
                        }
                    }

                })
        }

        try {
            locationProviderClient = LocationServices.getFusedLocationProviderClient(lifecycleActivity!!)
            (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        } catch (e: Exception) {
            e.safeLog()
        }
        // First location fetch; it runs again in onMapReady, and either result overwrites
        // myLocation.
        getDeviceLocation()
    }

    private lateinit var mMap: GoogleMap
    /**
     * A null map is ignored, so no marker is drawn and no camera move happens.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        googleMap?.let {
            mMap = it

            // The my-location layer is enabled only when PermissionUtils reports both location
            // permissions granted; the Maps SDK throws a SecurityException for this setting
            // without them.
            if (PermissionUtils.isGranted(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                mMap.isMyLocationEnabled = true
            }
            // Waits until the map has loaded, because newLatLngBounds with padding needs the map's
            // size and fails before layout.
            mMap.setOnMapLoadedCallback {
                val builder = LatLngBounds.Builder()
                currentStore?.let {
                    // 1. add markers
                    val markers = arrayListOf<LatLng>()
                    // The list holds exactly one point, so markers[0] and the last element are the
                    // same and the bounds collapse to the store's position.
                    markers.add(LatLng(it.latitude_2, it.longitude_2))
                    for (m in markers) {
                        mMap.addMarker(MarkerOptions().position(m).title(it.address))
                    }
                    // 2. padding bounds
                    builder.include(markers[0])
                    builder.include(markers[markers.size - 1])

                }

                try {
                    // With no store the builder has no points and build() throws
                    // IllegalStateException; the catch below logs it and the camera stays where it
                    // was.
                    val bounds = builder.build()
                    Log.d("paddingMap: $paddingMap")
                    val padding = paddingMap
                    val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)
                    mMap.moveCamera(cu)
                    // After centring on the bounds, the camera animates over 2000 ms to zoom level
                    // 14, so the final zoom does not depend on the bounds.
                    mMap.animateCamera(CameraUpdateFactory.zoomTo(14f), 2000, null);

                } catch (e: Exception) {
                    e.safeLog()
                }
            }

            getDeviceLocation()
        }
    }


    private var myLocation: Location? = null
    /**
     * Reads the provider's last known location, which can be null when none is cached; only the
     * success callback writes myLocation. A SecurityException is caught when location permission
     * is missing.
     */
    private fun getDeviceLocation() {
        try {
            locationProviderClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    myLocation = location
                }
        } catch (e: SecurityException) {
            Log.e("Exception: %s", e.message, e)
        } catch (e: Exception) {
            Log.e("Exception: %s", e.message, e)
        }
    }
}
