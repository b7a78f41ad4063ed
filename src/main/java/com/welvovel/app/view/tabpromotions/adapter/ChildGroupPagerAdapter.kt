/*
 * Supplies the pages of a ViewPager, one per ServiceGroupsModel, building each page's view on
 * demand and removing it when the pager drops it. Pages whose group code contains GROUP_MANAGER
 * show the family group list from listGroup with a create-group button. Every other page shows
 * that group's packages in a PackageItemAdapter list. The adapter registers itself as the update
 * listener of the inner list adapters and passes product, buy, edit and delete clicks on to
 * listener, which the host sets through setTabSelfcareAdapterListener. removeAll empties the data
 * lists and forces every page to be rebuilt.
 */
package com.welvovel.app.view.tabpromotions.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.TabSelfcareAdapterListener
import com.welvovel.app.listener.TabSelfcareUpdateListener
import com.welvovel.app.model.BannerModel
import com.welvovel.app.model.MusicBanner
import com.welvovel.app.model.ProductModel
import com.welvovel.app.model.TabSelfcareModel
import com.welvovel.app.network.api.response.ServiceGroupsModel
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.recycler.LinearItemDecoration
import com.welvovel.widgets.roundview.RoundTextView
import com.ralvario.bradavio.R

class ChildGroupPagerAdapter(
    private val mListData: MutableList<ServiceGroupsModel>,
    private val listGroup: ArrayList<FamilyGroupItem>? = null,
    private val context: Context
) : PagerAdapter(), TabSelfcareAdapterListener, TabSelfcareUpdateListener {
    /**
     * Receives clicks passed on from the inner lists. Product and buy forwarding dereference it
     * with !!, so it must be non-null by the time such a click arrives.
     */
    var listener: TabSelfcareAdapterListener? = null
    /**
     * Holds the adapter of the most recently built package page only. Each package page replaces
     * it, so removeAll clears just that one.
     */
    private var itemAdapter: PackageItemAdapter? = null
    /**
     * Assigned only when a family page is built with a non-empty listGroup. Reading it before that
     * throws.
     */
    private lateinit var familyAdapter: FamilyGroupAdapter

    override fun getCount(): Int {
        return mListData.size  // Tổng số tab cần hiển thị
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` // Kiểm tra view có thuộc về object không
    }

    fun setTabSelfcareAdapterListener(event: TabSelfcareAdapterListener) {
        this.listener = event
    }

    /**
     * Chooses the layout by a substring test on groupCode. For example, a code of
     * FAMILY_GROUP_MANAGER gets the family page, and any code without that text gets the package
     * list. The inflated view is added to container and also returned as the page key, which
     * isViewFromObject and destroyItem rely on.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val model = mListData[position]
        com.welvovel.app.utils.Log.e("adu",model.groupCode)
        if (!model.groupCode.contains("GROUP_MANAGER")) {
            val view = LayoutInflater.from(container.context).inflate(R.layout.fragment_list_packages,  container, false)

            val rvListPackages = view.findViewById<RecyclerView>(R.id.rv_list_packages)

            rvListPackages.layoutManager = CustomLinearLayoutManager(container.context, LinearLayoutManager.VERTICAL, false)
            rvListPackages.isNestedScrollingEnabled = true
            rvListPackages.setHasFixedSize(false)
            // A null or empty listData leaves the RecyclerView with no adapter, so the page shows
            // no rows.
            model.listData?.let {
                if (it.isNotEmpty()) {
                    itemAdapter = PackageItemAdapter().apply {
                        // Passes a new ArrayList copy, so the adapter does not hold model.listData
                        // itself.
                        setData(ArrayList(it), container.context)
                    }
                    rvListPackages.itemAnimator = DefaultItemAnimator()
                    // Adds the divider only when none is attached, so decorations never stack on
                    // the same RecyclerView.
                    if (rvListPackages.itemDecorationCount <= 0) {
                        val itemDecoration = LinearItemDecoration(
                            container.context,
                            R.drawable.divider_vert,
                            false
                        )
                        rvListPackages.addItemDecoration(itemDecoration)
                    }
                    itemAdapter?.notifyDataSetChanged()
                    // Routes package row clicks back to this adapter, which relays them through
                    // onClickProductItemUpdate and onClickBuyProductItemUpdate.
                    itemAdapter?.setTabSelfcareUpdateListener(this)
                    rvListPackages.adapter = itemAdapter
                }
            }

            container.addView(view)  // Thêm view vào container

            return view
        }
        com.welvovel.app.utils.Log.e("kkk",listGroup)
        val view = LayoutInflater.from(container.context).inflate(R.layout.fragment_group_family,  container, false)

        val rvListFamily = view.findViewById<RecyclerView>(R.id.rv_list_family)
        val btnCreateGroup = view.findViewById<RoundTextView>(R.id.btn_new_group)
        val tvPlsLogin = view.findViewById<AppCompatTextView>(R.id.pls_login)

        btnCreateGroup.setOnClickListener {
            listener?.onClickCreateGroup()
        }
        rvListFamily.layoutManager = CustomLinearLayoutManager(container.context, LinearLayoutManager.VERTICAL, false)
        rvListFamily.isNestedScrollingEnabled = true
        rvListFamily.setHasFixedSize(false)
        // When groups exist they are listed. With none, the page switches to the login prompt only
        // if the user is logged out; a logged-in user keeps the create button and an empty list.
        if (!listGroup.isNullOrEmpty()) {
            // Hands the listGroup list itself, not a copy, so clearing listGroup also empties this
            // adapter's data.
            familyAdapter = FamilyGroupAdapter(listGroup , context)
            rvListFamily.itemAnimator = DefaultItemAnimator()
            if (rvListFamily.itemDecorationCount <= 0) {
                val itemDecoration = LinearItemDecoration(
                    container.context,
                    R.drawable.divider_vert,
                    false
                )
                rvListFamily.addItemDecoration(itemDecoration)
            }
            familyAdapter.notifyDataSetChanged()
            familyAdapter.setTabSelfcareUpdateListener(this)
            rvListFamily.adapter = familyAdapter
        }else{
            if(!AccountBusiness.getInstance().isLogin()) {
                btnCreateGroup.visibility = View.GONE
                rvListFamily.visibility = View.GONE
                tvPlsLogin.visibility = View.VISIBLE
            }
        }

        container.addView(view)  // Thêm view vào container

        return view
    }

    /**
     * Casts the key back to View, matching the view that instantiateItem returned.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)  // Xóa view khỏi container
    }

    /**
     * Reporting every page as gone makes notifyDataSetChanged destroy and re-instantiate all
     * pages, which is how removeAll and other data changes reach the screen.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun onClickItemParent(pos: Int) {
    }

    /**
     * Relays a package row click to the outer listener as a product click.
     */
    override fun onClickProductItemUpdate(model: ProductModel?) {
        listener!!.onClickProductItem(model)
    }

    /**
     * Relays a package row buy click to the outer listener.
     */
    override fun onClickBuyProductItemUpdate(model: ProductModel?) {
        listener!!.onClickBuyProductItem(model)
    }

    override fun onClickProductItem(model: ProductModel?) {

    }

    override fun onClickBuyProductItem(model: ProductModel?) {
    }

    override fun onClickBannerItem(view: View?, position: Int, model: BannerModel?) {
        super.onClickBannerItem(view, position, model)
    }

    override fun onClickBannerMusic(view: View?, position: Int, banner: MusicBanner?) {
        super.onClickBannerMusic(view, position, banner)
    }

    override fun onClickViewAll(model: TabSelfcareModel) {
    }

    override fun onClickCreateGroup() {
    }

    /**
     * Edit and delete from family rows pass through to listener and are dropped if it is unset.
     */
    override fun onClickEditGroup(item: FamilyGroupItem) {
        listener?.onClickEditGroup(item)
    }

    override fun onClickDeleteGroup(id: Int, name: String) {
        listener?.onClickDeleteGroup(id, name)
    }

    /**
     * Clears the page list, the shared group list and the last package adapter's data, then
     * rebuilds the pager, leaving it with zero pages.
     */
    fun removeAll(){
        mListData.clear()
        listGroup?.clear()
        itemAdapter?.removeAll()
        notifyDataSetChanged()
    }
}
