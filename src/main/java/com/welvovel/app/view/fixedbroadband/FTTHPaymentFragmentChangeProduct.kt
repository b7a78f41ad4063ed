/*
 * Runs the screen where a fixed broadband subscriber picks a new product, confirms a contact
 * number and an OTP, and submits the change through FTTHPaymentViewModelBlock. initData copies the
 * FTTHPaymentModel from the arguments into the view model. initView then wires the view model,
 * back handling, the product spinner and the click handlers. A resend tap registers an SMS
 * receiver and asks the view model for an OTP; the receiver opens the consent intent under request
 * code 16, and onActivityResult writes the extracted code into the OTP field. The spinner stores
 * the chosen title in viewModel.productCodeNew, which submit validates; the receiver lives until
 * the next resend or onDestroyView.
 */
package com.welvovel.app.view.fixedbroadband

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider

import com.welvovel.app.base.BaseFragment
import com.welvovel.app.broadcast.SmsBroadcastReceiver
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.FTTHPaymentNavigatorBlock
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.FTTHPaymentModel
import com.welvovel.app.model.SpinnerModel
import com.welvovel.app.network.api.response.DayByMoneyResponse
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.Utilities
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.fetchOTPCode
import com.welvovel.app.utils.hideKeyboard
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showToast
import com.welvovel.app.utils.startSmsUserConsent
import com.welvovel.app.view.adapter.SpinnerAdapter
import com.welvovel.widgets.roundview.RoundTextView
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.ralvario.selfcare.R

/**
 * Acts as the view model's navigator, so the view model reports results back through the overrides
 * at the bottom of this class.
 */
class FTTHPaymentFragmentChangeProduct : BaseFragment(), FTTHPaymentNavigatorBlock {
    private lateinit var viewModel: FTTHPaymentViewModelBlock
    private var data: FTTHPaymentModel? = null
    /**
     * Set by onGetDayByMoneySuccess only; it is true when both day counts are non-negative.
     */
    private var isGetDaySuccess: Boolean = false
    /**
     * Written only through safe calls, so nothing happens while it is null.
     */
    private var discountText: TextView? = null
    /**
     * Kept so a later resend or onDestroyView can unregister the same receiver instance.
     */
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null
    private lateinit var spinnerAdapterProduct: SpinnerAdapter

    /**
     * Holds the placeholder at position 0, then one entry per product; it is cleared before each
     * rebuild so entries are not duplicated.
     */
    private val listProductFilter = ArrayList<SpinnerModel>()

    override fun getLayoutId(): Int {
        return com.ralvario.bradavio.R.layout.fragment_ftth_payment_change
    }

    override fun initData() {
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes of the fragment.
        viewModel = ViewModelProvider(this)[FTTHPaymentViewModelBlock::class.java]
        arguments?.let {
            try {
                // If the key is absent, the !! throws inside the try; the exception is logged and
                // both data and viewModel.dataModel stay unset.
                data = it.getParcelable<FTTHPaymentModel>("KEY_DATA_FTTH")!!
                viewModel.dataModel = data
            } catch (e: Exception) {
                e.safeLog()
            }
        }//end if
    }

