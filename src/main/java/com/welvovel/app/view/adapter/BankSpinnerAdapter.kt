/*
 * Shows BankModel names in a spinner using the view-holder pattern. New rows are inflated once and
 * tagged with an ItemHolder, and reused rows get their holder back from the tag. Since
 * getDropDownView is not overridden, BaseAdapter draws dropdown rows with getView too.
 */
package com.welvovel.app.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.welvovel.app.model.BankModel
import com.ralvario.bradavio.R

class BankSpinnerAdapter(val context: Context, var dataSource: List<BankModel>): BaseAdapter() {

    private val inflater: LayoutInflater
            = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Caches the bank_name lookup so reused rows skip findViewById.
     */
    private class ItemHolder(row: View) {
        val name: TextView = row.findViewById(R.id.bank_name) as TextView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ItemHolder

        if (convertView == null) {
            view = inflater.inflate(R.layout.item_spinner_bank, parent, false)
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ItemHolder
        }

        holder.name.text = dataSource[position].name

        return view
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    /**
     * Row ids are just positions, so they do not follow an item if dataSource is replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return dataSource.size
    }
}
