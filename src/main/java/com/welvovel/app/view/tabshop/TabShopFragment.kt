/*
 * Builds the shop tab screen: a pull-to-refresh vertical list fed by TabShopViewModel through the
 * navigator callbacks, plus a status view that switches between loading, content, empty and error.
 * initView uses the view model, so initData must have run first, or the lateinit access throws.
 * initView wires the view model, refresh and retry, sets up the list, shows loading, handles
 * location permission and starts the first load. When a last-known location arrives, its
 * coordinates go into the view model and the store list is fetched again. Adapter clicks open
 * store screens or banner deep links.
 */
package com.welvovel.app.view.tabshop

import android.Manifest
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.welvovel.app.base.BaseFragment
import com.welvovel.app.helper.DeepLinkHelper
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.TabShopAdapterListener
import com.welvovel.app.listener.TabShopNavigator
import com.welvovel.app.model.BannerModel
import com.welvovel.app.model.MusicBanner
import com.welvovel.app.model.ShopModel
import com.welvovel.app.model.TabShopModel
import com.welvovel.app.utils.changeStatusBar
import com.welvovel.app.utils.openNearbyStore
import com.welvovel.app.utils.openStoreDetail
import com.welvovel.app.view.tabshop.adapter.TabShopAdapter
import com.welvovel.widgets.MultipleStatusView
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.recycler.LinearItemDecoration
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.ralvario.bradavio.R
import com.ralvario.selfcare.R as SelfcareR

class TabShopFragment : BaseFragment(), TabShopNavigator, TabShopAdapterListener {
    private val layoutId = R.layout.fragment_tab_shop
    private lateinit var viewModel: TabShopViewModel
    private lateinit var adapter: TabShopAdapter
    /**
     * Stays null until initView, so a location call made earlier does nothing because of the safe
     * call.
     */
    private var locationProviderClient: FusedLocationProviderClient? = null

