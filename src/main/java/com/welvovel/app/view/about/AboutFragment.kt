/*
 * Builds the about screen: a back button, user-guide and terms-of-use links opened in a web view,
 * a store update button and a version line. initData creates the view model, and initView hands it
 * the activity and this fragment as navigator before wiring the listeners, so initData has to run
 * first. Whether the update button and its message appear depends only on the update flag in
 * ConfigBusiness.
 */
package com.welvovel.app.view.about

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.openGoogleStore
import com.welvovel.app.utils.openWebView
import com.welvovel.widgets.roundview.RoundTextView
import com.ralvario.bradavio.R
import com.ralvario.selfcare.R as SelfcareR

class AboutFragment : BaseFragment() {

    /**
     * Set in initData; reading it before then throws, since it is lateinit.
     */
    private lateinit var viewModel: AboutViewModel
    override fun getLayoutId() = R.layout.fragment_about

    override fun initData() {
        viewModel = ViewModelProvider(this@AboutFragment).get(AboutViewModel::class.java)

    }

    override fun initView() {
        viewModel.activity = lifecycleActivity
        viewModel.navigator = this

        requireView().findViewById<AppCompatImageView>(SelfcareR.id.btn_back)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    // Back goes through checkLastStackAndFinish with the hosting activity rather
                    // than a plain pop.
                    checkLastStackAndFinish(lifecycleActivity)
                }
            })

        requireView().findViewById<AppCompatTextView>(SelfcareR.id.label_user_guide)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    // The URL is read from ConfigBusiness at tap time, so a change after the
                    // screen opens is picked up on the next tap.
                    lifecycleActivity.openWebView(
                        ConfigBusiness.getInstance().linkUserGuide,
                        requireContext().getString(R.string.user_guide))
                }
            })

        requireView().findViewById<AppCompatTextView>(SelfcareR.id.label_terms_of_use)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    lifecycleActivity.openWebView(
                        ConfigBusiness.getInstance().linkTermsOfUse,
                        requireContext().getString(R.string.terms_of_use))
                }
            })

        requireView().findViewById<RoundTextView>(SelfcareR.id.btn_update)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    // The store page opened is the one for this fixed package id.
                    openGoogleStore(lifecycleActivity, "com.ralvario.selfcare")
                }
            })
        // The version text is a fixed string, not read from package info, so it does not follow
        // the installed build.
        requireView().findViewById<AppCompatTextView>(SelfcareR.id.tv_version_name).text = "2.0.45 - 146"

        // When true, newestVersion is shown through the format string and the button appears;
        // otherwise GONE removes the button from layout entirely.
        if (ConfigBusiness.getInstance().isMustUpdate) {
            requireView().findViewById<AppCompatTextView>(SelfcareR.id.tv_desc).text =
                requireContext().getString(R.string.msg_new_version_application_2,
                    ConfigBusiness.getInstance().newestVersion)
            requireView().findViewById<RoundTextView>(SelfcareR.id.btn_update).visibility = View.VISIBLE
        } else {
            requireView().findViewById<AppCompatTextView>(SelfcareR.id.tv_desc).setText(R.string.label_latest_version)
            requireView().findViewById<RoundTextView>(SelfcareR.id.btn_update).visibility = View.GONE
        }
    }
}
