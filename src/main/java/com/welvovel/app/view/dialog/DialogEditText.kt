/*
 * A dialog fragment that asks the user for a line of text and passes the entered string to
 * positiveListener when the positive button is pressed. The Builder or newInstance packs the
 * title, message, dialog type, button labels and input hint into the arguments Bundle, and
 * initView reads that Bundle back to fill or hide each view. The setters setInputType, setUseHtml,
 * setTextAlignmentMessage and setHintToastWhenEmpty only store fields, so they must be called
 * before initView runs to take effect. A blank entry does not reach the listener; it only shows
 * the configured toast, if one is set.
 */
package com.welvovel.app.view.dialog

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.welvovel.app.base.BaseDialogFragment
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.utils.hideKeyboard
import com.welvovel.app.utils.showToast
import com.welvovel.app.utils.lifecycleActivity
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R

class DialogEditText : BaseDialogFragment<String>() {

    private var tvMessage: AppCompatTextView? = null
    /**
     * When true, the message is parsed as HTML markup instead of being shown as plain text.
     */
    private var useHtml = false
    private var textAlignmentMessage = View.TEXT_ALIGNMENT_CENTER
    /**
     * When false, a valid positive click calls the listener but leaves the dialog open.
     */
    var isDismissWhenClickPositive = true
    private var editInput: AppCompatEditText? = null
    /**
     * Toast text for a blank submission; if it is null or empty, a blank click does nothing
     * visible.
     */
    private var hintToastWhenEmpty: String? = null
    /**
     * -1 means keep the layout's own input type; initView applies only values above zero.
     */
    private var inputType = -1

    fun setInputType(inputType: Int) {
        this.inputType = inputType
    }

    fun setUseHtml(isFromHtml: Boolean) {
        this.useHtml = isFromHtml
    }

    fun setTextAlignmentMessage(textAlignment: Int) {
        this.textAlignmentMessage = textAlignment
    }

    fun setHintToastWhenEmpty(hint: String?) {
        hintToastWhenEmpty = hint
    }

    override val resId: Int
        get() = R.layout.dialog_edit_text

    /**
     * Looks up the views in the inflated layout, then copies each argument into them. A missing or
     * empty title or message hides its view rather than showing an empty line.
     */
    override fun initView() {
        super.initView()
        tvMessage = view?.findViewById(R.id.tv_message)
        editInput = view?.findViewById(R.id.edit_input)
        editInput?.apply {
            // The this@DialogEditText qualifier is needed because inside apply, a bare inputType
            // resolves to the EditText's own property.
            if (this@DialogEditText.inputType > 0) {
                this.inputType = this@DialogEditText.inputType
            }
        }
        arguments?.let {
            tvTitle?.apply {
                val title = it.getString(TITLE_KEY)
                if (TextUtils.isEmpty(title)) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = title
                }
            }
            tvMessage?.apply {
                val message = it.getString(MESSAGE_KEY)
                if (TextUtils.isEmpty(message)) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = if (this@DialogEditText.useHtml) Html.fromHtml(message) else message
                    textAlignment = textAlignmentMessage
                }
            }
            // The hint is applied only when it is non-empty, so otherwise the layout's hint stays.
            if (StringUtils.isNotEmpty(it.getString(HINT_INPUT_KEY))) {
                editInput?.hint = it.getString(HINT_INPUT_KEY)
            }
            // Explicit label text wins over a string resource id. An id of 0, which Builder passes
            // when no id was set, keeps the layout's default label.
            if (StringUtils.isNotEmpty(it.getString(RIGHT_BUTTON_TEXT_KEY))) {
                btnPositive?.text = it.getString(RIGHT_BUTTON_TEXT_KEY)
            } else if (it.getInt(RIGHT_BUTTON_KEY) > 0) {
                btnPositive?.setText(it.getInt(RIGHT_BUTTON_KEY))
            }
            // Bundle.getInt returns 0 for a missing key, which equals TYPE_CONFIRM. Any other
            // type, TYPE_INTRO included, hides the negative button and the divider and stretches
            // the positive button to full width.
            when (it.getInt(TYPE_KEY)) {
                TYPE_CONFIRM -> {
                    if (StringUtils.isNotEmpty(it.getString(LEFT_BUTTON_TEXT_KEY))) {
                        btnNegative?.text = it.getString(LEFT_BUTTON_TEXT_KEY)
                    } else if (it.getInt(LEFT_BUTTON_KEY) > 0) {
                        btnNegative?.setText(it.getInt(LEFT_BUTTON_KEY))
                    }
                }
                else -> {
                    btnNegative?.visibility = View.GONE
                    view?.findViewById<View>(R.id.line_vertical)?.visibility = View.GONE
                    btnPositive?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }

        btnPositive?.setOnClickListener(object : OnSingleClickListener() {
            // The click listener takes the dialog's own isCheckLogin and isCheckNetwork values.
            override val isCheckLogin = this@DialogEditText.isCheckLogin
            override val isCheckNetwork: Boolean = this@DialogEditText.isCheckNetwork
            override fun onSingleClick(view: View) {
                val value = editInput?.text?.toString()
                // isNullOrBlank treats whitespace-only input as empty, so an entry of three spaces
                // takes the toast path.
                if (value.isNullOrBlank()) {
                    if (StringUtils.isNotEmpty(hintToastWhenEmpty)){
                        showToast(lifecycleActivity, hintToastWhenEmpty)
                    }
                } else {
                    // The keyboard is hidden and cancel is called before onPositive runs, and the
                    // value passed is the untrimmed text.
                    hideKeyboard(editInput)
                    if (isDismissWhenClickPositive) {
                        dialog?.cancel()
                    }
                    positiveListener?.onPositive(value)
                }
            }
        })
    }

