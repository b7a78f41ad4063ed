/*
 * Shows the result of a top-up from a parcelled TopupResultModel: the recipient, its label, the
 * product code and the transaction id. initData reads the argument and moves the back button below
 * the status bar, and initView wires the buttons and fills the fields. The back and done buttons
 * take the same action, checkLastStackAndFinish.
 */
package com.welvovel.app.view.product

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.TopupResultModel
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.setMarginTop
import com.welvovel.widgets.roundview.RoundTextView
import com.ralvario.bradavio.R

class ProductResultFragment : BaseFragment() {
    private var data: TopupResultModel? = null
    /**
     * Only given the activity in initView. Unlike the detail screen, it gets no navigator.
     */
    private lateinit var viewModel: ProductResultViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_result
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(ProductResultViewModel::class.java)
        arguments?.run {
            try {
                // A failing read is only logged and leaves data null.
                data = getParcelable("KEY_DATA")
            } catch (ex: Exception) {
                ex.safeLog()
            }
        }
        // requireView here means initData needs the fragment's view to already exist.
        val btn_back = requireView().findViewById<AppCompatImageView>(R.id.btn_back)
        btn_back.setMarginTop(App.heightStatusBar)
    }

    override fun initView() {
        viewModel.setActivity(activity)
        val btn_back = requireView().findViewById<AppCompatImageView>(R.id.btn_back)
        btn_back.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                activity.checkLastStackAndFinish()
            }
        })

        val btn_done = requireView().findViewById<RoundTextView>(R.id.btn_done)
        btn_done.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                activity.checkLastStackAndFinish()
            }
        })

        // With no result, every field keeps its layout contents.
        data?.let { result ->
            requireView().findViewById<AppCompatTextView>(R.id.tv_account_number).text =
                if (result.familyName.isNullOrEmpty()) {
                    result.accountNumber
                } else {
                    result.familyName
                }

            requireView().findViewById<AppCompatTextView>(R.id.label_account_number).text =
                getString(
                    if (result.familyName.isNullOrEmpty()) {
                        R.string.label_account_number
                    } else {
                        R.string.family_group
                    }
                )
            // The product code fills the amount field.
            requireView().findViewById<AppCompatTextView>(R.id.tv_amount).setText(result.productCode)
            requireView().findViewById<AppCompatTextView>(R.id.tv_transaction_id).setText(result.transactionId)
        }
    }

}
