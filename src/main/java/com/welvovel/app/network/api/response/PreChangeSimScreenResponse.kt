package com.welvovel.app.network.api.response

import com.welvovel.app.view.tabselfcare.ChangeSimPostFragment

/**
 * Pre-check of a change-SIM request: an open request shows its steps and contacts, otherwise the
 * request form opens.
 */
class PreChangeSimScreenResponse : BaseResponse() {
    val existRequest: Boolean = false
    val isVideoCall: Boolean = false
    val idNoHint: String? = null
    val instruction: String? = null
    val instructionSteps: ArrayList<ChangeSimPostFragment.StepChangeSim>? = null
    val contactsTitle: String? = null
    val boContacts: ArrayList<ChangeSimPostFragment.ContactChangeSimItem>? = null
}
