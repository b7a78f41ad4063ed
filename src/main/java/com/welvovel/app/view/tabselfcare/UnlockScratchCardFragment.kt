/*
 * Shows a screen where the user enters a scratch card serial number, with the account phone number
 * prefilled, and asks for confirmation before passing the serial to
 * UnlockScratchCardViewModel.requestClearRefill. The fragment registers itself as the view model's
 * navigator, so results come back through the UnlockScratchCardNavigator callbacks below. Those
 * callbacks either close the screen or show a warning toast.
 */
package com.welvovel.app.view.tabselfcare

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.PositiveListener
import com.welvovel.app.listener.UnlockScratchCardNavigator
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.showToast
import com.welvovel.app.view.dialog.DialogConfirm
import com.ralvario.bradavio.R
import kotlinx.android.synthetic.main.fragment_unlock_scratch_card.*

class UnlockScratchCardFragment : BaseFragment(), UnlockScratchCardNavigator {
    // Created in initData and used from initView onward; because it is lateinit, any access before
    // initData has run throws.
    lateinit var viewModel: UnlockScratchCardViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_unlock_scratch_card
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(UnlockScratchCardViewModel::class.java)
    }

    override fun initView() {
        // The activity and the navigator are handed to the view model before any click can reach
        // it.
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
        edtPhoneScratch.setText(AccountBusiness.getInstance().phoneNumber)
        btn_back.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                checkLastStackAndFinish(lifecycleActivity)
            }
        })
        initEvents()
    }

    private fun showDialogConfirm() {
        val dialogConfirm = DialogConfirm.newInstance(
            getString(R.string.title_popup_logout), getString(R.string.content_unlock),
            0, R.string.no, R.string.yes
        )
        dialogConfirm.setCancelable(true)
        dialogConfirm.positiveListener = object : PositiveListener<Any> {
            override fun onPositive(result: Any?) {
                // Runs only after the user confirms. The serial is read at that moment, and an
                // empty string is passed as the second argument.
                viewModel.requestClearRefill(edtSerialNo.text.toString(), "")
            }
        }
        dialogConfirm.show(requireActivity().supportFragmentManager, javaClass.getCanonicalName())
    }

    private fun initEvents() {
        btnUnlockScratch.setOnClickListener { view: View? ->
            if (edtSerialNo.text!!.length > 0) {
                showDialogConfirm()
            }else{
                showToast(lifecycleActivity,null,R.string.please_fill_all_information, R.drawable.ic_toast_warning,0,1)
            }
        }
    }

    // On success the same back-stack check used by the back button closes the screen.
    override fun requestUnlockScratchCardSuccess() {
        checkLastStackAndFinish(lifecycleActivity)
    }

    override fun requestUnlockScratchCardFailure(it: String) {
        showToast(lifecycleActivity,it,0, R.drawable.ic_toast_warning,0,1)
    }

    override fun requestOTPFailure(it: String) {
        showToast(lifecycleActivity,it,0, R.drawable.ic_toast_warning,0,1)
    }

    override fun requestOTPSuccess() {
        println("123")
    }


}
