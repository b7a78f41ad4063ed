/*
 * Lists purchase history entries for infinity plans, one striped row per entry. Rows whose view
 * type is ITEM_NORMAL use item_infinity_history, and every other view type gets the empty layout.
 * onBindViewHolder fills the phone number, total, time, data, SMS, voice and validity labels from
 * the model. It formats them with string resources from mContext, and it forwards row taps to the
 * optional listener with the bound position and item.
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
import com.welvovel.app.model.PurchaseInfinityPlanModel
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemInfinityHistoryBinding

/**
 * mContext is kept for getString and getLabelTotalFinal, while the row background colour is read
 * from the row's own view context.
 */
class InfinityHistoryAdapter(val mContext: Context) :
    BaseBindingAdapter<PurchaseInfinityPlanModel>() {
    /**
     * Set by the caller after construction; while it is null, row taps do nothing.
     */
    var listener: CategoryAdapterListener? = null
    /**
     * No getItemViewType override is made here, so the view type comes from the base adapter, and
     * only ITEM_NORMAL receives the history row layout.
     */
    override fun getLayoutRes(viewType: Int): Int {
        return if (viewType == ITEM_NORMAL) R.layout.item_infinity_history else R.layout.item_empty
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
        if (holder.binding is ItemInfinityHistoryBinding) {
            val binding = holder.binding
            // Rows alternate backgrounds by position: 0 and 2 get grey_50, 1 and 3 get
            // transparent. Both branches set a colour so a recycled row never keeps the stripe of
            // its previous position.
            if (position % 2 == 0)
                binding.layoutRoot
                    .setBackgroundColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.grey_50
                            )
                    )
            else
                binding.layoutRoot
                    .setBackgroundColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                com.welvovel.widgets.R.color.transparent
                            )
                    )
            // Assumes every bound position has a non-null item; a null item throws here.
            val item = getItem(position)!!
            // Uses phoneNumber when it is non-empty, otherwise msisdn. For example, an empty
            // phoneNumber with msisdn set shows the msisdn.
            binding.tvPhoneNumber.text =
                if (StringUtils.isNotEmpty(item.phoneNumber)) item.phoneNumber else item.msisdn
            binding.tvAmount.text = item.getLabelTotalFinal(mContext)
            binding.tvDatetime.text = item.createTime
            binding.tvData.text =
                mContext.getString(R.string.label_history_data, item.data)
            binding.tvSms.text = mContext.getString(R.string.label_history_sms, item.sms)
            binding.tvVoice.text =
                mContext.getString(R.string.label_history_voice, item.voice)
            // Validity comes from the model's getTotalExpireTime and is placed into the
            // label_history_validity format string.
            binding.tvDay.text =
                mContext.getString(R.string.label_history_validity, item.getTotalExpireTime())
            // The position and item are captured when the row is bound and are passed unchanged to
            // onClickItem.
            binding.root.setOnClickListener { v ->
                listener?.onClickItem(
                    v,
                    position, item
                )
            }
        }
    }


}
