package com.welvovel.app.view.tabrelax.clip.model.detail

/**
 * The stream of a clip; an errorCode other than 200 means a package is needed to watch it.
 */
class ClipStreamModel {
    var urlStreaming: String? = null
    var errorCode: Int? = null
}
