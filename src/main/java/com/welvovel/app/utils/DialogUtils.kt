/*
 * Builds and shows the app's dialogs as extensions on a nullable FragmentActivity, and each one
 * does nothing and returns null when the activity is null or finishing. Plain AlertDialogs are
 * tracked in file-level slots: loadingDialog holds the loading spinner, and showingDialog is
 * shared by both showDialog overloads and the processing dialog, so opening any of those replaces
 * whichever is on screen. Each tracked dialog adds an ON_DESTROY lifecycle observer to its
 * activity, which dismisses it and clears the slot only if the slot still points at it. The other
 * helpers fill in fragment dialogs and show them through supportFragmentManager, and their
 * positive actions lead to logout and navigation helpers. Wrappers at the end expose several of
 * the extensions to Java under distinct names.
 */
package com.welvovel.app.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.welvovel.app.App
import com.welvovel.app.listener.DialogOTPListener
import com.welvovel.app.listener.DialogVoucherCodeListener
import com.welvovel.app.listener.EnterPinListener
import com.welvovel.app.listener.FamilyGroupListener
import com.welvovel.app.listener.OnSubscribeMovieListener
import com.welvovel.app.listener.PositiveListener
import com.welvovel.app.model.PackageMovieModel
import com.welvovel.app.view.dialog.DialogConfirm
import com.welvovel.app.view.dialog.DialogEnterPin
import com.welvovel.app.view.dialog.DialogFamilyGroup
import com.welvovel.app.view.dialog.DialogSubscribeMovie
import com.welvovel.app.view.dialog.DialogVoucherCode
import com.welvovel.app.view.infinityplan.DialogEnterOTP
import com.welvovel.app.view.tabpromotions.adapter.FamilyGroupItem
import com.welvovel.app.view.tabrelax.music.model.Events
import com.welvovel.app.view.tabrelax.music.services.MusicService
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvario.bradavio.R
import org.greenrobot.eventbus.EventBus

/**
 * Last invalid-token dialog, kept so the next showDialogInvalidToken call can dismiss it before
 * building a new one; only that function writes it.
 */
private var dialogInvalidToken: DialogConfirm? = null
/**
 * Written by showLoadingDialog and reset to null only by its destroy observer;
 * dismissLoadingDialog hides the dialog but keeps the reference.
 */
var loadingDialog: Dialog? = null
/**
 * One slot shared by showDialog and showProcessingDialog, so at most one dialog from those
 * functions is tracked at a time.
 */
var showingDialog: Dialog? = null

//region BASE UTILS

fun FragmentActivity?.showLoadingDialog(
    cancelable: Boolean = false,
    canceledOnTouchOutside: Boolean = false
): AlertDialog? {
    // Runs before the null/finishing check, so even a call on a null or finishing activity hides
    // the current loading dialog.
    dismissLoadingDialog()
    if (this != null && !isFinishing) {

        val dialog: AlertDialog = MaterialAlertDialogBuilder(this)
            .setView(R.layout.dialog_loading)
            .create()
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        // A transparent window background leaves only the dialog_loading layout visible, without
        // the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        // The observer captures this dialog and is tied to this activity's lifecycle, so the
        // dialog is dismissed when the activity that showed it is destroyed.
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                dialog.dismiss()
                // The identity check stops a destroyed activity from clearing a newer loading
                // dialog that another call has stored in the slot since.
                if (loadingDialog == dialog) {
                    loadingDialog = null
                }
            }
        })
        loadingDialog = dialog
        dialog.show()
        return dialog
    }
    return null
}

/**
 * The receiver is not used: this acts on the global slot, so it hides a loading dialog shown by
 * any activity.
 */
fun FragmentActivity?.dismissLoadingDialog() {
    if (loadingDialog?.isShowing == true) {
        loadingDialog?.dismiss()
    }
}

fun FragmentActivity?.showDialog(
    title: String? = null,
    message: Any? = null,
    textPositive: String? = null,
    positiveListener: (() -> Unit)? = null,
    textNegative: String? = null,
    negativeListener: (() -> Unit)? = null,
    cancelable: Boolean = false,
    canceledOnTouchOutside: Boolean = true
): AlertDialog? {
    if (this != null && !isFinishing) {
        val builder = MaterialAlertDialogBuilder(this)
            .setTitle(title)
        // A String is shown as text. A null message is left out. Any other value is cast to Int
        // and used as a string resource id.
        when (message) {
            null -> {
            }
            is String -> {
                builder.setMessage(message)
            }
            else -> {
                builder.setMessage(message as Int)
            }
        }
        // Both buttons are always registered. The listeners are optional, and a null listener just
        // lets the button close the dialog.
        builder.setPositiveButton(textPositive) { _, _ ->
            positiveListener?.invoke()
        }
        builder.setNegativeButton(textNegative) { _, _ ->
            negativeListener?.invoke()
        }
        builder.setCancelable(cancelable)
        val dialog: AlertDialog = builder.create()
        // Dialog.setCanceledOnTouchOutside(true) also turns cancelable on, so with the defaults
        // (cancelable = false, canceledOnTouchOutside = true) the back key and outside taps both
        // close the dialog.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        // Replaces whatever sits in the shared slot, including a dialog from showProcessingDialog
        // or from the other overload.
        if (showingDialog?.isShowing == true) {
            showingDialog?.dismiss()
        }
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                dialog.dismiss()
                if (showingDialog == dialog) {
                    showingDialog = null
                }
            }
        })
        showingDialog = dialog
        dialog.show()
        return dialog
    }
    return null
}

