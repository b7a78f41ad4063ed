/*
 * Shows store items in a row, putting each ShopModel's code, address, distance text and image into
 * item_store and passing taps on the row to the listener. Items are held as Any, so a position is
 * filled only when its item is a ShopModel. Any other item, a null item and the empty layout get
 * no data and no click handler. The listener is read when the tap happens, so it can be set after
 * binding.
 */
package com.welvovel.app.view.tabshop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.listener.TabShopAdapterListener
import com.welvovel.app.model.ShopModel
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemStoreBinding

class StoresAdapter : BaseBindingAdapter<Any>() {

    /**
     * TabShopAdapter assigns this on every bind of the store box; while it is null, a tap does
     * nothing.
     */
    var listener: TabShopAdapterListener? = null

    override fun getLayoutRes(viewType: Int): Int {
        return if (viewType == ITEM_NORMAL) R.layout.item_store else R.layout.item_empty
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

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewDataBinding>, position: Int) {
        when (holder.binding) {
            is ItemStoreBinding -> {
                getItem(position)?.let { data ->
                    if (data is ShopModel) {
                        holder.binding.apply {
                            tvTitle.text = data.shopCode
                            tvContent.text = data.address
                            tvDistance.text = data.getDistanceString()
                            ImageLoader.loadStore(imvImage, data.imageUrl)
                        }

                        holder.itemView.setOnClickListener {
                            listener?.onClickStore(data)
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
}
