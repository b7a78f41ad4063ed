/*
 * Carries the Minha Sorte awards of an answer, held in lstAward.
 */
package com.welvovel.app.network.api.response

import com.welvovel.app.model.MinhaItemHistoryModel

class MinhaResultReponse : BaseResponse() {
    val lstAward: ArrayList<MinhaItemHistoryModel>? = null
}
