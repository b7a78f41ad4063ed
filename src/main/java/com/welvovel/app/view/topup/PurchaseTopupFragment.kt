/*
 * Drives the airtime purchase screen: it shows the amount, discount and total of a
 * TopupResultModel passed in the arguments, then runs a two-step payment through
 * TopupResultViewModel. Continue opens a PIN dialog, and the submitted PIN is stored in the shared
 * model and sent with requestVoucherCode. The view model answers through the TopupResultNavigator
 * callbacks implemented here. On success the PIN dialog gives way to a voucher code dialog, whose
 * code goes to topupAirtime with the stored PIN. When the payment succeeds, the transaction id is
 * written into the model and the result screen opens.
 */
package com.welvovel.app.view.topup

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.DialogVoucherCodeListener
import com.welvovel.app.listener.EnterPinListener
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.OnSubmitCodeListener
import com.welvovel.app.listener.TopupResultNavigator
import com.welvovel.app.model.TopupResultModel
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.openTopupResult
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.setMarginTop
import com.welvovel.app.utils.showDialogEnterPin
import com.welvovel.app.utils.showDialogVoucherCode
import com.welvovel.app.view.dialog.DialogEnterPin
import com.welvovel.app.view.dialog.DialogVoucherCode
import com.welvovel.widgets.roundview.RoundTextView
import com.blankj.utilcode.util.BarUtils
import com.ralvario.bradavio.R

class PurchaseTopupFragment : BaseFragment(), TopupResultNavigator {
    override fun getLayoutId() = R.layout.fragment_purchase_topup
    /**
     * Each holds the dialog currently shown and is dismissed before being replaced, so at most one
     * instance of each stays referenced and any callback or onDestroyView can close it.
     */
    var dialogEnterPin: DialogEnterPin? = null
    var dialogVoucherCode: DialogVoucherCode? = null
    private lateinit var viewModel: TopupResultViewModel
    /**
     * Shared across the whole flow: the PIN is written into it on submit and read back for
     * topupAirtime, and the transaction id is added before it goes to the result screen. It stays
     * null when the arguments are missing or unreadable; the screen then keeps its layout text and
     * PIN submit sends nothing.
     */
    private var data: TopupResultModel? = null

    override fun initData() {
        viewModel = ViewModelProvider(this).get(TopupResultViewModel::class.java)
        arguments?.let {
            try {
                // A failed read is only logged, leaving data null instead of failing the screen.
                data = it.getParcelable("KEY_DATA")
            } catch (e: Exception) {
                e.safeLog()
            }
        }
        // Pushes the back button down by the status bar height so it is not drawn under the bar.
        requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back)
            .setMarginTop(App.heightStatusBar)
    }

    override fun initView() {
        // initView uses viewModel, which initData assigns, so initData must run first or the
        // lateinit access throws; registering this fragment as navigator routes the view model's
        // results to the callbacks below.
        viewModel.activity = lifecycleActivity
        viewModel.navigator = this
        requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                lifecycleActivity.checkLastStackAndFinish()
            }
        })

        data?.let { data ->
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_phone_number).text = data.accountNumber
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_amount).text = data.amount
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_discount).text = data.totalDiscount.toString()
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_total).text = data.total.toString()
        }

        requireView().findViewById<RoundTextView>(com.ralvario.selfcare.R.id.btn_continue).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                showPopupInputPassword()
            }
        })
    }

    fun showPopupInputPassword() {
        // Returns early when dialogs may not be shown; otherwise any earlier PIN dialog is closed
        // before a new one is created.
        if (!isCanShowDialog()) {
            return
        }
        dialogEnterPin?.dismissAllowingStateLoss()
        dialogEnterPin = lifecycleActivity.showDialogEnterPin(object : EnterPinListener {
            override fun onSubmitPinCode(pinCode: String) {
                data?.let { data ->
                    data.password = pinCode
                    // Only the PIN comes from the dialog; the product code, amount and target
                    // number come from the model.
                    viewModel.requestVoucherCode(data.productCode, data.amount, data.accountNumber, pinCode)
                }
            }
        })
    }

    override fun onRequestVoucherSuccessfully() {
        // Both dialogs are dismissed before the isCanShowDialog check, so they close even when the
        // voucher dialog is then not shown.
        dialogEnterPin?.dismissAllowingStateLoss()
        dialogVoucherCode?.dismissAllowingStateLoss()
        if (!isCanShowDialog()) {
            return
        }
        dialogVoucherCode = lifecycleActivity.showDialogVoucherCode(ConfigBusiness.instance.aliasTopup,
            object : DialogVoucherCodeListener {
                override fun onSubmitVoucher(code: String) {
                    data?.let {
                        val phone = it.accountNumber

                        // Reuses the PIN saved in onSubmitPinCode, so the user enters it once for
                        // both requests.
                        viewModel.topupAirtime(it.amount, phone, it.password, code, object : OnSubmitCodeListener {
                            override fun onSubmitCodeSuccessfully() {
                                // Only success closes the voucher dialog; on failure it stays open
                                // for another attempt.
                                dialogVoucherCode?.dismissAllowingStateLoss()
                            }

                            override fun onSubmitCodeFailure(message: String?) {
                            }
                        })
                    }
                }

                override fun onDismiss() {
                    if(isCanShowDialog()) {
                        // Makes the status bar visible again when the voucher dialog closes.
                        BarUtils.setStatusBarVisibility(requireActivity(), true)
                    }
                }

            })
    }

    override fun onRequestVoucherFailure(message: String?) {
        // Shows the server's message inside the open PIN dialog so the user can retry there.
        dialogEnterPin?.showMessageError(message)
    }

    override fun onPaymentTopupSuccessfully(transactionId: String) {
        // The id is stored in the model before the model is passed to openTopupResult.
        data?.transactionId = transactionId
        lifecycleActivity.openTopupResult(data, true)
    }

    override fun onDestroyView() {
        // Closing both dialogs here keeps them from staying on screen once the view is gone.
        dialogEnterPin?.dismissAllowingStateLoss()
        dialogVoucherCode?.dismissAllowingStateLoss()
        super.onDestroyView()
    }
}
