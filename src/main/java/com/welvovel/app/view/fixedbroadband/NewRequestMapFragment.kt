/*
 * Lets the user pick a point on a satellite map and saves its coordinates to DataManager before
 * closing the screen. When the map is ready, the fragment checks the location permissions and the
 * device's location settings. It may ask for them through the permission prompt or the system
 * settings screen, and the callbacks for both run the same enable-and-locate steps again. The view
 * model holds the current latitude and longitude: map taps and the device's last known location
 * both overwrite them, and the submit button reads them. The shared flag locationPermissionGranted
 * decides whether the my-location layer is shown and whether the device location is fetched.
 */
package com.welvovel.app.view.fixedbroadband

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.helper.LocationHelper
import com.welvovel.app.listener.NewRequestMapNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.utils.DataManager
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.setMarginTop
import com.welvovel.app.utils.showDialog
import com.welvovel.widgets.roundview.RoundTextView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.maps.CameraUpdateFactory
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.OnMapReadyCallback
import com.google.android.libraries.maps.SupportMapFragment
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.MarkerOptions
import com.ralvario.bradavio.R

class NewRequestMapFragment : BaseFragment(), NewRequestMapNavigator, OnMapReadyCallback,
    GoogleMap.OnMyLocationClickListener,
    GoogleMap.OnMyLocationButtonClickListener,
    ActivityCompat.OnRequestPermissionsResultCallback {

    companion object {
        /**
         * Request code that links the permission prompt to onRequestPermissionsResult.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1
        /**
         * Request code for the system location settings screen, matched in onActivityResult.
         */
        private const val ACTION_SETTING_LOCATION = 2
    }

    /**
     * Assigned only in onMapReady, so methods that can run earlier check isInitialized first.
     */
    private lateinit var mMap: GoogleMap
    private lateinit var viewModel: NewRequestMapViewModel
    override fun getLayoutId() = R.layout.fragment_new_request_map

    /**
     * Becomes true when both permissions are held and location services and network location are
     * both on, after a granted permission result, or on return from settings with network location
     * on. Each permission result resets it to false first.
     */
    private var locationPermissionGranted = false


    /**
     * Last location returned by the provider; cleared when the my-location layer is turned off.
     */
    private var lastKnownLocation: Location? = null

    // The entry point to the Fused Location Provider.
    private lateinit var locationProviderClient: FusedLocationProviderClient

    /**
     * Gets the view model and moves the back button down by the status-bar height so it sits below
     * the status bar.
     */
    override fun initData() {
        this.viewModel = ViewModelProvider(this).get(NewRequestMapViewModel::class.java)
        val mBtBackList = requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back)
        mBtBackList.setMarginTop(App.heightStatusBar)
    }

    /**
     * Starts loading the map asynchronously, which later calls onMapReady, and wires the three
     * buttons; back and cancel close the screen without saving.
     */
    override fun initView() {
        viewModel.setActivity(lifecycleActivity)

        // The map fragment must be in the layout, because the non-null assertion below throws if
        // it is missing.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
        // Construct a FusedLocationProviderClient.
        locationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        val mBtBackList = requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back)
        mBtBackList.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                lifecycleActivity.checkLastStackAndFinish()
            }
        })

        val mBtSubmitLocation = requireView().findViewById<RoundTextView>(com.ralvario.selfcare.R.id.btn_submit_location)
        // Stores the view model's current coordinates in the shared DataManager, each cut to seven
        // decimal digits, and then closes the screen.
        mBtSubmitLocation.setOnClickListener {
            DataManager.getInstance().latitude =
                formatLatitudeOrLongitude(viewModel.getLatitude())
            DataManager.getInstance().longitude =
                formatLatitudeOrLongitude(viewModel.getLongitude())
            Log.e("Logger latitude", viewModel.getLatitude())
            Log.e("Logger split", formatLatitudeOrLongitude(viewModel.getLatitude()))
            lifecycleActivity.checkLastStackAndFinish()
        }

        val mBtCancelLocation = requireView().findViewById<RoundTextView>(com.ralvario.selfcare.R.id.btn_cancel_location)
        mBtCancelLocation.setOnClickListener {
            lifecycleActivity.checkLastStackAndFinish()
        }


    }

    // Truncates the decimal part to at most 7 digits
    private fun formatLatitudeOrLongitude(length: Double): Double {
        // For 21.0285113456 the string splits into "21" and "0285113456", and the ten-digit
        // fraction is cut to "0285113", giving 21.0285113. The digits are dropped, not rounded,
        // and a value with seven or fewer decimal digits comes back unchanged.
        val latitudeArray = length.toString().split(".")
        return if (latitudeArray[1].length <= 7) {
            length
        } else {
            val temp = latitudeArray[1].substring(0, 7)
            "${latitudeArray[0]}.$temp".toDouble()
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // A null map returns early, so none of the setup below runs and mMap stays uninitialized.
        googleMap?.let { nonNullMap ->
            mMap = nonNullMap
        } ?: return

        // 1. Add listeners and settings for location
        mMap.setOnMyLocationButtonClickListener(this)
        mMap.setOnMyLocationClickListener(this)


        // 2. Add onclick for map
        mMap.setOnMapClickListener { latLng ->
            mMap.clear()
            // The map is cleared first, so each tap leaves a single marker, and the tapped point
            // becomes the coordinates that submit saves.
            viewModel.setLatitude(latLng.latitude)
            viewModel.setLongitude(latLng.longitude)
            // The marker title is read from the view model after the new coordinates are stored in
            // it.
            val addressString = viewModel.getAddress()
            mMap.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .title(addressString)
            )
        }

        // 3. Show the map as satellite imagery
        mMap.mapType = GoogleMap.MAP_TYPE_SATELLITE

        // 4. Get location permision
        getLocationPermission()

        // 5. Update ui with location permission
        if (locationPermissionGranted) updateLocationUI()

        // 6. Get current location
        getDeviceLocation()


    }

    /**
     * Does nothing before the map is ready. If both coarse and fine location are granted, it
     * checks the device settings next; otherwise it asks for both at once, and the answer arrives
     * in onRequestPermissionsResult.
     */
    private fun getLocationPermission() {
        if (!::mMap.isInitialized) return
        // 1. Request location permission, so that we can get the location of the
        // device. The result of the permission request is handled by a callback,
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) ==
            PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // 1.1 Check available location google in device
            checkShowDialogSettingLocation()
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ), LOCATION_PERMISSION_REQUEST_CODE
            )
        }
    }

    private fun checkShowDialogSettingLocation() {
        // Checks location services first, then network location. If one is off, a dialog opens
        // whose OK button launches the system location settings, with the result handled in
        // onActivityResult; Cancel has no action. The flag is set only when both are on.
        if (!LocationHelper.getInstant(requireActivity()).isLocationServiceEnabled) {
            (lifecycleActivity as FragmentActivity).showDialog(
                getString(R.string.moz_app_name),
                getString(R.string.msg_must_enable_location),
                getString(R.string.ok),
                {
                    // 1.1.1 Set location source to high accuracy
                    try {
                        // If no settings activity can handle the intent, the exception is logged
                        // and no state changes.
                        startActivityForResult(
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            ACTION_SETTING_LOCATION
                        )
                    } catch (e: ActivityNotFoundException) {
                        Log.e(TAG, "Exception$e")
                    }
                },
                getString(R.string.cancel),
                null,
                true,
                true
            )
        } else if (!LocationHelper.getInstant(requireActivity()).isNetworkLocationEnabled) {
            (lifecycleActivity as FragmentActivity).showDialog(
                getString(R.string.title_dialog_improve_location_results),
                getString(R.string.msg_dialog_improve_location_results),
                getString(R.string.ok),
                {
                    // 1.1.2 Set location source to high accuracy
                    try {
                        startActivityForResult(
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            ACTION_SETTING_LOCATION
                        )
                    } catch (e: ActivityNotFoundException) {
                        Log.e(TAG, "Exception$e")
                    }
                },
                getString(R.string.cancel),
                null,
                true,
                true
            )
        } else {
            locationPermissionGranted = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the settings request is handled, and only network location is checked again on
        // return; if it is on, the layer is enabled and the camera moves to the device.
        if (requestCode == ACTION_SETTING_LOCATION && LocationHelper.getInstant(requireActivity()).isNetworkLocationEnabled) {
            locationPermissionGranted = true
            updateLocationUI()
            getDeviceLocation()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                // 2.1.1 If request is cancelled, the result arrays are empty.
                locationPermissionGranted = false
                // Only the first grant result is read, which is coarse location in the order
                // requested; a cancelled prompt gives an empty array and leaves the flag false.
                if ((requestCode == LOCATION_PERMISSION_REQUEST_CODE)
                    && (grantResults.isNotEmpty() && grantResults[0] ==
                            PackageManager.PERMISSION_GRANTED)
                ) {
                    locationPermissionGranted = true
                }
                // Runs whether or not access was granted; on denial, updateLocationUI hides the
                // layer and asks for permission again.
                updateLocationUI()
                getDeviceLocation()
            }
        }
    }

    /**
     * Shows or hides the my-location layer depending on the location permission,
     * asking for the permission again when it is missing.
     */
    private fun updateLocationUI() {
        // Permission results can arrive before onMapReady, so this returns until the map exists.
        if (!::mMap.isInitialized) return
        // Turning on the my-location layer throws SecurityException without location permission;
        // the exception is caught and logged.
        try {
            if (locationPermissionGranted) {
                mMap.isMyLocationEnabled = true
                mMap.uiSettings?.isMyLocationButtonEnabled = true
            } else {
                mMap.isMyLocationEnabled = false
                mMap.uiSettings?.isMyLocationButtonEnabled = false
                lastKnownLocation = null
                getLocationPermission()

            }
        } catch (e: SecurityException) {
            Log.e("Exception: %s", e.message, e)
        }
    }


    /**
     * Reads the provider's cached last location asynchronously, and does nothing while the flag is
     * false.
     */
    private fun getDeviceLocation() {
        try {
            if (locationPermissionGranted) {
                val locationResult = locationProviderClient.lastLocation
                locationResult.addOnSuccessListener { location ->
                    lastKnownLocation = location
                    // Set the map's camera position to the current location of the device.
                    if (location != null) {
                        // With a known location, the camera jumps there at zoom 13 and that point
                        // becomes the selected coordinates, so submitting without tapping saves
                        // the device location.
                        mMap.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    location.latitude,
                                    location.longitude
                                ), 13.0f
                            )
                        )
                        viewModel.setLatitude(location.latitude)
                        viewModel.setLongitude(location.longitude)
                    } else {
                        // With no known location, the my-location button is hidden.
                        mMap.uiSettings?.isMyLocationButtonEnabled = false
                    }
                }
            }
        } catch (e: SecurityException) {
            Log.e("Exception: %s", e.message, e)
        } catch (e: Exception) {
            Log.e("Exception: %s", e.message, e)
        }
    }

    override fun onMyLocationButtonClick(): Boolean {
        // Returning false lets the map keep its default behaviour of centring the camera on the
        // user's location.
        return false
    }

    /**
     * Taps on the my-location dot take no action.
     */
    override fun onMyLocationClick(location: Location) {

    }
}
