/*
 * Shows a complaint form where the user picks a problem from a spinner, writes its content and
 * enters an OTP sent to the last login phone number, then confirms in a dialog before sending. The
 * ViewModel loads the problem list and reports back through the ReceiveComplainNavigator methods,
 * which fill the spinner, clear the form on success or clear only the OTP on failure. Tapping
 * resend registers an SMS Retriever broadcast receiver and asks the ViewModel for an OTP. A
 * received consent intent opens the consent screen, and the SMS text it returns is parsed into the
 * OTP field.
 */
package com.welvovel.app.view.receivecomplain

import android.content.Intent
import android.content.IntentFilter
import android.text.Selection
import android.text.Spannable
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseActivity
import com.welvovel.app.broadcast.SmsBroadcastReceiver
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.PositiveListener
import com.welvovel.app.listener.ReceiveComplainNavigator
import com.welvovel.app.model.ComplainProblemModel
import com.welvovel.app.ui.SpinnerHintAdapter
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.fetchOTPCode
import com.welvovel.app.utils.getString
import com.welvovel.app.utils.hideKeyboard
import com.welvovel.app.utils.printInfo
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showKeyboard
import com.welvovel.app.utils.showToast
import com.welvovel.app.utils.startSmsUserConsent
import com.welvovel.app.view.dialog.DialogConfirm
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R
import kotlinx.android.synthetic.main.activity_receive_complain.*

class ReceiveComplainActivity : BaseActivity(), ReceiveComplainNavigator {
    // Layout of this Activity
    override fun getLayoutId() = R.layout.activity_receive_complain

    // Null until the first resend tap, replaced on each later tap, and unregistered in onDestroy.
    private var smsBroadcastReceiver : SmsBroadcastReceiver? = null

    // ViewModel
    private lateinit var viewModel: ReceiveComplainViewModel

    // Rebuilt on every problem list update, so it always wraps the current listTitleProblem.
    private lateinit var adapterProblem: ArrayAdapter<String?>

    private var currentLocateString : String = ""

    // Runs parallel to listProblem: spinner position i shows the title of listProblem[i], so
    // position 0 shows the placeholder hint.
    var listTitleProblem : ArrayList<String?> = ArrayList()
    // Position 0 holds a placeholder with id -1 and real problems start at 1, which is why
    // validation rejects positions at or below 0.
    var listProblem : ArrayList<ComplainProblemModel> = ArrayList()

