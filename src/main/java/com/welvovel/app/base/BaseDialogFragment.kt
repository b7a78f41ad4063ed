/*
 * Abstract dialog fragment that inflates a subclass-chosen layout and wires optional positive and
 * negative buttons, looked up by fixed ids, to listener fields that receive the current `data`.
 * The lifecycle fixes the order: `onCreate` applies the style, `onCreateView` inflates `resId`,
 * and `onActivityCreated` runs `initView` to find the views and attach click handlers. Callers set
 * `data`, the listeners and the check flags before showing. Either button cancels the dialog and
 * then notifies its listener.
 */
package com.welvovel.app.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.welvovel.app.listener.NegativeListener
import com.welvovel.app.listener.OnDismissListener
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.PositiveListener
import com.ralvario.bradavio.R
import java.lang.ref.WeakReference

abstract class BaseDialogFragment<T> : DialogFragment() {

    /**
     * Read at click time, so listeners get the most recently set value, which may be null.
     */
    var data: T? = null
        set(value) {
            field = value
        }

    @JvmField
    var onDismissListener: OnDismissListener? = null
    @JvmField
    var positiveListener: PositiveListener<T>? = null
    @JvmField
    var negativeListener: NegativeListener<T>? = null

    var isCheckLogin = false
    var isCheckNetwork = false

    /**
     * Layout inflated in `onCreateView`; if it lacks `btn_positive`, `btn_negative` or `tv_title`,
     * that field stays null and its wiring is skipped.
     */
    protected abstract val resId: Int

    var refActivity: WeakReference<FragmentActivity>? = null

    protected var btnPositive: AppCompatButton? = null

    protected var btnNegative: AppCompatButton? = null

    protected var tvTitle: AppCompatTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyleDialog()
    }

    /**
     * Called from `onCreate`, before the dialog is built, so the style takes effect; subclasses
     * override to choose another.
     */
    open fun setStyleDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DialogSetting)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(resId, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    /**
     * Committing with state loss allowed avoids the exception for showing after state is saved;
     * the commit is asynchronous and any failure is only printed, so callers get no signal.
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

    /**
     * False until the fragment has created its dialog.
     */
    open fun isShowing(): Boolean {
        return if (dialog != null) {
            dialog!!.isShowing
        } else {
            false
        }
    }

    /**
     * Overrides should call super to keep the button wiring.
     */
    protected open fun initView() {
        // Setup view
        view?.let {
            btnPositive = it.findViewById(R.id.btn_positive)
            btnNegative = it.findViewById(R.id.btn_negative)
            tvTitle = it.findViewById(R.id.tv_title)
        }

        btnPositive?.apply {
            setOnClickListener(object : OnSingleClickListener() {

                // Evaluated when the listener object is built, so changing the fragment's flags
                // after `initView` does not affect this handler.
                override val isCheckLogin: Boolean = this@BaseDialogFragment.isCheckLogin

                override val isCheckNetwork: Boolean = this@BaseDialogFragment.isCheckNetwork

                override fun onSingleClick(view: View) {
                    // Cancel comes first, so the listener runs while the dialog is already
                    // closing.
                    dialog?.cancel()
                    positiveListener?.onPositive(data)
                }

            })
        }

        btnNegative?.apply {
            setOnClickListener { v ->
                dialog?.cancel()
                negativeListener?.onNegative(data)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss()
    }

    /**
     * A no-op before `initView`, since the button is still null; afterwards it fully replaces the
     * default cancel-and-notify handler, including the single-click checks.
     */
    open fun setOnClickButtonPositive(listener: View.OnClickListener? = null) {
        btnPositive?.setOnClickListener(listener)
    }

    open fun setOnClickButtonNegative(listener: View.OnClickListener? = null) {
        btnNegative?.setOnClickListener(listener)
    }
}
