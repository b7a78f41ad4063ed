/*
 * Shows the outcome of a fixed-broadband payment. initData reads a TopupResultModel stored under
 * "KEY_DATA" in the fragment arguments, and initView copies its account number, amount and
 * transaction id into text views. The back and done buttons both leave through
 * checkLastStackAndFinish.
 */
package com.welvovel.app.view.fixedbroadband

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.TopupResultModel
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.setMarginTop
import com.ralvario.bradavio.R
import kotlinx.android.synthetic.main.fragment_payment_result_fbb.*

class PaymentResultFragment : BaseFragment() {
    private val layoutId = R.layout.fragment_payment_result_fbb
    private lateinit var viewModel: PaymentResultViewModel
    // This stays null when there are no arguments or the parcel read fails, and the text views
    // then keep their layout defaults.
    private var data: TopupResultModel? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(PaymentResultViewModel::class.java)

        arguments?.let{
            // Any exception while reading the parcel is logged and swallowed, leaving data null.
            try {
                data = it.getParcelable("KEY_DATA")
            } catch (e: Exception) {
                safeLog(e)
            }
        }

        // The back button is pushed down by the status-bar height.
        btn_back.setMarginTop(App.heightStatusBar)
    }

    override fun initView() {
        viewModel.setActivity(lifecycleActivity)

        btn_back.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                checkLastStackAndFinish(lifecycleActivity)
            }
        })

        // Done behaves exactly like back.
        btn_done.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                checkLastStackAndFinish(lifecycleActivity)
            }
        })
        data?.let {
            tv_account_number.text = it.accountNumber
            tv_amount.text = it.amount
            tv_transaction_id.text = it.transactionId
        }

    }
}
