/*
 * Builds a confirmation dialog whose whole setup travels in the fragment's argument Bundle. The
 * companion factories and the nested Builder write that Bundle, and initView reads it back to set
 * the title, message, button labels and styles, and the optional shortcut icon. A key a factory
 * never writes reads back as 0, false or null, and initView treats each of those as "leave the
 * layout's default". The HTML flag and the message alignment are plain fields rather than
 * arguments, so they must be set before initView runs.
 */
package com.welvovel.app.view.dialog

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.welvovel.app.base.BaseDialogFragment
import com.welvovel.app.utils.setMargin
import com.welvovel.app.utils.setMarginBottom
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R

class DialogConfirm : BaseDialogFragment<Boolean>() {
    /**
     * Read only inside initView, so setUseHtml has effect only if called before the view is
     * initialized. It is not written to the arguments.
     */
    private var useHtml = false
    private var tvMessage: AppCompatTextView? = null
    /**
     * Applied only when a non-empty message is shown. A hidden message ignores this value.
     */
    private var textAlignmentMessage: Int = View.TEXT_ALIGNMENT_CENTER

    override val resId: Int
        get() = R.layout.dialog_confirm

    fun setUseHtml(useHtml: Boolean) {
        this.useHtml = useHtml
    }

    fun setTextAlignmentMessage(textAlignmentMessage: Int) {
        this.textAlignmentMessage = textAlignmentMessage
    }

