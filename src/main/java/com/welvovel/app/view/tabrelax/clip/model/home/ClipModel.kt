/*
 * A plain mutable holder of one clip's list fields; each is nullable and null until set.
 */
package com.welvovel.app.view.tabrelax.clip.model.home

/**
 * One clip in a list.
 */
class ClipModel {
    var id: String? = null
    var fullName: String? = null
    var coverImage: String? = null
    var play_times: String? = null
    var publishedTime: String? = null
    var duration: String? = null
}
