package com.welvovel.app.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the row's binding. Holders with their own row logic override onBind, which the adapter
 * calls with the row's position and item. Covariant, so a holder of a concrete binding serves
 * where an adapter expects BaseBindingViewHolder<ViewDataBinding>.
 */
open class BaseBindingViewHolder<out B : ViewDataBinding>(val binding: B) :
    RecyclerView.ViewHolder(binding.root) {

    open fun onBind(position: Int, dataItem: Any?) {
    }
}
