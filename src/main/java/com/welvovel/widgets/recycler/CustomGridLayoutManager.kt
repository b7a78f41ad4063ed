package com.welvovel.widgets.recycler

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** The app's vertical grid layout manager for its lists. */
class CustomGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount)
