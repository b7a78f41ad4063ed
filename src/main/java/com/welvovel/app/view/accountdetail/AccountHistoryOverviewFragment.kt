/*
 * Shows charge totals for a date range, split into data, call, SMS and other, and opens a detail
 * list for each of these four categories. initData reads the range and a type from the fragment
 * arguments into the view model. initView then wires the clicks, shows zero placeholders and
 * starts loading. The view model gets this fragment as its navigator: onUpdateSummary fills in the
 * totals, and loadFinished and loadError choose between the content, empty and error views by
 * whether summaryInfo is set. Retry repeats the same loading-then-load sequence.
 */
package com.welvovel.app.view.accountdetail

import android.annotation.SuppressLint
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.AccountDetailHistoryNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.network.api.response.AccountHistoryDetailResponse
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.openAccountHistoryDetail
import com.welvovel.widgets.MultipleStatusView
import com.blankj.utilcode.util.TimeUtils
import com.ralvario.bradavio.R

class AccountHistoryOverviewFragment : BaseFragment(), AccountDetailHistoryNavigator {

    /**
     * Assigned in initData; loadError and loadFinished check isInitialized before reading it.
     */
    private lateinit var viewModel: AccountHistoryOverviewViewModel
    override fun getLayoutId(): Int {
        return R.layout.fragment_account_history_overview
    }

    override fun initData() {
        // Provider keyed on this fragment, so the same instance is returned across configuration
        // changes of the fragment.
        viewModel = ViewModelProvider(this)[AccountHistoryOverviewViewModel::class.java]
        // With no arguments the view model keeps its own defaults; missing keys yield an empty
        // type and 0 millis for either date.
        arguments?.let {
            viewModel.itemType = it.getString("KEY_TYPE","")
            viewModel.toDate = it.getLong("KEY_TO_DATE",0)
            viewModel.fromDate = it.getLong("KEY_FROM_DATE",0)

        }
    }

    /**
     * Pattern used for both ends of the range shown in tvDate, joined by " - ".
     */
    private val dateDisplay = "dd/MM/yyyy"

    @SuppressLint("NullSafeMutableLiveData", "SetTextI18n")
    override fun initView() {

        // Both are assigned before loadData is called at the end of initView.
        viewModel.activity = getLifecycleActivity()
        viewModel.navigator = this


        requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                getLifecycleActivity().checkLastStackAndFinish()
            }
        })

        requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).setOnRetryClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                retryLoadData()
            }
        })

        // Each of the four rows opens the detail screen with its own type key and the same from/to
        // range, always passing true as the last argument.
        requireView().findViewById<RelativeLayout>(com.ralvario.selfcare.R.id.layout_data).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                getLifecycleActivity().openAccountHistoryDetail("DATA_DETAIL",viewModel.fromDate,viewModel.toDate,true)
            }
        })
        requireView().findViewById<RelativeLayout>(com.ralvario.selfcare.R.id.layout_call).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                getLifecycleActivity().openAccountHistoryDetail("CALL_DETAIL",viewModel.fromDate,viewModel.toDate,true)
            }
        })
        requireView().findViewById<RelativeLayout>(com.ralvario.selfcare.R.id.layout_sms).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                getLifecycleActivity().openAccountHistoryDetail("SMS_DETAIL",viewModel.fromDate,viewModel.toDate,true)
            }
        })
        requireView().findViewById<RelativeLayout>(com.ralvario.selfcare.R.id.layout_other).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                getLifecycleActivity().openAccountHistoryDetail("VAS_DETAIL",viewModel.fromDate,viewModel.toDate,true)
            }
        })

        // Both timestamps are formatted with dateDisplay; a 0 value formats as the epoch day.
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tvDate).text = "${
            TimeUtils.getTimeByFormat(dateDisplay,viewModel.fromDate)} - ${TimeUtils.getTimeByFormat(dateDisplay,viewModel.toDate)}"

        // Placeholder totals of 0 MT stay on screen until onUpdateSummary replaces them.
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tvFeeAll).text = "${0} MT"
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tvDataFee).text = "" + 0 + " MT"
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tvCallFee).text = "" + 0 + " MT"
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tvSMSFee).text = "${ 0} MT"
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tvVasFee).text = "${ 0 } MT"

        // The loading state is shown first so the status view covers the placeholders while data
        // is fetched.
        loadBegin()
        viewModel.loadData()
    }

    /**
     * Nothing to switch off here.
     */
    override fun autoOffWipeRefresh() {

    }

    override fun onUpdateSummary(model: AccountHistoryDetailResponse?) {
        // Labels are only updated when isCanShowDialog passes; a null model leaves the current
        // totals untouched.
        if(isCanShowDialog())
        {
            // Each category total goes to its own label with the same " MT" suffix used by the
            // placeholders.
            model?.let {
                requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tvFeeAll).text = "${it.getTotalCharge()} MT"
                requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tvDataFee).text = "${it.getTotalChargeData()} MT"
                requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tvCallFee).text = "${it.getTotalChargeCall()} MT"
                requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tvSMSFee).text = "${it.getTotalChargeSms()} MT"
                requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tvVasFee).text = "${it.getTotalChargeVas()} MT"
            }
        }
    }

    override fun loadBegin() {
        requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showLoading()
    }

    override fun loadEmpty() {
        requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showEmpty()
    }

    override fun loadError() {
        // viewModel may not be initialized yet
        if(::viewModel.isInitialized && viewModel.summaryInfo!= null)
        {
            requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showContent()
        }else{
            requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showErrorOrNoNetwork()
        }
    }

    override fun loadFinished() {
        // viewModel may not be initialized yet
        if(::viewModel.isInitialized && viewModel.summaryInfo!= null)
        {
            requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showContent()
        }else{
            loadEmpty()
        }

    }

    /**
     * Same order as at the end of initView: show loading, then request the data again.
     */
    override fun retryLoadData() {
        loadBegin()
        viewModel.loadData()
    }

}
