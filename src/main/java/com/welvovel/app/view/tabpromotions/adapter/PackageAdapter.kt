/*
 * Renders promotion cards that each show up to three packages from a PackageListModel, using
 * data-bound layouts from BaseBindingAdapter. onCreateViewHolder inflates the layout that
 * getLayoutRes picks for the view type and stretches package cards to the screen width.
 * onBindViewHolder then decides how many of the card's three fixed slots to fill from the item's
 * listPackage. Taps on a slot or on its buy button go, with the matching package, to the optional
 * listener.
 */
package com.welvovel.app.view.tabpromotions.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.TabSelfcareAdapterListener
import com.welvovel.app.model.PackageListModel
import com.welvovel.app.utils.setWidth
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemPackageBinding

class PackageAdapter(val mContext: Context) : BaseBindingAdapter<PackageListModel>() {
    // Width applied to every package item root
    private val widthListPackage: Int by lazy { Resources.getSystem().displayMetrics.widthPixels }
    /**
     * Every click handler calls this with ?., so taps are dropped while it is null. Handlers read
     * the property when tapped, so a listener set after binding is still reached.
     */
    var listener: TabSelfcareAdapterListener? = null

    /**
     * Only ITEM_NORMAL maps to the package card; any other view type falls back to the empty
     * layout.
     */
    override fun getLayoutRes(viewType: Int): Int {
        if (viewType == ITEM_NORMAL) return R.layout.item_package
        return R.layout.item_empty
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ViewDataBinding> {
        return BaseBindingViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                getLayoutRes(viewType),
                parent,
                false
            )
        ).apply {
            // Only package cards get the full screen width from widthListPackage; the empty layout
            // keeps the size from its own XML.
            if (binding is ItemPackageBinding) {
                binding.root.setWidth(widthListPackage)
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<ViewDataBinding>,
        position: Int
    ) {
        // Holders built from the empty layout have nothing to bind. The type check also
        // smart-casts holder.binding, so binding below is typed as ItemPackageBinding.
        if (holder.binding !is ItemPackageBinding) return
        val binding = holder.binding
        val item = getItem(position)

        // A null item or a null listPackage counts as zero packages, which leads to the last
        // branch, where all slots are hidden.
        val nSize = item?.listPackage?.size ?: 0
        // The branches go from most to fewest packages and fill slots in list order. A list of 5
        // uses indices 0, 1 and 2 and ignores the rest; a list of 2 fills slots 1 and 2 and hides
        // slot 3.
        if (nSize > 2) {

            // Every branch sets all three visibilities because holders are recycled. A card last
            // bound to three packages would otherwise keep slot 3 showing old data when rebound to
            // fewer.
            binding.layoutPackage1.visibility = View.VISIBLE
            binding.layoutPackage2.visibility = View.VISIBLE
            binding.layoutPackage3.visibility = View.VISIBLE

            // The !! cannot fail here, since nSize > 2 means item and listPackage were non-null.
            // After this line item is smart-cast, so later lines use it without ?.
            val product = item?.listPackage!![0]
            // Each slot has its own colour, bg_promotion_1 to bg_promotion_3, passed as both
            // resource arguments of ImageLoader.loadImage.
            ImageLoader.loadImage(
                binding.imvImage1,
                product.iconLink,
                R.color.bg_promotion_1,
                R.color.bg_promotion_1
            )

            binding.tvTitle1.text = product.serviceName
            // total_price is a format string filled with the package price.
            binding.tvPrice1.text = mContext.getString(R.string.total_price, product.price)
            binding.tvContent1.text = product.shortDesc

            val product2 = item.listPackage!![1]
            val product3 = item.listPackage!![2]

            ImageLoader.loadImage(
                binding.imvImage2,
                product2.iconLink,
                R.color.bg_promotion_2,
                R.color.bg_promotion_2
            )

            binding.tvTitle2.text = product2.serviceName
            binding.tvPrice2.text = mContext.getString(R.string.total_price, product2.price)
            binding.tvContent2.text = product2.shortDesc


            ImageLoader.loadImage(
                binding.imvImage3,
                product3.iconLink,
                R.color.bg_promotion_3,
                R.color.bg_promotion_3
            )

            binding.tvTitle3.text = product3.serviceName
            binding.tvPrice3.text = mContext.getString(R.string.total_price, product3.price)
            binding.tvContent3.text = product3.shortDesc


            // Each handler captures the product from this bind, so a tap reports the package shown
            // at bind time; rebinding replaces the handlers. The slot area triggers
            // onClickProductItem and its buy button triggers onClickBuyProductItem.
            binding.layoutPackage1.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    listener?.onClickProductItem(product)
                }
            })

