package com.welvovel.app.network.api.response

/**
 * [statistics] is the number of questions left after the answer.
 */
class AnswerQuestionGoloResponse : BaseResponse() {
    val statistics: Int? = null
}
