package com.welvovel.app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * A spinner adapter whose first item is a hint ("choose ..."): it cannot be picked from the list
 * and is shown greyed out there. Callers treat position 0 as "nothing chosen". Generic so that
 * it serves both ArrayAdapter<String> and ArrayAdapter<String?> fields.
 */
class SpinnerHintAdapter<T : CharSequence?>(context: Context, resource: Int, objects: List<T>) :
    ArrayAdapter<T>(context, resource, objects) {

    override fun isEnabled(position: Int): Boolean = position != 0

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        (view as? TextView)?.setTextColor(if (position == 0) Color.GRAY else Color.BLACK)
        return view
    }
}
