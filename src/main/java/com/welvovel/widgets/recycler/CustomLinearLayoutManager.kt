package com.welvovel.widgets.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The app's linear layout manager for its lists. */
class CustomLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout)
