/*
 * Shows a FAQ screen whose only wiring is a back button that calls checkLastStackAndFinish on the
 * host activity. The view model is created in initData and attached to the activity and navigator
 * in initView, so it must exist before initView runs.
 */
package com.welvovel.app.view.faq

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider

import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.utils.checkLastStackAndFinish
import com.ralvario.bradavio.R

class FAQFragment : BaseFragment() {
    private lateinit var viewModel: FAQViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_faq
    }

    override fun initData() {
        viewModel = ViewModelProvider(this)[FAQViewModel::class.java]
    }

    override fun initView() {
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
        // OnSingleClickListener is used here, as on the other screens, so that clicks go through
        // onSingleClick instead of a plain onClick.
        requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    lifecycleActivity.checkLastStackAndFinish()
                }
            })
    }
}
