package com.welvovel.app.view.tabrelax.music.viewholder

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.listener.OnClickBannerListener
import com.welvovel.app.model.TabRelaxModel
import com.welvovel.app.view.adapter.MusicBannerAdapter
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.ralvario.selfcare.databinding.ItemBoxBannerMusicBinding

/**
 * The music page's banner section (type 8): a horizontal, snapping list of MusicBanner pages with
 * a page indicator. Taps go to the listener's onClickBannerMusic. Typed on ViewDataBinding, as
 * TabRelaxAdapter returns it where any binding's holder goes.
 */
class BoxBannerMusicHolder(
    val activity: FragmentActivity,
    boxBinding: ItemBoxBannerMusicBinding,
    val listener: OnClickBannerListener
) : BaseBindingViewHolder<ViewDataBinding>(boxBinding) {

    private val adapter = MusicBannerAdapter(listener)

    init {
        boxBinding.bannerView.layoutManager =
            CustomLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        boxBinding.bannerView.adapter = adapter
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(boxBinding.bannerView)
        boxBinding.indicatorView.attachToRecyclerView(boxBinding.bannerView, snapHelper)
    }

    override fun onBind(position: Int, model: Any?) {
        super.onBind(position, model)
        if (model is TabRelaxModel) {
            adapter.updateItems(model.items)
        }
    }
}
