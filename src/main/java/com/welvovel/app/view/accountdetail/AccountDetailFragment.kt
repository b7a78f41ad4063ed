/*
 * Runs an account detail screen with five tabs: account info, usage history drawn as a line chart,
 * unlimited data offers, postpaid info and active prepaid packages. initData fixes today at
 * midnight, sets a default seven-day range and picks the opening tab from the KEY_POSITION
 * argument; initView must run after it, because it reads viewModel and the dates while wiring
 * buttons, date pickers, lists and the chart. Each tab switch records actionType, shows one
 * layout, highlights one button through setupButton and asks AccountDetailViewModel to load. The
 * view model is given this fragment as its navigator, and the overriding callbacks feed the
 * adapters or, through setData, the chart. fromDate, toDate and currentPackage are shared by the
 * history buttons, the pickers, the presets and the chart.
 */
package com.welvovel.app.view.accountdetail

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.AccountDetailNavigator
import com.welvovel.app.listener.CategoryAdapterListener
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.PositiveListener
import com.welvovel.app.model.DataUnlimited
import com.welvovel.app.network.api.response.ConsumptionModel
import com.welvovel.app.network.api.response.ListAccountInfoResponse
import com.welvovel.app.network.api.response.PrepaidInfo
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.openAccountHistoryDetail
import com.welvovel.app.utils.openAccountHistoryOverview
import com.welvovel.app.utils.showToast
import com.welvovel.app.view.adapter.CategoryAdapter
import com.welvovel.app.view.dialog.DialogConfirm
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.roundview.RoundTextView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.TimeUtils
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.ralvario.bradavio.R
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * Takes view-model results as an AccountDetailNavigator, adapter taps as a CategoryAdapterListener
 * and chart selections as an OnChartValueSelectedListener. The lateinit fields hold values only
 * after initData and initView have run, in that order, because initView reads viewModel, fromDate
 * and toDate, which initData sets.
 */
