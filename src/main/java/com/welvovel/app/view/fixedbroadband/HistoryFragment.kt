/*
 * Lets the user pick a fixed-broadband account, a date range and either payment or closing-cycle
 * history, then asks the view model for matching records. initData creates the view model and a
 * default range of the last seven days ending at today's midnight. initView then wires the
 * widgets, seeds the account spinner with a placeholder and starts loading accounts. The view
 * model answers through the HistoryFbbNavigator callbacks, which fill the spinner or list and
 * switch the MultipleStatusView between loading, empty, error and content. The listeners write
 * currentAccount, isHistoryPayment, fromDate and toDate, and the search button reads all four when
 * it is tapped.
 */
package com.welvovel.app.view.fixedbroadband

import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.HistoryFbbNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.AccountFbbModel
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.showToast
import com.welvovel.app.view.adapter.AccountFbbSpinnerAdapter
import com.welvovel.app.view.adapter.HistoryFbbAdapter
import com.welvovel.widgets.MultipleStatusView
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.recycler.LinearItemDecoration
import com.welvovel.widgets.roundview.RoundLinearLayout
import com.welvovel.widgets.roundview.RoundTextView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.TimeUtils
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.ralvario.bradavio.R
import java.util.Calendar
import java.util.Date

class HistoryFragment : BaseFragment(), HistoryFbbNavigator {

    /**
     * Created in initData, so initView and every callback that reaches the view model must run
     * after initData.
     */
    private lateinit var viewModel: HistoryViewModel

    private val layoutId = R.layout.fragment_history_fbb

    private lateinit var adapter: HistoryFbbAdapter

    /**
     * Always holds the placeholder entry at position 0, followed by any accounts the view model
     * delivers.
     */
    private lateinit var listAccount: ArrayList<AccountFbbModel>
    private lateinit var spinnerAdapter: AccountFbbSpinnerAdapter

    /**
     * An empty string means no real account is chosen, and search is refused until one is.
     */
    private var currentAccount: String = ""
    /**
     * true selects payment history and false selects closing-cycle history; the default matches
     * the payment radio button.
     */
    private var isHistoryPayment: Boolean = true

    /**
     * Both bounds are whole days at local midnight and are compared by their millisecond values.
     */
    private lateinit var fromDate: Date
    private lateinit var toDate: Date
    /**
     * Today's midnight, fixed when initData runs; both pickers use it as the latest selectable
     * date.
     */
    private lateinit var currentDate: Date

