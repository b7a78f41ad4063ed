package com.welvovel.app.view.tabrelax.clip.model.home

/**
 * One category row of the clip home page.
 */
class ClipCategoryModel {
    var name: String? = null
    var content: ClipCategoryDetailModel? = null
}
