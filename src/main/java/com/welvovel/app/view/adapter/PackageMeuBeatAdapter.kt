/*
 * Shows PackageMeuBeat items as item_package_music rows, creating one PackageMeuBeatHolder per row
 * with the shared ItemOnClick listener. The item list and count live in BaseBindingAdapter. This
 * class only picks the layout, wraps the binding in the holder, and passes each position and item
 * to the holder's onBind.
 */
package com.welvovel.app.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.listener.ItemOnClick
import com.welvovel.app.model.PackageMeuBeat
import com.welvovel.app.view.tabrelax.music.viewholder.PackageMeuBeatHolder
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemPackageMusicBinding

class PackageMeuBeatAdapter(
    val listener: ItemOnClick
) : BaseBindingAdapter<PackageMeuBeat>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            getLayoutRes(viewType), parent, false
        )
        // This depends on getLayoutRes returning item_package_music for every viewType. Any other
        // layout would make the cast throw ClassCastException.
        val childBinding = binding as ItemPackageMusicBinding
        @Suppress("UNCHECKED_CAST")
        return PackageMeuBeatHolder(binding = childBinding, listener = listener)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewDataBinding>, position: Int) {
        holder.onBind(position, getItem(position))
    }

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_package_music
    }
}
