package com.welvovel.app.model

/**
 * A row of the account information list; type 0 is a header row.
 */
data class LabelInfoModel(var type: Int = 0, var title: String? = null)
