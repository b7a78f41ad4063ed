/*
 * Shows Song rows with one layout for all positions, while SongHolder does the binding and click
 * handling. The adapter inflates item_song as ItemSongBinding, gives each holder the ItemOnClick
 * listener from the constructor, and forwards the position and item on each bind.
 */
package com.welvovel.app.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.listener.ItemOnClick
import com.welvovel.app.model.Song
import com.welvovel.app.view.tabrelax.music.viewholder.SongHolder
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemSongBinding

class SongAdapter(val listener: ItemOnClick) : BaseBindingAdapter<Song>() {
    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_song
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ViewDataBinding> {
        // Inflating with the concrete ItemSongBinding type lets it go straight to SongHolder
        // without a cast.
        val binding = DataBindingUtil.inflate<ItemSongBinding>(
            LayoutInflater.from(parent.context),
            getLayoutRes(viewType), parent, false
        )
        return SongHolder(binding, listener = listener)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewDataBinding>, position: Int) {
        holder.onBind(position, getItem(position))
    }
}
