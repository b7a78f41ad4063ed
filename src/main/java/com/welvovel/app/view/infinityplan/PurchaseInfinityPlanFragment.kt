/*
 * Runs a purchase screen for a configurable bundle plan held in one PurchaseInfinityPlanModel
 * taken from the fragment arguments. The fragment is the ViewModel's navigator: the ViewModel
 * loads history and prices and calls back updateItem, updatePriceInfinity and the voucher and OTP
 * result methods. That shared plan object is changed by the payment radio buttons, the contact
 * picker, history item taps and price responses, and setData redraws it each time. Paying runs
 * validatePayment, then either a PIN dialog, a voucher request, a voucher dialog and a purchase
 * with a code, or a confirm dialog and a purchase without one. The viewModel set in initData must
 * exist before initView runs.
 */
package com.welvovel.app.view.infinityplan

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.CategoryAdapterListener
import com.welvovel.app.listener.DialogOTPListener
import com.welvovel.app.listener.DialogVoucherCodeListener
import com.welvovel.app.listener.EnterPinListener
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.OnSubmitCodeListener
import com.welvovel.app.listener.PositiveListener
import com.welvovel.app.listener.PurchaseInfinityPlanNavigator
import com.welvovel.app.model.PurchaseInfinityPlanModel
import com.welvovel.app.network.api.response.PriceInfinityResponse
import com.welvovel.app.utils.Utilities
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.gone
import com.welvovel.app.utils.getString
import com.welvovel.app.utils.openChooseContact
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showDialogEnterOTP
import com.welvovel.app.utils.showDialogEnterPin
import com.welvovel.app.utils.showDialogVoucherCode
import com.welvovel.app.utils.showToast
import com.welvovel.app.utils.visible
import com.welvovel.app.view.adapter.InfinityHistoryAdapter
import com.welvovel.app.view.dialog.DialogConfirm
import com.welvovel.app.view.dialog.DialogEnterPin
import com.welvovel.app.view.dialog.DialogVoucherCode
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.roundview.RoundLinearLayout
import com.welvovel.widgets.roundview.RoundTextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R

/**
 * Implements the navigator callbacks the ViewModel drives and the item-click callback of the
 * history adapter.
 */
