/*
 * Shows related items as either video rows or news rows. The choice is made once per adapter by
 * the type given to the constructor, not per item. getItemViewType reports that type for every
 * position, getLayoutRes maps it to a layout, and onCreateViewHolder builds the matching holder
 * with the ItemOnClick listener. onBindViewHolder forwards each item to that holder's onBind.
 */
package com.welvovel.app.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.listener.ItemOnClick
import com.welvovel.app.view.tabrelax.music.viewholder.RelatedNewsHolder
import com.welvovel.app.view.tabrelax.music.viewholder.RelatedVideoHolder
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemRelatedVideoBinding
import com.ralvario.selfcare.databinding.ItemReleatedNewsBinding

/**
 * type is expected to be TYPE_VIDEO or TYPE_NEWS. Any other value gives the empty layout and a
 * plain BaseBindingViewHolder.
 */
class RelatedAdapter(val type: Int, val listener: ItemOnClick) : BaseBindingAdapter<Any>() {
    companion object {
        const val TYPE_VIDEO = 1
        const val TYPE_NEWS = 2
    }

    /**
     * Every position reports the same view type, so one adapter never mixes videos and news.
     */
    override fun getItemViewType(position: Int): Int {
        return type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            getLayoutRes(viewType), parent, false
        )
        // This branches on the constructor type rather than viewType, and the two agree because
        // getItemViewType returns type. Example: type 1 inflates item_related_video, so the cast
        // to ItemRelatedVideoBinding matches it.
        return when (type) {
            TYPE_VIDEO -> RelatedVideoHolder(
                binding as ItemRelatedVideoBinding,
                listener = listener
            )
            TYPE_NEWS -> RelatedNewsHolder(
                binding as ItemReleatedNewsBinding,
                listen = listener
            )
            else -> BaseBindingViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewDataBinding>, position: Int) {
        holder.onBind(position, getItem(position))
    }

    override fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            TYPE_VIDEO -> R.layout.item_related_video
            TYPE_NEWS -> R.layout.item_releated_news
            else -> R.layout.item_layout_empty
        }
    }
}
