/*
 * Lists fixed broadband accounts and shows the details of the account the user picks. initView
 * sets up the list, shows the loading state and asks AccountInfoViewModel for the list. The view
 * model answers through the AccountInfoFbbNavigator callbacks, such as updateItem and then
 * loadFinished or loadError. Those callbacks switch the MultipleStatusView between loading,
 * content, empty and error. A click on an item goes through onClickAccountItem to
 * viewModel.loadAccountInfo. The detail panel follows the onPrepare, success and failure
 * callbacks. currentAccount remembers the last account requested, so a repeated click does not
 * fetch it again.
 */
package com.welvovel.app.view.fixedbroadband

import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.AccountInfoFbbAdapterListener
import com.welvovel.app.listener.AccountInfoFbbNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.AccountFbbModel
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.view.adapter.AccountInfoFbbAdapter
import com.welvovel.widgets.MultipleStatusView
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.roundview.RoundRelativeLayout
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R

class AccountInfoFragment : BaseFragment(), AccountInfoFbbNavigator,
    AccountInfoFbbAdapterListener {
    private lateinit var viewModel: AccountInfoViewModel
    private lateinit var adapter: AccountInfoFbbAdapter
    /**
     * An empty value means no account is selected or the last detail request failed, so any
     * non-empty account click will trigger a load.
     */
    private var currentAccount = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_account_info_fbb
    }

    override fun initData() {
        viewModel = ViewModelProvider(this)[AccountInfoViewModel::class.java]
    }

    override fun initView() {
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
        requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    lifecycleActivity.checkLastStackAndFinish()
                }
            })
        requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view)
            .setOnRetryClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    retryLoadData()
                }
            })
        adapter = AccountInfoFbbAdapter()
        adapter.listener = this
        // Stable ids let the RecyclerView keep item views across updateItems, but only if the
        // adapter returns a real id per item.
        adapter.setHasStableIds(true)
        val layoutManager = CustomLinearLayoutManager(lifecycleActivity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).adapter = adapter
        adapter.notifyDataSetChanged()
        addListener()
        // The loading state is shown before the request starts, so a fast reply's loadFinished or
        // loadError is not overwritten by showLoading.
        loadBegin()
        viewModel.loadData()
    }

    /**
     * Hides the progress bar and shows the detail panel, then fills each row by inserting a model
     * field into its string resource and HTML-decoding the result, so markup in those resources is
     * rendered.
     */
    fun setupAccountInfo(model: AccountFbbModel) {
        requireView().findViewById<ProgressBar>(com.ralvario.selfcare.R.id.progress_loading).visibility = View.GONE
        requireView().findViewById<RoundRelativeLayout>(com.ralvario.selfcare.R.id.layout_detail).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_name)
            .setText(EncodeUtils.htmlDecode(requireContext().getString(R.string.label_name_fbb, model.customerName)))
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_contact_number)
            .setText(EncodeUtils.htmlDecode(requireContext().getString(R.string.label_contact_number_fbb, model.isdn)))
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_status)
            .setText(EncodeUtils.htmlDecode(requireContext().getString(R.string.label_status_fbb, model.actStatus)))
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_address)
            .setText(EncodeUtils.htmlDecode(requireContext().getString(R.string.label_address_fbb, model.address)))
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_service_type)
            .setText(EncodeUtils.htmlDecode(requireContext().getString(R.string.label_service_type_fbb, model.serviceType)))
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_debit_age)
            .setText(EncodeUtils.htmlDecode(requireContext().getString(R.string.label_debit_age_fbb, model.debitAmount.toString())))
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_hot_charge)
            .setText(EncodeUtils.htmlDecode(requireContext().getString(R.string.label_hot_charge_fbb, model.hotCharge.toString())))
    }

    override fun updateItem(items: List<AccountFbbModel>?) {
        // Guards against a reply that arrives before initView has created the adapter. In that
        // case the items are dropped rather than throwing.
        if (this::adapter.isInitialized) {
            adapter.updateItems(items)
        }
    }

    override fun onPrepareGetAccountInfo() {
        requireView().findViewById<ProgressBar>(com.ralvario.selfcare.R.id.progress_loading).visibility = View.VISIBLE
        requireView().findViewById<RoundRelativeLayout>(com.ralvario.selfcare.R.id.layout_detail).visibility = View.GONE
    }

    override fun onGetAccountInfoSuccessfully(model: AccountFbbModel) {
        setupAccountInfo(model)
    }

    override fun onGetAccountInfoFailure() {
        requireView().findViewById<ProgressBar>(com.ralvario.selfcare.R.id.progress_loading).visibility = View.GONE
        requireView().findViewById<RoundRelativeLayout>(com.ralvario.selfcare.R.id.layout_detail).visibility = View.GONE
        // Clearing currentAccount lets the user tap the same account again to retry after a failed
        // detail load.
        currentAccount = ""
    }

    /**
     * The body is empty, so this navigator callback does nothing on this screen.
     */
    override fun autoOffWipeRefresh() {

    }

    override fun loadBegin() {
        requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showLoading()
    }

    override fun loadEmpty() {
        requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showEmpty(R.layout.layout_no_ffb_account)
    }

    override fun loadError() {
        // If a list is already showing, an error in a later load keeps it visible. The error or
        // no-network view appears only when there is nothing to show.
        if (this::adapter.isInitialized && adapter.itemCount > 0) {
            requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showContent()
        } else {
            requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showErrorOrNoNetwork()
        }
    }

    override fun loadFinished() {
        // The empty layout is chosen by item count, so a success reply with a null or empty
        // listAccount ends on the no-account view.
        if (this::adapter.isInitialized && adapter.itemCount > 0) {
            requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showContent()
        } else {
            loadEmpty()
        }
    }

    /**
     * Used by the status view's retry button. It repeats the startup order: loading state first,
     * then the list request.
     */
    override fun retryLoadData() {
        loadBegin()
        viewModel.loadData()
    }

    override fun onClickAccountItem(model: AccountFbbModel?) {
        val account = model?.account ?: ""
        // For example, tapping account "A" twice sends one request. The second tap matches
        // currentAccount and is ignored. A null model or a blank account is ignored as well.
        if (StringUtils.isNotEmpty(account) && account != currentAccount) {
            viewModel.loadAccountInfo(account)
            currentAccount = account
        }
    }
}
