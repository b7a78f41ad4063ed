/*
 * Binds MinhaItemHistoryModel entries to item_minha_history_winner rows in a RecyclerView. It
 * fills five text views from msisdn, luckyCode, winDay, awardCode and awardType, and sets no row
 * background. Taps report the holder's adapter position through onItemClicked, which does nothing
 * until a host assigns it.
 */
package com.welvovel.app.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvovel.app.model.MinhaItemHistoryModel
import com.ralvario.bradavio.R

class MinhaResultWinnerAdapter(private var listData: List<MinhaItemHistoryModel>) : RecyclerView.Adapter<MinhaResultWinnerAdapter.ViewHolder>() {
    var onItemClicked: ((position: Int) -> Unit)? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvPhone: TextView = view.findViewById(R.id.tvPhone)
        val tvWinDay: TextView = view.findViewById(R.id.tvWinDay)
        val tvLuckyCode: TextView = view.findViewById(R.id.tvLuckyCode)
        val tvAwardCode: TextView = view.findViewById(R.id.tvAwardCode)
        val tvAwardType: TextView = view.findViewById(R.id.tvAwardType)

        init {
            view.setOnClickListener {
                // The position is read when the tap happens, so it can be RecyclerView.NO_POSITION
                // (-1) if the holder has been detached from the adapter in the meantime.
                onItemClicked?.invoke(absoluteAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_minha_history_winner, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = listData[position]

        holder.tvPhone.text = model.msisdn
        holder.tvLuckyCode.text = model.luckyCode
        // The tvWinDay view is filled from winDay, the same field the code-history list shows
        // under buy time.
        holder.tvWinDay.text = model.winDay
        holder.tvAwardCode.text = model.awardCode
        // awardType goes through toString() here, while the other fields are assigned as they are.
        holder.tvAwardType.text = model.awardType.toString()

    }

    override fun getItemCount(): Int = listData.size

}