            binding.btnBuy1.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    listener?.onClickBuyProductItem(product)
                }
            })

            binding.layoutPackage2.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    listener?.onClickProductItem(product2)
                }
            })

            binding.btnBuy2.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    listener?.onClickBuyProductItem(product2)
                }
            })

            binding.layoutPackage3.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    listener?.onClickProductItem(product3)
                }
            })

            binding.btnBuy3.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    listener?.onClickBuyProductItem(product3)
                }
            })
        } else if (nSize > 1) {
            // Two packages: slots 1 and 2 are bound as above, and slot 3 is hidden. Slot 3's old
            // handlers stay attached, but a GONE view gets no taps.
            binding.layoutPackage1.visibility = View.VISIBLE
            binding.layoutPackage2.visibility = View.VISIBLE
            binding.layoutPackage3.visibility = View.GONE
            val product = item?.listPackage!![0]
            ImageLoader.loadImage(
                binding.imvImage1,
                product.iconLink,
                R.color.bg_promotion_1,
                R.color.bg_promotion_1
            )

            binding.tvTitle1.text = product.serviceName
            binding.tvPrice1.text = mContext.getString(R.string.total_price, product.price)
            binding.tvContent1.text = product.shortDesc

            val product2 = item.listPackage!![1]
            ImageLoader.loadImage(
                binding.imvImage2,
                product2.iconLink,
                R.color.bg_promotion_2,
                R.color.bg_promotion_2
            )

            binding.tvTitle2.text = product2.serviceName
            binding.tvPrice2.text = mContext.getString(R.string.total_price, product2.price)
            binding.tvContent2.text = product2.shortDesc

            binding.layoutPackage1.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    listener?.onClickProductItem(product)
                }
            })

            binding.btnBuy1.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    listener?.onClickBuyProductItem(product)
                }
            })


            binding.layoutPackage2.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    listener?.onClickProductItem(product2)
                }
            })

            binding.btnBuy2.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    listener?.onClickBuyProductItem(product2)
                }
            })
        } else if (nSize > 0) {
            // One package: only slot 1 is bound and shown.
            binding.layoutPackage1.visibility = View.VISIBLE
            binding.layoutPackage2.visibility = View.GONE
            binding.layoutPackage3.visibility = View.GONE

            val product = item?.listPackage!![0]
            ImageLoader.loadImage(
                binding.imvImage1,
                product.iconLink,
                R.color.bg_promotion_1,
                R.color.bg_promotion_1
            )

            binding.tvTitle1.text = product.serviceName
            binding.tvPrice1.text = mContext.getString(R.string.total_price, product.price)
            binding.tvContent1.text = product.shortDesc


            binding.layoutPackage1.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    listener?.onClickProductItem(product)
                }
            })

            binding.btnBuy1.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    listener?.onClickBuyProductItem(product)
                }
            })
        } else {
            // No packages: the card shows none of its slots.
            binding.layoutPackage1.visibility = View.GONE
            binding.layoutPackage2.visibility = View.GONE
            binding.layoutPackage3.visibility = View.GONE
        }
    }
}
