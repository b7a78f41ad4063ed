/*
 * A two-phase sign-up screen. The first valid press of the create button checks only the phone
 * number, registers an SMS receiver and asks the view model for an OTP. Later presses check the
 * OTP and both passwords, then ask the view model to create the account. The isRequestOtp flag
 * carries the phase between presses and the resend label. An SMS the receiver reports is turned
 * into an activity started for result, and onActivityResult pulls the code from the returned
 * message into the OTP field.
 */
package com.welvovel.app.view.signup

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.text.Editable
import android.text.InputType
import android.text.Selection
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.broadcast.SmsBroadcastReceiver
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.fetchOTPCode
import com.welvovel.app.utils.getString
import com.welvovel.app.utils.hideKeyboard
import com.welvovel.app.utils.openLogin
import com.welvovel.app.utils.openWebView
import com.welvovel.app.utils.printInfo
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.setBackgroundDrawable
import com.welvovel.app.utils.setMarginTop
import com.welvovel.app.utils.showToast
import com.welvovel.app.utils.startSmsUserConsent
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.ralvario.bradavio.R
import kotlinx.android.synthetic.main.fragment_sign_up.*

class SignUpFragment : BaseFragment() {
    // Assigned in initData, and initView dereferences it straight away, so initData must run
    // before initView or the lateinit access throws.
    private lateinit var viewModel: SignUpViewModel
    // False until an OTP is requested, then set to true by the create and resend handlers and
    // never reset here. It picks both the validation depth and whether the create button requests
    // an OTP or creates the account.
    var isRequestOtp = false
    // Null until the first registerSmsReceiver call. It is kept so the previous receiver can be
    // unregistered before a new one replaces it, and again in onDestroyView.
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null

    // True means the matching password field currently shows plain text. The eye buttons flip
    // these flags.
    var isShowPass = false
    var isShowConfirmPass = false
    override fun getLayoutId() = R.layout.fragment_sign_up

    override fun initData() {
        viewModel = ViewModelProvider(this).get(SignUpViewModel::class.java)
        btn_create_account.setBackgroundDrawable(R.drawable.bg_btn_gradient)
        btn_back.setMarginTop(App.heightStatusBar)
    }

