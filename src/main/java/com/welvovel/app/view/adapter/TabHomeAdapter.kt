/*
 * Shows the home tab as a vertical list of rows whose layout is picked by each TabHomeModel's
 * type: headers, a banner, a paged grid of functions, and horizontal promotion or category strips.
 * onCreateViewHolder inflates the row and, for rows with a nested RecyclerView, builds its
 * adapter, layout manager and shared view pool once. onBindViewHolder then only feeds the current
 * item's data and click handlers into those parts. Assign listener and activity before rows are
 * created, because the nested adapters and the banner setup copy their values at creation time and
 * do not see later changes.
 */
package com.welvovel.app.view.adapter

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.App
import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.CategoryAdapterListener
import com.welvovel.app.listener.OnClickBannerListener
import com.welvovel.app.listener.TabHomeAdapterListener
import com.welvovel.app.model.FuncHomeModel
import com.welvovel.app.model.FuncHomePage
import com.welvovel.app.model.TabHomeModel
import com.welvovel.app.utils.setPaddingEnd
import com.welvovel.app.utils.setPaddingStart
import com.welvovel.app.utils.setup
import com.welvovel.app.view.home.HomeActivity
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.recycler.LinearItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemBoxBannerBinding
import com.ralvario.selfcare.databinding.ItemBoxContentBinding
import com.ralvario.selfcare.databinding.ItemHeaderHomeAccountBinding
import com.ralvario.selfcare.databinding.ItemHeaderHomeNoLoginBinding
import com.ralvario.selfcare.databinding.ItemRecyclerFuncBinding