    /**
     * dateRequest is the format sent to the view model; dateDisplay is the format shown in the two
     * date labels.
     */
    private val dateRequest = "dd-MM-yyyy"
    private val dateDisplay = "dd/MM/yyyy"

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)
        val calendar: Calendar = Calendar.getInstance()
        // Setting the hour to 0 and clearing minutes, seconds and milliseconds truncates "now" to
        // local midnight, so date comparisons ignore the time of day.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.clear(Calendar.MINUTE)
        calendar.clear(Calendar.SECOND)
        calendar.clear(Calendar.MILLISECOND)
        currentDate = calendar.time
        toDate = Date(currentDate.time)
        // Subtracts 6 × 24 × 3600 × 1000 = 518,400,000 ms. For example, a toDate of 15-03 gives a
        // fromDate of 09-03, a range of seven calendar days counting both ends.
        fromDate = Date(toDate.time - 6 * 24 * 3600 * 1000L)
    }

    override fun initView() {
        viewModel.setActivity(lifecycleActivity)
        // Registers this fragment as the receiver of the view model's results, so the override
        // methods below are called from there.
        viewModel.setNavigator(this)
        requireView().findViewById<AppCompatImageView>(R.id.btn_back).setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                lifecycleActivity.checkLastStackAndFinish()
            }

        })

        requireView().findViewById<MultipleStatusView>(R.id.multi_status_view).setOnRetryClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                retryLoadData()
            }
        })

        // Checking one button unchecks the other, which fires the other listener with isChecked
        // false before this listener's own assignment runs. The assignment after the if therefore
        // has the last word, and the flag ends up matching the button the user checked.
        requireView().findViewById<AppCompatRadioButton>(R.id.rb_closing_history).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_payment_history).isChecked =
                    false
            }
            isHistoryPayment = false
        }

        requireView().findViewById<AppCompatRadioButton>(R.id.rb_payment_history).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_closing_history).isChecked =
                    false
            }
            isHistoryPayment = true
        }

        requireView().findViewById<RoundTextView>(R.id.btn_search).setOnClickListener(object :
            OnSingleClickListener() {
            override val isCheckNetwork: Boolean get() {
                return true
            }

            override fun onSingleClick(view: View) {
                // Checks run in this order: first an account must be chosen, then the start date
                // must not be after the end date. Equal dates are accepted, giving a one-day
                // search.
                if (TextUtils.isEmpty(currentAccount)) {
                    lifecycleActivity.showToast(resMsg = R.string.msg_choose_account)
                } else if (fromDate.time > toDate.time) {
                    lifecycleActivity?.showToast(resMsg = R.string.msg_to_month_larger_from_month)
                } else {
                    // Both branches send the same account and the same pair of dd-MM-yyyy strings;
                    // only the view-model method differs.
                    if (isHistoryPayment) {
                        viewModel.loadPaymentHistory(currentAccount,
                            TimeUtils.getTimeByFormat(
                                dateRequest,
                                fromDate.time
                            ),
                            TimeUtils.getTimeByFormat(
                                dateRequest,
                                toDate.time
                            )
                        )
                    } else {
                        viewModel.loadCloseCycleHistory(currentAccount,
                            TimeUtils.getTimeByFormat(
                                dateRequest,
                                fromDate.time
                            ),
                            TimeUtils.getTimeByFormat(
                                dateRequest,
                                toDate.time
                            )
                        )
                    }
                }
            }
        })

        requireView().findViewById<RoundLinearLayout>(R.id.layout_from_date).setOnClickListener(
            object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    SingleDateAndTimePickerDialog.Builder(lifecycleActivity)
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
                        .listener({ selected ->
                            fromDate = selected
                            println("123213" + fromDate)
                            // When the chosen start lies after today, the end date is set back to
                            // today.
                            if(fromDate > currentDate){
                                toDate = currentDate
                            }
                            // Only the start label is refreshed here, and it is formatted with
                            // dateDisplay.
                            requireView().findViewById<AppCompatTextView>(R.id.tv_from_date)
                                .setText(
                                    TimeUtils.getTimeByFormat(
                                        dateDisplay,
                                        fromDate.time
                                    )
                                )
                        }).display()
                }
            }
        )

        requireView().findViewById<RoundLinearLayout>(R.id.layout_to_date).setOnClickListener(
            object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    SingleDateAndTimePickerDialog.Builder(lifecycleActivity)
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
                        .listener({ selected ->
                            toDate = selected
                            // Clamps the end date to today, so a later pick is stored and shown as
                            // today.
                            if(toDate > currentDate) toDate = currentDate
                            requireView().findViewById<AppCompatTextView>(R.id.tv_to_date)
                                .setText(
                                    TimeUtils.getTimeByFormat(
                                        dateDisplay,
                                        toDate.time
                                    )
                                )
                        }).display()
                }
            }
        )

        // Shows the default range from initData before the user opens either picker.
        requireView().findViewById<AppCompatTextView>(R.id.tv_from_date)
            .setText(TimeUtils.getTimeByFormat(dateDisplay, fromDate.time))
        requireView().findViewById<AppCompatTextView>(R.id.tv_to_date)
            .setText(TimeUtils.getTimeByFormat(dateDisplay, toDate.time))

        // init spinner
        listAccount = arrayListOf<AccountFbbModel>()
        // The placeholder uses id -1 and a prompt text, so position 0 of the spinner never stands
        // for a real account.
        val model = AccountFbbModel()
        model.id = -1
        model.account = requireContext().getString(R.string.label_choose_account)
        listAccount.add(model)

        spinnerAdapter =
            AccountFbbSpinnerAdapter(requireActivity(), R.layout.item_spinner, listAccount)
        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner)
        requireView().findViewById<AppCompatSpinner>(R.id.spinner_account)
            .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    Log.i("spinner_account.onItemSelected $position - $id")
                    // A non-positive adapter id clears currentAccount, so choosing the prompt row
                    // again makes search show the choose-account message.
                    currentAccount = if (id > 0) spinnerAdapter.getItem(position)?.account ?: "" else ""
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            })
        requireView().findViewById<AppCompatSpinner>(R.id.spinner_account)
            .setAdapter(spinnerAdapter)
        spinnerAdapter.notifyDataSetChanged()

        adapter = HistoryFbbAdapter()
        adapter.setHasStableIds(true)
        val linearLayoutManager =
            CustomLinearLayoutManager(lifecycleActivity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .setLayoutManager(linearLayoutManager)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).itemAnimator =
            DefaultItemAnimator()
        // Adds the divider only if none is present, so running this setup again on the same
        // RecyclerView does not stack dividers.
        if (requireView().findViewById<RecyclerView>(R.id.recycler_view).getItemDecorationCount() <= 0)
            requireView().findViewById<RecyclerView>(R.id.recycler_view)
                .addItemDecoration(LinearItemDecoration(lifecycleActivity, R.drawable.divider_vert, true))
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setAdapter(adapter)
        adapter.notifyDataSetChanged()

        // The list is empty at this point; the loading view stays up until the view model reports
        // back through the callbacks.
        addListener()
        loadBegin()
        viewModel.loadData()
    }

    /**
     * Rebuilds the same ArrayList in place instead of replacing it, and re-adds the placeholder
     * first so it stays at position 0. A null or empty result leaves only the placeholder.
     */
    override fun updateAccount(items: List<AccountFbbModel>?) {
        listAccount.clear()
        val model = AccountFbbModel()
        model.id = -1
        model.account = requireContext().getString(R.string.label_choose_account)
        listAccount.add(model)
        if(CollectionUtils.isNotEmpty(items)){
            listAccount.addAll(items!!)
        }
        // Guarded because this callback may arrive before initView has created the spinner
        // adapter.
        if (this::spinnerAdapter.isInitialized) {
            spinnerAdapter.notifyDataSetChanged()
        }
        // Replaces the loading state shown by loadBegin once the accounts have arrived, even when
        // the account list is empty.
        requireView().findViewById<MultipleStatusView>(R.id.multi_status_view).showContent()
    }

    override fun autoOffWipeRefresh() {
    }

    override fun updateItems(items: List<Any>?) {
        // Results that arrive before the adapter exists are dropped.
        if (this::adapter.isInitialized) {
            adapter.updateItems(items)
        }
    }

    override fun onPrepareLoading() {
        loadBegin()
    }

    override fun loadBegin() {
        requireView().findViewById<MultipleStatusView>(R.id.multi_status_view).showLoading()
    }

    override fun loadEmpty() {
        requireView().findViewById<MultipleStatusView>(R.id.multi_status_view).showEmpty()
    }

    override fun loadError() {
        // The error screen appears only when no rows are shown. Otherwise the earlier results stay
        // visible after a failed search.
        if (!this::adapter.isInitialized || adapter.itemCount <= 0) {
            requireView().findViewById<MultipleStatusView>(R.id.multi_status_view).showErrorOrNoNetwork()
        } else {
            requireView().findViewById<MultipleStatusView>(R.id.multi_status_view).showContent()
        }
    }

    override fun loadFinished() {
        // Reads the adapter's row count after updateItems, so a search that returns no rows shows
        // the empty state instead of a blank list.
        if (!this::adapter.isInitialized || adapter.itemCount <= 0) {
            requireView().findViewById<MultipleStatusView>(R.id.multi_status_view).showEmpty()
        } else {
            requireView().findViewById<MultipleStatusView>(R.id.multi_status_view).showContent()
        }
    }

    /**
     * Reloads accounts through loadData, the same call initView makes; the last history search is
     * not repeated.
     */
    override fun retryLoadData() {
        loadBegin()
        viewModel.loadData()
    }
}
