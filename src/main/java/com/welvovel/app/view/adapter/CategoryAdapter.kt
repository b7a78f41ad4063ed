/*
 * Turns a flat list of mixed model objects into RecyclerView rows, with the row layout chosen from
 * the adapter's tabId and, for some tabs, from each item's runtime type. Each row passes through
 * three steps. getItemViewType maps a position to one of the companion view-type ids. getLayoutRes
 * and onCreateViewHolder turn that id into an inflated binding, sometimes giving the row a width
 * or a dedicated holder class. onBindViewHolder then fills the binding by matching its class and
 * casting the item. tabId is the shared switch all three read, so it must be set before rows are
 * created, and clicks are forwarded to the optional listener.
 */
package com.welvovel.app.view.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.App
import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.listener.CategoryAdapterListener
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.AccountHistoryDetailModel
import com.welvovel.app.model.GiftLuckyModel
import com.welvovel.app.model.InternetVelocityItemModel
import com.welvovel.app.model.LabelInfoModel
import com.welvovel.app.model.LabelInfoPostPaidModel
import com.welvovel.app.model.MovieCategoryModel
import com.welvovel.app.model.MovieModel
import com.welvovel.app.model.NotifyModel
import com.welvovel.app.model.ProductModel
import com.welvovel.app.model.SportCategoryModel
import com.welvovel.app.model.SportModel
import com.welvovel.app.model.TelevisionModel
import com.welvovel.app.model.TvCategoryModel
import com.welvovel.app.network.api.response.ConsumptionHistory
import com.welvovel.app.network.api.response.PrepaidInfo
import com.welvovel.app.utils.setWidth
import com.welvovel.app.view.accountdetail.ActivePrepaidHistoryItem
import com.welvovel.app.view.accountdetail.viewholder.DataUnlimitedHolder
import com.welvovel.app.view.tabrelax.music.viewholder.NewAlbumHolder
import com.welvovel.app.view.tabrelax.music.viewholder.NewMVHolder
import com.welvovel.app.view.tabrelax.music.viewholder.NewsHolder
import com.welvovel.app.view.tabrelax.music.viewholder.SingerHolder
import com.welvovel.app.view.tabrelax.music.viewholder.TopHitHolder
import com.welvovel.app.view.tabrelax.music.viewholder.TopicHolder
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemAccountHistoryDetailBinding
import com.ralvario.selfcare.databinding.ItemAccountInfoBinding
import com.ralvario.selfcare.databinding.ItemAccountInfoPostpaidBinding
import com.ralvario.selfcare.databinding.ItemActivePrepaidBinding
import com.ralvario.selfcare.databinding.ItemActiveprepaidHistoryBinding
import com.ralvario.selfcare.databinding.ItemBoxAccountHistoryDetailBinding
import com.ralvario.selfcare.databinding.ItemCateMovieHomeBinding
import com.ralvario.selfcare.databinding.ItemCateSportHomeBinding
import com.ralvario.selfcare.databinding.ItemCateTvHomeBinding
import com.ralvario.selfcare.databinding.ItemDataUnlimitedBinding
import com.ralvario.selfcare.databinding.ItemHeaderAccountInfoBinding
import com.ralvario.selfcare.databinding.ItemHeaderAccountInfoPostpaidBinding
import com.ralvario.selfcare.databinding.ItemInternetVelocityBinding
import com.ralvario.selfcare.databinding.ItemLuckyHistoryBinding
import com.ralvario.selfcare.databinding.ItemMovieBinding
import com.ralvario.selfcare.databinding.ItemMusicNewAlbumBinding
import com.ralvario.selfcare.databinding.ItemMusicNewMvBinding
import com.ralvario.selfcare.databinding.ItemMusicNewsBinding
import com.ralvario.selfcare.databinding.ItemMusicSingerBinding
import com.ralvario.selfcare.databinding.ItemMusicTopHitBinding
import com.ralvario.selfcare.databinding.ItemMusicTopicBinding
import com.ralvario.selfcare.databinding.ItemNotificationBinding
import com.ralvario.selfcare.databinding.ItemProductBinding
import com.ralvario.selfcare.databinding.ItemSportBinding
import com.ralvario.selfcare.databinding.ItemTvBinding
import kotlin.math.roundToInt

/**
 * One adapter for many screens: items are typed as Any and only cast once a binding class has been
 * matched, so an item of an unexpected type leaves its row unbound instead of failing.
 */
class CategoryAdapter(val mContext: Context) : BaseBindingAdapter<Any>() {

    /**
     * Read once, on first use, through the lazy delegate; every fractional row width computed in
     * onCreateViewHolder is derived from this value.
     */
    private val screenWidth by lazy { com.welvovel.app.utils.screenWidth }
    /**
     * Receives every row click and buy or activate action; it is null-safe at each call site, so
     * leaving it null just makes rows inert.
     */
    var listener: CategoryAdapterListener? = null

