/*
 * Dialog that collects a broadband account number and an OTP and passes both, trimmed, to
 * positiveAddAccountListener. The OTP is requested separately through "resend OTP". That request
 * goes to the logged-in subscriber's number with OTP_TYPE_ADD_ACCOUNT_FBB as its type, and its
 * outcome shows only as a toast. A valid submit does not dismiss the dialog; what follows is up to
 * the listener. Requests are held in disposables and cleared when the view is destroyed.
 */
package com.welvovel.app.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.PositiveAddAccountFbbListener
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.utils.getString
import com.welvovel.app.utils.showToast
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Adds a fixed-broadband account: the account number and the OTP sent to the subscriber's own
 * number ("resend OTP" asks for it). With both filled in, they go to positiveAddAccountListener.
 */
class DialogAddAccountFbb : DialogFragment() {
    /**
     * When null, a valid submit does nothing.
     */
    var positiveAddAccountListener: PositiveAddAccountFbbListener? = null
    /**
     * Cleared in onDestroyView, so an OTP reply that arrives after the view is gone is not
     * delivered.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_add_account_fbb, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatTextView>(R.id.label_resend_otp).setOnClickListener { requestOtp() }
        view.findViewById<AppCompatButton>(R.id.btn_negative).setOnClickListener { dismiss() }
        view.findViewById<AppCompatButton>(R.id.btn_positive).setOnClickListener {
            // Trimmed, so input made only of spaces counts as empty.
            val account = view.findViewById<AppCompatEditText>(R.id.edit_account).getString().trim()
            val otp = view.findViewById<AppCompatEditText>(R.id.edit_otp).getString().trim()
            // The account is checked before the OTP, and only the first missing field is reported.
            when {
                account.isEmpty() -> activity.showToast(null, R.string.please_fill_all_information, R.drawable.ic_toast_warning)
                otp.isEmpty() -> activity.showToast(null, R.string.msg_otp_empty, R.drawable.ic_toast_warning)
                else -> positiveAddAccountListener?.onPositive(account, otp)
            }
        }
    }

    private fun requestOtp() {
        disposables.add(
            RetrofitClient.getApiService().requestOtp(
                AccountBusiness.getInstance().phoneNumberWithoutZero,
                OTP_TYPE_ADD_ACCOUNT_FBB,
                AccountBusiness.getInstance().currentLocaleString
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.isSuccess) {
                        // On success, the server description is shown with a success icon and no
                        // string resource.
                        activity.showToast(response.description, 0, R.drawable.ic_toast_success)
                    } else {
                        activity.showToast(response.description, R.string.msg_error_common, R.drawable.ic_toast_warning)
                    }
                }, {
                    activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
                })
        )
    }

    override fun onDestroyView() {
        // clear disposes pending requests but keeps the container usable if this dialog instance
        // creates its view again.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * The type sent with the OTP request made from this dialog.
         */
        const val OTP_TYPE_ADD_ACCOUNT_FBB = 5
    }
}
