package com.welvovel.app.view.tabrelax.music.viewholder

import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.listener.ItemOnClick
import com.welvovel.app.model.Song
import com.blankj.utilcode.util.CollectionUtils
import com.ralvario.selfcare.databinding.ItemSongBinding

/**
 * One row of an album or singer song list: name and first singer; a tap reports the position.
 */
class SongHolder(binding: ItemSongBinding, val listener: ItemOnClick) :
    BaseBindingViewHolder<ItemSongBinding>(binding) {
    override fun onBind(position: Int, model: Any?) {
        super.onBind(position, model)
        if (model is Song) {
            binding.apply {
                tvSongName.text = model.name
                tvSinger.text = if (CollectionUtils.isNotEmpty(model.singers)) model.singers!![0]?.name else ""
                root.setOnClickListener {
                    listener.onClickItem(position, model)
                }
            }
        }
    }
}