    /**
     * Selects the row layout family in getItemViewType and also alters binding details such as
     * title colour and history icons. Assigning it does not notify the adapter, so set it before
     * items are shown or trigger a full refresh afterwards.
     */
    var tabId = 0

    /**
     * Returns this so a call can be chained onto construction, as the nested history adapter does
     * in onCreateViewHolder.
     */
    fun setTabId(tabId: Int): CategoryAdapter {
        this.tabId = tabId
        return this
    }

    /**
     * Same effect as setTabId, including returning the adapter for chaining.
     */
    fun setTabId_2(tabId: Int) = setTabId(tabId)

    /**
     * Dispatches on the concrete binding class rather than on the view type. Several view types
     * share a layout (for example three movie types all inflate item_movie), so those types are
     * bound by one branch. Each click listener captures the position value from this bind call.
     */
    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<ViewDataBinding>,
        position: Int
    ) {
        // A binding class with no branch here, such as the one behind item_empty, is left exactly
        // as inflated.
        when (holder.binding) {
            is ItemProductBinding -> {
                // The leading spacer is shown only on the first product row, so only the list's
                // first item gets that extra offset.
                holder.binding.space.isVisible = position == 0
                val item = getItem(position)
                if (item is ProductModel) {
                    holder.binding.apply {
                        tvTitle.text = item.serviceName
                        tvPrice.text = mContext.getString(R.string.total_price, item.price)
                        tvDesc.text = item.shortDesc
                        // Both colour arguments are the same promotion background colour, so an
                        // image that is missing or still loading shows a flat block of that
                        // colour.
                        ImageLoader.loadImage(
                            ivCover,
                            item.iconLink,
                            R.color.bg_promotion_3,
                            R.color.bg_promotion_3
                        )

                        // A tap on the card and a tap on the buy button report through different
                        // listener methods, so the screen can tell opening details apart from
                        // purchasing.
                        root.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                listener?.onClickItem(view, position, item)
                            }
                        })

                        btnBuy.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                listener?.onClickBuyProductItem(view, position, item)
                            }
                        })
                    }
                }
            }

            is ItemMovieBinding -> {
                // Reached for ITEM_MOVIE, ITEM_MOVIE_HOME and ITEM_MOVIE_RELATE, because
                // getLayoutRes gives all three the item_movie layout.
                val item = getItem(position)
                if (item is MovieModel) {
                    holder.binding.apply {
                        tvTitle.text = item.title
                        // Selecting the title view is what TextView needs for marquee scrolling,
                        // assuming the layout enables marquee ellipsizing.
                        tvTitle.isSelected = true

                        // White titles are used for tab 10 and tab 15 and grey titles for every
                        // other tab. For example, tab 14 yields ITEM_MOVIE_HOME and therefore a
                        // grey title, while tab 15 yields ITEM_MOVIE_RELATE and therefore a white
                        // one.
                        if (tabId == 10 || tabId == 15) {
                            tvTitle.setTextColor(
                                ContextCompat.getColor(
                                    App.instance,
                                    com.ipccsupportsdk.R.color.white
                                )
                            )
                        } else {
                            tvTitle.setTextColor(
                                ContextCompat.getColor(
                                    App.instance,
                                    R.color.grey_800
                                )
                            )
                        }

                        ImageLoader.loadImage(
                            ivCover,
                            item.thumb,
                            R.color.grey_400,
                            R.color.grey_400
                        )

                        // Movie, TV and sport rows turn on the listener's isCheckNetwork and
                        // isCheckLogin flags; category, product and history rows keep whatever
                        // OnSingleClickListener defines by default.
                        root.setOnClickListener(object : OnSingleClickListener() {
                            override val isCheckNetwork: Boolean = true

                            override val isCheckLogin: Boolean = true

                            override fun onSingleClick(view: View) {
                                listener?.onClickItem(view, position, item)
                            }
                        })
                    }
                }
            }

            is ItemTvBinding -> {
                val item = getItem(position)
                if (item is TelevisionModel) {
                    holder.binding.apply {
                        tvTitle.text = item.title
                        // Unlike movie rows, only tab 10 gives TV titles a white colour.
                        if (tabId == 10) {
                            tvTitle.setTextColor(
                                ContextCompat.getColor(
                                    App.instance,
                                    com.ipccsupportsdk.R.color.white
                                )
                            )
                        } else {
                            tvTitle.setTextColor(
                                ContextCompat.getColor(
                                    App.instance,
                                    R.color.grey_800
                                )
                            )
                        }
                        // No placeholder or error colours are passed here, unlike movie and
                        // category rows, so whatever ImageLoader uses by default applies.
                        ImageLoader.loadImage(
                            ivCover,
                            item.thumb
                        )

                        root.setOnClickListener(object : OnSingleClickListener() {
                            override val isCheckNetwork: Boolean = true

                            override val isCheckLogin: Boolean = true

                            override fun onSingleClick(view: View) {
                                listener?.onClickItem(view, position, item)
                            }
                        })
                    }
                }
            }

            is ItemSportBinding -> {
                val item = getItem(position)
                if (item is SportModel) {
                    holder.binding.apply {
                        tvTitle.text = item.title
                        // Only tab 10 whitens sport titles; tabs 9 and 13 keep grey.
                        if (tabId == 10) {
                            tvTitle.setTextColor(
                                ContextCompat.getColor(
                                    App.instance,
                                    com.ipccsupportsdk.R.color.white
                                )
                            )
                        } else {
                            tvTitle.setTextColor(
                                ContextCompat.getColor(
                                    App.instance,
                                    R.color.grey_800
                                )
                            )
                        }
                        ImageLoader.loadImage(
                            ivCover,
                            item.thumb
                        )

                        root.setOnClickListener(object : OnSingleClickListener() {
                            override val isCheckNetwork: Boolean = true

                            override val isCheckLogin: Boolean = true

                            override fun onSingleClick(view: View) {
                                listener?.onClickItem(view, position, item)
                            }
                        })
                    }
                }
            }

            is ItemCateMovieHomeBinding -> {
                // Category rows come only from tab 10, where getItemViewType picks the type per
                // item, so the tabId check in this branch is always true when it is reached
                // through this adapter.
                val item = getItem(position)
                if (item is MovieCategoryModel) {
                    holder.binding.apply {
                        tvTitle.text = item.name

                        ImageLoader.loadImage(
                            ivCover,
                            item.imageUrl, R.color.grey_400, R.color.grey_400
                        )

                        if (tabId == 10) {
                            tvTitle.setTextColor(
                                ContextCompat.getColor(
                                    App.instance,
                                    com.ipccsupportsdk.R.color.white
                                )
                            )
                        } else {
                            tvTitle.setTextColor(
                                ContextCompat.getColor(
                                    App.instance,
                                    R.color.grey_800
                                )
                            )
                        }
                        root.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                listener?.onClickItem(view, position, item)
                            }
                        })
                    }
                }
            }

            is ItemCateTvHomeBinding -> {
                // Same binding rules as movie categories, applied to TvCategoryModel.
                val item = getItem(position)
                if (item is TvCategoryModel) {
                    holder.binding.apply {
                        tvTitle.text = item.name

                        ImageLoader.loadImage(
                            ivCover,
                            item.imageUrl, R.color.grey_400, R.color.grey_400
                        )

                        if (tabId == 10) {
                            tvTitle.setTextColor(
                                ContextCompat.getColor(
                                    App.instance,
                                    com.ipccsupportsdk.R.color.white
                                )
                            )
                        } else {
                            tvTitle.setTextColor(
                                ContextCompat.getColor(
                                    App.instance,
                                    R.color.grey_800
                                )
                            )
                        }
                        root.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                listener?.onClickItem(view, position, item)
                            }
                        })
                    }
                }
            }

            is ItemCateSportHomeBinding -> {
                // Same binding rules as movie categories, applied to SportCategoryModel.
                val item = getItem(position)
                if (item is SportCategoryModel) {
                    holder.binding.apply {
                        tvTitle.text = item.name

                        ImageLoader.loadImage(
                            ivCover,
                            item.imageUrl, R.color.grey_400, R.color.grey_400
                        )

                        if (tabId == 10) {
                            tvTitle.setTextColor(
                                ContextCompat.getColor(
                                    App.instance,
                                    com.ipccsupportsdk.R.color.white
                                )
                            )
                        } else {
                            tvTitle.setTextColor(
                                ContextCompat.getColor(
                                    App.instance,
                                    R.color.grey_800
                                )
                            )
                        }
                        root.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                listener?.onClickItem(view, position, item)
                            }
                        })
                    }
                }
            }

            is ItemAccountHistoryDetailBinding -> {
                // Rows of this kind usually live inside the nested adapter built for
                // ITEM_BOX_HISTORY_DETAIL. That child inherits the parent's tabId, which is why
                // the icon and the visible fields follow the history tab.
                val item = getItem(position)
                if (item is ConsumptionHistory) {
                    holder.binding.apply {
                        tvTitle.text = item.calledNumber
                        // The two values are joined with one space. For example, totalCharge "12"
                        // and unit "MB" display as "12 MB".
                        tvPrice.text = item.totalCharge + " " + item.unit

                        // Each branch sets visibility on both tvDuration and tvTime explicitly.
                        // Recycled views otherwise keep the visibility left by an earlier row of
                        // another tab.
                        when (tabId) {
                            17 -> {
                                //du lieu(MB)
                                ImageLoader.loadResource(ivCover, R.drawable.ic_sc_data)
                                tvDuration.isVisible = true
                                tvTime.isVisible = false
                                // Tab 17 shows only the number formatted from durationInt, with
                                // the time field hidden.
                                tvDuration.text =
                                    TimeUtils.numberFormatOneDigit(item.durationInt)
                            }

                            18 -> {
                                //goi(phut)
                                ImageLoader.loadResource(ivCover, R.drawable.ic_sc_call)
                                tvDuration.isVisible = true
                                tvTime.isVisible = true
                                // durationInt is treated as seconds and scaled to milliseconds for
                                // the timer formatter. For example, 125 becomes 125000L.
                                tvDuration.text = TimeUtils.milliSecondsToTimerSelfcare(
                                    item.durationInt * 1000L
                                )
                                tvTime.text = item.startTime
                            }

                            19 -> {
                                //sms
                                ImageLoader.loadResource(ivCover, R.drawable.ic_sc_sms)
                                tvDuration.isVisible = true
                                tvTime.isVisible = true
                                // Tab 19 shows the raw duration string as given, with no
                                // conversion.
                                tvDuration.text = item.duration
                                tvTime.text = item.startTime
                            }

                            20 -> {
                                //khac
                                ImageLoader.loadResource(ivCover, R.drawable.ic_sc_other)
                                tvDuration.isVisible = false
                                tvTime.isVisible = true
                                tvTime.text = item.startTime
                            }

                            else -> {
                                //dich vu
                                ImageLoader.loadResource(ivCover, R.drawable.ic_sc_services)
                                tvDuration.isVisible = false
                                tvTime.isVisible = true
                                tvTime.text = item.startTime
                            }
                        }

                        // The listener receives the ConsumptionHistory item itself, not the box
                        // that contains it.
                        root.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                listener?.onClickItem(view, position, item)
                            }
                        })
                    }
                }
            }

            is ItemBoxAccountHistoryDetailBinding -> {
                // Each box wraps a group of consumption entries that it renders through its own
                // inner CategoryAdapter.
                val item = getItem(position)
                if (item is AccountHistoryDetailModel) {
                    holder.binding.apply {
                        // Only the row at position 0 shows the date header, so a date title on any
                        // later box is never displayed. The else branch hides the header again on
                        // recycled views.
                        if (position == 0) {
                            layoutHeader.visibility = View.VISIBLE
                            tvDate.text = item.titleHeader
                        } else {
                            layoutHeader.visibility = View.GONE
                        }

                        tvTitleBox.text = item.titleBox

                        // The inner adapter is attached when the view holder is created. Here it
                        // only receives the new group through updateItems, so scrolling swaps data
                        // without rebuilding the nested list.
                        val adapter = recyclerView.adapter
                        if (adapter != null) {
                            if (adapter is CategoryAdapter) {
                                adapter.updateItems(item.items)
                            }
                        }
                    }
                }
            }

            is ItemHeaderAccountInfoBinding -> {
                // Tab 22 uses this header layout for both label model types; each is decoded
                // through htmlDecode so markup in the title is rendered rather than shown as text.
                val item = getItem(position)
                holder.binding.apply {
                    if (item is LabelInfoPostPaidModel) {
                        tvTitle.text = EncodeUtils.htmlDecode(item.title)
                    } else if (item is LabelInfoModel) {
                        tvTitle.text = EncodeUtils.htmlDecode(item.title)
                    }
                }
            }

            is ItemHeaderAccountInfoPostpaidBinding -> {
                // Tab 33 headers accept only LabelInfoPostPaidModel, which matches getItemViewType
                // producing this type only for that class.
                val item = getItem(position)
                if (item is LabelInfoPostPaidModel) {
                    holder.binding.apply {
                        tvTitle.text = EncodeUtils.htmlDecode(item.title)
                    }
                }
            }

            is ItemAccountInfoPostpaidBinding -> {
                // Title and value sit in separate views here, and only the title is run through
                // htmlDecode; the value is shown as plain text.
                val item = getItem(position)
                if (item is LabelInfoPostPaidModel) {
                    holder.binding.apply {
                        tvTitle.text = EncodeUtils.htmlDecode(item.title)
                        tvValue.text = item.value
                    }
                }
            }

            is ItemAccountInfoBinding -> {
                // Tab 22 detail rows show title and value in a single text view, whereas the
                // postpaid layout uses two.
                val item = getItem(position)
                if (item is LabelInfoPostPaidModel) {
                    holder.binding.apply {
                        // The value is wrapped in a font tag so it renders in that colour once
                        // htmlDecode parses the markup. For example, title "Balance" and value
                        // "10" become "Balance<font color='#4076BB'>  10</font>".
                        val value = item.title + "<font color='#4076BB'>  " + item.value + "</font>"
                        tvTitle.text = EncodeUtils.htmlDecode(value)
                    }
                } else if (item is LabelInfoModel) {
                    holder.binding.apply {
                        tvTitle.text = EncodeUtils.htmlDecode(item.title)
                    }
                }
            }

            is ItemNotificationBinding -> {
                // Notification rows show the read state through typeface and an unread marker, and
                // show the publish date when it can be parsed.
                val item = getItem(position)
                if (item is NotifyModel) {
                    holder.binding.apply {
                        tvTitle.text = item.title
                        // read must be non-null at this point, because the !! throws otherwise.
                        // Unread items set bold on both title and date, and read items reset both
                        // to normal, which matters because rows are recycled.
                        if (!item.read!!) {
                            tvTitle.setTypeface(null, Typeface.BOLD)
                            tvDesc.setTypeface(null, Typeface.BOLD)
                            imgUnread.visibility = View.VISIBLE
                        } else {
                            tvTitle.setTypeface(null, Typeface.NORMAL)
                            tvDesc.setTypeface(null, Typeface.NORMAL)
                            imgUnread.visibility = View.GONE
                        }

                        // When publishedTime cannot be parsed the date line is hidden, rather than
                        // left showing a date from a recycled row.
                        val time = TimeUtils.getDateFromStringISO(item.publishedTime)
                        if (time == null) {
                            tvDesc.isVisible = false
                        } else {
                            tvDesc.isVisible = true
                            tvDesc.text = TimeUtils.getTimeByFormat(
                                "dd/MM/yyyy",
                                time.time
                            )
                        }
                        ImageLoader.loadNotify(ivAvatar, item.imageLink)

                        // The listener is called first, and only after that is the item marked
                        // read.
                        root.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                listener?.onClickItem(view, position, item)

                                // The flag is flipped on the shared model object, and the full
                                // data set is then rebound. This updates the typeface and unread
                                // marker of the tapped row, and a second tap skips the refresh.
                                if (!item.read!!) {
                                    item.read = true
                                    notifyDataSetChanged()
                                }
                            }
                        })
                    }
                }
            }

            is ItemMusicNewAlbumBinding, is ItemMusicSingerBinding, is ItemMusicTopHitBinding,
            is ItemMusicNewMvBinding, is ItemMusicTopicBinding, is ItemMusicNewsBinding -> {
                // The music rows are filled by their dedicated holder classes created in
                // onCreateViewHolder. The click goes to the four-argument onClickItem, which also
                // passes the binding. A plain click listener is used here, so no single-click
                // filtering applies.
                holder.onBind(position, getItem(position))
                val item = getItem(position)
                holder.binding.root.setOnClickListener {
                    listener?.onClickItem(holder.binding, it, position, item)
                }
            }

            is ItemDataUnlimitedBinding -> {
                // Binding and any click handling for this row are left to DataUnlimitedHolder,
                // which received the listener when it was created.
                holder.onBind(position, getItem(position))
            }

            is ItemInternetVelocityBinding -> {
                // Items of this kind come from tab 32.
                val item = getItem(position)
                if (item is InternetVelocityItemModel) {
                    holder.binding.apply {
                        // Shown as "actionType. title"; for example, actionType 2 and title
                        // "Speed" display as "2. Speed".
                        tvItemInternetVelocity.text = "${item.actionType}. ${item.title}"

                        root.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                listener?.onClickItem(view, position, item)
                            }
                        })
                    }
                }
            }

            is ItemActivePrepaidBinding -> {
                // Prepaid rows come from tab 34, and both of their buttons report the product
                // code.
                val item = getItem(position)
                if (item is PrepaidInfo) {
                    holder.binding.apply {
                        tvName.text = item.productName
                        // These labels are fixed strings in code rather than string resources, so
                        // they do not follow the device locale.
                        tvPrice.text = "Price: ${item.policy} MT"
                        tvTime.text = "Remain: " + item.valueRemain

                        // The boolean tells the listener which action was requested: false from
                        // the activate button and true from the history view, with the same
                        // productCode in both cases.
                        btnActive.setOnClickListener {
                            listener?.onClickButtonActivePrepaid(item.productCode, false)
                        }

                        viewHistory.setOnClickListener {
                            Log.d("?????", "213")
                            listener?.onClickButtonActivePrepaid(item.productCode, true)
                        }
                    }
                }
            }

            is ItemActiveprepaidHistoryBinding -> {
                // History entries from tab 35 are display-only, since no click listener is set.
                val item = getItem(position)
                if (item is ActivePrepaidHistoryItem) {
                    holder.binding.apply {
                        packageDes.text = item.description
                        packageTime.text = item.time
                        packageRemain.text = "Remain: " + item.valueRemain
                    }
                }
            }

            is ItemLuckyHistoryBinding -> {
                // Lucky history rows from tab 21 only show the gift message.
                val item = getItem(position)
                if (item is GiftLuckyModel) {
                    holder.binding.tvTitle.text = item.giftMsg
                }
            }
        }
    }

    /**
     * Inflates the layout that getLayoutRes gives for the view type. It then either adjusts the
     * width of the root, or wires a nested list, or swaps in a specialised holder; any other type
     * falls through to a plain BaseBindingViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ViewDataBinding> {
        // The inflated binding is declared as var only so the music branches can reassign it after
        // casting to their concrete binding class.
        var view = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), getLayoutRes(viewType), parent,
            false
        )
        // The width formulas subtract a number of 16dp or 15dp gaps from the screen width and
        // divide by a fractional column count. A fraction such as 3.6 leaves part of a next card
        // visible at the edge.
        when (viewType) {
            ITEM_CATE_MOVIE -> {
                // For example, with a 1080 px screen and 16dp equal to 48 px: (1080 - 192) / 3.6 =
                // 246.67, which rounds to 247 px. All three category types use the same width.
                view.root.setWidth(((screenWidth - SizeUtils.dp2px(16f) * 4) / 3.6).roundToInt())
            }

            ITEM_CATE_TV -> {
                view.root.setWidth(((screenWidth - SizeUtils.dp2px(16f) * 4) / 3.6).roundToInt())
            }

            ITEM_CATE_SPORT -> {
                view.root.setWidth(((screenWidth - SizeUtils.dp2px(16f) * 4) / 3.6).roundToInt())
            }

            ITEM_MOVIE_HOME, ITEM_MOVIE_RELATE -> {
                // With the same 1080 px screen and 48 px gaps: (1080 - 144) / 2.8 = 334.29, which
                // rounds to 334 px. Movie rows from tabs 7, 11 and 10 keep the layout's own width
                // because ITEM_MOVIE is not matched here.
                view.root.setWidth(((screenWidth - SizeUtils.dp2px(16f) * 3) / 2.8).roundToInt())
            }

            // Each box gets its own child adapter when its holder is created; onBindViewHolder
            // later only feeds it items.
            ITEM_BOX_HISTORY_DETAIL -> {
                if (view is ItemBoxAccountHistoryDetailBinding) {
                    view.apply {
                        // The child copies the tabId and listener held at this moment. Changing
                        // either on the parent later does not reach children that already exist.
                        val adapter = CategoryAdapter(mContext).setTabId(tabId)
                        adapter.listener = listener
                        recyclerView.apply {
                            // The nested list is vertical, does not take focus and does not scroll
                            // on its own, so it is laid out at full height inside the outer list.
                            layoutManager =
                                CustomLinearLayoutManager(
                                    context,
                                    RecyclerView.VERTICAL,
                                    false
                                )
                            isFocusable = false
                            setNestedScrollingEnabled(false)
                            setHasFixedSize(true)
                            setAdapter(adapter)
                        }
                    }
                }
            }

            // Tab 24 and tab 30 share both the album layout and NewAlbumHolder. With 15dp equal to
            // 45 px on a 1080 px screen, the width is (1080 - 225) / 3.0 = 285 px.
            ITEM_NEW_ALBUM, ITEM_ALBUM_OF_TOPIC -> {
                view.root.setWidth(((screenWidth - SizeUtils.dp2px(15f) * 5) / 3.0).roundToInt())
                // The cast depends on getLayoutRes mapping this type to item_music_new_album; a
                // different layout there would make the cast throw.
                view = view as ItemMusicNewAlbumBinding
                return NewAlbumHolder(view)
            }

            // Singer tiles have the same three-column width as album tiles.
            ITEM_SINGER -> {
                view.root.setWidth(((screenWidth - SizeUtils.dp2px(15f) * 5) / 3.0).roundToInt())
                view = view as ItemMusicSingerBinding
                return SingerHolder(view)
            }

            // Top-hit and news rows get their holders without any width change, so they keep the
            // width set in the layout.
            ITEM_TOP_HIT -> {
                return TopHitHolder(view as ItemMusicTopHitBinding)
            }

            // For a two-column tile on a 1080 px screen with 45 px gaps: (1080 - 135) / 2.0 =
            // 472.5, which rounds half up to 473 px.
            ITEM_NEW_MV -> {
                view.root.setWidth(((screenWidth - SizeUtils.dp2px(15f) * 3) / 2.0).roundToInt())
                view = view as ItemMusicNewMvBinding
                return NewMVHolder(view)
            }

            ITEM_MUSIC_TOPIC -> {
                view.root.setWidth(((screenWidth - SizeUtils.dp2px(15f) * 3) / 2.0).roundToInt())
                view = view as ItemMusicTopicBinding
                return TopicHolder(view)
            }

            ITEM_MUSIC_NEWS -> {
                return NewsHolder(view as ItemMusicNewsBinding)
            }

            // This is the only holder built with the listener, because its clicks are handled
            // inside the holder and not in onBindViewHolder.
            ITEM_DATA_UNLIMITED -> {
                return DataUnlimitedHolder(view as ItemDataUnlimitedBinding, listener)
            }
        }
        // Every type not returned above, including sized category and movie rows and the box rows,
        // uses the generic holder and is bound entirely in onBindViewHolder.
        return BaseBindingViewHolder(view)
    }

    /**
     * Each view type maps to exactly one layout, and several types may share one. The binding
     * class produced by that layout is what onBindViewHolder matches, so changing a mapping
     * changes which bind branch runs.
     */
    override fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            ITEM_PRODUCT -> {
                R.layout.item_product
            }

            // Three view types share item_movie; they differ only in the width applied in
            // onCreateViewHolder and in tab-based title colour.
            ITEM_MOVIE, ITEM_MOVIE_RELATE, ITEM_MOVIE_HOME -> {
                R.layout.item_movie
            }

            ITEM_TV -> {
                R.layout.item_tv
            }

            ITEM_SPORT -> {
                R.layout.item_sport
            }

            ITEM_CATE_MOVIE -> {
                R.layout.item_cate_movie_home
            }

            ITEM_CATE_TV -> {
                R.layout.item_cate_tv_home
            }

            ITEM_CATE_SPORT -> {
                R.layout.item_cate_sport_home
            }

            ITEM_ACCOUNT_HISTORY_DETAIL -> {
                R.layout.item_account_history_detail
            }

            ITEM_BOX_HISTORY_DETAIL -> {
                R.layout.item_box_account_history_detail
            }

            ITEM_LUCKY_HISTORY -> {
                R.layout.item_lucky_history
            }

            ITEM_HEADER_ACCOUNT_INFO -> {
                R.layout.item_header_account_info
            }

            ITEM_ACCOUNT_INFO -> {
                R.layout.item_account_info
            }

            ITEM_NOTIFICATION -> {
                R.layout.item_notification
            }

            ITEM_NEW_MV -> {
                R.layout.item_music_new_mv
            }

            ITEM_NEW_ALBUM, ITEM_ALBUM_OF_TOPIC -> {
                R.layout.item_music_new_album
            }

            ITEM_SINGER -> {
                R.layout.item_music_singer
            }

            ITEM_TOP_HIT -> {
                R.layout.item_music_top_hit
            }

            ITEM_MUSIC_TOPIC -> {
                R.layout.item_music_topic
            }

            ITEM_MUSIC_NEWS -> {
                R.layout.item_music_news
            }

            ITEM_DATA_UNLIMITED -> {
                R.layout.item_data_unlimited
            }

            ITEM_INTERNET_VELOCITY -> {
                R.layout.item_internet_velocity
            }

            ITEM_HEADER_ACCOUNT_INFO_POSTPAID -> {
                R.layout.item_header_account_info_postpaid
            }

            ITEM_ACCOUNT_INFO_POSTPAID -> {
                R.layout.item_account_info_postpaid
            }

            ITEM_ACCOUNT_ACTIVE_PREPAID -> {
                R.layout.item_active_prepaid
            }

            ITEM_ACCOUNT_ACTIVE_PREPAID_HISTORY -> {
                R.layout.item_activeprepaid_history
            }

            else -> {
                // Any unmapped type, ITEM_EMPTY included, inflates item_empty, for which
                // onBindViewHolder has no branch.
                R.layout.item_empty
            }
        }
    }

    /**
     * Most tabs give every item one fixed type without checking its class. Tabs 10, 17–20, 22 and
     * 33 inspect each item, and an item of an unexpected class falls to ITEM_EMPTY.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null entry always produces an empty row, whatever the current tab is.
        if (item == null) {
            return ITEM_EMPTY
        } else {
            return when (tabId) {
                5 -> {
                    ITEM_PRODUCT
                }

                7, 11 -> {
                    ITEM_MOVIE
                }

                8, 12 -> {
                    ITEM_TV
                }

                9, 13 -> {
                    ITEM_SPORT
                }

                // Tab 10 mixes content and category models in one list, so each item picks its own
                // layout. For example, a TvCategoryModel yields ITEM_CATE_TV and gets the narrow
                // 3.6-column width.
                10 -> {
                    when (item) {
                        is MovieModel -> {
                            ITEM_MOVIE
                        }

                        is TelevisionModel -> {
                            ITEM_TV
                        }

                        is SportModel -> {
                            ITEM_SPORT
                        }

                        is MovieCategoryModel -> {
                            ITEM_CATE_MOVIE
                        }

                        is TvCategoryModel -> {
                            ITEM_CATE_TV
                        }

                        is SportCategoryModel -> {
                            ITEM_CATE_SPORT
                        }

                        else -> {
                            ITEM_EMPTY
                        }
                    }
                }

                // Tabs 14 and 15 reuse the movie layout with different widths, and tab 15 also
                // gets a white title when bound.
                14 -> {
                    ITEM_MOVIE_HOME
                }

                15 -> {
                    ITEM_MOVIE_RELATE
                }

                // The outer history list holds AccountHistoryDetailModel boxes. The inner adapter
                // it creates uses the same tabId and gets ConsumptionHistory entries, so each
                // adapter picks a different type from the same branch.
                17, 18, 19, 20 -> {
                    when (item) {
                        is AccountHistoryDetailModel -> {
                            ITEM_BOX_HISTORY_DETAIL
                        }

                        is ConsumptionHistory -> {
                            ITEM_ACCOUNT_HISTORY_DETAIL
                        }

                        else -> {
                            ITEM_EMPTY
                        }
                    }
                }

                21 -> {
                    ITEM_LUCKY_HISTORY
                }

                22 -> {
                    when (item) {
                        is LabelInfoPostPaidModel -> {
                            // A type value of 0 marks a header, and every other value, null
                            // included when type is nullable, selects a detail row.
                            if (item.type == 0) {
                                //header
                                ITEM_HEADER_ACCOUNT_INFO
                            } else {
                                ITEM_ACCOUNT_INFO
                            }
                        }

                        is LabelInfoModel -> {
                            // LabelInfoModel follows the same header rule; both classes share the
                            // two tab 22 layouts and are told apart again in onBindViewHolder.
                            if (item.type == 0) {
                                //header
                                ITEM_HEADER_ACCOUNT_INFO
                            } else {
                                ITEM_ACCOUNT_INFO
                            }
                        }

                        else -> {
                            ITEM_EMPTY
                        }
                    }
                }

                23 -> {
                    ITEM_NOTIFICATION
                }

                24 -> {
                    ITEM_NEW_ALBUM
                }

                25 -> {
                    ITEM_SINGER
                }

                26 -> {
                    ITEM_TOP_HIT
                }

                27 -> {
                    ITEM_NEW_MV
                }

                28 -> {
                    ITEM_MUSIC_TOPIC
                }

                29 -> {
                    ITEM_MUSIC_NEWS
                }

                30 -> {
                    ITEM_ALBUM_OF_TOPIC
                }

                31 -> {
                    ITEM_DATA_UNLIMITED
                }

                32 -> {
                    ITEM_INTERNET_VELOCITY
                }

                // Tab 33 uses the postpaid layouts and accepts only LabelInfoPostPaidModel; a
                // LabelInfoModel here becomes an empty row.
                33 -> {
                    when (item) {
                        is LabelInfoPostPaidModel -> {
                            if (item.type == 0) {
                                //header
                                ITEM_HEADER_ACCOUNT_INFO_POSTPAID
                            } else {
                                ITEM_ACCOUNT_INFO_POSTPAID
                            }
                        }

                        else -> {
                            ITEM_EMPTY
                        }
                    }
                }

                34 -> {
                    ITEM_ACCOUNT_ACTIVE_PREPAID
                }

                35 -> {
                    ITEM_ACCOUNT_ACTIVE_PREPAID_HISTORY
                }

                else -> {
                    // Unknown tab ids, including the default 0, show every item as an empty row.
                    ITEM_EMPTY
                }
            }
        }
    }

    /**
     * View-type ids returned by getItemViewType and mapped in getLayoutRes and onCreateViewHolder.
     * Each must stay unique, because RecyclerView recycles views between rows of the same type.
     */
    companion object {
        const val ITEM_PRODUCT = 1
        const val ITEM_MOVIE = 2
        const val ITEM_TV = 3
        const val ITEM_SPORT = 4
        const val ITEM_CATE_MOVIE = 5
        const val ITEM_CATE_TV = 6
        const val ITEM_CATE_SPORT = 7
        const val ITEM_MOVIE_HOME = 8
        const val ITEM_MOVIE_RELATE = 9
        const val ITEM_ACCOUNT_HISTORY_DETAIL = 10
        const val ITEM_HEADER_LUCKY_HISTORY = 11
        const val ITEM_LUCKY_HISTORY = 12
        const val ITEM_BOX_HISTORY_DETAIL = 14
        const val ITEM_HEADER_ACCOUNT_INFO = 15
        const val ITEM_ACCOUNT_INFO = 16
        const val ITEM_NOTIFICATION = 17
        const val ITEM_NEW_ALBUM = 18
        const val ITEM_SINGER = 19
        const val ITEM_TOP_HIT = 20
        const val ITEM_NEW_MV = 21
        const val ITEM_MUSIC_TOPIC = 22
        const val ITEM_MUSIC_NEWS = 23
        const val ITEM_ALBUM_OF_TOPIC = 24
        const val ITEM_DATA_UNLIMITED = 25
        const val ITEM_INTERNET_VELOCITY = 26
        const val ITEM_HEADER_ACCOUNT_INFO_POSTPAID = 27
        const val ITEM_ACCOUNT_INFO_POSTPAID = 28
        const val ITEM_ACCOUNT_ACTIVE_PREPAID = 29
        const val ITEM_ACCOUNT_ACTIVE_PREPAID_HISTORY = 30
    }
}
