/*
 * Shows a dialog where the user enters a one-time code, either typed or filled in from an SMS
 * through the SMS user consent flow. Once the field holds exactly maxLengthOTP characters, the
 * code goes to the DialogOTPListener, and showMessageError readies the field and receiver for
 * another attempt. While the view is started, a SmsBroadcastReceiver is registered. Its consent
 * intent is launched with request code 14, and onActivityResult writes the extracted code into the
 * field, which triggers the same auto-submit.
 */
package com.welvovel.app.view.infinityplan

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.welvovel.app.base.BaseActivity
import com.welvovel.app.broadcast.SmsBroadcastReceiver
import com.welvovel.app.listener.DialogOTPListener
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.utils.fetchOTPCode
import com.welvovel.app.utils.getString
import com.welvovel.app.utils.lifecycleActivity
import com.welvovel.app.utils.printInfo
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.startSmsUserConsent
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.ralvario.bradavio.R

class DialogEnterOTP: DialogFragment() {
    var listener:DialogOTPListener ?= null
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null
    /**
     * Length that triggers auto-submit. Set it before the user types, since afterTextChanged
     * compares against the current value.
     */
    var maxLengthOTP = 6
    /**
     * Passed to startSmsUserConsent each time the receiver is registered, so set it before
     * onStart.
     */
    var senderPhoneNumber = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_enter_otp, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<AppCompatImageView>(R.id.btn_back).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                dismissAllowingStateLoss()
            }
        })

        requireView().findViewById<AppCompatEditText>(R.id.edit_otp).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only an exact match submits. With a maximum of 6, typing the sixth digit submits
                // once, while adding a seventh character or deleting back to 5 does not.
                if (s != null && s.length == maxLengthOTP) {
                    listener?.onSubmitOTP(s.toString())
                }
            }

        })

        requireView().findViewById<AppCompatEditText>(R.id.edit_otp).setImeActionLabel(requireContext().getString(R.string.done), EditorInfo.IME_ACTION_DONE)
        requireView().findViewById<AppCompatEditText>(R.id.edit_otp).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(v)
                return@setOnEditorActionListener true
            }
            false
        }

        // Setting this replaces the DialogFragment's own dismiss listener on the dialog.
        // onDismiss(it) is therefore called to keep the fragment's normal dismiss handling after
        // the keyboard is hidden and the listener is told.
        dialog?.setOnDismissListener {
            KeyboardUtils.hideSoftInput(requireView().findViewById<AppCompatEditText>(R.id.edit_otp))
            listener?.onDismiss()
            onDismiss(it)
        }
    }

    override fun onStart() {
        super.onStart()
        registerSmsReceiver()

        val editText = requireView().findViewById<AppCompatEditText>(R.id.edit_otp)
        editText.requestFocus()
        KeyboardUtils.showSoftInput(requireView().findViewById<AppCompatEditText>(R.id.edit_otp))
    }

    /**
     * Commits with state loss allowed, so showing the dialog after the host has saved its state
     * does not throw. Any exception from the transaction is printed instead of propagated.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (ise: IllegalStateException) {
            ise.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getTheme(): Int {
        return R.style.DialogVoucherCode
    }

    /**
     * Removes the last character, so a rejected 6-digit entry becomes 5 digits and the next typed
     * digit reaches the limit again and submits. The setText call itself does not submit, because
     * the shortened text is below the limit. The SMS receiver is then registered again for a fresh
     * message.
     */
    fun showMessageError(message: String?) {
        val editOtp = requireView().findViewById<AppCompatEditText>(R.id.edit_otp)
        if (editOtp != null) {
            val strOffer = editOtp.getString()
            if(strOffer.isNotEmpty()){
                val strTemp = strOffer.substring(0, strOffer.length - 1)
                editOtp.setText(strTemp)
                editOtp.setSelection(editOtp.getString().length)
            }
        }

        registerSmsReceiver()
    }


    private fun registerSmsReceiver() {
        // Drop the previous receiver so it is not left registered
        if (smsBroadcastReceiver != null) {
            unregisterSmsReceiver()
        }
        lifecycleActivity?.startSmsUserConsent(senderPhoneNumber)
        smsBroadcastReceiver = SmsBroadcastReceiver()
        smsBroadcastReceiver?.setSmsBroadcastReceiverListener(object : SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent?) {
                // The consent screen is launched only when the host is a BaseActivity that reports
                // it can show dialogs. Otherwise the intent is dropped.
                if (lifecycleActivity is BaseActivity) {
                    if ((lifecycleActivity as BaseActivity).isCanShowDialog) {
                        if (intent != null) {
                            KeyboardUtils.hideSoftInput(requireView().findViewById<AppCompatEditText>(R.id.edit_otp))
                            // 14: SMS user consent request code
                            startActivityForResult(intent, 14)
                        }
                    }
                }
            }

            override fun onFailure() {}
        })
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Registered with SmsRetriever.SEND_PERMISSION, so only broadcasters holding that
        // permission can deliver to this receiver.
        lifecycleActivity?.registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }


    /**
     * Exceptions, such as unregistering a receiver that is not currently registered, are logged
     * instead of thrown.
     */
    private fun unregisterSmsReceiver() {
        try {
            lifecycleActivity?.unregisterReceiver(smsBroadcastReceiver)
        } catch (e: Exception) {
            e.safeLog()
        }
    }

    override fun onDestroyView() {
        unregisterSmsReceiver()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        printInfo(data, this.javaClass.canonicalName)
        // Only an OK result for request code 14 is handled here. Declined consent and all other
        // requests go to the superclass.
        if (requestCode == 14 && resultCode == RESULT_OK && data != null) {
            // The full SMS text; the code is extracted from it
            val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            val strOTP = fetchOTPCode(message)
            // An empty extraction leaves the field untouched. Otherwise setting the text runs the
            // TextWatcher, which submits if the code has exactly maxLengthOTP characters, and the
            // cursor is then moved to the end.
            if (strOTP.isNotEmpty()) {
                lifecycleActivity?.runOnUiThread {
                    val editOTP = requireView().findViewById<AppCompatEditText>(R.id.edit_otp)
                    editOTP.setText(strOTP)
                    Selection.setSelection(editOTP.text as Spannable, editOTP.text!!.length)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
