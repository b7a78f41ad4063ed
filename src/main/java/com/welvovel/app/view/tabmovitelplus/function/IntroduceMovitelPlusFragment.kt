/*
 * Shows a static introduction screen whose only action is a back button that finishes the hosting
 * activity. initData creates the view model and gives it the activity and this fragment.
 */
package com.welvovel.app.view.tabmovitelplus.function

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider

import com.welvovel.app.base.BaseFragment
import com.ralvario.selfcare.R

class IntroduceMovitelPlusFragment : BaseFragment() {

    private lateinit var viewModel: IntroduceMovitelPlusViewModel

    override fun getLayoutId(): Int {
        // The layout comes from the com.ralvario.bradavio R class, while the view ids below use
        // the imported com.ralvario.selfcare R.
        return com.ralvario.bradavio.R.layout.fragment_introduce_movitel_plus
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(IntroduceMovitelPlusViewModel::class.java)
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
    }

    override fun initView() {
        view!!.findViewById<AppCompatImageView>(R.id.btn_back).setOnClickListener {
            requireActivity().finish()
        }
    }

}
