/*
 * One callback for each call-centre option: complaint, chat, voice call and video call.
 */
package com.welvovel.app.listener

interface ChooseIPCCListener {
    fun onClickFuncReceiveComplain()

    fun onClickFuncChat()

    fun onClickFuncCall()

    fun onClickFuncVideoCall()
}
