/*
 * Lists AccountFbbModel items as a striped table with the column header above the first row. Each
 * row shows account and service type and has a remove button that reports the row to the listener.
 * Rows with other view types use an empty layout and are left unbound.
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
import com.welvovel.app.listener.AccountManagerFbbAdapterListener
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.AccountFbbModel
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemAccountFbbManagerBinding

class AccountManagerFbbAdapter : BaseBindingAdapter<AccountFbbModel>() {

    var listener: AccountManagerFbbAdapterListener? = null

    override fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            ITEM_NORMAL -> {
                R.layout.item_account_fbb_manager
            }
            else -> {
                R.layout.item_empty
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ViewDataBinding> {
        // Inflated as a generic ViewDataBinding so one holder class covers both layouts, and
        // binding later checks the concrete binding class.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            getLayoutRes(viewType),
            parent,
            false
        )
        return BaseBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewDataBinding>, position: Int) {
        if(holder.binding is ItemAccountFbbManagerBinding){
            val binding = holder.binding

            // Set in both cases because recycled holders keep their last visibility, and only
            // position 0 shows the header.
            binding.layoutHeader.visibility = if(position == 0) View.VISIBLE else View.GONE

            // Alternates row colours by parity: positions 0 and 2 use bg_row_item_1, and positions
            // 1 and 3 use bg_row_item_2.
            if(position % 2 == 0){
                binding.layoutContent.setBackgroundColor(ContextCompat.getColor(binding.root.context,R.color.bg_row_item_1))
            }else{
                binding.layoutContent.setBackgroundColor(ContextCompat.getColor(binding.root.context,R.color.bg_row_item_2))
            }

            // Throws on a null item, so every normal row must have a model.
            val model = getItem(position)!!
            model.run {
                binding.tvAccount.text = this.account
                binding.tvProduct.text = this.serviceType
            }

            binding.btnRemove.setOnClickListener(object: OnSingleClickListener(){
                override val isCheckNetwork: Boolean = true

                override fun onSingleClick(v: View) {
                    // Passes the clicked view plus the position and model captured when this row
                    // was bound.
                    listener?.onClickRemoveAccount(v,position,model)
                }

            })
        }
    }

}