    /**
     * Collects options and hands them to newInstance. Label ids that are never set stay 0 instead
     * of newInstance's defaults, so those buttons keep their layout text.
     */
    class Builder(private var type: Int) {

        private var title: String? = null
        private var message: String? = null
        private var resNegativeLabel = 0
        private var resPositiveLabel = 0
        private var negativeLabel: String? = null
        private var positiveLabel: String? = null
        private var hintInput: String? = null

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun setType(type: Int): Builder {
            this.type = type
            return this
        }

        /**
         * Both the id and the text overload may be set; initView prefers the text when it is
         * non-empty.
         */
        fun setNegativeLabel(resId: Int): Builder {
            this.resNegativeLabel = resId
            return this
        }

        fun setPositiveLabel(resId: Int): Builder {
            this.resPositiveLabel = resId
            return this
        }

        fun setNegativeLabel(label: String?): Builder {
            this.negativeLabel = label
            return this
        }

        fun setPositiveLabel(label: String?): Builder {
            this.positiveLabel = label
            return this
        }

        fun setHintInput(hint: String?): Builder {
            this.hintInput = hint
            return this
        }

        fun create(): DialogEditText {
            return newInstance(
                title,
                message,
                type,
                resNegativeLabel,
                resPositiveLabel,
                negativeLabel,
                positiveLabel,
                hintInput
            )
        }

    }

    companion object {
        /**
         * Read back from the TYPE_KEY argument; only TYPE_CONFIRM shows two buttons.
         */
        const val TYPE_CONFIRM = 0
        const val TYPE_INTRO = 1
        private const val TITLE_KEY = "title_key"
        private const val MESSAGE_KEY = "message_key"
        private const val TYPE_KEY = "type_key"
        private const val LEFT_BUTTON_KEY = "left_button_key"
        private const val RIGHT_BUTTON_KEY = "right_button_key"
        private const val LEFT_BUTTON_TEXT_KEY = "left_button_text_key"
        private const val RIGHT_BUTTON_TEXT_KEY = "right_button_text_key"
        private const val HINT_INPUT_KEY = "hint_input_key"

        /**
         * Stores every option in a Bundle set as the fragment's arguments, so the options survive
         * when the system re-creates the fragment. Null strings are stored as null and later
         * treated as empty, which hides the view or keeps its default.
         */
        fun newInstance(
            title: String?,
            message: String?,
            type: Int,
            leftButton: Int = R.string.cancel,
            rightButton: Int = R.string.ok,
            leftButtonText: String? = null,
            rightButtonText: String? = null,
            hintInput: String? = null
        ): DialogEditText {
            val args = Bundle()
            args.putString(TITLE_KEY, title)
            args.putString(MESSAGE_KEY, message)
            args.putInt(TYPE_KEY, type)
            args.putInt(LEFT_BUTTON_KEY, leftButton)
            args.putInt(RIGHT_BUTTON_KEY, rightButton)
            args.putString(LEFT_BUTTON_TEXT_KEY, leftButtonText)
            args.putString(RIGHT_BUTTON_TEXT_KEY, rightButtonText)
            args.putString(HINT_INPUT_KEY, hintInput)
            return DialogEditText().apply {
                arguments = args
            }
        }

    }

}
