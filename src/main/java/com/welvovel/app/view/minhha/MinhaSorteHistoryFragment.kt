/*
 * Shows a history list for a chosen date range, with two tabs: a winner list and a code list. Each
 * tab has its own RecyclerView. initData sets a default range of the last seven days and can swap
 * in a Base64 background image read from preferences. initView wires up the date pickers, the tab
 * buttons and the search button. Every request passes through checkIsFillDate, which checks the
 * date labels rather than the Date fields. The view model then calls back getListHistorySuccess or
 * getListHistortFailure, and the shared type field decides which list gets filled. initView uses
 * viewModel, which is assigned only in initData, so initData must run first.
 */
package com.welvovel.app.view.minhha

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.MinhaResultHistoryNavigator
import com.welvovel.app.model.MinhaItemHistoryModel
import com.welvovel.app.utils.PrefsHelper
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.showToast
import com.welvovel.app.view.adapter.MinhaResultCodeAdapter
import com.welvovel.app.view.adapter.MinhaResultWinnerAdapter
import com.welvovel.widgets.roundview.RoundLinearLayout
import com.welvovel.widgets.roundview.RoundTextView
import com.blankj.utilcode.util.TimeUtils
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.ralvario.selfcare.R
import java.util.Calendar
import java.util.Date

class MinhaSorteHistoryFragment : BaseFragment(), MinhaResultHistoryNavigator {
    private lateinit var viewModel: MinhaSorteHistoryViewModel
    /**
     * dateRequest is the compact eight-digit form used only for request parameters, while
     * dateDisplay is used for the on-screen labels.
     */
    private val dateRequest = "yyyyMMdd"
    private val dateDisplay = "dd/MM/yyyy"

    /**
     * A value of 1 selects the winner tab and 2 selects the code tab. It is sent as the request
     * parameter and also decides which adapter the success callback builds.
     */
    private var type: Int = 1

    /**
     * These three Date fields are lateinit, so reading them before initData assigns them throws.
     * currentDate holds today at midnight and is the upper limit for both pickers.
     */
    private lateinit var toDate: Date
    private lateinit var fromDate: Date
    private lateinit var currentDate: Date

    override fun getLayoutId() = R.layout.fragment_minha_result

    override fun initData() {
        val bg: String =
            PrefsHelper.read("MINHA_BG", "")!!
        // An empty preference keeps the layout's own background and logo.
        if (bg.isNotEmpty()) {
            val decodedString: ByteArray = Base64.decode(bg, Base64.DEFAULT)
            val decodedByte: Bitmap =
                BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            val drawable = BitmapDrawable(decodedByte)

            // The top logo is hidden only when a custom background replaces the layout's default.
            requireView().findViewById<AppCompatImageView>(R.id.iv_logo_top_minhha).visibility =
                View.GONE

            requireView().findViewById<ConstraintLayout>(R.id.layout_root_history)
                .background = drawable
        }

        viewModel = ViewModelProvider(this).get(MinhaSorteHistoryViewModel::class.java)

        val calendar = Calendar.getInstance()
        // Sets the time to local midnight so the default range begins at the start of a day.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.clear(Calendar.MINUTE)
        calendar.clear(Calendar.SECOND)
        calendar.clear(Calendar.MILLISECOND)

        currentDate = calendar.time
        // toDate starts as today. fromDate subtracts 6 × 86,400,000 = 518,400,000 ms from it, so
        // the range spans seven days counting both ends.
        toDate = currentDate
        // Default range starts six days before today
        fromDate = Date(toDate.time - 6 * 24 * 60 * 60 * 1000L)
        requireView().findViewById<AppCompatTextView>(R.id.tv_from_date).text =
            TimeUtils.getTimeByFormat(dateDisplay, fromDate.time)

        requireView().findViewById<AppCompatTextView>(R.id.tv_to_date).text =
            TimeUtils.getTimeByFormat(dateDisplay, toDate.time)
    }

    override fun initView() {
        // The navigator lets the view model's callbacks reach this fragment.
        viewModel.activity = lifecycleActivity
        viewModel.navigator = this

        // Starts on the winner tab, which matches the default type of 1.
        displayList1()
        requireView().findViewById<AppCompatImageView>(R.id.btn_result_back_minhha)
            .setOnClickListener { checkLastStackAndFinish(lifecycleActivity) }

        requireView().findViewById<RoundLinearLayout>(R.id.layout_from_date).setOnClickListener {
            // The picker opens on toDate and cannot go past it, so the start date is normally kept
            // at or before the end date. The listener still checks the order.
            SingleDateAndTimePickerDialog.Builder(lifecycleActivity)
                .bottomSheet()
                .curved()
                .defaultDate(toDate)
                .maxDateRange(toDate)
                .displayMinutes(false).displayHours(false).displayDays(false).displayMonth(true)
                .displayYears(true).displayDaysOfMonth(true)
                .listener { date ->
                    fromDate = date
                    // If the new start is after the end, only the end label is cleared and toDate
                    // itself is kept. The blank label then makes checkIsFillDate refuse to search
                    // until a new end date is picked.
                    if (fromDate > toDate)
                        requireView().findViewById<AppCompatTextView>(R.id.tv_to_date).text = ""

                    requireView().findViewById<AppCompatTextView>(R.id.tv_from_date).text =
                        TimeUtils.getTimeByFormat(dateDisplay, fromDate.time)
                }
                .display()
        }

        requireView().findViewById<RoundLinearLayout>(R.id.layout_to_date).setOnClickListener {
            // The end picker is limited to today, so no future end date can be chosen.
            SingleDateAndTimePickerDialog.Builder(lifecycleActivity)
                .bottomSheet()
                .curved()
                .defaultDate(currentDate)
                .maxDateRange(currentDate)
                .displayMinutes(false).displayHours(false).displayDays(false).displayMonth(true)
                .displayYears(true).displayDaysOfMonth(true)
                .listener { date ->
                    toDate = date
                    // When the new end comes before the start, the start is moved to the same day
                    // so the range stays in order. Its label is refreshed to match.
                    if (fromDate > toDate) {
                        fromDate = toDate
                        requireView().findViewById<AppCompatTextView>(R.id.tv_from_date).text =
                            TimeUtils.getTimeByFormat(dateDisplay, fromDate.time)
                    }
                    requireView().findViewById<AppCompatTextView>(R.id.tv_to_date).text =
                        TimeUtils.getTimeByFormat(dateDisplay, toDate.time)
                }
                .display()
        }

        requireView().findViewById<RoundTextView>(R.id.btn_search_result_minha).setOnClickListener {
            checkIsFillDate()
        }
    }

