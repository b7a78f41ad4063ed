/*
 * Shows the relax tab's television list as a vertical RecyclerView fed by TelevisionViewModel. The
 * fragment hands the view model its activity, itself as navigator and the refresh and scroll
 * listeners, then starts the first load. The view model reports back through the navigator
 * callbacks: rows arrive in onUpdateItem, and the load callbacks switch the status view between
 * loading, content, empty and error. Adapter clicks are dispatched by model type to category
 * screens, the television detail screen or a banner deep link.
 */
package com.welvovel.app.view.tabrelax.television

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.helper.DeepLinkHelper
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.TabRelaxAdapterListener
import com.welvovel.app.listener.TelevisionNavigator
import com.welvovel.app.model.BannerModel
import com.welvovel.app.model.MovieCategoryModel
import com.welvovel.app.model.SportCategoryModel
import com.welvovel.app.model.TabRelaxModel
import com.welvovel.app.model.TelevisionModel
import com.welvovel.app.model.TvCategoryModel
import com.welvovel.app.utils.changeStatusBar
import com.welvovel.app.utils.clickSeeAllTabRelax
import com.welvovel.app.utils.openCategory
import com.welvovel.app.utils.openTelevisionDetail
import com.welvovel.app.view.adapter.TabRelaxAdapter
import com.welvovel.widgets.MultipleStatusView
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.recycler.LinearItemDecoration
import com.ralvario.bradavio.R
import java.util.ArrayList

class TelevisionFragment : BaseFragment(), TelevisionNavigator, TabRelaxAdapterListener {

    /**
     * Assigned only in initView; loadError and loadFinished check isInitialized, so a callback
     * arriving before then counts as an empty list instead of throwing.
     */
    private lateinit var adapter: TabRelaxAdapter
    /**
     * Created in initData; initView reads it at once, so initView needs initData to have run first
     * or the lateinit access throws.
     */
    private lateinit var viewModel: TelevisionViewModel

    override fun getLayoutId() = R.layout.fragment_television

    override fun initData() {
        viewModel = ViewModelProvider(this)[TelevisionViewModel::class.java]
    }

    override fun initView() {
        changeStatusBar(lifecycleActivity, true, R.color.grey_900)
        // The view model calls back into this fragment through navigator, so both fields must be
        // set before loadData is called.
        viewModel.activity = lifecycleActivity
        viewModel.navigator = this
        requireView().findViewById<SwipeRefreshLayout>(com.ralvario.selfcare.R.id.swipe_refresh).setOnRefreshListener(viewModel.onRefreshListener)
        requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).setOnRetryClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                retryLoadData()
            }
        })
        adapter = TabRelaxAdapter(requireContext())
        adapter.activity = lifecycleActivity
        adapter.listener = this
        adapter.setHasStableIds(true)
        requireView().findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).addOnScrollListener(viewModel.onScrollListener)
        requireView().findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).layoutManager = CustomLinearLayoutManager(lifecycleActivity as Context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).itemAnimator = DefaultItemAnimator()
        // Adds the divider only when the list has no decoration yet, so running initView again on
        // the same RecyclerView does not stack a second divider under each row.
        if (requireView().findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).itemDecorationCount <= 0) {
            requireView().findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).addItemDecoration(LinearItemDecoration(lifecycleActivity as Context, R.drawable.divider_vert, true))
        }
        requireView().findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).adapter = adapter
        adapter.notifyDataSetChanged()
        // Shows the loading state before the request; loadFinished or loadError replaces it once
        // the view model answers.
        loadBegin()
        viewModel.loadData()
    }

    override fun onUpdateItem(items: ArrayList<TabRelaxModel>) {
        adapter.updateItems(items)
    }

    override fun loadBegin() {
        requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showLoading()
    }

    /**
     * An empty result still shows the content layout, not the status view's empty page.
     */
    override fun loadEmpty() {
        requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showContent()
    }

    override fun loadError() {
        // The error page appears only when no rows are on screen; if a refresh fails after, say,
        // five sections loaded, those five stay visible instead.
        if (!::adapter.isInitialized || adapter.itemCount <= 0) {
            requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showErrorOrNoNetwork()
        } else {
            requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showContent()
        }
    }

    override fun loadFinished() {
        // Zero rows after a finished load shows the empty page; any rows show the content.
        if (!::adapter.isInitialized || adapter.itemCount <= 0) {
            requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showEmpty()
        } else {
            requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showContent()
        }
    }

    /**
     * The retry button follows the same path as the first load, so the loading state reappears
     * before the new request.
     */
    override fun retryLoadData() {
        loadBegin()
        viewModel.loadData()
    }

    override fun autoOffWipeRefresh() {
        // Clears the refresh spinner 800 ms after the view model asks, whatever state the load
        // ended in.
        requireView().findViewById<SwipeRefreshLayout>(com.ralvario.selfcare.R.id.swipe_refresh)?.postDelayed({
            // the view may already be gone when the delayed action runs
            view?.findViewById<SwipeRefreshLayout>(com.ralvario.selfcare.R.id.swipe_refresh)?.isRefreshing = false
        }, 800)
    }

    override fun onClickSeeAll(title: String?, type: Int) {
        lifecycleActivity.clickSeeAllTabRelax(title, type)
    }

    override fun onClickItem(view: View, position: Int, model: Any?) {
        // Model types not listed here are ignored; each category class opens the category screen
        // with its own tabId and the model's name as title.
        when (model) {
            is MovieCategoryModel -> {
                lifecycleActivity.openCategory(
                    tabId = 7,
                    title = model.name,
                    model = model
                )
            }

            is TvCategoryModel -> {
                lifecycleActivity.openCategory(
                    tabId = 8,
                    title = model.name,
                    model = model
                )
            }

            is SportCategoryModel -> {
                lifecycleActivity.openCategory(
                    tabId = 9,
                    title = model.name,
                    model = model
                )
            }

            is TelevisionModel -> {
                // Copies the view model's error message and package list onto the clicked model,
                // so the detail screen gets them together with the channel.
                model.msgMovieError = viewModel.msgMovieError
                model.listPackages = viewModel.listPackages
                lifecycleActivity.openTelevisionDetail(model)
            }
        }
    }

    override fun onClickBannerItem(
        view: View,
        position: Int,
        model: BannerModel?
    ) {
        // The banner model may be null, in which case a null deep link is handed on.
        DeepLinkHelper.openSchemaLink(lifecycleActivity, model?.deepLink)
    }

    fun autoFetchData() {

    }

    companion object {
        fun newInstance(): TelevisionFragment {
            // Arguments is an empty Bundle.
            val args = Bundle()
            val fragment = TelevisionFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
