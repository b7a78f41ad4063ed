package com.welvovel.app.view.tabrelax.clip.model.detail

import com.welvovel.app.view.tabrelax.clip.model.home.ClipCategoryDetailModel

/**
 * The clip being played: its id and, once loaded, its details, stream and related clips.
 */
class CurrentClipModel(val id: String?) {
    var detail: ClipDetailModel? = null
    var streams: ClipStreamModel? = null
    var relateds: ClipCategoryDetailModel? = null
}
