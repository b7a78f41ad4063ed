/*
 * Lists AccountFbbModel items in a spinner, showing each model's account text in both the closed
 * view and the dropdown.
 */
package com.welvovel.app.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import com.welvovel.app.model.AccountFbbModel
import com.ralvario.bradavio.R

class AccountFbbSpinnerAdapter(
    context: Context,
    resource: Int,
    objects: MutableList<AccountFbbModel>
) : ArrayAdapter<AccountFbbModel>(context, resource, objects) {

    /**
     * The base class inflates or reuses the row and writes the item's toString() into it. The
     * account text then overwrites tv_title, which the resource must contain.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        view.findViewById<AppCompatTextView>(R.id.tv_title).text = getItem(position)?.account
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        view.findViewById<AppCompatTextView>(R.id.tv_title).text = getItem(position)?.account
        return view
    }

    /**
     * Uses the model's id as the row id, or -1 when the item or its id is null.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position)?.id?.toLong() ?: -1L
    }
}
