/*
 * Shows the fragment_link layout with a back button that calls checkLastStackAndFinish on the
 * hosting activity. initData creates the LinkViewModel, and initView then hands that model the
 * activity and this fragment as navigator, so initView relies on initData having run first.
 */
package com.welvovel.app.view.link

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.utils.checkLastStackAndFinish
import com.ralvario.bradavio.R

class LinkFragment : BaseFragment() {

    /**
     * lateinit, so reading it in initView before initData has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: LinkViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_link
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(LinkViewModel::class.java)
    }

    override fun initView() {
        viewModel.activity = getLifecycleActivity()
        viewModel.setNavigator(this)

        // The double-bang throws NullPointerException if the fragment has no view at this point.
        view!!.findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    getLifecycleActivity().checkLastStackAndFinish()
                }
            })
    }
}
