/*
 * Binds a MusicTopic to a row that shows only a cover, loading its image or, when the image string
 * is empty, showing the grey placeholder colour.
 */
package com.welvovel.app.view.tabrelax.music.viewholder

import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.model.MusicTopic
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemMusicTopicBinding

class TopicHolder(binding: ItemMusicTopicBinding) : BaseBindingViewHolder<ItemMusicTopicBinding>(binding) {
    override fun onBind(position: Int, model: Any?) {
        super.onBind(position, model)
        if(model is MusicTopic) {
            binding.apply {
                if(!StringUtils.isEmpty(model.image)) {
                    ImageLoader.loadImage(ivCover, model.image, R.color.grey_400, R.color.grey_400)
                } else {
                    // Setting the placeholder here replaces any cover left over from a previously
                    // bound topic when this row is reused.
                    ImageLoader.setImageResource(ivCover, R.color.grey_400)
                }

            }
        }
    }
}
