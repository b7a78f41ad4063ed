/*
 * Finds fixed-broadband subscribers by a search term, lists them, and sends a tapped row to a
 * payment detail screen, either directly or after a prepaid-month choice. initView connects the
 * view model and the search field. Searches go to viewModel.getListPaymentBySearch, and results
 * come back through the FTTHPaymentNavigator callbacks. Tapping a prepaid row fetches prepaid
 * options, which open in an overlay; typing days there asks getDayByMoney, whose reply fills
 * discountText and sets isGetDaySuccess. navFTTHPayment then serialises the tapped row and starts
 * FTTHPaymentDetailFragment, so a row tap must set ftthPayment before the overlay or navigation is
 * used.
 */
package com.welvovel.app.view.fixedbroadband

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welvovel.app.base.AloneFragmentActivity
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.FTTHPaymentNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.FTTHPaymentModel
import com.welvovel.app.model.ReasonPrepaidModel
import com.welvovel.app.network.api.response.DayByMoneyResponse
import com.welvovel.app.network.api.response.FTTHPaymentResponse
import com.welvovel.app.network.api.response.ListReasonPrepaidMonthResponse
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.openFTTHPaymentBlock
import com.welvovel.app.utils.openFTTHPaymentChangeProduct
import com.welvovel.app.utils.openFTTHPaymentGetInvoice
import com.welvovel.app.utils.showToast
import com.welvovel.app.view.adapter.FTTHPaymentAdapter
import com.welvovel.app.view.adapter.FTTHPaymentPrepaidAdapter
import com.welvovel.widgets.roundview.RoundTextView
import com.blankj.utilcode.util.GsonUtils
import com.ralvario.selfcare.R

class FTTHPaymentFragment : BaseFragment(), FTTHPaymentNavigator {

    /**
     * Created in initData; initView relies on it already being set when it attaches the activity
     * and navigator.
     */
    private lateinit var viewModel: FTTHPaymentViewModel
    private var monthText: TextView? = null
    /**
     * Assigned only in the afterFinishTime callback of the prepaid list, and written by both
     * day-by-money replies, so those replies assume a prepaid row has reported its input first.
     */
    private lateinit var discountText: TextView
    /**
     * The row last tapped in the result list; read by navFTTHPayment for the bundle and by
     * afterFinishTime for the product code.
     */
    private lateinit var ftthPayment: FTTHPaymentModel
    /**
     * True only when the last day-by-money reply had both totalDay and bonusDay at zero or above;
     * it gates whether a typed prepaid amount may be submitted.
     */
    private var isGetDaySuccess: Boolean = false
    override fun getLayoutId(): Int {
        return com.ralvario.bradavio.R.layout.fragment_ftth_payment
    }


    override fun initData() {
        viewModel = ViewModelProvider(this).get(FTTHPaymentViewModel::class.java)
    }

