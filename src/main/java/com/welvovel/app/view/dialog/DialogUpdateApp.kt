/*
 * Shows the dialog_update_app layout as a BaseDialog, with an empty initView and setWindowStyle.
 * Three private factories build handlers for it. Two of them write false under
 * KEY_CHECK_OPTION_UPDATE through PrefsHelper, and one passes the fixed package id to
 * openGoogleStore and then dismisses.
 */
package com.welvovel.app.view.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.Window
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.utils.openGoogleStore
import com.welvovel.app.utils.PrefsHelper
import com.welvovel.widgets.dialog.BaseDialog
import com.ralvario.bradavio.R

class DialogUpdateApp(context: Context, private val isForceUpdate: Boolean = false) :
    BaseDialog(context) {
    override fun bindLayout(): Int = R.layout.dialog_update_app

    override fun initView(dialog: BaseDialog, contentView: View) {
    }

    fun isForceUpdate(): Boolean = false

    // Not attached to any view by initView.
    private fun onLaterClick(): View.OnClickListener = View.OnClickListener {
        // Writes the same false value as the dismiss handler, so both the later button and a plain
        // dismiss leave the flag false.
        PrefsHelper.write("KEY_CHECK_OPTION_UPDATE", false)
        dismiss()
    }

    // Not attached to any view by initView.
    private fun onUpdateClick(): View.OnClickListener = View.OnClickListener {
        openGoogleStore(context, "com.ralvario.selfcare")
        if(!ConfigBusiness.getInstance().isOptionUpdate){
        }
        // Dismisses in every case; this path writes no preference itself.
        dismiss()
    }

    // Not attached to the dialog by initView.
    private fun onUpdateDismiss(): DialogInterface.OnDismissListener =
        DialogInterface.OnDismissListener {
            PrefsHelper.write("KEY_CHECK_OPTION_UPDATE", false)
        }

    override fun setWindowStyle(window: Window) {
    }
}
