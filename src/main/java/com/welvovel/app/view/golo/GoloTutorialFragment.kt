/*
 * Shows a tutorial screen whose HTML content comes from TutorialViewModel, with this fragment
 * registered as that model's navigator. The navigator callbacks loadBegin, loadError and
 * loadFinished switch between the loading overlay, an error or no-network layout, and the content.
 * onUpdateItem puts the HTML into the web view. Both the retry tap and retryLoadData rerun
 * loadData. The view model is created in initData and must exist before initView, which hands it
 * the activity and navigator and then starts the load.
 */
package com.welvovel.app.view.golo

import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.listener.GoloTutorialNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.gone
import com.welvovel.app.utils.invisible
import com.welvovel.app.utils.visible
import com.welvovel.widgets.MultipleStatusView
import com.blankj.utilcode.util.NetworkUtils
import com.ralvario.bradavio.R

class GoloTutorialFragment : BaseFragment(), GoloTutorialNavigator {

    /**
     * Lateinit, so any read before initData assigns it throws.
     */
    private lateinit var viewModel: TutorialViewModel

    override fun getLayoutId() = R.layout.fragment_golo_tutorial

    override fun initData() {
        viewModel = ViewModelProvider(this)[TutorialViewModel::class.java]
    }

    override fun initView() {
        // Activity and navigator are set before loadData below, so they are already in place when
        // the load starts.
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)

        view?.findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back)?.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                checkLastStackAndFinish(lifecycleActivity)
            }
        })

        view?.findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view)?.setOnRetryClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                retryLoadData()
            }
        })

        viewModel.loadData()
        view?.findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.iv_super_golo)?.let { ImageLoader.loadResource(it, R.drawable.ic_bg_golo) }
    }

    override fun loadBegin() {
        view?.findViewById<RelativeLayout>(com.ralvario.selfcare.R.id.loading_view)?.visible()
        view?.findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.iv_logo_top)?.invisible()
    }

    override fun loadError() {
        view?.findViewById<RelativeLayout>(com.ralvario.selfcare.R.id.loading_view)?.gone()
        view?.findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.iv_logo_top)?.invisible()
        // Connectivity picks the layout: a connected device shows the generic error layout, and a
        // disconnected one shows the no-network layout.
        if (NetworkUtils.isConnected()) {
            view?.findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view)?.showError(R.layout.layout_error_view_golo)
        } else {
            view?.findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view)?.showNoNetwork(R.layout.layout_no_network_view_golo)
        }
    }

    override fun loadFinished() {
        view?.findViewById<RelativeLayout>(com.ralvario.selfcare.R.id.loading_view)?.gone()
        view?.findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.iv_logo_top)?.visible()
        view?.findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view)?.showContent()
    }

    override fun retryLoadData() {
        viewModel.loadData()
    }

    override fun onUpdateItem(content: String?) {
        // Nothing is drawn unless isCanShowDialog returns true. The web view is given a
        // transparent background, and null or empty content loads as an empty page with no base
        // URL.
        if (isCanShowDialog()) {
            view?.findViewById<WebView>(com.ralvario.selfcare.R.id.web_view)?.setBackgroundColor(ContextCompat.getColor(App.instance, android.R.color.transparent))
            view?.findViewById<WebView>(com.ralvario.selfcare.R.id.web_view)?.loadDataWithBaseURL(null, if (!content.isNullOrEmpty()) content else "", "text/html", "UTF-8", null)
        }
    }

}