    override fun initView() {
        viewModel.setActivity(lifecycleActivity)
        viewModel.navigator = this
        // Back first closes the prepaid overlay if it is showing, and only finishes the screen
        // when the overlay is already hidden.
        requireActivity().onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (requireView().findViewById<ConstraintLayout>(R.id.prepaid_ftth_payment_view).visibility == View.VISIBLE) requireView().findViewById<ConstraintLayout>(
                        R.id.prepaid_ftth_payment_view
                    ).visibility =
                        View.GONE
                    else checkLastStackAndFinish(lifecycleActivity)
                }
            })
        // Pre-filling the field with the account phone means onResume finds a non-empty term and
        // searches at once.
        val phone = AccountBusiness.getInstance().phoneNumber
        requireView().findViewById<EditText>(R.id.autoCompleteFTTHPayment).setText(phone)
        initEvents()
    }

    // Sample entries for checking the list layout
    private fun fakeListPayment() {
        val listPayment = ArrayList<FTTHPaymentModel>()
        val payment1 =
            FTTHPaymentModel("1", "2", "3", "4", "5", "6", "7", "8", "9")
        val payment2 =
            FTTHPaymentModel(
                "1234", "2fsf", "3dsf", "4tr", "5rass", "6yuiy", "7ewe", "8dsd", ""
            )
        listPayment.add(payment1)
        listPayment.add(payment2)

        val paymentAdapter = FTTHPaymentAdapter(listPayment)
        val managerPayment =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.revFTTHPayment).layoutManager = managerPayment
        requireView().findViewById<RecyclerView>(R.id.revFTTHPayment).adapter = paymentAdapter
        paymentAdapter.onItemClicked = {
            ftthPayment = listPayment[it]
        }
        requireView().findViewById<RecyclerView>(R.id.revFTTHPayment).visibility = View.VISIBLE
    }

    private fun initEvents() {
        requireView().findViewById<RoundTextView>(R.id.btn_search).setOnClickListener {
            // The term is trimmed, so a field of only spaces shows the warning toast and sends no
            // request.
            if (requireView().findViewById<EditText>(R.id.autoCompleteFTTHPayment).text.toString().trim()
                    .isEmpty()
            ) {
                lifecycleActivity.showToast(
                    null,
                    com.ralvario.bradavio.R.string.pls_input_id_name_etc,
                    com.ralvario.bradavio.R.drawable.ic_toast_warning
                )
            } else {
                viewModel.getListPaymentBySearch(
                    requireView().findViewById<EditText>(R.id.autoCompleteFTTHPayment).text.toString().trim()
                )
            }
        }
        requireView().findViewById<RoundTextView>(R.id.bt_clear_search).setOnClickListener {
            requireView().findViewById<EditText>(R.id.autoCompleteFTTHPayment).setText("")
        }
        requireView().findViewById<AppCompatImageView>(R.id.btn_back).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                checkLastStackAndFinish(lifecycleActivity)
            }
        })
    }

    override fun onGetListPayment(items: FTTHPaymentResponse) {
        super.onGetListPayment(items)
        println(items)
        // A null or empty subscriber list takes the else branch and shows the no-data view instead
        // of the list.
        if (!items.lstFtthSubInfo.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.no_data).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.revFTTHPayment).visibility = View.VISIBLE
            val listPayment = ArrayList<FTTHPaymentModel>()
            // Each row receives the response's top-level pagamentoGuide, so the adapter can show
            // it per row without the parent response.
            for (i in 0 until items.lstFtthSubInfo.size) {
                items.lstFtthSubInfo[i].pagamentoGuide = items.pagamentoGuide
                listPayment.add(items.lstFtthSubInfo[i])
            }
            // A new adapter is built for every result, so callbacks below capture this response's
            // list and older lists are dropped.
            val paymentAdapter = FTTHPaymentAdapter(listPayment)
            val managerPayment =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.revFTTHPayment).layoutManager = managerPayment
            requireView().findViewById<RecyclerView>(R.id.revFTTHPayment).adapter = paymentAdapter
            // Rows with prepaid null or non-zero open the prepaid options for their product code;
            // only prepaid == 0 uses remainDebit. Example: prepaid 0 and remainDebit "0" shows the
            // toast, while prepaid 0 and "150.5" calls navFTTHPayment(0, 150.5).
            paymentAdapter.onItemClicked = {
                ftthPayment = items.lstFtthSubInfo[it]!!
                if (ftthPayment.prepaid == null || ftthPayment.prepaid != 0) {
                    viewModel.getListPrepaid(items.lstFtthSubInfo[it].productCode!!)
                } else if (ftthPayment.remainDebit!!.toDouble() <= 0) {
                    // Non-prepaid subscriber without remaining debit
                    lifecycleActivity.showToast(
                        null,
                        com.ralvario.bradavio.R.string.not_enough_deb,
                        com.ralvario.bradavio.R.drawable.ic_toast_warning
                    )
                } else {
                    navFTTHPayment(0, ftthPayment.remainDebit!!.toDouble())
                }
            }

            // The block, change-product and invoice actions each open their own screen with the
            // tapped row, without going through the payment flow.
            paymentAdapter.onItemClickedBlock = {
                openFTTHPaymentBlock(lifecycleActivity, false, items.lstFtthSubInfo[it]!!)
            }

            paymentAdapter.onItemClickedChangeProduct = {
                openFTTHPaymentChangeProduct(lifecycleActivity, false, items.lstFtthSubInfo[it]!!)
            }

            paymentAdapter.onItemClickedGetInvoice = {
                openFTTHPaymentGetInvoice(lifecycleActivity, false, items.lstFtthSubInfo[it]!!)
            }
        } else {
            requireView().findViewById<RecyclerView>(R.id.revFTTHPayment).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.no_data).visibility = View.VISIBLE
        }
    }

    /**
     * Copies the server's reasons and adds one "Others" entry at the end, so the overlay always
     * shows one row more than the response held.
     */
    override fun onGetListReasonPrepaid(item: ListReasonPrepaidMonthResponse) {
        val listPrepaid = ArrayList<ReasonPrepaidModel>()
        for (i in 0 until item.lstReasonPrepaid!!.size) {
            listPrepaid.add(item.lstReasonPrepaid!![i])
        }
        listPrepaid.add(
            ReasonPrepaidModel(
                null,
                "Others",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "Resulting..."
            )
        )
        setUpPrepaidList(listPrepaid)
    }

    fun setUpPrepaidList(list: ArrayList<ReasonPrepaidModel>) {
        val prepaidAdapter = FTTHPaymentPrepaidAdapter(list)
        val managerPayment =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // A typed amount is used only when it is non-blank, the last day lookup succeeded and the
        // field is editable (inputType != 0). A non-editable field uses promValueMain instead.
        // Example: typed "200" after a good lookup gives navFTTHPayment(numMonthPrePaid, 200.0);
        // typed text after a failed lookup on an editable field does nothing beyond printing.
        prepaidAdapter.onItemClicked = { edtText, i ->
            if (edtText.text.trim().isNotEmpty() && isGetDaySuccess && edtText.inputType != 0) {
                navFTTHPayment(
                    list[i].numMonthPrePaid,
                    edtText.text.toString().trim().toDouble()
                )
            } else {
                println("${edtText.text.trim()}$isGetDaySuccess")
                if (edtText.inputType == 0) {
                    navFTTHPayment(
                        list[i].numMonthPrePaid,
                        list[i].promValueMain!!.toDouble()
                    )
                }
            }
        }
        // The day text is parsed with toIntOrNull, so "30" requests 30 days and blank or
        // non-numeric input requests 0. The month and discount views are kept so the reply can
        // update this row.
        prepaidAdapter.afterFinishTime = { month, discount, day ->
            viewModel.getDayByMoney(ftthPayment.productCode!!, day.toIntOrNull() ?: 0)
            this.monthText = month
            this.discountText = discount
        }
        // Tapping the overlay background dismisses it, the same as pressing back.
        requireView().findViewById<ConstraintLayout>(R.id.prepaid_ftth_payment_view).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.prepaid_ftth_payment_view).visibility = View.GONE
        }
        requireView().findViewById<RecyclerView>(R.id.prepaid_ftth_payment).layoutManager = managerPayment
        requireView().findViewById<RecyclerView>(R.id.prepaid_ftth_payment).adapter = prepaidAdapter
        requireView().findViewById<ConstraintLayout>(R.id.prepaid_ftth_payment_view).visibility = View.VISIBLE
    }

    /**
     * Month and amount are sent as strings under "preMonth" and "amount", next to the row as JSON
     * under "ftth"; the debt path passes month 0. The overlay is hidden first, so it is closed
     * when the user comes back.
     */
    fun navFTTHPayment(month: Int?, amountPrepaid: Double?) {
        val bundle = Bundle()
        val jsonFTTH = GsonUtils.toJson(ftthPayment)
        bundle.putString("ftth", jsonFTTH)
        bundle.putString("amount", amountPrepaid!!.toString())
        bundle.putString("preMonth", month!!.toString())
        requireView().findViewById<ConstraintLayout>(R.id.prepaid_ftth_payment_view).visibility = View.GONE
        AloneFragmentActivity.with(requireActivity()).parameters(bundle)
            .start(FTTHPaymentDetailFragment::class.java)
    }

    override fun onGetDayByMoneySuccess(items: DayByMoneyResponse) {
        super.onGetDayByMoneySuccess(items)
        discountText.text = items.responseMessage
        // A non-blank colorCode such as "#FF0000" is parsed as the message colour; a null or blank
        // code falls back to black.
        if (items.colorCode != null && items.colorCode!!.trim().isNotEmpty()
        ) discountText.setTextColor(
            Color.parseColor(
                items.colorCode
            )
        )
        else discountText.setTextColor(resources.getColor(com.ipccsupportsdk.R.color.black))
        // Example: totalDay 30 and bonusDay 0 gives true, while totalDay -1 gives false and blocks
        // typed amounts.
        isGetDaySuccess = items.totalDay!! >= 0 && items.bonusDay!! >= 0
    }

    override fun onGetListReasonPrepaidFailure(des: String) {
        lifecycleActivity.showToast(
            resIcon = com.ralvario.bradavio.R.drawable.ic_toast_warning,
            msg = des
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-runs the search whenever the field holds text, which refreshes the list on return
        // from the detail screen. Unlike the search button, this path does not trim the term.
        if (requireView().findViewById<EditText>(R.id.autoCompleteFTTHPayment).text.toString()
                .isNotEmpty()
        ) viewModel.getListPaymentBySearch(
            requireView().findViewById<EditText>(
                R.id.autoCompleteFTTHPayment
            ).text.toString()
        )
    }

    /**
     * A failed search hides any earlier results and shows the no-data view along with the server
     * message.
     */
    override fun onGetListPaymentFailure(it: String) {
        super.onGetListPaymentFailure(it)
        requireView().findViewById<TextView>(R.id.no_data).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.revFTTHPayment).visibility = View.GONE
        lifecycleActivity.showToast(
            resIcon = com.ralvario.bradavio.R.drawable.ic_toast_warning,
            msg = it
        )
    }

    /**
     * Shows the error where the discount text would appear and blocks typed amounts until a later
     * lookup succeeds.
     */
    override fun onGetDayByMoneyFailure(it: String) {
        super.onGetDayByMoneyFailure(it)
        discountText.text = it
        isGetDaySuccess = false
    }
}
