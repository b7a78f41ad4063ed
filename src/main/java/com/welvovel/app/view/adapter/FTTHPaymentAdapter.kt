/*
 * Renders one card per FTTH payment record, showing customer, contract and product details and
 * four action buttons. The owner assigns the four nullable callback properties. Each holder wires
 * its buttons once in init, and a click calls the matching callback with the holder's absolute
 * adapter position; nothing happens if that callback is unset. onBindViewHolder only sets texts
 * and visibility from the model. The prepaid flag chooses between remaining days and remaining
 * debit, a blank debit hides the debit row, and the block button depends on the reason lists.
 */
package com.welvovel.app.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.welvovel.app.model.FTTHPaymentModel
import com.welvovel.widgets.roundview.RoundTextView
import com.ralvario.bradavio.R

class FTTHPaymentAdapter(
    private var listData: MutableList<FTTHPaymentModel>
) : RecyclerView.Adapter<FTTHPaymentAdapter.ViewHolder>() {
    /**
     * Callbacks receive a position index rather than the model, so the receiver looks up the
     * record itself.
     */
    var onItemClicked: ((Int) -> Unit)? = null
    var onItemClickedBlock: ((Int) -> Unit)? = null
    var onItemClickedChangeProduct: ((Int) -> Unit)? = null
    var onItemClickedGetInvoice: ((Int) -> Unit)? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val consLayoutFTTHPayment: ConstraintLayout = view.findViewById(R.id.consLayoutFTTHPayment)
        val tvName: TextView = view.findViewById(R.id.tvName)
        val tvIDNo: TextView = view.findViewById(R.id.tvIDNo)
        val tvContactMobile: TextView = view.findViewById(R.id.tvContactMobile)
        val tvAccount: TextView = view.findViewById(R.id.tvAccount)
        val tvContractNo: TextView = view.findViewById(R.id.tvContractNo)
        val tvAddress: TextView = view.findViewById(R.id.tvAddress)
        val tvRemainDay: TextView = view.findViewById(R.id.tvRemainDay)
        val tvProductCode: TextView = view.findViewById(R.id.tvProductCode)
        val tvRemainDebit: TextView = view.findViewById(R.id.tvRemainDebit)
        val linearRemainDebit: LinearLayout = view.findViewById(R.id.linearRemainDebit)
        val linearRemainDay: LinearLayout = view.findViewById(R.id.linearRemainDay)
        private val btnPayment: RoundTextView = view.findViewById(R.id.btn_payment)
        val btnBlockUnBlock: RoundTextView = view.findViewById(R.id.btn_block_unblock)
        private val btnChangeProduct: RoundTextView = view.findViewById(R.id.btn_change_product)
        private val btnGetInvoice: RoundTextView = view.findViewById(R.id.btn_getinvoice_ftth)

        /**
         * The listeners read the callback properties at click time, so callbacks assigned after
         * the holders were created still fire. The position passed can be RecyclerView.NO_POSITION
         * (-1) while the holder is not tied to an adapter item.
         */
        init {
            btnPayment.setOnClickListener {
                onItemClicked?.invoke(absoluteAdapterPosition)
            }
            btnBlockUnBlock.setOnClickListener {
                onItemClickedBlock?.invoke(absoluteAdapterPosition)
            }
            btnChangeProduct.setOnClickListener {
                onItemClickedChangeProduct?.invoke(absoluteAdapterPosition)
            }
            btnGetInvoice.setOnClickListener {
                onItemClickedGetInvoice?.invoke(absoluteAdapterPosition)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ftth_payment, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = listData[position]

        holder.tvName.text = model.name
        holder.tvIDNo.text = model.idNo
        holder.tvContactMobile.text = model.contactMobile
        holder.tvAccount.text = model.isdn
        holder.tvContractNo.text = model.contractNo
        holder.tvAddress.text = model.address
        holder.tvRemainDay.text = model.remainDay
        holder.tvProductCode.text = model.productCode


        //0: postpaid -> hiển thị remaindebit
        if (model.prepaid == null || model.prepaid != 0) {
            holder.linearRemainDay.setVisibility(View.VISIBLE)
            holder.linearRemainDebit.setVisibility(View.GONE)
        } else {
            holder.linearRemainDay.setVisibility(View.GONE)
            holder.linearRemainDebit.setVisibility(View.VISIBLE)
        }

        // remainDebit must not be null, because !! throws here. A blank value hides the debit row
        // whatever prepaid is, while a non-blank value shows it only when prepaid is 0. Example:
        // prepaid 1 with debit "500" keeps the debit row hidden and the days row visible. Prepaid
        // 0 with a debit of only spaces hides both rows.
        if (model.remainDebit!!.trim().toString() == "") {
            holder.linearRemainDebit.setVisibility(View.GONE)
        } else {
            // The text is set only for non-blank debit, so a hidden row may keep a recycled value.
            holder.tvRemainDebit.setText(model.remainDebit)
            if (model.prepaid != null && model.prepaid == 0) {
                holder.linearRemainDebit.setVisibility(View.VISIBLE)
            }
        }

        // Hidden only when both reason lists are null; an empty list shows the button.
        if (model.lstReasonBlock == null && model.lstReasonUnblock == null) {
            holder.btnBlockUnBlock.setVisibility(View.GONE)
        } else holder.btnBlockUnBlock.setVisibility(View.VISIBLE)
    }

    override fun getItemCount(): Int {
        return listData.size
    }
}
