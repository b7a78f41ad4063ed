/*
 * Screen for sharing mobile data with another number, guarded by an OTP sent by SMS. Resend OTP
 * registers an SMS receiver and asks ShareDataViewModel for a code. A matching SMS opens the
 * user-consent screen with request code 16, and onActivityResult takes the code from the message
 * and puts it into the OTP field. Submit checks the fields in order, then a confirm dialog calls
 * requestShareData. The view model answers through ShareDataNavigator: submitSuccess clears the
 * whole form, and submitNotSuccess clears only the OTP.
 */
package com.welvovel.app.view.tabselfcare

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.welvovel.app.base.BaseFragment
import com.welvovel.app.broadcast.SmsBroadcastReceiver
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.PositiveListener
import com.welvovel.app.listener.ShareDataNavigator
import com.welvovel.app.utils.Utilities
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.fetchOTPCode
import com.welvovel.app.utils.getString
import com.welvovel.app.utils.hideKeyboard
import com.welvovel.app.utils.printInfo
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showToast
import com.welvovel.app.utils.startSmsUserConsent
import com.welvovel.app.view.dialog.DialogConfirm
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.ralvario.bradavio.R

import kotlinx.android.synthetic.main.fragment_share_data.*

class ShareDataFragment : BaseFragment(), ShareDataNavigator {
    private lateinit var viewModel: ShareDataViewModel
    // Receiver for the current OTP request; it is replaced on each resend and unregistered in
    // onDestroy.
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null

    override fun getLayoutId() = R.layout.fragment_share_data

    override fun initData() {
        viewModel = ViewModelProvider(this)[ShareDataViewModel::class.java]
    }

