/*
 * Shows a strip of tabs over a pager, one page per service group read from the fragment arguments,
 * and handles creating, deleting, editing and choosing family groups. initData filters the groups
 * into dataToDisplay and subscribes to the view model's LiveData, and updateChildGroup rebuilds
 * the adapter and tabs whenever the family group list changes. Product clicks under a service code
 * containing "FAMILY" first ask the view model for groups. The chosen group comes back through
 * onSelectGroupRegister, which opens detail or purchase using the product and type stored at click
 * time. lastSelectedTagPosition, written when a tab loses selection, lets a failed group request
 * return the strip to the previous tab.
 */
package com.welvovel.app.view.tabpromotions.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.AloneFragmentActivity
import com.welvovel.app.base.BaseFragmentWithResume
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.FamilyGroupListener
import com.welvovel.app.listener.TabSelfcareAdapterListener
import com.welvovel.app.listener.TabSelfcareListener
import com.welvovel.app.model.BannerModel
import com.welvovel.app.model.MusicBanner
import com.welvovel.app.model.ProductModel
import com.welvovel.app.model.TabSelfcareModel
import com.welvovel.app.network.api.response.HomeProductModel
import com.welvovel.app.network.api.response.ServiceGroupsModel
import com.welvovel.app.utils.PrefsHelper
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.changeStatusBar
import com.welvovel.app.utils.openBuyProduct
import com.welvovel.app.utils.openProductDetail
import com.welvovel.app.utils.showDialogFamily
import com.welvovel.app.view.dialog.DialogFamilyGroup
import com.welvovel.app.view.tabpromotions.adapter.ChildGroupPagerAdapter
import com.welvovel.app.view.tabpromotions.adapter.FamilyGroupItem
import com.welvovel.app.view.tabpromotions.viewmodel.TabPromotionsUpgradeViewModel
import com.welvovel.widgets.viewpager.CustomViewPager
import com.google.android.material.tabs.TabLayout
import com.ralvario.bradavio.R

