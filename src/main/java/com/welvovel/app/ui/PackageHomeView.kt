/*
 * Shows one package entry as a title, an amount and an optional unit in a custom ConstraintLayout.
 * Every constructor calls init, which inflates the layout into this view and keeps its three text
 * views. The two setData overloads then fill those views. The string overload never changes this
 * view's own visibility. The model overload hides the whole view when given null.
 */
package com.welvovel.app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvovel.app.model.PackageHomeModel
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R

class PackageHomeView : ConstraintLayout {

    private var tvTitle: AppCompatTextView? = null
    private var tvAmount: AppCompatTextView? = null
    private var tvUnit: AppCompatTextView? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        // With attachToRoot set to true, inflate returns this view itself, so the lookups below
        // search the inflated children inside this layout.
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_package_home, this, true)
        tvTitle = rootView.findViewById(R.id.tv_title)
        tvAmount = rootView.findViewById(R.id.tv_amount)
        tvUnit = rootView.findViewById(R.id.tv_unit)
    }

    fun setData(title: String?, amount: String?, unit: String?) {
        tvTitle?.text = title
        tvAmount?.text = amount
        tvUnit?.text = unit
        // The unit view collapses when unit is null or empty. For example, "" gives GONE, so no
        // space is left beside the amount.
        tvUnit?.visibility = if (StringUtils.isNotEmpty(unit)) View.VISIBLE else View.GONE
    }

    fun setData(model: PackageHomeModel?) {
        if (model == null) {
            // A null model hides the whole view without clearing it, so the old text stays until
            // the next non-null call.
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            tvTitle?.text = model.title
            tvAmount?.text = model.amount
            tvUnit?.text = model.unit
            tvUnit?.visibility = if (StringUtils.isNotEmpty(model.unit)) View.VISIBLE else View.GONE
        }
    }
}