    override fun initView() {
        // SMS user consent is started once when the view is built, and again on each resend in
        // registerSmsReceiver.
        lifecycleActivity.startSmsUserConsent(ConfigBusiness.instance.aliasMovitel)
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this@ShareDataFragment)
        btn_back_share_data.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                lifecycleActivity.checkLastStackAndFinish()
            }
        })
        label_resend_otp_share_data.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Registering before requestOtp means the receiver is already listening when the
                // code is requested.
                registerSmsReceiver()
                label_resend_otp_share_data.setText(R.string.label_resend_otp)
                viewModel.requestOtp(AccountBusiness.instance.phoneNumberWithoutZero)
                lifecycleActivity.hideKeyboard()
            }
        })
        btn_submit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                lifecycleActivity.hideKeyboard()
                if (validateShareData()) {
                    showDialogConfirm()
                }
            }
        })
    }

    // Checks run in this order and stop at the first failure, which shows a warning toast and
    // focuses the field: amount empty, recipient empty, recipient not exactly 9 characters,
    // recipient rejected by Utilities.isInvalidPhoneNumber, OTP empty.
    fun validateShareData(): Boolean {
        if (StringUtils.isEmpty(edit_value_of_mb.text)) {
            lifecycleActivity.showToast(
                resMsg = R.string.msg_value_of_mb_empty,
                resIcon = R.drawable.ic_toast_warning
            )
            edit_value_of_mb.requestFocus()
            return false
        }

        if (StringUtils.isEmpty(edit_to_phone_number_share_data.text)) {
            lifecycleActivity.showToast(
                resMsg = R.string.msg_phone_number_empty,
                resIcon = R.drawable.ic_toast_warning
            )
            edit_to_phone_number_share_data.requestFocus()
            return false
        }

        // For example, an 8-character entry fails here and the cursor moves to the end of the text
        // so the user can keep typing.
        if (edit_to_phone_number_share_data.text?.length != 9) {
            lifecycleActivity.showToast(
                resMsg = R.string.not_enough_isdn,
                resIcon = R.drawable.ic_toast_warning
            )
            edit_to_phone_number_share_data.requestFocus()
            edit_to_phone_number_share_data.setSelection(edit_to_phone_number_share_data.length())
            return false
        }

        if (Utilities.isInvalidPhoneNumber(edit_to_phone_number_share_data.text.toString())) {
            lifecycleActivity.showToast(
                resMsg = R.string.msg_phone_number_invalid,
                resIcon = R.drawable.ic_toast_warning
            )
            edit_to_phone_number_share_data.requestFocus()
            // For a number that has the right length but is invalid, the first two characters are
            // selected, while the length check above moves the cursor to the end.
            edit_to_phone_number_share_data.setSelection(0, 2)
            return false
        }

        if (StringUtils.isEmpty(edit_otp_share_data.text)) {
            lifecycleActivity.showToast(
                resMsg = R.string.msg_otp_empty,
                resIcon = R.drawable.ic_toast_warning
            )
            edit_otp_share_data.requestFocus()
            return false
        }

        lifecycleActivity.hideKeyboard()
        return true
    }

    private fun registerSmsReceiver() {
        lifecycleActivity.startSmsUserConsent(ConfigBusiness.instance.aliasMovitel)
        // Any earlier receiver is unregistered first, so repeated resends leave only one receiver
        // registered.
        if (smsBroadcastReceiver != null) unregisterSmsReceiver()
        smsBroadcastReceiver = SmsBroadcastReceiver()
        smsBroadcastReceiver?.setSmsBroadcastReceiverListener(object : SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent?) {
                // The consent intent is launched only when isCanShowDialog is true and an intent
                // was delivered; otherwise it is dropped.
                if (isCanShowDialog && intent != null) {
                    KeyboardUtils.hideSoftInput(edit_otp_share_data)
                    // 16 is the request code of the SMS user consent screen
                    startActivityForResult(intent, 16)
                }
            }

            override fun onFailure() {

            }
        })
        // Registering with SmsRetriever.SEND_PERMISSION means only senders that hold that
        // permission can deliver this broadcast.
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        lifecycleActivity?.registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    private fun unregisterSmsReceiver() {
        // Any exception from unregistering, such as when no receiver was ever registered before
        // onDestroy, is logged and ignored.
        try {
            lifecycleActivity?.unregisterReceiver(smsBroadcastReceiver)
        } catch (e: Exception) {
            e.safeLog()
        }
    }

    override fun onDestroy() {
        unregisterSmsReceiver()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        printInfo(data, this@ShareDataFragment::class.java.canonicalName)
        // Only the consent result, with request code 16, RESULT_OK and non-null data, is handled
        // here; every other result goes to the superclass.
        if (requestCode == 16 && resultCode == Activity.RESULT_OK && data != null) {
            val msg = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            val otpCode = msg.fetchOTPCode()
            // If no OTP can be taken from the SMS, the field is left unchanged.
            if (StringUtils.isNotEmpty(otpCode)) {
                ViewUtils.runOnUiThread {
                    edit_otp_share_data.setText(otpCode)
                    edit_otp_share_data.setSelection(edit_otp_share_data.text!!.length)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun submitSuccess() {
        refreshAllData()
    }

    override fun submitNotSuccess() {
        // Only the OTP is cleared and focused, so the amount and recipient stay in place for
        // another try.
        edit_otp_share_data.setText("")
        edit_otp_share_data.requestFocus()
    }

    // Clears all three fields and puts focus back on the amount field, the first one the
    // validation checks.
    private fun refreshAllData() {
        edit_to_phone_number_share_data.setText("")
        edit_value_of_mb.setText("")
        edit_otp_share_data.setText("")
        edit_value_of_mb.requestFocus()
        lifecycleActivity.hideKeyboard()
    }

    fun showDialogConfirm() {
        // Nothing happens when isCanShowDialog is false, so a press on submit then has no visible
        // effect after validation.
        if(!isCanShowDialog)return
        val dialog = DialogConfirm.newInstance(
                title = requireContext().getString(R.string.title_popup_buy_product_by_scarf_card),
                message = requireContext().getString(R.string.msg_popup_share_data),
                0
        )
        dialog.positiveListener = object : PositiveListener<Any> {
            override fun onPositive(result: Any?) {
                // The field values are read when the user confirms, not when the dialog opens, and
                // only the OTP is trimmed.
                viewModel.requestShareData(
                        shareIsdn = edit_to_phone_number_share_data.getString(),
                        valueMB = edit_value_of_mb.getString(),
                        otpCode = edit_otp_share_data.getString().trim()
                )
            }
        }
        dialog.show(
            requireActivity().supportFragmentManager,
            this@ShareDataFragment::class.java.canonicalName
        )
    }
}
