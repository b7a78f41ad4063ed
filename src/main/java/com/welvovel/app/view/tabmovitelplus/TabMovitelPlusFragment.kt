/*
 * Shows a tab with a user header (name, phone, level, points), a vertical list of sections and
 * three shortcut rows that each open a full-screen page. initData must run before initView,
 * because initView hands the view model the activity and this fragment as navigator and then
 * starts loading. The view model reports back through the navigator callbacks, which fill the list
 * and header and switch the status view. Taps inside list items come back through the adapter
 * listener.
 */
package com.welvovel.app.view.tabmovitelplus

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.base.AloneFragmentActivity
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.helper.DeepLinkHelper
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.TabMovitelPlusAdapterListener
import com.welvovel.app.listener.TabMovitelPlusNavigator
import com.welvovel.app.model.BannerModel
import com.welvovel.app.model.MusicBanner
import com.welvovel.app.model.TabMovitelPlusModel
import com.welvovel.app.utils.changeStatusBar
import com.welvovel.app.view.tabmovitelplus.adapter.TabMovitelPlusAdapter
import com.welvovel.app.view.tabmovitelplus.function.GetGiftsFragment
import com.welvovel.app.view.tabmovitelplus.function.IntroduceMovitelPlusFragment
import com.welvovel.app.view.tabmovitelplus.function.ViewPointsFragment
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.recycler.LinearItemDecoration
import com.ralvario.bradavio.R
import kotlinx.android.synthetic.main.fragment_tab_movitel_plus.*
import java.util.ArrayList

class TabMovitelPlusFragment  : BaseFragment(), TabMovitelPlusNavigator,
    TabMovitelPlusAdapterListener{

    companion object {
        /**
         * Arguments are set only when a bundle is passed, so a null bundle leaves them unset.
         */
        fun newInstance(bundle: Bundle? = null): TabMovitelPlusFragment {
            return TabMovitelPlusFragment().apply { if (bundle != null) arguments = bundle }
        }
    }

    private lateinit var adapter: TabMovitelPlusAdapter
    val TAG_ = "TabMovitelPlusFragment"

    private lateinit var viewModel: TabMovitelPlusViewModel
    override fun getLayoutId() = R.layout.fragment_tab_movitel_plus

    override fun initData() {
        // The provider is scoped to this fragment, so the same view model instance is returned for
        // as long as the fragment's view model store lives.
        viewModel = ViewModelProvider(this).get(TabMovitelPlusViewModel::class.java)
    }

    override fun initView() {
        changeStatusBar(lifecycleActivity,true,R.color.status_bar)
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
        // Pull-to-refresh is handled by the view model's listener, and the spinner is turned off
        // later through autoOffWipeRefresh.
        this.swipe_refresh!!.setOnRefreshListener(viewModel.onRefreshListener)
        this.multi_status_view.setOnRetryClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                retryLoadData()
            }
        })
        adapter = TabMovitelPlusAdapter()
        adapter.activity = this.lifecycleActivity
        adapter.listener = this
        // Stable ids must be set before the adapter is attached below, because RecyclerView
        // refuses the change once the adapter has observers.
        adapter.setHasStableIds(true)
        recycler_view!!.isNestedScrollingEnabled = false
        recycler_view!!.setHasFixedSize(false)
        recycler_view!!.layoutManager = CustomLinearLayoutManager(lifecycleActivity, RecyclerView.VERTICAL, false)
        recycler_view!!.itemAnimator = DefaultItemAnimator()
        // Decorations accumulate on a RecyclerView, so the guard keeps a second divider from being
        // added if initView runs again on the same view.
        if (recycler_view!!.itemDecorationCount <= 0) {
            recycler_view!!.addItemDecoration(LinearItemDecoration(
                this.lifecycleActivity, R.drawable.divider_vert, false))
        }
        recycler_view!!.adapter = adapter
        adapter.notifyDataSetChanged()
        // Loading starts after the adapter exists, so onUpdateItem reached from this load finds it
        // initialized.
        viewModel.loadData()
        funcController()
    }

    fun autoFetchData() {

    }

    fun funcController() {
        // All three rows override isCheckLogin to true and differ only in which fragment class
        // they launch.
        this.ln_func_introduce.setOnClickListener(object : OnSingleClickListener() {
            override val isCheckLogin: Boolean
                get() = true
            override fun onSingleClick(view: View) {
                AloneFragmentActivity.with(lifecycleActivity!!)
                    .setFullScreen(true)
                    .start(IntroduceMovitelPlusFragment::class.java)
            }
        })

        this.ln_func_viewpoints.setOnClickListener(object : OnSingleClickListener() {
            override val isCheckLogin: Boolean
                get() = true
            override fun onSingleClick(view: View) {
                AloneFragmentActivity.with(lifecycleActivity!!)
                    .setFullScreen(true)
                    .start(ViewPointsFragment::class.java)
            }
        })

        this.ln_func_getgifts.setOnClickListener(object : OnSingleClickListener() {
            override val isCheckLogin: Boolean
                get() = true
            override fun onSingleClick(view: View) {
                AloneFragmentActivity.with(lifecycleActivity!!)
                    .setFullScreen(true)
                    .start(GetGiftsFragment::class.java)
            }
        })
    }

    override fun onUpdateItem(items: ArrayList<TabMovitelPlusModel>) {
        adapter.updateItems(items)
    }

    override fun onLoadUserInfo(name: String, phone: String, level: String, point: String) {
        this.tv_user_name.text = name
        this.tv_phone_number.text = phone
        this.tv_member_level.text = level
        this.tv_member_point.text = point
    }

    override fun loadBegin() {
    }

    override fun loadError() {
        // Content already on screen is kept after a failed load, and the error or no-network view
        // appears only when the list is empty or the adapter was never created.
        if (::adapter.isInitialized && adapter.itemCount > 0){
            multi_status_view.showContent()
        } else {
            multi_status_view.showErrorOrNoNetwork()
        }
    }

    override fun loadFinished() {
        // This is the same check as in loadError, but an empty list shows the empty state instead
        // of an error.
        if (::adapter.isInitialized && adapter.itemCount > 0){
            multi_status_view.showContent()
        } else {
            multi_status_view.showEmpty()
        }
    }

    override fun loadEmpty() {
    }

    override fun retryLoadData() {
        // loadBegin has an empty body, so a retry simply reloads the data.
        loadBegin()
        viewModel.loadData()
    }

    override fun autoOffWipeRefresh() {
        // The ?. call and the inner null check cover the view being gone when the call arrives or
        // when the 800 ms delay ends.
        this.swipe_refresh?.postDelayed({
            if(swipe_refresh != null) {
                swipe_refresh!!.isRefreshing = false
            }
        }, 800)
    }

    override fun onClickBannerItem(view: View, position: Int, model: BannerModel?) {
        // A null model passes a null link on to openSchemaLink.
        DeepLinkHelper.openSchemaLink(lifecycleActivity, model?.getDeepLink())
    }

    override fun onClickBannerMusic(view: View, position: Int, model: MusicBanner) {
        super.onClickBannerMusic(view, position, model)
    }
}
