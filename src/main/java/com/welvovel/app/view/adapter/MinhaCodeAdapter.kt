/*
 * Shows a list of MinhaItemCodeModel entries in a RecyclerView as item_minha_code rows, each with
 * the item's packageDescription. Row taps are passed on as positions to onItemClicked once a host
 * has assigned it.
 */
package com.welvovel.app.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvovel.app.model.MinhaItemCodeModel
import com.ralvario.bradavio.R

class MinhaCodeAdapter(private var listData: List<MinhaItemCodeModel>) : RecyclerView.Adapter<MinhaCodeAdapter.ViewHolder>() {
    /**
     * Stays null until the host sets it, and taps do nothing while it is null.
     */
    var onItemClicked: ((position: Int) -> Unit)? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvdes: TextView = view.findViewById(R.id.tvCodeMinha)

        init {
            view.setOnClickListener {
                // absoluteAdapterPosition is read at tap time, so it can be
                // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
                onItemClicked?.invoke(absoluteAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_minha_code, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = listData[position]

        holder.tvdes.text = model.packageDescription
    }

    override fun getItemCount(): Int = listData.size

}
