/*
 * Describes the allowed range of each custom plan quantity and the price lists of data, voice and
 * SMS.
 */
package com.welvovel.app.network.api.response

import com.welvovel.app.model.InfinityPlanModel

/**
 * Ranges of the custom plan's quantities and their price lists.
 */
class ConfigInfinityPlanResponse : BaseResponse() {
    val rangeSetting: RangeSetting? = null
    val priceSetting: PriceSetting? = null

    class RangeSetting {
        val data: InfinityPlanModel? = null
        val voice: InfinityPlanModel? = null
        val sms: InfinityPlanModel? = null
        val validityDay: InfinityPlanModel? = null
    }

    class PriceSetting {
        /**
         * Typed as Any, so Gson gives each element as a map, list, Double or String.
         */
        val data: ArrayList<Any>? = null
        val voice: ArrayList<Any>? = null
        val sms: ArrayList<Any>? = null
    }
}