    companion object {
        /**
         * A null bundle leaves the fragment's arguments unset.
         */
        fun newInstance(bundle: Bundle? = null): TabShopFragment {
            val fragment = TabShopFragment()
            bundle?.let { fragment.arguments = it }
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        viewModel = ViewModelProvider(this)[TabShopViewModel::class.java]
    }

    override fun initView() {
        locationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
        changeStatusBar(getLifecycleActivity(), true, R.color.status_bar)
        // The view model reads this activity for string resources and reports back to this
        // fragment through the navigator.
        viewModel.activity = getLifecycleActivity()
        viewModel.navigator = this
        val swipeRefresh = requireView().findViewById<SwipeRefreshLayout>(SelfcareR.id.swipe_refresh)
        swipeRefresh.setOnRefreshListener(viewModel.onRefreshListener)
        requireView().findViewById<MultipleStatusView>(SelfcareR.id.multi_status_view)
            .setOnRetryClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    retryLoadData()
                }
            })
        adapter = TabShopAdapter()
        adapter.activity = getLifecycleActivity()
        adapter.listener = this
        // With stable ids, RecyclerView can match rows across updateItems calls instead of
        // treating every row as new.
        adapter.setHasStableIds(true)
        // Nested scrolling is off, so this list does not pass scroll events to a scrolling parent.
        requireView().findViewById<RecyclerView>(SelfcareR.id.recycler_view).isNestedScrollingEnabled =
            false
        requireView().findViewById<RecyclerView>(SelfcareR.id.recycler_view).setHasFixedSize(false)
        requireView().findViewById<RecyclerView>(SelfcareR.id.recycler_view)
            .setLayoutManager(
                CustomLinearLayoutManager(
                    getLifecycleActivity(), RecyclerView.VERTICAL, false
                )
            )
        requireView().findViewById<RecyclerView>(SelfcareR.id.recycler_view).setItemAnimator(
            DefaultItemAnimator()
        )
        // The divider is added only when no decoration exists yet, so running initView again on
        // the same view does not stack dividers.
        if (requireView().findViewById<RecyclerView>(SelfcareR.id.recycler_view).getItemDecorationCount() <= 0) {
            requireView().findViewById<RecyclerView>(SelfcareR.id.recycler_view)
                .addItemDecoration(
                    LinearItemDecoration(
                        getLifecycleActivity(), R.drawable.divider_vert, false
                    )
                )
        }
        requireView().findViewById<RecyclerView>(SelfcareR.id.recycler_view).setAdapter(adapter)
        adapter.notifyDataSetChanged()
        loadBegin()
        // When both permissions are already granted, the location is read at once. Otherwise the
        // location group is requested, and the location is read only if the user grants it. On
        // denial nothing else happens here.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)) {
            addListenerLocation()
        } else {
            PermissionUtils.permission(Manifest.permission_group.LOCATION).callback(
                object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        addListenerLocation()
                    }

                    override fun onDenied() {
                    }

                }
            ).request()
        }
        // This runs whatever the permission outcome, using the view model's current coordinates. A
        // location that arrives later causes a second store request.
        viewModel.loadData()
    }

    override fun onUpdateItem(items: java.util.ArrayList<TabShopModel>) {
        adapter.updateItems(items)
    }

    override fun loadBegin() {
        requireView().findViewById<MultipleStatusView>(SelfcareR.id.multi_status_view).showLoading()
    }

    override fun loadEmpty() {
        requireView().findViewById<MultipleStatusView>(SelfcareR.id.multi_status_view).showContent()
    }

    /**
     * If rows are already on screen, they stay visible and no error is shown; the error view
     * appears only for an empty list. The isInitialized check covers calls that arrive before
     * initView has created the adapter.
     */
    override fun loadError() {
        if (::adapter.isInitialized && adapter.itemCount > 0) {
            requireView().findViewById<MultipleStatusView>(SelfcareR.id.multi_status_view).showContent()
            return
        } else {
            requireView().findViewById<MultipleStatusView>(SelfcareR.id.multi_status_view)
                .showErrorOrNoNetwork()
        }
    }

    /**
     * This decides between content and empty by the adapter's row count alone. Example: one banner
     * row, even with no banner items, counts as 1 and shows content.
     */
    override fun loadFinished() {
        if (::adapter.isInitialized && adapter.itemCount > 0) {
            requireView().findViewById<MultipleStatusView>(SelfcareR.id.multi_status_view).showContent()
            return
        } else {
            requireView().findViewById<MultipleStatusView>(SelfcareR.id.multi_status_view).showEmpty()
        }
    }

    override fun retryLoadData() {
        loadBegin()
        viewModel.loadData()
    }

    /**
     * The spinner is hidden 800 ms later. The delayed block looks the view up again through the
     * nullable view, so nothing happens if the fragment's view is gone by then.
     */
    override fun autoOffWipeRefresh() {
        val swipeRefresh = requireView().findViewById<SwipeRefreshLayout>(SelfcareR.id.swipe_refresh)
        if (swipeRefresh != null) {
            swipeRefresh.postDelayed({
                val swipeRefresh1 = view?.findViewById<SwipeRefreshLayout>(SelfcareR.id.swipe_refresh)
                if (swipeRefresh1 != null) {
                    swipeRefresh1.setRefreshing(false)
                }
            }, 800)
        }
    }

    fun autoFetchData() {
    }

    override fun onClickNearbyStores() {
        getLifecycleActivity().openNearbyStore()
    }

    override fun onClickStore(model: ShopModel?) {
        getLifecycleActivity().openStoreDetail(model)
    }

    override fun onClickBannerItem(view: View, position: Int, banner: BannerModel?) {
        // When the banner is null, a null deep link is passed on.
        DeepLinkHelper.run { getLifecycleActivity().openSchemaLink(banner?.deepLink) }
    }

    override fun onClickBannerMusic(view: View, position: Int, banner: MusicBanner?) {
        super.onClickBannerMusic(view, position, banner)
    }

    /**
     * Reads only the cached last-known location. This listener form is tied to the activity and is
     * removed when the activity stops. A null location, meaning none is cached, leaves the default
     * coordinates in place and triggers no reload.
     */
    override fun addListenerLocation() {
        if (getLifecycleActivity() == null) return
        locationProviderClient?.lastLocation
            ?.addOnSuccessListener(
                requireActivity()
            ) { location ->
                location?.let { loc ->
                    viewModel.latitude = loc.latitude
                    viewModel.longitude = loc.longitude
                    viewModel.loadDataStore()
                }
            }
    }
}
