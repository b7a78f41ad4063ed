package com.welvovel.app.view.tabpromotions.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.helper.DeepLinkHelper
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.TabSelfcareAdapterListener
import com.welvovel.app.listener.TabSelfcareListener
import com.welvovel.app.model.BannerModel
import com.welvovel.app.model.ProductModel
import com.welvovel.app.model.TabSelfcareModel
import com.welvovel.app.network.api.response.HomeProductModel
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.changeStatusBar
import com.welvovel.app.utils.openBuyProduct
import com.welvovel.app.utils.openCategory
import com.welvovel.app.utils.openProductDetail
import com.welvovel.app.utils.openSearch
import com.welvovel.app.utils.setMarginTop
import com.welvovel.app.view.home.HomeActivity
import com.welvovel.app.view.tabpromotions.adapter.FamilyGroupItem
import com.welvovel.app.view.tabpromotions.adapter.TabPromotionsAdapter
import com.welvovel.app.view.tabpromotions.viewmodel.TabPromotionsViewModel
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.recycler.LinearItemDecoration
import com.ralvario.bradavio.R
import kotlinx.android.synthetic.main.fragment_tab_promotions.*

class TabPromotionsFragment : BaseFragment(), TabSelfcareListener, TabSelfcareAdapterListener {

    private val TAG_ = "TabPromotionsFragment"
    private lateinit var viewModel: TabPromotionsViewModel
    private val layoutId = R.layout.fragment_tab_promotions
    private var adapter: TabPromotionsAdapter? = null

    companion object {
        fun newInstance(bundle: Bundle? = null): TabPromotionsFragment {
            val fragment = TabPromotionsFragment()
            bundle?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(TabPromotionsViewModel::class.java)
        layout_action_bar.setMarginTop(App.heightStatusBar)
    }

    override fun initView() {
        changeStatusBar(lifecycleActivity, true, R.color.status_bar)

        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
        btn_menu.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                val activity = lifecycleActivity
                if (activity is HomeActivity) {
                    activity.openMenu()
                }
            }
        })
        multi_status_view.setOnRetryClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                retryLoadData()
            }
        })
        layout_input_search.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                openSearch(lifecycleActivity)
            }
        })
        edit_input.isFocusable = false
        edit_input.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                openSearch(lifecycleActivity)
            }
        })
        swipe_refresh.setOnRefreshListener(viewModel.getOnRefreshListener())
        adapter = TabPromotionsAdapter(requireContext()).also {
            it.activity = lifecycleActivity
            it.listener = this
            it.setHasStableIds(true)
        }

        recycler_view.isNestedScrollingEnabled = false
        recycler_view.setHasFixedSize(false)
        recycler_view.layoutManager = CustomLinearLayoutManager(lifecycleActivity, LinearLayoutManager.VERTICAL, false)
        recycler_view.itemAnimator = DefaultItemAnimator()
        if (recycler_view.itemDecorationCount <= 0) {
            recycler_view.addItemDecoration(LinearItemDecoration(lifecycleActivity, R.drawable.divider_vert, false))
        }
        recycler_view.adapter = adapter
        adapter?.notifyDataSetChanged()
        loadBegin()
        viewModel.loadData()

        updateBudgeMenu()
    }

    override fun onUpdateItem(items: ArrayList<TabSelfcareModel>) {
        adapter?.updateItems(items)
    }

    override fun onApiDetailSuccess(items: ProductModel?, type: Int) {
        Log.e("dsfdsfsdf", "fdgfdgfdgdfgfd")
    }

    override fun onApiSuccess(items: List<HomeProductModel>?) {

    }

    override fun onApiPackageSuccess(items: HomeProductModel?, index: Int) {

    }

    override fun onApiPackageInsuccess() {

    }

    override fun onApiParentSuccess(items: List<HomeProductModel>?) {

    }

    override fun onClickItemParent(pos: Int) {

    }

    override fun loadBegin() {
        multi_status_view.showLoading()
    }

    override fun loadEmpty() {
        multi_status_view.showContent()
    }

    override fun loadError() {
        var hasData = false
        adapter?.let {
            if (it.itemCount > 0) {
                hasData = true
            }
        }
        if (hasData) {
            multi_status_view.showContent()
        } else {
            multi_status_view.showErrorOrNoNetwork()
        }
    }

    override fun loadFinished() {
        var hasData = false
        adapter?.let {
            if (it.itemCount > 0) {
                hasData = true
            }
        }
        if (hasData) {
            multi_status_view.showContent()
        } else {
            multi_status_view.showEmpty()
        }
    }

    override fun retryLoadData() {
        loadBegin()
        viewModel.loadData()
    }

    override fun autoOffWipeRefresh() {
        if (swipe_refresh != null) {
            swipe_refresh.postDelayed({
                if (swipe_refresh != null) {
                    swipe_refresh.isRefreshing = false
                }
            }, 800)
        }
    }

    override fun onClickProductItem(model: ProductModel?) {
        this.lifecycleActivity.openProductDetail(model)
    }

    override fun onClickBuyProductItem(model: ProductModel?) {
        this.lifecycleActivity.openBuyProduct(model)
    }

    override fun onClickViewAll(model: TabSelfcareModel) {
        this.lifecycleActivity.openCategory(
            5,
            model.title,
            model
        )
    }

    override fun onClickBannerItem(view: View, position: Int, model: BannerModel?) {
        DeepLinkHelper.openSchemaLink(lifecycleActivity, model?.deepLink)
    }

    override fun onResume() {
        super.onResume()
        updateBudgeMenu()
    }

    fun updateBudgeMenu() {
        if (HomeActivity.sumUnread > 0 && AccountBusiness.getInstance().isLogin) {
            tv_budge_menu.visibility = View.VISIBLE
            if (HomeActivity.sumUnread > 9) {
                tv_budge_menu.text = "9+"
            } else {
                tv_budge_menu.text = HomeActivity.sumUnread.toString()
            }
        } else {
            tv_budge_menu.visibility = View.GONE
        }
    }

    fun autoFetchData() {

    }

    override fun onApiGetGroupSuccess(data: List<FamilyGroupItem>) {

    }

    override fun onClickEditGroup(item: FamilyGroupItem) {

    }

    override fun onClickDeleteGroup(index: Int, name: String) {

    }

    override fun onClickCreateGroup() {

    }

}
