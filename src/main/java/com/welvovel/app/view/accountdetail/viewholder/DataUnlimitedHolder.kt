/*
 * Fills one row from a DataUnlimited item: title, price text, short description and cover image
 * come from the model, and the buy button reports clicks to the optional listener. Items of any
 * other type leave the row's views unchanged.
 */
package com.welvovel.app.view.accountdetail.viewholder

import android.view.View
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.listener.CategoryAdapterListener
import com.welvovel.app.model.DataUnlimited
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemDataUnlimitedBinding

class DataUnlimitedHolder(
    binding: ItemDataUnlimitedBinding,
    val listener: CategoryAdapterListener? = null
) : BaseBindingViewHolder<ItemDataUnlimitedBinding>(binding) {

    override fun onBind(position: Int, dataItem: Any?) {
        super.onBind(position, dataItem)
        if(dataItem is DataUnlimited){
            binding.tvTitle.text = dataItem.serviceName
            binding.tvPrice.text = dataItem.price.toString()
            binding.tvDesc.text = dataItem.shortDesc
            ImageLoader.loadImage(binding.ivCover,dataItem.iconLink,R.color.bg_promotion_3,R.color.bg_promotion_3)
            // The lambda captures this bind's position and item, and with no listener the button
            // does nothing.
            binding.btnBuy.setOnClickListener {
                listener?.onClickItem(it,position,dataItem)
            }
        }
    }

}
