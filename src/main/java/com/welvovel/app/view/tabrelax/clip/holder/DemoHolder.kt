/*
 * Binds one package item: it picks a cycling icon by position, shows the package name and short
 * description in the user's locale, taken from the model's multilang JSON, and reports clicks on
 * the register button to the optional listener.
 */
package com.welvovel.app.view.tabrelax.clip.holder

import android.view.View

import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.ItemOnClick
import com.welvovel.app.view.tabrelax.clip.model.packages.PackageMeuClip
import com.welvovel.app.view.tabrelax.clip.model.popup.MultilangModel
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemPackageClipBinding

import org.json.JSONObject

class DemoHolder(
    binding: ItemPackageClipBinding,
    val listener: ItemOnClick? = null
) : BaseBindingViewHolder<ItemPackageClipBinding>(binding) {

    override fun onBind(position: Int, model: Any?) {
        super.onBind(position, model)
        if (model is PackageMeuClip) {
            val binding = binding
            // Rotates through three icons by position, e.g. position 4 gives 4 % 3 = 1 and the
            // second icon; the else branch is not reached for non-negative positions.
            when (position % 3) {
                0 -> {
                    Glide.with(binding.ivPackage).load(R.drawable.ic_package_1)
                        .into(binding.ivPackage)
                }
                1 -> {
                    Glide.with(binding.ivPackage).load(R.drawable.ic_package_2)
                        .into(binding.ivPackage)
                }
                2 -> {
                    Glide.with(binding.ivPackage).load(R.drawable.ic_package_3)
                        .into(binding.ivPackage)
                }
                else -> {}
            }

            val locale = AccountBusiness.getInstance().currentLocaleString
            // The multilang string is parsed into a JSONObject first, which throws JSONException
            // on malformed text, and its re-serialised form is then mapped by Gson onto
            // MultilangModel.
            val mainObject = JSONObject(model.multilang)
            val multiLangModel = Gson().fromJson(mainObject.toString(), MultilangModel::class.java)
            binding.tvName.maxLines = 1
            // Only en_US and pt_PT are handled; for any other locale the name and price texts are
            // left as they were.
            if (locale == "en_US") {
                binding.tvName.text = multiLangModel.name_en
                binding.tvPrice.text = multiLangModel.short_description_en
            } else if (locale == "pt_PT") {
                binding.tvName.text = multiLangModel.name_mz
                binding.tvPrice.text = multiLangModel.short_description_mz
            }

            // Captures the bind-time position, so the listener receives that value even if the
            // item later moves without a rebind.
            binding.btnRegister.setOnClickListener(View.OnClickListener {
                listener?.onClickItem(position, model)
            })
        }
    }
}
