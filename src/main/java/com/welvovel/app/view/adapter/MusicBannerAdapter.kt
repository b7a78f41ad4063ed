/*
 * Puts banner items of any type into item_banner_music rows through the BaseBindingAdapter
 * data-binding base. Each row gets a MusicBannerHolder that carries the banner click listener.
 * Creation inflates the binding, binding hands the position and item to the holder's onBind, and
 * the item count comes from the base class.
 */
package com.welvovel.app.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.listener.OnClickBannerListener
import com.welvovel.app.view.tabrelax.music.viewholder.MusicBannerHolder
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemBannerMusicBinding

class MusicBannerAdapter(
    val listener: OnClickBannerListener
) : BaseBindingAdapter<Any>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            getLayoutRes(viewType), parent, false
        )
        // The cast works only because getLayoutRes always returns item_banner_music. Pointing it
        // at another layout would make this line throw ClassCastException.
        val childBinding = binding as ItemBannerMusicBinding
        @Suppress("UNCHECKED_CAST")
        return MusicBannerHolder(binding = childBinding, listener = listener)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewDataBinding>, position: Int) {
        // Holders only come from onCreateViewHolder, so each one here is a MusicBannerHolder that
        // handles its own binding.
        holder.onBind(position, getItem(position))
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_banner_music
    }
}
