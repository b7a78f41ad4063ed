package com.welvovel.app.view.tabpromotions.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.listener.SelectFamilyGroupListener
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemFamilyGroupBinding

/**
 * The groups offered when a family package is bought: name and member count; a tap picks the
 * group. Rows reuse the family group row without its edit and delete buttons.
 */
class SelectGroupAdater(private val items: List<FamilyGroupItem>) :
    RecyclerView.Adapter<SelectGroupAdater.ViewHolder>() {
    private var callBack: SelectFamilyGroupListener? = null

    fun setCallBack(callBack: SelectFamilyGroupListener) {
        this.callBack = callBack
    }

    class ViewHolder(val binding: ItemFamilyGroupBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFamilyGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.btnEdit.visibility = View.GONE
        binding.btnDelete.visibility = View.GONE
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.binding.root.context
        holder.binding.tvGroupName.text = item.name
        holder.binding.tvGroupSize.text = "${item.members.size} ${context.getString(R.string.members)}"
        holder.binding.itemFamilyContainer.setOnClickListener { callBack?.onSelectRegiserListener(item) }
    }

    override fun getItemCount(): Int = items.size
}
