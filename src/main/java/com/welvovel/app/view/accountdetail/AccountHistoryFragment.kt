/*
 * Shows a vertical list of account history entries of one type between two dates, switching
 * between loading, empty, error and content states. initData copies the type and date range from
 * the fragment arguments into the ViewModel. initView then builds the adapter, wires the list,
 * back button and retry button, registers this fragment as the ViewModel's navigator and starts
 * the first load. The navigator overrides below fill the adapter and choose the state to show from
 * how many items it holds.
 */
package com.welvovel.app.view.accountdetail

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.AccountDetailHistoryNavigator
import com.welvovel.app.listener.CategoryAdapterListener
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.AccountHistoryDetailModel
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.view.adapter.CategoryAdapter
import com.welvovel.widgets.MultipleStatusView
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.ralvario.bradavio.R

class AccountHistoryFragment : BaseFragment(), AccountDetailHistoryNavigator, CategoryAdapterListener {
    override fun getLayoutId() = R.layout.fragment_account_history

    private lateinit var viewModel: AccountHistoryViewModel
    private lateinit var adapter: CategoryAdapter

    override fun initData() {
        viewModel = ViewModelProvider(this)[AccountHistoryViewModel::class.java]

        // With no arguments the ViewModel keeps its own values; a missing key gives an empty type
        // and 0L dates.
        arguments?.let {
            viewModel.itemType = it.getString("KEY_TYPE", "")
            viewModel.toDate = it.getLong("KEY_TO_DATE", 0L)
            viewModel.fromDate = it.getLong("KEY_FROM_DATE", 0L)
        }
    }

    override fun initView() {
        adapter = CategoryAdapter(requireContext())
        // The activity and navigator are set before loadData runs at the end of initView, so its
        // callbacks reach this fragment.
        viewModel.activity = lifecycleActivity
        viewModel.navigator = this
        requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back).setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                checkLastStackAndFinish(lifecycleActivity)
            }
        })
        // The tab choice below has no else branch, so any other itemType leaves tabId at the
        // adapter's initial value.
        adapter.listener = this
        // Pick the adapter tab matching the requested history type
        when (viewModel.itemType) {
            "SMS_DETAIL" -> adapter.tabId = 19
            "DATA_DETAIL" -> adapter.tabId = 17
            "CALL_DETAIL" -> adapter.tabId = 18
            "VAS_DETAIL" -> adapter.tabId = 20
        }
        // RecyclerView rejects a stable-id change once the adapter has observers, so this must
        // come before the adapter is attached.
        adapter.setHasStableIds(true)
        requireView().findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).let { view ->
            view.setHasFixedSize(true)
            view.layoutManager = CustomLinearLayoutManager(lifecycleActivity, RecyclerView.VERTICAL, false)
            view.itemAnimator = DefaultItemAnimator()
            view.adapter = adapter
        }

        requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).setOnRetryClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                retryLoadData()

            }

        })
        // Shows the loading state before data is requested, so the screen is never blank during
        // the load.
        loadBegin()
        viewModel.loadData()
    }

    override fun onClickItem(view: View, position: Int, model: Any?) {

    }

    override fun autoOffWipeRefresh() {

    }

    override fun onUpdateItem(data: MutableList<AccountHistoryDetailModel>?) {
        adapter.updateItems(data)
    }

    override fun loadBegin() {
        requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showLoading()
    }

    override fun loadEmpty() {
        requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showEmpty()
    }

    override fun loadError() {
        // If items are already listed, an error keeps them visible; only an empty adapter shows
        // the error or no-network view.
        if (adapter.itemCount > 0) {
            requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showContent()
        } else {
            requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showErrorOrNoNetwork()
        }
    }

    override fun loadFinished() {
        // For example, zero items after a load shows the empty view rather than a blank list.
        if (adapter.itemCount > 0) {
            requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showContent()
        } else {
            loadEmpty()
        }
    }

    /**
     * Repeats the same loading-then-request sequence as the first load.
     */
    override fun retryLoadData() {
        loadBegin()
        viewModel.loadData()
    }
}
