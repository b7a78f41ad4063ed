/*
 * Drives a promotions screen: a six-column grid of parent groups and, below it, one of two views.
 * When the current parent has sub-parents, it shows a pager of sub-parent pages with arrow buttons
 * and dot indicators; otherwise it shows a tabbed pager of service groups. The view model gets
 * this fragment as its navigator and reports back through the onApi* and load* callbacks. initView
 * starts the first load, onApiParentSuccess stores the parent list, and onApiPackageSuccess fills
 * one parent's content and calls setData, which rebuilds the grid and then updateParentGroup. Grid
 * taps reach onClickItemParent, which either requests that parent's content or redraws from data
 * already held, with currentPosition, tempPosition, firstIn and changeDot shared across all of
 * these callbacks.
 */
package com.welvovel.app.view.tabpromotions.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.helper.DeepLinkHelper
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.TabSelfcareAdapterListener
import com.welvovel.app.listener.TabSelfcareListener
import com.welvovel.app.model.BannerModel
import com.welvovel.app.model.MusicBanner
import com.welvovel.app.model.ProductModel
import com.welvovel.app.model.TabSelfcareModel
import com.welvovel.app.network.api.response.HomeProductModel
import com.welvovel.app.network.api.response.ServiceGroupsModel
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.changeStatusBar
import com.welvovel.app.utils.openBuyProduct
import com.welvovel.app.utils.openProductDetail
import com.welvovel.app.utils.openSearch
import com.welvovel.app.utils.setMarginTop
import com.welvovel.app.view.adapter.ViewPagerDetailAdapter
import com.welvovel.app.view.home.HomeActivity
import com.welvovel.app.view.tabpromotions.adapter.ChildGroupPagerAdapter
import com.welvovel.app.view.tabpromotions.adapter.FamilyGroupItem
import com.welvovel.app.view.tabpromotions.adapter.ParentGroupAdapter
import com.welvovel.app.view.tabpromotions.adapter.TabPromotionsUpgradeAdapter
import com.welvovel.app.view.tabpromotions.viewmodel.TabPromotionsUpgradeViewModel
import com.google.android.material.tabs.TabLayout
import com.ralvario.bradavio.R
import kotlinx.android.synthetic.main.fragment_tab_promotions_upgrade.*

