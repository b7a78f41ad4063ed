/*
 * Fills a related-video row from a Song with its horizontal poster, name, first singer and
 * formatted total views. Other model types are ignored. Taps on the row go to the listener with
 * the bound position and song.
 */
package com.welvovel.app.view.tabrelax.music.viewholder

import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.listener.ItemOnClick
import com.welvovel.app.model.Song
import com.welvovel.app.utils.Utilities
import com.blankj.utilcode.util.CollectionUtils
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemRelatedVideoBinding

class RelatedVideoHolder(binding: ItemRelatedVideoBinding, val listener: ItemOnClick) : BaseBindingViewHolder<ItemRelatedVideoBinding>(binding) {

    override fun onBind(position: Int, model: Any?) {
        super.onBind(position, model)
        if (model is Song){
            binding.apply {
                ImageLoader.loadImage(ivCover, model.posterHorizontal, R.color.grey_400,R.color.grey_400)
                tvSongName.text = model.name
                // Only the first singer is shown; a null or empty list clears the singer text.
                if(CollectionUtils.isNotEmpty(model.singers)){
                    tvSinger.text = model.singers!![0].name
                } else {
                    tvSinger.text = ""
                }
                // Utilities.formatView turns totalView into the displayed count text.
                tvTotalView.text = Utilities.formatView(model.totalView)
                // The position is captured when the row is bound, so the click reports that value
                // until the row is bound again.
                root.setOnClickListener {
                    listener?.onClickItem(position,model)
                }
            }
        }
    }
}
