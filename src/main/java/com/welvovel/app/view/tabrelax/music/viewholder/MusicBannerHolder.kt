/*
 * Fills a banner row from a MusicBanner: horizontal poster as the large cover, vertical poster as
 * the small cover, name, first singer and formatted view count. Any other model type leaves the
 * views untouched. Taps anywhere on the row go to the listener with the bound position and banner.
 */
package com.welvovel.app.view.tabrelax.music.viewholder

import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.listener.OnClickBannerListener
import com.welvovel.app.model.MusicBanner
import com.welvovel.app.utils.Utilities
import com.blankj.utilcode.util.CollectionUtils
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemBannerMusicBinding

class MusicBannerHolder(binding: ItemBannerMusicBinding, val listener: OnClickBannerListener) :
    BaseBindingViewHolder<ItemBannerMusicBinding>(binding) {
    override fun onBind(position: Int, model: Any?) {
        super.onBind(position, model)
        if (model is MusicBanner) {
            binding.apply {
                ImageLoader.loadBanner(ivCover, model.posterHorizontal)
                ImageLoader.loadImage(
                    ivSmallCover, model.posterVertical, R.color.grey_400, R.color.grey_400
                )

                tvSongName?.text = model.name
                // When singers is empty, the singer text keeps whatever it held before.
                if (CollectionUtils.isNotEmpty(model.singers)) {
                    tvSinger?.text = model.singers[0].name
                }
                tvTotalListener?.text = Utilities.formatView(model.totalView)
                // The position is captured at bind time, so a tap reports that value until the row
                // is bound again.
                root.setOnClickListener {
                    listener?.onClickBannerMusic(root, position, model)
                }
            }
        }
    }
}