class TabPromotionsUpgradeFragment : BaseFragment(), TabSelfcareListener,
    TabSelfcareAdapterListener {


    // Holds the sub-parent pages shown in vp_child_group. It is built on first use with
    // childFragmentManager, so the pages are nested in this fragment. updateParentGroup empties
    // and refills it on every redraw.
    private val parentAdapter: ViewPagerDetailAdapter by lazy {
        ViewPagerDetailAdapter(childFragmentManager)
    }
    private lateinit var viewModel: TabPromotionsUpgradeViewModel
    private var bannerAdapter: TabPromotionsUpgradeAdapter? = null
    private var listData: MutableList<HomeProductModel>? = null
    // Index in listData of the parent whose content is on screen. It changes only once content is
    // loaded or already held, unlike tempPosition.
    private var currentPosition = 0
    // Index of the parent last tapped or loaded, set even before its request succeeds;
    // retryLoadData reloads this one.
    private var tempPosition = 0
    // Position of the selected sub-parent tab, which the next and previous arrows step from.
    private var currentSubtabPosition = 0
    // Parent group whose content updateParentGroup draws.
    private var currentParrent: HomeProductModel? = null
    private var childAdapter: ChildGroupPagerAdapter? = null
    private var parentAdapterNew: ParentGroupAdapter? = null
    private val TAG_ = "TabPromotionsUpgradeFragment"

    override fun getLayoutId() = R.layout.fragment_tab_promotions_upgrade

    companion object {
        /**
         * Arguments are set only when a bundle is passed, so a null bundle leaves them unset.
         */
        fun newInstance(bundle: Bundle? = null): TabPromotionsUpgradeFragment {
            var fragment = TabPromotionsUpgradeFragment()
            bundle?.let {
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    override fun initData() {
        // initView calls into viewModel, so this must run before it.
        viewModel = ViewModelProvider(this).get(TabPromotionsUpgradeViewModel::class.java)
        // Pushes the action bar down by the status bar height.
        setMarginTop(
            layout_action_bar_upgrade,
            App.heightStatusBar
        )
        viewModel.packageDetailLiveData.observe(viewLifecycleOwner, Observer {

            // Type 1 is the code onClickProductItem sends and opens the detail screen. Any other
            // type, including a null result, opens the buy flow with whatever item is present.
            if (it?.type == 1) {
                openProductDetail(lifecycleActivity, it.item)
            } else
                openBuyProduct(lifecycleActivity, it?.item)

        })
    }

    // Reloads the parent list when the tab is chosen again, but does nothing before initView has
    // run once (firstIn is 0). Raising firstIn above 1 makes later loads keep itemMaxHeight and
    // skip adding another grid decoration.
    fun reSelect() {
        Log.e("565465", firstIn.toString())
        if (firstIn > 0) {
            firstIn++
            dotArrayList.clear()
            dots.removeAllViews()
            loadBegin()
            Log.e("122", "fgdfgdr")
            viewModel.loadParent()
        }
    }

    override fun initView() {
        changeStatusBar(lifecycleActivity, true, R.color.status_bar)
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
        btn_menu_upgrade.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (lifecycleActivity is HomeActivity) {
                    (lifecycleActivity as HomeActivity).openMenu()
                }
            }

        })
        multi_status_view_upgrade.setOnRetryClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                retryLoadData()
            }

        })

        layout_input_search_upgrade.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                openSearch(lifecycleActivity)
            }
        })
        // Not focusable, so a tap opens the search screen instead of the keyboard.
        edit_input_upgrade.setFocusable(false)
        edit_input_upgrade.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                openSearch(lifecycleActivity)
            }
        })
        loadBegin()
        viewModel.loadData()
        updateBudgeMenu()
        // Marks that first setup has happened; reSelect and the first-load checks in setData and
        // onApiParentSuccess read this counter.
        firstIn++
    }

    // Tallest parent-name height, measured on the first load and handed to ParentGroupAdapter.
    private var itemMaxHeight = 0
    // Rebuilds the parent grid for currentPosition, sizes it, then redraws the content below via
    // updateParentGroup. idx is the loaded position from onApiPackageSuccess, or null when
    // redrawing data already held.
    private fun setData(idx: Int?) {
        // Reset so that automatic tab selection during the rebuild leaves the dots alone; only the
        // arrow buttons set it back to 1.
        changeDot = 0
        currentParrent = listData?.get(currentPosition)
        parentAdapterNew = listData?.let { ParentGroupAdapter(it, currentPosition, requireContext(), itemMaxHeight) }
        parentAdapterNew!!.listener = this
        rv_banner.layoutManager =
            GridLayoutManager(context, 6)
        rv_banner.adapter = parentAdapterNew
        // RecyclerView keeps decorations across adapter swaps, so spacing is added once only: on
        // the first load of position 0.
        if (idx == 0 && firstIn <= 1) {
            val paddi = resources.getDimensionPixelSize(R.dimen.dimen_2dp)
            rv_banner.addItemDecoration(SpacingItemDecoration(paddi))

        }
        rv_banner.setHasFixedSize(false)
        // Rows are the item count divided by 6 and rounded up, limited to 6 when there is a
        // remainder. For example, 13 items give 13 / 6 + 1 = 3 rows, and 40 items give 7, cut to
        // 6. 42 items divide exactly and give 7.
        val totalRowNeeded: Int =
            if (listData!!.size % 6 == 0) {
                listData!!.size / 6
            } else {
                /*
                * if there is 1 left that means you need one
                *  more row to display that 1 data
                * */
                if (listData!!.size / 6 + 1 > 6) {
                    6
                } else {
                    listData!!.size / 6 + 1
                }
            }

        // Posted so it runs after the grid has laid out its first child. The height is that
        // child's height times the row count plus fixed padding, e.g. a 100 px item and 3 rows
        // give 300 + 12 + 2 × dimen_5dp + 20. With no child, only the padding remains.
        rv_banner.post {
            val vv = rv_banner.getChildAt(0)
            var hh = vv?.measuredHeight ?: 0
            var height =
                (hh * totalRowNeeded) + 12 + resources.getDimensionPixelSize(
                    R.dimen.dimen_5dp
                ) * 2 + 10 + 10
            val p = rv_banner.layoutParams
            p.height = height
            rv_banner.requestLayout()
        }

        updateParentGroup()

    }


    // Stores the parent list and makes its first entry current; nothing is drawn here, only after
    // the package callback.
    override fun onApiParentSuccess(items: MutableList<HomeProductModel>?) {
        listData = items
        currentParrent = items?.get(0)
        context?.let {
            if (items != null) {
                // Measured on the first load only; after reSelect the earlier value is kept.
                if (firstIn <= 1) {
                    itemMaxHeight = calculateMaxHeight(it, items)
                    Log.e("max", itemMaxHeight)
                }

            }
        }

    }

    // Gives the height of the tallest groupParentName as a single line. One off-screen TextView
    // with 8 px padding is measured with unspecified width and height, so the text never wraps.
    // Returns 0 for an empty list.
    private fun calculateMaxHeight(context: Context, items: List<HomeProductModel>): Int {
        val textView = TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(8, 8, 8, 8)
        }

        var maxHeight = 0
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        for (item in items) {
            textView.text = item.groupParentName
            textView.measure(widthMeasureSpec, heightMeasureSpec)
            val measuredHeight = textView.measuredHeight
            if (measuredHeight > maxHeight) {
                maxHeight = measuredHeight
            }
        }

        return maxHeight
    }

    // Same type mapping as the packageDetailLiveData observer: 1 opens detail, anything else the
    // buy flow.
    override fun onApiDetailSuccess(items: ProductModel?, type: Int) {
        if (type == 1) {
            openProductDetail(lifecycleActivity, items)
        } else
            openBuyProduct(lifecycleActivity, items)
    }

    override fun onApiPackageSuccess(items: HomeProductModel?, idx: Int) {
        // The loaded parent becomes both the pending and the shown one.
        tempPosition = idx
        currentPosition = idx
        // Null or empty lists are stored as empty lists. This lets updateParentGroup's isEmpty
        // checks show the empty state, and makes onClickItemParent request this parent again on
        // the next tap.
        listData?.get(idx)?.serviceSubGroupParents =
            if (!items?.serviceSubGroupParents.isNullOrEmpty()) items?.serviceSubGroupParents else emptyList()
        listData?.get(idx)?.serviceGroups =
            if (!items?.serviceGroups.isNullOrEmpty()) items?.serviceGroups else emptyList()

        setData(idx)
    }

    // On failure currentPosition still points at the parent on screen, so the grid selection moves
    // back to it.
    override fun onApiPackageInsuccess() {
        parentAdapterNew?.setCurrentPos(currentPosition)
    }

    override fun loadBegin() {
        multi_status_view_upgrade.showLoading()
    }

    override fun loadEmpty() {
        multi_status_view_upgrade.showContent()
    }

    override fun loadError() {
        multi_status_view_upgrade.showErrorOrNoNetwork()
    }

    override fun loadFinished() {
        multi_status_view_upgrade.showContent()
        updateParentGroup()
    }

    // Retries what failed: the parent list if none is held, otherwise the package at tempPosition,
    // the last one asked for.
    override fun retryLoadData() {
        loadBegin()
        if (listData.isNullOrEmpty()) {
            viewModel.loadParent()
        } else {
            val item = listData?.get(tempPosition)?.groupParentCode
            viewModel.loadPackage(item, tempPosition)
        }

    }

    override fun onClickProductItem(item: ProductModel?) {
        // Type 1 asks for the detail view; the answer arrives through packageDetailLiveData.
        item?.id?.let { viewModel.loadPackageDetail(it, 1) }
    }

    override fun onClickBuyProductItem(item: ProductModel?) {
        // Type 2 asks for the buy flow, answered the same way.
        item?.id?.let { viewModel.loadPackageDetail(it, 2) }
    }

    // Parents with no content yet (both lists null or empty) are fetched and drawn when
    // onApiPackageSuccess arrives. Parents already holding content are redrawn at once, and
    // tapping the parent already shown does nothing.
    override fun onClickItemParent(pos: Int) {
        tempPosition = pos

        if (listData?.get(pos)?.serviceGroups.isNullOrEmpty() && listData?.get(pos)?.serviceSubGroupParents.isNullOrEmpty()) {
            dotArrayList.clear()
            dots.removeAllViews()
            val item = listData?.get(pos)?.groupParentCode
            viewModel.loadPackage(item, pos, true)
        } else {
            if (currentPosition == pos) {
                return
            } else {
                dotArrayList.clear()
                dots.removeAllViews()
                currentPosition = pos
                setData(null)
            }

        }

    }

    override fun onClickCreateGroup() {
        Log.e("???", "main")
    }

    override fun onClickBannerItem(view: View, position: Int, item: BannerModel?) {
        DeepLinkHelper.openSchemaLink(lifecycleActivity, item?.deepLink)
    }

    override fun onClickBannerMusic(view: View, position: Int, item: MusicBanner?) {
        super.onClickBannerMusic(view, position, item)

    }

    override fun onResume() {
        super.onResume()
        // Badge is redrawn from HomeActivity.sumUnread on every resume as well as in initView.
        updateBudgeMenu()
    }

    // 1 after an arrow button is pressed, 0 after each setData; selectDot acts only when it is 1.
    private var changeDot = 0

    // Redraws the area below the grid from currentParrent in one of three ways. Both lists empty
    // gives the empty view. Sub-parents present give the pager with arrows and dots. Otherwise the
    // service group tabs are shown. Every path except the empty one ends in showContent.
    private fun updateParentGroup() {
        nav_sub_parent_group.visibility = View.GONE
        tv_empty_data.visibility = View.GONE
        parentAdapter.removeAll()
        Log.e("????", currentParrent?.serviceSubGroupParents)
        Log.e("????", currentParrent?.serviceGroups)
        // The == true comparisons mean a null list does not count as empty; only the empty lists
        // written by onApiPackageSuccess reach the empty view.
        if (currentParrent?.serviceSubGroupParents?.isEmpty() == true && currentParrent?.serviceGroups?.isEmpty() == true) {
            multi_status_view_upgrade.showEmpty(R.string.empty_data, 0, R.drawable.ic_menu_logo, null, null)
            return
        }
        if (currentParrent?.serviceSubGroupParents?.isNotEmpty() == true) {
            nav_sub_parent_group.visibility = View.VISIBLE

            // getTabAt returns null outside the tab range, so a press past either end selects
            // nothing.
            btn_sub_next.setOnClickListener {
                changeDot = 1
                tl_parent_group.getTabAt(currentSubtabPosition + 1)?.select()
            }
            btn_sub_previous.setOnClickListener {
                changeDot = 1
                tl_parent_group.getTabAt(currentSubtabPosition - 1)?.select()
            }
            // Previous starts disabled because the first tab is selected after setup.
            btn_sub_previous.setImageDrawable(resources.getDrawable(R.drawable.arrow_previous_disable))
            btn_sub_previous.isFocusable = false
            btn_sub_previous.isClickable = false
            for (i in 0 until currentParrent!!.serviceSubGroupParents!!.size) {

                currentParrent?.serviceSubGroupParents?.get(i)?.serviceGroups?.let {

                    // A sub-parent with no service groups gets no page and no dot, so pages and
                    // dotArrayList grow in step and a page position indexes its dot.
                    if (it.isNotEmpty()) {
                        val tab = tl_parent_group.getTabAt(i)
                        tab?.setCustomView(R.layout.custom_tab_sub)
                        tl_parent_group.getTabAt(i)?.customView?.let {
                            it.findViewById<TextView>(R.id.tabTextSub)?.text =
                                currentParrent?.serviceSubGroupParents?.get(i)?.subGroupParentName
                        }
                        var bundle = Bundle()
                        // For these two parent codes the family group list is passed too, but only
                        // when dataGroup holds entries.
                        when (currentParrent?.groupParentCode) {
                            "ADOIS_FAMILY_NIGHT", "ADOIS_FAMILIA_NOITE" -> {
                                dataGroup?.let { familyGroups ->
                                    if (familyGroups.isNotEmpty()) {
                                        bundle.putParcelableArrayList("DATA_FAMILY", ArrayList(familyGroups))
                                    }
                                }

                            }
                        }
                        // Page arguments are the service groups, the sub-parent name and its code.
                        bundle.putParcelableArrayList("DATA_PARENT", ArrayList(it))
                        bundle.putString(
                            "KEY_TYPE",
                            currentParrent?.serviceSubGroupParents?.get(i)?.subGroupParentName
                        )
                        bundle.putString(
                            "SUB_CODE",
                            currentParrent?.serviceSubGroupParents?.get(i)?.subGroupParentCode
                        )

                        currentParrent?.serviceSubGroupParents?.get(i)?.let { group ->
                            parentAdapter.addFragment(
                                TabPromotionsChildGroupFragment.newInstance(bundle),
                                group.subGroupParentName
                            )
                        }

                        var dot = ImageView(requireContext())
                        // The first dot starts selected to match the tab chosen on setup.
                        if (i == 0) {
                            dot.setImageDrawable(resources.getDrawable(R.drawable.ic_indicator_selected))
                        } else {
                            dot.setImageDrawable(resources.getDrawable(R.drawable.ic_indicator_not_selected))
                        }
                        val paramsDot = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        dot.setPadding(0, 0, 8, 0)
                        dots.addView(dot, paramsDot)
                        dotArrayList.add(dot)

                    }
                }

            }
            // Listeners are cleared first so repeated redraws do not stack handlers.
            // setupWithViewPager then builds the tabs from the pager adapter's page titles once
            // the adapter is assigned below.
            tl_parent_group.clearOnTabSelectedListeners()
            tl_parent_group.setupWithViewPager(vp_child_group)
            tl_parent_group.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Enables both arrows, then disables previous on the first tab and next on the
                // last, and copies the tab title to tab_content.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    btn_sub_previous.setImageDrawable(resources.getDrawable(R.drawable.arrow_previous))
                    btn_sub_next.setImageDrawable(resources.getDrawable(R.drawable.arrow_foward))
                    btn_sub_previous.isFocusable = true
                    btn_sub_previous.isClickable = true
                    btn_sub_next.isFocusable = true
                    btn_sub_next.isClickable = true
                    if (tab.position == 0) {
                        btn_sub_previous.isFocusable = false
                        btn_sub_previous.isClickable = false
                        btn_sub_previous.setImageDrawable(resources.getDrawable(R.drawable.arrow_previous_disable))
                    }
                    if (tab.position == currentParrent?.serviceSubGroupParents?.size!! - 1) {
                        btn_sub_next.isFocusable = false
                        btn_sub_next.isClickable = false
                        btn_sub_next.setImageDrawable(resources.getDrawable(R.drawable.arrow_foward_disable))
                    }
                    tab_content.text = tab.text
                    currentSubtabPosition = tab.position
                    selectDot(tab.position)
                }

                override fun onTabUnselected(p0: TabLayout.Tab?) {
                    Log.e("778899", "2")
                    // Clears the dot of the tab being left, whatever changeDot holds.
                    deSelectDot(p0!!.position)
                    previousSubtabPosition = p0.position
                }

                override fun onTabReselected(p0: TabLayout.Tab?) {

                }

            })
            vp_child_group.adapter = parentAdapter
            parentAdapter.notifyDataSetChanged()
            // Runs after the adapter is set, so the tabs exist; each gets the custom layout
            // showing its page title.
            for (j in 0 until tl_parent_group.tabCount) {
                val subTab = tl_parent_group.getTabAt(j)
                subTab?.setCustomView(R.layout.custom_tab_sub)
                subTab?.customView?.findViewById<TextView>(R.id.tabTextSub)?.text = subTab?.text
            }
            // Shows the sub-parent views and hides the service group tabs.
            got_sub.visibility = View.VISIBLE
            no_sub.visibility = View.GONE
            tl_child_group_main.visibility = View.GONE
            vp_item_main.visibility = View.GONE
            vp_child_group.visibility = View.VISIBLE
            tl_parent_group.visibility = View.VISIBLE
        } else {
            tl_parent_group.visibility = View.GONE
            vp_child_group.visibility = View.GONE
            got_sub.visibility = View.GONE
            no_sub.visibility = View.VISIBLE
            tl_child_group_main.visibility = View.VISIBLE
            vp_item_main.visibility = View.VISIBLE
            // No sub-parents, so service groups go straight into tl_child_group_main tabs.
            if (!currentParrent?.serviceGroups.isNullOrEmpty()) {
                // Pages of the previous adapter are removed before a new adapter replaces it.
                childAdapter?.removeAll()

                // The cast throws ClassCastException if the list is not a MutableList at runtime.
                val serviceGroups = (currentParrent?.serviceGroups as MutableList<ServiceGroupsModel>)
                // keeps only the groups that have products; null when none has any
                val mapping: List<ServiceGroupsModel>? =
                    serviceGroups.foldIndexed(null as List<ServiceGroupsModel>?) { _, acc, group ->
                        if (group.listData?.isNotEmpty() == true) {
                            (acc
                                ?: emptyList()) + group
                        } else {
                            acc
                        }
                    }

                // For example, three groups where only the second has products give a one-tab
                // pager. When none has products, the empty text shows instead.
                if (mapping != null) {
                    childAdapter =
                        ChildGroupPagerAdapter(
                            mapping.toMutableList(),
                            context = requireContext()
                        )
                    childAdapter?.setTabSelfcareAdapterListener(this)
                    tl_child_group_main.clearOnTabSelectedListeners()
                    tl_child_group_main.setupWithViewPager(vp_item_main)
                    vp_item_main.adapter = childAdapter
                    for (i in 0 until mapping.size) {
                        tl_child_group_main.getTabAt(i)?.setCustomView(R.layout.custom_tab)
                        var customTabView = tl_child_group_main.getTabAt(i)?.customView

                        val textTab = customTabView?.findViewById<TextView>(R.id.tabText)
                        textTab?.text = mapping[i].groupName
                        // Lifts the width limit so long group names are not cut short.
                        textTab?.maxWidth = Int.MAX_VALUE
                        // The first tab starts white because it is selected after setup; the
                        // listener below sets white on select and deep_orange_400 on unselect.
                        if (i == 0) {
                            textTab?.setTextColor(resources.getColor(R.color.white))
                        }
                        if (mapping[i].listData.isNullOrEmpty()) {
                            tl_child_group_main.getTabAt(i)!!.view.visibility = View.GONE
                        }
                    }
                    tl_child_group_main.addOnTabSelectedListener(object :
                        TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            tab.customView?.let {
                                var tt = it.findViewById<TextView>(R.id.tabText)
                                tt?.let {
                                    it.setTextColor(getContext()?.resources?.getColor(R.color.white)!!)
                                }
                            }

                        }

                        override fun onTabUnselected(p0: TabLayout.Tab?) {
                            p0?.let {
                                it.customView?.let {
                                    var tt = it.findViewById<TextView>(R.id.tabText)
                                    tt?.let {
                                        it.setTextColor(getContext()?.resources?.getColor(R.color.deep_orange_400)!!)
                                    }
                                }
                            }


                        }

                        override fun onTabReselected(p0: TabLayout.Tab?) {

                        }

                    })
                } else {
                    tv_empty_data.visibility = View.VISIBLE
                }


            }

        }
        // Replaces the loading state started by loadBegin with the content.
        multi_status_view_upgrade.showContent()
    }

    // Counts initView plus each accepted reSelect.
    private var firstIn = 0

    // Family groups passed to child pages for the two family parent codes; null leaves them out.
    private var dataGroup: MutableList<FamilyGroupItem>? = null
    // Position of the tab last unselected.
    private var previousSubtabPosition = 0

    // Shows the unread count only when it is above 0 and the user is logged in, capped as "9+": 12
    // shows "9+", 3 shows "3", and 0 hides the badge.
    private fun updateBudgeMenu() {
        if (HomeActivity.sumUnread > 0 && (AccountBusiness.getInstance()).isLogin) {
            tv_budge_menu_upgrade.setVisibility(View.VISIBLE)
            if (HomeActivity.sumUnread > 9)
                tv_budge_menu_upgrade.setText("9+")
            else
                tv_budge_menu_upgrade.setText(HomeActivity.sumUnread.toString())
        } else
            tv_budge_menu_upgrade.setVisibility(View.GONE)
    }


    override fun onUpdateItem(items: ArrayList<TabSelfcareModel>) {

    }

    override fun autoOffWipeRefresh() {

    }

    override fun onClickViewAll(item: TabSelfcareModel) {
    }

    override fun onApiGetGroupSuccess(data: MutableList<FamilyGroupItem>) {

    }

    override fun onApiSuccess(item: MutableList<HomeProductModel>?) {


    }


    override fun onClickDeleteGroup(id: Int, name: String) {
    }

    override fun onClickEditGroup(item: FamilyGroupItem) {
    }
    fun autoFetchData() {

    }
    // One dot per sub-parent page, in page order; cleared with the dots layout before each reload
    // or parent switch.
    private var dotArrayList = ArrayList<ImageView>()
    // Skipped while changeDot is 0, so a dot is marked on selection only after an arrow press; the
    // first dot is preset in updateParentGroup.
    private fun selectDot(idx: Int) {
        if(changeDot== 0) return
        dotArrayList.get(idx)
            .setImageDrawable(resources.getDrawable(R.drawable.ic_indicator_selected))
    }

    // Runs on every unselect, regardless of changeDot.
    private fun deSelectDot(idx: Int) {
        dotArrayList.get(idx)
            .setImageDrawable(resources.getDrawable(R.drawable.ic_indicator_not_selected))
    }
}
