/*
 * Builds the relax tab as a vertical list of boxes, where each row's type picks one of four
 * layouts: an image banner, a titled content box, a music banner or a titled music box.
 * onCreateViewHolder inflates the layout and, for box rows, sets up a nested horizontal, vertical
 * or grid RecyclerView with its own CategoryAdapter and a recycled view pool shared by every row
 * of the same type. onBindViewHolder later only feeds each row's title and items into that nested
 * adapter, which is already attached. activity and listener should be set before rows are created,
 * because banners receive them at creation and the listener is also handed to every nested adapter
 * on each bind.
 */
package com.welvovel.app.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.listener.CategoryAdapterListener
import com.welvovel.app.listener.OnClickBannerListener
import com.welvovel.app.listener.TabRelaxAdapterListener
import com.welvovel.app.model.TabRelaxModel
import com.welvovel.app.utils.setup
import com.welvovel.app.view.tabrelax.music.viewholder.BoxBannerMusicHolder
import com.welvovel.widgets.recycler.CustomGridLayoutManager
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.recycler.GridItemDecoration
import com.welvovel.widgets.recycler.LinearItemDecoration
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemBoxBannerBinding
import com.ralvario.selfcare.databinding.ItemBoxBannerMusicBinding
import com.ralvario.selfcare.databinding.ItemBoxContentBinding
import com.ralvario.selfcare.databinding.ItemBoxContentMusicBinding

class TabRelaxAdapter(val mContext: Context) : BaseBindingAdapter<TabRelaxModel>() {

    /**
     * Passed to banner setup. It must be non-null before a type 8 row is created, because the
     * music banner holder dereferences it with !!.
     */
    var activity: FragmentActivity? = null
    /**
     * Cast to OnClickBannerListener when banners are created, so it must implement that interface
     * or be null. Type 8 rows also need it non-null. On bind it is copied into each nested
     * CategoryAdapter and receives see-all clicks.
     */
    var listener: TabRelaxAdapterListener? = null
    override val enableDiffUtil: Boolean
        get() = true

    /**
     * One pool per outer view type, so nested lists of the same box type reuse each other's child
     * views while different types never share them.
     */
    private var mapRecycledViewPool = HashMap<Int, RecyclerView.RecycledViewPool>()

    /**
     * Creates the pool the first time a view type asks for one and returns the same instance after
     * that. For example, the first type 5 row creates and stores a pool, and a later type 5 row
     * gets that same pool.
     */
    private fun getRecycledViewPool(viewType: Int): RecyclerView.RecycledViewPool {
        var viewPool: RecyclerView.RecycledViewPool? = mapRecycledViewPool[viewType]
        if (viewPool == null) {
            viewPool = RecyclerView.RecycledViewPool()
            mapRecycledViewPool[viewType] = viewPool
        }
        return viewPool
    }

    override fun getItemViewType(position: Int): Int {
        // A position with no item falls back to ITEM_EMPTY, which getLayoutRes maps to the empty
        // layout.
        return getItem(position)?.type ?: ITEM_EMPTY
    }

    /**
     * Type 1 gives the banner layout, types 2–7 the content box, type 8 the music banner and types
     * 9–14 the music box. Any other value, including ITEM_EMPTY, gives item_empty.
     */
    override fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            1 -> R.layout.item_box_banner
            2, 3, 4, 5, 6, 7 -> R.layout.item_box_content
            8 -> R.layout.item_box_banner_music
            9, 10, 11, 12, 13, 14 -> R.layout.item_box_content_music
            else -> R.layout.item_empty
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ViewDataBinding> {
        // The binding subclass produced here follows from the layout chosen for the view type, and
        // the when below relies on that to decide how to configure the row.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            getLayoutRes(viewType),
            parent,
            false
        )

