/*
 * Collects the current password and the new one twice, checks them locally and passes a valid pair
 * to ChangePasswordViewModel.changePassword. initData must run before initView, which links the
 * view model to the activity and sets this fragment as its navigator. Each password field has its
 * own eye button that toggles visible text. Save runs the checks in a fixed order and shows a
 * toast for the first one that fails.
 */
package com.welvovel.app.view.changepassword

import android.text.InputType
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.Listener
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.getString
import com.welvovel.app.utils.hideKeyboard
import com.welvovel.app.utils.showToast
import com.welvovel.widgets.roundview.RoundTextView
import com.ralvario.bradavio.R

/**
 * Side menu "change password": current password and the new one twice; Save sends the change
 * through ChangePasswordViewModel, which shows the server's answer.
 */
class ChangePasswordFragment : BaseFragment(), Listener {
    private lateinit var viewModel: ChangePasswordViewModel

    override fun getLayoutId(): Int = R.layout.fragment_change_password

    override fun initData() {
        viewModel = ViewModelProvider(this)[ChangePasswordViewModel::class.java]
    }

    override fun initView() {
        // The view model needs the activity and the navigator before it sends any request.
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
        requireView().findViewById<AppCompatImageView>(R.id.btn_back)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    lifecycleActivity.checkLastStackAndFinish()
                }
            })
        // Each call keeps its own isShown flag, so the three fields toggle independently.
        setupEye(R.id.btn_eye_current_pass, R.id.edit_current_pass)
        setupEye(R.id.btn_eye_pass, R.id.edit_pass)
        setupEye(R.id.btn_eye_confirm_pass, R.id.edit_confirm_pass)
        requireView().findViewById<RoundTextView>(R.id.btn_save)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    submit()
                }
            })
    }

    /**
     * The eye button shows or hides the password typed in its field.
     */
    private fun setupEye(eyeId: Int, editId: Int) {
        val eye = requireView().findViewById<AppCompatImageView>(eyeId)
        val edit = requireView().findViewById<AppCompatEditText>(editId)
        // Captured by the click lambda and starting false, so the first tap switches the field to
        // visible text.
        var isShown = false
        eye.setOnClickListener {
            isShown = !isShown
            eye.setImageResource(if (isShown) R.drawable.ic_eye_closed else R.drawable.ic_eye)
            // TYPE_CLASS_TEXT is combined with a variation: the password variation masks
            // characters, and the visible-password variation shows them.
            edit.inputType = InputType.TYPE_CLASS_TEXT or
                if (isShown) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
            // Puts the cursor at the end of the text after the input type changes.
            edit.setSelection(edit.text.toString().length)
        }
    }

    private fun submit() {
        val currentPassword = requireView().findViewById<AppCompatEditText>(R.id.edit_current_pass).getString()
        val newPassword = requireView().findViewById<AppCompatEditText>(R.id.edit_pass).getString()
        val confirmPassword = requireView().findViewById<AppCompatEditText>(R.id.edit_confirm_pass).getString()
        // Only the first failing check shows a toast, in this order: an empty current or new
        // password, then an empty confirmation, then a mismatch.
        when {
            currentPassword.isEmpty() || newPassword.isEmpty() ->
                lifecycleActivity.showToast(null, R.string.msg_pass_empty)
            confirmPassword.isEmpty() ->
                lifecycleActivity.showToast(null, R.string.msg_confirm_pass_empty)
            newPassword != confirmPassword ->
                lifecycleActivity.showToast(null, R.string.msg_confirm_pass_no_match)
            else -> {
                // The keyboard is hidden before the request; the view model reports the outcome.
                lifecycleActivity.hideKeyboard()
                viewModel.changePassword(currentPassword, newPassword)
            }
        }
    }
}
