package com.welvovel.app.listener

import com.welvovel.app.network.api.response.PriceInfinityResponse

interface InfinityPlanNavigator {
    fun showLoading()

    fun hideLoading()

    fun updateConfig()

    /**
     * oldDay and oldValue are the previous slider values, given only when a price request replaces
     * an earlier one.
     */
    fun updatePriceInfinity(
        type: String,
        model: PriceInfinityResponse?,
        oldDay: Int? = null,
        oldValue: Int? = null
    )
}
