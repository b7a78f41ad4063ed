/*
 * Shows a list of change-SIM instruction steps, one text row per item. onCreateViewHolder inflates
 * the row layout, and the holder finds its text view once. onBindViewHolder then copies the item's
 * content into that view by position. getItemCount follows the list size, so an empty list shows
 * no rows.
 */
package com.welvovel.app.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvovel.app.view.tabselfcare.ChangeSimPostFragment
import com.ralvario.bradavio.R

class ChangeSimStepItemAdapter(private val dataList: List<ChangeSimPostFragment.StepChangeSim>) :
    RecyclerView.Adapter<ChangeSimStepItemAdapter.ViewHolder>() {
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvContent: TextView = view.findViewById(R.id.instruction_content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChangeSimStepItemAdapter.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_change_sim_instruction, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ChangeSimStepItemAdapter.ViewHolder, position: Int) {
        val item = dataList[position]
        // Content is assigned on every bind, so a recycled row always drops the text it showed
        // before.
        holder.tvContent.text = item.content
    }

    override fun getItemCount() = dataList.size

}
