/*
 * Lists ProductModel entries as item_product rows, each with a cover image, title, price,
 * description and buy button, and sends row and buy taps to callBack. setData must run before the
 * RecyclerView creates or binds any row, because onCreateViewHolder and setDisplayItem both read
 * the lateinit context. setData does not notify the adapter, so the caller has to trigger the
 * refresh.
 */
package com.welvovel.app.view.tabpromotions.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.listener.TabSelfcareUpdateListener
import com.welvovel.app.model.ProductModel
import com.welvovel.widgets.roundedimageview.RoundedImageView
import com.welvovel.widgets.roundview.RoundTextView
import com.ralvario.bradavio.R

class PackageItemAdapter :
    RecyclerView.Adapter<PackageItemAdapter.PackageItemUpdateHolder>() {
    private lateinit var context: Context
    private var listPackagesItem: ArrayList<ProductModel> = arrayListOf()
    var callBack: TabSelfcareUpdateListener? = null

    fun setTabSelfcareUpdateListener(event: TabSelfcareUpdateListener) {
        callBack = event
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list affect the adapter, and
     * removeAll clearing it empties the caller's list as well.
     */
    fun setData(listPackagesItem: ArrayList<ProductModel>, context: Context) {
        this.listPackagesItem = listPackagesItem
        this.context = context
    }

    fun removeAll() {
        this.listPackagesItem.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageItemUpdateHolder {
        // Inflates with the context from setData, not with parent.context. If setData was never
        // called, this throws UninitializedPropertyAccessException.
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_product, parent, false)
        return PackageItemUpdateHolder(view)
    }

    override fun onBindViewHolder(holder: PackageItemUpdateHolder, position: Int) {
        holder.setDisplayItem(listPackagesItem[position])
    }

    override fun getItemCount(): Int {
        return listPackagesItem.size
    }

    /**
     * The class is inner so it can read the adapter's context and callBack. A null view fails at
     * the v!! check.
     */
    inner class PackageItemUpdateHolder(v: View?) : RecyclerView.ViewHolder(
        v!!
    ) {
        var clItemProduct: ConstraintLayout = itemView.findViewById(R.id.cl_item_product)
        var spaceTop: Space = itemView.findViewById(R.id.space)
        var ivCover: RoundedImageView = itemView.findViewById((R.id.iv_cover))
        var btnBuy: RoundTextView = itemView.findViewById(R.id.btn_buy)
        var tvTitle: AppCompatTextView = itemView.findViewById(R.id.tv_title)
        var tvPrice: AppCompatTextView = itemView.findViewById(R.id.tv_price)
        var tvDesc: AppCompatTextView = itemView.findViewById(R.id.tv_desc)
        var lineBottom: View = itemView.findViewById(R.id.line)


        fun setDisplayItem(packageItemData: ProductModel) {
            ImageLoader.loadImage(
                ivCover, packageItemData.iconLink,
                R.color.bg_promotion_3,
                R.color.bg_promotion_3
            )
            // Shows the top spacer only on the first row, which gives the list some leading space.
            spaceTop.visibility = if (position == 0) View.VISIBLE else View.GONE
            tvTitle.text = packageItemData.serviceName
            // The suffix MT is appended after the formatted total_price text.
            tvPrice.text =
                context.getString(R.string.total_price, packageItemData.price) + "MT"
            // Text that contains < is parsed as HTML and then flattened to plain text with
            // toString, which drops any styling. Other text is shown as it is.
            if (packageItemData.shortDesc.toString().contains("<")) {
                tvDesc.text = Html.fromHtml(packageItemData.shortDesc).toString()
            } else {
                tvDesc.text = packageItemData.shortDesc
            }
            lineBottom.visibility = View.GONE
            // callBack!! throws if no listener is registered when a row or its buy button is
            // tapped.
            clItemProduct.setOnClickListener {
                callBack!!.onClickProductItemUpdate(packageItemData)
            }
            btnBuy.setOnClickListener {
                callBack!!.onClickBuyProductItemUpdate(packageItemData)
            }
        }
    }
}
