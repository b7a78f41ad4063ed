/*
 * Binds pages of a banner view that holds either BannerModel or MusicBanner items. The
 * constructor's type picks one layout for every page, while the item's class picks how the page is
 * filled. Data of any other class leaves the page unbound.
 */
package com.welvovel.app.view.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.model.BannerModel
import com.welvovel.app.model.MusicBanner
import com.welvovel.app.utils.Utilities
import com.blankj.utilcode.util.CollectionUtils
import com.ralvario.bradavio.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerAdapter(val type:Int = TYPE_BANNER_NORMAL): BaseBannerAdapter<Any>() {
    override fun bindData(holder: BaseViewHolder<Any>, data: Any?, position: Int, pageSize: Int) {
        when(data){
            is BannerModel->{
                // An exception from loading is printed and swallowed rather than thrown out of
                // bindData.
                try {
                    ImageLoader.loadBanner(holder.findViewById(R.id.iv_cover),data.imageUrl)
                }catch (e: Exception){
                    e.printStackTrace();
                }
            }
            is MusicBanner->{
                ImageLoader.loadBanner(holder.findViewById<AppCompatImageView>(R.id.iv_cover),data.posterHorizontal)
                ImageLoader.loadImage(holder.findViewById<AppCompatImageView>(R.id.iv_small_cover),data.posterVertical,R.color.grey_400,R.color.grey_400)
                // The text views are looked up with ?.let, so a layout without them is simply
                // skipped.
                holder.findViewById<AppCompatTextView>(R.id.tv_song_name)?.let {
                    it.text = data.name
                }
                // Only the first singer's name is shown, and only when the list is non-null and
                // non-empty.
                if(CollectionUtils.isNotEmpty(data.singers)){
                    holder.findViewById<AppCompatTextView>(R.id.tv_singer)?.let {
                        it.text = data.singers!!.get(0).name
                    }
                }
                holder.findViewById<AppCompatTextView>(R.id.tv_total_listener)?.let {
                    it.text = Utilities.formatView(data.totalView)
                }
            }
        }

    }

    override fun getLayoutId(viewType: Int): Int {
        // viewType is ignored: TYPE_BANNER_MUSIC gives the music layout, and TYPE_BANNER_NORMAL or
        // any other value gives the home layout.
        return when(type){
            TYPE_BANNER_MUSIC->R.layout.item_banner_music
            TYPE_BANNER_NORMAL->R.layout.item_banner_home
            else->R.layout.item_banner_home


        }
    }

    companion object{
        public const val TYPE_BANNER_MUSIC = 2
        public const val TYPE_BANNER_NORMAL = 1
    }
}