class TabPromotionsChildGroupFragment :
    BaseFragmentWithResume(),
    TabSelfcareListener, TabSelfcareAdapterListener, FamilyGroupListener {

    override fun getLayoutId() = R.layout.fragment_tab_promotions_child_group

    /**
     * Unfiltered groups from the "DATA_PARENT" argument. Only dataToDisplay, built from it,
     * reaches the adapter.
     */
    private var dataFromParent: List<ServiceGroupsModel> = ArrayList()
    private lateinit var viewModel: TabPromotionsUpgradeViewModel
    private var dialog: DialogFamilyGroup? = null
    /**
     * Position of the tab most recently unselected. The familyGroupLiveFail observer uses it to
     * reselect that tab.
     */
    private var lastSelectedTagPosition: Int = 0
    /**
     * Product kept between a click under the FAMILY code and the user picking a group.
     * onSelectGroupRegister reads its id, so it must be set first.
     */
    private var currentChoosedProduct: ProductModel? = null
    private var isRevertingTab: Boolean = false
    /**
     * 1 leads to the product detail screen and any other value to the buy screen, as decided in
     * the packageDetailLiveData observer. The click handlers store 1 or 2.
     */
    private var currentTypeChoosed : Int = 0
    private var currentRegistedGroup:FamilyGroupItem?=null
    private lateinit var childAdapter: ChildGroupPagerAdapter
    private val TAG_ = "TabPromotionsChildGroupFragment"
    /**
     * Groups handed to ChildGroupPagerAdapter. Index i here matches tab i in updateChildGroup.
     */
    private var dataToDisplay = ArrayList<ServiceGroupsModel>()
    /**
     * Family groups shown by the adapter. It stays null when no "DATA_FAMILY" argument exists
     * until the view model delivers a list, and while null a created group is not appended.
     */
    private var dataGroup: ArrayList<FamilyGroupItem>? = null
    private var serviceCode: String? = null
    /**
     * Kept so updateChildGroup can remove the previous listener before it attaches a new one,
     * which leaves one active listener after each rebuild.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    companion object {
        /**
         * The bundle is read in initData under the keys "DATA_PARENT", "DATA_FAMILY" and
         * "SUB_CODE". A null bundle leaves arguments unset, so initData skips all argument
         * parsing.
         */
        fun newInstance(bundle: Bundle? = null): TabPromotionsChildGroupFragment {
            val fragment = TabPromotionsChildGroupFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
    override fun initData() {
        viewModel = ViewModelProvider(this).get(TabPromotionsUpgradeViewModel::class.java)
        dataToDisplay = ArrayList<ServiceGroupsModel>()
        val bundle = arguments
        if (bundle != null) {
            dataFromParent =
                bundle.getParcelableArrayList<ServiceGroupsModel>("DATA_PARENT") as List<ServiceGroupsModel>
            dataGroup = bundle.getParcelableArrayList<FamilyGroupItem>("DATA_FAMILY")
            serviceCode = bundle.getString("SUB_CODE")
            Log.e("hehe", serviceCode)
            // A group is kept when listData is null, when it is non-empty, or when it is empty but
            // groupCode contains "GROUP_MANAGER" (any case). For example, A with 2 items, B empty,
            // and C empty with code "family_group_manager" keep A and C.
            for (i in 0 until dataFromParent.size) {
                if (dataFromParent[i].listData != null) {
                    if (dataFromParent[i].listData!!.isNotEmpty()) {
                        dataToDisplay.add(dataFromParent[i])
                    } else if (dataFromParent[i].groupCode.contains("GROUP_MANAGER", true)) {
                        dataToDisplay.add(dataFromParent[i])
                    }
                } else {
                    dataToDisplay.add(dataFromParent[i])
                }
            }
        }
        // The group list dialog is dismissed before navigating, and the chosen family group
        // (possibly null) is passed to the opened screen.
        viewModel.packageDetailLiveData.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            if (it?.type == 1) {
                lifecycleActivity.openProductDetail(it.item, familyGroup = it?.familyGroup)
            } else {
                lifecycleActivity.openBuyProduct(it?.item, familyGroup = it?.familyGroup)
            }
        }
        // Result of requestGetGroupFamily(select = true). The list replaces dataGroup and the tabs
        // are rebuilt without jumping. An empty list shows an info dialog, and otherwise a list
        // dialog whose choice returns through onSelectGroupRegister. The dialog is kept so the
        // detail observer can dismiss it.
        viewModel.familyGroupLiveDataSelect.observe(viewLifecycleOwner) {
            if(serviceCode?.contains("FAMILY", true)==true){
                dataGroup = ArrayList(it.list)
                updateChildGroup()
                if(it.list.isEmpty()){
                    lifecycleActivity.showDialogFamily(DialogFamilyGroup.TYPE_INFO, content = context?.getString(R.string.no_group_found), btnPosLabel = context?.getString(R.string.ok))
                }else{
                    dialog = lifecycleActivity.showDialogFamily(DialogFamilyGroup.TYPE_LIST, this,context?.getString(R.string.select_family_group), listData = it.list.toMutableList())
                }
            }
        }
        // Replaces the whole group list and rebuilds with toFamilyTab = true, so the strip lands
        // on the group manager tab.
        viewModel.familyGroupLiveData.observe(viewLifecycleOwner) {
           Log.e("zoday","1232435")
            dataGroup = ArrayList(it)
            updateChildGroup(true)
        }
        viewModel.familyGroupLiveFail.observe(viewLifecycleOwner) {
            // After a failed group request the strip returns to the previously unselected tab,
            // unless that tab is the manager tab itself.
            if(it == "Fail"){
                val tab = view?.findViewById<TabLayout>(com.ralvario.selfcare.R.id.tl_child_group)?.getTabAt(lastSelectedTagPosition)
                if(tab?.tag !="GROUP_MANAGER"){
                    view?.findViewById<TabLayout>(com.ralvario.selfcare.R.id.tl_child_group)?.selectTab(view?.findViewById<TabLayout>(com.ralvario.selfcare.R.id.tl_child_group)?.getTabAt(lastSelectedTagPosition),true)
                }
            }
            if(it == "noToken"){
                lifecycleActivity.showDialogFamily(DialogFamilyGroup.TYPE_INFO, content = context?.getString(R.string.pls_login_to_access), btnPosLabel = context?.getString(R.string.ok), logout = true)
            }
        }
        viewModel.familyGroupLiveDataCreate.observe(viewLifecycleOwner) {
            // ArrayList.add returns true, so this block runs exactly when dataGroup is non-null.
            // The success text replaces "{name}" with the new group's name.
            if (dataGroup?.add(it) == true) {
                updateChildGroup(true)
                var content = context?.getString(R.string.create_group_success)
                    ?.replace("{name}", it.name)
                var btnSuccess = context?.getString(R.string.ok)
                lifecycleActivity.showDialogFamily(
                    DialogFamilyGroup.TYPE_INFO,
                    content = content,
                    btnPosLabel = btnSuccess
                )
            }
        }
        viewModel.familyGroupLiveDataDelete.observe(viewLifecycleOwner) {
            // The name is looked up before the filter below removes the group. Ids are compared as
            // strings because the deleted id arrives as a String.
            val name = dataGroup?.firstOrNull { item ->  item.groupId.toString() == it }
            if(name!=null){
                var mess = context?.getString(R.string.delete_group_success)?.replace("{name}",name.name)
                lifecycleActivity.showDialogFamily(DialogFamilyGroup.TYPE_INFO, content = mess, btnPosLabel = context?.getString(R.string.ok))
            }
            dataGroup = dataGroup?.filter { item -> item.groupId.toString() != it }?.let { ArrayList(it) }
                if(dataGroup!=null){
                    updateChildGroup(true)
                }
        }
    }
    override fun resumeDisplay() {
        // "reloadMember" acts as a one-shot flag. It is cleared before the request, so a single
        // write triggers one reload on the next resume, and only under a FAMILY code.
        if (PrefsHelper.read("reloadMember", false)) {
            PrefsHelper.write("reloadMember", false)
            if(serviceCode?.contains("FAMILY", true)==true) {
                viewModel.requestGetGroupFamily()
            }
        }
    }

    override fun initView() {
        changeStatusBar(lifecycleActivity, true, R.color.status_bar)
        viewModel.setActivity(lifecycleActivity)
        // Runs after setActivity so the adapter and tabs exist with whatever dataGroup initData
        // produced.
        updateChildGroup()
    }

    override fun retryLoadData() {
        // loadBegin is empty in this class, so only viewModel.loadData has an effect here.
        this.loadBegin()
        viewModel.loadData()
    }

    override fun autoOffWipeRefresh() {
    }

    fun autoFetchData() {
    }

    override fun loadBegin() {
    }

    override fun loadEmpty() {
    }

    override fun loadError() {
    }

    override fun loadFinished() {
    }

    override fun onClickItemParent(pos: Int) {
    }

    override fun onClickViewAll(model: TabSelfcareModel) {
    }


    override fun onUpdateItem(items: ArrayList<TabSelfcareModel>) {
    }

    override fun onApiSuccess(items: MutableList<HomeProductModel>) {
    }

    override fun onApiPackageInsuccess() {
    }

    override fun onApiPackageSuccess(items: HomeProductModel, index: Int) {
    }

    override fun onApiParentSuccess(items: MutableList<HomeProductModel>) {
    }

    /**
     * Each call builds a new adapter from dataToDisplay and dataGroup, rewires the pager and tabs,
     * and restyles every tab. toFamilyTab moves the selection to the group manager tab.
     */
    private fun updateChildGroup(toFamilyTab : Boolean = false) {
        Log.e("zoday","????")
        var selectedPosition = 0
        // The old listener is detached first, so it does not receive selection events caused by
        // setupWithViewPager and selectTab during the rebuild.
        tabSelectedListener?.let { view?.findViewById<TabLayout>(com.ralvario.selfcare.R.id.tl_child_group)?.removeOnTabSelectedListener(it) }
        childAdapter = ChildGroupPagerAdapter(dataToDisplay, dataGroup,requireContext())
        childAdapter.setTabSelfcareAdapterListener(this)
        view?.findViewById<CustomViewPager>(com.ralvario.selfcare.R.id.vp_item)?.adapter = childAdapter
        view?.findViewById<TabLayout>(com.ralvario.selfcare.R.id.tl_child_group)
            ?.setupWithViewPager(view?.findViewById<CustomViewPager>(com.ralvario.selfcare.R.id.vp_item))
        for (i in 0 until dataToDisplay.size) {
            // Groups without products are hidden, except the group manager tab
            if(dataToDisplay[i].listData!=null && dataToDisplay[i].listData!!.isEmpty() && !dataToDisplay[i].groupCode.contains("GROUP_MANAGER", true)){
                view?.findViewById<TabLayout>(com.ralvario.selfcare.R.id.tl_child_group)?.getTabAt(i)?.setTabLabelVisibility(TabLayout.TAB_LABEL_VISIBILITY_UNLABELED)
                view?.findViewById<TabLayout>(com.ralvario.selfcare.R.id.tl_child_group)?.getTabAt(i)?.view?.visibility = View.GONE
            }else{
                view?.findViewById<TabLayout>(com.ralvario.selfcare.R.id.tl_child_group)?.getTabAt(i)?.setCustomView(R.layout.custom_tab)
                if(dataToDisplay[i].groupCode.contains("GROUP_MANAGER", true)){
                    view?.findViewById<TabLayout>(com.ralvario.selfcare.R.id.tl_child_group)?.getTabAt(i)?.tag = "GROUP_MANAGER"
                    // When several groups match, the last matching index wins. With no match,
                    // selectedPosition stays 0.
                    selectedPosition = i
                }
                view?.findViewById<TabLayout>(com.ralvario.selfcare.R.id.tl_child_group)?.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tabText)?.text =
                    dataToDisplay[i].groupName
                // Only the first tab gets white text at build time. The other tabs keep the colour
                // from custom_tab until the listener recolours them.
                if(i==0){
                view?.findViewById<TabLayout>(com.ralvario.selfcare.R.id.tl_child_group)?.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tabText)?.setTextColor(this.context!!.resources.getColor(
                    com.ipccsupportsdk.R.color.white))
                }
            }
        }
        // This runs before the listener below is attached, so the jump does not trigger the
        // manager tab's group request.
        if(toFamilyTab) view?.findViewById<TabLayout>(com.ralvario.selfcare.R.id.tl_child_group)?.selectTab(view?.findViewById<TabLayout>(com.ralvario.selfcare.R.id.tl_child_group)?.getTabAt(selectedPosition),true)
        view?.findViewById<TabLayout>(com.ralvario.selfcare.R.id.tl_child_group)
            ?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (isRevertingTab) {
                        isRevertingTab = false
                        return // Ngăn chặn việc xử lý sự kiện khi đang quay lại tab cũ
                    }
                    // The manager tab with no groups either asks for login when AccountBusiness
                    // has no phone number, or requests the groups. That reply comes back through
                    // familyGroupLiveData and rebuilds with a jump to this tab. With groups
                    // present, the tab is only highlighted.
                    if (tab.tag == "GROUP_MANAGER") {
                        if(dataGroup==null || dataGroup!!.isEmpty()){
                            if(AccountBusiness.instance.phoneNumber.isEmpty()){
                                tab.customView?.findViewById<TextView>(R.id.tabText)?.setTextColor(context!!.resources.getColor(
                                    com.ipccsupportsdk.R.color.white))
                                    lifecycleActivity.showDialogFamily(
                                        DialogFamilyGroup.TYPE_INFO,
                                        content = context?.getString(R.string.pls_login_to_access),
                                        btnPosLabel = context?.getString(R.string.ok),
                                        logout = true
                                    )

                            }else{
                                viewModel.requestGetGroupFamily()
                            }
                        }else{
                            tab.customView?.findViewById<TextView>(R.id.tabText)?.setTextColor(context!!.resources.getColor(
                                com.ipccsupportsdk.R.color.white))
                        }
                    }else{
                        tab.customView?.findViewById<TextView>(R.id.tabText)?.setTextColor(context!!.resources.getColor(
                            com.ipccsupportsdk.R.color.white))
                    }
                }
                // Records the tab being left for the failure revert and paints its text orange,
                // while the selected tab turns white.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // Xử lý khi một tab không còn được chọn nữa
                    // Ví dụ: thay đổi màu sắc của tab cũ
                    val selectedPosition = tab?.position!!
                    Log.e("34543543",selectedPosition)
                    lastSelectedTagPosition = selectedPosition
                    tab?.customView?.findViewById<TextView>(R.id.tabText)?.setTextColor(context!!.resources.getColor(
                        R.color.deep_orange_400))//Đây là màu cam của tab
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            }.also { tabSelectedListener = it })


    }

    override fun onClickBannerItem(
        view: View,
        position: Int,
        models: BannerModel,
    ) {
        // Delegates to the interface's default implementation, because TabSelfcareAdapterListener
        // is named explicitly among several supertypes.
        super<TabSelfcareAdapterListener>.onClickBannerItem(view, position, models)
    }

    override fun onClickBannerMusic(
        view: View,
        position: Int,
        models: MusicBanner,
    ) {
        super<TabSelfcareAdapterListener>.onClickBannerMusic(view, position, models)
    }

    override fun onClickProductItem(model: ProductModel?) {
        // Under a FAMILY code the product and type 1 are stored, and groups are requested with
        // select = true. The flow continues at familyGroupLiveDataSelect and then
        // onSelectGroupRegister. Otherwise the detail loads directly, and a null model or id does
        // nothing.
        if(serviceCode?.contains("FAMILY", true)==true){
            currentChoosedProduct = model
            currentTypeChoosed = 1
            viewModel.requestGetGroupFamily(select = true, packageData = model, typeChoosePackage = 1)
        }else{
            model?.id?.let { viewModel.loadPackageDetail(it,1) }
        }
    }

    override fun onClickBuyProductItem(model: ProductModel?) {
        // Same flow as onClickProductItem but with type 2, which ends on the buy screen instead of
        // the detail screen.
        if(serviceCode?.contains("FAMILY", true)==true){
            currentChoosedProduct = model
            currentTypeChoosed = 2
            viewModel.requestGetGroupFamily(select = true, packageData = model, typeChoosePackage = 2)
        }else{
            model?.id?.let { viewModel.loadPackageDetail(it,2) }
        }
    }

    override fun onApiGetGroupSuccess(data: List<FamilyGroupItem>) {
    }

    override fun onApiDetailSuccess(items: ProductModel, type: Int) {
    }

    override fun onClickEditGroup(item: FamilyGroupItem) {
        // FamilyGroupDetailFragment is opened in AloneFragmentActivity with the group id as a
        // String plus the member limits. The keys used here are the names that fragment receives.
        val bundle = Bundle().apply {
            putString("groupId", item.groupId.toString())
            putString("groupName", item.name)
            putInt("groupMaxMember", item.maxMembers)
            putInt("groupMinMember", item.minMembers)
        }
        AloneFragmentActivity.with(this.requireContext()).parameters(bundle)
            .start(FamilyGroupDetailFragment::class.java)
    }

    override fun onClickDeleteGroup(groupId: Int,name:String) {
        // "{GROUP_NAME}" is replaced in the confirmation text. The id travels as the dialog's data
        // string and comes back through onConfirmPress with TYPE_ASK.
        var content = context?.getString(R.string.delete_group_ask)?.replace("{GROUP_NAME}",name)
        var groupIdr = groupId.toString()
        var btnDelete = context?.getString(R.string.delete)
        var titleDeleteLb =context?.getString(R.string.delete_group)
        lifecycleActivity.showDialogFamily(DialogFamilyGroup.TYPE_ASK,this,titleDeleteLb,content,btnPosLabel = btnDelete,data = groupIdr)
    }

    override fun onClickCreateGroup() {
        Log.e("???","child")
        // Passes this as the listener, so the dialog's confirmation arrives in onConfirmPress with
        // TYPE_CREATE.
        lifecycleActivity.showDialogFamily(DialogFamilyGroup.TYPE_CREATE,this)

    }

    /**
     * Dispatches on the dialog type. The two checks are independent, and a type matching neither
     * is ignored. Results return through familyGroupLiveDataCreate or familyGroupLiveDataDelete.
     */
    override fun onConfirmPress(data: String, type: Int) {
        if(type ==DialogFamilyGroup.TYPE_CREATE){
            viewModel.requestCreateParent(data)
        }
        if(type ==DialogFamilyGroup.TYPE_ASK){
            viewModel.requestDeleteFamilyGroup(data)
        }
    }

    override fun onSelectGroupRegister(item: FamilyGroupItem) {
        Log.e("dsfds",item)
        // A group with no members is ignored without feedback. Otherwise, with 2 members and
        // minMembers 3 the minimum dialog appears, while with 3 members detail loading starts with
        // the stored product and type.
        if(item.members.isNotEmpty()){
            if(item.members.size < item.minMembers){
                var textBtn  = context?.getString(R.string.ok)
                var titleLb =context?.getString(R.string.require_min_member)?.replace("{minmember}",item.minMembers.toString())
                lifecycleActivity.showDialogFamily(DialogFamilyGroup.TYPE_INFO, content = titleLb, btnPosLabel = textBtn)
            }else{
            currentRegistedGroup = item
            viewModel.loadPackageDetail(currentChoosedProduct?.id!!,currentTypeChoosed,item)
            }
        }
    }
}