class PurchaseInfinityPlanFragment : BaseFragment(), PurchaseInfinityPlanNavigator,
    CategoryAdapterListener {

    private val layoutId = R.layout.fragment_purchage_infinity_plan

    lateinit var viewModel: PurchaseInfinityPlanViewModel
    private lateinit var adapter: InfinityHistoryAdapter
    /**
     * The three open dialogs are kept so later callbacks can dismiss them or show an error in
     * them, and each show method replaces any earlier instance.
     */
    var dialogEnterOTP: DialogEnterOTP? = null
    var dialogEnterPin: DialogEnterPin? = null
    var dialogVoucherCode: DialogVoucherCode? = null

    /**
     * Stays null when the arguments hold no plan model, and initData then closes the screen.
     */
    private var currentInfinityPlan: PurchaseInfinityPlanModel? = null

    private var productCode = "Airtime"

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        // Scoped to this fragment, so the ViewModel survives configuration changes of the
        // fragment.
        viewModel = ViewModelProvider(this)[PurchaseInfinityPlanViewModel::class.java]
        arguments?.let { bundle ->
            try {
                // Any missing key, other Parcelable type or read exception leaves
                // currentInfinityPlan null.
                val data = bundle.getParcelable<Parcelable>("KEY_DATA")
                if (data is PurchaseInfinityPlanModel) {
                    currentInfinityPlan = data
                }
            } catch (e: Exception) {
                safeLog(e)
            }
        }
        if (currentInfinityPlan == null) {
            checkLastStackAndFinish(lifecycleActivity)
        }
    }

    override fun initView() {
        adapter = InfinityHistoryAdapter(requireContext())
        // The activity and navigator are handed over before loadData at the end of initView, so
        // the ViewModel's callbacks can reach this fragment.
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this@PurchaseInfinityPlanFragment)

        requireView().findViewById<AppCompatImageView>(R.id.btn_back).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                checkLastStackAndFinish(lifecycleActivity)
            }

        })
        // Prefills the account number; the setData call below may replace it with the plan's own
        // number.
        requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).setText(
            AccountBusiness.instance.phoneNumberWithoutZero
        )


        // Validation must pass first; isEmola then picks the PIN-and-voucher path or the
        // confirm-dialog path.
        requireView().findViewById<RoundTextView>(R.id.btn_pay_now).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                if (validatePayment()) {
                    if (currentInfinityPlan!!.isEmola) {
                        showPopupInputPassword()
                    } else {
                        requestPurchaseByScarfCard()
                    }
                }
            }
        })
        // The two buttons exclude each other by hand. Checking rb_account_balance unchecks
        // rb_emola, whose listener runs nested and sets isEmola true; the outer listener then
        // finishes and sets it false, so the tapped button wins. setRadioButton is false here so
        // setData does not set the buttons again from inside their own listeners.
        requireView().findViewById<AppCompatRadioButton>(R.id.rb_emola).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_account_balance).isChecked = false
            }
            productCode = "Airtime"
            currentInfinityPlan?.isEmola = true
            setData(setRadioButton = false, updateEditPhone = false)
        }
        requireView().findViewById<AppCompatRadioButton>(R.id.rb_account_balance).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                requireView().findViewById<AppCompatRadioButton>(R.id.rb_emola).isChecked = false
            }
            productCode = "Airtime"
            currentInfinityPlan?.isEmola = false
            setData(setRadioButton = false, updateEditPhone = false)

        }

        requireView().findViewById<AppCompatImageView>(R.id.iv_choose_contact).setOnClickListener {
            // 8 is the request code handled in onActivityResult
            openChooseContact(lifecycleActivity, 8)
        }

        requireView().findViewById<RoundTextView>(R.id.label_final_data).setOnClickListener {

        }
        requireView().findViewById<RoundTextView>(R.id.label_final_sms).setOnClickListener {
        }
        requireView().findViewById<RoundTextView>(R.id.label_final_voice).setOnClickListener {
        }
        requireView().findViewById<RoundTextView>(R.id.label_final_day).setOnClickListener {
        }

        // First draw of the plan, also setting the radio buttons and phone field from the plan.
        setData(setRadioButton = true, updateEditPhone = true)


        // Lets the RecyclerView keep item identity across updateItems calls; the adapter must
        // return stable ids for this to hold.
        adapter.setHasStableIds(true)
        adapter.listener = this

        val layoutManager = CustomLinearLayoutManager(
            lifecycleActivity, LinearLayoutManager.VERTICAL, false
        )
        // The history box is set up only when the layout contains it, and updateItem checks for it
        // in the same way.
        requireView().findViewById<ConstraintLayout>(R.id.layout_box_content)?.let {
            requireView().findViewById<View>(R.id.line).gone()
            requireView().findViewById<AppCompatTextView>(R.id.tv_title_box).setText(R.string.transaction_history)
            requireView().findViewById<AppCompatTextView>(R.id.tv_view_all).gone()
            requireView().findViewById<RecyclerView>(R.id.recycler_view).setNestedScrollingEnabled(false)
            requireView().findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(false)
            requireView().findViewById<RecyclerView>(R.id.recycler_view).setLayoutManager(layoutManager)
            requireView().findViewById<RecyclerView>(R.id.recycler_view).setItemAnimator(DefaultItemAnimator())
            requireView().findViewById<RecyclerView>(R.id.recycler_view).setAdapter(adapter)
            adapter.notifyDataSetChanged()
        }

        // Called after the adapter is attached so the history arriving through updateItem has a
        // place to go.
        viewModel.loadData()
    }

    /**
     * Checks in order: empty phone, invalid phone, a total of zero or less (a null plan counts as
     * 0.0), then the per-service prices; the first failure shows its toast and stops.
     */
    fun validatePayment(): Boolean {
        if (StringUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).getText())) {
            lifecycleActivity.showToast(null, R.string.msg_phone_number_empty)
            return false
        }
        if (Utilities.isInvalidPhoneNumber(
                requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).getText().toString()
            )
        ) {
            lifecycleActivity.showToast(null, R.string.msg_phone_number_invalid)
            return false
        }
        if ((currentInfinityPlan?.getTotalMoney() ?: 0.0) <= 0.0) {
            lifecycleActivity.showToast(null, R.string.msg_not_buy_anything)
            return false
        }
        return checkPriceInfinity()
    }

    /**
     * Only the contact-picker result with RESULT_OK is handled; cancelled picks leave the field
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                8 -> {
                    // The view is only touched while dialogs may be shown, which guards against
                    // results arriving after the view is gone.
                    if (isCanShowDialog()) {
                        val phoneNumber = Utilities.getPhoneNumberFromIntent(lifecycleActivity, data)
                        requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).setText(phoneNumber)
                        // Moves the cursor to the end of the number just inserted.
                        requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).setSelection(requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).getString().length)
                        // Stores the picked number in the plan so a later setData with
                        // updateEditPhone keeps it; a null number is stored as an empty string.
                        currentInfinityPlan?.phoneNumber = phoneNumber ?: ""
                    }
                }
            }
        }
    }

    /**
     * Closes the PIN dialog and any older voucher dialog before opening a fresh voucher dialog.
     */
    override fun onRequestVoucherSuccessfully() {
        dialogEnterPin?.dismissAllowingStateLoss()
        dialogVoucherCode?.dismissAllowingStateLoss()
        if (!isCanShowDialog()) {
            return
        }
        dialogVoucherCode = showDialogVoucherCode(
            lifecycleActivity,
            ConfigBusiness.instance.aliasEmola,
            object : DialogVoucherCodeListener {
                override fun onSubmitVoucher(code: String) {
                    viewModel.purchaseInfinityPlan(
                        currentInfinityPlan,
                        code,
                        if (currentInfinityPlan!!.isPurchase) "" else requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).getString(),
                        null, object : OnSubmitCodeListener {
                            override fun onSubmitCodeSuccessfully() {
                                dialogVoucherCode?.dismissAllowingStateLoss()
                            }

                            override fun onSubmitCodeFailure(message: String?) {
                                dialogVoucherCode?.showMessageError(message)
                            }
                        }
                    )
                }

                // The dialog may have hidden the status bar, so it is shown again once the dialog
                // closes.
                override fun onDismiss() {
                    if (isCanShowDialog()) {
                        BarUtils.setStatusBarVisibility(requireActivity(), true)
                    }
                }
            })
    }

    /**
     * Hides the whole history box when the list is null or empty and shows it otherwise, then
     * hands the list to the adapter.
     */
    override fun updateItem(items: java.util.ArrayList<PurchaseInfinityPlanModel>) {
        requireView().findViewById<ConstraintLayout>(R.id.layout_box_content)?.let {
            if (CollectionUtils.isEmpty(items)) {
                it.gone()
            } else {
                it.visible()
            }
            adapter.updateItems(items)
        }
    }

    /**
     * The error appears in the still-open PIN dialog so the user can try another PIN.
     */
    override fun onRequestVoucherFailure(message: String?) {
        dialogEnterPin?.showMessageError(message)
    }

    /**
     * Old prices are reset before the new response is stored. The redraw runs with updateEditPhone
     * true, so a number typed but not saved in the plan is replaced by the plan's number or the
     * account number.
     */
    override fun updatePriceInfinity(priceInfinityResponse: PriceInfinityResponse?) {
        currentInfinityPlan?.let {
            it.resetPrice()
            it.priceInfinity = priceInfinityResponse

            if (isCanShowDialog()) {
                setData(setRadioButton = true, updateEditPhone = true)
            }
        }
    }

    /**
     * The OTP dialog opens only after the ViewModel reports the OTP request succeeded.
     */
    override fun onRequestOTPSuccessfully() {
        showDialogEnterOTP()
    }

    override fun onRequestOTPFailure(message: String?) {
        lifecycleActivity.showToast(message, 0, R.drawable.ic_toast_warning)
    }

    /**
     * Opens the PIN dialog for the isEmola path; a submitted PIN starts requestVoucherCode, whose
     * result returns through onRequestVoucherSuccessfully or onRequestVoucherFailure.
     */
    fun showPopupInputPassword() {
        dialogEnterPin?.dismissAllowingStateLoss()
        if (!isCanShowDialog()) {
            return
        }
        dialogEnterPin =
            lifecycleActivity.showDialogEnterPin(object : EnterPinListener {
                override fun onSubmitPinCode(pinCode: String) {
                    viewModel.requestVoucherCode(pinCode)
                }
            })
    }

    /**
     * Replaces any open OTP dialog with a new one.
     */
    private fun showDialogEnterOTP() {
        dialogEnterOTP?.dismissAllowingStateLoss()
        if (!isCanShowDialog()) {
            return
        }
        dialogEnterOTP = showDialogEnterOTP(
            lifecycleActivity,
            object : DialogOTPListener {
                override fun onSubmitOTP(otp: String) {
                    // Unlike the confirm path, this always sends the phone field's text, whatever
                    // isPurchase is.
                    purchaseByScarfCard(requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).getString(), otp)
                }

                override fun onDismiss() {
                    if (isCanShowDialog()) {
                        BarUtils.setStatusBarVisibility(requireActivity(), true)
                    }
                }
            }
        )
    }

    /**
     * The confirm path calls this with no OTP and the OTP dialog passes one; the callbacks target
     * dialogEnterOTP, so when that dialog is null they do nothing.
     */
    private fun purchaseByScarfCard(mPhone: String, otp: String? = null) {
        viewModel.purchaseInfinityPlan(
            currentInfinityPlan, null, mPhone, otp,
            object : OnSubmitCodeListener {
                override fun onSubmitCodeSuccessfully() {
                    dialogEnterOTP?.dismissAllowingStateLoss()
                }

                override fun onSubmitCodeFailure(message: String?) {
                    dialogEnterOTP?.showMessageError(message)
                }
            }
        )
    }

    /**
     * Shows a confirm dialog and purchases only on the positive answer; nothing happens when the
     * plan is null or dialogs cannot be shown.
     */
    fun requestPurchaseByScarfCard() {
        currentInfinityPlan?.let {
            if (!isCanShowDialog()) {
                return
            }
            val dialog: DialogConfirm = DialogConfirm.newInstance(
                requireContext().getString(R.string.title_popup_buy_product_by_scarf_card),
                requireContext().getString(R.string.msg_popup_buy_product_by_scarf_card),
                0
            )
            dialog.positiveListener = object : PositiveListener<Any?> {
                override fun onPositive(result: Any?) {
                    // The plan's isPurchase is read when the user confirms, not when the dialog
                    // opens.
                    purchaseByScarfCard(
                        if (it.isPurchase) "" else requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).getString()
                    )
                }
            }
            // The plan's class name serves as the fragment tag for the dialog.
            dialog.show(
                requireActivity().supportFragmentManager,
                it::class.java.canonicalName
            )
        }
    }

    /**
     * Redraws every plan-derived view. setRadioButton and updateEditPhone let radio listeners
     * redraw without touching the buttons or overwriting the phone the user typed.
     */
    private fun setData(setRadioButton: Boolean, updateEditPhone: Boolean) {
        currentInfinityPlan?.let {
            // Prices are recomputed first so all labels and totals below read the current values.
            it.reloadPrice()
            requireView().findViewById<LinearLayoutCompat>(R.id.layout_discount).visible()
            requireView().findViewById<LinearLayoutCompat>(R.id.layout_total).visible()
            requireView().findViewById<RoundTextView>(R.id.label_final_data).setText(it.getLabelFinalData())
            requireView().findViewById<RoundTextView>(R.id.label_final_sms).setText(it.getLabelFinalSms())
            requireView().findViewById<RoundTextView>(R.id.label_final_voice).setText(it.getLabelFinalVoice())
            requireView().findViewById<RoundTextView>(R.id.label_final_day).setText(it.getLabelFinalDay())

            // Shows the raw Double from toString, so a total of 150 is shown as 150.0.
            requireView().findViewById<AppCompatTextView>(R.id.edit_amount).text = it.getTotalMoney().toString()
            requireView().findViewById<AppCompatTextView>(R.id.tv_summary).setText(
                it.getLabelTotalMoney(requireContext())
            )
            requireView().findViewById<AppCompatTextView>(R.id.tv_discount).setText(
                it.getLabelTotalDiscount(requireContext())
            )
            requireView().findViewById<AppCompatTextView>(R.id.tv_total).text =
                it.getLabelTotalFinal(requireContext())
            // When isPurchase is set, the recipient inputs are hidden and disabled, and the
            // purchase calls send an empty number.
            if (it.isPurchase) {
                requireView().findViewById<AppCompatTextView>(R.id.label_phone_number).gone()
                requireView().findViewById<RoundLinearLayout>(R.id.layout_input_phone_number).gone()
                requireView().findViewById<AppCompatImageView>(R.id.iv_choose_contact).gone()
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.label_phone_number).visible()
                requireView().findViewById<RoundLinearLayout>(R.id.layout_input_phone_number).visible()
                requireView().findViewById<AppCompatImageView>(R.id.iv_choose_contact).visible()
            }
            requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).isEnabled = !it.isPurchase
            requireView().findViewById<AppCompatImageView>(R.id.iv_choose_contact).isEnabled = !it.isPurchase
            if (updateEditPhone) {
                // The plan's own number wins; an empty one falls back to the account number.
                if (StringUtils.isNotEmpty(it.phoneNumber)) {
                    requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).setText(
                        it.phoneNumber
                    )
                } else {
                    requireView().findViewById<AppCompatEditText>(R.id.edit_phone_number).setText(AccountBusiness.instance.phoneNumberWithoutZero)
                }
            }
            // setChecked fires the radio listeners only when a state changes, and their nested
            // order leaves isEmola as set here.
            if (setRadioButton) {
                if (it.isEmola) {
                    requireView().findViewById<AppCompatRadioButton>(R.id.rb_emola).setChecked(true)
                    requireView().findViewById<AppCompatRadioButton>(R.id.rb_account_balance).setChecked(false)
                } else {
                    requireView().findViewById<AppCompatRadioButton>(R.id.rb_emola).setChecked(false)
                    requireView().findViewById<AppCompatRadioButton>(R.id.rb_account_balance).setChecked(true)
                }
            }
        }
    }

    /**
     * Copies the tapped history entry field by field into the current plan, so the same object
     * stays shared with the dialogs and callbacks that already hold it.
     */
    override fun onClickItem(view: View, position: Int, model: Any?) {
        if (model is PurchaseInfinityPlanModel) {
            currentInfinityPlan?.let {
                it.data = model.data
                it.sms = model.sms
                it.voice = model.voice
                it.day = model.day
                it.isEmola = model.isEmola
                it.isPurchase = model.isPurchase
                it.phoneNumber = model.phoneNumber
                it.msisdn = model.msisdn
                it.totalDiscount = model.totalDiscount
                it.amount = model.amount
                it.priceInfinity = model.priceInfinity
            }
            // Asks for fresh prices for the tapped entry; setData draws the copied prices right
            // away and updatePriceInfinity redraws when new ones arrive.
            viewModel.loadPriceInfinity(model)
            setData(setRadioButton = true, updateEditPhone = true)
        }
    }

    /**
     * Each of data, SMS and voice prices must be above zero, with null counted as 0.0; for example
     * a null priceSms gives 0.0, shows the common error toast and returns false.
     */
    private fun checkPriceInfinity(): Boolean {
        currentInfinityPlan?.let {
            if (it.priceInfinity == null) {
                lifecycleActivity.showToast(
                    null,
                    R.string.msg_error_common,
                    R.drawable.ic_toast_warning
                )
                return false
            }
            if ((it.priceInfinity!!.priceData ?: 0.0) <= 0.0) {
                lifecycleActivity.showToast(
                    null,
                    R.string.msg_error_common,
                    R.drawable.ic_toast_warning
                )
                return false
            }
            if ((it.priceInfinity!!.priceSms ?: 0.0) <= 0.0) {
                lifecycleActivity.showToast(
                    null,
                    R.string.msg_error_common,
                    R.drawable.ic_toast_warning
                )
                return false
            }
            if ((it.priceInfinity!!.priceVoice ?: 0.0) <= 0.0) {
                lifecycleActivity.showToast(
                    null,
                    R.string.msg_error_common,
                    R.drawable.ic_toast_warning
                )
                return false
            }
        }
        // Reached once all price checks pass, or at once when the plan is null, in which case the
        // result is false.
        return currentInfinityPlan != null
    }
}
