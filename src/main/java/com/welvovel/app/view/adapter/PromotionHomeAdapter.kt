/*
 * Shows product promotions as cards in a RecyclerView, each card sized to a third of the screen
 * width. onCreateViewHolder inflates the layout that getLayoutRes picks for the view type, and it
 * resizes only promotion cards. onBindViewHolder picks the card color from the position, fills the
 * title, price and period from the ProductModel, and wires two click targets to the optional
 * listener. The listener is read only when a click happens, so it can be assigned after rows are
 * bound.
 */
package com.welvovel.app.view.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.listener.TabHomeAdapterListener
import com.welvovel.app.model.ProductModel
import com.welvovel.app.utils.setWidth
import com.blankj.utilcode.util.ScreenUtils
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemPromotionHomeBinding
import kotlin.math.roundToInt

class PromotionHomeAdapter(val mContext: Context) : BaseBindingAdapter<ProductModel>() {
    var listener: TabHomeAdapterListener? = null
    /**
     * View type ITEM_NORMAL maps to the promotion card, and every other type gets the empty
     * layout.
     */
    override fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            ITEM_NORMAL -> R.layout.item_promotion_home
            else -> R.layout.item_empty
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            getLayoutRes(viewType), parent, false
        )
        // Only the promotion layout is resized, so the empty layout keeps its own width. Example:
        // on a 1080-pixel-wide screen, 1080 / 3.0 rounds to 360, so each card is 360 px wide.
        if (binding is ItemPromotionHomeBinding) {
            binding.root.setWidth((ScreenUtils.getScreenWidth() / 3.0).roundToInt())
        }
        return BaseBindingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<ViewDataBinding>,
        position: Int
    ) {

        if (holder.binding is ItemPromotionHomeBinding) {
            val binding = holder.binding

            // Cycle the card background through three colors
            when (position % 3) {
                // Adapter positions start at 0, so position % 3 is always 0, 1 or 2 and one branch
                // always runs: positions 0, 3 and 6 get the first color, and 1, 4 and 7 get the
                // second.
                0 -> binding.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.bg_promotion_1)
                )
                1 -> binding.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.bg_promotion_2)
                )
                2 -> binding.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.bg_promotion_3)
                )
            }
            val item = getItem(position)
            // The !! throws if getItem returns null for this position.
            binding.tvTitle.text = item!!.serviceName
            // The total_price string is formatted with the price first, and "MT" is appended to
            // the formatted result.
            binding.tvPrice.text = mContext.getString(R.string.total_price, item.price) + "MT"
            // shortDesc is always parsed as HTML and reduced to plain text, so tags are dropped
            // and entities are decoded.
            binding.tvPeriod.text = Html.fromHtml(item.shortDesc).toString()
            // Both lambdas capture the position and item from this bind, and a click reports those
            // values until the row is bound again.
            binding.root.setOnClickListener {
                listener?.onClickItem(
                    it, position, item
                )
            }
            // The action button reports a purchase through a callback separate from the whole-card
            // click.
            binding.btnAction.setOnClickListener {
                listener?.onClickBuyProductItem(
                    it, position, item
                )
            }
        }
    }
}
