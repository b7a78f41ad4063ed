package com.welvovel.app.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A plain view holder for adapters without data binding.
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