    override fun initView() {
        viewModel.setActivity(activity)
        viewModel.setNavigator(this)
        label_term_policy.text = EncodeUtils.htmlDecode(requireContext().getString(R.string.label_term_policy_sign_up))
        label_sign_in.text = EncodeUtils.htmlDecode(requireContext().getString(R.string.label_already_have_an_account))

        btn_back.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                checkLastStackAndFinish(activity)
            }
        })

        btn_create_account.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Passes the current phase, so before an OTP has been requested only a non-empty
                // phone number is required.
                if (validateLogin(isRequestOtp)) {
                    if (isRequestOtp) {
                        viewModel.createAccount(
                            edit_phone_number.getString(),
                            edit_pass.getString(),
                            edit_otp.getString()
                        )
                    } else {
                        // The receiver is registered before the OTP request goes out, so it is
                        // already listening when the SMS arrives.
                        registerSmsReceiver()
                        viewModel.requestOtp(edit_phone_number.getString())
                        // Set as soon as the request is issued, without waiting for any response,
                        // so the next valid press calls createAccount.
                        isRequestOtp = true
                    }
                }
            }
        })
        label_sign_in.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                activity.openLogin(isFinish = true)
            }
        })

        label_term_policy.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                activity.openWebView(ConfigBusiness.instance.getLinkTermsOfUse(), requireContext().getString(R.string.terms_and_policy))
            }
        })

        btn_eye_pass.setOnClickListener {
            isShowPass = !isShowPass
            if (isShowPass) {
                btn_eye_pass.setImageResource(R.drawable.ic_eye_closed)
                // Changing inputType can move the cursor, so the selection is reset to the text
                // length. For an 8-character password the cursor lands at 8.
                edit_pass.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                edit_pass.setSelection(edit_pass.text.toString().length)
            } else {
                btn_eye_pass.setImageResource(R.drawable.ic_eye)
                edit_pass.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                edit_pass.setSelection(edit_pass.text.toString().length)
            }
        }

        btn_eye_confirm_pass.setOnClickListener {
            isShowConfirmPass = !isShowConfirmPass
            if (isShowConfirmPass) {
                btn_eye_confirm_pass.setImageResource(R.drawable.ic_eye_closed)
                edit_confirm_pass.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                edit_confirm_pass.setSelection(edit_confirm_pass.text.toString().length)
            } else {
                btn_eye_confirm_pass.setImageResource(R.drawable.ic_eye)
                edit_confirm_pass.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                edit_confirm_pass.setSelection(edit_confirm_pass.text.toString().length)
            }
        }

        edit_pass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        edit_confirm_pass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        label_resend_otp.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Always runs the phone-only check, whatever the phase, so a resend needs no OTP
                // or password.
                if (validateLogin(false)) {
                    registerSmsReceiver()
                    label_resend_otp.setText(R.string.label_resend_otp)
                    viewModel.requestOtp(edit_phone_number.getString())
                    isRequestOtp = true
                }
            }
        })
        // Runs once at view setup. registerSmsReceiver repeats the same call with the same alias
        // on every OTP request.
        startSmsUserConsent(activity, ConfigBusiness.instance.getAliasMovitel())
    }

    // Shows a toast and returns false at the first failed check, in this order: phone, then OTP,
    // password, confirmation, match when isRequestOtp is true. For example, a filled phone with an
    // empty OTP in phase two gives msg_otp_empty. The parameter shadows the field of the same
    // name. The keyboard is hidden only when all phase-two checks pass.
    fun validateLogin(isRequestOtp: Boolean): Boolean {
        if (StringUtils.isEmpty(edit_phone_number.text)) {
            activity.showToast(null, R.string.msg_phone_number_empty)
            return false
        }

        if (isRequestOtp) {
            if (StringUtils.isEmpty(edit_otp.text)) {
                activity.showToast(null, R.string.msg_otp_empty)
                return false
            }

            if (StringUtils.isEmpty(edit_pass.text)) {
                activity.showToast(null, R.string.msg_pass_empty)
                return false
            }


            if (StringUtils.isEmpty(edit_confirm_pass.text)) {
                activity.showToast(null, R.string.msg_confirm_pass_empty)
                return false
            }

            // An exact string comparison, so "abc" and "abc " count as a mismatch.
            if (edit_confirm_pass.getString() != edit_pass.getString()) {
                activity.showToast(null, R.string.msg_confirm_pass_no_match)
                return false
            }
            hideKeyboard(activity)
        }
        return true
    }

    private fun registerSmsReceiver() {
        // Drop a receiver left over from an earlier OTP request
        if (smsBroadcastReceiver != null) {
            unregisterSmsReceiver()
        }
        startSmsUserConsent(activity, ConfigBusiness.instance.getAliasMovitel())
        smsBroadcastReceiver = SmsBroadcastReceiver()
        // onSuccess acts only when isCanShowDialog is true and the intent is non-null. It starts
        // that intent for a result, so the reply comes back through onActivityResult. onFailure
        // does nothing.
        smsBroadcastReceiver!!.setSmsBroadcastReceiverListener(object : SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent?) {
                if (isCanShowDialog()) {
                    intent?.let { intentData ->
                        KeyboardUtils.hideSoftInput(edit_otp)
                        // 11: request code of the SMS user consent screen
                        startActivityForResult(intentData, 11)
                    }
                }

            }

            override fun onFailure() {

            }
        })
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Because SmsRetriever.SEND_PERMISSION is passed as the broadcast permission, only senders
        // holding that permission reach the receiver. If activity is null, nothing is registered,
        // but the field still holds the new receiver.
        activity?.registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    private fun unregisterSmsReceiver() {
        // unregisterReceiver throws when the receiver is not currently registered, for example on
        // a null field or a second call. Here that exception is logged and swallowed. The field is
        // not cleared afterwards.
        try {
            activity?.unregisterReceiver(smsBroadcastReceiver)
        } catch (e: Exception) {
            safeLog(e)
        }
    }

    override fun onDestroyView() {
        // Runs even if no OTP was ever requested, and relies on the catch above for that case.
        unregisterSmsReceiver()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        printInfo(data, javaClass.canonicalName)
        // Only a successful result for request code 11 with data is handled. A cancelled or empty
        // result, or any other code, goes to the superclass.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK && data != null) {
            val otpCode = fetchOTPCode(data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE))
            // If no code is found in the message, the OTP field is left as the user typed it.
            if (StringUtils.isNotEmpty(otpCode)) {
                activity?.runOnUiThread {
                    edit_otp.setText(otpCode)
                    edit_otp.text.apply {
                        // Puts the cursor after the filled code, for example at 6 for a six-digit
                        // OTP.
                        Selection.setSelection(this, this!!.length)
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
