package com.welvovel.app.utils

import com.welvovel.app.network.api.response.HomeProductModel

/**
 * Values kept in memory while the app runs: the update messages and revision lists of the last
 * config, the product groups of the home screen and the location picked on the new-request map.
 */
class DataManager private constructor() {

    /**
     * Revision lists are the config's comma-separated revisions, e.g. "145,146".
     */
    var messageForeRevision: String = ""
    var arrayForeRevision: String = ""
    var messageUpdateRevision: String = ""
    var arrayUpdateRevision: String = ""

    var latitude: Double? = null
    var longitude: Double? = null

    private val homeProductModels = ArrayList<HomeProductModel>()

    /**
     * A group already held under the same groupCode is replaced, so each group is kept once.
     */
    fun addHomeProductModel(model: HomeProductModel?) {
        if (model == null) return
        val index = homeProductModels.indexOfFirst { it.groupCode == model.groupCode }
        if (index >= 0) {
            homeProductModels[index] = model
        } else {
            homeProductModels.add(model)
        }
    }

    companion object {
        private val INSTANCE: DataManager by lazy { DataManager() }

        @JvmStatic
        fun getInstance(): DataManager = INSTANCE
    }
}
