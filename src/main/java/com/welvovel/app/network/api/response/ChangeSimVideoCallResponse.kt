package com.welvovel.app.network.api.response

import com.welvovel.app.view.tabselfcare.ChangeSimPostFragment

/**
 * What to do next after a change-SIM request made by video call.
 */
class ChangeSimVideoCallResponse : BaseResponse() {
    val instruction: String? = null
    val instructionSteps: ArrayList<ChangeSimPostFragment.StepChangeSim>? = null
    val contactsTitle: String? = null
    val boContacts: ArrayList<ChangeSimPostFragment.ContactChangeSimItem>? = null
}
