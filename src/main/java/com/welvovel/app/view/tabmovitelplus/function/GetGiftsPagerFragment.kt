/*
 * Shows one gift page whose type comes from the KEY_TYPE argument set through newInstance.
 * initData passes that type to GetGiftsPagerViewModel, and initView starts loadData. The navigator
 * callbacks switch multi_status_view between its empty, error and content states, and
 * retryLoadData simply repeats the load. A swipe-refresh spinner is turned off 800 ms after
 * autoOffWipeRefresh is called.
 */
package com.welvovel.app.view.tabmovitelplus.function

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.CategoryAdapterListener
import com.welvovel.app.listener.CategoryNavigator
import com.welvovel.app.model.NotifyModel
import com.welvovel.app.view.adapter.CategoryAdapter
import com.welvovel.widgets.MultipleStatusView
import com.ralvario.bradavio.R

import android.view.View

class GetGiftsPagerFragment : BaseFragment(), CategoryNavigator, CategoryAdapterListener {
    private lateinit var viewModel: GetGiftsPagerViewModel
    private val layoutId = R.layout.fragment_get_gifts_pager
    private var adapter: CategoryAdapter? = null

    override fun getLayoutId(): Int = layoutId

    override fun initData() {
        viewModel = ViewModelProvider(this).get(GetGiftsPagerViewModel::class.java)
        arguments?.let {
            // A missing key gives an empty type; with no arguments at all, setCurrentType is never
            // called.
            val homeTitle = it.getString("KEY_TYPE", "")
            viewModel.setCurrentType(homeTitle)
        }
    }

    override fun initView() {
        loadBegin()
        viewModel.loadData()
    }

    override fun loadBegin() {
    }

    override fun loadEmpty() {
        requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showEmpty()
    }

    override fun loadError() {
        requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showErrorOrNoNetwork()
    }

    override fun loadFinished() {
        requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showContent()
    }

    override fun retryLoadData() {
        viewModel.loadData()
    }

    override fun updateItems(items: List<Any>) {
    }

    override fun autoOffWipeRefresh() {
        // requireView throws if the view is already gone when this is called. The delayed block
        // looks the view up again through the nullable view, so a view destroyed within the 800 ms
        // is skipped.
        requireView().findViewById<SwipeRefreshLayout>(com.ralvario.selfcare.R.id.swipe_refresh)?.postDelayed({
            view?.findViewById<SwipeRefreshLayout>(com.ralvario.selfcare.R.id.swipe_refresh)?.isRefreshing = false
        }, 800)
    }

    override fun onClickItem(view: View, position: Int, model: Any?) {
        model.let {
            if (model is NotifyModel) {

            } else {

            }
        }
    }

    companion object {
        fun newInstance(args: Bundle): GetGiftsPagerFragment {
            val fragment = GetGiftsPagerFragment()
            // Arguments must be set before the fragment is attached, so that initData can read
            // KEY_TYPE.
            fragment.arguments = args
            return fragment
        }
    }
}
