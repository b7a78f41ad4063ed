/*
 * Lays out home functions as pages. Each outer FuncHomePage item gets its own nested RecyclerView
 * with a four-column grid filled by a FuncHomeAdapter. The nested adapter, layout manager and
 * decoration are built once per holder in onCreateViewHolder. Binding only pushes the page's
 * listFunc into that existing nested adapter, so a recycled holder keeps its grid and just swaps
 * the data. The outer listener is given to every nested adapter, so a click on any tile of any
 * page reaches the same TabHomeAdapterListener.
 */
package com.welvovel.app.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.listener.TabHomeAdapterListener
import com.welvovel.app.model.FuncHomePage
import com.welvovel.app.utils.setPaddingEnd
import com.welvovel.app.utils.setPaddingStart
import com.welvovel.widgets.recycler.CustomGridLayoutManager
import com.welvovel.widgets.recycler.GridItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemRecyclerBinding

class FuncHomePageAdapter(
    val listener: TabHomeAdapterListener? = null
) : BaseBindingAdapter<FuncHomePage>() {

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_recycler
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            getLayoutRes(viewType),
            parent,
            false
        )
        // getLayoutRes always returns item_recycler, so this check passes for every holder created
        // here.
        if (binding is ItemRecyclerBinding) {
            val adapter = FuncHomeAdapter()
            adapter.listener = listener

            binding.recyclerView.run {
                setPaddingStart(SizeUtils.dp2px(5f))
                setPaddingEnd(SizeUtils.dp2px(5f))

                // The span count of 4 matches spanCount in the decoration below, so the spacing
                // lines up with the columns.
                layoutManager = CustomGridLayoutManager(context, 4)
                isFocusable = false
                // The inner grid does not take focus or nested scroll events, which leaves
                // scrolling to the outer list.
                setNestedScrollingEnabled(false)
                setHasFixedSize(true)
                // The decoration is added only if the view has none yet, so it is never added
                // twice.
                if (itemDecorationCount <= 0) {
                    addItemDecoration(
                        GridItemDecoration(
                            spanCount = 4,
                            spacing = context.resources.getDimensionPixelOffset(R.dimen.margin_normal),
                            includeEdge = false
                        )
                    )
                }

                this.adapter = adapter
            }
        }
        return BaseBindingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<ViewDataBinding>,
        position: Int
    ) {
        val bd = holder.binding
        if (bd is ItemRecyclerBinding) {
            val item = getItem(position)
            // The nested adapter is read back from the view. Its type check skips the update if
            // some other adapter has been set there.
            bd.recyclerView.adapter?.run {
                if (this is FuncHomeAdapter) {
                    updateItems(item!!.listFunc)
                }
            }
        }
    }
}
