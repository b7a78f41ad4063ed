/*
 * Lists MinhaItemHistoryModel entries in a RecyclerView using item_minha_history_code rows. Each
 * row's luckyCode, winDay and awardType go into three text views, and the row background is
 * striped by position. Row taps are reported as adapter positions through onItemClicked when a
 * host has set it.
 */
package com.welvovel.app.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvovel.app.model.MinhaItemHistoryModel
import com.ralvario.bradavio.R

class MinhaResultCodeAdapter(private var listData: List<MinhaItemHistoryModel>) : RecyclerView.Adapter<MinhaResultCodeAdapter.ViewHolder>() {
    var onItemClicked: ((position: Int) -> Unit)? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvLuckyCode: TextView = view.findViewById(R.id.tvLuckyCode)
        val tvBuyTime: TextView = view.findViewById(R.id.tvBuyTime)
        val tvWinStatus: TextView = view.findViewById(R.id.tvWinStatus)
        val linearAll: LinearLayout = view.findViewById(R.id.linearAll)

        init {
            view.setOnClickListener {
                onItemClicked?.invoke(absoluteAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_minha_history_code, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = listData[position]

        holder.tvLuckyCode.text = model.luckyCode
        // The view named for buy time is filled from winDay.
        holder.tvBuyTime.text = model.winDay
        holder.tvWinStatus.text = model.awardType
        // Alternate row backgrounds
        if (position % 2 == 0) {
            holder.linearAll.setBackgroundResource(com.ipccsupportsdk.R.color.gray_05)
        } else {
            holder.linearAll.setBackgroundResource(com.ipccsupportsdk.R.color.white)
        }
    }

    override fun getItemCount(): Int = listData.size

}
