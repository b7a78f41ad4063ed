/*
 * Shows prepaid options as rows of month label, price and discount text. A row with
 * regReasonIdMain exactly 0 becomes an editable numeric price field, and every other row shows a
 * fixed price. The editable row reports each edit through afterFinishTime, handing the caller that
 * row's month and discount views so it can write a computed result into them. Row taps go to
 * onItemClicked with the row's price field. Because holders are recycled between the two kinds of
 * row, binding first undoes the previous row's watcher, colour and background.
 */
package com.welvovel.app.view.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.welvovel.app.model.ReasonPrepaidModel
import com.ralvario.bradavio.R

class FTTHPaymentPrepaidAdapter(
    private var listData: List<ReasonPrepaidModel>,
) :
    RecyclerView.Adapter<FTTHPaymentPrepaidAdapter.ViewHolder>() {
    /**
     * Called after every edit of the free-amount row's price with that row's month view, discount
     * view and current text.
     */
    var afterFinishTime: ((TextView, TextView, String) -> Unit)? = null
    var onItemClicked: ((EditText, Int) -> Unit)? = null

    /**
     * Set in onCreateViewHolder and used by the free-amount branch of binding, which can only run
     * after a holder has been created.
     */
    var context: Context? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val consLayoutFTTHPaymentPrepaid: LinearLayout =
            view.findViewById(R.id.ll_item_prepaid_month_ftth)
        val tvMonth: TextView = view.findViewById(R.id.tv_prepaid_month_ftth)
        val edtprice: EditText = view.findViewById(R.id.tv_price_ftth)
        val tvDiscount: TextView = view.findViewById(R.id.tv_discount_ftth)
        /**
         * Captured once from the freshly inflated views so that preset rows can restore the
         * original background and text colour after the holder has shown a free-amount or
         * colour-coded row.
         */
        val defaultPriceBackground: Drawable? = edtprice.background
        val defaultDiscountColors: ColorStateList = tvDiscount.textColors
        /**
         * The single watcher currently attached to edtprice, kept so that a later bind can detach
         * it.
         */
        var priceWatcher: TextWatcher? = null

        init {
            view.setOnClickListener {
                onItemClicked?.invoke(edtprice, absoluteAdapterPosition)
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_prepaid_ftth_payment, parent, false)
        context = parent.context
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val result = listData[position]
        // Detaching the old watcher stops a recycled holder from calling afterFinishTime for a row
        // it no longer shows, and keeps watchers from piling up.
        holder.priceWatcher?.let { holder.edtprice.removeTextChangedListener(it) }
        holder.priceWatcher = null
        // The colour is reset before the colorCode check, since a holder last bound to a
        // colour-coded row would otherwise keep that colour.
        holder.tvDiscount.setTextColor(holder.defaultDiscountColors)
        // A null regReasonIdMain counts as a preset row. For example, 5 or null gives a fixed
        // price, and 0 gives the editable row.
        if (result.regReasonIdMain == null || result.regReasonIdMain != 0) {
            // TYPE_NULL stops the soft keyboard from editing a preset price.
            holder.edtprice.inputType = InputType.TYPE_NULL
            holder.edtprice.background = holder.defaultPriceBackground
            // For example, promValueMain 500 is shown as "500MT".
            holder.edtprice.setText("${result.promValueMain}MT")
            if (result.colorCode != null && result.colorCode.toString().trim().isNotEmpty()) {
                // Only non-blank codes reach Color.parseColor, which throws
                // IllegalArgumentException for a string it cannot parse.
                holder.tvDiscount.setTextColor(Color.parseColor(result.colorCode))
            }
            holder.tvMonth.text = result.prepaidNameView
            holder.tvDiscount.text = result.extraRenewDesc

        } else {
            // Free-amount entry row: editable numeric price
            holder.edtprice.background =
                AppCompatResources.getDrawable(
                    context!!,
                    R.drawable.background_recyclerview_ftth_payment
                )
            holder.edtprice.inputType = InputType.TYPE_CLASS_NUMBER
            holder.tvMonth.setText(R.string.other)
            holder.tvDiscount.setText(R.string.resulting)
            // The text is cleared before the new watcher is attached, so this reset does not call
            // afterFinishTime.
            holder.edtprice.setText("")
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // This runs after each change with the full current text. Typing "1", "0", "0"
                // calls afterFinishTime with "1", "10" and then "100", and clearing the field
                // passes "".
                override fun afterTextChanged(s: Editable?) {
                    afterFinishTime?.invoke(
                        holder.tvMonth,
                        holder.tvDiscount,
                        s.toString()
                    )

                }
            }
            holder.priceWatcher = watcher
            holder.edtprice.addTextChangedListener(watcher)
        }

    }

    override fun getItemCount(): Int {
        return listData.size
    }
}
