/*
 * A bottom-sheet dialog for typing a PIN into a ViewPIN field, which submits automatically once
 * every cell is filled. onViewCreated binds the views and a text watcher. Each edit first clears
 * any error styling through resetView, and a full-length entry is sent to listener.onSubmitPinCode
 * after 300 ms, only if the dialog is still visible. A caller reports a wrong PIN through
 * showMessageError, which turns the border and message red, clears the field and sets
 * isOldErrorState so that the next edit restores the normal look. onStart expands the sheet,
 * focuses the field and opens the keyboard, and dismissal hides the keyboard again.
 */
package com.welvovel.app.view.dialog

import android.text.Editable
import android.text.TextWatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.welvovel.app.App
import com.welvovel.app.listener.EnterPinListener
import com.welvovel.app.utils.dialogEnterPinWidthStroke
import com.welvovel.app.utils.safeLog
import com.welvovel.widgets.ViewPIN
import com.welvovel.widgets.roundview.RoundLinearLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvario.bradavio.R

class DialogEnterPin : BottomSheetDialogFragment() {

    /**
     * Colors are resolved once from the application instance, on first use.
     */
    val strokeColorNormal: Int by lazy {
        ContextCompat.getColor(
            App.instance,
            R.color.line
        )
    }
    val strokeColorError: Int by lazy {
        ContextCompat.getColor(
            App.instance,
            R.color.red_400
        )
    }
    val textColorNormal: Int by lazy {
        ContextCompat.getColor(
            App.instance,
            R.color.grey_800
        )
    }
    val widthStroke: Int by lazy { dialogEnterPinWidthStroke() }


    var tvMessage: AppCompatTextView? = null
    var editPin: ViewPIN? = null
    var layoutPin: RoundLinearLayout? = null
    /**
     * True from showMessageError until the next resetView, so resetView repaints only when leaving
     * an error.
     */
    var isOldErrorState = false
    var listener: EnterPinListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_enter_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editPin = requireView().findViewById(com.ralvario.selfcare.R.id.edit_pin)
        tvMessage = requireView().findViewById(com.ralvario.selfcare.R.id.tv_message)
        layoutPin = requireView().findViewById(com.ralvario.selfcare.R.id.layout_pin)
        editPin?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                resetView()
                // itemCount is the number of PIN cells. With 6 cells, for example, typing the
                // sixth digit schedules the submit. A null itemCount never equals the length, so
                // nothing is submitted.
                if (StringUtils.isNotEmpty(s) && s!!.length == editPin?.itemCount) {
                    Utils.runOnUiThreadDelayed({
                        // The delay can outlast the dialog, so the isVisible check keeps a
                        // dismissed sheet from submitting.
                        if (isVisible) {
                            listener?.onSubmitPinCode(s.toString())
                        }
                    }, 300)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the bottom-sheet
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // Replacing the dialog's dismiss listener would bypass the fragment's own dismiss
        // handling, so onDismiss is called here explicitly after hiding the keyboard.
        dialog?.setOnDismissListener {
            KeyboardUtils.hideSoftInput(requireView().findViewById<ViewPIN>(com.ralvario.selfcare.R.id.edit_pin))
            onDismiss(it)
        }
        // Expand the bottom sheet fully and skip the collapsed state
        try {
            // If the sheet lookup or behavior setup throws, the error is only logged and the
            // dialog still shows.
            val bottomSheet =
                dialog?.window?.findViewById<View>(com.welvovel.widgets.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.skipCollapsed = true
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

        } catch (e: Exception) {
            safeLog(e)
        }

        // The field is focused before the keyboard is requested, so the keyboard has a target.
        requireView().findViewById<ViewPIN>(com.ralvario.selfcare.R.id.edit_pin).requestFocus()
        KeyboardUtils.showSoftInput(requireView().findViewById<ViewPIN>(com.ralvario.selfcare.R.id.edit_pin))
    }

    /**
     * A null or empty message falls back to msg_pin_code_incorrect, and reset clears the digits
     * already typed.
     */
    fun showMessageError(message: String?) {
        layoutPin?.setStroke(strokeColorError, widthStroke)
        editPin?.reset()
        tvMessage?.apply {
            text = if (StringUtils.isEmpty(message)) context.getString(R.string.msg_pin_code_incorrect) else message
            setTextColor(strokeColorError)
        }
        isOldErrorState = true
    }

    /**
     * The views are restored only after an error, but the flag is cleared on every call.
     */
    fun resetView() {
        if (isOldErrorState) {
            layoutPin?.setStroke(strokeColorNormal, widthStroke)
            editPin?.setStateView(false)
            tvMessage?.apply {
                setText(R.string.pin_code)
                setTextColor(textColorNormal)
            }
        }
        isOldErrorState = false
    }

    /**
     * In portrait, the peek height is the screen height minus 56 dp. For example, a 2000 px screen
     * at density 3 gives 2000 − 168 = 1832 px. In landscape, the full screen height is used.
     */
    fun setHeight() {
        try {
            val bottomSheet =
                dialog?.window?.findViewById<View>(com.welvovel.widgets.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                if (ScreenUtils.isLandscape()) {
                    bottomSheetBehavior.peekHeight = ScreenUtils.getScreenHeight()
                } else {
                    bottomSheetBehavior.peekHeight =
                        ScreenUtils.getScreenHeight() - SizeUtils.dp2px(56F)
                }
                bottomSheetBehavior.skipCollapsed = true
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

        } catch (e: Exception) {
            safeLog(e)
        }
    }

    /**
     * Committing with commitAllowingStateLoss avoids a throw when the host state is already saved,
     * although the dialog may then not be restored. Any exception is only printed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