class TabHomeAdapter(val mContext: Context) :
    BaseBindingAdapter<TabHomeModel>() {
    val
            TAG = "TabHomeAdapter"
    var listener: TabHomeAdapterListener? = null
    var activity: FragmentActivity? = null

    /**
     * One RecycledViewPool per view type, shared by every nested RecyclerView of that type, so
     * strips of the same kind can reuse each other's child views. Entries are created lazily and
     * never removed.
     */
    private val mapRecycledViewPool = HashMap<Int, RecyclerView.RecycledViewPool>()

    private fun getRecycledViewPool(viewType: Int): RecyclerView.RecycledViewPool {
        var viewPool = mapRecycledViewPool[viewType]
        if (viewPool == null) {
            viewPool = RecyclerView.RecycledViewPool()
            mapRecycledViewPool[viewType] = viewPool
        }
        return viewPool
    }

    /**
     * A position with no item gets ITEM_EMPTY as its view type instead of failing.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item?.type ?: ITEM_EMPTY
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ViewDataBinding> {
        // The layout comes from getLayoutRes. The type checks below then branch on the generated
        // binding class, not on viewType, except inside the content box, which serves both type 6
        // and type 7.
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), getLayoutRes(viewType), parent, false)
        if (binding is ItemRecyclerFuncBinding) {
            // The page indicator is shown here, but it is only linked to the list in
            // onBindViewHolder, once a snap helper exists.
            binding.indicator.setVisibility(View.VISIBLE)
            // Created once per holder. Later binds reach it through recyclerView.adapter and
            // replace its pages rather than building a new adapter.
            val adapter = FuncHomePageAdapter(listener)
            binding.recyclerView.apply {
                setPaddingStart(SizeUtils.dp2px(5f))
                setPaddingEnd(SizeUtils.dp2px(5f))
                layoutManager = CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                isFocusable = false
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
                setRecycledViewPool(getRecycledViewPool(viewType))
                this.adapter = adapter
            }
        } else if (binding is ItemBoxBannerBinding) {
            binding.setup(activity, listener as OnClickBannerListener?)
        } else if (binding is ItemBoxContentBinding) {
            // Type 6 builds a promotion strip on a grey background. Type 7 builds a category strip
            // on a transparent one. onBindViewHolder later tells them apart by the adapter's
            // class.
            if (viewType == 6) {
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        App.instance,
                        R.color.grey_50
                    )
                )
                binding.line.setVisibility(View.GONE)
                val adapter = PromotionHomeAdapter(mContext).apply {
                    this.listener = this@TabHomeAdapter.listener
                }
                binding.recyclerView.apply {
                    layoutManager = CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    isFocusable = false
                    isNestedScrollingEnabled = false
                    setHasFixedSize(true)
                    setRecycledViewPool(getRecycledViewPool(viewType))
                    // The guard keeps a second divider from being stacked on a RecyclerView that
                    // already has a decoration.
                    if (itemDecorationCount <= 0) {
                        addItemDecoration(
                            LinearItemDecoration(
                                context,
                                R.drawable.divider_horiz,
                                true
                            )
                        )
                    }
                    this.adapter = adapter
                }
            } else if (viewType == 7) {
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        App.instance,
                        com.welvovel.widgets.R.color.transparent
                    )
                )
                binding.line.setVisibility(View.GONE)
                val adapter = CategoryAdapter(mContext).setTabId_2(14).apply {
                    this.listener = this@TabHomeAdapter.listener
                }
                binding.recyclerView.apply {
                    layoutManager = CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    isFocusable = false
                    isNestedScrollingEnabled = false
                    setHasFixedSize(true)
                    setRecycledViewPool(getRecycledViewPool(viewType))
                    if (itemDecorationCount <= 0) {
                        addItemDecoration(
                            LinearItemDecoration(
                                context,
                                R.drawable.divider_horiz,
                                true
                            )
                        )
                    }
                    this.adapter = adapter
                }
            }
        }

        return BaseBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewDataBinding>, position: Int) {
        // A position with no item is left unbound.
        val item = getItem(position) ?: return
        if (holder.binding is ItemHeaderHomeNoLoginBinding) {
            val binding = holder.binding
            binding.btnMenu.setOnClickListener {
                listener?.onClickMenu()
            }
            binding.btnLanguage.setOnClickListener {

                listener?.onClickLanguage()
            }
            binding.btnSignUp.setOnClickListener {
                listener?.onClickSignUp()
            }
            binding.btnLogin.setOnClickListener {
                listener?.onClickLogin()
            }
        } else if (holder.binding is ItemHeaderHomeAccountBinding) {
            val binding = holder.binding
            binding.btnMenu.setOnClickListener {
                listener?.onClickMenu()
            }
            binding.btnLanguage.setOnClickListener {
                listener?.onClickLanguage()
            }
            binding.layoutAccountInfo.setOnClickListener {
                listener?.onClickProfile()
            }
            // The badge shows the unread count as is up to 9 and caps it after that: 3 shows "3",
            // 12 shows "9+". At 0 or below the badge is hidden.
            if (HomeActivity.sumUnread > 0) {
                binding.tvBudge.setVisibility(View.VISIBLE)
                if (HomeActivity.sumUnread > 9) {
                    binding.tvBudge.text = "9+"
                } else {
                    binding.tvBudge.text = "${HomeActivity.sumUnread}"
                }
            } else {
                binding.tvBudge.setVisibility(View.GONE)
            }
            // Name, phone number and the four package rows are read from AccountBusiness on every
            // bind, so rebinding this header refreshes them.
            binding.tvTitle.text = AccountBusiness.instance.name
            binding.tvPhoneNumber.text = AccountBusiness.instance.phoneNumber
            binding.itemMain.setData(AccountBusiness.instance.getPackageMain(mContext))
            binding.itemPromo.setData(AccountBusiness.instance.getPackagePromo(mContext))
            binding.itemVoice.setData(AccountBusiness.instance.getPackageVoice(mContext))
            binding.itemData.setData(AccountBusiness.instance.getPackageData(mContext))
        } else if (holder.binding is ItemRecyclerFuncBinding) {
            val binding = holder.binding
            val adapter = binding.recyclerView.adapter
            if (adapter != null) {
                // i1 is the index of the last page of 8. Example: 20 functions give i1 = 19 / 8 =
                // 2, and chunked(8) yields chunks of 8, 8 and 4. Page 2 is then replaced by items
                // 12 to 19, so it repeats items 12 to 15 from page 1. With 16 items the last chunk
                // is already full, and its replacement holds the same items. With 8 or fewer items
                // i1 is 0 and the single chunk is used as is. An empty list gives no pages.
                val i1 = (item.listFunc.size - 1) / 8
                if (adapter is FuncHomePageAdapter) {
                    val listPage = ArrayList<FuncHomePage>()
                    val subList = item.listFunc.chunked(8)
                    for (i in subList.indices) {
                        if (i == i1 && i > 0) {
                            // the last page shows the final 8 functions so it stays full
                            val subListLast = ArrayList<FuncHomeModel>()
                            subListLast.addAll(
                                item.listFunc.subList(
                                    item.listFunc.size - 8,
                                    item.listFunc.size
                                )
                            )
                            listPage.add(FuncHomePage(i, subListLast))
                        } else {
                            // Each chunk is copied into a new ArrayList, so the page does not
                            // share storage with chunked's result.
                            val page = FuncHomePage(i, ArrayList(subList[i]))
                            listPage.add(page)
                        }
                    }
                    // Replaces all pages in the existing nested adapter.
                    adapter.updateItems(listPage)
                }
            }
            // A rebound row keeps the snap helper it already has (a second one throws).
            if (binding.recyclerView.onFlingListener == null) {
                val pagerSnapHelper = PagerSnapHelper()
                pagerSnapHelper.attachToRecyclerView(binding.recyclerView)
                // The indicator follows the same snap helper that the RecyclerView pages with.
                binding.indicator.attachToRecyclerView(binding.recyclerView, pagerSnapHelper)
            }
        } else if (holder.binding is ItemBoxBannerBinding) {
            val binding = holder.binding
            // The banner widget was configured in onCreateViewHolder. Each bind only passes in the
            // current banner list.
            binding.bannerView.refreshData(item.listBanner)
        } else if (holder.binding is ItemBoxContentBinding) {
            val binding = holder.binding
            binding.tvTitleBox.text = item.title
            // The "see all" link is shown only when the item asks for it. Its label is set from
            // the string resource on every bind.
            binding.tvViewAll.setVisibility(if (item.isViewAll) View.VISIBLE else View.GONE)
            binding.tvViewAll.text = mContext.getString(R.string.see_all)
            binding.tvViewAll.setOnClickListener {
                // Passes the title, the type and the whole item to the listener. The lambda
                // captures this bind's item, so a rebind replaces it with the newer one.
                listener?.onClickSeeAll(item.title, item.type, item as Parcelable)
            }
            val adapter = binding.recyclerView.adapter
            if (adapter != null) {
                // The adapter's class reflects the view type chosen at creation. A promotion
                // adapter receives the product's items, which can be null when there is no
                // product. A category adapter receives listHotTrending.
                if (adapter is PromotionHomeAdapter) {
                    adapter.updateItems(item.product?.items)
                } else if (adapter is CategoryAdapter) {
                    adapter.updateItems(item.listHotTrending)
                }
            }
        }
    }

    /**
     * Maps a view type to its layout. Types 6 and 7 share the content-box layout. Any type not
     * listed, such as 3, gets item_empty.
     */
    override fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            1 -> {
                R.layout.item_header_home_no_login
            }
            2 -> {
                R.layout.item_header_home_account
            }
            4 -> {
                R.layout.item_box_banner
            }
            5 -> {
                R.layout.item_recycler_func
            }
            6,
            7 -> {
                R.layout.item_box_content
            }
            else -> R.layout.item_empty
        }
    }
}
