/*
 * Shows the user's Golo rank result, loaded through ResultViewModel. initView wires the view model
 * and starts the first load, and the retry action on the status view runs the same load again.
 * loadBegin, loadError and loadFinished switch between a loading overlay, an error or no-network
 * view and the content. onUpdateItem fills in the rank text.
 */
package com.welvovel.app.view.golo

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.listener.GoloResultNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.RankGoloModel
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.gone
import com.welvovel.app.utils.invisible
import com.welvovel.app.utils.visible
import com.welvovel.widgets.MultipleStatusView
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.NetworkUtils
import com.ralvario.bradavio.R

class GoloResultFragment : BaseFragment(), GoloResultNavigator {
    private lateinit var viewModel: ResultViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_golo_result
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(ResultViewModel::class.java)
    }

    /**
     * setActivity and setNavigator are called before loadData is started below, so the first load
     * already has both.
     */
    override fun initView() {
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
        findViewById<AppCompatImageView>(R.id.btn_back).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                lifecycleActivity.checkLastStackAndFinish()
            }
        })
        findViewById<MultipleStatusView>(R.id.multi_status_view).setOnRetryClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                retryLoadData()
            }
        })
        viewModel.loadData()
        ImageLoader.loadResource(findViewById<AppCompatImageView>(R.id.iv_super_golo), R.drawable.ic_bg_golo)
    }

    /**
     * The top logo is made invisible rather than gone, so it keeps its place in the layout while
     * loading.
     */
    override fun loadBegin() {
        findViewById<RelativeLayout>(R.id.loading_view).visible()
        findViewById<AppCompatImageView>(R.id.iv_logo_top).invisible()
    }

    override fun loadError() {
        findViewById<RelativeLayout>(R.id.loading_view).gone()
        findViewById<AppCompatImageView>(R.id.iv_logo_top).invisible()
        // Connectivity is checked at the moment of failure. When connected, layout_error_view_golo
        // is shown; otherwise layout_no_network_view_golo is shown.
        if (NetworkUtils.isConnected()) {
            findViewById<MultipleStatusView>(R.id.multi_status_view).showError(R.layout.layout_error_view_golo)
        } else {
            findViewById<MultipleStatusView>(R.id.multi_status_view).showNoNetwork(R.layout.layout_no_network_view_golo)
        }
    }

    override fun loadFinished() {
        findViewById<RelativeLayout>(R.id.loading_view).gone()
        findViewById<AppCompatImageView>(R.id.iv_logo_top).visible()
        findViewById<MultipleStatusView>(R.id.multi_status_view).showContent()
    }

    override fun retryLoadData() {
        viewModel.loadData()
    }

    /**
     * A null model leaves the previous text in place. The three values fill rank_info_golo in the
     * order msisdn, score, rank. The result is passed through htmlDecode so that markup in the
     * string resource is rendered.
     */
    override fun onUpdateItem(model: RankGoloModel?) {
        model?.let {
            findViewById<AppCompatTextView>(R.id.tv_rank_info).text = EncodeUtils.htmlDecode(
                requireContext().getString(
                    R.string.rank_info_golo, it.msisdn, it.score, it.rank
                )
            )
        }
    }
}
