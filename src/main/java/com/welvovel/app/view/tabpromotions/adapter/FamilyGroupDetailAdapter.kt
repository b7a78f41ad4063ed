package com.welvovel.app.view.tabpromotions.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.FamilyGroupDetailListener
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemMemberFamilyGroupBinding

/**
 * Shows the members of one group. addItem changes items in place.
 */
class FamilyGroupDetailAdapter(private val items: MutableList<FamilyGroupMemberItem>,private val context: Context) :
    RecyclerView.Adapter<FamilyGroupDetailAdapter.FamilyGroupDetailHolder>() {
    var callBack: FamilyGroupDetailListener? = null

    // ViewHolder to hold the view binding
    class FamilyGroupDetailHolder(
        private val binding: ItemMemberFamilyGroupBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        private val defaultRoleColors = binding.userRole.textColors

        // Method to bind data to the layout
        fun bind(item: FamilyGroupMemberItem, callback: FamilyGroupDetailListener?) {
            binding.phoneNumber.text= item.phoneNumber
            binding.userRole.text = item.role
            // Only rows for numbers other than the signed-in one get the highlighted role and the
            // delete request. The user's own row never offers deletion.
            if (item.phoneNumber != AccountBusiness.getInstance().phoneNumber) {
                binding.userRole.setTextColor(context.resources.getColor(R.color.deep_orange_500))
                binding.userRole.setOnClickListener {  callback?.requestDeleteMember(item)}
            } else {
                binding.userRole.setTextColor(defaultRoleColors)
                binding.userRole.setOnClickListener(null)
            }
            binding.executePendingBindings()
        }

    }

    // Create ViewHolder by inflating the layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyGroupDetailHolder {
        val binding = ItemMemberFamilyGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FamilyGroupDetailHolder(binding,context)
    }

    fun setTabSelfcareUpdateListener(event: FamilyGroupDetailListener) {
        this.callBack = event
    }
    // Bind data to each ViewHolder
    override fun onBindViewHolder(holder: FamilyGroupDetailHolder, position: Int) {
        val item = items[position]
        holder.bind(item, callBack) // Pass the item to the bind method
    }

    // Return the size of the dataset
    override fun getItemCount(): Int = items.size

    // Thêm 1 item mới tại vị trí cuối cùng
    fun addItem(item: FamilyGroupMemberItem) {
        // The item goes at the end, so its position is the new last index. For example, size 3
        // after the add gives notifyItemInserted(2).
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    /**
     * This only notifies. The entry at index must already be gone from items so that getItemCount
     * has dropped by one.
     */
    fun removeItem(index: Int){
        notifyItemRemoved(index) // Thông báo RecyclerView cập nhật
    }

}
