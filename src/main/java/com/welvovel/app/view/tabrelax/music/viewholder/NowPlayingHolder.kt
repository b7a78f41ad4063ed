/*
 * Fills a now-playing row from a Song and marks the row whose position equals
 * MusicService.currentPosition as playing. The playing row shows an animated equalizer and deep
 * orange texts, while every other row hides the equalizer and uses white texts. Taps on the row go
 * to the listener with the bound position and song.
 */
package com.welvovel.app.view.tabrelax.music.viewholder

import android.view.View
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.listener.ItemOnClick
import com.welvovel.app.model.Song
import com.welvovel.app.view.tabrelax.music.services.MusicService
import com.blankj.utilcode.util.CollectionUtils
import com.bumptech.glide.Glide
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemNowPlayingBinding

class NowPlayingHolder(binding: ItemNowPlayingBinding, val listener: ItemOnClick) :
    BaseBindingViewHolder<ItemNowPlayingBinding>(binding) {
    override fun onBind(position: Int, model: Any?) {
        super.onBind(position, model)
        if (model is Song) {
            binding.apply {
                tvSongName.text = model.name
                if (CollectionUtils.isNotEmpty(model.singers)) {
                    tvSingerName.text = model.singers!![0].name
                }
                ImageLoader.loadImage(
                    ivCover, model.posterVertical, R.color.grey_400, R.color.grey_400
                )
                // This check runs only at bind time, so after currentPosition changes, a row's
                // highlight moves only when the adapter rebinds it.
                if (position == MusicService.currentPosition) {
                    waveView.visibility = View.VISIBLE
                    Glide.with(waveView).load(R.drawable.equalizer).into(waveView)
                    binding.tvSongName.setTextColor(this.root.context.resources.getColor(R.color.deep_orange_400))
                    binding.tvSingerName.setTextColor(this.root.context.resources.getColor(R.color.deep_orange_400))
                } else {
                    // Both branches set the visibility and both text colours, so a recycled row
                    // that was highlighted is reset; INVISIBLE keeps the equalizer's space in the
                    // layout.
                    waveView.visibility = View.INVISIBLE
                    binding.tvSongName.setTextColor(this.root.context.resources.getColor(com.ipccsupportsdk.R.color.white))
                    binding.tvSingerName.setTextColor(this.root.context.resources.getColor(com.ipccsupportsdk.R.color.white))
                }
                root.setOnClickListener {
                    listener?.onClickItem(position, model)
                }
            }
        }
    }

}
