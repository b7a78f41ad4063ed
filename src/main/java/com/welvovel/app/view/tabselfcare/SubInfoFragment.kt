/*
 * Shows a vertical list of info labels through CategoryAdapter, loaded by SubInfoViewModel.
 * initData creates the view model. initView builds the adapter and list, wires the back button,
 * shows the loading state and starts loadData. The view model answers through the ResponseListener
 * callbacks: onUpdateLabel feeds the adapter, and onLoadComplete or onLoadFailure switch the
 * status view to its content. onUpdateItem does nothing on this screen.
 */
package com.welvovel.app.view.tabselfcare

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.ResponseListener
import com.welvovel.app.model.LabelInfoModel
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.view.adapter.CategoryAdapter
import com.welvovel.widgets.MultipleStatusView
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.ralvario.bradavio.R

class SubInfoFragment : BaseFragment(), ResponseListener {
    override fun getLayoutId(): Int = R.layout.fragment_sub_info

    private lateinit var viewModel: SubInfoViewModel

    override fun initData() {
        viewModel = ViewModelProvider(this).get(SubInfoViewModel::class.java)
    }

    private lateinit var adapter: CategoryAdapter
    override fun initView() {
        // Assigned before loadData is called at the end of this method, because the onUpdateLabel
        // callback uses it.
        adapter = CategoryAdapter(requireContext())
        viewModel.activity = lifecycleActivity
        viewModel.navigator = this

        requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    lifecycleActivity.checkLastStackAndFinish()
                }
            })

        adapter.tabId = 22
        // Stable ids let the RecyclerView keep each row's identity across updateItems calls; the
        // adapter's getItemId must then return a unique id per item.
        adapter.setHasStableIds(true)
        requireView().findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).apply {
            this.setHasFixedSize(true)
            this.layoutManager = CustomLinearLayoutManager(lifecycleActivity, RecyclerView.VERTICAL, false)
            this.itemAnimator = DefaultItemAnimator()
            this.adapter = this@SubInfoFragment.adapter
        }
        // The loading state stays until the view model calls either onLoadComplete or
        // onLoadFailure.
        requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showLoading()
        viewModel.loadData()
    }

    override fun onLoadComplete() {
        requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showContent()
    }

    override fun onUpdateLabel(items: ArrayList<LabelInfoModel>?) {
        adapter.updateItems(items)
    }

    /**
     * The failure message is not displayed; the status view simply leaves the loading state and
     * shows whatever rows the adapter already holds.
     */
    override fun onLoadFailure(message: String?) {
        requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showContent()
    }

    /**
     * Required by ResponseListener; on this screen only label updates reach the adapter.
     */
    override fun onUpdateItem(response: String) {
    }
}
