/*
 * Shows the view-points layout with a back button that finishes the hosting activity. initData
 * creates HistoryMovitelPlusViewModel and gives it the activity and this fragment as navigator, in
 * the same order as GetGiftsFragment.
 */
package com.welvovel.app.view.tabmovitelplus.function

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider

import com.welvovel.app.base.BaseFragment
import com.ralvario.selfcare.R

class HistoryMovitelPlusFragment : BaseFragment() {
    private lateinit var viewModel: HistoryMovitelPlusViewModel

    /**
     * The layout comes from the bradavio R, while view ids below use the imported selfcare R.
     */
    override fun getLayoutId(): Int = com.ralvario.bradavio.R.layout.fragment_view_points

    override fun initData() {
        viewModel = ViewModelProvider(this).get(HistoryMovitelPlusViewModel::class.java)
        viewModel.activity = lifecycleActivity
        viewModel.setNavigator(this)
    }

    override fun initView() {
        requireView().findViewById<AppCompatImageView>(R.id.btn_back).setOnClickListener {
            requireActivity().finish()
        }
    }
}