    override fun setTheme() {
        // Lets the window lay out past the system bar limits instead of applying a theme resource.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun initView() {
        // Obtain the ViewModel.
        viewModel = ViewModelProvider(this).get(ReceiveComplainViewModel::class.java)

        // get current locale
        currentLocateString = AccountBusiness.getInstance().getCurrentLocaleString()

        // Both must be set before preReceiveComplain, because the ViewModel uses the activity for
        // dialogs and toasts and the navigator to deliver results.
        viewModel.setActivity(this)
        viewModel.setNavigator(this)

        // Loads the problem list; the spinner has no entries until updateListProblem arrives.
        viewModel.preReceiveComplain()

        btn_back1.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                checkLastStackAndFinish()
            }

        })

        // The resend handler sends whatever this view shows, so the OTP always goes to the stored
        // last login number, or to an empty string when none was saved.
        tv_phone_number_receive.text = SPUtils.getInstance().getString("PREF_LAST_NUMBER_PHONE_LOGIN", "")

        label_resend_otp_receive.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                // The receiver is set up before the OTP request, so it is already listening when
                // the SMS can arrive.
                registerSmsReceiver()
                label_resend_otp_receive.setText(R.string.label_resend_otp)
                viewModel.requestOtp(tv_phone_number_receive.getString())
                this@ReceiveComplainActivity.hideKeyboard()
            }

        })

        // Tapping anywhere in the content container focuses the input and opens the keyboard, so
        // the whole box acts as the field.
        layout_input_content.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                edit_input_content.requestFocus()
                edit_input_content.showKeyboard()
            }

        })

        btn_make_request.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                hideKeyboard()
                // The confirm dialog appears only when problem, content and OTP are all filled;
                // the request itself is sent from the dialog's positive action.
                if (validateComplain()) {
                    showDialogConfirm()
                }
            }

        })

        // start listening for sms auto-read otp
        startSmsUserConsent(ConfigBusiness.getInstance().aliasMovitel)
    }


    // Checks problem, then content, then OTP, and stops at the first gap with a single warning
    // toast; e.g. with nothing filled in, only the problem message shows.
    fun validateComplain() : Boolean {
        // validate spinner amount
        if (spinner_amount != null) {
            // Position 0 is the placeholder added in updateListProblem, so it counts as no choice,
            // and -1 means no selection at all.
            if (spinner_amount.selectedItemPosition <= 0) {
                showToast(resMsg = R.string.empty_problem, resIcon = R.drawable.ic_toast_warning)
                return false
            }
        }

        if (StringUtils.isEmpty(edit_input_content.text)) {
            showToast(resMsg = R.string.msg_enter_problem_content
                ,resIcon = R.drawable.ic_toast_warning)
            // request focus
            edit_input_content.requestFocus()
            return false
        }

        if (StringUtils.isEmpty(edit_otp_receive.text)) {
            showToast(resMsg = R.string.msg_otp_empty
                ,resIcon = R.drawable.ic_toast_warning)
            // request focus
            edit_otp_receive.requestFocus()
            return false
        }
        // hide keyboard
        this.hideKeyboard()
        return true
    }


    // Prepares for one OTP request: it starts user consent, then registers a receiver whose
    // success callback launches the consent intent with request code 15, so that onActivityResult
    // can read the SMS.
    private fun registerSmsReceiver() {
        // drop the receiver of an earlier request before registering a new one
        if (smsBroadcastReceiver != null) {
            unregisterSmsReceiver()
        }
        startSmsUserConsent(ConfigBusiness.getInstance().aliasMovitel)
        smsBroadcastReceiver = SmsBroadcastReceiver()
        smsBroadcastReceiver!!.setSmsBroadcastReceiverListener(object :
            SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent?) {
                // The intent is the consent screen to launch; it is skipped when isCanShowDialog
                // returns false.
                if (isCanShowDialog() && intent != null) {
                    // close this keyboard
                    KeyboardUtils.hideSoftInput(edit_otp_receive)
                    startActivityForResult(intent, 15)
                }
            }

            override fun onFailure() {}
        })
        val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // only Google Play services holds the SMS Retriever send permission
        registerReceiver(smsBroadcastReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null)
    }

    // onDestroy calls this whether or not resend was ever tapped, so a failed unregister is caught
    // and logged rather than crashing teardown.
    private fun unregisterSmsReceiver() {
        try {
            unregisterReceiver(smsBroadcastReceiver)
        } catch (e: Exception) {
            safeLog(e)
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so the receiver does not outlive the activity.
        unregisterSmsReceiver()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        printInfo(data, this@ReceiveComplainActivity::class.java.canonicalName)
        // 15: request code of the SMS user consent screen
        if (requestCode == 15 && resultCode == RESULT_OK && data != null) {
            // Get SMS message content
            val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
            // Pulls the code out of the full SMS text; an empty result leaves the OTP field
            // untouched.
            val codeOtp = fetchOTPCode(message)
            if (StringUtils.isNotEmpty(codeOtp)) {
                runOnUiThread {
                    // first: set text
                    edit_otp_receive.setText(codeOtp)
                    // last: move cursor to end EditText
                    edit_otp_receive.text?.let {
                        // Puts the caret after the filled code; e.g. after a six-digit code the
                        // selection sits at index 6.
                        Selection.setSelection(edit_otp_receive.text as Spannable, it.length)
                    }
                }
            }
        } else {
            // Other request codes, a cancelled consent or missing data fall through to the base
            // handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * override from ReceiveComplainNavigator
     */
    override fun updateListProblem(listProblem: ArrayList<ComplainProblemModel>?) {
        // Both lists are rebuilt from scratch, so repeated loads such as retryGetProblem do not
        // stack duplicates; a null list leaves only the placeholder.
        this.listProblem.clear()
        this.listProblem.add(ComplainProblemModel(-1L,getString(R.string.please_select_problem)))

        listProblem?.let { this.listProblem.addAll(it) }

        listTitleProblem.clear()
        for (item in this.listProblem) {
            // Null names become empty strings, so the title list keeps the same length and order
            // as listProblem.
            listTitleProblem.add(item.problemName ?: "")
        }
        adapterProblem = SpinnerHintAdapter(this, android.R.layout.simple_spinner_dropdown_item, listTitleProblem)
        spinner_amount.adapter = adapterProblem
    }

    override fun retryGetProblem() {
        // Repeats the problem list load; each call also decrements the ViewModel's retryCount.
        viewModel.preReceiveComplain()
    }

    override fun submitSuccess() {
        // A confirmed submit clears the whole form, so the next complaint starts blank.
        refreshAllData()
    }

    override fun submitNotSuccess() {
        // After a rejected or failed submit only the OTP is cleared, keeping the chosen problem
        // and content so the user can retry with a new code.
        edit_otp_receive.setText("")
    }

    private fun refreshAllData() {
        // Index 0 is the placeholder, which returns the spinner to its unselected state.
        spinner_amount.setSelection(0)
        edit_input_content.setText("")
        edit_otp_receive.setText("")

        edit_input_content.requestFocus()
        // hide keyboard
        hideKeyboard()
    }

    fun showDialogConfirm() {
        if (!isCanShowDialog()) return
        val dialogConfirm = DialogConfirm.newInstance(getString(R.string.title_popup_buy_product_by_scarf_card),
            getString(R.string.msg_popup_receive_complain),0)
        dialogConfirm.positiveListener = object : PositiveListener<Any?> {
            override fun onPositive(data: Any?) {
                // make request complain
                val problemId = listProblem[spinner_amount.selectedItemPosition].problemId
                if (problemId != null) {
                    // Only the OTP is trimmed; the content is sent as typed.
                    viewModel.makeRequestComplain(problemId, edit_input_content.getString(), edit_otp_receive.getString().trim())
                }
            }

        }
        dialogConfirm.show(supportFragmentManager, this.javaClass.canonicalName)
    }
}
