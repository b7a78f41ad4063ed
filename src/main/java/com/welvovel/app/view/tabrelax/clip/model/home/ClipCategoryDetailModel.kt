package com.welvovel.app.view.tabrelax.clip.model.home

/**
 * The clips of a category (also the related clips of a clip).
 */
class ClipCategoryDetailModel {
    var content: ArrayList<ClipModel>? = null
}
