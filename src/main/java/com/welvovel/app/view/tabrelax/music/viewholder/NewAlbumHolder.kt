/*
 * Fills a new-album row from a MusicAlbum with its cover, name, first singer and formatted total
 * views. Other model types are ignored. The row sets no click handler of its own.
 */
package com.welvovel.app.view.tabrelax.music.viewholder

import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.model.MusicAlbum
import com.welvovel.app.utils.Utilities
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemMusicNewAlbumBinding

class NewAlbumHolder(binding: ItemMusicNewAlbumBinding) : BaseBindingViewHolder<ItemMusicNewAlbumBinding>(binding) {
    override fun onBind(position: Int, model: Any?) {
        super.onBind(position, model)
        if (model is MusicAlbum) {
            binding.apply {
                // A null or empty image URL skips loading and paints the cover with grey_400
                // directly, the same colour passed to loadImage for both of its colour arguments.
                if (!StringUtils.isEmpty(model.image)) {
                    ImageLoader.loadImage(
                        ivCover, model.image, R.color.grey_400, R.color.grey_400
                    )
                } else {
                    ImageLoader.setImageResource(
                        ivCover, R.color.grey_400
                    )
                }
                tvSongName.text = model.name
                if (CollectionUtils.isNotEmpty(model.singers)) {
                    tvSingerName.text = model.singers[0].name
                }
                // Utilities.formatView turns totalView into the displayed count text.
                tvTotalListener.text = Utilities.formatView(model.totalView)
            }
        }
    }
}