/**
 * Title and button texts are string resource ids here. A call that passes none of title,
 * textPositive or textNegative, or passes them only as null, matches both overloads and is
 * ambiguous to the compiler.
 */
fun FragmentActivity?.showDialog(
    title: Int? = null,
    message: Any? = null,
    textPositive: Int? = null,
    positiveListener: (() -> Unit)? = null,
    textNegative: Int? = null,
    negativeListener: (() -> Unit)? = null,
    cancelable: Boolean = false,
    canceledOnTouchOutside: Boolean = true
): AlertDialog? {
    if (this != null && !isFinishing) {
        val builder = MaterialAlertDialogBuilder(this)
        // Unlike the String overload, the title and each button are added only when their id is
        // non-null, so a null textNegative leaves out the negative button.
        title?.let {
            builder.setTitle(it)
        }
        // A String message is shown as text and any other non-null value is read as a string
        // resource id. A null message adds no message.
        message?.let {
            when (message) {
                is String -> {
                    builder.setMessage(message as String?)
                }
                else -> {
                    builder.setMessage(message as Int)
                }
            }
        }

        textPositive?.let {
            builder.setPositiveButton(it) { _, _ ->
                positiveListener?.invoke()
            }
        }
        textNegative?.let {
            builder.setNegativeButton(it) { _, _ ->
                negativeListener?.invoke()
            }
        }
        builder.setCancelable(cancelable)
        val dialog: AlertDialog = builder.create()
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        if (showingDialog?.isShowing == true) {
            showingDialog?.dismiss()
        }
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                dialog.dismiss()
                if (showingDialog == dialog) {
                    showingDialog = null
                }
            }
        })
        showingDialog = dialog
        dialog.show()
        return dialog
    }
    return null
}

/**
 * Shows a spinner-style dialog in the same showingDialog slot as showDialog, with an optional
 * title taken from a string resource.
 */
fun FragmentActivity?.showProcessingDialog(
    resTitle: Int = R.string.dialog_processing,
    cancelable: Boolean = false,
    canceledOnTouchOutside: Boolean = false
): AlertDialog? {
    // dismissProcessingDialog works on the shared slot, so this first closes a dialog opened by
    // showDialog as well.
    dismissProcessingDialog()
    if (this != null && !isFinishing) {

        val dialog: AlertDialog = MaterialAlertDialogBuilder(this)
            .setView(R.layout.dialog_processing)
            .create()

        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (showingDialog?.isShowing == true) {
            showingDialog?.dismiss()
        }
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                dialog.dismiss()
                if (showingDialog == dialog) {
                    showingDialog = null
                }
            }
        })
        showingDialog = dialog
        dialog.show()
        // The title view is looked up only after show(), because AlertDialog installs its content
        // view while it is being shown. A resTitle of 0 or less keeps the text from the layout.
        if (resTitle > 0 && dialog.findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_title) != null) {
            dialog.findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tv_title)?.setText(resTitle)
        }
        return dialog
    }
    return null
}

/**
 * Dismisses whatever showingDialog holds, whether a processing dialog or a plain showDialog
 * dialog, and keeps the reference.
 */
fun FragmentActivity?.dismissProcessingDialog() {
    if (showingDialog?.isShowing == true) {
        showingDialog?.dismiss()
    }
}
//endregion

//region DIALOG

