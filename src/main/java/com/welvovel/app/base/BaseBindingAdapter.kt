package com.welvovel.app.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the rows of a list. A subclass names the layout for each view type and binds the rows;
 * by default a row with an item is ITEM_NORMAL and a missing item ITEM_EMPTY. With enableDiffUtil,
 * updateItems animates only the rows that changed.
 */
abstract class BaseBindingAdapter<T> : RecyclerView.Adapter<BaseBindingViewHolder<ViewDataBinding>>() {

    companion object {
        const val ITEM_EMPTY = -1
        const val ITEM_NORMAL = 0
    }

    private val listItems = ArrayList<T?>()

    open val enableDiffUtil: Boolean = false

    abstract fun getLayoutRes(viewType: Int): Int

    fun getItem(position: Int): T? = listItems.getOrNull(position)

    /**
     * Replaces all rows with the given list; null clears the list.
     */
    open fun updateItems(items: List<T?>?) {
        val newItems = ArrayList<T?>(items ?: emptyList())
        if (enableDiffUtil) {
            val oldItems = ArrayList(listItems)
            val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = oldItems.size
                override fun getNewListSize() = newItems.size
                override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                    oldItems[oldPosition] === newItems[newPosition]

                override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                    oldItems[oldPosition] == newItems[newPosition]
            })
            listItems.clear()
            listItems.addAll(newItems)
            diff.dispatchUpdatesTo(this)
        } else {
            listItems.clear()
            listItems.addAll(newItems)
            notifyDataSetChanged()
        }
    }

    /**
     * Drops the row at position; the caller tells the list to redraw.
     */
    fun removeItem(position: Int) {
        if (position in listItems.indices) listItems.removeAt(position)
    }

    override fun getItemCount(): Int = listItems.size

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) == null) ITEM_EMPTY else ITEM_NORMAL
}
