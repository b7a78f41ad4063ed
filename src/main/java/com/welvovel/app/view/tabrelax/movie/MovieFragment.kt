/*
 * Shows the movie section of the relax tab as a vertical list fed by MovieViewModel. The fragment
 * registers itself as the view model's navigator and receives rows through onUpdateItem. It also
 * gets load-state callbacks that switch a MultipleStatusView between loading, content, empty and
 * error states. Pull-to-refresh and list scrolling are handed to listeners owned by the view
 * model. Taps from the adapter open a category screen, a film detail or a banner deep link.
 */
package com.welvovel.app.view.tabrelax.movie

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.welvovel.app.base.BaseFragment
import com.welvovel.app.helper.DeepLinkHelper
import com.welvovel.app.listener.MovieNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.TabRelaxAdapterListener
import com.welvovel.app.model.BannerModel
import com.welvovel.app.model.MovieCategoryModel
import com.welvovel.app.model.MovieModel
import com.welvovel.app.model.SportCategoryModel
import com.welvovel.app.model.TabRelaxModel
import com.welvovel.app.model.TvCategoryModel
import com.welvovel.app.utils.changeStatusBar
import com.welvovel.app.utils.clickSeeAllTabRelax
import com.welvovel.app.utils.openCategory
import com.welvovel.app.utils.openFilmDetail
import com.welvovel.app.view.adapter.TabRelaxAdapter
import com.welvovel.widgets.MultipleStatusView
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.recycler.LinearItemDecoration
import com.ralvario.bradavio.R

import java.util.ArrayList

class MovieFragment : BaseFragment(), MovieNavigator, TabRelaxAdapterListener {
    private lateinit var adapter: TabRelaxAdapter
    private lateinit var viewModel: MovieViewModel
    override fun getLayoutId(): Int {
        return R.layout.fragment_movie
    }

    /**
     * Creates the view model scoped to this fragment; initView reads the lateinit property, so
     * this must run first.
     */
    override fun initData() {
        viewModel = ViewModelProvider(this).get(MovieViewModel::class.java)
    }

    fun autoFetchData() {
    }

    /**
     * Wires the adapter, view model and views, then shows the loading state and starts the first
     * load; every view lookup uses view!!, so this must run while the fragment has a view.
     */
    override fun initView() {
        adapter = TabRelaxAdapter(requireContext())
        changeStatusBar(lifecycleActivity, true, R.color.grey_900)
        viewModel.activity = lifecycleActivity
        viewModel.setNavigator(this)
        view!!.findViewById<SwipeRefreshLayout>(com.ralvario.selfcare.R.id.swipe_refresh)
            .setOnRefreshListener(viewModel.onRefreshListener)
        view!!.findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).setOnRetryClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                retryLoadData()
            }

        })
        adapter.activity = lifecycleActivity
        adapter.listener = this
        // Stable ids must be enabled before the adapter is attached further down, since
        // RecyclerView rejects this change once an observer is registered.
        adapter.setHasStableIds(true)
        view!!.findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).addOnScrollListener(viewModel.onScrollListener)
        view!!.findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).layoutManager =
            CustomLinearLayoutManager(lifecycleActivity as Context, RecyclerView.VERTICAL, false)
        view!!.findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).itemAnimator = DefaultItemAnimator()
        // Adds the divider decoration only when none exists, so running this again on the same
        // RecyclerView does not stack dividers.
        if (view!!.findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).itemDecorationCount <= 0) {
            view!!.findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view)
                .addItemDecoration(
                    LinearItemDecoration(
                        lifecycleActivity as Context,
                        R.drawable.divider_vert,
                        true
                    )
                )
        }
        view!!.findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).adapter = adapter
        adapter.notifyDataSetChanged()
        loadBegin()
        viewModel.loadData()
    }

    /**
     * Called by the view model through the navigator; the adapter receives the whole row list.
     */
    override fun onUpdateItem(items: ArrayList<TabRelaxModel>) {
        adapter.updateItems(items)
    }

    override fun loadBegin() {
        view!!.findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showLoading()
    }

    /**
     * An empty result still shows the content layout rather than the empty view.
     */
    override fun loadEmpty() {
        view!!.findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showContent()
    }

    /**
     * On failure, rows already shown stay visible; the error or no-network view appears only when
     * the adapter holds no items.
     */
    override fun loadError() {
        if (adapter.itemCount > 0) {
            view!!.findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showContent()
        } else {
            view!!.findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showErrorOrNoNetwork()
        }
    }

    /**
     * After a successful load, zero items shows the empty view; otherwise the list is shown.
     */
    override fun loadFinished() {
        if (adapter.itemCount > 0) {
            view!!.findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showContent()
        } else {
            view!!.findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showEmpty()
        }
    }

    override fun retryLoadData() {
        loadBegin()
        viewModel.loadData()
    }

    /**
     * Stops the refresh spinner 800 ms later; the delayed lambda uses view?, so it does nothing if
     * the fragment's view is gone by then.
     */
    override fun autoOffWipeRefresh() {
        if (view!!.findViewById<SwipeRefreshLayout>(com.ralvario.selfcare.R.id.swipe_refresh) != null) {
            view!!.findViewById<SwipeRefreshLayout>(com.ralvario.selfcare.R.id.swipe_refresh)
                .postDelayed(
                    { view?.findViewById<SwipeRefreshLayout>(com.ralvario.selfcare.R.id.swipe_refresh)?.isRefreshing = false },
                    800
                )
        }
    }

    override fun onClickSeeAll(title: String?, type: Int) {
        clickSeeAllTabRelax(lifecycleActivity, title, type)
    }

    /**
     * Each category model class opens the category screen with its own numeric code and is passed
     * on as a Parcelable. A MovieModel is first given the view model's error message and package
     * list, so the detail screen receives them with the model. Other model types are ignored.
     */
    override fun onClickItem(view: View, position: Int, model: Any?) {
        if (model is MovieCategoryModel) {
            openCategory(
                lifecycleActivity,
                7,
                model.name,
                model as Parcelable
            )
        } else if (model is TvCategoryModel) {
            openCategory(
                lifecycleActivity,
                8,
                model.name,
                model as Parcelable
            )
        } else if (model is SportCategoryModel) {
            openCategory(
                lifecycleActivity,
                9,
                model.name,
                model as Parcelable
            )
        } else if (model is MovieModel) {
            model.msgMovieError = viewModel.msgMovieError
            model.listPackages = viewModel.listPackages
            openFilmDetail(lifecycleActivity, model)
        }
    }

    /**
     * A null banner passes a null deep link to the helper.
     */
    override fun onClickBannerItem(view: View, position: Int, model: BannerModel?) {
        DeepLinkHelper.openSchemaLink(lifecycleActivity, model?.deepLink)
    }

    companion object {
        /**
         * Attaches an empty argument bundle; this fragment reads no arguments.
         */
        fun newInstance(): MovieFragment {
            val args = Bundle()
            val fragment = MovieFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