    override fun initView() {
        // The view model receives the activity and this navigator before any request it makes can
        // call back.
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
        // Tied to viewLifecycleOwner, so the callback is removed with the view; system back and
        // btn_back both end in checkLastStackAndFinish.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                checkLastStackAndFinish(lifecycleActivity)
            }
        })

        // Prefills the contact field, which must still pass the length and validity checks on
        // submit.
        requireView().findViewById<AppCompatEditText>(R.id.edtContact_ftth_change_product)
            .setText(AccountBusiness.getInstance().phoneNumberWithoutZero)
        // Consent is started at view set-up and again on every resend, in registerSmsReceiver.
        startSmsUserConsent(lifecycleActivity, ConfigBusiness.getInstance().aliasMovitel)
        initializeSpinner()
        initEvents()
    }

    private fun initEvents() {
        requireView().findViewById<AppCompatImageView>(R.id.btn_back)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    checkLastStackAndFinish(lifecycleActivity)
                }
            })

        requireView().findViewById<AppCompatTextView>(R.id.label_resend_otp_change_product)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    // The receiver is registered before the OTP is requested, so an SMS cannot
                    // arrive before a listener exists.
                    registerSmsReceiver()
                    requireView().findViewById<AppCompatTextView>(R.id.label_resend_otp_change_product)
                        .setText(com.ralvario.bradavio.R.string.label_resend_otp)
                    // viewModel.dataModel?.isdn!! throws if the model or its isdn is null.
                    viewModel.requestOtp(
                        AccountBusiness.getInstance().phoneNumberWithoutZero,
                        13,
                        viewModel.dataModel?.isdn!!
                    )

                    hideKeyboard(lifecycleActivity)
                }
            })

        requireView().findViewById<RoundTextView>(R.id.btn_submit_change_product)
            .setOnClickListener {
                //check product code
                val productCode = viewModel.productCodeNew
                lifecycleActivity?.let { hideKeyboard(it) }
                // Position 0 carries the placeholder text as its title, so selecting it makes
                // productCodeNew equal this string and the submit stops with a warning.
                if (productCode == requireContext().getString(com.ralvario.bradavio.R.string.label_choose_new_product)) {
                    lifecycleActivity.showToast(
                        resMsg = com.ralvario.bradavio.R.string.msg_choose_new_product_empty,
                        resIcon = com.ralvario.bradavio.R.drawable.ic_toast_warning
                    )
                    return@setOnClickListener
                }
                // The checks run in order (product, length of at least 9, Utilities validity, OTP
                // length of at least 6), and the first failure shows a toast and returns. For
                // example, the 8-character "84123456" stops with not_enough_isdn.
                if (requireView().findViewById<AppCompatEditText>(R.id.edtContact_ftth_change_product)
                        .text?.length!! < 9
                ) {
                    lifecycleActivity.showToast(
                        resMsg = com.ralvario.bradavio.R.string.not_enough_isdn,
                        resIcon = com.ralvario.bradavio.R.drawable.ic_toast_warning
                    )
                    return@setOnClickListener
                }
                if (Utilities.isInvalidPhoneNumber(requireView().findViewById<AppCompatEditText>(R.id.edtContact_ftth_change_product).text.toString())) {
                    lifecycleActivity.showToast(
                        resMsg = com.ralvario.bradavio.R.string.msg_phone_number_invalid,
                        resIcon = com.ralvario.bradavio.R.drawable.ic_toast_warning
                    )
                    return@setOnClickListener
                }
                if (requireView().findViewById<AppCompatEditText>(R.id.edit_otp_ftth_change_product)
                        .text?.length!! < 6
                ) {
                    lifecycleActivity.showToast(
                        resMsg = com.ralvario.bradavio.R.string.msg_otp_empty,
                        resIcon = com.ralvario.bradavio.R.drawable.ic_toast_warning
                    )
                    return@setOnClickListener
                }
                val otp =
                    requireView().findViewById<AppCompatEditText>(R.id.edit_otp_ftth_change_product).text.toString()
                val isdn =
                    requireView().findViewById<AppCompatEditText>(R.id.edtContact_ftth_change_product).text.toString()
                // Both values are passed as the raw field text, without trimming.
                viewModel.onSubmidRequestChangeProduct(otp, isdn)
            }

    }

    /**
     * Replaces any previous receiver, restarts user consent, then registers a fresh receiver whose
     * success callback launches the consent screen.
     */
    private fun registerSmsReceiver() {
        // drop the receiver of an earlier request before registering a new one
        if (smsBroadcastReceiver != null) {
            unregisterSmsReceiver()
        }
        startSmsUserConsent(lifecycleActivity, ConfigBusiness.getInstance().aliasMovitel)
        smsBroadcastReceiver = SmsBroadcastReceiver()

        smsBroadcastReceiver?.setSmsBroadcastReceiverListener(object :
            SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent?) {
                // While isCanShowDialog is false the intent is dropped and no consent screen
                // opens.
                if (!isCanShowDialog) return
                if (intent != null) {
                    // Hides the keyboard, then launches the consent intent with request code 16,
                    // which onActivityResult matches.
                    KeyboardUtils.hideSoftInput(requireView().findViewById<AppCompatEditText>(R.id.edit_otp_receive))
                    startActivityForResult(intent, 16)
                }
            }

            override fun onFailure() {

            }
        })

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Passing SmsRetriever.SEND_PERMISSION limits delivery to senders that hold that
        // permission.
        lifecycleActivity?.registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    @SuppressLint("MissingSuperCall")
    @Suppress("Deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 16 with RESULT_OK and a non-null intent is handled here; anything else goes
        // to super.
        if (requestCode == 16 && resultCode == Activity.RESULT_OK && data != null) {
            //That gives all message to us. We need to get the code from inside
            val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // If fetchOTPCode returns an empty string, the OTP field is left unchanged.
            val otp = fetchOTPCode(message)
            Log.d("codethehell", "OTP code received")
            if (otp.isNotEmpty()) {
                lifecycleActivity?.runOnUiThread {
                    requireView().findViewById<AppCompatEditText>(R.id.edit_otp_ftth_change_product)
                        .apply {
                            setText(otp)
                            // Moves the cursor to the end of the inserted code so further typing
                            // appends after it.
                            Selection.setSelection(this.text as Spannable, this.text!!.length)
                        }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Any exception from unregistering is logged and swallowed, so teardown continues.
     */
    private fun unregisterSmsReceiver() {
        try {
            lifecycleActivity?.unregisterReceiver(smsBroadcastReceiver)
        } catch (e: Exception) {
            e.safeLog()
        }
    }

    override fun onDestroyView() {
        // Unregisters before super so the receiver cannot call back into a view that is being
        // destroyed.
        unregisterSmsReceiver()
        super.onDestroyView()
    }

    /**
     * Builds the items as SpinnerModel(-1, placeholder) plus (index, name) for each product. For
     * lstChangeProduct ["A","B"], the list is [(-1, placeholder), (0,"A"), (1,"B")], and position
     * 2 yields "B".
     */
    private fun initializeSpinner() {
        listProductFilter.clear()
        listProductFilter.add(
            SpinnerModel(
                -1,
                requireContext().getString(com.ralvario.bradavio.R.string.label_choose_new_product)
            )
        )
        data!!.lstChangeProduct?.forEachIndexed { index, s ->
            println(s)
            listProductFilter.add(SpinnerModel(index, s))
        }
        spinnerAdapterProduct =
            SpinnerAdapter(requireActivity(), com.ralvario.bradavio.R.layout.item_spinner, listProductFilter)
        (spinnerAdapterProduct).setDropDownViewResource(com.ralvario.bradavio.R.layout.item_spinner)
        requireView().findViewById<AppCompatSpinner>(R.id.spinner_choose_change_product_ftth)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                Log.i("spinner_choose_product.onItemSelected " + position + " - " + id)

                // Stores the item's title, not its index; the submit handler compares this title
                // against the placeholder text.
                viewModel.productCodeNew = spinnerAdapterProduct.getItem(position)?.title.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // The listener is attached before the adapter, so the spinner's initial selection of
        // position 0 reports the placeholder title to productCodeNew.
        requireView().findViewById<AppCompatSpinner>(R.id.spinner_choose_change_product_ftth)
            .setAdapter(spinnerAdapterProduct)
        spinnerAdapterProduct.notifyDataSetChanged()
    }

    /**
     * Shows the response message in discountText, colored by the response's colorCode.
     */
    override fun onGetDayByMoneySuccess(items: DayByMoneyResponse) {
        super.onGetDayByMoneySuccess(items)
        discountText?.text = items.responseMessage

        // A null or blank colorCode falls back to black; otherwise Color.parseColor reads a value
        // such as "#FF0000" and throws IllegalArgumentException for text it cannot parse.
        if (items.colorCode == null || items.colorCode!!.trim().isEmpty()) {
            discountText?.setTextColor(resources.getColor(com.ipccsupportsdk.R.color.black))
        } else {
            discountText?.setTextColor(Color.parseColor(items.colorCode))
        }
        // For example, totalDay 0 and bonusDay 3 give true, and totalDay -1 gives false; a null
        // count makes the !! throw.
        isGetDaySuccess = items.totalDay!! >= 0 && items.bonusDay!! >= 0
    }

    /**
     * Shows the failure text from the view model as a warning toast.
     */
    override fun onGetListReasonPrepaidFailure(des: String) {
        lifecycleActivity.showToast(
            msg = des, resIcon = com.ralvario.bradavio.R.drawable.ic_toast_warning
        )
    }

    override fun onResume() {
        super.onResume()
    }
}
