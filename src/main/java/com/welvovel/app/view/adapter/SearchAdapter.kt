/*
 * Shows search results as product rows. getLayoutRes maps ITEM_NORMAL to item_product and any
 * other type to the empty layout. onBindViewHolder fills and wires only holders whose binding is
 * an ItemProductBinding and leaves empty rows untouched. Taps on the row and on the buy button go
 * through OnSingleClickListener to the optional SearchAdapterListener, together with the bound
 * position and model.
 */
package com.welvovel.app.view.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.SearchAdapterListener
import com.welvovel.app.model.ProductModel
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemProductBinding

class SearchAdapter(
    val mContext: Context
) : BaseBindingAdapter<ProductModel>() {

    var listener: SearchAdapterListener? = null
    override fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            ITEM_NORMAL -> R.layout.item_product
            else -> R.layout.item_empty
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            getLayoutRes(viewType), parent, false
        )


        return BaseBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewDataBinding>, position: Int) {
        // The type check also smart-casts holder.binding, so the empty layout is skipped without a
        // cast failure.
        if (holder.binding is ItemProductBinding) {
            val binding = holder.binding
            val model = getItem(position)
            // The !! throws if getItem returns null for a product row.
            binding.tvTitle.text = model!!.serviceName
            binding.tvPrice.text = mContext.getString(R.string.total_price, model.price)
            // Only text that contains "<" is treated as HTML and flattened to plain text, and any
            // other text is set as is. Example: "<b>5GB</b>" shows as "5GB", while "5GB & calls"
            // keeps its "&" untouched.
            if (model.shortDesc.toString().contains("<")){
                binding.tvDesc.text = Html.fromHtml(model.shortDesc).toString()
            }
            else{
                binding.tvDesc.text = model.shortDesc
            }

            // The cover comes from iconLink, and bg_promotion_3 is passed as both color resources.
            ImageLoader.loadImage(
                binding.ivCover,
                model.iconLink,
                R.color.bg_promotion_3,
                R.color.bg_promotion_3
            )
            // A row tap calls onClickProductItem and a buy tap calls onClickBuyProductItem. Each
            // bind replaces the listeners left on a recycled holder.
            binding.root.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    listener?.onClickProductItem(
                        v, position, model
                    )
                }
            })
            binding.btnBuy.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    listener?.onClickBuyProductItem(
                        v, position, model
                    )
                }
            })
        }


    }
}
