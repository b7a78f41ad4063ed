/*
 * Fills a music package row from a PackageMeuBeat with a rotating icon, its name and a price per
 * usage period. Only the register button is clickable. It passes the position and package to the
 * optional listener, and a tap does nothing when no listener was given.
 */
package com.welvovel.app.view.tabrelax.music.viewholder

import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.listener.ItemOnClick
import com.welvovel.app.model.PackageMeuBeat
import com.bumptech.glide.Glide
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemPackageMusicBinding

class PackageMeuBeatHolder(binding: ItemPackageMusicBinding, val listener: ItemOnClick? = null) : BaseBindingViewHolder<ItemPackageMusicBinding>(binding) {
    override fun onBind(position: Int, model: Any?) {
        super.onBind(position, model)
        if (model is PackageMeuBeat) {
            binding.apply {
                // Icons repeat every three rows: positions 0 and 3 get ic_package_1, 1 and 4 get
                // ic_package_2, and 2 and 5 get ic_package_3. A negative position gives a negative
                // remainder and loads nothing.
                when (position % 3) {
                    0 -> {
                        Glide.with(ivPackage).load(R.drawable.ic_package_1).into(ivPackage)
                    }

                    1 -> {
                        Glide.with(ivPackage).load(R.drawable.ic_package_2).into(ivPackage)
                    }

                    2 -> {
                        Glide.with(ivPackage).load(R.drawable.ic_package_3).into(ivPackage)
                    }

                    else -> {}
                }
                tvName.text = model.name
                // A usagePeriod of 1 or less, including 0, takes the singular day string; a period
                // of 7 gives the price, then "MT/7 ", then the days string.
                if (model.usagePeriod <= 1) tvPrice.text = model.price.toString() + "MT/" + model.usagePeriod + " " + binding.root.resources.getString(R.string.day)
                else tvPrice.text = model.price.toString() + "MT/" + model.usagePeriod + " " + binding.root.resources.getString(R.string.days)
                btnRegister.setOnClickListener {
                    listener?.onClickItem(position, model)
                }
            }
        }
    }
}
