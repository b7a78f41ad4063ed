/*
 * Lists purchasable products, using the item_product layout for every view type. The adapter
 * accepts items of any type, but onBindViewHolder fills the views only for ProductModel entries
 * and leaves other rows as inflated. Taps go through OnSingleClickListener to the optional
 * CategoryAdapterListener, and a tap on the row and a tap on the buy button reach separate
 * callbacks with the bound position and model.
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
import com.welvovel.app.listener.CategoryAdapterListener
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.ProductModel
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemProductBinding

class PurchaseProductAdapter(
    val mContext: Context,
) : BaseBindingAdapter<Any>() {
    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_product
    }

    /**
     * Optional. While it is null, taps are still consumed but nothing is notified.
     */
    var listener: CategoryAdapterListener? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ViewDataBinding> {
        val holder = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            getLayoutRes(viewType), parent, false
        )

        return BaseBindingViewHolder(holder)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewDataBinding>, position: Int) {
        // The cast holds because getLayoutRes returns item_product for every view type, so every
        // holder wraps an ItemProductBinding.
        val binding = holder.binding as ItemProductBinding
        // The spacer is shown only above the first row: position 0 shows it and position 1 onward
        // hide it. It is set both ways because recycled holders keep the previous value.
        binding.space.visibility = if (position == 0) View.VISIBLE else View.GONE

        when (val model = getItem(position)) {
            is ProductModel -> {
                binding.tvTitle.text = model.serviceName
                // The price is formatted through total_price alone, with no suffix added.
                binding.tvPrice.text = mContext.getString(R.string.total_price, model.price)
                binding.tvDesc.text = Html.fromHtml(model.shortDesc).toString()
                // The cover comes from iconLink, and bg_promotion_3 is passed as both color
                // resources.
                ImageLoader.loadImage(
                    binding.ivCover,
                    model.iconLink,
                    R.color.bg_promotion_3,
                    R.color.bg_promotion_3
                )
                // Each bind installs fresh listeners, which replace the ones left on a recycled
                // holder by its previous item.
                binding.root.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(view: View) {
                        listener?.onClickItem(view, position, model)
                    }
                })
                binding.btnBuy.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(view: View) {
                        listener?.onClickBuyProductItem(view, position, model)
                    }
                })
            }

            else -> {}
        }

    }
}
