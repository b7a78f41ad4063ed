/*
 * Carries one Golo quiz question as a QuestionGoloModel.
 */
package com.welvovel.app.network.api.response

import com.welvovel.app.model.QuestionGoloModel

class QuestionGoloResponse : BaseResponse() {
    val question: QuestionGoloModel? = null
}
