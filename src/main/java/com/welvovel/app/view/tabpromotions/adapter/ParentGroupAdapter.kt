/*
 * Shows a list of parent group names and highlights the one whose index equals currentPos. Tapping
 * a name calls setCurrentPos, which rebinds only the old and the new row. It then reports the
 * tapped index to the listener. The selected index is the only state the adapter changes after
 * construction, and the item list stays as it was passed in.
 */
package com.welvovel.app.view.tabpromotions.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.listener.TabSelfcareAdapterListener
import com.welvovel.app.network.api.response.HomeProductModel
import com.welvovel.app.utils.Log
import com.ralvario.bradavio.R

class ParentGroupAdapter(
    private val items: List<HomeProductModel>,
    private var currentPos: Int,
    private val context: Context,
    private val maxHeight: Int
) : RecyclerView.Adapter<ParentGroupAdapter.ViewHolder>() {
    /**
     * Must be assigned before any name is tapped, because the click handler reads it with the
     * not-null operator.
     */
    var listener: TabSelfcareAdapterListener? = null

    /**
     * Looks up the text view and its container once per inflated row, so binding only restyles
     * them.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: AppCompatTextView = view.findViewById(R.id.item_text)
        val layout: LinearLayout = view.findViewById(R.id.layout_item_parent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_parent_group_package,
                parent,
                false
            )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Both branches set the background, the typeface and the text colour, so a recycled holder
        // never keeps the styling of the row it showed before.
        if(position==currentPos){
            holder.layout.background=ContextCompat.getDrawable(context, R.drawable.bg_parent_item_package)
            holder.textView.setTypeface(null, Typeface.BOLD);
            holder.textView.setTextColor(context.resources.getColor(com.ipccsupportsdk.R.color.white));
        }else{
            holder.layout.background=ContextCompat.getDrawable(context, R.drawable.bg_parent_item_package_default)
            holder.textView.setTypeface(null, Typeface.NORMAL);
            holder.textView.setTextColor(context.resources.getColor(R.color.grey_700));
        }
        Log.e("dfdf",items[position])

        holder.textView.text = items[position].groupParentName

        holder.textView.setOnClickListener {
            // The highlight moves before the listener runs, so the listener already sees the new
            // index stored in currentPos.
            setCurrentPos(position)
            listener!!.onClickItemParent(position)
        }


    }
    override fun getItemCount(): Int {
        return items.size
    }

      /**
       * Example: with currentPos 1, tapping row 4 stores 4 and notifies rows 1 and 4, which rebind
       * with the default and the selected styling. Tapping the row that is already selected
       * notifies that same row twice.
       */
      fun setCurrentPos(newPos: Int) {
        val oldPos=currentPos
        currentPos = newPos
          notifyItemChanged(oldPos);
          notifyItemChanged(currentPos);
    }
}
