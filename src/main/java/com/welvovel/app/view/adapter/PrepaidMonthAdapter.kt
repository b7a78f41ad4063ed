/*
 * Adapts SpinnerModel entries for a spinner. Each entry shows its title along with a price,
 * discount and installation fee taken from the ReasonPrepaidModel in its data field. The closed
 * view and the drop-down rows both reuse ArrayAdapter's view creation and then overwrite the text
 * fields, and item ids come from each entry's id.
 */
package com.welvovel.app.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.welvovel.app.model.ReasonPrepaidModel
import com.welvovel.app.model.SpinnerModel
import com.ralvario.bradavio.R

class PrepaidMonthAdapter(
    context: Context,
    resource: Int,
    textViewResourceId: Int,
    objects: List<SpinnerModel?>
) :
    ArrayAdapter<SpinnerModel?>(context, resource, textViewResourceId, objects) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // super.getView inflates or reuses the resource layout and writes the item's toString()
        // into textViewResourceId, and the lines below then overwrite the fields.
        val convertView = super.getView(position, convertView, parent)
        val viewHolder: View = convertView
        val item = getItem(position)
        // The cast needs a non-null item whose data is a ReasonPrepaidModel, and a null item or
        // any other data type throws here.
        val subItem = item?.data as ReasonPrepaidModel
        viewHolder.findViewById<TextView>(R.id.tv_prepaid_month).text = item?.title
        // For example, a promValueMain of "500" shows as "500 MT".
        viewHolder.findViewById<TextView>(R.id.tv_price).text = subItem.promValueMain + " MT"
        viewHolder.findViewById<TextView>(R.id.tv_discount).text = subItem.percent
        viewHolder.findViewById<TextView>(R.id.tv_installation_fee).text =
            subItem.feeValue.toString()
        // Only the closed view hides the spacer, and drop-down rows keep it as the layout sets it.
        viewHolder.findViewById<View>(R.id.v_spacing).visibility = View.GONE
        return viewHolder
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // This uses super.getView rather than super.getDropDownView, so drop-down rows are built
        // from the same resource layout as the closed view.
        val convertView = super.getView(position, convertView, parent)
        val viewHolder: View = convertView
        val item = getItem(position)
        val subItem = item?.data as ReasonPrepaidModel
        viewHolder.findViewById<TextView>(R.id.tv_prepaid_month).text = item?.title
        viewHolder.findViewById<TextView>(R.id.tv_price).text = subItem.promValueMain + " MT"
        viewHolder.findViewById<TextView>(R.id.tv_discount).text = subItem.percent
        viewHolder.findViewById<TextView>(R.id.tv_installation_fee).text =
            subItem.feeValue.toString()
        return viewHolder
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        // A null item gives -1. Otherwise id must be non-null or !! throws, so an id of 7 gives
        // 7L.
        return if (item == null) -1 else item.id!!.toLong()
    }
}
