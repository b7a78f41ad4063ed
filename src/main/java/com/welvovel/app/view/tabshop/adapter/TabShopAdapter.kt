/*
 * Builds a vertical feed of boxes, where each TabShopModel's type field picks a banner, a
 * horizontal strip of stores or a horizontal strip of SIM function tiles. onCreateViewHolder sets
 * up each box once: it wires the banner with activity and listener, and gives each content box a
 * nested RecyclerView with its own StoresAdapter or SimAdapter. onBindViewHolder then only pushes
 * the box's title, items and view-all link into that holder. activity and listener reach the
 * banner only at holder creation, so they need to be set before holders are created.
 */
package com.welvovel.app.view.tabshop.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.listener.OnClickBannerListener
import com.welvovel.app.listener.TabShopAdapterListener
import com.welvovel.app.model.FuncHomeModel
import com.welvovel.app.model.TabShopModel
import com.welvovel.app.utils.setup
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.recycler.LinearItemDecoration
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemBoxBannerBinding
import com.ralvario.selfcare.databinding.ItemBoxContentBinding

class TabShopAdapter : BaseBindingAdapter<TabShopModel>() {

    var activity: FragmentActivity? = null
    var listener: TabShopAdapterListener? = null
    override val enableDiffUtil: Boolean
        get() = true

    /**
     * Holds one RecycledViewPool per outer view type (2 or 3), created on first request and kept
     * for this adapter's lifetime. Every nested list of the same box type therefore draws its item
     * views from one pool.
     */
    private val mapRecycledViewPool = HashMap<Int, RecyclerView.RecycledViewPool>()

    private fun getRecycledViewPool(viewType: Int): RecyclerView.RecycledViewPool {
        // Returns the cached pool for the type, or creates, stores and returns a new one, so only
        // the first request for type 2 allocates.
        return mapRecycledViewPool[viewType] ?: let {
            val recycledViewPool = RecyclerView.RecycledViewPool()
            mapRecycledViewPool[viewType] = recycledViewPool
            recycledViewPool
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A position with no item falls back to ITEM_EMPTY; getLayoutRes maps every type other
        // than 1, 2 and 3 to item_empty.
        return getItem(position)?.type ?: ITEM_EMPTY
    }

    // View types: 1 = banner, 2 = nearby stores, 3 = SIM list
    override fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            1 -> R.layout.item_box_banner
            2, 3 -> R.layout.item_box_content
            else -> R.layout.item_empty
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), getLayoutRes(viewType), parent, false)
        when (binding) {
            is ItemBoxBannerBinding -> {
                // The as-cast lets a null listener through, but a non-null listener must also
                // implement OnClickBannerListener or the cast throws ClassCastException.
                binding.setup(activity, listener as OnClickBannerListener?)
            }
            is ItemBoxContentBinding -> {
                // Types 2 and 3 share the item_box_content layout, so the view type, not the
                // binding class, decides which nested adapter is installed.
                when (viewType) {
                    2 -> {
                        binding.line.visibility = View.GONE
                        binding.recyclerView.apply {
                            layoutManager = CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            isFocusable = false
                            isNestedScrollingEnabled = false
                            setHasFixedSize(true)
                            setRecycledViewPool(getRecycledViewPool(viewType))
                            // A freshly inflated RecyclerView has no decorations, and this check
                            // keeps the horizontal divider from being added twice to the same
                            // view.
                            if (itemDecorationCount <= 0) {
                                val dividerItemDecoration = LinearItemDecoration(context, R.drawable.divider_horiz, true)
                                addItemDecoration(dividerItemDecoration)
                            }
                            // The nested adapter is created once per holder here, and later binds
                            // only hand it new items.
                            adapter = StoresAdapter()
                        }
                    }
                    3 -> {
                        binding.line.visibility = View.GONE
                        binding.recyclerView.apply {
                            layoutManager = CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            isFocusable = false
                            isNestedScrollingEnabled = false
                            setHasFixedSize(true)
                            setRecycledViewPool(getRecycledViewPool(viewType))
                            if (itemDecorationCount <= 0) {
                                val dividerItemDecoration = LinearItemDecoration(context, R.drawable.divider_horiz, true)
                                addItemDecoration(dividerItemDecoration)
                            }
                            adapter = SimAdapter()
                        }
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
        return BaseBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewDataBinding>, position: Int) {
        getItem(position)?.let { data ->
            when (holder.binding) {
                is ItemBoxBannerBinding -> {
                    holder.binding.apply { bannerView.refreshData(data.items) }
                }
                is ItemBoxContentBinding -> {
                    holder.binding.apply {
                        tvTitleBox.text = data.title
                        tvViewAll.visibility = if (data.isViewAll) View.VISIBLE else View.GONE

                        // A StoresAdapter receives the box's items and listener here, a SimAdapter
                        // its items.
                        recyclerView.adapter?.let {
                            // filterIsInstance drops anything that is not a FuncHomeModel. For
                            // example, items [FuncHomeModel, ShopModel, FuncHomeModel] give the
                            // SIM strip 2 tiles.
                            when (it) {
                                is StoresAdapter -> {
                                    it.listener = listener
                                    // All items go in as Any, and StoresAdapter itself fills only
                                    // the ShopModel ones.
                                    it.updateItems(data.items)

                                    // Only the store box relabels the view-all link and gives it a
                                    // click handler.
                                    tvViewAll.text = tvViewAll.context.getString(R.string.view_map)
                                    tvViewAll.setOnClickListener {
                                        listener?.onClickNearbyStores()
                                    }
                                }
                                is SimAdapter -> it.updateItems(data.items.filterIsInstance<FuncHomeModel>())
                                else -> {
                                }
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
    }
}
