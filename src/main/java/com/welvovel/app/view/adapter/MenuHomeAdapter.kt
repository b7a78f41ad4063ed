/*
 * Builds the home menu: a header row followed by menu entries, each chosen by the MenuModel's
 * integer type. Type 1 is the header shown when signed out and type 2 the account header, and
 * types 3 to 14 all share item_menu_home. Null items and unknown types get the empty layout.
 * onBindViewHolder first picks the branch by binding class, and for menu entries it then picks the
 * icon and title by type. Account details and the unread count are read from AccountBusiness and
 * HomeActivity at bind time, so a row shows new values only when it is bound again.
 */
package com.welvovel.app.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welvovel.app.base.BaseBindingAdapter
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.listener.MenuHomeAdapterListener
import com.welvovel.app.model.MenuModel
import com.welvovel.app.view.home.HomeActivity
import com.welvovel.utils.BiometricUtils
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R
import com.ralvario.selfcare.databinding.ItemMenuHeaderAccountBinding
import com.ralvario.selfcare.databinding.ItemMenuHeaderNoLoginBinding
import com.ralvario.selfcare.databinding.ItemMenuHomeBinding

class MenuHomeAdapter : BaseBindingAdapter<MenuModel?>() {
    /**
     * Receives sign-up, login and menu taps; when it is null, taps are ignored.
     */
    var listener: MenuHomeAdapterListener? = null
    val TAG = "MenuHomeAdapter"
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The model's own type becomes the view type, so a null item becomes ITEM_EMPTY.
        return item?.type ?: ITEM_EMPTY
    }

    override fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            1 -> R.layout.item_menu_header_no_login
            2 -> R.layout.item_menu_header_account
            // Twelve types share one layout, so onBindViewHolder must set the icon and title for
            // each type separately.
            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> R.layout.item_menu_home
            else -> R.layout.item_empty
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), getLayoutRes(viewType), parent, false
        )
        return BaseBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewDataBinding>, position: Int) {
        val item = getItem(position)
        // The signed-out header binds only its two buttons and reads nothing from the item.
        if (holder.binding is ItemMenuHeaderNoLoginBinding) {
            val binding =
                holder.binding
            binding.btnSignUp.setOnClickListener { listener?.onClickSignUp() }
            binding.btnLogin.setOnClickListener { listener?.onClickLogin() }
        } else if (holder.binding is ItemMenuHeaderAccountBinding) {
            val binding =
                holder.binding
            // With no avatar URL, text from getAvatarText is shown over a bitmap from
            // getAvatarColor. Otherwise the text is hidden and the image is loaded from the URL.
            val avatar = AccountBusiness.getInstance().avatar
            if (StringUtils.isEmpty(avatar)) {
                val textAvatar = AccountBusiness.getInstance().getAvatarText()
                binding.tvAvatar.text = textAvatar
                binding.tvAvatar.visibility = View.VISIBLE
                binding.ivAvatar.setImageBitmap(AccountBusiness.getInstance().getAvatarColor())
            } else {
                binding.tvAvatar.visibility = View.GONE
                ImageLoader.loadAvatar(binding.ivAvatar, avatar)
            }
            // Name and phone number come from the AccountBusiness singleton, not from the
            // MenuModel.
            binding.tvName.text = AccountBusiness.getInstance().name
            binding.tvPhoneNumber.text = AccountBusiness.getInstance().getPhoneNumber()
        } else if (holder.binding is ItemMenuHomeBinding) {
            val binding =
                holder.binding
            item?.let {
                when (it.type) {
                    3 -> {
                        binding.icon.setImageResource(R.drawable.ic_menu_notification)
                        binding.tvTitle.setText(R.string.menu_notification)
                        // The badge appears only when the unread count is positive and is capped
                        // in text. For example, 0 hides it, 7 shows "7", and 12 shows "9+".
                        if (HomeActivity.sumUnread > 0) {
                            binding.tvCounter.visibility = View.VISIBLE
                            if (HomeActivity.sumUnread < 10) binding.tvCounter.text =
                                HomeActivity.sumUnread.toString()
                            else binding.tvCounter.text = "9+"
                        } else binding.tvCounter.visibility = View.GONE
                    }

                    4 -> {
                        binding.icon.setImageResource(R.drawable.ic_menu_link)
                        binding.tvTitle.setText(R.string.menu_link)
                    }

                    5 -> {
                        binding.icon.setImageResource(R.drawable.ic_menu_change_passwood)
                        binding.tvTitle.setText(R.string.menu_change_password)
                    }

                    6 -> {
                        binding.icon.setImageResource(R.drawable.ic_menu_change_language)
                        binding.tvTitle.setText(R.string.menu_change_language)
                    }

                    7 -> {
                        // Type 7 is labelled Face ID when the device reports that feature.
                        // Otherwise it uses the fingerprint icon and the touch ID title.
                        if (BiometricUtils.hasFeatureFaceId()) {
                            binding.icon.setImageResource(R.drawable.ic_menu_face_id)
                            binding.tvTitle.setText(R.string.menu_face_id)
                        } else {
                            binding.icon.setImageResource(R.drawable.ic_menu_fingerprint)
                            binding.tvTitle.setText(R.string.menu_on_off_touch_id)
                        }
                    }

                    8 -> {
                        binding.icon.setImageResource(R.drawable.ic_menu_fab)
                        binding.tvTitle.setText(R.string.menu_faq)
                    }

                    9 -> {
                        binding.icon.setImageResource(R.drawable.ic_menu_rate_app)
                        binding.tvTitle.setText(R.string.menu_rate_app)
                    }

                    10 -> {
                        binding.icon.setImageResource(R.drawable.ic_menu_share)
                        binding.tvTitle.setText(R.string.menu_share_app)
                    }

                    11 -> {
                        binding.icon.setImageResource(R.drawable.ic_menu_contact_us)
                        binding.tvTitle.setText(R.string.menu_contact_us)
                    }

                    12 -> {
                        binding.icon.setImageResource(R.drawable.ic_menu_about)
                        binding.tvTitle.setText(R.string.menu_about)
                    }

                    13 -> {
                        binding.icon.setImageResource(R.drawable.ic_menu_logout)
                        binding.tvTitle.setText(R.string.menu_logout)
                    }

                    14 -> {
                        binding.icon.setImageResource(R.drawable.ic_menu_about)
                        binding.tvTitle.text = "Version 146"
                    }
                }
            }
            // The tap listener is attached only to menu entry rows and passes the bound position
            // with the possibly null item.
            binding.root.setOnClickListener { v -> listener?.onClickMenu(v, position, item) }
        }
    }
}
