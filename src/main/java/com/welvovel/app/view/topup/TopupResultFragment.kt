/*
 * Shows the outcome of a topup: the account number, account name and transaction id from the
 * TopupResultModel in the arguments, with back and done buttons. It reads the same "KEY_DATA"
 * argument as PurchaseTopupFragment. The view model only receives the activity, and this screen
 * sends no request.
 */
package com.welvovel.app.view.topup

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.TopupResultModel
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.openMain
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.setMarginTop
import com.welvovel.widgets.roundview.RoundTextView
import com.ralvario.bradavio.R

class TopupResultFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.fragment_topup_result
    private lateinit var viewModel: TopupResultViewModel
    private var data: TopupResultModel? = null

    override fun initData() {
        // Created only so its activity can be set in initView; initData must run before initView
        // for that lateinit access to succeed.
        viewModel = ViewModelProvider(this).get(TopupResultViewModel::class.java)
        arguments?.let {
            try {
                // A failed read is logged and leaves data null, so the three fields keep their
                // layout text.
                data = it.getParcelable("KEY_DATA")
            } catch (e: Exception) {
                e.safeLog()
            }
        }
        requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back)
            .setMarginTop(App.heightStatusBar)
    }

    override fun initView() {
        viewModel.activity = lifecycleActivity
        requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                lifecycleActivity.checkLastStackAndFinish()
            }
        })

        requireView().findViewById<RoundTextView>(com.ralvario.selfcare.R.id.btn_done).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Done returns to the main screen (HomeActivity reads no done or topup flag). Back only
                // checks the back stack.
                lifecycleActivity.openMain()
            }
        })

        // The purchase screen fills transactionId only after a successful payment; a model whose
        // id is null gets no text in that field.
        data?.let { data ->
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_account_number).text = data.accountNumber
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_account_name).text = data.accountName
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_transaction_id).text = data.transactionId
        }

    }

}
