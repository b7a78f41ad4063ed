package com.welvovel.app.model

/**
 * Slider range of one custom-plan quantity.
 */
class InfinityPlanModel {
    var title: String? = null
    var min: Int = 0
    var max: Int = 0
    var recommend: Int = 0
    var listConfig: MutableList<Any>? = null
}
