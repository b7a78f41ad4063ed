/*
 * Lists the invoices of one FTTH subscription between two picked dates and lets the user fetch one
 * invoice after an OTP. The subscription comes from the arguments into viewModel.dataModel. The
 * range lives in two Calendar fields, shown as day/month/year and sent as day-month-year. Get
 * invoice checks the date order and calls requestGetListHistory, and the view model's answer
 * reaches getListHistorySuccess, which builds a fresh adapter. Tapping an invoice requests an OTP
 * and opens the OTP dialog; on submit, requestPrintInvoice gets the invoice number and the code.
 */
package com.welvovel.app.view.fixedbroadband

import android.app.DatePickerDialog
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.DialogOTPListener
import com.welvovel.app.listener.FTTHPaymentNavigatorBlock
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.FTTHPaymentModel
import com.welvovel.app.network.api.response.FTTHPaymentGetInvoiceResponse
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.showDialogEnterOTP
import com.welvovel.app.utils.showToast
import com.welvovel.app.view.adapter.FTTHPaymentGetInvoiceAdapter
import com.welvovel.app.view.infinityplan.DialogEnterOTP
import com.welvovel.widgets.roundview.RoundTextView
import com.blankj.utilcode.util.TimeUtils
import com.ralvario.bradavio.R
import java.util.Calendar

/**
 * Invoices of one FTTH subscription ("KEY_DATA_FTTH") between two dates (the last 30 days at
 * first). An invoice's button asks for an OTP, then the invoice PDF is fetched, saved and opened;
 * FTTHPaymentViewModelBlock does the requests.
 */
class FTTHPaymentFragmentGetInvoice : BaseFragment(), FTTHPaymentNavigatorBlock {
    private lateinit var viewModel: FTTHPaymentViewModelBlock
    /**
     * Starts 30 days before now with the current time of day, which the date formats drop.
     */
    private val fromDate: Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -30) }
    /**
     * These two Calendars are the only record of the range; pickDate changes them in place.
     */
    private val toDate: Calendar = Calendar.getInstance()
    private val dateDisplay = "dd/MM/yyyy"
    private val dateRequest = "dd-MM-yyyy"
    /**
     * The OTP dialog now shown, kept so that a new invoice tap closes the older one first.
     */
    private var dialogOtp: DialogEnterOTP? = null

    override fun getLayoutId(): Int = R.layout.fragment_ftth_payment_get_invoice

    override fun initData() {
        viewModel = ViewModelProvider(this)[FTTHPaymentViewModelBlock::class.java]
        // Null when the argument is missing, and printInvoice then does nothing.
        viewModel.dataModel = arguments?.getParcelable<FTTHPaymentModel>("KEY_DATA_FTTH")
    }

    override fun initView() {
        // Both must be set before this screen makes any request.
        viewModel.activity = lifecycleActivity
        viewModel.navigator = this
        requireView().findViewById<AppCompatImageView>(R.id.btn_back)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    lifecycleActivity.checkLastStackAndFinish()
                }
            })
        requireView().findViewById<RecyclerView>(R.id.revFTTHPayment_get_voice).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<View>(R.id.layout_from_date_get_voice).setOnClickListener { pickDate(fromDate) }
        requireView().findViewById<View>(R.id.layout_to_date_get_voice).setOnClickListener { pickDate(toDate) }
        showDates()
        requireView().findViewById<RoundTextView>(R.id.btn_getinvoice_ftth_get_voice)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    // Compares full instants, including time of day, not only the dates.
                    if (fromDate.after(toDate)) {
                        lifecycleActivity.showToast(null, R.string.msg_to_month_larger_from_month, R.drawable.ic_toast_warning)
                    } else {
                        viewModel.requestGetListHistory(
                            TimeUtils.getTimeByFormat(dateRequest, fromDate.timeInMillis),
                            TimeUtils.getTimeByFormat(dateRequest, toDate.timeInMillis)
                        )
                    }
                }
            })
    }

    /**
     * No date after today can be picked.
     */
    private fun pickDate(date: Calendar) {
        // set(year, month, day) changes the date and keeps the time of day; the month is
        // zero-based, as in Calendar.
        val dialog = DatePickerDialog(requireContext(), { _, year, month, day ->
            date.set(year, month, day)
            showDates()
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
        // The maximum is now, so neither end can be after today; fromDate can still be picked
        // after toDate, which the Get invoice check catches.
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }

    private fun showDates() {
        requireView().findViewById<AppCompatTextView>(R.id.tv_from_date_ftth).text =
            TimeUtils.getTimeByFormat(dateDisplay, fromDate.timeInMillis)
        requireView().findViewById<AppCompatTextView>(R.id.tv_to_date_ftth).text =
            TimeUtils.getTimeByFormat(dateDisplay, toDate.timeInMillis)
    }

    override fun getListHistorySuccess(data: FTTHPaymentGetInvoiceResponse?) {
        // A null reply or list gives an empty adapter, which replaces any earlier list.
        val invoices = data?.lstInvoice ?: arrayListOf()
        val adapter = FTTHPaymentGetInvoiceAdapter(invoices)
        // The position indexes the same invoices list the adapter shows; an out-of-range position
        // or a null invoiceNo makes the tap do nothing.
        adapter.onItemClicked = { position ->
            invoices.getOrNull(position)?.invoiceNo?.let { printInvoice(it) }
        }
        requireView().findViewById<RecyclerView>(R.id.revFTTHPayment_get_voice).adapter = adapter
    }

    /**
     * The OTP goes to the subscriber's number; the PDF is requested once it is typed.
     */
    private fun printInvoice(invoiceNo: String) {
        // No OTP is requested without a subscription number.
        val isdn = viewModel.dataModel?.isdn ?: return
        // The OTP goes to the logged-in user's number, while isdn names the subscription.
        viewModel.requestOtp(AccountBusiness.getInstance().phoneNumberWithoutZero, OTP_TYPE_INVOICE, isdn)
        // Closes an OTP dialog left from an earlier tap, so only one stays open.
        dialogOtp?.dismissAllowingStateLoss()
        dialogOtp = lifecycleActivity.showDialogEnterOTP(object : DialogOTPListener {
            override fun onSubmitOTP(otp: String) {
                // The dialog closes before the PDF request, and the code is passed on as typed.
                dialogOtp?.dismissAllowingStateLoss()
                viewModel.requestPrintInvoice(invoiceNo, otp)
            }
        })
    }

    companion object {
        /**
         * The type sent with the OTP request for invoice printing.
         */
        const val OTP_TYPE_INVOICE = 14
    }
}
