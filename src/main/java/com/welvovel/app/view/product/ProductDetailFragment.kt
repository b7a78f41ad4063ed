/*
 * Shows one product's details from a parcelled ProductModel, along with an optional family group
 * item, and lets the user go on to buy it. initData reads both arguments and moves the back button
 * below the status bar, and initView wires the back and submit buttons and fills the title, short
 * description, description and cover image. The short description is shown as HTML in a WebView
 * when it contains "<", and as plain text in a TextView otherwise. When the product argument is
 * missing, the text views keep their layout contents.
 */
package com.welvovel.app.view.product

import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.ProductModel
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.openBuyProduct
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.setMarginTop
import com.welvovel.app.utils.Log
import com.welvovel.app.view.tabpromotions.adapter.FamilyGroupItem
import com.welvovel.widgets.roundedimageview.RoundedImageView
import com.welvovel.widgets.roundview.RoundTextView
import com.ralvario.bradavio.R

class ProductDetailFragment : BaseFragment() {
    private var data: ProductModel? = null
    private var familyGroupData: FamilyGroupItem? = null
    private lateinit var viewModel: ProductDetailViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_detail
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(ProductDetailViewModel::class.java)
        arguments?.run {
            // A failing parcel read is only logged, which leaves data or familyGroupData null.
            try {
                data = getParcelable("KEY_DATA")
                familyGroupData = getParcelable("FAMILY_GROUP_ITEM")
                Log.e("ffffff", familyGroupData)
            } catch (ex: Exception) {
                ex.safeLog()
            }
        }
        // requireView here means initData needs the fragment's view to already exist.
        val btn_back = requireView().findViewById<AppCompatImageView>(R.id.btn_back)
        btn_back.setMarginTop(App.heightStatusBar)
    }

    override fun initView() {
        viewModel.setActivity(activity)
        viewModel.setNavigator(this)
        // Makes the WebView see-through so the layout's own background shows behind the HTML.
        requireView().findViewById<WebView>(R.id.web_view_data).setBackgroundColor(Color.TRANSPARENT);
        val btn_back = requireView().findViewById<AppCompatImageView>(R.id.btn_back)
        btn_back.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                activity.checkLastStackAndFinish()
            }
        })

        val btn_submit = requireView().findViewById<RoundTextView>(R.id.btn_submit)
        btn_submit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The family group item is passed on only when one was supplied. Otherwise the
                // overload without it is used.
                if (familyGroupData != null) {
                    activity.openBuyProduct(data, true, familyGroupData)
                } else {
                    activity.openBuyProduct(data, true)
                }
            }
        })

        data?.let { data ->

            val tv_title_start = requireView().findViewById<AppCompatTextView>(R.id.tv_title_start)
            tv_title_start.text = data.serviceName

            // The string template turns a null shortDesc into "null", so a null value takes the
            // plain text branch. For example, "<b>Gold</b>" goes to the WebView, while "Gold" goes
            // to the TextView.
            if ("${data.shortDesc}".contains("<")) {
                val mimeType = "text/html; charset=utf-8"
                val encoding = "utf8"
                // Wraps the HTML fragment in a centred div before loading it.
                val webview =
                    "<div style=\"text-align: center\">" + data.shortDesc + "</div>"


                // No base URL or history URL is given, so the markup is rendered from the string
                // alone.
                requireView().findViewById<WebView>(R.id.web_view_data)
                    .loadDataWithBaseURL(
                        null,
                        webview,
                        mimeType,
                        encoding,
                        null
                    )
            } else {
                // The plain text branch shows the TextView and hides the WebView.
                requireView().findViewById<TextView>(R.id.tv_data).setVisibility(View.VISIBLE)
                requireView().findViewById<WebView>(R.id.web_view_data)
                    .setVisibility(View.GONE)
                requireView().findViewById<TextView>(R.id.tv_data).text = data.shortDesc
            }

            val tv_desc = requireView().findViewById<AppCompatTextView>(R.id.tv_desc)
            tv_desc.text = data.description
        }

        Log.e("123213",ConfigBusiness.instance.baseUrl + data?.iconLink)

        // Uses bg_promotion_3 as both the placeholder and the error image. This call runs even
        // when data is null.
        ImageLoader.loadImage(requireView().findViewById<RoundedImageView>(R.id.iv_cover),
            "https://api.example"+"${data?.iconLink}",
            R.color.bg_promotion_3, R.color.bg_promotion_3, false)
    }

}
