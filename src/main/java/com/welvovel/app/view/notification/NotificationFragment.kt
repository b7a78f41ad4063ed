/*
 * Shows a list of notifications that a view model loads, and switches one status view between its
 * loading, empty, error and content states as the view model reports back through the navigator
 * callbacks. initData creates the view model and passes it the optional "KEY_TYPE" argument, and
 * initView then wires the adapter, refresh, retry and scroll hooks to that same view model before
 * starting the first load. Tapping a notification opens its deep link and, if it is unread, asks
 * the view model to mark it read. The host activity is taken as the read listener when the
 * fragment attaches.
 */
package com.welvovel.app.view.notification

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.helper.DeepLinkHelper
import com.welvovel.app.listener.CategoryAdapterListener
import com.welvovel.app.listener.CategoryNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.NotifyModel
import com.welvovel.app.view.adapter.CategoryAdapter
import com.welvovel.widgets.MultipleStatusView
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.recycler.LinearItemDecoration
import com.ralvario.bradavio.R

class NotificationFragment : BaseFragment(), CategoryNavigator, CategoryAdapterListener {
    private lateinit var adapter: CategoryAdapter
    private lateinit var viewModel: NotificationViewModel
    /**
     * Set in onAttach and handed to the view model in initView, so it is already set when the view
     * model receives it.
     */
    private var listener: ReadNotificationListener? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_notification
    }

    override fun initData() {
        // The provider is keyed to this fragment, so later calls for the same fragment return the
        // same view model.
        viewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        arguments?.let {
            // A bundle without "KEY_TYPE" gives "", and with no arguments at all setCurrentType is
            // never called.
            val type = it.getString("KEY_TYPE", "")
            viewModel.setCurrentType(type)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ReadNotificationListener, or this cast throws when the
        // fragment attaches.
        listener = activity as ReadNotificationListener
    }

    /**
     * Uses the lateinit viewModel, so initData must already have run, or this throws.
     */
    override fun initView() {
        adapter = CategoryAdapter(requireContext())
        viewModel.setActivity(activity)
        viewModel.setNavigator(this)
        viewModel.setListener(listener)

        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        swipeRefreshLayout.setOnRefreshListener(viewModel.onRefreshListener)

        val multiStatusView = requireView().findViewById<MultipleStatusView>(R.id.multi_status_view)
        multiStatusView.setOnRetryClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                retryLoadData()
            }
        })

        adapter.setTabId(23)
        adapter.listener = this
        // Stable ids require the adapter's getItemId to return a fixed id for each item.
        adapter.setHasStableIds(true)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.setHasFixedSize(true)
        val mLayoutManager = CustomLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = mLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        // Adds the divider only when none is present, so running this setup again on the same
        // RecyclerView does not stack dividers.
        if(recyclerView.itemDecorationCount<=0) {
            recyclerView.addItemDecoration(LinearItemDecoration(activity, R.drawable.divider_vert,true))
        }
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(viewModel.onScrollListener)
        // Shows the loading state before the request starts, so the status view does not keep its
        // previous state while data loads.
        loadBegin()
        viewModel.loadData()
    }

    /**
     * Called back by the view model with the loaded rows, which the adapter then displays.
     */
    override fun updateItems(list: List<Any?>) {
        adapter.updateItems(list)
    }

    /**
     * This and the next three state methods look the status view up again on each call, so calling
     * them after the view is destroyed makes requireView throw.
     */
    override fun loadBegin() {
        val multiStatusView = requireView().findViewById<MultipleStatusView>(R.id.multi_status_view)
        multiStatusView.showLoading()
    }

    override fun loadEmpty() {
        val multiStatusView = requireView().findViewById<MultipleStatusView>(R.id.multi_status_view)
        multiStatusView.showEmpty()
    }

    override fun loadError() {
        val multiStatusView = requireView().findViewById<MultipleStatusView>(R.id.multi_status_view)
        multiStatusView.showErrorOrNoNetwork()
    }

    override fun loadFinished() {
        val multiStatusView = requireView().findViewById<MultipleStatusView>(R.id.multi_status_view)
        multiStatusView.showContent()
    }

    /**
     * Reloads through the same path as the first load. It is reached from the status view's retry
     * button.
     */
    override fun retryLoadData() {
        viewModel.loadData()
    }

    override fun autoOffWipeRefresh() {
        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // Ends the refresh spinner 800 ms later.
        swipeRefreshLayout?.postDelayed({
            // Looks the layout up again through the nullable view, because the fragment's view may
            // be gone when the delayed action runs.
            val swipeRefreshLayout2 = view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)

            swipeRefreshLayout2?.isRefreshing = false
        }, 800L)
    }

    override fun onClickItem(view: View, position: Int, item: Any?) {
        if (item is NotifyModel) {
            DeepLinkHelper.openSchemaLink(activity, item.deepLink, false)
            // Only unread items are marked, and an item with no id is skipped, though its link has
            // already been opened.
            if (!item.read!!) {
                item.id?.let {
                    viewModel.markAsRead(it)
                }
            }
        }
    }

    companion object {

        /**
         * The bundle becomes the arguments that initData reads "KEY_TYPE" from.
         */
        fun newInstance(bundle: Bundle): NotificationFragment {
            val fragment = NotificationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