fun FragmentActivity?.showDialogLogin(bundle: Bundle? = null, isShowConfirm: Boolean = false) {
    // With isShowConfirm, login opens only after the user confirms in a cancelable DialogConfirm.
    // Without it, login opens at once.
    if (this != null && !isFinishing) {
        if (isShowConfirm) {
            val dialog = DialogConfirm.newInstance(
                getString(R.string.title_popup_login),
                getString(R.string.msg_popup_login),
                0,
                R.string.login_later,
                R.string.login
            )
            dialog.isCancelable = true
            dialog.positiveListener = object : PositiveListener<Boolean> {
                override fun onPositive(result: Boolean?) {
                    // A null bundle is replaced with a new one. A bundle passed in by the caller
                    // is changed in place by the KEY_SHOW_BACK flag.
                    var bundle = bundle
                    if (bundle == null) {
                        bundle = Bundle()
                    }
                    bundle!!.putBoolean("KEY_SHOW_BACK", true)
                    openLogin(bundle)
                }
            }
            // Every fragment dialog in this file is shown with the activity's canonical class name
            // as its tag.
            dialog.show(supportFragmentManager, this::class.java.canonicalName)
        } else {
            var bundle = bundle
            if (bundle == null) {
                bundle = Bundle()
            }
            bundle!!.putBoolean("KEY_SHOW_BACK", true)
            openLogin(bundle)
        }
    }
}

/**
 * The context argument is used only to build the MusicService intent. stopService is called on the
 * activity itself.
 */
fun FragmentActivity?.showDialogLogout(context: Context) {
    if (this != null && !isFinishing) {
        val dialog = DialogConfirm.newInstance(
            getString(R.string.title_popup_logout),
            getString(R.string.msg_popup_logout),
            0,
            R.string.cancel,
            R.string.btn_confirm_logout
        )
        dialog.isCancelable = true
        dialog.positiveListener = object : PositiveListener<Boolean> {
            override fun onPositive(result: Boolean?) {
                // On confirm, the session is logged out and the main screen opens with a cleared
                // back stack. Then the music service is stopped and TrackFinish is posted on the
                // default EventBus.
                App.getInstance().logout()
                openMain(clearBackStack = true)
                val serviceIntent = Intent(context, MusicService::class.java)
                stopService(serviceIntent)
                EventBus.getDefault()
                    .post(Events.TrackFinish())
            }
        }
        dialog.show(supportFragmentManager, this::class.java.canonicalName)
    }
}

fun FragmentActivity?.showRationaleDialog(shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest?) {
    if (this != null && isFinishing) {
    }
}

fun FragmentActivity?.showOpenAppSettingDialog() {
    if (this != null && isFinishing) {
    }
}

/**
 * The default title is read from the receiver, so it is null when the receiver is null. That call
 * then only dismisses the previous dialog and returns null.
 */
fun FragmentActivity?.showDialogInvalidToken(
    title: String? = this?.getString(R.string.title_dialog_invalid_token),
    message: String? = "",
    dismissToHome: Boolean = true
): DialogConfirm? {
    // Runs before the null/finishing check, so any earlier invalid-token dialog is closed even
    // when no new one can be shown.
    dialogInvalidToken?.dismissAllowingStateLoss()
    if (this != null && !isFinishing) {
        dialogInvalidToken = DialogConfirm.newInstance(title, message, 1, R.string.ok)
        dialogInvalidToken!!.positiveListener = object : PositiveListener<Boolean> {
            override fun onPositive(result: Boolean?) {
                // Logout happens on every confirm. Navigation to main with a cleared back stack
                // happens only when dismissToHome is true, which is the default.
                App.getInstance().logout()
                if (dismissToHome) {
                    openMain(clearBackStack = true)
                }
            }
        }
        // Not cancelable, so the OK button is the only way to close it, and that always logs the
        // user out.
        dialogInvalidToken!!.isCancelable = false
        dialogInvalidToken!!.show(supportFragmentManager, this::class.java.canonicalName)
        return dialogInvalidToken
    }
    return null
}

/**
 * The listener is set on the new DialogEnterPin before show(). The dialog is not tracked in any
 * slot.
 */
fun FragmentActivity?.showDialogEnterPin(listener: EnterPinListener?): DialogEnterPin? {
    if (this != null && !isFinishing) {
        val dialog = DialogEnterPin()
        dialog.listener = listener
        dialog.show(supportFragmentManager, this::class.java.canonicalName)
        return dialog
    }
    return null
}

/**
 * Every argument is copied onto a new DialogFamilyGroup's properties before show(). listData
 * defaults to a new empty list on each call.
 */
fun FragmentActivity?.showDialogFamily(
    type: Int = 0,
    listener: FamilyGroupListener? = null,
    title: String? = null,
    content: String? = null,
    label: String? = null,
    btnPosLabel: String? = null,
    data: String? = null,
    dataEdtText: String? = null,
    listData: List<FamilyGroupItem> = mutableListOf(),
    logout: Boolean = false,
): DialogFamilyGroup? {
    if (this != null && !isFinishing) {

        val dialog = DialogFamilyGroup()
        dialog.type = type
        dialog.listener = listener
        dialog.title = title
        dialog.content = content
        dialog.label = label
        dialog.btnPosLabel = btnPosLabel
        dialog.listData = listData
        dialog.data = data
        dialog.dataEdtText = dataEdtText
        dialog.logout = logout
        dialog.show(supportFragmentManager, this::class.java.canonicalName)
        return dialog
    }
    return null
}

