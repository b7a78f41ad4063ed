/*
 * Builds a menu screen for fixed broadband: initData obtains the view model and moves the back
 * button below the status bar, then initView links the view model back to this fragment, sets up
 * the banner, attaches click handlers and starts loading. Six menu rows each open their own
 * fragment in a standalone activity. The banner reports clicks and load results back here, and the
 * result decides whether the banner box is shown or hidden. initView relies on initData having run
 * first, because it reads the lateinit viewModel.
 */
package com.welvovel.app.view.fixedbroadband

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.App
import com.welvovel.app.base.AloneFragmentActivity
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.helper.DeepLinkHelper
import com.welvovel.app.listener.FixedBroadbandNavigator
import com.welvovel.app.listener.OnClickBannerListener
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.BannerModel
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.gone
import com.welvovel.app.utils.setMarginTop
import com.welvovel.app.utils.setupBanner
import com.welvovel.app.utils.visible
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.ralvario.bradavio.R
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView
import java.util.ArrayList

class FixedBroadbandFragment : BaseFragment(), FixedBroadbandNavigator, OnClickBannerListener {

    /**
     * Stays null when the layout has no banner_view, and every later use goes through ?. so banner
     * work is skipped then.
     */
    private var bannerView: BannerViewPager<Any>? = null

    /**
     * Assigned in initData; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: FixedBroadbandViewModel

    private val layoutId = R.layout.fragment_fixed_broadband


    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        // Scoped to this fragment, so the same instance is returned while the fragment's
        // ViewModelStore lives.
        viewModel = ViewModelProvider(this)[FixedBroadbandViewModel::class.java]
        val btnBack = requireView().findViewById<AppCompatImageView>(R.id.btn_back)
        // Adds the status bar height as top margin so the button is not drawn under the status
        // bar.
        btnBack.setMarginTop(App.heightStatusBar)
    }

    override fun initView() {
        viewModel.setActivity(lifecycleActivity)
        // Lets the view model call this fragment's FixedBroadbandNavigator methods.
        viewModel.navigator = this

        requireView().findViewById<AppCompatImageView>(R.id.btn_back).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                checkLastStackAndFinish(lifecycleActivity)
            }
        })
        // Assigned only when the layout contains the banner, leaving bannerView null otherwise.
        if (view!!.findViewById<BannerViewPager<Any>>(R.id.banner_view) != null) {
            bannerView = view!!.findViewById<BannerViewPager<Any>>(R.id.banner_view)
        }
        bannerView?.let {
            // Passing this fragment as listener routes item clicks to onClickBannerItem and load
            // results to onLoadBannerCompleted.
            it.setupBanner(
                indicatorView = requireView().findViewById<IndicatorView>(R.id.indicator_view),
                activity = lifecycleActivity,
                listener = this
            )
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.btn_account_manager).setOnClickListener(object : OnSingleClickListener() {

            // Each menu row sets isCheckNetwork to true; the rows differ only in the fragment
            // class they open.
            override val isCheckNetwork: Boolean = true

            override fun onSingleClick(view: View) {
                // lifecycleActivity!! throws NullPointerException if the fragment has no activity
                // at click time.
                AloneFragmentActivity
                    .with(lifecycleActivity!!)
                    .start(AccountManagerFragment::class.java)
            }
        })

        requireView().findViewById<LinearLayoutCompat>(R.id.btn_view_info).setOnClickListener(object : OnSingleClickListener() {

            override val isCheckNetwork: Boolean = true

            override fun onSingleClick(view: View) {
                AloneFragmentActivity
                    .with(lifecycleActivity!!)
                    .start(AccountInfoFragment::class.java)
            }
        })

        requireView().findViewById<LinearLayoutCompat>(R.id.btn_history).setOnClickListener(object : OnSingleClickListener() {

            override val isCheckNetwork: Boolean = true

            override fun onSingleClick(view: View) {
                AloneFragmentActivity
                    .with(lifecycleActivity!!)
                    .start(HistoryFragment::class.java)
            }
        })

        requireView().findViewById<LinearLayoutCompat>(R.id.btn_payment).setOnClickListener(object : OnSingleClickListener() {

            override val isCheckNetwork: Boolean = true

            override fun onSingleClick(view: View) {
                AloneFragmentActivity
                    .with(lifecycleActivity!!)
                    .start(PaymentFragment::class.java)
            }
        })

        requireView().findViewById<LinearLayoutCompat>(R.id.btn_complain).setOnClickListener(object : OnSingleClickListener() {

            override val isCheckNetwork: Boolean = true

            override fun onSingleClick(view: View) {
                AloneFragmentActivity
                    .with(lifecycleActivity!!)
                    .start(ComplaintFragment::class.java)
            }
        })

        requireView().findViewById<LinearLayoutCompat>(R.id.btn_new_request).setOnClickListener(object : OnSingleClickListener() {

            override val isCheckNetwork: Boolean = true

            override fun onSingleClick(view: View) {
                AloneFragmentActivity
                    .with(lifecycleActivity!!)
                    .start(NewRequestFragment::class.java)
            }
        })

        // Called after the navigator and banner listener are set, so results from loading have
        // somewhere to go.
        viewModel.loadData()

        // Touches on the scroll view hide the soft keyboard.
        KeyboardUtils.hideKeyboardWhenTouch(
            requireView().findViewById<NestedScrollView>(R.id.scroll_view),
            lifecycleActivity
        )
    }

    override fun onClickBannerItem(view: View, position: Int, model: BannerModel?) {
        // A null model passes a null deep link on; the last argument is always false here.
        DeepLinkHelper.openSchemaLink(lifecycleActivity, model?.deepLink, false)
    }

    override fun onLoadBannerCompleted(isSuccess: Boolean, items: ArrayList<BannerModel>) {
        // isSuccess is not read; only the list decides. A failed load with an empty list hides the
        // box, while a non-empty list is shown even if isSuccess is false.
        if (CollectionUtils.isNotEmpty(items)) {
            requireView().findViewById<ConstraintLayout>(R.id.item_box_banner)?.visible()
            // When bannerView is null the box is still made visible, but no items are loaded into
            // it.
            bannerView?.refreshData(items)
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.item_box_banner)?.gone()
        }
    }
}
