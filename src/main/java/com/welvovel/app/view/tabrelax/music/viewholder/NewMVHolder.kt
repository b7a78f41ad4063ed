/*
 * Fills a new music-video row from a Song with its horizontal poster, name and first singer; other
 * model types are ignored and no click handler is set.
 */
package com.welvovel.app.view.tabrelax.music.viewholder

import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.model.Song
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemMusicNewMvBinding

class NewMVHolder(binding: ItemMusicNewMvBinding) : BaseBindingViewHolder<ItemMusicNewMvBinding>(binding) {
    override fun onBind(position: Int, model: Any?) {
        super.onBind(position, model)
        if (model is Song) {
            binding.apply {
                // A null or empty poster URL sets the grey_400 colour instead of starting a load.
                if (!StringUtils.isEmpty(model.posterHorizontal)) {
                    ImageLoader.loadImage(ivCover, model.posterHorizontal, R.color.grey_400, R.color.grey_400)
                } else {
                    ImageLoader.setImageResource(
                        ivCover, R.color.grey_400
                    )
                }
                tvSongName.text = model.name
                if (CollectionUtils.isNotEmpty(model.singers)) {
                    // The isNotEmpty check only rules out a null or empty list; the !! on the
                    // first entry throws if that entry itself is null.
                    tvSinger.text = model.singers!![0]!!.name
                }
            }
        }
    }

}
