/*
 * Renders function tiles with the same item_func_home layout that FuncHomeAdapter uses, on top of
 * the data-bound base adapter. It differs in loading each icon through ImageLoader.loadNotify and
 * in always hiding the badge.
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
import com.welvovel.app.listener.TabMovitelPlusAdapterListener
import com.welvovel.app.model.FuncMovitelPlusModel
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemFuncHomeBinding

class FuncMovitelPlusAdapter(val listener:TabMovitelPlusAdapterListener?=null) : BaseBindingAdapter<FuncMovitelPlusModel>() {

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
        // Holders inflated from item_empty fail this check and are left unbound.
        if (bd is ItemFuncHomeBinding) {
            val item = getItem(position)
            bd.tvTitle.text = item!!.funcName
            ImageLoader.loadNotify(bd.ivCover, item.funcIcon)
            // The badge is hidden on every bind, whatever the model holds.
            bd.ivBadge.visibility = View.GONE
            bd.root.setOnClickListener {
            }
        }
    }
}
