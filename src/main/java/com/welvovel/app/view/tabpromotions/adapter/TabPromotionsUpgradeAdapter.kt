/*
 * Turns a list of TabSelfcareModel sections into banner rows and titled content rows, each content
 * row holding a horizontal nested product list. All view setup happens when a holder is created:
 * banners get activity and listener, and content rows get a PackageAdapter, a horizontal layout
 * manager, a divider and a RecycledViewPool shared by their view type. Binding later only
 * refreshes the banner data or the title, the View all visibility and the product list. Since
 * holders read activity and listener at creation, both must be assigned before the list first lays
 * out.
 */
package com.welvovel.app.view.tabpromotions.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.listener.OnClickBannerListener
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.TabSelfcareAdapterListener
import com.welvovel.app.model.TabSelfcareModel
import com.welvovel.app.utils.setup
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.recycler.LinearItemDecoration
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemBoxBannerBinding
import com.ralvario.selfcare.databinding.ItemBoxContentBinding

// viewType 1 = banner, 2 = content, anything else = empty
class TabPromotionsUpgradeAdapter(val mContext: Context) :
    BaseBindingAdapter<TabSelfcareModel>() {

    /**
     * Maps each view type to the one pool that its nested product lists share, so item views can
     * move between sections.
     */
    private var mapRecycledViewPool: HashMap<Int, RecyclerView.RecycledViewPool> = HashMap()
    override val enableDiffUtil = true
    var activity: FragmentActivity? = null

    var listener: TabSelfcareAdapterListener? = null

    /**
     * Creates a pool the first time a view type asks and hands back that same pool on every later
     * call for that type.
     */
    private fun getRecycledViewPool(viewType: Int): RecyclerView.RecycledViewPool {
        var recycledViewPool = mapRecycledViewPool[viewType]
        if (recycledViewPool == null) {
            recycledViewPool = RecyclerView.RecycledViewPool()
            mapRecycledViewPool[viewType] = recycledViewPool
        }
        return recycledViewPool
    }

    override fun getItemViewType(position: Int): Int {
        // Uses ITEM_EMPTY when getItem finds nothing at the position. Otherwise the model's type
        // field selects the layout.
        val item = getItem(position) ?: return ITEM_EMPTY
        return item.type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            getLayoutRes(viewType), parent, false
        )
        when (binding) {
            is ItemBoxBannerBinding -> {
                // A non-null listener has to implement OnClickBannerListener as well, since it is
                // cast to that type here.
                binding.setup(
                    activity,
                    listener as OnClickBannerListener?
                )
            }
            is ItemBoxContentBinding -> {
                // Created once per content holder and kept. Binding calls updateItems on it
                // instead of building a new adapter, and its listener is the one present at
                // creation.
                val packageAdapter = PackageAdapter(mContext)
                packageAdapter.listener=listener
                when (viewType) {
                    2-> {
                        binding.line.visibility= View.GONE
                        val recyclerView= binding.recyclerView
                        recyclerView.layoutManager = CustomLinearLayoutManager(
                            recyclerView.context, RecyclerView.HORIZONTAL, false
                        )
                        recyclerView.isFocusable = false
                        // Disables nested scrolling and fixes the size, so the inner list neither
                        // forwards scroll events nor remeasures when its products change.
                        recyclerView.isNestedScrollingEnabled = false
                        recyclerView.setHasFixedSize(true)
                        recyclerView.setRecycledViewPool(getRecycledViewPool(viewType))
                        // The guard adds the horizontal divider only while the view has no
                        // decoration, keeping one divider even if this setup reached the same view
                        // twice.
                        if (recyclerView.itemDecorationCount <= 0) {
                            recyclerView.addItemDecoration(
                                LinearItemDecoration(
                                    recyclerView.context,
                                    R.drawable.divider_horiz, true
                                )
                            )
                        }
                        recyclerView.adapter = packageAdapter
                    }

                }
            }
        }
        return BaseBindingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<ViewDataBinding>,
        position: Int
    ) {
        // Nothing is bound when the position has no model.
        val model = getItem(position) ?: return

        when (holder.binding) {
            is ItemBoxBannerBinding -> {
                holder.binding.bannerView.refreshData(
                    model.listBanner
                )
            }
            is ItemBoxContentBinding -> {
                holder.binding.apply {
                    this.tvTitleBox.text = model.title
                    this.tvViewAll.visibility = if (model.isViewAll) View.VISIBLE else View.GONE
                    // Yields null if no adapter is attached, in which case the product update is
                    // skipped.
                    val packageAdapter: PackageAdapter? =
                        this.recyclerView.adapter as PackageAdapter?
                    packageAdapter?.updateItems(model.listProduct)
                    // A fresh listener is set on every bind, so it captures the model now shown in
                    // this holder.
                    tvViewAll.setOnClickListener(object : OnSingleClickListener() {
                        override fun onSingleClick(v: View) {
                            listener?.onClickViewAll(model)
                        }
                    })
                }
            }
        }
    }

    /**
     * Type 1 gets the banner layout and type 2 the content layout. Every other type inflates the
     * empty layout.
     */
    override fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            1 -> R.layout.item_box_banner
            2 -> R.layout.item_box_content
            else -> R.layout.item_empty
        }
    }
}