    /**
     * Every step below sits inside the arguments null check, so a fragment built without the
     * factories keeps the layout exactly as inflated. tvTitle, btnPositive and btnNegative come
     * from the base class after super.initView.
     */
    override fun initView() {
        super.initView()
        tvMessage = view?.findViewById(R.id.tv_message)
        val bundle = arguments
        if (bundle != null) {
            if (tvTitle != null) {
                val titleStr = bundle.getString(TITLE_KEY)
                // TextUtils.isEmpty is true for both null and "", so a missing title key and an
                // empty title both hide the title view.
                if (TextUtils.isEmpty(titleStr)) {
                    tvTitle!!.visibility = View.GONE
                } else {
                    tvTitle!!.visibility = View.VISIBLE
                    tvTitle!!.text = titleStr
                }
            }

            if (tvMessage != null) {
                val message = bundle.getString(MESSAGE_KEY)
                if (TextUtils.isEmpty(message)) {
                    tvMessage!!.visibility = View.GONE
                } else {
                    tvMessage!!.visibility = View.VISIBLE
                    // Html.fromHtml parses the message as HTML only when useHtml is set. Otherwise
                    // the raw string is shown, tags included.
                    tvMessage!!.text = if (useHtml) Html.fromHtml(message) else message
                    tvMessage!!.textAlignment = textAlignmentMessage
                }
            }

            // Bundle.getInt returns 0 for an absent key, and the checks below read 0 as "not set".
            // For example, the string-label overload never writes RES_POSITIVE_LABEL, so
            // resPositivelabel is 0 and the resource branch is skipped.
            val resPositivelabel = bundle.getInt(RES_POSITIVE_LABEL)
            val resNegativeLabel = bundle.getInt(RES_NEGATIVE_LABEL)
            val negativeLabel = bundle.getString(NEGATIVE_LABEL)
            val positiveLabel = bundle.getString(POSITIVE_LABEL)
            val valueStyleP = bundle.getInt(POSITIVE_STYLE)
            val valueStyleN = bundle.getInt(NEGATIVE_STYLE)
            val valueTextStyleP = bundle.getInt(POSITIVE_TEXT_STYLE)
            val valueTextStyleN = bundle.getInt(NEGATIVE_TEXT_STYLE)
            val changeSim4g = bundle.getBoolean(CHANGE_SIM)

            if (btnPositive != null) {
                // A literal label wins over a resource id. If the label is null or "" and the id
                // is not above 0, the button keeps its layout text.
                if (StringUtils.isNotEmpty(positiveLabel)) {
                    btnPositive!!.text = positiveLabel
                } else if (resPositivelabel > 0) {
                    btnPositive!!.setText(resPositivelabel)
                }
                // A custom background also forces white text and margins of 100, 50, 100, 100 as
                // interpreted by setMargin. The negative button gets only the background, not the
                // color or margins.
                if (valueStyleP != 0) {
                    btnPositive?.background =
                        ContextCompat.getDrawable(btnPositive!!.context, valueStyleP)
                    btnPositive?.setTextColor(btnPositive!!.resources.getColor(com.ipccsupportsdk.R.color.white))
                    btnPositive?.setMargin(100, 50, 100, 100)
                }
                // The text appearance is applied after the white color, so an appearance that
                // defines its own text color replaces it.
                if (valueTextStyleP != 0) {
                    TextViewCompat.setTextAppearance(btnPositive!!, valueTextStyleP)
                }
                // Only newInstanceChangeSim writes this flag; every other factory reads back
                // false. It runs after setMargin, so when both apply the bottom margin ends as 10
                // instead of 100.
                if (changeSim4g) {
                    btnPositive?.setMarginBottom(10)
                }

            }
            // The SIM change layout hides the horizontal divider
            if (changeSim4g) {
                // requireView throws if the fragment has no view, unlike the view?.findViewById
                // calls used elsewhere here.
                requireView().findViewById<View>(com.ralvario.selfcare.R.id.line_horizontal).visibility = View.GONE
            }

            if (btnNegative != null) {
                if (StringUtils.isNotEmpty(negativeLabel)) {
                    btnNegative!!.text = negativeLabel
                } else if (resNegativeLabel > 0) {
                    btnNegative!!.setText(resNegativeLabel)
                }
                if (valueStyleN != 0) {
                    btnNegative?.background =
                        ContextCompat.getDrawable(btnNegative!!.context, valueStyleN)
                }
                if (valueTextStyleN != 0) {
                    TextViewCompat.setTextAppearance(btnNegative!!, valueTextStyleN)
                }
            }

            // An absent type key reads as 0, which equals TYPE_CONFIRM. Any other value, such as
            // TYPE_INTRO, takes the single-button branch.
            val type = bundle.getInt(TYPE_KEY)
            if (type == TYPE_CONFIRM) {
                val resIdShortCut = bundle.getInt(IC_SHORT_CUT_KEY)
                val titleShortcut = bundle.getInt(ID_TITLE_SHORT_CUT_KEY)

                // Only the shortcut title id gates this block. The icon id is passed to
                // setImageResource without its own check.
                if (titleShortcut != 0) {
                    val icSortCut = view?.findViewById<AppCompatImageView>(R.id.ic_shortcut)
                    if (icSortCut != null) {
                        icSortCut.setImageResource(resIdShortCut)
                        icSortCut.visibility = View.VISIBLE
                        // Long press on the shortcut icon acts as the positive action
                        icSortCut.setOnLongClickListener {
                            positiveListener?.onPositive(data)
                            dialog!!.cancel()
                            true
                        }
                    }
                    val tvShortCut = view?.findViewById<AppCompatTextView>(R.id.tv_shortCut)
                    if (tvShortCut != null) {
                        tvShortCut.visibility = View.VISIBLE
                        tvShortCut.setText(titleShortcut)
                    }
                }
            } else {
                // Single-button layout: the negative button and the vertical divider are hidden,
                // and the positive button's width is set to MATCH_PARENT on its existing layout
                // params.
                btnNegative?.visibility = View.GONE
                view?.findViewById<View>(R.id.line_vertical)
                    ?.visibility = View.GONE
                val layoutParam = btnPositive?.layoutParams
                layoutParam?.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * Reaches only the title, message, type, resource labels and shortcut. Styles, string labels
     * and the SIM flag need the companion factories.
     */
    class Builder(private var type: Int) {
        private var title: String? = null
        private var message: String? = null
        /**
         * Both label ids start at 0 and are passed explicitly to newInstance, so the
         * R.string.cancel and R.string.ok defaults there never apply. Unless set, the buttons keep
         * their layout text because 0 fails the greater-than-0 check.
         */
        private var resPositiveLabel: Int = 0
        private var resNegativeLabel: Int = 0
        private var idIconShortCut: Int = 0
        private var titleShortcut: Int = 0


        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        /**
         * Replaces the type given to the constructor; the last value set is the one stored.
         */
        fun setType(type: Int): Builder {
            this.type = type
            return this
        }


        fun setNegativeLabel(resNegativeLabel: Int): Builder {
            this.resNegativeLabel = resNegativeLabel
            return this
        }

        fun setPositiveLabel(resPositiveLabel: Int): Builder {
            this.resPositiveLabel = resPositiveLabel
            return this
        }

        fun setIdIconShortCut(idIconShortCut: Int): Builder {
            this.idIconShortCut = idIconShortCut
            return this
        }

        fun setTitleShortcut(titleShortcut: Int): Builder {
            this.titleShortcut = titleShortcut
            return this
        }

        /**
         * With seven positional arguments this resolves to the shortcut overload. Each call
         * returns a new fragment with a new Bundle.
         */
        fun create(): DialogConfirm {
            return newInstance(
                title, message, type, resNegativeLabel, resPositiveLabel,
                idIconShortCut, titleShortcut
            )
        }
    }

    companion object {
        /**
         * Keys shared between the factories that write the Bundle and initView that reads it.
         * Renaming one on a single side silently drops that setting.
         */
        private const val TITLE_KEY = "title_key"
        private const val MESSAGE_KEY = "message_key"
        private const val TYPE_KEY = "type_key"
        private const val RES_NEGATIVE_LABEL = "res_negative_label"
        private const val RES_POSITIVE_LABEL = "res_positive_label"
        private const val NEGATIVE_LABEL = "negative_label"
        private const val POSITIVE_LABEL = "positive_label"
        private const val POSITIVE_STYLE = "positive_style"
        private const val NEGATIVE_STYLE = "negative_style"
        private const val POSITIVE_TEXT_STYLE = "positive_text_style"
        private const val NEGATIVE_TEXT_STYLE = "negative_text_style"
        /**
         * Equal to the value getInt returns for a missing key, so confirm is the default type.
         */
        const val TYPE_CONFIRM = 0
        const val TYPE_INTRO = 1
        private const val IC_SHORT_CUT_KEY = "ic_short_cut_key"
        private const val ID_TITLE_SHORT_CUT_KEY = "title_short_cut_key"
        private const val CHANGE_SIM = "change_sim_4g"

        /**
         * Null styles are stored as 0, which initView skips, leaving the layout's background and
         * text appearance.
         */
        fun newInstance(
            title: String?,
            message: String?,
            type: Int,
            resNegativeLabel: Int = R.string.cancel,
            resPositiveLabel: Int = R.string.ok,
            positiveStyle: Int?,
            nagativeStyle: Int?,
            positiveTextStyle: Int?,
            nagativeTextStyle: Int?
        ): DialogConfirm {
            val bundle = Bundle()
            bundle.putString(TITLE_KEY, title)
            bundle.putString(MESSAGE_KEY, message)
            bundle.putInt(TYPE_KEY, type)
            bundle.putInt(RES_NEGATIVE_LABEL, resNegativeLabel)
            bundle.putInt(RES_POSITIVE_LABEL, resPositiveLabel)
            bundle.putInt(POSITIVE_STYLE, positiveStyle ?: 0)
            bundle.putInt(NEGATIVE_STYLE, nagativeStyle ?: 0)
            bundle.putInt(POSITIVE_TEXT_STYLE, positiveTextStyle ?: 0)
            bundle.putInt(NEGATIVE_TEXT_STYLE, nagativeTextStyle ?: 0)

            val fragment = DialogConfirm()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Same as the style overload, plus the SIM flag. A null isChangeSim is stored as false.
         */
        fun newInstanceChangeSim(
            title: String?,
            message: String?,
            type: Int,
            resNegativeLabel: Int = R.string.cancel,
            resPositiveLabel: Int = R.string.ok,
            positiveStyle: Int?,
            nagativeStyle: Int? = 0,
            positiveTextStyle: Int?,
            nagativeTextStyle: Int? = 0,
            isChangeSim: Boolean?
        ): DialogConfirm {
            val bundle = Bundle()
            bundle.putString(TITLE_KEY, title)
            bundle.putString(MESSAGE_KEY, message)
            bundle.putInt(TYPE_KEY, type)
            bundle.putInt(RES_NEGATIVE_LABEL, resNegativeLabel)
            bundle.putInt(RES_POSITIVE_LABEL, resPositiveLabel)
            bundle.putInt(POSITIVE_STYLE, positiveStyle ?: 0)
            bundle.putInt(NEGATIVE_STYLE, nagativeStyle ?: 0)
            bundle.putInt(POSITIVE_TEXT_STYLE, positiveTextStyle ?: 0)
            bundle.putInt(NEGATIVE_TEXT_STYLE, nagativeTextStyle ?: 0)
            bundle.putInt(NEGATIVE_TEXT_STYLE, nagativeTextStyle ?: 0)
            bundle.putBoolean(CHANGE_SIM, isChangeSim == true)

            val fragment = DialogConfirm()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Writes no style, string-label or shortcut keys, so the buttons keep their layout look
         * and the resource labels decide their text.
         */
        fun newInstance(
            title: String?,
            message: String?,
            type: Int,
            resNegativeLabel: Int = R.string.cancel,
            resPositiveLabel: Int = R.string.ok
        ): DialogConfirm {
            val bundle = Bundle()
            bundle.putString(TITLE_KEY, title)
            bundle.putString(MESSAGE_KEY, message)
            bundle.putInt(TYPE_KEY, type)
            bundle.putInt(RES_NEGATIVE_LABEL, resNegativeLabel)
            bundle.putInt(RES_POSITIVE_LABEL, resPositiveLabel)

            val fragment = DialogConfirm()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Used by Builder.create. The shortcut shows only under TYPE_CONFIRM with a non-zero
         * titleShortcut.
         */
        fun newInstance(
            title: String?,
            message: String?,
            type: Int,
            resNegativeLabel: Int = R.string.cancel,
            resPositiveLabel: Int = R.string.ok,
            idShortcut: Int,
            titleShortcut: Int
        ): DialogConfirm {
            val bundle = Bundle()
            bundle.putString(TITLE_KEY, title)
            bundle.putString(MESSAGE_KEY, message)
            bundle.putInt(TYPE_KEY, type)
            bundle.putInt(RES_NEGATIVE_LABEL, resNegativeLabel)
            bundle.putInt(RES_POSITIVE_LABEL, resPositiveLabel)
            bundle.putInt(IC_SHORT_CUT_KEY, idShortcut)
            bundle.putInt(ID_TITLE_SHORT_CUT_KEY, titleShortcut)

            val fragment = DialogConfirm()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Null labels are stored as "", which fails StringUtils.isNotEmpty. No resource ids are
         * written, so such a button keeps its layout text, and the default empty message hides the
         * message view.
         */
        fun newInstance(
            title: String?,
            message: String? = "",
            type: Int,
            positiveLabel: String?,
            negativeLabel: String? = "",
            positiveStyle: Int?,
            nagativeStyle: Int?,
            positiveTextStyle: Int?,
            nagativeTextStyle: Int?
        ): DialogConfirm {
            val bundle = Bundle()
            bundle.putString(TITLE_KEY, title)
            bundle.putString(MESSAGE_KEY, message)
            bundle.putInt(TYPE_KEY, type)
            bundle.putString(NEGATIVE_LABEL, negativeLabel ?: "")
            bundle.putString(POSITIVE_LABEL, positiveLabel ?: "")
            bundle.putString(POSITIVE_LABEL, positiveLabel ?: "")
            bundle.putString(POSITIVE_LABEL, positiveLabel ?: "")
            bundle.putInt(POSITIVE_STYLE, positiveStyle ?: 0)
            bundle.putInt(NEGATIVE_STYLE, nagativeStyle ?: 0)
            bundle.putInt(POSITIVE_TEXT_STYLE, positiveTextStyle ?: 0)
            bundle.putInt(NEGATIVE_TEXT_STYLE, nagativeTextStyle ?: 0)
            val fragment = DialogConfirm()
            fragment.arguments = bundle
            return fragment
        }
    }

}
