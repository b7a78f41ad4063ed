/*
 * Carries the label lists of My account's tabs, plus prepaid details.
 */
package com.welvovel.app.network.api.response

import com.welvovel.app.model.LabelInfoModel
import com.welvovel.app.model.LabelInfoPostPaidModel

/**
 * Account tab (getAccountInfo) and postpaid tab (requestGetPostPaid) of My account.
 */
class ListAccountInfoResponse : BaseResponse() {
    val listLabelInfo: ArrayList<LabelInfoModel>? = null
    val listLabelInfoPostPaid: ArrayList<LabelInfoPostPaidModel>? = null
    /**
     * Stays false when the JSON leaves it out, since Gson keeps the initializer.
     */
    val dataUnlimited: Boolean = false
    val isActivePrepaid: Boolean = false
    val listPrepaidInfo: ArrayList<PrepaidInfo>? = null
}
