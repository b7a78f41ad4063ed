/*
 * Supplies subscription-package rows to a RecyclerView. Every row is inflated from one layout
 * whatever its view type, wrapped in a DemoHolder that carries the click listener, and bound by
 * handing the holder its position and item from the base adapter's data.
 */
package com.welvovel.app.view.tabrelax.clip.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.listener.ItemOnClick
import com.welvovel.app.view.tabrelax.clip.holder.DemoHolder
import com.welvovel.app.view.tabrelax.clip.model.packages.PackageMeuClip
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemPackageClipBinding

class PackageAdapter(val listener: ItemOnClick) :
    BaseBindingAdapter<PackageMeuClip>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ViewDataBinding> {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because RecyclerView attaches the view itself.
        val binding = DataBindingUtil.inflate<ItemPackageClipBinding>(
            LayoutInflater.from(parent.context),
            getLayoutRes(viewType),
            parent,
            false
        )
        return DemoHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewDataBinding>, position: Int) {
        holder.onBind(position, getItem(position))
    }

    /**
     * Every view type maps to this single layout, so viewType has no effect on which row is built.
     */
    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_package_clip
    }
}
