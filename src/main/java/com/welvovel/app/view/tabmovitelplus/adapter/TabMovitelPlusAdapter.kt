/*
 * Feeds a RecyclerView list of TabMovitelPlusModel items, choosing each row's layout from the
 * item's type and binding banner rows. getItemViewType reads the type, getLayoutRes turns it into
 * a layout, and onCreateViewHolder inflates that layout through data binding and wires banner rows
 * once to activity and listener. onBindViewHolder then only pushes the item's banner list. Both
 * activity and listener must be set before rows are created, since they are read only at creation
 * time.
 */
package com.welvovel.app.view.tabmovitelplus.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.listener.OnClickBannerListener
import com.welvovel.app.listener.TabMovitelPlusAdapterListener
import com.welvovel.app.model.TabMovitelPlusModel
import com.welvovel.app.utils.setup
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemBoxBannerBinding

class TabMovitelPlusAdapter : BaseBindingAdapter<TabMovitelPlusModel>() {
    var listener: TabMovitelPlusAdapterListener? = null
    var activity: FragmentActivity? = null
    val TAG = "TabMovitelPlusAdapter"

    override fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            // Only type 4 gets the banner layout; any other value falls through to item_empty.
            4 -> R.layout.item_box_banner

            else -> R.layout.item_empty
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.type ?: ITEM_EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<ViewDataBinding> {
        val holder = BaseBindingViewHolder<ViewDataBinding>(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                getLayoutRes(viewType),
                parent,
                false
            )
        )
        val binding = holder.binding
        if (binding is ItemBoxBannerBinding) {
            // The cast needs listener to be null or also an OnClickBannerListener, otherwise it
            // throws here; setup runs once per holder, so rebinding does not repeat it.
            binding.setup(activity, listener as OnClickBannerListener?)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewDataBinding>, position: Int) {
        val item = getItem(position) ?: return
        val binding = holder.binding

        when (binding) {
            is ItemBoxBannerBinding -> {
                binding.bannerView.refreshData(item.listBanner)
            }
        }
    }
}
