/*
 * Shows the now-playing song list using a single row layout. Every holder is a NowPlayingHolder
 * created with the shared ItemOnClick listener. Binding is left to that holder, which receives the
 * position and the song.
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
import com.welvovel.app.view.tabrelax.music.viewholder.NowPlayingHolder
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemNowPlayingBinding

class ListNowPlayingAdapter(val listener: ItemOnClick) : BaseBindingAdapter<Song>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ViewDataBinding> {
        return DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), getLayoutRes(viewType), parent, false
        )
            .let {
                // The cast holds because getLayoutRes returns item_now_playing for every view
                // type.
                NowPlayingHolder(it as ItemNowPlayingBinding, listener)
            }
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewDataBinding>, position: Int) {
        // The adapter sets no views itself; the holder's onBind fills the row from the song at
        // this position.
        holder.onBind(position, getItem(position))
    }

    override fun getLayoutRes(viewType: Int): Int = R.layout.item_now_playing
}
