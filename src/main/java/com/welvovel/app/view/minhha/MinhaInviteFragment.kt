/*
 * Shows an invite screen where the user enters a phone number, or fills it from a contact picker,
 * and sends it to MinhaInviteViewModel for an invite request. If a Base64-encoded image is stored
 * under "MINHA_BG", it becomes the root background and the top logo is hidden. The view model
 * reports back through requestFriendSuccess and requestFriendFailure, because initView registers
 * this fragment as its navigator. The viewModel is created in initData and used in initView, so
 * initData must run first, or the lateinit access throws.
 */
package com.welvovel.app.view.minhha

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.MinhaInviteNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.utils.PrefsHelper
import com.welvovel.app.utils.Utilities
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.getString
import com.welvovel.app.utils.hideKeyboard
import com.welvovel.app.utils.openChooseContact
import com.welvovel.app.utils.showToast
import com.welvovel.widgets.roundview.RoundTextView
import com.ralvario.selfcare.R

class MinhaInviteFragment : BaseFragment(), MinhaInviteNavigator {
    private lateinit var viewModel: MinhaInviteViewModel

    override fun getLayoutId(): Int {
        return com.ralvario.bradavio.R.layout.fragment_minha_invite
    }

    override fun initData() {
        // The empty default means "no custom background", so the decode steps run only when
        // something was saved under the key.
        val bgPath = PrefsHelper.read("MINHA_BG","")!!
        if (bgPath.isNotEmpty()) {
            val decodedString: ByteArray =
                Base64.decode(bgPath, Base64.DEFAULT)
            val decodedByte = BitmapFactory.decodeByteArray(
                decodedString,
                0,
                decodedString.size
            )
            val drawable: Drawable = BitmapDrawable(decodedByte)
            requireView().findViewById<AppCompatImageView>(R.id.iv_logo_top_minhha).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.layout_root_invite).background = drawable
        }
        // Built after the background step, and before initView needs it to set the activity and
        // navigator.
        viewModel = ViewModelProvider(this).get(MinhaInviteViewModel::class.java)
    }

    override fun initView() {
        // Both values must be set before any submit click, because inviteFriend shows its dialog
        // on this activity and answers through this navigator.
        viewModel.activity = this.lifecycleActivity
        viewModel.navigator = this
        requireView().findViewById<AppCompatImageView>(R.id.btn_back_minhha).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                lifecycleActivity.hideKeyboard()
                lifecycleActivity.checkLastStackAndFinish()
            }
        })
        requireView().findViewById<AppCompatImageView>(R.id.iv_choose_contact_minha).setOnClickListener {
            // 17 is the request code checked in onActivityResult
            lifecycleActivity.openChooseContact(17)
        }
        requireView().findViewById<RoundTextView>(R.id.btn_submit_invite_minha).setOnClickListener(object : OnSingleClickListener() {

            override fun onSingleClick(view: View) {
                // The text is read at click time, so it holds whichever came last: typed input or
                // a number filled in by onActivityResult.
                val phoneNumber: String = requireView().findViewById<AppCompatEditText>(R.id.edit_invite_minha).text.toString()

                // Only numbers that pass the check reach the network; any other input shows a
                // toast and sends no request.
                if (Utilities.isValidPhoneNumber(phoneNumber)) {
                    viewModel.inviteFriend(
                        phoneNumber
                    )
                } else lifecycleActivity.showToast(
                    getString(com.ralvario.bradavio.R.string.msg_phone_number_invalid)
                )

            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Other request codes and cancelled picks (resultCode not RESULT_OK) leave the field
            // unchanged.
            17 -> if (resultCode == RESULT_OK) {
                val number =
                    Utilities.getPhoneNumberFromIntent(lifecycleActivity, data)

                requireView().findViewById<AppCompatEditText>(R.id.edit_invite_minha)
                    .setText(number)
                // Puts the cursor after the inserted text; for example, a 10-character number
                // gives selection index 10.
                requireView().findViewById<AppCompatEditText>(R.id.edit_invite_minha)
                    .setSelection(
                        requireView().findViewById<AppCompatEditText>(R.id.edit_invite_minha).getString().length
                    )
            }
        }
    }

    /**
     * Runs on the main thread from the view model's success branch, after the processing dialog
     * has closed.
     */
    override fun requestFriendSuccess() {
        lifecycleActivity.showToast(
            resMsg = com.ralvario.bradavio.R.string.msg_invite_success_golo,
            resIcon = com.ralvario.bradavio.R.drawable.ic_toast_success,
            duration = 0
        )
        // Clears the input so the next invite starts from an empty field.
        requireView().findViewById<AppCompatEditText>(R.id.edit_invite_minha).setText("")
    }

    /**
     * The message is the server's description text, shown with a warning icon.
     */
    override fun requestFriendFailure(it: String?) {
        lifecycleActivity.showToast(
            msg = it,
            resIcon = com.ralvario.bradavio.R.drawable.ic_toast_warning,
            duration = 0
        )
    }
}
