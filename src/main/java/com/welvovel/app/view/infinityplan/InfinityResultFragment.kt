/*
 * Shows the outcome of an infinity plan purchase. It reads a PurchaseInfinityPlanModel from the
 * arguments under KEY_DATA and fills the phone number, data, voice, SMS and transaction id fields.
 * initView depends on initData having run first, because viewModel is lateinit and set there. A
 * missing or unreadable argument leaves data null and those fields untouched.
 */
package com.welvovel.app.view.infinityplan

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.PurchaseInfinityPlanModel
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.openMain
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.setMarginTop
import com.welvovel.widgets.roundview.RoundTextView
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R
import android.view.View

class InfinityResultFragment: BaseFragment() {

    private val layoutId = R.layout.fragment_infinity_result
    private lateinit var viewModel:InfinityPlanViewModel

    /**
     * Stays null when there are no arguments or the parcel cannot be read.
     */
    private var data:PurchaseInfinityPlanModel?=null

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        // Scoped to this fragment, so it is a separate instance from any other screen's
        // InfinityPlanViewModel.
        viewModel = ViewModelProvider(this).get(InfinityPlanViewModel::class.java)
        arguments?.let {
            try {
                // A read failure is only logged, so initView then skips the labels.
                data = it.getParcelable("KEY_DATA")
            } catch (e:Exception){
                safeLog(e)
            }
        }
        val btmBack = requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back)
        // Pushes the back button below the status bar by its height.
        setMarginTop(btmBack, App.heightStatusBar)
    }

    override fun initView() {
        // Gives the ViewModel the host activity it uses for toasts.
        viewModel.activity = lifecycleActivity
        requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back).setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                checkLastStackAndFinish(lifecycleActivity)
            }
        })

        requireView().findViewById<RoundTextView>(com.ralvario.selfcare.R.id.btn_done).setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                lifecycleActivity.openMain(null, false, true, true)
            }
        })

        data?.let {
            // Falls back to msisdn when phoneNumber is null or empty.
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_phone_number).text =
                if(StringUtils.isNotEmpty(it.phoneNumber)) it.phoneNumber else it.msisdn

            // Each amount is passed as the format argument of its label resource.
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_data).text =
                requireContext().getString(R.string.label_history_data_2, it.data)
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_voice).text =
                requireContext().getString(R.string.label_history_voice_2, it.voice)
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_sms).text =
                requireContext().getString(R.string.label_history_sms_2, it.sms)

            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_transaction_id).text = it.requestId
        }
    }

}
