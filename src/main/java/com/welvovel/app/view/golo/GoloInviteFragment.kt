/*
 * Lets the user invite a friend by phone number, either typed in or picked from contacts. The
 * fragment wires its InviteViewModel with the activity and with itself as navigator. It validates
 * the number before calling inviteFriend and clears the field when onInviteSuccessfully is called.
 * A picked contact comes back through onActivityResult with request code 9 and is written into the
 * same edit field.
 */
package com.welvovel.app.view.golo

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.helper.ImageLoader
import com.welvovel.app.listener.GoloInviteNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.utils.Utilities
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.getString
import com.welvovel.app.utils.hideKeyboard
import com.welvovel.app.utils.openChooseContact
import com.welvovel.app.utils.showToast
import com.welvovel.widgets.roundview.RoundTextView
import com.ralvario.bradavio.R

class GoloInviteFragment : BaseFragment(), GoloInviteNavigator {

    /**
     * Assigned in initData. Because it is lateinit, any access before that assignment throws.
     */
    private lateinit var viewModel: InviteViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_golo_invite
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(InviteViewModel::class.java)
    }

    override fun initView() {
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
        findViewById<AppCompatImageView>(R.id.btn_back).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                lifecycleActivity.checkLastStackAndFinish()
            }
        })
        findViewById<AppCompatImageView>(R.id.iv_choose_contact).setOnClickListener {
            // 9 is the request code handled in onActivityResult
            lifecycleActivity.openChooseContact(9)
        }

        findViewById<RoundTextView>(R.id.btn_submit_invite).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                val phoneNumber = findViewById<AppCompatEditText>(R.id.edit_phone_number).text.toString()
                // Only a number that passes Utilities.isValidPhoneNumber reaches the view model.
                // Otherwise the invalid-number toast is shown and no request is made.
                if (Utilities.isValidPhoneNumber(phoneNumber)) {
                    findViewById<AppCompatEditText>(R.id.edit_phone_number).hideKeyboard()
                    viewModel.inviteFriend(phoneNumber)
                } else {
                    lifecycleActivity.showToast(getString(R.string.msg_phone_number_invalid))
                }
            }
        })
        ImageLoader.loadResource(findViewById<AppCompatImageView>(R.id.iv_super_golo), R.drawable.ic_bg_golo)
    }

    override fun onInviteSuccessfully() {
        // Clearing the field after success means a second tap on submit fails validation instead
        // of resending the same invite.
        findViewById<AppCompatEditText>(R.id.edit_phone_number).setText("")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores other request codes, cancelled picks and any case where isCanShowDialog returns
        // false.
        if (requestCode == 9 && resultCode == Activity.RESULT_OK && isCanShowDialog()) {
            findViewById<AppCompatEditText>(R.id.edit_phone_number).setText(Utilities.getPhoneNumberFromIntent(lifecycleActivity, data))
            // Moves the cursor to the end of the inserted number. For example, after a 9-digit
            // number the cursor sits at index 9.
            findViewById<AppCompatEditText>(R.id.edit_phone_number).setSelection(
                findViewById<AppCompatEditText>(R.id.edit_phone_number).getString().length
            )
        }
    }
}
