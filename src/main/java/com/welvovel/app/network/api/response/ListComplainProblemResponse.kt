/*
 * Carries the complaint problems an answer offers, in listProblem rather than items.
 */
package com.welvovel.app.network.api.response

import com.welvovel.app.model.ComplainProblemModel

class ListComplainProblemResponse : BaseResponse() {
    val listProblem: ArrayList<ComplainProblemModel>? = null
}
