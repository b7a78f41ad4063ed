/*
 * Shows a list of shops next to a map with one marker per shop, and recenters the map and reloads
 * the list around the device position once location access is available. The view model loads shop
 * data and calls back onUpdateItem, which feeds both the adapter and the map markers. The map
 * arrives asynchronously, so shops that come before onMapReady are held in pendingShops and drawn
 * once it is ready. onMapReady then checks permissions and location settings, and reads the last
 * known position, whose coordinates go to the view model before a fresh loadData. The
 * locationPermissionGranted flag links these steps.
 */
package com.welvovel.app.view.tabselfcare

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.provider.Settings
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.helper.LocationHelper
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.StoreDetailListener
import com.welvovel.app.listener.StoreDetailNavigator
import com.welvovel.app.model.ShopModel
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.openStoreDetail
import com.welvovel.app.utils.setMarginTop
import com.welvovel.app.utils.showDialog
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.recycler.LinearItemDecoration
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.maps.CameraUpdateFactory
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.OnMapReadyCallback
import com.google.android.libraries.maps.SupportMapFragment
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.MarkerOptions
import com.ralvario.bradavio.R
import kotlinx.android.synthetic.main.fragment_store_detail.*

import java.util.ArrayList

/**
 * Acts as the view model's navigator for load results and as the adapter's listener for store
 * taps.
 */
