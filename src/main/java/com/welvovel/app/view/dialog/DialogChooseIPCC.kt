package com.welvovel.app.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welvovel.app.listener.ChooseIPCCListener
import com.ralvario.bradavio.R

/**
 * The hot-line choice of the Home tab: file a complaint, chat, call or video call. A choice closes
 * the dialog and goes to the listener; Cancel only closes it.
 */
class DialogChooseIPCC(val activity: FragmentActivity) : Dialog(activity) {
    private var listener: ChooseIPCCListener? = null

    fun setListener(listener: ChooseIPCCListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_choose_ipcc)
        setCanceledOnTouchOutside(true)
        onClick(R.id.btn_receive_complain) { listener?.onClickFuncReceiveComplain() }
        onClick(R.id.btn_chat) { listener?.onClickFuncChat() }
        onClick(R.id.btn_call) { listener?.onClickFuncCall() }
        onClick(R.id.btn_video_call) { listener?.onClickFuncVideoCall() }
        onClick(R.id.btn_cancel) {}
    }

    private fun onClick(id: Int, action: () -> Unit) {
        findViewById<View>(id).setOnClickListener {
            dismiss()
            action()
        }
    }
}
