/*
 * Shows a static contact-us screen with a back button. initData creates the view model before
 * initView hands it the host activity and this fragment as navigator.
 */
package com.welvovel.app.view.contactus

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.utils.checkLastStackAndFinish
import com.ralvario.bradavio.R

class ContactUsFragment : BaseFragment() {
    private lateinit var viewModel: ContactUsViewModel

    private val layoutId = R.layout.fragment_contact_us

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        viewModel = ViewModelProvider(this)[ContactUsViewModel::class.java]
    }

    override fun initView() {
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
        // OnSingleClickListener wraps the back tap, which calls checkLastStackAndFinish on the
        // host activity.
        requireView().findViewById<AppCompatImageView>(R.id.btn_back).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                checkLastStackAndFinish(lifecycleActivity)
            }
        })
        // The description text is set from a string resource each time the view is set up.
        requireView().findViewById<AppCompatTextView>(R.id.tv_desc).setText(R.string.content_contact_us)
    }
}
