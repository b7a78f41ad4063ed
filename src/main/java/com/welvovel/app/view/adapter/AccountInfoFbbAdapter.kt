/*
 * Lists AccountFbbModel items as a striped table whose first row also shows the column header.
 * Each row shows account and service type, and tapping it passes the model to the listener. Rows
 * with other view types use an empty layout and are left unbound.
 */
package com.welvovel.app.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.listener.AccountInfoFbbAdapterListener
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.AccountFbbModel
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemAccountFbbInfoBinding

class AccountInfoFbbAdapter : BaseBindingAdapter<AccountFbbModel>() {

    var listener: AccountInfoFbbAdapterListener? = null

    override fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            ITEM_NORMAL -> {
                R.layout.item_account_fbb_info
            }
            else -> {
                R.layout.item_empty
            }
        }
    }

    /**
     * Inflates through the generic binding type so one holder class serves both layouts, and
     * onBindViewHolder tells them apart by the binding's concrete class.
     */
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
        if(holder.binding is ItemAccountFbbInfoBinding){
            val binding = holder.binding

            // Both branches set visibility because holders are recycled: a holder that showed the
            // header at position 0 must hide it when rebound elsewhere.
            binding.layoutHeader.visibility = if(position == 0) View.VISIBLE else View.GONE

            // Even positions get bg_row_item_1 and odd positions get bg_row_item_2, e.g. rows 0,
            // 2, 4 versus rows 1, 3.
            if(position % 2 == 0){
                binding.layoutContent.setBackgroundColor(ContextCompat.getColor(binding.root.context,R.color.bg_row_item_1))
            }else{
                binding.layoutContent.setBackgroundColor(ContextCompat.getColor(binding.root.context,R.color.bg_row_item_2))
            }

            // Throws if the item at this position is null, so every normal row needs a model.
            val model = getItem(position)!!
            model.run {
                binding.tvAccount.text = this.account
                binding.tvProduct.text = this.serviceType
            }

            binding.root.setOnClickListener(object: OnSingleClickListener(){
                override val isCheckNetwork: Boolean = true

                override fun onSingleClick(v: View) {
                    listener?.onClickAccountItem(model)
                }

            })
        }
    }

}
