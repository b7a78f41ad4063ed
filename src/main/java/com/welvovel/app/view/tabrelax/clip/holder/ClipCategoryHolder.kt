/*
 * Holds the views of one clip-category row in a RecyclerView: a header with the category name and
 * an all-clips label, divider views, and a nested RecyclerView for that category's clips.
 */
package com.welvovel.app.view.tabrelax.clip.holder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralvario.bradavio.R

class ClipCategoryHolder(v: View) : RecyclerView.ViewHolder(v) {
    var rlCategoryHeader: RelativeLayout
    var vDivided: View
    var vDividedBottom: View
    var vInCateHeader: View
    var tvClipCategoryName: TextView
    var tvAllClips: TextView
    var rvClipsInCategory: RecyclerView

    /**
     * Each lookup runs once per holder, so binding code reuses these references instead of
     * searching the view tree again.
     */
    init {
        rlCategoryHeader = itemView.findViewById(R.id.rl_cate_header)
        vDivided = itemView.findViewById(R.id.v_divided)
        vDividedBottom = itemView.findViewById(R.id.v_divided_bottom)
        vInCateHeader = itemView.findViewById(R.id.view_in_cate_header)
        tvClipCategoryName = itemView.findViewById(R.id.tv_category_name)
        tvAllClips = itemView.findViewById(R.id.tv_all_clips)
        rvClipsInCategory = itemView.findViewById(R.id.rv_clip_in_category)
    }
}
