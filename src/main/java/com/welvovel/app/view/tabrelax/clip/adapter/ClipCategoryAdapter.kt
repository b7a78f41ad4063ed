/*
 * Shows one row per ClipCategoryModel, with the category name above a horizontal RecyclerView that
 * gets a new ClipAdapter over the category's nested content list. The adapter registers itself as
 * each ClipAdapter's OnItemClick. A tap on a clip therefore flows from ClipHolder to onItemClick
 * here, and on to the OnItemInAdapterClick given to setOnItemInAdapterClick, which has to be set
 * before any tap.
 */
package com.welvovel.app.view.tabrelax.clip.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welvovel.app.view.tabrelax.clip.OnItemClick
import com.welvovel.app.view.tabrelax.clip.OnItemInAdapterClick
import com.welvovel.app.view.tabrelax.clip.holder.ClipCategoryHolder
import com.welvovel.app.view.tabrelax.clip.model.home.ClipCategoryModel
import com.ralvario.bradavio.R

class ClipCategoryAdapter(
        private val listClipCategory: ArrayList<ClipCategoryModel>,
        private val context: Context
) :
        RecyclerView.Adapter<ClipCategoryHolder>(),
        OnItemClick,
        OnItemInAdapterClick {
    internal lateinit var callBack: OnItemClick
    internal lateinit var callBackInAdapter: OnItemInAdapterClick


    fun setOnItemClick(event: OnItemClick) {
        this.callBack = event
    }

    fun setOnItemInAdapterClick(event: OnItemInAdapterClick) {
        this.callBackInAdapter = event
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClipCategoryHolder {
        val view =
                LayoutInflater.from(context)
                        .inflate(R.layout.item_clip_category, parent, false)
        return ClipCategoryHolder(view)
    }

    override fun onBindViewHolder(holder: ClipCategoryHolder, position: Int) {
        val model = listClipCategory[position]

        holder.tvClipCategoryName.text = model.name

        // A new layout manager and a new ClipAdapter are made on every bind, so a recycled row
        // keeps nothing from the category it showed before.
        val mLayoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        holder.rvClipsInCategory.layoutManager = mLayoutManager

        // If content or its inner content is null, adapter stays null and the nested RecyclerView
        // is left with no adapter.
        val adapter: ClipAdapter? = model.content?.content?.let {
            ClipAdapter(it, context)
        }
        adapter?.setOnItemClick(this)

        // Only an empty, non-null list compares equal to 0, while a null list gives null here, so
        // that row stays visible.
        if (model.content?.content?.size == 0) {
            holder.rlCategoryHeader.visibility = View.GONE
            holder.vDivided.visibility = View.GONE
            holder.vDividedBottom.visibility = View.GONE
            holder.itemView.visibility = View.GONE
        } else {
            // Visibility is set in both branches because a recycled holder may still be hidden
            // after showing an empty category.
            holder.rlCategoryHeader.visibility = View.VISIBLE
            holder.vDivided.visibility = View.VISIBLE
            holder.vDividedBottom.visibility = View.VISIBLE
            holder.itemView.visibility = View.VISIBLE
        }

        holder.rvClipsInCategory.adapter = adapter
    }

    override fun getItemCount(): Int {
        return listClipCategory.size
    }

    override fun onItemClick(id: String, image: String) {
        callBackInAdapter.onItemInAdapterClick(id, image)
    }

    override fun onItemInAdapterClick(id: String, image: String) {

    }
}
