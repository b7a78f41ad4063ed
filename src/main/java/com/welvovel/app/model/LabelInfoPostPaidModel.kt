package com.welvovel.app.model

/**
 * A row of the post-paid account information list; type 0 is a header row.
 */
class LabelInfoPostPaidModel {
    var type: Int = 0
    var title: String? = null
    var value: String? = null
}
