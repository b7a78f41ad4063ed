package com.welvovel.app.network.api.response

import com.welvovel.app.model.QuestionChangeSim

/**
 * Form data of a change-SIM request: the verification questions and whether customer photos are
 * needed. The raw body also carries "supportEsim" (a boolean), read from original.
 */
class PreChangeSim4GResponse : BaseResponse() {
    val listQuestion: ArrayList<QuestionChangeSim>? = null
    val custImg: Boolean? = null
}
