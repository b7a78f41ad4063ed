/*
 * Binds a Song to a ranked row by showing its vertical poster or a grey placeholder, a one-based
 * rank taken from the adapter position, the song name and the first singer's name.
 */
package com.welvovel.app.view.tabrelax.music.viewholder

import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.model.Song
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemMusicTopHitBinding

class TopHitHolder(binding: ItemMusicTopHitBinding) : BaseBindingViewHolder<ItemMusicTopHitBinding>(binding) {
    override fun onBind(position: Int, model: Any?) {
        super.onBind(position, model)
        // For any other model type the row's views are left untouched.
        if(model is Song) {
            binding.apply {
                if(!StringUtils.isEmpty(model.posterVertical)) {
                    ImageLoader.loadImage(ivCover, model.posterVertical, R.color.grey_400, R.color.grey_400)
                } else {
                    ImageLoader.setImageResource(ivCover, R.color.grey_400)
                }

                // The rank is one-based, so position 0 shows "1" and position 9 shows "10".
                tvNumber.text = (position + 1).toString()
                tvSongName.text = model.name
                if(CollectionUtils.isNotEmpty(model.singers)) {
                    tvSinger.text = model.singers?.get(0).run { this?.name }
                } else {
                    // An empty string replaces any singer name left over from an earlier binding
                    // of this reused row.
                    tvSinger.text = ""
                }

            }
        }


    }
}
