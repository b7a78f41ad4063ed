/*
 * Shows each FamilyGroupItem as a row with its name and member count, and turns taps into calls on
 * a TabSelfcareUpdateListener. Tapping the row or its edit button calls onClickEditGroup, and the
 * delete button calls onClickDeleteGroup with the group's id and name. The callback is passed to
 * each holder at bind time, so it should be set before the list binds.
 */
package com.welvovel.app.view.tabpromotions.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvovel.app.listener.TabSelfcareUpdateListener
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemFamilyGroupBinding

class FamilyGroupAdapter(private val items: List<FamilyGroupItem>,private val context: Context) :
    RecyclerView.Adapter<FamilyGroupAdapter.MyViewHolder>() {
    /**
     * Read each time a row binds, so setting it later reaches only rows bound afterwards.
     */
    var callBack: TabSelfcareUpdateListener? = null

    // ViewHolder to hold the view binding
    class MyViewHolder(
        private val binding: ItemFamilyGroupBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        // Method to bind data to the layout
        fun bind(item: FamilyGroupItem, callback: TabSelfcareUpdateListener?) {
            com.welvovel.app.utils.Log.e("kkk",item)
            binding.tvGroupName.text = item.name
            // Zero members shows 0 followed by the members string, with no plural suffix.
            if (item.members.isEmpty()){
                binding.tvGroupSize.text = "0 ${context.getString(R.string.members)}"
            }else {
                // Appends s only when the count is above one. One member gives 1 and the plain
                // string, while three members give 3 and the string plus s.
                binding.tvGroupSize.text =
                    "${item.members.size} ${context.getString(R.string.members)}${if (item.members.size > 1) "s" else ""}"
            }
            // Listeners are reassigned on every bind, so a recycled holder always acts on the item
            // it now shows.
            binding.btnEdit.setOnClickListener { callback?.onClickEditGroup(item) }
            binding.btnDelete.setOnClickListener { callback?.onClickDeleteGroup(item.groupId, item.name) }
            binding.itemFamilyContainer.setOnClickListener { callback?.onClickEditGroup(item)}
            // Applies the binding's pending changes immediately rather than on the next frame.
            binding.executePendingBindings()
        }

    }

    // Create ViewHolder by inflating the layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemFamilyGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Uses the adapter's context for the string lookups in bind rather than the parent's.
        return MyViewHolder(binding,context)
    }

    fun setTabSelfcareUpdateListener(event: TabSelfcareUpdateListener) {
        this.callBack = event
    }
    // Bind data to each ViewHolder
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = items[position]
        com.welvovel.app.utils.Log.e("đsfsd",item.toString())
        holder.bind(item, callBack) // Pass the item to the bind method
    }

    // Return the size of the dataset
    override fun getItemCount(): Int = items.size
}