    /**
     * Shows the winner list and hides the code list and its header.
     */
    fun displayList1() {
        setupButton(requireView().findViewById(R.id.btn_view_result), true)
        setupButton(requireView().findViewById(R.id.btn_view_code), false)

        requireView().findViewById<RecyclerView>(R.id.list_history_winner).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.list_history_code).visibility = View.GONE
        requireView().findViewById<LinearLayoutCompat>(R.id.list_header).visibility = View.GONE

        // Clearing the active tab's listener means tapping the selected tab sends no repeated
        // request.
        requireView().findViewById<RoundTextView>(R.id.btn_view_result).setOnClickListener(null)

        requireView().findViewById<RoundTextView>(R.id.btn_view_code).setOnClickListener {
            displayList2()
            // type has to be set before checkIsFillDate, because both requestGetList and the
            // success callback read it.
            type = 2
            checkIsFillDate()
        }
    }

    fun displayList2() {
        setupButton(requireView().findViewById(R.id.btn_view_result), false)
        setupButton(requireView().findViewById(R.id.btn_view_code), true)

        requireView().findViewById<RecyclerView>(R.id.list_history_winner).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.list_history_code).visibility = View.VISIBLE
        requireView().findViewById<LinearLayoutCompat>(R.id.list_header).visibility = View.VISIBLE

        requireView().findViewById<RoundTextView>(R.id.btn_view_result).setOnClickListener {
            displayList1()
            type = 1
            checkIsFillDate()
        }

        requireView().findViewById<RoundTextView>(R.id.btn_view_code).setOnClickListener(null)
    }

    /**
     * A selected button gets a white background with deep orange text. An unselected one gets a
     * transparent background with white text.
     */
    fun setupButton(view: RoundTextView, isSelected: Boolean) {
        if (isSelected) {
            view.setBackgroundColorRound(
                ContextCompat.getColor(
                    App.instance,
                    R.color.white
                )
            )
            view.setTextColor(
                ContextCompat.getColor(
                    App.instance,
                    R.color.deep_orange_400
                )
            )
        } else {
            view.setBackgroundColorRound(
                ContextCompat.getColor(
                    App.instance,
                    R.color.transparent
                )
            )
            view.setTextColor(
                ContextCompat.getColor(
                    App.instance,
                    R.color.white
                )
            )
        }
    }

    private fun requestGetList() {
        // The request uses the Date fields, not the labels. Only the blank-label check ties the
        // two together.
        val _fromD = TimeUtils.getTimeByFormat(dateRequest, fromDate.time)
        val _toD = TimeUtils.getTimeByFormat(dateRequest, toDate.time)
        viewModel.requestGetListHistoryWinner(_fromD, _toD, type)
    }

    /**
     * The request is sent only when neither date label is blank; otherwise a warning
     * toast asks for both dates.
     */
    private fun checkIsFillDate() {
        // Both labels are filled in initData. A label turns blank only when the start-after-end
        // case clears the end label, so that case is the main thing this check stops.
        val _from = requireView().findViewById<AppCompatTextView>(R.id.tv_from_date).text
        if (!_from.isBlank()) {
            val _to = requireView().findViewById<AppCompatTextView>(R.id.tv_to_date).text
            if (!_to.isBlank()) {
                requestGetList()
                return
            }
        }
        lifecycleActivity.showToast(null, R.string.pls_fill_all_date, R.drawable.ic_toast_warning)
    }

    override fun getListHistorySuccess(data: ArrayList<MinhaItemHistoryModel>) {
        // Chooses the adapter from the current type. Each success installs a new adapter and
        // layout manager, replacing the previous list entirely.
        if (type == 1) {
            val adapter = MinhaResultWinnerAdapter(data)
            val layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    RecyclerView.VERTICAL,
                    false
                )
            requireView().findViewById<RecyclerView>(R.id.list_history_winner).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.list_history_winner).layoutManager =
                layoutManager
        } else {
            val adapter = MinhaResultCodeAdapter(data)
            val layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    RecyclerView.VERTICAL,
                    false
                )
            requireView().findViewById<RecyclerView>(R.id.list_history_code).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.list_history_code).layoutManager =
                layoutManager
        }
    }

    override fun getListHistortFailure(it: String) {
        // The server's description is passed as the toast text, with 0 in place of a string
        // resource.
        lifecycleActivity.showToast(it, 0, R.drawable.ic_toast_warning)
    }

}
