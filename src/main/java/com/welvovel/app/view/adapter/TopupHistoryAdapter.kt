/*
 * Shows top-up history as striped rows, one per TopupHistoryModel, with the phone number,
 * formatted amount and creation time. Normal rows inflate item_topup_history and any other view
 * type inflates item_empty, and only the former are filled in on bind. Row clicks go to an
 * optional CategoryAdapterListener.
 */
package com.welvovel.app.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.listener.CategoryAdapterListener
import com.welvovel.app.model.TopupHistoryModel
import com.blankj.utilcode.util.TimeUtils
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemTopupHistoryBinding

class TopupHistoryAdapter(val mContext: Context) : BaseBindingAdapter<TopupHistoryModel>() {

    /**
     * Only ITEM_NORMAL maps to the history row layout. Every other view type gets the empty
     * layout, which onBindViewHolder then leaves alone.
     */
    override fun getLayoutRes(viewType: Int): Int {
        return if (viewType == ITEM_NORMAL) {
            R.layout.item_topup_history
        } else {
            R.layout.item_empty
        }
    }

    var listener: CategoryAdapterListener? = null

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
        if (holder.binding is ItemTopupHistoryBinding) {
            val binding = holder.binding
            // Even positions get a grey_50 background and odd ones a transparent one. For example,
            // rows 0 and 2 are grey and row 1 is clear. Both branches set a colour, so recycled
            // views never keep the previous row's stripe.
            if (position % 2 == 0) {
                binding.layoutRoot.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.grey_50
                    )
                )
            } else {
                binding.layoutRoot.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        com.welvovel.widgets.R.color.transparent
                    )
                )
            }

            val item = getItem(position)
            // A normal row requires a non-null item at its position, because !! throws otherwise.
            binding.tvPhoneNumber.text = item!!.msisdn
            // The amount is formatted by TimeUtils.numberFormatTwoDigit and then inserted into the
            // total_amount string.
            binding.tvAmount.text = mContext.getString(
                R.string.total_amount,
                TimeUtils.numberFormatTwoDigit(item.amountDouble)
            )
            binding.tvDatetime.text = item.createTime

            binding.root.setOnClickListener {
                // The listener receives the clicked view, the position captured at bind time and
                // the item.
                listener?.onClickItem(it, position, item)
            }
        }
    }
}
