/*
 * Shows a list of invoice records, each row with a pay time, an amount and a get-invoice button.
 * The button reports the row's adapter position through onItemClicked, so the owner can look the
 * record up in its own list. Binding only writes the two text fields. The click wiring is set once
 * per holder when it is created, so recycled holders keep working without listeners being attached
 * again.
 */
package com.welvovel.app.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.welvovel.app.model.FTTHPaymentInvoiceModel
import com.welvovel.widgets.roundview.RoundTextView
import com.ralvario.bradavio.R

class FTTHPaymentGetInvoiceAdapter(private var listData: List<FTTHPaymentInvoiceModel>) :
    RecyclerView.Adapter<FTTHPaymentGetInvoiceAdapter.ViewHolder>() {
    /**
     * Receives the absolute adapter position of the row whose button was tapped; while it is null,
     * taps do nothing.
     */
    var onItemClicked: ((Int) -> Unit)? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val consLayoutFTTHPayment: ConstraintLayout = view.findViewById(R.id.consLayoutFTTHPayment_get_voice)
        val tvDateTime: TextView = view.findViewById(R.id.tv_date_time)
        val tvMT: TextView = view.findViewById<TextView>(R.id.tv_mt)
        private val btnGetInvoice: RoundTextView = view.findViewById(R.id.btn_payment_get_invoice_ftth)

        init {
            btnGetInvoice.setOnClickListener {
                // The position is read at click time rather than captured at bind time, so it
                // stays correct after items move. It is RecyclerView.NO_POSITION if the holder is
                // no longer bound.
                onItemClicked?.invoke(absoluteAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ftth_payment_get_voice, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val result = listData[position]
        holder.tvDateTime.text = result.payTime
        holder.tvMT.text = result.amountTrans
    }

    override fun getItemCount(): Int {
        return listData.size
    }
}
