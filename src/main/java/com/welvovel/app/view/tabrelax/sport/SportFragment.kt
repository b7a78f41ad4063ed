/*
 * Shows the sport section of the relax tab as a vertical list of rows rendered by TabRelaxAdapter,
 * with SportViewModel supplying the data. initData must run before initView, because initView
 * gives the view model its activity and this fragment as navigator, then starts loadData. This
 * fragment implements the SportNavigator callbacks to put items into the adapter, switch the
 * status view and stop the refresh spinner. The status view chooses between content, empty and
 * error by checking the adapter's item count. Clicks on categories, sport items and banners open
 * category, detail or deep-link screens.
 */
package com.welvovel.app.view.tabrelax.sport

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.helper.DeepLinkHelper
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.SportNavigator
import com.welvovel.app.listener.TabRelaxAdapterListener
import com.welvovel.app.model.BannerModel
import com.welvovel.app.model.MovieCategoryModel
import com.welvovel.app.model.SportCategoryModel
import com.welvovel.app.model.SportModel
import com.welvovel.app.model.TabRelaxModel
import com.welvovel.app.model.TvCategoryModel
import com.welvovel.app.utils.changeStatusBar
import com.welvovel.app.utils.clickSeeAllTabRelax
import com.welvovel.app.utils.openCategory
import com.welvovel.app.utils.openSportDetail
import com.welvovel.app.view.adapter.TabRelaxAdapter
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.recycler.LinearItemDecoration
import com.ralvario.bradavio.R
import kotlinx.android.synthetic.main.fragment_sport.*

class SportFragment : BaseFragment(), SportNavigator, TabRelaxAdapterListener {

    private lateinit var adapter: TabRelaxAdapter
    private lateinit var viewModel: SportViewModel
    override fun getLayoutId() = R.layout.fragment_sport

    companion object {
        fun newInstance() : SportFragment {
            // The bundle is empty, so arguments is non-null but carries no values.
            val bundle = Bundle()
            val movieFragment = SportFragment()
            movieFragment.arguments = bundle
            return movieFragment
        }
    }

    override fun initData() {
        // The provider is scoped to this fragment, so the same view model is returned for as long
        // as the fragment is retained.
        viewModel = ViewModelProvider(this).get(SportViewModel::class.java)
    }

    override fun initView() {
        changeStatusBar(lifecycleActivity, true, R.color.grey_900)
        // Both fields are set before loadData below is called, so the view model has an activity
        // and a navigator when it starts loading.
        viewModel.activity = lifecycleActivity
        viewModel.navigator = this

        swipe_refresh.setOnRefreshListener(viewModel.onRefreshListener)
        multi_status_view.apply {
            setOnRetryClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    retryLoadData()
                }
            })
        }

        // Kept because inside apply below, this refers to the adapter rather than the fragment.
        val launchActivity = this
        adapter = TabRelaxAdapter(requireContext()).apply {
            activity = launchActivity.lifecycleActivity
            listener = this@SportFragment
            setHasStableIds(true)
        }

        recycler_view.addOnScrollListener(viewModel.onScrollListener)
        recycler_view.setHasFixedSize(true)
        recycler_view.layoutManager = CustomLinearLayoutManager(lifecycleActivity, RecyclerView.VERTICAL, false)
        recycler_view.itemAnimator = DefaultItemAnimator()
        // This check stops a second divider from being added if initView runs again on the same
        // RecyclerView.
        if (recycler_view.itemDecorationCount <= 0) {
            recycler_view.addItemDecoration(
                    LinearItemDecoration(lifecycleActivity, R.drawable.divider_vert, true))
        }
        recycler_view.adapter = adapter
        adapter.notifyDataSetChanged()
        // The loading screen is shown before the request starts, and loadFinished or loadError
        // later replaces it.
        loadBegin()
        viewModel.loadData()
    }

    override fun onUpdateItem(items: ArrayList<TabRelaxModel>) {
        adapter.updateItems(items)
    }

    override fun loadBegin() {
        multi_status_view.showLoading()
    }

    override fun loadEmpty() {
        multi_status_view.showContent()
    }

    override fun loadError() {
        // When rows are already shown, a failed reload keeps the existing content instead of
        // covering it with the error screen.
        if (adapter != null && adapter.itemCount > 0) {
            multi_status_view.showContent()
        } else {
            multi_status_view.showErrorOrNoNetwork()
        }
    }

    override fun loadFinished() {
        // The empty screen appears only when the adapter has zero items, so a single section is
        // enough to show content.
        if (adapter != null && adapter.itemCount > 0) {
            multi_status_view.showContent()
        } else {
            multi_status_view.showEmpty()
        }
    }

    override fun retryLoadData() {
        loadBegin()
        viewModel.loadData()
    }

    fun autoFetchData() {
    }

    override fun autoOffWipeRefresh() {
        // The spinner is cleared 800 ms later, and the null checks cover a view destroyed before
        // the delayed callback runs.
        swipe_refresh?.postDelayed({
            swipe_refresh?.isRefreshing = false
        }, 800)
    }

    override fun onClickSeeAll(title: String?, type: Int) {
        clickSeeAllTabRelax(lifecycleActivity, title, type)
    }

    override fun onClickItem(view: View, position: Int, model: Any?) {
        // The three category types open the category screen with tab ids 7, 8 and 9 respectively,
        // and model types not listed here are ignored.
        when (model) {
            is MovieCategoryModel -> {
                lifecycleActivity.openCategory(tabId = 7, title = model.name, model = model)
            }
            is TvCategoryModel -> {
                lifecycleActivity.openCategory(tabId = 8, title = model.name, model = model)
            }
            is SportCategoryModel -> {
                lifecycleActivity.openCategory(tabId = 9, title = model.name, model = model)
            }
            is SportModel-> {
                // The view model's error message and package list are assigned onto the model so
                // that the detail screen receives them.
                model.msgMovieError = viewModel.msgMovieError
                model.listPackages = viewModel.listPackages
                lifecycleActivity.openSportDetail(model)
            }
        }
    }

    override fun onClickBannerItem(view: View, position: Int, model: BannerModel?) {
        with(DeepLinkHelper) {
            // A null banner model passes a null deep link to openSchemaLink.
            lifecycleActivity.openSchemaLink(model?.deepLink)
        }
    }
}