class StoreDetailFragment : BaseFragment(), StoreDetailNavigator, OnMapReadyCallback,
    GoogleMap.OnMyLocationClickListener,
    GoogleMap.OnMyLocationButtonClickListener,
    ActivityCompat.OnRequestPermissionsResultCallback, StoreDetailListener {

  private val layoutId = R.layout.fragment_store_detail

  private lateinit var viewModel: StoreDetailViewModel
  private lateinit var mMap: GoogleMap
  /**
   * Becomes true when coarse and fine permissions are held and both location services and network
   * location are on, when the settings screen returns with network location on, or when the first
   * permission result is granted; it gates the my-location layer, the device-location fetch and
   * the first-shop camera move.
   */
  private var locationPermissionGranted = false
  private lateinit var locationProviderClient: FusedLocationProviderClient
  private var lastKnownLocation: Location? = null
  /**
   * Keeps only the latest list that arrived before mMap was set; it is drawn and cleared in
   * onMapReady.
   */
  private var pendingShops: ArrayList<ShopModel>? = null
  private lateinit var adapter: StoreDetailAdapter

  override fun getLayoutId() = layoutId

  /**
   * initView reads viewModel, so this must have run before it.
   */
  override fun initData() {
    viewModel = ViewModelProvider(this)[StoreDetailViewModel::class.java]
    btn_back.setMarginTop(App.heightStatusBar)
  }

  override fun initView() {
    viewModel.setActivity(lifecycleActivity)
    viewModel.setNavigator(this)

    // The cast throws if the layout has no SupportMapFragment with this id; getMapAsync later
    // calls onMapReady on this fragment.
    val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
    mapFragment.getMapAsync(this)
    locationProviderClient =
      LocationServices.getFusedLocationProviderClient(lifecycleActivity!!)

    btn_back.setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(view: View) {
        lifecycleActivity.checkLastStackAndFinish()
      }
    })

    adapter = StoreDetailAdapter()
    adapter.setHasStableIds(true)
    adapter.listener = this
    recycler_view.setHasFixedSize(true)
    recycler_view.layoutManager =
      CustomLinearLayoutManager(lifecycleActivity, RecyclerView.VERTICAL, false)
    recycler_view.itemAnimator = DefaultItemAnimator()
    // Stops a second divider from being stacked if the view is set up again on the same
    // RecyclerView.
    if (recycler_view.itemDecorationCount <= 0) {
      recycler_view.addItemDecoration(
        LinearItemDecoration(
          lifecycleActivity,
          R.drawable.divider_vert,
          true
        )
      )
    }
    recycler_view.adapter = adapter
    adapter.notifyDataSetChanged()
    // Both onLoadComplete and onLoadFailure replace the loading state with the content.
    multi_status_view.showLoading()
    viewModel.loadData()
  }

  override fun onUpdateItem(list: ArrayList<ShopModel>) {
    adapter.updateItems(list)
    updateMaps(list)
  }

  @SuppressLint("MissingPermission")
  private fun updateMaps(shops: ArrayList<ShopModel>) {
    // While the map is not ready, a newer list overwrites any earlier pending one.
    if (!::mMap.isInitialized) {
      pendingShops = shops
      return
    }
    // Clearing first keeps a reload from duplicating markers.
    mMap.clear()
    for (model in shops) {
      val latlon = LatLng(model.latitude_2, model.longitude_2)
      mMap.addMarker(MarkerOptions().position(latlon).title(model.address))
    }

    // Without location, the camera frames the first shop at zoom 5; with it, getDeviceLocation has
    // already zoomed to the device at 13, so redrawing after that reload leaves the camera alone.
    // An empty list leaves the camera where it is.
    if (!locationPermissionGranted && shops.size > 0) {
      mMap.moveCamera(
        CameraUpdateFactory.newLatLngZoom(
          LatLng(shops.get(0).latitude_2, shops.get(0).longitude_2),
          5f
        )
      )
    }
  }

  override fun onLoadComplete() {
    multi_status_view.showContent()
  }

  override fun onLoadFailure(message: String) {
    multi_status_view.showContent()
  }

  @SuppressLint("MissingPermission")
  override fun onMapReady(googleMap: GoogleMap?) {
    if (googleMap == null) {
      return
    }
    mMap = googleMap
    mMap.setOnMyLocationButtonClickListener(this)
    mMap.setOnMyLocationClickListener(this)
    // Pending shops are drawn while the flag is still false on first use, so the camera starts on
    // the first shop before any device location is applied.
    pendingShops?.let { updateMaps(it) }
    pendingShops = null
    getLocationPermission()
    updateLocationUI()
    getDeviceLocation()
  }

  private fun getLocationPermission() {
    if (!::mMap.isInitialized) {
      return
    }
    // Both coarse and fine permissions must already be held to skip the request; otherwise both
    // are requested together and the answer arrives in onRequestPermissionsResult.
    if (ContextCompat.checkSelfPermission(
        lifecycleActivity!!,
        Manifest.permission.ACCESS_COARSE_LOCATION
      ) == PackageManager.PERMISSION_GRANTED
    ) {
      if (ContextCompat.checkSelfPermission(
          lifecycleActivity!!,
          Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
      ) {
        checkShowDialogSettingLocation()
        return
      }
    }
    ActivityCompat.requestPermissions(
      lifecycleActivity!!,
      arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
      ),
      LOCATION_PERMISSION_REQUEST_CODE
    )
  }

  /**
   * If location services are off, the user is asked to enable them; if only network location is
   * off, a prompt to improve results is shown. Either OK action opens location settings, and
   * cancelling leaves the flag unchanged.
   */
  private fun checkShowDialogSettingLocation() {
    if (!LocationHelper.getInstant(lifecycleActivity!!).isLocationServiceEnabled) {
      (lifecycleActivity as FragmentActivity).showDialog(
        getString(R.string.moz_app_name),
        getString(R.string.msg_must_enable_location),
        getString(R.string.ok),
        {
          try {
            startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), ACTION_SETTING_LOCATION)
          } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "Exception$e")
          }
        },
        getString(R.string.cancel),
        cancelable = true,
        canceledOnTouchOutside = true
      )
    } else if (!LocationHelper.getInstant(lifecycleActivity!!).isNetworkLocationEnabled) {
      (lifecycleActivity as FragmentActivity).showDialog(
        getString(R.string.title_dialog_improve_location_results),
        getString(R.string.msg_dialog_improve_location_results),
        getString(R.string.ok),
        {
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
        cancelable = true,
        canceledOnTouchOutside = true
      )
    } else {
      locationPermissionGranted = true
    }
  }

  /**
   * Only network location is rechecked on return; when it is on, the my-location layer is enabled
   * and the device position is fetched.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == ACTION_SETTING_LOCATION) {
      if (LocationHelper.getInstant(lifecycleActivity!!).isNetworkLocationEnabled) {
        locationPermissionGranted = true
        updateLocationUI()
        getDeviceLocation()
      }
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) {
      return
    }
    // Reset first so a denial turns the my-location layer off. grantResults follows the request
    // order, so index 0 is the coarse permission.
    locationPermissionGranted = false
    when (requestCode) {
      LOCATION_PERMISSION_REQUEST_CODE -> {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          locationPermissionGranted = true
        }
      }
    }
    updateLocationUI()
  }

  @SuppressLint("MissingPermission")
  private fun updateLocationUI() {
    // Setting isMyLocationEnabled without permission raises SecurityException, which is logged
    // here.
    try {
      if (locationPermissionGranted) {
        mMap.isMyLocationEnabled = true
        mMap.uiSettings?.isMyLocationButtonEnabled = true
      } else {
        mMap.isMyLocationEnabled = false
        mMap.uiSettings?.isMyLocationButtonEnabled = false
        lastKnownLocation = null
      }
    } catch (e: SecurityException) {
      Log.e("Exception: %s", e.message, e)
    }
  }

  @SuppressLint("MissingPermission")
  private fun getDeviceLocation() {
    try {
      if (locationPermissionGranted) {
        // lastLocation completes asynchronously; a null result means no cached fix, and then the
        // my-location button is hidden.
        val locationResult = locationProviderClient.lastLocation
        locationResult.addOnSuccessListener { location ->
          lastKnownLocation = location
          if (location != null) {
            mMap.moveCamera(
              CameraUpdateFactory.newLatLngZoom(
                LatLng(location.latitude, location.longitude),
                13f
              )
            )
            // The view model reloads with these coordinates; that reload calls onUpdateItem again,
            // which redraws the markers.
            viewModel.latitude = location.latitude
            viewModel.longitude = location.longitude
            viewModel.loadData()
          } else {
            mMap.uiSettings?.isMyLocationButtonEnabled = false
          }
        }
      }
    } catch (e: SecurityException) {
      Log.e("Exception: %s", e.message, e)
    } catch (e: java.lang.Exception) {
      Log.e("Exception: %s", e.message, e)
    }
  }

  /**
   * Returning false keeps the map's default handling of the button, which moves the camera to the
   * user's position.
   */
  override fun onMyLocationButtonClick(): Boolean {
    return false
  }

  override fun onMyLocationClick(location: Location) {

  }

  /**
   * The tapped model is passed through unchanged, even when null.
   */
  override fun onClickStore(model: ShopModel?) {
    lifecycleActivity.openStoreDetail(model, true)
  }

  companion object {
    /**
     * Request code for location permission request.
     *
     * @see .onRequestPermissionsResult
     */
    private const val LOCATION_PERMISSION_REQUEST_CODE = 1
    /**
     * Request code for the location settings screen, kept distinct from the permission code so
     * onActivityResult can recognise that return.
     */
    private const val ACTION_SETTING_LOCATION = 2
  }

}
