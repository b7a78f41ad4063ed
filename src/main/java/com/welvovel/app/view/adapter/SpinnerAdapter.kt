/*
 * Backs a spinner with SpinnerModel items. ArrayAdapter creates and recycles the views, and the
 * title from each item is then written into tv_title in both the closed view and the drop-down
 * view. The layout resource passed in must contain an AppCompatTextView with id tv_title.
 * getItemId exposes each model's id.
 */
package com.welvovel.app.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import com.welvovel.app.model.SpinnerModel
import com.ralvario.bradavio.R

class SpinnerAdapter(context: Context, resource: Int, objects: MutableList<SpinnerModel>) :
    ArrayAdapter<SpinnerModel>(context, resource, objects) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // super builds or reuses the row from the constructor's resource, and the item title is
        // then written over the text ArrayAdapter placed there.
        val view = super.getView(position, convertView, parent)
        val data = getItem(position)
        view.findViewById<AppCompatTextView>(R.id.tv_title).text = data?.title
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The drop-down rows use the same title overwrite as the closed view, so both show the
        // same text.
        val view = super.getDropDownView(position, convertView, parent)
        val data = getItem(position)
        view.findViewById<AppCompatTextView>(R.id.tv_title).text = data?.title
        data?.id?.let {
        }
        return view
    }

    override fun getItemId(position: Int): Long {
        // The item id is the model id converted with toLong. It is -1 when the item or its id is
        // null.
        return getItem(position)?.id?.toLong() ?: -1L
    }
}
