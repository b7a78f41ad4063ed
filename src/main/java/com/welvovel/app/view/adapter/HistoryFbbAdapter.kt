/*
 * Shows payment records and cycle-closing records together in one RecyclerView list.
 * getItemViewType picks a view type from each item's runtime class, and getLayoutRes maps that
 * type to a layout. onCreateViewHolder inflates the layout through data binding. onBindViewHolder
 * then checks the generated binding class to decide which fields to fill. An item of any other
 * class gets the empty layout and no binding code.
 */
package com.welvovel.app.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.model.ClosingHistoryFbbModel
import com.welvovel.app.model.PaymentHistoryFbbModel
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemCloseCycleHistoryFbbBinding
import com.ralvario.selfcare.databinding.ItemPaymentHistoryFbbBinding

/**
 * The element type is Any so that both model classes can sit in the same list; the class checks
 * below take the place of a common supertype.
 */
class HistoryFbbAdapter : BaseBindingAdapter<Any>() {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The checks run in order on the item's class. Any item that is neither model, including a
        // null item, falls through to ITEM_EMPTY.
        return if (item is PaymentHistoryFbbModel) ITEM_PAYMENT
        else if (item is ClosingHistoryFbbModel) ITEM_CLOSE_CYCLE
        else ITEM_EMPTY
    }

    override fun getLayoutRes(viewType: Int): Int {
        // An unknown view type, including ITEM_EMPTY, maps to item_empty, so every value
        // getItemViewType can return has a layout.
        return if (viewType == ITEM_PAYMENT) R.layout.item_payment_history_fbb
        else if (viewType == ITEM_CLOSE_CYCLE) R.layout.item_close_cycle_history_fbb
        else R.layout.item_empty
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), getLayoutRes(viewType), parent, false
        )
        return BaseBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewDataBinding>, position: Int) {
        // Binding is chosen by the binding class created from the view type. The inner is-check on
        // the item keeps a mismatched item from being written into the wrong row.
        if (holder.binding is ItemPaymentHistoryFbbBinding) {
            val binding = holder.binding
            val item = getItem(position)
            if (item is PaymentHistoryFbbModel) {
                binding.tvMonth.text = item.paymentTime
                binding.tvPaymentMethod.text = item.paymentMethod
                binding.tvCycle.text = item.cycleDate
                // Amount and remaining debit are shown with plain toString, so this adapter
                // applies no currency or digit-grouping format.
                binding.tvAmount.text = item.amount.toString()
                binding.tvRemainDebit.text = item.remainDebit.toString()
            }
        } else if (holder.binding is ItemCloseCycleHistoryFbbBinding) {
            val binding = holder.binding
            val item = getItem(position)
            if (item is ClosingHistoryFbbModel) {
                binding.tvMonth.text = item.cycleDate
                binding.tvStartOfCycle.text = item.startOfCycle.toString()
                binding.tvTotalHotCharge.text = item.totalHotCharge.toString()
                binding.tvAdjustment.text = item.adjustment.toString()
                binding.tvEndOfCycle.text = item.endOfCycle.toString()
            }
        }
    }

    companion object {
        /**
         * These values only have to differ from each other and from ITEM_EMPTY so that
         * getLayoutRes can tell the layouts apart.
         */
        val ITEM_PAYMENT = 1
        val ITEM_CLOSE_CYCLE = 2
    }

}