fun FragmentActivity?.showDialogVoucherCode(
    senderPhoneNumber: String,
    listener: DialogVoucherCodeListener?
): DialogVoucherCode? {
    if (this != null && !isFinishing) {

        // Called with the sender number before the voucher dialog is created. The same number is
        // then handed to the dialog.
        startSmsUserConsent(senderPhoneNumber)
        val dialog = DialogVoucherCode()
        dialog.listener = listener
        dialog.senderPhoneNumber = senderPhoneNumber
        dialog.show(supportFragmentManager, this::class.java.canonicalName)
        return dialog
    }
    return null
}

fun FragmentActivity?.showDialogEnterOTP(
    listener: DialogOTPListener
): DialogEnterOTP? {
    if (this != null && !isFinishing) {
        // Like showDialogEnterPin: the listener is set and the dialog is shown by tag, without
        // tracking.
        val dialog = DialogEnterOTP()
        dialog.listener = listener
        dialog.show(supportFragmentManager, this::class.java.canonicalName)
        return dialog
    }
    return null
}

/**
 * Unlike showDialogInvalidToken, confirming does not log out. It opens main only when
 * dismissToHome is true, which defaults to false here.
 */
fun FragmentActivity?.showDialogMovieError(
    title: String? = null,
    message: String? = null,
    dismissToHome: Boolean = false
): DialogConfirm? {
    if (this != null && !isFinishing) {
        val dialog = DialogConfirm.newInstance(title, message, 1, R.string.ok)
        dialog.positiveListener = object : PositiveListener<Boolean> {
            override fun onPositive(result: Boolean?) {
                if (dismissToHome) {
                    openMain(clearBackStack = true)
                }
            }
        }
        dialog.show(supportFragmentManager, this::class.java.canonicalName)
        return dialog
    }
    return null
}

@Suppress("UNCHECKED_CAST")
fun FragmentActivity?.showDialogMovieErrorOnPlayer(title: String? = null, message: String? = null, listPackages: ArrayList<*>? = null, listener: OnSubscribeMovieListener? = null, isCenterLayout: Boolean = false): DialogSubscribeMovie? {
    if (this != null && !isFinishing) {
        // DialogSubscribeMovie is built directly on the activity and shown with show() rather than
        // through the fragment manager. It is not tracked in any slot.
        val dialog = DialogSubscribeMovie(this, isCenterLayout)
        // A null title or message becomes an empty string.
        dialog.title = title ?: ""
        dialog.message = message ?: ""
        // Because of type erasure this unchecked cast always succeeds. Elements of another type
        // fail only later, when the dialog reads them as PackageMovieModel.
        dialog.listPackages = listPackages as ArrayList<PackageMovieModel>?
        dialog.listener = listener
        dialog.show()
        return dialog
    }
    return null
}
//endregion

// The same functions, called with the receiver as the first argument.
@JvmName("showLoadingDialogFor") fun showLoadingDialog(activity: FragmentActivity?, cancelable: Boolean = false, canceledOnTouchOutside: Boolean = false) = activity.showLoadingDialog(cancelable, canceledOnTouchOutside)
@JvmName("dismissLoadingDialogFor") fun dismissLoadingDialog(activity: FragmentActivity?) = activity.dismissLoadingDialog()
@JvmName("showProcessingDialogFor") fun showProcessingDialog(activity: FragmentActivity?, resTitle: Int = R.string.dialog_processing, cancelable: Boolean = false, canceledOnTouchOutside: Boolean = false) = activity.showProcessingDialog(resTitle, cancelable, canceledOnTouchOutside)
@JvmName("dismissProcessingDialogFor") fun dismissProcessingDialog(activity: FragmentActivity?) = activity.dismissProcessingDialog()
@JvmName("showDialogLogoutFor") fun showDialogLogout(activity: FragmentActivity?, context: Context) = activity.showDialogLogout(context)
@JvmName("showDialogLoginFor") fun showDialogLogin(activity: FragmentActivity?, bundle: Bundle? = null, isShowConfirm: Boolean = false) = activity.showDialogLogin(bundle, isShowConfirm)
@JvmName("showDialogEnterPinFor") fun showDialogEnterPin(activity: FragmentActivity?, listener: EnterPinListener?) = activity.showDialogEnterPin(listener)
@JvmName("showDialogVoucherCodeFor") fun showDialogVoucherCode(activity: FragmentActivity?, senderPhoneNumber: String, listener: DialogVoucherCodeListener?) = activity.showDialogVoucherCode(senderPhoneNumber, listener)
@JvmName("showDialogEnterOTPFor") fun showDialogEnterOTP(activity: FragmentActivity?, listener: DialogOTPListener) = activity.showDialogEnterOTP(listener)
