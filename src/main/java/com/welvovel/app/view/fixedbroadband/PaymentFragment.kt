/*
 * Lets the user choose a fixed-broadband account, look up what is owed on it, and pay an entered
 * amount after a PIN step and a voucher-code step. initView wires the listeners, seeds the spinner
 * list with a placeholder row, registers this fragment as the view model's navigator and starts
 * loading accounts. The view model then reports back through the PaymentFbbNavigator callbacks:
 * account list, payment info, voucher result and load states. currentAccount is written only by
 * the spinner and read by search and payment. The pay flow runs in a fixed order: validation, then
 * the PIN dialog, then requestVoucherCode, then the voucher dialog on success, then
 * requestPayment.
 */
package com.welvovel.app.view.fixedbroadband

import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.DialogVoucherCodeListener
import com.welvovel.app.listener.EnterPinListener
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.OnSubmitCodeListener
import com.welvovel.app.listener.PaymentFbbNavigator
import com.welvovel.app.model.AccountFbbModel
import com.welvovel.app.model.PaymentFbbModel
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.getString
import com.welvovel.app.utils.showDialogEnterPin
import com.welvovel.app.utils.showDialogVoucherCode
import com.welvovel.app.utils.showToast
import com.welvovel.app.view.adapter.AccountFbbSpinnerAdapter
import com.welvovel.app.view.dialog.DialogEnterPin
import com.welvovel.app.view.dialog.DialogVoucherCode
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R
import kotlinx.android.synthetic.main.fragment_payment_fbb.*

class PaymentFragment() : BaseFragment(), PaymentFbbNavigator {
    private val layoutId = R.layout.fragment_payment_fbb
    private lateinit var viewModel: PaymentViewModel
    // This is the same list instance given to the adapter, so updateAccount changes it in place
    // rather than replacing it. Both initView and updateAccount put the placeholder at index 0.
    private lateinit var listAccount: ArrayList<AccountFbbModel>
    private lateinit var spinnerAdapter: AccountFbbSpinnerAdapter
    // An empty value means no real account is selected, and both search and payment stop with a
    // toast in that case.
    private var currentAccount = ""
    // The dialog references are kept so that opening a new dialog can dismiss the old one, and so
    // that onDestroyView can close any that are still open.
    var dialogEnterPin: DialogEnterPin? = null
    var dialogVoucherCode: DialogVoucherCode? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun autoOffWipeRefresh() = Unit

    override fun initData() {
        viewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
    }

    override fun initView() {
        // These two calls must come before viewModel.loadData at the end of initView, because
        // every result comes back through the activity and navigator set here.
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)