class AccountDetailFragment : BaseFragment(), AccountDetailNavigator, CategoryAdapterListener,
    OnChartValueSelectedListener {
    /**
     * Created in initData; initView hands it the activity and this fragment as navigator before
     * any load is requested.
     */
    private lateinit var viewModel: AccountDetailViewModel
    /**
     * Backs the account info list on recycler_view. Of the five adapters it is the only one given
     * no listener here.
     */
    private lateinit var adapter: CategoryAdapter
    /**
     * Backs the unlimited offers list; its row taps reach onClickItem, which opens the purchase
     * confirmation.
     */
    private lateinit var adapterUnlimited: CategoryAdapter
    /**
     * Backs the postpaid list, filled from listLabelInfoPostPaid in onGetPostPaidSuccess.
     */
    private lateinit var adapterPostPaid: CategoryAdapter
    /**
     * Backs the active prepaid list. listPrepaid holds the items it was last given, so
     * onActivePrePaid can find a row by product code.
     */
    private lateinit var adapterActivePrepaid: CategoryAdapter
    /**
     * Backs the history list of a single prepaid package, shown inside modal_history.
     */
    private lateinit var adapterActivePrepaidHistory: CategoryAdapter
    /**
     * Today at 00:00:00.000 local time, fixed once in initData. Both pickers get it as their
     * maximum, and every preset ends on it.
     */
    private lateinit var currentDate: Date
    /**
     * Start of the history range. It is sent as epoch milliseconds to loadHistory,
     * openAccountHistoryOverview and openAccountHistoryDetail.
     */
    private lateinit var fromDate: Date
    /**
     * End of the history range. The pickers and presets never move it past currentDate, because
     * each picker path clamps the end to today.
     */
    private lateinit var toDate: Date

    // Shown tab: 2 account, 3 history, 4 data unlimited, 5 postpaid, 6 active prepaid
    private var actionType: Int = 3
    /**
     * Usage category for the history tab: DATA, CALL, SMS or VAS, set by the four category
     * buttons. It selects what loadHistory fetches, the chart series label and the detail screen
     * opened from the chart.
     */
    private var currentPackage = "DATA"

    /**
     * Day/month/year pattern for the tv_from_date and tv_to_date labels.
     */
    private val dateDisplay: String = "dd/MM/yyyy"
    /**
     * Prepaid packages from the last account info that had isActivePrepaid set. It stays empty
     * until such a response arrives.
     */
    private var listPrepaid: List<PrepaidInfo> = emptyList()
    /**
     * Shared by the legend and the X and left axes.
     */
    private val typeface: Typeface by lazy { Typeface.DEFAULT }

    override fun getLayoutId() = R.layout.fragment_account_detail

    /**
     * Sets up non-view state before initView: the view model, today's midnight and the default
     * seven-day range, then maps KEY_POSITION to the opening tab.
     */
    override fun initData() {
        viewModel = ViewModelProvider(this).get(AccountDetailViewModel::class.java)
        // Zeroing the time of day keeps every range boundary on local midnight, so range lengths
        // work out in whole days.
        val calendar = Calendar.getInstance()
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            clear(Calendar.MINUTE)
            clear(Calendar.SECOND)
            clear(Calendar.MILLISECOND)
        }
        currentDate = calendar.time
        toDate = Date(currentDate.time)
        // Six days back gives seven calendar days including today; for example, a today on the
        // 10th gives a start on the 4th. The product 518,400,000 fits in Int and is widened only
        // for the Long subtraction.
        fromDate = Date(toDate.time - (6 * 24 * 60 * 60 * 1000))
        val bundle: Bundle? = arguments

        if (bundle != null) {
            // getInt returns 0 when the key is missing, so a bundle without KEY_POSITION opens the
            // account tab (2). The mapping is 0→2, 1→3, 2→4, and any other value →5; with no
            // bundle at all, actionType stays 3.
            val position = bundle.getInt("KEY_POSITION")
            actionType = when (position) {
                0 -> 2
                1 -> 3
                2 -> 4
                else -> 5
            }
        }
    }

    /**
     * Builds the adapters, binds every click handler, attaches each RecyclerView to its adapter,
     * configures the chart and finally opens the tab that actionType names. Every view is reached
     * through requireView(), so this must run after the fragment's view exists.
     */
    override fun initView() {
        adapter = CategoryAdapter(requireContext())
        adapterPostPaid = CategoryAdapter(requireContext())
        adapterUnlimited = CategoryAdapter(requireContext())
        adapterActivePrepaid = CategoryAdapter(requireContext())
        adapterActivePrepaidHistory = CategoryAdapter(requireContext())
        // The four adapters given this fragment as listener report row taps to onClickItem and
        // prepaid buttons to onClickButtonActivePrepaid.
        adapterUnlimited.listener = this
        adapterPostPaid.listener = this
        adapterActivePrepaid.listener = this
        adapterActivePrepaidHistory.listener = this
        // Both are set before any load call in this method, so the view model has its activity and
        // navigator when the first request starts.
        viewModel.setActivity(getLifecycleActivity())
        viewModel.setNavigator(this)
        // Back leaves through checkLastStackAndFinish with the hosting activity.
        requireView().findViewById<AppCompatImageView>(R.id.btn_back)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    checkLastStackAndFinish(getLifecycleActivity())
                }
            })

        // The five tab handlers share one pattern: set actionType, show only their own layout,
        // highlight only their own button, then start their own load, if they have one.
        requireView().findViewById<RoundTextView>(R.id.btn_account)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    actionType = 2
                    requireView().findViewById<ConstraintLayout>(R.id.layout_account).isVisible =
                        true
                    requireView().findViewById<ConstraintLayout>(R.id.layout_history).isVisible =
                        false
                    requireView().findViewById<ConstraintLayout>(R.id.layout_data_unlimited).isVisible = false
                    requireView().findViewById<ConstraintLayout>(R.id.layout_postpaid).isVisible = false
                    requireView().findViewById<ConstraintLayout>(R.id.layout_active_prepaid).isVisible = false
                    setupButton(requireView().findViewById<RoundTextView>(R.id.btn_account), true)
                    setupButton(requireView().findViewById<RoundTextView>(R.id.btn_history), false)
                    setupButton(
                        requireView().findViewById<RoundTextView>(R.id.btn_data_unlimited),
                        false
                    )
                    setupButton(
                        requireView().findViewById<RoundTextView>(R.id.btn_account_postpaid),
                        false
                    )

                    setupButton(
                        requireView().findViewById<RoundTextView>(R.id.btn_account_active_prepaid),
                        false
                    )
                    // Account info is fetched again on every visit to this tab, with tab code 2
                    // passed through.
                    viewModel.loadData(actionType)
                }
            })
        // History tab; it keeps the category and range chosen earlier, since neither is reset
        // here.
        requireView().findViewById<RoundTextView>(R.id.btn_history)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    actionType = 3

                    requireView().findViewById<ConstraintLayout>(R.id.layout_account).isVisible =
                        false
                    requireView().findViewById<ConstraintLayout>(R.id.layout_history).isVisible =
                        true
                    requireView().findViewById<ConstraintLayout>(R.id.layout_data_unlimited).isVisible = false
                    requireView().findViewById<ConstraintLayout>(R.id.layout_postpaid).isVisible = false
                    requireView().findViewById<ConstraintLayout>(R.id.layout_active_prepaid).isVisible = false
                    setupButton(requireView().findViewById<RoundTextView>(R.id.btn_account), false)
                    setupButton(requireView().findViewById<RoundTextView>(R.id.btn_history), true)
                    setupButton(
                        requireView().findViewById<RoundTextView>(R.id.btn_data_unlimited),
                        false
                    )
                    setupButton(
                        requireView().findViewById<RoundTextView>(R.id.btn_account_postpaid),
                        false
                    )
                    setupButton(
                        requireView().findViewById<RoundTextView>(R.id.btn_account_active_prepaid),
                        false
                    )
                    // Changing the range with the pickers or presets does not reload. The new
                    // range takes effect on the next loadHistory call, from this tab or from a
                    // category button.
                    viewModel.loadHistory(currentPackage, fromDate.time, toDate.time)
                }
            })

        requireView().findViewById<RoundTextView>(R.id.btn_data_unlimited)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    actionType = 4
                    requireView().findViewById<ConstraintLayout>(R.id.layout_account).isVisible =
                        false
                    requireView().findViewById<ConstraintLayout>(R.id.layout_history).isVisible =
                        false
                    requireView().findViewById<ConstraintLayout>(R.id.layout_data_unlimited).isVisible = true
                    requireView().findViewById<ConstraintLayout>(R.id.layout_postpaid).isVisible = false
                    requireView().findViewById<ConstraintLayout>(R.id.layout_active_prepaid).isVisible = false
                    setupButton(requireView().findViewById<RoundTextView>(R.id.btn_account), false)
                    setupButton(requireView().findViewById<RoundTextView>(R.id.btn_history), false)
                    setupButton(
                        requireView().findViewById<RoundTextView>(R.id.btn_data_unlimited),
                        true
                    )
                    setupButton(
                        requireView().findViewById<RoundTextView>(R.id.btn_account_postpaid),
                        false
                    )
                    setupButton(
                        requireView().findViewById<RoundTextView>(R.id.btn_account_active_prepaid),
                        false
                    )
                    // Resets the view model's page counter before loading, so the offers list
                    // starts again from page 0.
                    viewModel.currentPage = 0
                    viewModel.loadDataUnlimited()
                }
            })

        requireView().findViewById<RoundTextView>(R.id.btn_account_postpaid)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    actionType = 5
                    requireView().findViewById<ConstraintLayout>(R.id.layout_account).isVisible =
                        false
                    requireView().findViewById<ConstraintLayout>(R.id.layout_history).isVisible =
                        false
                    requireView().findViewById<ConstraintLayout>(R.id.layout_data_unlimited).isVisible =
                        false
                    requireView().findViewById<ConstraintLayout>(R.id.layout_postpaid).isVisible =
                        true
                    requireView().findViewById<ConstraintLayout>(R.id.layout_active_prepaid).isVisible =
                        false
                    setupButton(
                        requireView().findViewById<RoundTextView>(R.id.btn_account),
                        false
                    )
                    setupButton(
                        requireView().findViewById<RoundTextView>(R.id.btn_history),
                        false
                    )
                    setupButton(
                        requireView().findViewById<RoundTextView>(R.id.btn_data_unlimited),
                        false
                    )
                    setupButton(
                        requireView().findViewById<RoundTextView>(R.id.btn_account_postpaid),
                        true
                    )
                    setupButton(
                        requireView().findViewById<RoundTextView>(R.id.btn_account_active_prepaid),
                        false
                    )
                    // onGetPostPaidSuccess, when called, also selects this tab by itself.
                    viewModel.loadPostPaid()
                }
            })

        // Each category button sets currentPackage, highlights itself among the four and reloads
        // history for the current range. It leaves actionType and the shown layout unchanged.
        requireView().findViewById<RoundTextView>(R.id.btn_data).setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                currentPackage = "DATA"
                setupButton(requireView().findViewById<RoundTextView>(R.id.btn_data), true)
                setupButton(requireView().findViewById<RoundTextView>(R.id.btn_voice), false)
                setupButton(requireView().findViewById<RoundTextView>(R.id.btn_sms), false)
                setupButton(requireView().findViewById<RoundTextView>(R.id.btn_vas), false)
                viewModel.loadHistory(currentPackage, fromDate.time, toDate.time)
            }
        })

        requireView().findViewById<RoundTextView>(R.id.btn_voice)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // The voice button uses the code CALL. setData labels that code with the voice
                    // string, and the chart click opens it as CALL_DETAIL.
                    currentPackage = "CALL"
                    setupButton(requireView().findViewById<RoundTextView>(R.id.btn_data), false)
                    setupButton(requireView().findViewById<RoundTextView>(R.id.btn_voice), true)
                    setupButton(requireView().findViewById<RoundTextView>(R.id.btn_sms), false)
                    setupButton(requireView().findViewById<RoundTextView>(R.id.btn_vas), false)
                    viewModel.loadHistory(currentPackage, fromDate.time, toDate.time)
                }
            })

        requireView().findViewById<RoundTextView>(R.id.btn_sms)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    currentPackage = "SMS"

                    setupButton(requireView().findViewById<RoundTextView>(R.id.btn_data), false)
                    setupButton(requireView().findViewById<RoundTextView>(R.id.btn_voice), false)
                    setupButton(requireView().findViewById<RoundTextView>(R.id.btn_sms), true)
                    setupButton(requireView().findViewById<RoundTextView>(R.id.btn_vas), false)

                    viewModel.loadHistory(currentPackage, fromDate.time, toDate.time)
                }
            })

        requireView().findViewById<RoundTextView>(R.id.btn_vas)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    currentPackage = "VAS"
                    setupButton(requireView().findViewById<RoundTextView>(R.id.btn_data), false)
                    setupButton(requireView().findViewById<RoundTextView>(R.id.btn_voice), false)
                    setupButton(requireView().findViewById<RoundTextView>(R.id.btn_sms), false)
                    setupButton(requireView().findViewById<RoundTextView>(R.id.btn_vas), true)
                    viewModel.loadHistory(currentPackage, fromDate.time, toDate.time)
                }
            })

        // Opens the summary screen for the chosen range, but only when the range spans at most 14
        // days.
        requireView().findViewById<RoundTextView>(R.id.btn_result)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // 1000L forces Long arithmetic; 14 days is 1,209,600,000 ms. The 15-day preset
                    // spans exactly 14 days and passes, while dates 15 days apart are rejected
                    // with a toast and nothing opens.
                    if (abs(fromDate.time - toDate.time) > 1000L * 24 * 60 * 60 * 14) {
                        getLifecycleActivity().showToast(
                            null,
                            R.string.msg_warning_from_date_to_date_account_detail
                        )
                        return
                    }
                    getLifecycleActivity().openAccountHistoryOverview(
                        "SUMMARY",
                        fromDate.time,
                        toDate.time
                    )
                }
            })

        // Start-date picker showing day, month and year wheels only. It opens on fromDate and gets
        // currentDate as its maxDateRange.
        requireView().findViewById<LinearLayoutCompat>(R.id.layout_from_date)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    SingleDateAndTimePickerDialog.Builder(getLifecycleActivity())
                        .bottomSheet()
                        .curved()
                        .defaultDate(fromDate)
                        .maxDateRange(currentDate)
                        .displayMinutes(false)
                        .displayHours(false)
                        .displayDays(false)
                        .displayMonth(true)
                        .displayYears(true)
                        .displayDaysOfMonth(true)
                        .listener() { result: Date ->
                            fromDate = result
                            // A start after the current end moves toDate to the start. When the
                            // chosen start lies after today, toDate is reset to today. fromDate
                            // keeps the picked value.
                            if (fromDate.compareTo(toDate) > 0) {
                                toDate = fromDate
                            }
                            if (fromDate.compareTo(currentDate) > 0) {
                                toDate = currentDate
                            }
                            requireView().findViewById<AppCompatTextView>(R.id.tv_from_date).text =
                                TimeUtils.getTimeByFormat(dateDisplay, fromDate.time)
                            requireView().findViewById<AppCompatTextView>(R.id.tv_to_date).text =
                                TimeUtils.getTimeByFormat(dateDisplay, toDate.time)
                            // With no argument, all four preset buttons go back to normal colours,
                            // because a hand-picked date no longer matches a preset.
                            setupButtonQuickOption()
                        }
                        .display()
                }
            })

        // End-date picker. A result after today is clamped back to currentDate. Only the to label
        // is rewritten, since fromDate does not change here.
        requireView().findViewById<LinearLayoutCompat>(R.id.layout_to_date)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    SingleDateAndTimePickerDialog.Builder(getLifecycleActivity())
                        .bottomSheet()
                        .curved()
                        .defaultDate(toDate)
                        .maxDateRange(currentDate)
                        .displayMinutes(false)
                        .displayHours(false)
                        .displayDays(false)
                        .displayMonth(true)
                        .displayYears(true)
                        .displayDaysOfMonth(true)
                        .listener() { result: Date ->
                            toDate = result
                            if (toDate.compareTo(currentDate) > 0) {
                                toDate = currentDate
                            }
                            requireView().findViewById<AppCompatTextView>(R.id.tv_to_date).text =
                                TimeUtils.getTimeByFormat(dateDisplay, toDate.time)
                            setupButtonQuickOption()
                        }
                        .display()
                }
            })

        // Presets set the range and both labels only; none of them reloads history. This one
        // repeats the seven-day range from initData.
        requireView().findViewById<RoundTextView>(R.id.btn_7_recent_days)
            .setOnClickListener() { v: View? ->
                setupButtonQuickOption(BUTTON_7_DAY)
                toDate = Date(currentDate.time)
                fromDate = Date(toDate.time - (6 * 24 * 60 * 60 * 1000))
                requireView().findViewById<AppCompatTextView>(R.id.tv_from_date).text =
                    TimeUtils.getTimeByFormat(dateDisplay, fromDate.time)
                requireView().findViewById<AppCompatTextView>(R.id.tv_to_date).text =
                    TimeUtils.getTimeByFormat(dateDisplay, toDate.time)
            }

        requireView().findViewById<RoundTextView>(R.id.btn_15_recent_days)
            .setOnClickListener() { v: View? ->
                setupButtonQuickOption(BUTTON_15_DAY)
                toDate = Date(currentDate.time)
                // 14 days back gives a 15-day inclusive span; for example, the 20th gives a start
                // on the 6th. 14*24*60*60*1000 = 1,209,600,000 still fits in Int.
                fromDate = Date(toDate.time - (14 * 24 * 60 * 60 * 1000))
                requireView().findViewById<AppCompatTextView>(R.id.tv_from_date).text =
                    TimeUtils.getTimeByFormat(dateDisplay, fromDate.time)
                requireView().findViewById<AppCompatTextView>(R.id.tv_to_date).text =
                    TimeUtils.getTimeByFormat(dateDisplay, toDate.time)
            }

        requireView().findViewById<RoundTextView>(R.id.btn_this_week)
            .setOnClickListener() { v: View? ->
                setupButtonQuickOption(BUTTON_THIS_WEEK)
                toDate = Date(currentDate.time)
                val tempCalender = Calendar.getInstance()
                tempCalender.setTimeInMillis(toDate.time)
                // Steps back to the most recent Monday, today included, whatever the locale's
                // first day of week. Hour and smaller fields stay at midnight because they are
                // copied from currentDate.
                val daysSinceMonday = (tempCalender.get(Calendar.DAY_OF_WEEK) + 5) % 7
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). A Sunday steps back (1+5)%7 =
                // 6 days, a Monday 0 and a Wednesday 2.
                tempCalender.add(Calendar.DAY_OF_MONTH, -daysSinceMonday)
                fromDate = tempCalender.time
                requireView().findViewById<AppCompatTextView>(R.id.tv_from_date).text =
                    TimeUtils.getTimeByFormat(dateDisplay, fromDate.time)
                requireView().findViewById<AppCompatTextView>(R.id.tv_to_date).text =
                    TimeUtils.getTimeByFormat(dateDisplay, toDate.time)
            }

        requireView().findViewById<RoundTextView>(R.id.btn_this_month)
            .setOnClickListener() { v: View? ->
                setupButtonQuickOption(BUTTON_THIS_MONTH)
                toDate = Date(currentDate.time)
                val tempCalender = Calendar.getInstance()
                tempCalender.setTimeInMillis(toDate.time)
                // Only the day field changes, so the start is the 1st of the current month at
                // midnight; the 17th steps back to the 1st. On the 1st itself, the range is today
                // alone.
                tempCalender.set(Calendar.DAY_OF_MONTH, 1)
                fromDate = tempCalender.time
                requireView().findViewById<AppCompatTextView>(R.id.tv_from_date).text =
                    TimeUtils.getTimeByFormat(dateDisplay, fromDate.time)
                requireView().findViewById<AppCompatTextView>(R.id.tv_to_date).text =
                    TimeUtils.getTimeByFormat(dateDisplay, toDate.time)
            }

        // The active prepaid tab shows the list already filled by onUpdateAccountInfo and starts
        // no load of its own.
        requireView().findViewById<RoundTextView>(R.id.btn_account_active_prepaid)
            .setOnClickListener { v: View? ->
                actionType = 6
                requireView().findViewById<ConstraintLayout>(R.id.layout_account).isVisible = false
                requireView().findViewById<ConstraintLayout>(R.id.layout_history).isVisible = false
                requireView().findViewById<ConstraintLayout>(R.id.layout_data_unlimited).isVisible =
                    false
                requireView().findViewById<ConstraintLayout>(R.id.layout_postpaid).isVisible = false
                requireView().findViewById<ConstraintLayout>(R.id.layout_active_prepaid).isVisible =
                    true
                setupButton(
                    requireView().findViewById<RoundTextView>(R.id.btn_account),
                    false
                )
                setupButton(
                    requireView().findViewById<RoundTextView>(R.id.btn_history),
                    false
                )
                setupButton(
                    requireView().findViewById<RoundTextView>(R.id.btn_data_unlimited),
                    false
                )
                setupButton(
                    requireView().findViewById<RoundTextView>(R.id.btn_account_postpaid),
                    false
                )
                setupButton(
                    requireView().findViewById<RoundTextView>(R.id.btn_account_active_prepaid),
                    true
                )
            }


        // Each adapter gets its own tab id through setTabId. RecyclerView.Adapter.setHasStableIds
        // throws once observers are registered, so these calls must come before the adapters are
        // attached below.
        adapter.setTabId(22)
        adapter.setHasStableIds(true)

        adapterPostPaid.setTabId(33)
        adapterPostPaid.setHasStableIds(true)

        adapterUnlimited.setTabId(31)
        adapterUnlimited.setHasStableIds(true)

        adapterActivePrepaid.setTabId(34)
        adapterActivePrepaid.setHasStableIds(true)

        adapterActivePrepaidHistory.setTabId(35)
        adapterActivePrepaidHistory.setHasStableIds(true)

        // The five lists share one setup: fixed size, a vertical CustomLinearLayoutManager and
        // DefaultItemAnimator. Inside apply, the bare name adapter refers to the RecyclerView's
        // own property, which is why the fragment's field is qualified with
        // this@AccountDetailFragment.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            setHasFixedSize(true)

            layoutManager =
                CustomLinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false)

            itemAnimator = DefaultItemAnimator()
            adapter = this@AccountDetailFragment.adapter
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_view_postpaid).apply {
            setHasFixedSize(true)

            layoutManager =
                CustomLinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false)

            itemAnimator = DefaultItemAnimator()
            adapter = this@AccountDetailFragment.adapterPostPaid
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_view_unlimited).apply {
            setHasFixedSize(true)

            layoutManager =
                CustomLinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false)

            itemAnimator = DefaultItemAnimator()
            adapter = this@AccountDetailFragment.adapterUnlimited
            // Only the offers list gets the view model's scroll listener. It goes with the
            // currentPage reset made before each loadDataUnlimited.
            addOnScrollListener(viewModel.onScrollListener)
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_view_active_prepaid).apply {
            setHasFixedSize(true)

            layoutManager =
                CustomLinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false)

            itemAnimator = DefaultItemAnimator()
            adapter = this@AccountDetailFragment.adapterActivePrepaid
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_view_active_prepaid_history).apply {
            setHasFixedSize(true)

            layoutManager =
                CustomLinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false)

            itemAnimator = DefaultItemAnimator()
            adapter = this@AccountDetailFragment.adapterActivePrepaidHistory
        }

        // Tapping modal_history hides it; onGetPrepaidPackageHistory shows it again when a
        // non-empty history arrives.
        requireView().findViewById<RelativeLayout>(R.id.modal_history).setOnClickListener {
            requireView().findViewById<RelativeLayout>(R.id.modal_history).isVisible = false

        }

        // Shows the default range from initData before any picker or preset is used.
        requireView().findViewById<AppCompatTextView>(R.id.tv_from_date).text =
            TimeUtils.getTimeByFormat(dateDisplay, fromDate.time)
        requireView().findViewById<AppCompatTextView>(R.id.tv_to_date).text =
            TimeUtils.getTimeByFormat(dateDisplay, toDate.time)

        // Value selection goes to this fragment's empty onValueSelected. The detail screens open
        // from the plain click listener that follows.
        requireView().findViewById<LineChart>(R.id.chart).setOnChartValueSelectedListener(this)
        requireView().findViewById<LineChart>(R.id.chart).setOnClickListener {
            // A range over 14 days is ignored here without a message, unlike btn_result, which
            // shows a toast.
            if (abs(fromDate.time - toDate.time) > 1000L * 24 * 60 * 60 * 14) {
                return@setOnClickListener
            }
            // The category code maps to the detail key; for example, CALL opens CALL_DETAIL. Any
            // other code opens nothing.
            when (currentPackage) {
                "SMS" -> {
                    getLifecycleActivity().openAccountHistoryDetail(
                        "SMS_DETAIL",
                        fromDate.time,
                        toDate.time
                    )
                }

                "VAS" -> {
                    getLifecycleActivity().openAccountHistoryDetail(
                        "VAS_DETAIL",
                        fromDate.time,
                        toDate.time
                    )
                }

                "CALL" -> {
                    getLifecycleActivity().openAccountHistoryDetail(
                        "CALL_DETAIL",
                        fromDate.time,
                        toDate.time
                    )
                }

                "DATA" -> {
                    getLifecycleActivity().openAccountHistoryDetail(
                        "DATA_DETAIL",
                        fromDate.time,
                        toDate.time
                    )
                }
            }

        }
        // Touch stays enabled so taps register, while drag, scaling, pinch zoom and
        // highlight-on-drag are all off. The X-axis animation lasts 1000 ms.
        requireView().findViewById<LineChart>(R.id.chart).getDescription().setEnabled(false)
        requireView().findViewById<LineChart>(R.id.chart).setTouchEnabled(true)
        requireView().findViewById<LineChart>(R.id.chart).setDragEnabled(false)
        requireView().findViewById<LineChart>(R.id.chart).setScaleEnabled(false)
        requireView().findViewById<LineChart>(R.id.chart).setDrawGridBackground(false)
        requireView().findViewById<LineChart>(R.id.chart).setHighlightPerDragEnabled(false)
        requireView().findViewById<LineChart>(R.id.chart).setPinchZoom(false)
        requireView().findViewById<LineChart>(R.id.chart).animateX(1000)

        // Legend and axis text share the typeface and the 8.5 size. The legend and X axis use
        // grey_800; the left axis uses deep_orange_400.
        val l = requireView().findViewById<LineChart>(R.id.chart).getLegend()
        l.setForm(Legend.LegendForm.LINE)
        l.setTypeface(typeface)
        l.setTextSize(8.5f)
        l.setTextColor(ContextCompat.getColor(App.instance, R.color.grey_800))
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        l.setDrawInside(false)
        l.setLegendCustom(true)

        val xAxis = requireView().findViewById<LineChart>(R.id.chart).getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setTypeface(typeface)
        xAxis.setTextSize(8.5f)
        xAxis.setTextColor(ContextCompat.getColor(App.instance, R.color.grey_800))
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawLabels(true)
        xAxis.setCenterAxisLabels(true)

        val leftAxis = requireView().findViewById<LineChart>(R.id.chart).getAxisLeft()
        leftAxis.setTypeface(typeface)
        leftAxis.setTextSize(8.5f)
        leftAxis.setTextColor(ContextCompat.getColor(App.instance, R.color.deep_orange_400))
        // The 0 to 1000 range only holds until the first setData, which replaces the maximum and
        // the labels from the data.
        leftAxis.setAxisMaximum(1000f)
        leftAxis.setAxisMinimum(0f)
        leftAxis.mEntryCount = 5
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawTopYLabelEntry(true)

        // The right axis draws no labels, no axis line and no zero line, so only the left axis
        // shows values.
        val rightAxis = requireView().findViewById<LineChart>(R.id.chart).getAxisRight()
        rightAxis.setDrawLabels(false)
        rightAxis.setLabelCount(0, false)
        rightAxis.setDrawZeroLine(false)
        rightAxis.setDrawTopYLabelEntry(false)
        rightAxis.setDrawAxisLine(false)
        rightAxis.setDrawGridLinesBehindData(false)

        // Postpaid info is requested on every initView, whatever tab opens. onGetPostPaidSuccess,
        // if called, then switches to the postpaid tab.
        viewModel.loadPostPaid()
        // Opens the tab chosen in initData. Tabs 2, 3 and 4 start their loads here; 5 and the
        // fallback only switch layouts and buttons.
        if (actionType == 2) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_account).isVisible = true
            requireView().findViewById<ConstraintLayout>(R.id.layout_history).isVisible = false
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_account), true)
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_history), false)
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_account_active_prepaid), false)
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_data_unlimited), false)
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_account_postpaid), false)

            viewModel.loadData(actionType)
        } else if (actionType == 3) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_account).isVisible = false
            requireView().findViewById<ConstraintLayout>(R.id.layout_history).isVisible = true
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_account), false)
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_history), true)
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_account_active_prepaid), false)
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_data_unlimited), false)
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_account_postpaid), false)

            // Loads the default DATA category over the seven-day range set in initData.
            viewModel.loadHistory(currentPackage, fromDate.time, toDate.time)
        } else if (actionType == 4) {
            actionType = 4
            requireView().findViewById<ConstraintLayout>(R.id.layout_account).isVisible = false
            requireView().findViewById<ConstraintLayout>(R.id.layout_history).isVisible = false
            requireView().findViewById<ConstraintLayout>(R.id.layout_data_unlimited).isVisible =
                true
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_account), false)
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_history), false)
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_account_active_prepaid), false)
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_data_unlimited), true)
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_account_postpaid), false)

            viewModel.currentPage = 0
            viewModel.loadDataUnlimited()
        } else if (actionType == 5) {
            actionType = 5
            requireView().findViewById<ConstraintLayout>(R.id.layout_account).isVisible = false
            requireView().findViewById<ConstraintLayout>(R.id.layout_history).isVisible = false
            requireView().findViewById<ConstraintLayout>(R.id.layout_data_unlimited).isVisible =
                false
            requireView().findViewById<ConstraintLayout>(R.id.layout_postpaid).isVisible = true
            requireView().findViewById<ConstraintLayout>(R.id.layout_active_prepaid).isVisible = false
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_account), false)
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_history), false)
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_data_unlimited), false)
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_account_postpaid), true)
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_account_active_prepaid), false)
        } else {
            // Any value outside 2 to 5 is normalised to 6, the active prepaid tab.
            actionType = 6
            requireView().findViewById<ConstraintLayout>(R.id.layout_account).isVisible = false
            requireView().findViewById<ConstraintLayout>(R.id.layout_history).isVisible = false
            requireView().findViewById<ConstraintLayout>(R.id.layout_data_unlimited).isVisible = false
            requireView().findViewById<ConstraintLayout>(R.id.layout_postpaid).isVisible = false
            requireView().findViewById<ConstraintLayout>(R.id.layout_active_prepaid).isVisible = true
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_account), false)
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_history), false)
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_data_unlimited), false)
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_account_postpaid), false)
            setupButton(requireView().findViewById<RoundTextView>(R.id.btn_account_active_prepaid), true)
        }
        // No preset is highlighted at start, even though the default range equals the seven-day
        // preset.
        setupButtonQuickOption()
    }

    /**
     * Only DataUnlimited rows lead anywhere: they open a purchase confirmation. Other models, and
     * the view and position, are ignored.
     */
    override fun onClickItem(view: View, position: Int, model: Any?) {
        if (model is DataUnlimited)
            showDialogConfirmDataUnlimited(model)
    }

    /**
     * Does nothing when isCanShowDialog() returns false. Otherwise registration runs only from the
     * dialog's positive callback, with the model captured from the tapped row.
     */
    private fun showDialogConfirmDataUnlimited(dataUnlimited: DataUnlimited) {
        if (!isCanShowDialog()) return

        val dialog =
            DialogConfirm.newInstance(
                getString(R.string.title_popup_buy_product_by_scarf_card),
                getString(R.string.msg_popup_buy_product_by_scarf_card),
                0
            )

        dialog.positiveListener = object : PositiveListener<Any?> {
            override fun onPositive(result: Any?) {
                viewModel.registerDataUnlimited(dataUnlimited)
            }
        }
        // Shown on the activity's fragment manager, tagged with this class's canonical name.
        dialog.show(requireActivity().supportFragmentManager, javaClass.canonicalName)
    }

    /**
     * Fills the account list and sets the unlimited button's visibility from dataUnlimited. The
     * prepaid button is shown when isActivePrepaid is true and is not hidden otherwise;
     * listPrepaid is replaced only in that case.
     */
    override fun onUpdateAccountInfo(response: ListAccountInfoResponse) {
        adapter.updateItems(response.listLabelInfo)
        if (response.dataUnlimited)
            requireView().findViewById<RoundTextView>(R.id.btn_data_unlimited).isVisible = true
        else
            requireView().findViewById<RoundTextView>(R.id.btn_data_unlimited).isVisible = false

        if (response.isActivePrepaid) {
            // Stored before being passed to the adapter, so onActivePrePaid can later look up an
            // item and its position in this list.
            listPrepaid = response.listPrepaidInfo!!
            adapterActivePrepaid.updateItems(listPrepaid)
            requireView().findViewById<RoundTextView>(R.id.btn_account_active_prepaid).isVisible =
                true
        }
    }

    /**
     * Chart data for the history tab. A null or empty list draws an empty series: max stays 0,
     * which gives the 0 to 5 axis and no X labels.
     */
    override fun onUpdateChart(items: MutableList<ConsumptionModel>?) {
        setData(items)
    }

    /**
     * Hands the loaded offers to adapterUnlimited.
     */
    override fun onUpdateDataUnlimited(items: MutableList<DataUnlimited>) {
        adapterUnlimited.updateItems(items)
    }

    /**
     * Fills the postpaid list and shows its button, then switches to the postpaid tab (actionType
     * 5) whatever tab was open before.
     */
    override fun onGetPostPaidSuccess(response: ListAccountInfoResponse) {
        adapterPostPaid.updateItems(response.listLabelInfoPostPaid)
        requireView().findViewById<RoundTextView>(R.id.btn_account_postpaid).isVisible = true
        actionType = 5
        requireView().findViewById<ConstraintLayout>(R.id.layout_account).isVisible = false
        requireView().findViewById<ConstraintLayout>(R.id.layout_history).isVisible = false
        requireView().findViewById<ConstraintLayout>(R.id.layout_data_unlimited).isVisible = false
        requireView().findViewById<ConstraintLayout>(R.id.layout_postpaid).isVisible = true
        setupButton(requireView().findViewById<RoundTextView>(R.id.btn_account), false)
        setupButton(requireView().findViewById<RoundTextView>(R.id.btn_history), false)
        setupButton(requireView().findViewById<RoundTextView>(R.id.btn_data_unlimited), false)
        setupButton(requireView().findViewById<RoundTextView>(R.id.btn_account_postpaid), true)
        setupButton(requireView().findViewById<RoundTextView>(R.id.btn_account_active_prepaid), false)
        requireView().findViewById<ConstraintLayout>(R.id.layout_active_prepaid).isVisible = false
    }

    /**
     * Preset ids for setupButtonQuickOption. The default argument 0 matches none of them and
     * clears every preset highlight.
     */
    companion object {
        const val BUTTON_7_DAY = 1
        const val BUTTON_15_DAY = 2
        const val BUTTON_THIS_WEEK = 3
        const val BUTTON_THIS_MONTH = 4

        /**
         * These colours are resolved once, when the class is initialised, so App.instance must
         * already be set by then.
         */
        val bgColorSelected = ContextCompat.getColor(App.instance, R.color.deep_orange_400)
        val bgColorNormal = ContextCompat.getColor(App.instance, android.R.color.white)
        val textColorSelected = ContextCompat.getColor(App.instance, android.R.color.white)
        val textColorNormal = ContextCompat.getColor(App.instance, R.color.grey_500)
    }

    /**
     * For a prepaid row button, a non-history tap asks for confirmation before activePrepaid,
     * while a history tap loads that package's history at once. data is passed through toString(),
     * so a null data becomes the string "null".
     */
    override fun onClickButtonActivePrepaid(data: Any?, isHistory: Boolean) {
        if (!isHistory) {
            val dialog =
                DialogConfirm.newInstance(
                    getString(R.string.alert),
                    "Are you sure to active this?",
                    0,
                    R.string.no,
                    R.string.yes
                )
            // Cancelling closes the dialog without a call; only the positive button runs
            // activePrepaid.
            dialog.setCancelable(true)
            dialog.positiveListener = object : PositiveListener<Any?> {
                override fun onPositive(result: Any?) {
                    viewModel.activePrepaid(data.toString())
                }
            }

            dialog.show(requireActivity().supportFragmentManager, javaClass.canonicalName)
        } else {
            viewModel.getActivePrepaidHistory(data.toString())
        }
    }

    /**
     * Writes remainValue into the first listPrepaid entry with this productCode, in place, and
     * refreshes only that row. An unknown code changes nothing.
     */
    override fun onActivePrePaid(productCode: String, remainValue: String) {
        val item = listPrepaid.find {
            it.productCode == productCode
        }
        if (item == null) return

        item.valueRemain = remainValue

        // The position comes from listPrepaid, so it matches the adapter row only while the
        // adapter shows listPrepaid in the same order.
        val index = listPrepaid.indexOf(item)
        adapterActivePrepaid.notifyItemChanged(index)
    }

    /**
     * An empty result leaves the modal hidden. Otherwise the package history fills the list and
     * modal_history stays visible until it is tapped.
     */
    override fun onGetPrepaidPackageHistory(data: MutableList<ActivePrepaidHistoryItem>) {
        if (data.isEmpty()) return
        adapterActivePrepaidHistory.updateItems(data)
        requireView().findViewById<RelativeLayout>(R.id.modal_history).isVisible = true

    }

    /**
     * Highlighting for tab and category buttons: the selected one gets a white background with
     * deep_orange_400 text, the others a transparent background with grey_800 text. Preset buttons
     * use setupButtonQuickOption instead.
     */
    fun setupButton(view: RoundTextView, isSelected: Boolean) {
        if (isSelected) {
            view.setBackgroundColorRound(
                ContextCompat.getColor(
                    App.instance,
                    com.ipccsupportsdk.R.color.white
                )
            )
            view.setTextColor(ContextCompat.getColor(App.instance, R.color.deep_orange_400))
        } else {
            view.setBackgroundColorRound(
                ContextCompat.getColor(
                    App.instance,
                    com.welvovel.widgets.R.color.transparent
                )
            )
            view.setTextColor(ContextCompat.getColor(App.instance, R.color.grey_800))
        }
    }

    /**
     * Turns consumption records into chart points and labels. x is the record's index, y its
     * consumptionVal, and the record itself is kept as the entry's data. The unit comes from the
     * first record only and is appended to every Y label.
     */
    private fun setData(items: MutableList<ConsumptionModel>?) {
        val values: java.util.ArrayList<Entry> = ArrayList<Entry>()
        val dateLabels = ArrayList<String>()
        val valueLabels = ArrayList<String>()
        var unit = ""
        var max = 0.0
        if (CollectionUtils.isNotEmpty(items)) {
            var min: Double = (0).toDouble()
            for (i in 0 until items!!.size) {
                val item = items[i]

                var value = 0.0
                try {
                    // A null consumptionVal counts as 0, and the empty catch also leaves 0 if the
                    // conversion throws.
                    value = (item.consumptionVal ?: 0).toDouble()
                } catch (e: Exception) {

                }

                if (i == 0) {
                    unit = item.unit ?: ""
                    max = value
                    min = max
                } else {
                    if (value > max) {
                        max = value
                    }
                    if (value < min) {
                        min = value
                    }
                }

                values.add(Entry(i.toFloat(), value.toFloat(), item))
                // item.date is rewritten from dd-MM-yyyy to dd/MM, giving one label per point in
                // entry order.
                dateLabels.add(TimeUtils.getTimeByFormat(item.date ?: "", "dd-MM-yyyy", "dd/MM"))
            }
        }

        val leftAxis = requireView().findViewById<LineChart>(R.id.chart).getAxisLeft()
        // Up to 10 the maximum is bumped by 1 when it is not even, and the axis top is 5 when the
        // result is at most 5, else 10. For example 3 becomes 4 and the axis tops at 5, while 7
        // and 7.5 top at 10. The label lists below are fixed and are not derived from the axis top.
        if (max <= 10.0) {
            if (max % 2 != 0.0) {
                max += 1.0
            }
            leftAxis.setAxisMaximum(if (max <= 5.0) 5f else 10f)

            if (max <= 5.0) {
                valueLabels.add("0" + unit)
                valueLabels.add("1" + unit)
                valueLabels.add("2" + unit)
                valueLabels.add("3" + unit)
                valueLabels.add("4" + unit)
                valueLabels.add("5" + unit)
            } else {
                valueLabels.add("0" + unit)
                valueLabels.add("2" + unit)
                valueLabels.add("4" + unit)
                valueLabels.add("6" + unit)
                valueLabels.add("8" + unit)
                valueLabels.add("10" + unit)
            }
        } else if (max <= 100.0) {
            // Rounds down to a multiple of 10 and adds 10, so the top always lies above max. 37
            // gives 40 with labels 0, 8, 16, 24, 32 and 40; an exact 40 gives 50; 10.5 gives 20.
            leftAxis.setAxisMaximum(Math.round(max - max % 10 + 10).toFloat())

            val jump = (leftAxis.getAxisMaximum() / 5).toInt()
            for (i in 0..5) {
                valueLabels.add((jump * i).toString() + unit)
            }

        } else if (max <= 1000.0) {
            // Same scheme in hundreds: 250 gives 300 with a step of 60, 999 gives 1000 with a step
            // of 200, and an exact 300 gives 400.
            leftAxis.setAxisMaximum(Math.round(max - max % 100 + 100).toFloat())

            val jump = (leftAxis.getAxisMaximum() / 5).toInt()
            for (i in 0..5) {
                valueLabels.add((jump * i).toString() + unit)
            }
        } else {
            // Above 1000, the top is rounded up to a multiple of 500, and an exact multiple is
            // kept as is. 1200 gives 1500 with a step of 300, 1500 stays 1500, and 2001 gives 2500
            // with a step of 500.
            val diff = max % 500
            val maxLimitValue = if (diff == 0.0) {
                max.toFloat()
            } else {
                Math.round(max - diff + 500).toFloat()
            }
            leftAxis.setAxisMaximum(maxLimitValue)

            val jump = (leftAxis.getAxisMaximum() / 5).toInt()
            for (i in 0..5) {
                valueLabels.add((jump * i).toString() + unit)
            }
        }

        // Each branch above leaves exactly six labels, which replace the axis text through
        // setListLabel.
        leftAxis.setListLabel(valueLabels)

        val xAxis = requireView().findViewById<LineChart>(R.id.chart).getXAxis()

        // One X label per record; a null or empty list gives a count of 0 and no labels.
        xAxis.setLabelCount(items?.size ?: 0)
        xAxis.setListLabel(dateLabels)
        // When the chart already has data, the first set is reused and only its entries and label
        // change, so its styling from the first call stays. Otherwise a new set is created and
        // styled.
        val set1: LineDataSet?
        if (requireView().findViewById<LineChart>(R.id.chart).getData() != null &&
            requireView().findViewById<LineChart>(R.id.chart).getData().getDataSetCount() > 0
        ) {
            set1 = requireView().findViewById<LineChart>(R.id.chart).getData()
                .getDataSetByIndex(0) as LineDataSet
            set1.setEntries(values)
            // The label follows currentPackage as it is when the data arrives; any unknown code
            // falls back to the history string.
            when (currentPackage) {
                "SMS" -> {
                    set1.setLabel(requireContext().getString(R.string.sms))
                }

                "VAS" -> {
                    set1.setLabel(requireContext().getString(R.string.vas))
                }

                "CALL" -> {
                    set1.setLabel(requireContext().getString(R.string.voice))
                }

                "DATA" -> {
                    set1.setLabel(requireContext().getString(R.string.data))
                }

                else -> {
                    set1.setLabel(requireContext().getString(R.string.history))
                }
            }

            // Both the data object and the chart are told about the replaced entries before the
            // final invalidate redraws.
            requireView().findViewById<LineChart>(R.id.chart).getData().notifyDataChanged()
            requireView().findViewById<LineChart>(R.id.chart).notifyDataSetChanged()
        } else {
            when (currentPackage) {
                "SMS" -> {
                    set1 = LineDataSet(values, requireContext().getString(R.string.sms))
                }

                "VAS" -> {
                    set1 = LineDataSet(values, requireContext().getString(R.string.vas))
                }

                "CALL" -> {
                    set1 = LineDataSet(values, requireContext().getString(R.string.voice))
                }

                "DATA" -> {
                    set1 = LineDataSet(values, requireContext().getString(R.string.data))
                }

                else -> {
                    set1 = LineDataSet(values, requireContext().getString(R.string.history))
                }
            }

            set1.setAxisDependency(YAxis.AxisDependency.LEFT)
            set1.setColor(ContextCompat.getColor(App.instance, R.color.indigo_400))
            set1.setCircleColor(ContextCompat.getColor(App.instance, R.color.deep_orange_400))
            set1.setLineWidth(1f)
            set1.setCircleRadius(3f)
            set1.setFillAlpha(20)
            set1.setDrawFilled(false)
            set1.setFillColor(Color.RED)
            set1.setHighLightColor(Color.rgb(244, 117, 117))
            set1.setDrawCircleHole(false)

            // create a data object with the data sets
            val data = LineData(set1)
            // Point values are not drawn; the Y labels carry the scale.
            data.setDrawValues(false)

            // set data
            requireView().findViewById<LineChart>(R.id.chart).setData(data)
            requireView().findViewById<LineChart>(R.id.chart).notifyDataSetChanged()
        }

        // Redraws after either path.
        requireView().findViewById<LineChart>(R.id.chart).invalidate()
    }

    /**
     * Chart selection callbacks do nothing; chart taps are handled by the click listener set in
     * initView.
     */
    override fun onNothingSelected() {

    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    /**
     * The navigator's completion and failure callbacks do nothing here, so a failed load leaves
     * the current views and data as they were and drops errorMsg.
     */
    override fun onLoadComplete() {

    }

    override fun onLoadFailure(errorMsg: String?) {
    }

    /**
     * Highlights the preset button for type and resets the other three. Any type outside 1 to 4,
     * including the default 0, resets all four. It uses the companion's preset colours, not
     * setupButton's.
     */
    fun setupButtonQuickOption(type: Int = 0) {
        when (type) {
            BUTTON_7_DAY -> {
                requireView().findViewById<RoundTextView>(R.id.btn_7_recent_days)
                    .setBackgroundColorRound(bgColorSelected)
                requireView().findViewById<RoundTextView>(R.id.btn_7_recent_days)
                    .setTextColor(textColorSelected)

                requireView().findViewById<RoundTextView>(R.id.btn_15_recent_days)
                    .setBackgroundColorRound(bgColorNormal)
                requireView().findViewById<RoundTextView>(R.id.btn_15_recent_days)
                    .setTextColor(textColorNormal)

                requireView().findViewById<RoundTextView>(R.id.btn_this_week)
                    .setBackgroundColorRound(bgColorNormal)
                requireView().findViewById<RoundTextView>(R.id.btn_this_week)
                    .setTextColor(textColorNormal)

                requireView().findViewById<RoundTextView>(R.id.btn_this_month)
                    .setBackgroundColorRound(bgColorNormal)
                requireView().findViewById<RoundTextView>(R.id.btn_this_month)
                    .setTextColor(textColorNormal)
            }

            BUTTON_15_DAY -> {
                requireView().findViewById<RoundTextView>(R.id.btn_7_recent_days)
                    .setBackgroundColorRound(bgColorNormal)
                requireView().findViewById<RoundTextView>(R.id.btn_7_recent_days)
                    .setTextColor(textColorNormal)

                requireView().findViewById<RoundTextView>(R.id.btn_15_recent_days)
                    .setBackgroundColorRound(bgColorSelected)
                requireView().findViewById<RoundTextView>(R.id.btn_15_recent_days)
                    .setTextColor(textColorSelected)

                requireView().findViewById<RoundTextView>(R.id.btn_this_week)
                    .setBackgroundColorRound(bgColorNormal)
                requireView().findViewById<RoundTextView>(R.id.btn_this_week)
                    .setTextColor(textColorNormal)

                requireView().findViewById<RoundTextView>(R.id.btn_this_month)
                    .setBackgroundColorRound(bgColorNormal)
                requireView().findViewById<RoundTextView>(R.id.btn_this_month)
                    .setTextColor(textColorNormal)
            }

            BUTTON_THIS_WEEK -> {
                requireView().findViewById<RoundTextView>(R.id.btn_7_recent_days)
                    .setBackgroundColorRound(bgColorNormal)
                requireView().findViewById<RoundTextView>(R.id.btn_7_recent_days)
                    .setTextColor(textColorNormal)

                requireView().findViewById<RoundTextView>(R.id.btn_15_recent_days)
                    .setBackgroundColorRound(bgColorNormal)
                requireView().findViewById<RoundTextView>(R.id.btn_15_recent_days)
                    .setTextColor(textColorNormal)

                requireView().findViewById<RoundTextView>(R.id.btn_this_week)
                    .setBackgroundColorRound(bgColorSelected)
                requireView().findViewById<RoundTextView>(R.id.btn_this_week)
                    .setTextColor(textColorSelected)

                requireView().findViewById<RoundTextView>(R.id.btn_this_month)
                    .setBackgroundColorRound(bgColorNormal)
                requireView().findViewById<RoundTextView>(R.id.btn_this_month)
                    .setTextColor(textColorNormal)
            }

            BUTTON_THIS_MONTH -> {
                requireView().findViewById<RoundTextView>(R.id.btn_7_recent_days)
                    .setBackgroundColorRound(bgColorNormal)
                requireView().findViewById<RoundTextView>(R.id.btn_7_recent_days)
                    .setTextColor(textColorNormal)

                requireView().findViewById<RoundTextView>(R.id.btn_15_recent_days)
                    .setBackgroundColorRound(bgColorNormal)
                requireView().findViewById<RoundTextView>(R.id.btn_15_recent_days)
                    .setTextColor(textColorNormal)

                requireView().findViewById<RoundTextView>(R.id.btn_this_week)
                    .setBackgroundColorRound(bgColorNormal)
                requireView().findViewById<RoundTextView>(R.id.btn_this_week)
                    .setTextColor(textColorNormal)

                requireView().findViewById<RoundTextView>(R.id.btn_this_month)
                    .setBackgroundColorRound(bgColorSelected)
                requireView().findViewById<RoundTextView>(R.id.btn_this_month)
                    .setTextColor(textColorSelected)
            }

            else -> {
                requireView().findViewById<RoundTextView>(R.id.btn_7_recent_days)
                    .setBackgroundColorRound(bgColorNormal)
                requireView().findViewById<RoundTextView>(R.id.btn_7_recent_days)
                    .setTextColor(textColorNormal)

                requireView().findViewById<RoundTextView>(R.id.btn_15_recent_days)
                    .setBackgroundColorRound(bgColorNormal)
                requireView().findViewById<RoundTextView>(R.id.btn_15_recent_days)
                    .setTextColor(textColorNormal)

                requireView().findViewById<RoundTextView>(R.id.btn_this_week)
                    .setBackgroundColorRound(bgColorNormal)
                requireView().findViewById<RoundTextView>(R.id.btn_this_week)
                    .setTextColor(textColorNormal)

                requireView().findViewById<RoundTextView>(R.id.btn_this_month)
                    .setBackgroundColorRound(bgColorNormal)
                requireView().findViewById<RoundTextView>(R.id.btn_this_month)
                    .setTextColor(textColorNormal)
            }
        }
    }
}
