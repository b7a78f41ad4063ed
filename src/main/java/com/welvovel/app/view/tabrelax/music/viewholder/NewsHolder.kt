/*
 * Fills a music-news row from a MusicNews with its thumbnail, title and creation date; other model
 * types are ignored and no click handler is set.
 */
package com.welvovel.app.view.tabrelax.music.viewholder

import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.model.MusicNews
import com.welvovel.app.utils.Utilities
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemMusicNewsBinding

class NewsHolder(binding: ItemMusicNewsBinding) : BaseBindingViewHolder<ItemMusicNewsBinding>(binding) {
    override fun onBind(position: Int, model: Any?) {
        super.onBind(position, model)
        if (model is MusicNews) {
            binding.apply {
                ImageLoader.loadImage(ivCover, model.thumbnail, R.color.grey_400, R.color.grey_400)
                tvTitle.text = model.title
                // Utilities.formatDate renders dateCreated with the month-day-year pattern
                // MM-dd-yyyy.
                tvTime.text = Utilities.formatDate("MM-dd-yyyy", model.dateCreated)
            }
        }
    }

}