        when (binding) {
            is ItemBoxBannerBinding -> {
                binding.setup(activity, listener as OnClickBannerListener?)
            }

            is ItemBoxContentBinding -> {
                binding.apply {
                    // Box titles are always drawn in white, taken from the support SDK's colour
                    // resources rather than this module's.
                    tvTitleBox.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            com.ipccsupportsdk.R.color.white
                        )
                    )
                    // The nested list's shape is chosen by view type. Types 2–4 scroll
                    // horizontally, types 5 and 6 form a 3-column grid, and type 7 forms a
                    // 2-column grid. Each uses tab id 10.
                    when (viewType) {
                        2, 3, 4, 9, 10, 11, 12, 13, 14 -> {
                            line.visibility = View.GONE
                            recyclerView.apply {
                                layoutManager = CustomLinearLayoutManager(
                                    recyclerView.context,
                                    RecyclerView.HORIZONTAL,
                                    false
                                )
                                isFocusable = false
                                isNestedScrollingEnabled = false
                                setHasFixedSize(true)
                                // Rows of the same type share one pool, so their nested lists can
                                // recycle child views between them.
                                setRecycledViewPool(getRecycledViewPool(viewType))
                                // The guard adds a divider only while none is attached, so
                                // decorations never stack on one RecyclerView.
                                if (itemDecorationCount <= 0) {
                                    addItemDecoration(
                                        LinearItemDecoration(
                                            recyclerView.context,
                                            R.drawable.divider_horiz,
                                            true
                                        )
                                    )
                                }
                                // The nested adapter is created once per view holder.
                                // onBindViewHolder only swaps its items and listener, and relies
                                // on it being a CategoryAdapter.
                                adapter = CategoryAdapter(mContext).setTabId_2(10)
                            }
                        }

                        5, 6 -> {
                            line.visibility = View.GONE
                            recyclerView.apply {
                                // A grid of 3 columns. The matching GridItemDecoration below takes
                                // the same span count and the spacing_normal offset.
                                layoutManager = CustomGridLayoutManager(recyclerView.context, 3)
                                isFocusable = false
                                isNestedScrollingEnabled = false
                                setHasFixedSize(true)
                                setRecycledViewPool(getRecycledViewPool(viewType))
                                if (itemDecorationCount <= 0) {
                                    val spacing =
                                        recyclerView.context.resources.getDimensionPixelOffset(R.dimen.spacing_normal)
                                    addItemDecoration(GridItemDecoration(3, spacing, true))
                                }
                                adapter = CategoryAdapter(mContext).setTabId_2(10)
                            }
                        }

                        7 -> {
                            line.visibility = View.GONE
                            recyclerView.apply {
                                // The same grid setup as types 5 and 6, but with 2 columns.
                                layoutManager = CustomGridLayoutManager(recyclerView.context, 2)
                                isFocusable = false
                                isNestedScrollingEnabled = false
                                setHasFixedSize(true)
                                setRecycledViewPool(getRecycledViewPool(viewType))
                                if (itemDecorationCount <= 0) {
                                    val spacing =
                                        recyclerView.context.resources.getDimensionPixelOffset(R.dimen.spacing_normal)
                                    addItemDecoration(GridItemDecoration(2, spacing, true))
                                }
                                adapter = CategoryAdapter(mContext).setTabId_2(10)
                            }
                        }
                    }
                }
            }

            is ItemBoxContentMusicBinding -> {
                binding.apply {
                    when (viewType) {
                        9, 10, 11, 12, 13, 14 -> {
                            recyclerView.apply {
                                // Types 11 and 14 list their items vertically, and the other music
                                // types scroll horizontally.
                                layoutManager = if (viewType == 11 || viewType == 14) {
                                    CustomLinearLayoutManager(
                                        context,
                                        RecyclerView.VERTICAL,
                                        false
                                    )
                                } else {
                                    CustomLinearLayoutManager(
                                        context,
                                        RecyclerView.HORIZONTAL,
                                        false
                                    )
                                }
                                isFocusable = false
                                isNestedScrollingEnabled = false
                                setHasFixedSize(true)
                                setRecycledViewPool(getRecycledViewPool(viewType))
                                if (itemDecorationCount <= 0) {
                                    addItemDecoration(
                                        LinearItemDecoration(
                                            context,
                                            R.drawable.divider_horiz,
                                            true
                                        )
                                    )
                                }

                                // each music box type maps to its own tab id
                                adapter = CategoryAdapter(mContext).setTabId_2(
                                    when (viewType) {
                                        // The tab id runs 15 above the view type. For example,
                                        // type 11 gets 26 and type 14 gets 29.
                                        9 -> 24
                                        10 -> 25
                                        11 -> 26
                                        12 -> 27
                                        13 -> 28
                                        14 -> 29
                                        else -> 10
                                    }
                                )
                            }
                        }
                    }
                }
            }

            is ItemBoxBannerMusicBinding -> {
                // Music banners get their own holder type and return early, so the shared
                // BaseBindingViewHolder below is not created for them.
                return BoxBannerMusicHolder(activity!!, binding, listener as OnClickBannerListener)
            }
        }
        return BaseBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewDataBinding>, position: Int) {
        // A null item leaves the recycled row exactly as it was last bound.
        val item = getItem(position) ?: return
        val binding = holder.binding

        if (binding is ItemBoxBannerBinding) {
            (holder.binding as ItemBoxBannerBinding).bannerView.refreshData(item.items)
        } else if (binding is ItemBoxContentBinding) {
            (holder.binding as ItemBoxContentBinding).apply {
                tvTitleBox.text = item.title
                // The see-all link shows only when the item asks for it. Music boxes below always
                // show their see-all icon.
                tvViewAll.visibility = if (item.isViewAll) View.VISIBLE else View.GONE
                // Items, listener and the see-all click are set only when the nested adapter is a
                // CategoryAdapter, which onCreateViewHolder attached for the box types.
                recyclerView.adapter?.also { a ->
                    if (a is CategoryAdapter) {
                        a.listener = listener
                        a.updateItems(item.items)
                        tvViewAll.text = mContext.getString(R.string.see_all)
                        tvViewAll.setOnClickListener {
                            // The click handler captures this bind's item, so it reports the title
                            // and type of the row as last bound.
                            listener?.onClickSeeAll(item.title, item.type)
                        }
                    }
                }
            }
        } else if (binding is ItemBoxContentMusicBinding) {
            (holder.binding as ItemBoxContentMusicBinding).apply {
                tvTitleBox.text = item.title
                ivViewAll.visibility = View.VISIBLE
                recyclerView.adapter?.also { a ->
                    if (a is CategoryAdapter) {
                        a.listener = listener
                        a.updateItems(item.items)
                        ivViewAll.setOnClickListener {
                            listener?.onClickSeeAll(item.title, item.type)
                        }
                    }
                }
            }
        } else if (binding is ItemBoxBannerMusicBinding) {
            // Binding for music banners is handed to their own holder along with the current item.
            holder.onBind(position, getItem(position))
        }
    }
}
