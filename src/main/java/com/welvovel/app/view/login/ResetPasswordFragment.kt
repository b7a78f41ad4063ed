/*
 * Drives a password reset screen where the user enters a phone number and a one-time code sent by
 * SMS. initData creates the ResetPasswordViewModel and initView hands it the activity and this
 * fragment, so initData has to run first or reading the lateinit viewModel throws. Tapping resend
 * registers an SMS receiver and asks the view model for a code. A matching SMS makes the receiver
 * launch the consent screen, whose result comes back to onActivityResult and fills the code field.
 * The main button validates both fields and passes them to viewModel.resetPassword.
 */
package com.welvovel.app.view.login

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.text.Selection
import android.text.Spannable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.broadcast.SmsBroadcastReceiver
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.fetchOTPCode
import com.welvovel.app.utils.string
import com.welvovel.app.utils.hideKeyboard
import com.welvovel.app.utils.openSignUp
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
import kotlinx.android.synthetic.main.fragment_reset_password.*

class ResetPasswordFragment : BaseFragment() {

    private val layoutId = R.layout.fragment_reset_password
    override fun getLayoutId(): Int {
        return layoutId
    }

    private lateinit var viewModel: ResetPasswordViewModel

    override fun initData() {
        viewModel = ViewModelProvider(this).get(ResetPasswordViewModel::class.java)

        btn_login.setBackgroundDrawable(R.drawable.bg_btn_gradient)
        btn_back.setMarginTop(App.heightStatusBar)
    }

    override fun initView() {
        viewModel.activity = activity
        viewModel.navigator = this

        // The sign-up label string is decoded as HTML, so any markup in it is shown as styled
        // text.
        label_sign_up.text = EncodeUtils.htmlDecode(
            requireContext().getString(R.string.label_don_t_have_an_account)
        )

        btn_back.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                checkLastStackAndFinish(activity)
            }
        })

        btn_login.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Nothing is sent unless both fields are filled; validateLogin shows the matching
                // toast otherwise.
                if (validateLogin()) {
                    viewModel.resetPassword(
                        edit_phone_number.string,
                        edit_pass_otp.string
                    )
                    // The code field is cleared right after submitting, so a retry needs the code
                    // typed again or a new one requested.
                    edit_pass_otp.setText("")
                }
            }
        })

        label_resend_otp.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Only the phone number is checked here, because the code field is expected to be
                // empty when asking for a code.
                if (StringUtils.isEmpty(edit_phone_number.text)) {
                    activity.showToast(null, R.string.msg_phone_number_empty)
                    return
                }
                // The receiver is registered before the request goes out, so it is already
                // listening when the SMS arrives.
                registerSmsReceiver()

                label_resend_otp.setText(R.string.label_resend_otp)
                edit_pass_otp.setText("")
                viewModel.requestOtp(edit_phone_number.string)
            }
        })

        label_sign_up.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                openSignUp(activity, true)
            }
        })

        label_term_policy.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                activity.openWebView(ConfigBusiness.getInstance().linkTermsOfUse, requireContext().getString(R.string.terms_and_policy))
            }
        })

        // Consent listening starts once when the view is set up and again on every resend tap
        // inside registerSmsReceiver.
        startSmsUserConsent(
            activity,
            ConfigBusiness.getInstance().aliasMovitel
        )
    }

    // Checks the phone number before the code and returns false at the first empty field, so only
    // one toast appears; the keyboard is hidden only when both are filled.
    fun validateLogin(): Boolean {
        if (StringUtils.isEmpty(edit_phone_number.text)) {
            activity.showToast(null, R.string.msg_phone_number_empty)
            return false
        }

        if (StringUtils.isEmpty(edit_pass_otp.text)) {
            activity.showToast(null, R.string.msg_otp_empty)
            return false
        }

        hideKeyboard(activity)
        return true
    }



    // Holds the currently registered receiver; it is replaced on each resend and released in
    // onDestroyView.
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null

    private fun registerSmsReceiver() {
        startSmsUserConsent(
            activity,
            ConfigBusiness.getInstance().aliasMovitel
        )

        // Dropping the previous receiver first keeps repeated resend taps from leaving several
        // receivers registered, each of which would launch the consent screen.
        unregisterSmsReceiver()
        smsBroadcastReceiver = SmsBroadcastReceiver()
        smsBroadcastReceiver?.setSmsBroadcastReceiverListener(object : SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent?) {
                // The 12 used below must equal the request code checked in onActivityResult, or
                // the returned SMS falls through to super instead of filling the field.
                if (isCanShowDialog() && intent != null) {
                    KeyboardUtils.hideSoftInput(edit_pass_otp)
                    // request code of the SMS consent screen
                    startActivityForResult(intent, 12)
                }
            }

            override fun onFailure() {

            }

        })
        // SEND_PERMISSION limits delivery to broadcasters holding that permission, so an app
        // without it cannot send a fake SMS-retrieved broadcast to this receiver.
        activity?.registerReceiver(
            smsBroadcastReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null
        )
    }

    private fun unregisterSmsReceiver() {
        // unregisterReceiver throws when the receiver is not registered, as on the first resend
        // while the field is still null; the exception is only logged, so that case does not
        // crash.
        try {
            activity?.unregisterReceiver(smsBroadcastReceiver)
        } catch (e: Exception) {
            safeLog(e)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        // Unregistered before the view is destroyed because the receiver's listener works with
        // edit_pass_otp, which belongs to this view.
        unregisterSmsReceiver()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        data.printInfo(javaClass.canonicalName)
        // Only a successful result with data from the consent screen is handled here; fetchOTPCode
        // extracts the code from the message, and an empty result leaves the field untouched.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK && data != null) {
            val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            val otpCode = fetchOTPCode(message)

            if (StringUtils.isNotEmpty(otpCode)) {
                activity?.runOnUiThread {
                    edit_pass_otp.setText(otpCode)
                    // Moves the cursor to the end of the inserted code; for example, after a
                    // six-digit code it sits at index 6.
                    Selection.setSelection(edit_pass_otp.text as Spannable, edit_pass_otp.text!!.length)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
