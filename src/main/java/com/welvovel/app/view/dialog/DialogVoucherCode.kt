/*
 * A DialogFragment where a voucher code is typed or filled in from an SMS. When the text length
 * reaches maxLengthVoucher, the TextWatcher submits it to the listener. Each onStart, and each
 * showMessageError, calls registerSmsReceiver: it starts SMS user consent for senderPhoneNumber
 * and registers a receiver that launches the consent intent with request code 13. onActivityResult
 * extracts the code and writes it into the field, which feeds back into the TextWatcher. listener
 * and senderPhoneNumber must therefore be set before the dialog is shown.
 */
package com.welvovel.app.view.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.welvovel.app.base.BaseActivity
import com.welvovel.app.broadcast.SmsBroadcastReceiver
import com.welvovel.app.listener.DialogVoucherCodeListener
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.utils.fetchOTPCode
import com.welvovel.app.utils.getString
import com.welvovel.app.utils.printInfo
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.startSmsUserConsent
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.ralvario.bradavio.R

class DialogVoucherCode : DialogFragment() {

    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null
    /**
     * Submission fires on an exact length match, so a new value only affects text typed
     * afterwards.
     */
    var maxLengthVoucher = 6
    var listener: DialogVoucherCodeListener? = null
    /**
     * Read every time the receiver is registered, so changing it takes effect on the next onStart
     * or showMessageError.
     */
    var senderPhoneNumber = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_enter_voucher, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses dismissAllowingStateLoss, so closing works even after the host has saved its state.
        requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back)?.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                dismissAllowingStateLoss()
            }
        })
        requireView().findViewById<AppCompatEditText>(com.ralvario.selfcare.R.id.edit_voucher_code).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Tested with equality, not at-least. With 6, typing "12345" does nothing, the
                // sixth digit submits "123456", and a seventh character does not submit again.
                // Text set in code also passes through here.
                if(s!= null && s.length == maxLengthVoucher ){
                    listener?.onSubmitVoucher(s.toString())
                }
            }

        })

        requireView().findViewById<AppCompatEditText>(com.ralvario.selfcare.R.id.edit_voucher_code).setImeActionLabel(requireContext().getString(R.string.done), EditorInfo.IME_ACTION_DONE)
        // The done action only hides the keyboard; submission comes only from the length check in
        // the TextWatcher.
        requireView().findViewById<AppCompatEditText>(com.ralvario.selfcare.R.id.edit_voucher_code).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(v)
                true
            } else false
        }

        dialog?.setOnDismissListener(object :DialogInterface.OnDismissListener{
            override fun onDismiss(dialog: DialogInterface?) {
                KeyboardUtils.hideSoftInput(requireView().findViewById<AppCompatEditText>(com.ralvario.selfcare.R.id.edit_voucher_code))
                listener?.onDismiss()
                dialog?.let { this@DialogVoucherCode.onDismiss(it) }
            }

        })
    }

    fun getEditVoucher() : AppCompatEditText{
        return requireView().findViewById<AppCompatEditText>(com.ralvario.selfcare.R.id.edit_voucher_code)
    }

    override fun onStart() {
        super.onStart()
        // Registers on every start, in place of the previous receiver, so returning from the
        // consent screen listens again.
        registerSmsReceiver()
        // Focus and the keyboard are requested on every start, so the field is ready again after
        // returning from the consent screen.
        requireView().findViewById<AppCompatEditText>(com.ralvario.selfcare.R.id.edit_voucher_code).requestFocus()
        KeyboardUtils.showSoftInput(requireView().findViewById<AppCompatEditText>(com.ralvario.selfcare.R.id.edit_voucher_code))
    }

    override fun getTheme(): Int {
        return R.style.DialogVoucherCode
    }

    /**
     * Adds the fragment with commitAllowingStateLoss and swallows exceptions, so showing it after
     * the host saved its state does not crash.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes the last character and puts the cursor at the end, so the text drops below
     * maxLengthVoucher and one more keystroke resubmits. For example, "123456" becomes "12345".
     * The SMS receiver is also re-armed for a fresh message.
     */
    fun showMessageError(message: String?) {
        val edtCode = requireView().findViewById<AppCompatEditText>(com.ralvario.selfcare.R.id.edit_voucher_code)
        if (edtCode != null) {
            val textCode = edtCode.getString()
            // Empty text is skipped, so substring never gets a negative end index.
            if (StringUtils.isNotEmpty(textCode)) {
                edtCode.setText(textCode.substring(0, textCode.length - 1))
                edtCode.setSelection(edtCode.getString().length)
            }
        }
        registerSmsReceiver()
    }

    /**
     * Unregistering first keeps at most one receiver from this dialog registered at a time.
     */
    private fun registerSmsReceiver() {
        unregisterSmsReceiver()
        activity?.startSmsUserConsent(senderPhoneNumber)
        smsBroadcastReceiver = SmsBroadcastReceiver()
        smsBroadcastReceiver?.setSmsBroadcastReceiverListener(object :
            SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent?) {
                when {
                    // The consent intent is launched only when the host is a BaseActivity that
                    // reports isCanShowDialog; otherwise the broadcast is dropped.
                    activity is BaseActivity -> {
                        if ((activity as BaseActivity).isCanShowDialog) {
                            intent?.let { intentData ->
                                KeyboardUtils.hideSoftInput(requireView().findViewById<AppCompatEditText>(com.ralvario.selfcare.R.id.edit_voucher_code))
                                startActivityForResult(intentData, 13)
                            }
                        }
                    }
                }
            }

            override fun onFailure() {
            }
        })

        val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")

        activity?.registerReceiver(smsBroadcastReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
    }

    private fun unregisterSmsReceiver() {
        // Unregistering a receiver that is not registered, as on the first call, throws; the
        // exception is logged and ignored.
        try {
            activity?.unregisterReceiver(smsBroadcastReceiver)
        } catch (ex: Exception) {
            safeLog(ex)
        }
    }

    override fun onDestroyView() {
        unregisterSmsReceiver()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        data.printInfo(this.javaClass.canonicalName)
        // 13 matches the request code used when launching the consent intent; any other result
        // goes to the default handling.
        if (requestCode == 13 && resultCode == Activity.RESULT_OK && data != null) {
            val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            val code = fetchOTPCode(message)
            // An empty extracted code leaves the field untouched.
            if (StringUtils.isNotEmpty(code)) {
                activity?.runOnUiThread(
                    Runnable {
                        // Setting the text fires the TextWatcher, so a code such as "482913" with
                        // maxLengthVoucher 6 is submitted without further input.
                        requireView().findViewById<AppCompatEditText>(com.ralvario.selfcare.R.id.edit_voucher_code)
                            .setText(code)
                        // move the cursor to the end
                        requireView().findViewById<AppCompatEditText>(com.ralvario.selfcare.R.id.edit_voucher_code)
                            .setSelection(requireView().findViewById<AppCompatEditText>(com.ralvario.selfcare.R.id.edit_voucher_code).text!!.length)
                    }
                )
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


}
