/*
 * Shows a list of FuncHomeModel entries, each as a title and an icon drawable, using
 * item_func_home for the normal view type and item_empty for any other. The binding is inflated
 * generically, and its concrete class at bind time decides whether anything gets filled.
 */
package com.welvovel.app.view.tabshop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.model.FuncHomeModel
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemFuncHomeBinding

class SimAdapter: BaseBindingAdapter<FuncHomeModel>() {

    override fun getLayoutRes(viewType: Int): Int {
        return if (viewType == ITEM_NORMAL) R.layout.item_func_home else R.layout.item_empty
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), getLayoutRes(viewType), parent, false)
        return BaseBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewDataBinding>, position: Int) {
        when (holder.binding) {
            is ItemFuncHomeBinding -> {
                // Only the func_home binding is filled, and it assumes an item exists at this
                // position, since !! throws on null.
                getItem(position)!!.let { model ->
                    holder.binding.apply {
                        tvTitle.text = model.funcName
                        ivCover.setImageResource(model.resIcon)
                    }
                }
            }
        }
    }
}
