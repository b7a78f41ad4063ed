/*
 * Shows a points card using fixed values of 1234 points and 9999 for the next rank, plus a
 * progress bar with a label that follows the fill. initView sets the texts, then
 * setValueProgressBar sets the bar to an integer percentage with a floor of 2. It waits for a
 * pre-draw pass so the bar and label have measured widths before the label is sized.
 */
package com.welvovel.app.view.tabmovitelplus.function

import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider

import com.welvovel.app.base.BaseFragment
import com.ralvario.selfcare.R

class ViewPointsFragment : BaseFragment() {

    private lateinit var viewModel: ViewPointsViewModel
    private val TAG_ = "ViewPointsFragment"

    override fun getLayoutId(): Int {
        return com.ralvario.bradavio.R.layout.fragment_view_points
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(ViewPointsViewModel::class.java)
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
    }

    override fun initView() {
        view!!.findViewById<AppCompatImageView>(R.id.btn_back).setOnClickListener {
            requireActivity().finish()
        }

        view!!.findViewById<AppCompatTextView>(R.id.tv_point_card).text =
            "Point : " + 1234
        view!!.findViewById<AppCompatTextView>(R.id.point_progress).text =
            1234.toString()
        view!!.findViewById<AppCompatTextView>(R.id.tv_next_rank).text =
            "Next Rank : " + 9999
        setValueProgressBar(1234, 9999)
    }


    private fun setValueProgressBar(value: Int, limit: Int) {
        var maxWidth = 0
        var wrapWidth = 0

        // limit must be non-zero, because integer division by zero throws. Here 1234 * 100 / 9999
        // gives 12, so the bar shows 12.
        val i = value * 100 / limit

        // Keep a minimal visible progress
        if (i < 2) {
            view!!.findViewById<ProgressBar>(R.id.progress_bar).progress = 2
        } else {
            view!!.findViewById<ProgressBar>(R.id.progress_bar).progress = i
        }
        val viewTreeObserver =
            view!!.findViewById<AppCompatTextView>(R.id.point_progress).viewTreeObserver
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself on its first call, so the sizing runs once;
                // returning true lets that frame draw.
                view!!.findViewById<AppCompatTextView>(R.id.point_progress).viewTreeObserver?.removeOnPreDrawListener(
                    this
                )
                maxWidth =
                    view!!.findViewById<ProgressBar>(R.id.progress_bar).measuredWidth
                wrapWidth =
                    view!!.findViewById<AppCompatTextView>(R.id.point_progress).measuredWidth
                // The fresh WRAP_CONTENT params carry no RelativeLayout rules, and END gravity
                // puts the text at the right edge of the width set below.
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                view!!.findViewById<AppCompatTextView>(R.id.point_progress).gravity =
                    Gravity.END
                view!!.findViewById<AppCompatTextView>(R.id.point_progress).layoutParams =
                    params
                // value * maxWidth / limit is the filled length in pixels; a 1000 px bar gives
                // 123. A label narrower than that gets width 123, so its text ends at the fill
                // edge. A 150 px label gets 150 + 123 = 273.
                if (wrapWidth > value * maxWidth / limit) {
                    view!!.findViewById<AppCompatTextView>(R.id.point_progress).width =
                        wrapWidth + value * maxWidth / limit

                    // Below 2 percent the bar shows 2, so the offset uses 2 percent of the bar
                    // width.
                    if (value * 100 / limit < 2) {
                        view!!.findViewById<AppCompatTextView>(R.id.point_progress).width =
                            wrapWidth + maxWidth * 2 / 100
                    }
                } else {
                    view!!.findViewById<AppCompatTextView>(R.id.point_progress).width =
                        value * maxWidth / limit
                }
                return true
            }
        })
    }
}
