/*
 * Renders home function tiles, each with a title, an icon and an optional badge image, using
 * data-bound holders from the base adapter. View types other than ITEM_NORMAL get the item_empty
 * layout and are left unbound. A tap on a tile forwards the view, its position and its model to
 * the shared TabHomeAdapterListener.
 */
package com.welvovel.app.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.listener.TabHomeAdapterListener
import com.welvovel.app.model.FuncHomeModel
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemFuncHomeBinding

class FuncHomeAdapter : BaseBindingAdapter<FuncHomeModel>() {
    /**
     * Assigned from outside, for example by FuncHomePageAdapter, so that every tile reports clicks
     * to one listener.
     */
    var listener: TabHomeAdapterListener? = null

    override fun getLayoutRes(viewType: Int): Int {
        // Any view type other than ITEM_NORMAL falls back to item_empty.
        return if (viewType == ITEM_NORMAL) R.layout.item_func_home else R.layout.item_empty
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
        return BaseBindingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<ViewDataBinding>,
        position: Int
    ) {
        val bd = holder.binding
        // Holders inflated from item_empty fail this check and receive no binding.
        if (bd is ItemFuncHomeBinding) {
            val item = getItem(position)
            bd.tvTitle.text = item!!.funcName
            ImageLoader.loadFuncHome(bd.ivCover, item.funcIcon)

            // StringUtils.isEmpty is true for null or "", and both hide the badge. Visibility is
            // set in both branches because a recycled holder may still show the previous tile's
            // badge.
            if (StringUtils.isEmpty(item.funcBadge)) {
                bd.ivBadge.visibility = View.GONE
            } else {
                bd.ivBadge.visibility = View.VISIBLE
                ImageLoader.loadFuncBadge(bd.ivBadge, item.funcBadge)
            }

            // The position and item are the ones captured at this bind.
            bd.root.setOnClickListener {
                listener?.onClickItem(it, position, item)
            }
        }
    }
}
