/*
 * Fills a singer row from a Singer with its image and name; other model types are ignored and no
 * click handler is set.
 */
package com.welvovel.app.view.tabrelax.music.viewholder

import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.model.Singer
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemMusicSingerBinding

class SingerHolder(binding: ItemMusicSingerBinding) : BaseBindingViewHolder<ItemMusicSingerBinding>(binding) {
    override fun onBind(position: Int, model: Any?) {
        super.onBind(position, model)
        if (model is Singer) {
            binding.apply {
                // A null or empty image URL shows the grey_400 colour directly instead of starting
                // a load, the same colour loadImage gets for both of its colour arguments.
                if (!StringUtils.isEmpty(model.image)) {
                    ImageLoader.loadImage(
                        ivCover, model.image, R.color.grey_400, R.color.grey_400
                    )
                } else {
                    ImageLoader.setImageResource(
                        ivCover, R.color.grey_400
                    )
                }
                tvSinger.text = model.name
            }
        }

    }

}