        btn_back.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                checkLastStackAndFinish(lifecycleActivity)
            }
        })

        multi_status_view.setOnRetryClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                retryLoadData()
            }
        })
        btn_search.setOnClickListener(object : OnSingleClickListener() {
            // Search and payment opt in to the listener's network check, while back and retry do
            // not.
            override val isCheckNetwork: Boolean get() {
                return true
            }

            override fun onSingleClick(view: View) {
                if (TextUtils.isEmpty(currentAccount)) {
                    lifecycleActivity.showToast(resMsg = R.string.msg_choose_account)
                    return
                }

                viewModel.loadPaymentInfo(currentAccount)
            }
        })
        btn_payment.setOnClickListener(object : OnSingleClickListener() {
            override val isCheckNetwork: Boolean get() {
                return true
            }

            override fun onSingleClick(view: View) {
                if (StringUtils.isEmpty(currentAccount)) {
                    lifecycleActivity.showToast(resMsg = R.string.msg_choose_account)
                    return
                }
                // Only emptiness is checked here. The raw text is later passed as a string to
                // requestPayment without parsing.
                if (StringUtils.isEmpty(edit_amount.text)) {
                    lifecycleActivity.showToast(resMsg = R.string.msg_amount_empty)
                    return
                }


                showPopupInputPassword()
            }
        })

        // The phone field shows the logged-in number and is made read-only.
        edit_phone_number.setText(
            AccountBusiness.getInstance().phoneNumberWithoutZero
        )
        edit_phone_number.isEnabled = false

        listAccount = ArrayList()
        // Placeholder entry prompting the user to pick an account
        listAccount.add(AccountFbbModel().apply {
            // The placeholder gets id -1 and the choose-account label as its text.
            id = -1
            account = getString(R.string.label_choose_account)
        })

        // The adapter reads listAccount directly, so notifyDataSetChanged is enough after the list
        // changes.
        spinnerAdapter = AccountFbbSpinnerAdapter(requireActivity(), R.layout.item_spinner, listAccount)
        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner)
        spinner_account.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Log.i("spinner_account.onItemSelected $position - $id")
                // A row with an id above 0 sets currentAccount to that item's account, or to an
                // empty string if the item is missing. Any other row clears currentAccount, which
                // blocks search and payment.
                currentAccount = if (id > 0) {
                    (spinnerAdapter.getItem(position))?.account ?: ""
                } else {
                    ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        spinner_account.adapter = spinnerAdapter
        spinnerAdapter.notifyDataSetChanged()

        addListener()
        // The request result arrives later through updateAccount and the load callbacks.
        viewModel.loadData()
    }

    // The list is rebuilt with the placeholder first. If items is null or empty, only the
    // placeholder remains, and the spinner and search visibility are left unchanged rather than
    // hidden.
    override fun updateAccount(items: List<AccountFbbModel>?) {
        listAccount.clear()
        listAccount.add(AccountFbbModel().apply {
            id = -1
            account = getString(R.string.label_choose_account)
        })
        if (CollectionUtils.isNotEmpty(items)) {
            layout_spinner_account.visibility = View.VISIBLE
            btn_search.visibility = View.VISIBLE
            // Here items is non-null, because isNotEmpty has just passed.
            listAccount.addAll(items!!)
        }

        // The adapter is notified only once it exists.
        if (this::spinnerAdapter.isInitialized) {
            spinnerAdapter.notifyDataSetChanged()
        }
    }

    // The info block is shown in every case. A null model blanks every field and hides
    // layout_payment, while a non-null model fills each field with toString of its value.
    override fun updatePaymentInfo(model: PaymentFbbModel?) {
        layout_payment_info.visibility = View.VISIBLE
        if (model == null) {
            tv_debit_age.text = ""
            tv_billing_period.text = ""
            tv_start_debit.text = ""
            tv_pay_value.text = ""
            tv_adjust_value.text = ""
            tv_remain_money.text = ""
            tv_total_remain_debit.text = ""
            layout_payment.visibility = View.GONE
        } else {
            tv_debit_age.text = model.debitAge.toString()
            tv_billing_period.text = model.cycleDate.toString()
            tv_start_debit.text = model.startDebit.toString()
            tv_pay_value.text = model.paymentValue.toString()
            tv_adjust_value.text = model.hotCharge.toString()
            tv_remain_money.text = model.excessMoney.toString()
            tv_total_remain_debit.text = model.remainDebit.toString()

            layout_payment.visibility = View.VISIBLE
        }
    }

    // Any earlier PIN dialog is dismissed first, so at most one is tracked. The dialog stays open
    // after submit so that onRequestVoucherFailure can show its error inside it.
    fun showPopupInputPassword() {
        dialogEnterPin?.dismissAllowingStateLoss()
        if (!isCanShowDialog()) return

        dialogEnterPin =
            showDialogEnterPin(lifecycleActivity, object : EnterPinListener {
                override fun onSubmitPinCode(pinCode: String) {
                    viewModel.requestVoucherCode(pinCode)
                }
            }
            )
    }

    // On success the PIN dialog and any older voucher dialog are closed before a new voucher
    // dialog opens with the configured aliasEmola.
    override fun onRequestVoucherSuccessfully() {
        dialogEnterPin?.dismissAllowingStateLoss()

        dialogVoucherCode?.dismissAllowingStateLoss()

        if (!isCanShowDialog()) return

        dialogVoucherCode = showDialogVoucherCode(lifecycleActivity, ConfigBusiness.getInstance().aliasEmola, object :
            DialogVoucherCodeListener {
            override fun onDismiss() {
                // The status bar is restored only while a dialog can still be shown.
                if (isCanShowDialog()) {
                    BarUtils.setStatusBarVisibility(requireActivity(), true)
                }
            }

            override fun onSubmitVoucher(code: String) {
                // The submitted code is passed as both emolaTransId and voucherCode.
                viewModel.requestPayment(
                    currentAccount,
                    edit_amount.getString(),
                    emolaTransId = code,
                    voucherCode = code,
                    object : OnSubmitCodeListener {
                        // Only success closes the voucher dialog. A failure leaves it open and
                        // shows the message as a toast.
                        override fun onSubmitCodeSuccessfully() {
                            dialogVoucherCode?.dismissAllowingStateLoss()
                        }

                        override fun onSubmitCodeFailure(message: String?) {
                            lifecycleActivity.showToast(message)
                        }
                    }
                )
            }
        })
    }

    // The error appears inside the PIN dialog. If that dialog reference is null, nothing is shown.
    override fun onRequestVoucherFailure(message: String?) {
        dialogEnterPin?.showMessageError(message)
    }

    // Prepare-loading is handled the same way as the start of a load.
    override fun onPrepareLoading() {
        loadBegin()
    }

    override fun loadBegin() {
        multi_status_view.showLoading()
    }

    override fun loadEmpty() {
        multi_status_view.showEmpty(R.layout.layout_no_ffb_account)
    }

    override fun loadError() {
        multi_status_view.showErrorOrNoNetwork()
    }

    override fun loadFinished() {
        // A size of 1 or less means only the placeholder is present. For example, zero accounts
        // gives a list of size 1 and the empty layout, while two accounts give size 3 and the
        // content.
        if (listAccount.size <= 1) {
            loadEmpty()
            return
        }
        multi_status_view.showContent()
    }

    // The retry button on the status view repeats the same account load that initView starts.
    override fun retryLoadData() {
        viewModel.loadData()
    }

    // Both dialogs are dismissed before the view is destroyed, so they do not outlive it.
    override fun onDestroyView() {
        dialogEnterPin?.dismissAllowingStateLoss()
        dialogVoucherCode?.dismissAllowingStateLoss()
        super.onDestroyView()
    }
}
