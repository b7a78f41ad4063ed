/*
 * Shows a list of ShopModel rows, using the view type to choose the store-detail layout or an
 * empty placeholder layout. Only rows inflated as ItemStoreDetailBinding receive data and a click
 * handler, which passes the bound shop to the listener.
 */
package com.welvovel.app.view.tabselfcare

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.StoreDetailListener
import com.welvovel.app.model.ShopModel
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemStoreDetailBinding

class StoreDetailAdapter : BaseBindingAdapter<ShopModel>() {
    var listener: StoreDetailListener? = null
    override fun getLayoutRes(viewType: Int): Int {
        // Any view type other than ITEM_NORMAL gets the empty layout.
        return if (viewType == ITEM_NORMAL) R.layout.item_store_detail else R.layout.item_empty
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseBindingViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), getLayoutRes(viewType), parent, false
        )
        return BaseBindingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<ViewDataBinding>, position: Int
    ) {
        // Rows using the empty layout fail this check and are left unbound.
        if (holder.binding is ItemStoreDetailBinding) {
            val binding: ItemStoreDetailBinding = holder.binding
            // The item is asserted non-null, so a null entry at a normal row throws here.
            val model: ShopModel = getItem(position)!!
            val tvTitle = binding.tvTitle

            tvTitle.text = model.shopCode
            binding.tvAddress.text = model.address
            binding.tvDistance.text = model.distanceString
            // A new handler is set on every bind and replaces the one left on a recycled row, so a
            // click always reports the row's current model.
            binding.layoutRoot.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    // With no listener set, the click is ignored.
                    listener?.onClickStore(model)

                }
            })

        }
    }

}
