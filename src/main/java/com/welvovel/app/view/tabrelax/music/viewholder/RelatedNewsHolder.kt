/*
 * Fills a related-news row from a MusicNews with its thumbnail, title, first singer as author and
 * a MM-dd-yyyy creation date. Other model types are ignored. Taps on the row call listen with the
 * bound position and item.
 */
package com.welvovel.app.view.tabrelax.music.viewholder

import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.listener.ItemOnClick
import com.welvovel.app.model.MusicNews
import com.welvovel.app.utils.Utilities
import com.blankj.utilcode.util.CollectionUtils
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemReleatedNewsBinding

class RelatedNewsHolder(binding: ItemReleatedNewsBinding, val listen: ItemOnClick) : BaseBindingViewHolder<ItemReleatedNewsBinding>(binding) {
    override fun onBind(position: Int, model: Any?) {
        super.onBind(position, model)
        if (model is MusicNews) {
            binding.apply {
                // The thumbnail is loaded without an empty check, and grey_400 goes to both colour
                // arguments.
                ImageLoader.loadImage(ivCover, model.thumbnail, R.color.grey_400, R.color.grey_400)
                tvNewsTitle.text = model.title
                // With no singers, the author text is left as it was.
                if (CollectionUtils.isNotEmpty(model.singers)) {
                    tvAuthor.text = model.singers[0].name
                }
                tvTime.text = Utilities.formatDate("MM-dd-yyyy",model.dateCreated)
                root.setOnClickListener {
                    listen.onClickItem(position, model)
                }

            }
        }
    }
}
